/*
 * Animator callbacks for a MaterialShowcaseView reached through a ShowcaseTarget, with kind
 * choosing the role. Kind 0 acts when the animation starts: it shows the view and then checks the
 * view's listeners. Any other kind acts when the animation ends. There the target's index chooses
 * between tearing the view down by hand and calling removeFromWindow. Cancel and repeat events are
 * ignored.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MaterialShowcaseView;

public final class ShowcaseAnimatorListener implements Animator.AnimatorListener
{
    public final int kind;
    public final Object target;

    @Override
    public final void onAnimationCancel(Animator arg0) {}

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        switch (kind)
        {
            case 0:
                return;
            default:
                // The target is cast through Marker to ShowcaseTarget, so a target of any other
                // type throws ClassCastException here.
                ShowcaseTarget target = (ShowcaseTarget) (Marker) this.target;
                int index = target.index;
                MaterialShowcaseView view = target.view;
                switch (index)
                {
                    case 0:
                        int i = MaterialShowcaseView.DEFAULT_STATE;
                        // Index 0 tears the view down fully: it is hidden (INVISIBLE),
                        // detached from its parent, and then its drawing resources are released.
                        view.setVisibility(View.INVISIBLE);
                        if (view.getParent() != null && view.getParent() instanceof ViewGroup)
                        {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        // After this, code that reads bitmap, canvas, eraser or handler on this
                        // view sees null.
                        if (view.bitmap != null)
                        {
                            view.bitmap.recycle();
                            view.bitmap = null;
                        }
                        view.canvas = null;
                        view.eraser = null;
                        view.handler = null;
                        // The layout listener is unregistered before the field is nulled. Once
                        // nulled, no reference would be left to remove it.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(view.layoutListener);
                        view.layoutListener = null;
                        return;
                    default:
                        i = MaterialShowcaseView.DEFAULT_STATE;
                        // Other indexes hide the view and leave detaching to removeFromWindow.
                        view.setVisibility(View.INVISIBLE);
                        view.removeFromWindow();
                        return;
                }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator arg0) {}

    @Override
    public final void onAnimationStart(Animator arg0)
    {
        switch (kind)
        {
            case 0:
                ShowcaseTarget target = (ShowcaseTarget) this.target;
                int i = MaterialShowcaseView.DEFAULT_STATE;
                MaterialShowcaseView view = target.view;
                // The view appears as the start animation begins.
                view.setVisibility(View.VISIBLE);
                Iterator it = view.listeners.iterator();
                if (it.hasNext())
                {
                    util.StringHelpers.ignoreListener(it.next());
                    throw null;
                }
                return;
            default:
                return;
        }
    }

    /**
     * target is stored as Object. onAnimationStart casts it directly, and onAnimationEnd casts it
     * through Marker.
     */
    public ShowcaseAnimatorListener(ShowcaseTarget target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
