/*
 * Supplies view outlines for several shapes, with kind choosing how target is cast and which
 * outline is written. The shapes are a chip's own callback outline, a rounded rectangle, a path,
 * and a circle for a CircleImageView. The one-argument constructor fixes kind 3, which falls to
 * the default branch.
 */
package app.chip.support;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import de.hdodenhof.circleimageview.CircleImageView;

import app.shape.ResultHandler;
import app.shape.RoundRectOutlineDelegate;
import app.shape.ShapeOutlineDelegate;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Object target;
    public int    kind;

    public ChipOutlineProvider(Object target, int kind) {
        this.kind   = kind;
        this.target = target;
    }

    public ChipOutlineProvider(CircleImageView view) {
        this(view, 3);
    }

    @Override public final void getOutline(
            View view, Outline outline
    ) {
        switch (kind) {
            //region chip
            case 0 -> {
                Chip     chip     = (Chip) target;
                ResponseCallback callback = chip.m;
                if (callback != null) {
                    callback.getOutline(outline);
                } else {
                    outline.setAlpha(0.0f);
                }
            }
            //endregion chip
            case 1 -> {
                RoundRectOutlineDelegate b = (RoundRectOutlineDelegate) target;
                // Nothing is written when there is no shape model or the mask is empty.
                // Coordinates are cast to int, which truncates, so a left edge of 10.7 becomes 10.
                if (b.shapeModel != null && !b.maskBounds.isEmpty()) {
                    RectF bounds = b.maskBounds;
                    outline.setRoundRect(
                            (int) bounds.left,
                            (int) bounds.top,
                            (int) bounds.right,
                            (int) bounds.bottom,
                            b.cornerRadius
                    );
                }
            }
            case 2 -> {
                ShapeOutlineDelegate resultHandler = (ResultHandler) target;
                if (!resultHandler.shapePath.isEmpty()) outline.setPath(resultHandler.shapePath);
            }
            default -> {
                CircleImageView circleImageView = (CircleImageView) target;
                // When J is true, the platform BACKGROUND provider fills the outline. Otherwise b
                // is rounded outward to whole pixels and the radius is half the width, so (0.5,
                // 0.5, 99.5, 99.5) gives (0, 0, 100, 100) with radius 50.
                if (circleImageView.J) BACKGROUND.getOutline(
                        view,
                        outline
                );
                else {
                    Rect rect = new Rect();
                    circleImageView.b.roundOut(rect);
                    outline.setRoundRect(rect, rect.width() / 2.0f);
                }
            }
        }
    }
}
