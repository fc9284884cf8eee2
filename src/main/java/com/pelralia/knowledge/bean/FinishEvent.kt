/*
 * An empty LiveEvent: posting it carries no payload, only its arrival.
 */
package com.pelralia.knowledge.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

class FinishEvent : LiveEvent
