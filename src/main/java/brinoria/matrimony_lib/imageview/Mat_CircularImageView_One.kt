package brinoria.matrimony_lib.imageview

import android.content.Context
import android.util.AttributeSet

import de.hdodenhof.circleimageview.CircleImageView

/** The round profile photo of the drawer and the profile pages. */
class Mat_CircularImageView_One @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CircleImageView(context, attrs, defStyle)
