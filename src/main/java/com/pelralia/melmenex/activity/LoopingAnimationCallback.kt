/*
 * Declares an animation callback that overrides nothing, so registering it adds no behaviour.
 */
package com.pelralia.melmenex.activity

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class LoopingAnimationCallback : Animatable2Compat.AnimationCallback()
