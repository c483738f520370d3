/*
 * Bundles several unrelated callbacks in one class, where the constructor decides what the shared
 * owner field holds. As an image listener owner is a NetworkImageView, and the image and error
 * callbacks pick the first available image to show. As a dispatcher owner is a Handler, and
 * runOrPost runs work inline or queues it. As a menu callback owner is a y0_2, and panel events
 * are forwarded to it. As an insets listener owner is a BottomSheetBehavior, whose padding and
 * margins are updated. Each method casts owner, so an object must only receive the calls that
 * match how it was built.
 */
package app.share.task;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.y0_2;
import androidx.appcompat.widget.ActionMenuView;

import com.android.volley.toolbox.NetworkImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import insets.LoadMoreListener;
import insets.WindowInsetsListener;

import app.core.MenuBuilder;
import app.core.MenuPresenterCallback;
import app.core.ResultHandler;

import compat.WindowInsetsWrapper;

import network.PaymentDialogKeyListener;
import network.ResponseError;

import dispatch.Dispatchable;

public final class MultiTargetCallback implements MenuPresenterCallback, PaymentDialogKeyListener, WindowInsetsListener {

    public static MultiTargetCallback instance;

    public Object owner;

    /**
     * Serves as a re-entrancy guard in runOrPost and closeMenu. In applyImage it makes a
     * synchronous result go through the view's post, and in applyWindowInsets it enables the
     * gesture-inset update.
     */
    public boolean busy;

    public MultiTargetCallback(boolean busy, Integer owner) {
        this.busy = busy;
        this.owner = owner;
    }

    public MultiTargetCallback(Object owner, boolean busy) {
        this.owner = owner;
        this.busy = busy;
    }

    /**
     * Only kind 3 creates a main-looper Handler for runOrPost to queue into; any other kind leaves
     * owner null and busy false.
     */
    public MultiTargetCallback(int kind) {
        if (kind != 3) {
            return;
        }
        owner = new Handler(Looper.getMainLooper(), new dispatch.MessageCallback(0));
    }

    public MultiTargetCallback(y0_2 owner) {
        this.owner = owner;
    }


    /**
     * Synchronized on the class, so concurrent first calls create only one instance, built with
     * kind 0.
     */
    public static synchronized MultiTargetCallback getInstance() {
        if (instance == null) {
            instance = new MultiTargetCallback(0);
        }
        return instance;
    }

    public final void applyImage(com.android.volley.toolbox.k_2 response, boolean p) {
        // When p and busy are both true, the callback and response are handed to the view's post,
        // and nothing is set during this call.
        if (p && this.busy) {
            ((NetworkImageView) this.owner).post(new android.support.v4.media.h_2(8, this, response));
            return;
        }

        // The fallback order is the response bitmap, then b through setImageResource if nonzero,
        // then c, then d. For example, with a null bitmap, b of 0 and c set, c is shown; if all
        // are absent the view keeps its current image.
        Bitmap bitmap = response.a;
        if (bitmap != null) {
            ((NetworkImageView) this.owner).setImageBitmap(bitmap);

        } else {
            Object owner = this.owner;
            if (((NetworkImageView) owner).b != 0) {
                ((NetworkImageView) owner).setImageResource(((NetworkImageView) owner).b);

            } else {
                if (((NetworkImageView) owner).c != null) {
                    ((NetworkImageView) owner).setImageDrawable(((NetworkImageView) owner).c);

                } else if (((NetworkImageView) owner).d != null) {
                    ((NetworkImageView) owner).setImageBitmap(((NetworkImageView) owner).d);
                }
            }
        }
    }

    /**
     * The method is synchronized and busy stays true while dispatch runs, so a nested call from
     * inside dispatch on the same thread queues its work with what 1 instead of recursing; m true
     * always queues.
     */
    public final synchronized void runOrPost(Dispatchable dispatchable, boolean m) {
        if (!this.busy && !m) {
            this.busy = true;
            dispatchable.dispatch();
            this.busy = false;

        } else {
            ((Handler) this.owner).obtainMessage(1, dispatchable).sendToTarget();
        }
    }

    @Override
    public final void closeMenu(MenuBuilder p, boolean q) {
        if (this.busy) {
            return;
        }
        // Set before the steps below, so any nested closeMenu call made during them returns at
        // once.
        this.busy = true;
        // Walks from y0_2 to its ActionMenuView; if there is none, only the panel-closed
        // forwarding runs.
        ActionMenuView menuView = ((y0_2) this.owner).a.a.a;
        if (menuView != null) {
            androidx.appcompat.widget.l_2 menuHelper = menuView.J;
            if (menuHelper != null) {
                menuHelper.j();
                ResultHandler resultHandler = menuHelper.K;
                if (resultHandler != null && resultHandler.isShowing()) {
                    resultHandler.popup.dismiss();
                }
            }
        }
        ((y0_2) this.owner).b.onPanelClosed(108, p);
        this.busy = false;
    }

