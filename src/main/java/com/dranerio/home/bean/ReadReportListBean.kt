package com.dranerio.home.bean

/**
 * 阅读报告列表 (readReport/getReadReportList) 的返回。目前没有调用方读取其中的字段。
 */
class ReadReportListBean
