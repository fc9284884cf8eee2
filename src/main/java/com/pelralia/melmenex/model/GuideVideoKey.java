/*
 * Pairs each guide video's server key with the page to open once it has played. Two constants lead
 * to the same tip page, and only BEFORE_CHARACTER_TEST leads straight into the test.
 */
package com.pelralia.melmenex.model;

/**
 * 引导视频的 key（服务端 videCourse/* 接口的 key / videoKey 参数），
 * 以及视频看完后 GuideVideoActivity 要去的页面（toActivity）。
 */
public enum GuideVideoKey {
    // 注册完成后的视频，看完进入识字测试提示页
    AFTER_REGISTRATION_COMPLETED("AFTER_REGISTRATION_COMPLETED", "KnowWordTestTip"),
    // 识字测试前的视频，看完进入测试
    BEFORE_CHARACTER_TEST("BEFORE_CHARACTER_TEST", "RegisterTestActivity"),
    // 识字测试前的视频（隐藏田博士视频时），页面显示标题，看完进入识字测试提示页
    BEFORE_CHARACTER_TEST_WITH_HIDE("BEFORE_CHARACTER_TEST_WITH_HIDE", "KnowWordTestTip"),
    // 识字测试后的引导视频，看完进入首页
    AFTER_CHARACTER_TEST_GUIDANCE("AFTER_CHARACTER_TEST_GUIDANCE", "MainActivity");

    private final String key;
    /**
     * A page name kept as a plain string, not a class reference.
     */
    private final String toActivity;

    GuideVideoKey(String key, String toActivity) {
        this.key = key;
        this.toActivity = toActivity;
    }

    public String getKey() {
        return key;
    }

    public String getToActivity() {
        return toActivity;
    }
}
