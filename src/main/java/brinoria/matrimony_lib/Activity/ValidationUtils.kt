package brinoria.matrimony_lib.Activity

import android.content.Context
import android.widget.EditText
import brinoria.matrimony_lib.R

/**
 * Checks the text a form asks for; each check marks its field with an error, and isValid tells
 * whether every check since the last isValid passed.
 */
class ValidationUtils(private val context: Context) {
    private var valid = true

    /** A note: not blank, and at most maxLength characters. */
    fun isAboutValid(field: EditText, maxLength: String) {
        val text = field.text.toString().trim()
        if (text.isEmpty()) {
            field.error = context.getString(R.string.enter_note)
            valid = false
        } else if (text.length > maxLength.toInt()) {
            field.error = context.getString(R.string.enter_note)
            valid = false
        }
    }

    fun isValid(): Boolean {
        val result = valid
        valid = true
        return result
    }
}
