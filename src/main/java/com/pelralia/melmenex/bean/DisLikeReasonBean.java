package com.pelralia.melmenex.bean;

/**
 * 不喜欢文章的原因(article/disLikeReason)。目前没有调用方读取其中的字段。
 */
public class DisLikeReasonBean {
}
