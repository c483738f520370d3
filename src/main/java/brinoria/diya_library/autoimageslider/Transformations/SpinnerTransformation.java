/*
 * Page transformer that counter-translates each page by its position in widths and spins it about
 * its Y axis, showing it only strictly within half a step of zero.
 */
package brinoria.diya_library.autoimageslider.Transformations;

import android.view.View;

import brinoria.diya_library.autoimageslider.SliderPager;

public class SpinnerTransformation implements SliderPager.PageTransformer {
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
            // Angle is 900 times (2 - |position|): position 0 gives 1800, five full turns, so the
            // page faces front; -1 gives 900, two and a half turns, so it faces backwards.
            view.setRotationY((1 - Math.abs(position) + 1) * 900);
        } else if (position <= 1) { // (0,1]
            view.setAlpha(1);
            view.setRotationY((1 - Math.abs(position) + 1) * (-900));
        } else { // (1,+Infinity]
            view.setAlpha(0);
        }
    }

}
