/*
 * An event posted through LiveEventBus that names one record by aid.
 */
package com.pelralia.knowledge.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class RedPointEvent(
        /**
         * 具体的记录ID
         */
        var aid: Int
) : LiveEvent
