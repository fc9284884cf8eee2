/*
 * Keeps the rename dialog's confirm button in step with the typed name: after each edit the button
 * is enabled only for a non-empty name that differs from the activity's current one.
 */
package com.pelralia.melmenex.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import com.pelralia.melmenex.databinding.DialogDogNameChangeBinding

class DogNameTextWatcher(private val activity: DogDevelopActivity,private val binding:DialogDogNameChangeBinding): TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Example: with the current name "Max", typing "Max" or clearing the field disables the
        // button, while "Maxi" enables it.
        if (s.toString().isNotEmpty()
            && s.toString() != activity.name
        ) {
            binding.btnConfirm.isEnabled = true
            binding.btnConfirm.setBackgroundColor(Color.parseColor("#FFFF8400"))
        } else {
            binding.btnConfirm.isEnabled = false
            binding.btnConfirm.setBackgroundColor(Color.parseColor("#88FF8400"))
        }
    }
}
