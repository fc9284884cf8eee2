/*
 * Pairs tagged text with a file path and task id, both initially empty.
 */
package com.melmenex.tts

data class TaskInfo(val tag: String, val text: String, var filePath: String = "", var taskId: String = "")
