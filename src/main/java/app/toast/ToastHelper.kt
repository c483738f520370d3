package app.toast

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import brinoria.matrimony_lib.R

/**
 * Holds shared toast settings and, only when allowMultiple is false, the last built toast so it
 * can be cancelled.
 */
object ToastHelper {
    @JvmField
    var lastToast: Toast? = null

    /**Whether the icon is tinted with the content color*/
    const val tintIcon = true

    /**Allow multiple [Toast]?
     * If false, the toast built last is cancelled when a new toast is built
     * If true, multiple toast(s) will be displayed*/
    const val allowMultiple = true

    // Default typeface for the TextView
    @JvmField
    val typeface: Typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL)
    // Default Text Size for the TextView
    const val textSize = 16

    /**
     * Builds a toast.
     *
     * All the three toast type use this method to build the toast.
     *
     * @param context An Android [Context]
     * @param message The textual message to be shown
     * @param icon The optional [Drawable] which is to be shown
     * @param backgroundColor A Color Int specifying the background color of the toast
     * @param contentColor A Color Int specifying the content color
     * @param duration The toast duration
     * @param withIcon This flag indicates whether to include the icon while creating the toast
     * */
    @JvmStatic
    fun buildToast(
        context: Context,
        message: String,
        icon: Drawable?,
        backgroundColor: Int,
        contentColor: Int,
        duration: Int,
        withIcon: Boolean
    ): Toast {
        // makeText is called with empty text only to get a Toast with the duration set; its view
        // is replaced below. The toast is returned unshown, so the caller must call show().
        return Toast
            .makeText(context, "", duration)
            .run {
                val layoutInflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // The parent is null, so the root's layout_ attributes in the XML are not applied.
                val toastLayout = layoutInflater.inflate(R.layout.mat_toast_layout, null)

                val toastIcon = toastLayout.findViewById<ImageView>(R.id.toast_icon)
                val toastText = toastLayout.findViewById<TextView>(R.id.toast_text)

                (ContextCompat.getDrawable(
                    context, R.drawable.mat_toast_frame
                ) as NinePatchDrawable).run {
                    // SRC_IN keeps the frame's alpha shape and replaces its color with
                    // backgroundColor. The frame must be a NinePatchDrawable, or the cast above
                    // throws ClassCastException.
                    setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)
                    toastLayout.background = this
                }

                if (withIcon) {
                    // Throws IllegalArgumentException if withIcon is true but icon is null.
                    // showNormal passes a null icon together with false.
                    require(icon != null) { "Avoid passing 'icon' as null if 'withIcon' is set to true" }

                    // tintIcon is a constant true, so the filter is always set, and it is set on
                    // the passed drawable itself.
                    if (tintIcon) icon.setColorFilter(contentColor, PorterDuff.Mode.SRC_IN)

                    // The icon is set as the background, so it is drawn to the ImageView's bounds.
                    toastIcon.background = icon
                } /*if withIcon is set to false, the ImageView who holds the toast icon
                      will be removed from the view*/ else toastIcon.visibility = View.GONE

                toastText.text = message
                toastText.setTextColor(contentColor)
                toastText.typeface = typeface

                // SP units follow the user's font scale; textSize 16 gives 16sp.
                toastText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())

                view = toastLayout

                /*if multiple toast functionality is disabled
                  and there's a rogue toast mishaving in the midst,
                  cancel that toast to leave way for our 'tall' guy*/
                if (!allowMultiple) {
                    if (lastToast != null) lastToast!!.cancel()
                    lastToast = this
                }

                this
            }
    }

    /**
     * Shows a normal toast with the given duration.
     *
     * @param duration The toast duration
     * @param context An Android [Context]
     * @param message The textual message to be shown
     * */
    @JvmStatic
    fun showWithDuration(duration: Int, context: Context, message: String): Toast {
        return showNormal(context, message, duration)
    }

    /**
     * Shows a normal toast with the given message for a short duration.
     *
     * @param context An Android [Context]
     * @param message The textual message to be shown
     * */
    @JvmStatic
    fun showShort(context: Context, message: String?): Toast {
        // A null message throws NullPointerException here.
        return showNormal(context, message!!, Toast.LENGTH_SHORT)
    }

    /**
     * Shows a normal toast.
     *
     * @param context An Android [Context]
     * @param message The textual message to be shown, represented as a String Resource
     * */
    @JvmStatic
    fun showResource(context: Context, message: Int): Toast {
        // message is a string resource id; getString throws Resources.NotFoundException for an
        // unknown id.
        return showNormal(context, context.getString(message), Toast.LENGTH_SHORT)
    }

    /**
     * Shows a normal toast.
     *
     * @param context An Android [Context]
     * @param message The textual message to be shown
     * @param duration The toast duration
     * */
    @JvmStatic
    fun showNormal(context: Context, message: String, duration: Int): Toast {
        return buildToast(
            context, message,
            null,
            ContextCompat.getColor(context, R.color.normalColor),
            ContextCompat.getColor(context, R.color.defaultTextColor),
            duration,
            false
        )
    }

    /**
     * Error-colored toast with a fixed message and the clear icon, short duration.
     */
    @JvmStatic
    fun showOtpError(context: Activity): Toast {

        return buildToast(
            context,
            "Please Enter Correct OTP",
            ContextCompat.getDrawable(
                context,
                R.drawable.mat_ic_clear_white_24dp
            ),
            ContextCompat.getColor(context, R.color.errorColor),
            ContextCompat.getColor(context, R.color.defaultTextColor),
            Toast.LENGTH_SHORT,
            true
        )
    }

    /**
     * Success-colored toast with a fixed message and the check icon, short duration.
     */
    @JvmStatic
    fun showVerifiedToast(context: Activity): Toast {

        return buildToast(
            context,
            "Mobile Number verified successfully",
            ContextCompat.getDrawable(
                context,
                R.drawable.mat_ic_check_white_24dp
            ),
            ContextCompat.getColor(context, R.color.successColor),
            ContextCompat.getColor(context, R.color.defaultTextColor),
            Toast.LENGTH_SHORT,
            true
        )
    }

    @JvmStatic
    fun showResourceMessage(context: Context, messageRes: Int): Toast {
        val message = context.getString(messageRes) // Fetch message from string resources
        return showNormal(context, message, Toast.LENGTH_SHORT)
    }

    /** A normal toast from a string resource, under the other names the matrimony screens call. */
    @JvmStatic
    fun create(context: Context, messageRes: Int): Toast = showResourceMessage(context, messageRes)

    @JvmStatic
    fun info(context: Context, messageRes: Int): Toast = showResourceMessage(context, messageRes)

    @JvmStatic
    fun makeText(context: Context, messageRes: Int): Toast = showResourceMessage(context, messageRes)

    @JvmStatic
    fun makeToast(context: Context, messageRes: Int): Toast = showResourceMessage(context, messageRes)

    @JvmStatic
    fun normal(context: Context, messageRes: Int): Toast = showResourceMessage(context, messageRes)

    @JvmStatic
    fun ofResource(context: Context, messageRes: Int): Toast = showResourceMessage(context, messageRes)

    @JvmStatic
    fun showShortRes(context: Context, messageRes: Int): Toast = showResourceMessage(context, messageRes)

    @JvmStatic
    fun showResourceNotice(context: Context, messageRes: Int): Toast = showResourceMessage(context, messageRes)

    @JvmStatic
    fun ofText(context: Context, message: String): Toast = showNormal(context, message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showMessage(context: Context, message: String): Toast = showNormal(context, message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showNormal(context: Context, message: String): Toast = showNormal(context, message, Toast.LENGTH_SHORT)

    /** Error-colored toast with the clear icon, for a string resource. */
    @JvmStatic
    fun showError(context: Context, messageRes: Int): Toast {
        return buildToast(
            context, context.getString(messageRes),
            ContextCompat.getDrawable(context, R.drawable.mat_ic_clear_white_24dp),
            ContextCompat.getColor(context, R.color.errorColor),
            ContextCompat.getColor(context, R.color.defaultTextColor),
            Toast.LENGTH_SHORT, true
        )
    }

    /** Warning-colored toast without an icon. */
    @JvmStatic
    fun showWarning(duration: Int, context: Context, message: String): Toast {
        return buildToast(
            context, message, null,
            ContextCompat.getColor(context, R.color.warningColor),
            ContextCompat.getColor(context, R.color.defaultTextColor),
            duration, false
        )
    }
}
