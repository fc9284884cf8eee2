package com.pelralia.melmenex.bean;

/**
 * 事件中心的一条事件。目前没有调用方读取其中的字段。
 */
public class EventBean {
}
