/*
 * Page transformer that scales and fades pages by distance from zero down to fixed floors, and
 * makes pages beyond one step fully transparent.
 */
package brinoria.diya_library.autoimageslider.Transformations;

import android.view.View;

import brinoria.diya_library.autoimageslider.SliderPager;

public class ZoomOutTransformation implements SliderPager.PageTransformer {

    private static final float MIN_SCALE = 0.65f;
    private static final float MIN_ALPHA = 0.3f;

    @Override
    public void transformPage(View view, float position) {

        if (position < -1) { // [-Infinity,-1)
            view.setAlpha(0);
        } else if (position <= 1) { // [-1,1]
            // Position 0.5 gives scale max(0.65, 0.5) = 0.65 and alpha max(0.3, 0.5) = 0.5;
            // outside [-1, 1] only alpha is set, so scale keeps its last value.
            view.setScaleX(Math.max(MIN_SCALE, 1 - Math.abs(position)));
            view.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));
            view.setAlpha(Math.max(MIN_ALPHA, 1 - Math.abs(position)));
        } else { // (1,+Infinity]
            view.setAlpha(0);
        }
    }

}
