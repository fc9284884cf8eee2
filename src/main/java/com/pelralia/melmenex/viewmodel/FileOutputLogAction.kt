/*
 * A callable that only writes the tag, text and optional file path to the warning log.
 */
package com.pelralia.melmenex.viewmodel

import android.util.Log

class FileOutputLogAction(private val viewModel: AiChatViewModel) :
    (String, String, String?) -> Unit {
    override fun invoke(tag: String, text: String, filePath: String?) {
        Log.w(viewModel.TAG, "onFileOutput: tag =$tag text=$text filePath=$filePath")
    }
}
