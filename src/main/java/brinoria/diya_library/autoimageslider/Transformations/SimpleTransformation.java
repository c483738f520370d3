/*
 * Page transformer whose transformPage changes nothing, so each page's view properties stay as
 * they are.
 */
package brinoria.diya_library.autoimageslider.Transformations;

import android.view.View;

import brinoria.diya_library.autoimageslider.SliderPager;

public class SimpleTransformation implements SliderPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
    }

}
