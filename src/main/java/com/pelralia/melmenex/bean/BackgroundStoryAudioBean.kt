/*
 * Carries an optional story audio value, null when absent.
 */
package com.pelralia.melmenex.bean

data class BackgroundStoryAudioBean(val storyAudioNew: String?)
