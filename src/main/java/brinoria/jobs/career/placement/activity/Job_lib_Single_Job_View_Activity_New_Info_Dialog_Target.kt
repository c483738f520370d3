/*
 * Image-load target that wraps the loaded bitmap in an h_2 drawable made with the activity's
 * resources. It sets fields k and j, attaches e as d's shader, and sets g to half the smaller of m
 * and l before showing it in warningImg.
 */
package brinoria.jobs.career.placement.activity

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.request.target.b_2
import m0.h_2

class Job_lib_Single_Job_View_Activity_New_Info_Dialog_Target(
        private val warningImg: ImageView, private val activity: Job_lib_Single_Job_View_Activity_New)
    : b_2(warningImg, 0) {

    public override fun setResource(resource: Bitmap?) {
        val circularBitmapDrawable = h_2(activity.getResources(), resource)
        circularBitmapDrawable.k = true
        circularBitmapDrawable.j = true
        val bitmapShader = circularBitmapDrawable.e
        val paint = circularBitmapDrawable.d
        val width = Math.min(circularBitmapDrawable.m, circularBitmapDrawable.l)
        // Integer division: with m 120 and l 81, the minimum is 81 and g becomes 40.
        circularBitmapDrawable.g = width / 2
        paint.setShader(bitmapShader)
        circularBitmapDrawable.invalidateSelf()
        warningImg.setImageDrawable(circularBitmapDrawable)
    }
}
