package com.pelralia.melmenex.activity;

/**
 * 去测字：放弃这次测字后重新开始测字的入口，就是测字前的提示页（引导视频后进入测字）。
 */
public class GoTestActivity extends KnowWordTestTipActivity {
}