    @Override
    public final WindowInsetsWrapper applyWindowInsets(View p, WindowInsetsWrapper s, LoadMoreListener p2) {
        geometry.InsetValues systemBarInsets = s.getInsets(7);
        geometry.InsetValues gestureInsets = s.getInsets(32);

        ((BottomSheetBehavior) this.owner).M = systemBarInsets.top;
        boolean isRtl = util.LayoutDirections.isRtl(p);
        int initialPadBottom = p.getPaddingBottom();
        int initialPadLeft = p.getPaddingLeft();
        int initialPadRight = p.getPaddingRight();

        if (((BottomSheetBehavior) this.owner).C) {
            ((BottomSheetBehavior) this.owner).L = s.getBottomInset();
            // Built from the stored p2.bottom, not the current padding, so repeated inset passes
            // do not accumulate: p2.bottom 16 with L 48 gives 64 every time.
            initialPadBottom = p2.bottom + ((BottomSheetBehavior) this.owner).L;
        }

        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.owner;

        boolean paddingChanged = false;
        // In RTL the start and end values swap, so the left side takes p2.end and the right side
        // takes p2.start.
        if (bottomSheetBehavior.D) {
            if (isRtl) {
                initialPadLeft = p2.end + systemBarInsets.left;
            } else {
                initialPadLeft = p2.start + systemBarInsets.left;
            }
        }

        if (((BottomSheetBehavior) this.owner).E) {
            if (isRtl) {
                initialPadRight = p2.start + systemBarInsets.right;
            } else {
                initialPadRight = p2.end + systemBarInsets.right;
            }
        }


        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) p.getLayoutParams();

        // A margin changes only when its flag is set and its value differs, and setLayoutParams
        // runs only then, so an unchanged pass requests no extra layout.
        paddingChanged = finishBottomSheetSetup(systemBarInsets, marginLayoutParams, bottomSheetBehavior, paddingChanged);

        if (paddingChanged) {
            p.setLayoutParams(marginLayoutParams);
        }


        p.setPadding(initialPadLeft, p.getPaddingTop(), initialPadRight, initialPadBottom);

        if (this.busy) {
            bottomSheetBehavior.v = gestureInsets.bottom;
        }

        // S is invoked when C or busy is set; the insets are returned as received, not consumed.
        if (((BottomSheetBehavior) this.owner).C || this.busy) {
            ((BottomSheetBehavior) this.owner).S();
        }

        return s;
    }

    /**
     * Returns true if any margin was rewritten; a true paddingChanged passed in stays true.
     */
    private boolean finishBottomSheetSetup(geometry.InsetValues systemBarInsets, ViewGroup.MarginLayoutParams marginLayoutParams, BottomSheetBehavior bottomSheetBehavior, boolean paddingChanged) {
        if (bottomSheetBehavior.I &&
                marginLayoutParams.leftMargin != systemBarInsets.left) {
            marginLayoutParams.leftMargin = systemBarInsets.left;
            paddingChanged = true;
        }
        if (bottomSheetBehavior.J &&
                marginLayoutParams.rightMargin != systemBarInsets.right) {
            marginLayoutParams.rightMargin = systemBarInsets.right;
            paddingChanged = true;
        }
        if (bottomSheetBehavior.K &&
                marginLayoutParams.topMargin != systemBarInsets.top) {
            marginLayoutParams.topMargin = systemBarInsets.top;
            paddingChanged = true;
        }
        return paddingChanged;
    }

    @Override
    public final void onErrorResponse(ResponseError p) {
        Object owner = this.owner;
        // Mirrors the fallback in applyImage: m if nonzero, then n, then o; otherwise the image is
        // left as it is.
        if (((NetworkImageView) owner).m != 0) {
            ((NetworkImageView) owner).setImageResource(((NetworkImageView) owner).m);

        } else {
            if (((NetworkImageView) owner).n != null) {
                ((NetworkImageView) owner).setImageDrawable(((NetworkImageView) owner).n);

            } else if (((NetworkImageView) owner).o != null) {
                ((NetworkImageView) owner).setImageBitmap(((NetworkImageView) owner).o);
            }
        }
    }

    @Override
    public final boolean onMenuOpened(MenuBuilder p) {
        ((y0_2) this.owner).b.onMenuOpened(108, p);
        // Forwards with the same 108 used by closeMenu and always returns true.
        return true;
    }
}
