package com.dranerio.home.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 通知首页刷新文章列表的 LiveEventBus 事件。
 */
class RefreshHomeEvent : LiveEvent
