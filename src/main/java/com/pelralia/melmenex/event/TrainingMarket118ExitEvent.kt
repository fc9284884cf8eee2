/*
 * Marker event without fields, implementing LiveEvent so LiveEventBus can post it.
 */
package com.pelralia.melmenex.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class TrainingMarket118ExitEvent : LiveEvent
