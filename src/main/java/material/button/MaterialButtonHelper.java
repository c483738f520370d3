/*
 * Builds and restyles a MaterialButton's background. updateBackground stacks a tinted, stroked
 * fill and a transparent stroke-only overlay inside an InsetDrawable, places that inside a
 * RippleDrawable masked by the same shape, and stores the ripple in layerDrawable. The getters
 * walk back into that stored structure, so setShapeAppearance and updateStrokeColor can edit
 * existing layers instead of rebuilding. Until updateBackground has run, the getters return null
 * and those edits do nothing.
 */
package material.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import attrs.Attr;

import com.google.android.material.button.MaterialButton;

import compat.ViewPaddingCompat;

import ripple.CompatRippleDrawable;
import ripple.RippleColors;

import shape.ShapeHolder;
import shape.ShapeModel;
import shape.ShapedDrawable;

import themes.ThemeColors;

import tint.DrawableTint;

public final class MaterialButtonHelper {
    public ShapeModel shapeAppearance;
    public final MaterialButton button;

    /**
     * These are the amounts by which the InsetDrawable pulls the drawn shape in from the view's
     * bounds.
     */
    public int insetLeft;
    public int insetRight;

    public int insetTop;
    public int insetBottom;

    public PorterDuff.Mode tintMode;
    public ColorStateList tintList;

    public int elevation;

    public boolean isCheckable;

    public int cornerRadius;

    public int strokeWidth;

    public ColorStateList strokeColor;

    public ColorStateList rippleColor;

    public Drawable maskDrawable;

    public LayerDrawable layerDrawable;
    /**
     * Selects the overlay's stroke colour: the theme's colorSurface when true, transparent
     * otherwise.
     */
    public boolean useSurfaceColor = false;
    /**
     * While true, setInsets and setShapeAppearance store new values without rebuilding the
     * background.
     */
    public boolean suppressUpdate = false;

    public boolean isPressed = false;

    public boolean shouldDrawBackground = true;
    /**
     * This is true on API level 22 and below, where setShapeAppearance rebuilds the background
     * instead of editing layers in place.
     */
    public static final boolean isPreLollipop = Build.VERSION.SDK_INT <= 22;
    public static final boolean insetsEnabled = true;

    public MaterialButtonHelper(MaterialButton value, ShapeModel shapeAppearanceModel) {
        button = value;
        shapeAppearance = shapeAppearanceModel;
    }

    /**
     * The ripple stack has two layers, content and mask, so this returns layer 1, the mask. A
     * three-layer stack yields layer 2. It returns null for no stack or a single layer, and the
     * cast assumes that layer implements ShapeHolder.
     */
    public final ShapeHolder getBackgroundShapeDrawable() {
        return (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1)
                ? layerDrawable.getNumberOfLayers() > 2
                ? (ShapeHolder) layerDrawable.getDrawable(2)
                : (ShapeHolder) layerDrawable.getDrawable(1)
                : null;
    }

