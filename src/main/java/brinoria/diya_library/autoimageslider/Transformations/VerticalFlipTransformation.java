/*
 * Page transformer that counter-translates each page by its position in widths and turns it about
 * its Y axis with distance from zero, showing it only strictly within half a step.
 */
package brinoria.diya_library.autoimageslider.Transformations;

import android.view.View;

import brinoria.diya_library.autoimageslider.SliderPager;

public class VerticalFlipTransformation implements SliderPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {

        view.setTranslationX(-position * view.getWidth());
        view.setCameraDistance(12000);

        if (position < 0.5 && position > -0.5) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }

        if (position < -1) { // [-Infinity,-1)
            view.setAlpha(0);
        } else if (position <= 0) { // [-1,0]
            view.setAlpha(1);
            // Angle is 180 times (2 - |position|): 360 at 0, a full turn facing front, 270 at
            // -0.5, and 180, facing backwards, at -1.
            view.setRotationY((1 - Math.abs(position) + 1) * 180);
        } else if (position <= 1) { // (0,1]
            view.setAlpha(1);
            view.setRotationY((1 - Math.abs(position) + 1) * (-180));
        } else { // (1,+Infinity]
            view.setAlpha(0);
        }
    }
}
