/*
 * Tap handler for the small Wenchang entry frame, with the same branches as the large image's
 * handler. canRead is captured once when the handler is built. When it is true, the handler raises
 * the static canReadClick flag and calls the fragment's entry handling. When it is false, it plays
 * the locked sound and shows the unlock dialog instead.
 */
package com.pelralia.melmenex.main

import android.widget.FrameLayout

import cn.drarolix.util.SoundUtils

import com.pelralia.melmenex.R
import com.pelralia.melmenex.dialog.KnowledgeEntryDialog
import com.pelralia.melmenex.viewmodel.ReadViewModel

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class WenchangSmallEntryClick(private val canRead: Boolean, private val fragment: NewReadFragment, private val entry: ReadViewModel.EntryState) : Lambda<Unit>(1), Function1<FrameLayout, Unit> {
                        override fun invoke(view: FrameLayout) {
                            if (canRead) {
                                // The flag is raised before delegating, so
                                // handleWenchangEntryClick sees it set.
                                NewReadFragment.canReadClick = true
                                fragment.handleWenchangEntryClick()
                            } else {
                                SoundUtils.getInstance().playMp3(R.raw.knowledge_no_unlock)
                                // If knowledgeUnlockDuration is an integer type, dividing by 60
                                // truncates. For example, 90 gives 1.
                                KnowledgeEntryDialog(fragment.requireContext(), entry.knowledgeUnlockDuration / 60).show()
                            }
                        }
                    }
