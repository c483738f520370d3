/*
 * Page transformer that counter-translates each page by its position in widths and shrinks it with
 * distance from zero, hiding it beyond half a step.
 */
package brinoria.diya_library.autoimageslider.Transformations;

import android.view.View;

import brinoria.diya_library.autoimageslider.SliderPager;

public class PopTransformation implements SliderPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {

        view.setTranslationX(-position * view.getWidth());

        // Position 0.3 gives scale 0.7; at exactly ±0.5 neither branch runs, so visibility and
        // scale stay as last set.
        if (Math.abs(position) < 0.5) {
            view.setVisibility(View.VISIBLE);
            view.setScaleX(1.0F - Math.abs(position));
            view.setScaleY(1.0F - Math.abs(position));
        } else if (Math.abs(position) > 0.5) {
            view.setVisibility(View.GONE);
        }

    }
}