    /**
     * In the inner LayerDrawable, index 0 holds the transparent overlay and index 1 the tinted
     * fill. So true returns the overlay and false returns the fill.
     */
    public final ShapedDrawable getShapeDrawable(boolean fromBackground) {
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        if (insetsEnabled) {
            return (ShapedDrawable)
                    ((LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable())
                            .getDrawable(fromBackground ? 0 : 1);
        } else {
            return (ShapedDrawable) layerDrawable.getDrawable(fromBackground ? 0 : 1);
        }
    }

    /**
     * Below API 23 the background is rebuilt, with padding saved and restored around the rebuild
     * because a new background can replace the view's padding. If suppressUpdate is set, control
     * falls through to the in-place edits, which skip any layer that is null.
     */
    public final void setShapeAppearance(ShapeModel shapeAppearanceModel) {
        shapeAppearance = shapeAppearanceModel;
        if (isPreLollipop && !suppressUpdate) {
            int paddingStart = ViewPaddingCompat.getPaddingStart(button);
            int paddingTop = button.getPaddingTop();
            int paddingEnd = ViewPaddingCompat.getPaddingEnd(button);
            int paddingBottom = button.getPaddingBottom();

            updateBackground();

            ViewPaddingCompat.setPaddingRelative(button, paddingStart, paddingTop, paddingEnd, paddingBottom);
            return;
        }
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getBackgroundShapeDrawable() != null) {
            getBackgroundShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * Vertical padding shifts by the change in inset. For example, with padding top 10, old
     * insetTop 4 and new top 6, the new top padding is 10 + 6 - 4 = 12. Padding is read before the
     * rebuild.
     */
    public final void setInsets(int top, int bottom) {
        int paddingStart = ViewPaddingCompat.getPaddingStart(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = ViewPaddingCompat.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();

        final int previousInsetTop = insetTop;
        final int previousInsetBottom = insetBottom;
        insetBottom = bottom;
        insetTop = top;
        if (!suppressUpdate) {
            updateBackground();
        }

        ViewPaddingCompat.setPaddingRelative(
                button,
                paddingStart,
                paddingTop + top - previousInsetTop,
                paddingEnd,
                paddingBottom + bottom - previousInsetBottom);
    }

    /**
     * Each call creates fresh drawables and replaces maskDrawable and layerDrawable. Drawables
     * fetched earlier are therefore no longer the ones the getters return.
     */
    public final void updateBackground() {

        final ShapedDrawable materialShapeDrawable =
                new ShapedDrawable(shapeAppearance);
        materialShapeDrawable.initContext(button.getContext());
        DrawableTint.setTintList(materialShapeDrawable, tintList);
        if (null != tintMode) {
            DrawableTint.setTintMode(materialShapeDrawable, tintMode);
        }

        final float sWidth = strokeWidth;
        final ColorStateList sColor = strokeColor;
        materialShapeDrawable.setStrokeWidth(sWidth);
        materialShapeDrawable.setStrokeColor(sColor);

        // The overlay is filled transparent and carries only a stroke of the fill's width. As
        // layer 0, it is drawn beneath the fill.
        final ShapedDrawable rippleShapeDrawable =
                new ShapedDrawable(shapeAppearance);
        rippleShapeDrawable.setTint(Color.TRANSPARENT);

        final float rippleStrokeWidth = strokeWidth;
        final int rippleColor = useSurfaceColor ? ThemeColors.getColor(Attr.colorSurface, button) : Color.TRANSPARENT;

        rippleShapeDrawable.setStrokeWidth(rippleStrokeWidth);
        rippleShapeDrawable.setStrokeColor(ColorStateList.valueOf(rippleColor));

        final Drawable rippleDrawable = insetsEnabled
                ? getRippleDrawable(materialShapeDrawable, rippleShapeDrawable)
                : getCompatRippleDrawable(materialShapeDrawable, rippleShapeDrawable);

        button.setInternalBackground(rippleDrawable);

        // The newly built fill receives elevation and state so that its state-dependent colours
        // match the button immediately.
        final ShapedDrawable shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.setElevation(elevation);
            // Match the button's drawable state.
            shapeDrawable.setState(button.getDrawableState());
        }
    }

    /**
     * Returns the RippleDrawable to be set as the Button's background. All calls to this should be
     * guarded by {@link #insetsEnabled}.
     */
    private Drawable getRippleDrawable(
            ShapedDrawable backgroundDrawable, ShapedDrawable rippleDrawable) {
        // The opaque white mask bounds the ripple to the button's shape.
        maskDrawable = new ShapedDrawable(shapeAppearance);
        DrawableTint.setTint(maskDrawable, Color.WHITE);

        final ColorStateList sList = RippleColors.forRipple(rippleColor);
        // Layer 0 of the ripple is an InsetDrawable around [overlay, fill], and the mask is layer
        // 1; both getters depend on this layout.
        RippleDrawable rippleDrawableRipple = new RippleDrawable(sList,
                new InsetDrawable(new LayerDrawable(new Drawable[]{rippleDrawable, backgroundDrawable}),
                        insetLeft, insetTop, insetRight, insetBottom),
                maskDrawable);
        this.layerDrawable = rippleDrawableRipple;
        return rippleDrawableRipple;
    }

    /**
     * Returns the InsetDrawable to be set as the Button's background. It wraps the LayerDrawable
     * with all the layers of the MaterialButton's background. This isn't called when
     * {@link #insetsEnabled} is true.
     */
    private Drawable getCompatRippleDrawable(
            Drawable backgroundDrawable, Drawable rippleDrawable) {
        // Creates the mask from the button's shape.
        maskDrawable = new CompatRippleDrawable(shapeAppearance);

        // Colors the mask with the ripple color list.
        DrawableTint.setTintList(maskDrawable, RippleColors.forRipple(rippleColor));

        // Here layerDrawable is the bare stack [overlay, fill, mask], and only the returned
        // InsetDrawable wraps it.
        this.layerDrawable = new LayerDrawable(new Drawable[]{rippleDrawable,
                backgroundDrawable, maskDrawable});
        return new InsetDrawable(this.layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    /**
     * Re-applies stroke width and colours without rebuilding. The overlay is updated only when the
     * fill exists.
     */
    public final void updateStrokeColor() {
        final ShapedDrawable materialShapeDrawable = getShapeDrawable(false);
        final ShapedDrawable rippleShapeDrawable = getShapeDrawable(true);

        if (materialShapeDrawable != null) {
            final float sWidth = strokeWidth;
            final ColorStateList sColor = strokeColor;
            materialShapeDrawable.setStrokeWidth(sWidth);
            materialShapeDrawable.setStrokeColor(sColor);

            if (rippleShapeDrawable != null) {
                final float rStrokeWidth = strokeWidth;
                final int rColor = useSurfaceColor ? ThemeColors.getColor(Attr.colorSurface, button) : Color.TRANSPARENT;

                rippleShapeDrawable.setStrokeWidth(rStrokeWidth);
                rippleShapeDrawable.setStrokeColor(ColorStateList.valueOf(rColor));
            }
        }
    }
}
