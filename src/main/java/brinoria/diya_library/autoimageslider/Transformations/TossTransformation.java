/*
 * Page transformer that counter-translates each page by its position in widths, then shrinks,
 * tumbles and lifts it with distance from zero, showing it only strictly within half a step.
 */
package brinoria.diya_library.autoimageslider.Transformations;

import android.view.View;

import brinoria.diya_library.autoimageslider.SliderPager;

public class TossTransformation implements SliderPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {

        view.setTranslationX(-position * view.getWidth());
        view.setCameraDistance(20000);

        if (position < 0.5 && position > -0.5) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }

        if (position < -1) { // [-Infinity,-1)
            view.setAlpha(0);
        } else if (position <= 0) { // [-1,0]
            view.setAlpha(1);
            // Scale shrinks with distance but never below 0.4, e.g. position 0.8 gives 1 - 0.8 =
            // 0.2, raised to 0.4.
            view.setScaleX(Math.max(0.4f, 1.0f - Math.abs(position)));
            view.setScaleY(Math.max(0.4f, 1.0f - Math.abs(position)));
            // Rotation about X is 1080 times (2 - |position|): 2160 degrees, six full turns, at 0,
            // so the centered page looks unrotated.
            view.setRotationX((1 - Math.abs(position) + 1) * 1080);
            // Moves the page up 1000 px per unit of distance, e.g. 500 px at ±0.5.
            view.setTranslationY(Math.abs(position) * -1000);
        } else if (position <= 1) { // (0,1]
            view.setAlpha(1);
            view.setScaleX(Math.max(0.4f, 1.0f - Math.abs(position)));
            view.setScaleY(Math.max(0.4f, 1.0f - Math.abs(position)));
            view.setRotationX((1 - Math.abs(position) + 1) * (-1080));
            view.setTranslationY(Math.abs(position) * -1000);
        } else { // (1,+Infinity]
            view.setAlpha(0);
        }
    }
}
