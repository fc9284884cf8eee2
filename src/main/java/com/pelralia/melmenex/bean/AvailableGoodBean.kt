/*
 * Describes one prize entry of an activity; only expectedReceiveTime may be null, every other
 * field is required.
 */
package com.pelralia.melmenex.bean

data class AvailableGoodBean(val activityId: Int,
                            val prizeId: Int,
                            val title: String,
                            val prizeImg: String,
                            val expectedReceiveTime: String?,
                            val state: String)
