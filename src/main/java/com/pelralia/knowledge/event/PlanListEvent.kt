/*
 * An event naming the plan directory and second-level type that received newly added content,
 * posted through LiveEventBus so listeners can refresh.
 */
package com.pelralia.knowledge.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class PlanListEvent(
        /**
         * 计划首页的一级目录ID
         */
        var levelId: Int = 0,
        /**
         * levelId对应的一级目录名字
         */
        var levelName: String = "",
        /**
         * 新添加的识准状态
         */
        var newContent: Int = 0,
        /**
         * 当前添加内容具体二级分类下的ID
         */
        var typeId: Int = 0
) : LiveEvent
