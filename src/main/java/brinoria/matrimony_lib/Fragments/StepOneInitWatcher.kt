package brinoria.matrimony_lib.Fragments

import android.text.Editable
import android.text.TextWatcher
import brinoria.matrimony_lib.Fragments.Mat_Step_one_fragment.Companion.name
import brinoria.matrimony_lib.Fragments.Mat_Step_one_fragment.Companion.profile

/**
 * Copies each edit into name, but only while profile holds text and that text starts with "Myself".
 */
class StepOneInitWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        if (profile.text.toString().isNotEmpty()) {

            if (profile.text.toString().startsWith("Myself", false)
            ) {
                name.setText(s)
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
    }
}
