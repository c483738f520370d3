package brinoria.matrimony_lib.SliderView

import android.content.Context
import android.util.AttributeSet

/** The profile photo slider: the shop library's slider, with the shown page readable and settable. */
class SliderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    brinoria.diya_library.autoimageslider.SliderView(context, attrs) {

    var currentPagePosition: Int
        get() = sliderPager.currentItem
        set(position) {
            sliderPager.currentItem = position
        }
}
