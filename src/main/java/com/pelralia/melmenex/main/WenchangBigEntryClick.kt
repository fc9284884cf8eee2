/*
 * Tap handler for the large Wenchang entry image. canRead is fixed at construction, so the handler
 * must be rebuilt to reflect a change. When it is true, the handler sets the static canReadClick
 * flag and delegates to the fragment. Otherwise it plays a locked sound and shows
 * KnowledgeEntryDialog with the unlock duration.
 */
package com.pelralia.melmenex.main

import android.widget.ImageView

import cn.drarolix.util.SoundUtils

import com.pelralia.melmenex.R
import com.pelralia.melmenex.dialog.KnowledgeEntryDialog
import com.pelralia.melmenex.viewmodel.ReadViewModel

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class WenchangBigEntryClick(private val canRead: Boolean, private val fragment: NewReadFragment, private val entry: ReadViewModel.EntryState) : Lambda<Unit>(1), Function1<ImageView, Unit> {
                        override fun invoke(view: ImageView) {
                            if (canRead) {
                                // The flag is set before the handler call, so it already reads
                                // true when handleWenchangEntryClick runs.
                                NewReadFragment.canReadClick = true
                                fragment.handleWenchangEntryClick()
                            } else {
                                SoundUtils.getInstance().playMp3(R.raw.knowledge_no_unlock)
                                // The dialog receives knowledgeUnlockDuration divided by 60. For
                                // example, 120 becomes 2.
                                KnowledgeEntryDialog(fragment.requireContext(), entry.knowledgeUnlockDuration / 60).show()
                            }
                        }
                    }
