package com.pelralia.melmenex.event

/**
 * Posted by EventBus when a break-through run is finished; the story screen closes on it.
 */
class FinishBreakThroughEvent
