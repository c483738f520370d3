/*
 * Fades and shrinks ViewPager pages as they move away from the centre, and fully hides any page
 * more than one page width off.
 */
package brinoria.matrimony_lib.SliderView.Transformations

import android.view.View
import androidx.viewpager.widget.ViewPager

class ZoomOutTransformation : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {

        if (position < -1) { // [-Infinity,-1)
            page.alpha = 0.0f
        } else if (position <= 1) { // [-1,1]
            // At position 0.2 the scale is max(0.65, 0.8) = 0.8, while at 0.5 it stops at
            // MIN_SCALE 0.65.
            page.scaleX = Math.max(MIN_SCALE, 1 - Math.abs(position))
            page.scaleY = Math.max(MIN_SCALE, 1 - Math.abs(position))
            page.alpha = Math.max(MIN_ALPHA, 1 - Math.abs(position))
        } else { // (1,+Infinity]
            page.alpha = 0.0f
        }
    }

    companion object {
        private const val MIN_ALPHA = 0.3f
        private const val MIN_SCALE = 0.65f
    }
}
