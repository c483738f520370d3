package brinoria.matrimony_lib.imagepicker

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A range seek bar view; the partner-preference screen only holds a reference to one. */
class SeekBarRangedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
