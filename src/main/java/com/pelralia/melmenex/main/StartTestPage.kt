/*
 * Stores, via SPManager, whether the read view model reports a natural registration, then launches
 * one of two test screens. It returns silently when the fragment has no context.
 */
package com.pelralia.melmenex.main

import android.content.Intent

import cn.drarolix.common.sp.SPManager

import com.pelralia.melmenex.activity.KnowWordTestTipActivity
import com.pelralia.melmenex.activity.RegisterTestActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun startTestPage(fragment: NewReadFragment) {
                val context = fragment.context?: return
                // Only the exact string "true" selects RegisterTestActivity. A null from getOrNull
                // or any other value leads to KnowWordTestTipActivity.
                val isNatureRegister = "true" == fragment.readViewModel.isNatureUser().getOrNull()
                SPManager.setIsNatureRegister(context, isNatureRegister)
                // Switches to the main dispatcher, because this suspend function may be called
                // from another dispatcher.
                withContext(Dispatchers.Main) {
                    val intent = if(isNatureRegister){
                        Intent(context, RegisterTestActivity::class.java)
                    }else{
                        Intent(context, KnowWordTestTipActivity::class.java)
                    }
                    fragment.startActivity(intent)

                }
            }
