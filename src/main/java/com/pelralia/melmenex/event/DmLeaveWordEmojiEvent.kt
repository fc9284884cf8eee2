package com.pelralia.melmenex.event

/**
 * 留言表情包
 */
class DmLeaveWordEmojiEvent
