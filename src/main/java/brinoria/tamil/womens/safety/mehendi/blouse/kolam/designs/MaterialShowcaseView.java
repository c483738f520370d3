package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.ui.MarkerInterface;
import app.ui.ShowcaseAnimatorListener;
import app.ui.ShowcaseSequence;
import app.ui.ShowcaseTarget;
import app.ui.ThemeColors;
import shape.ViewState;
import showcase.BoundsProvider;

/**
 * One step of a screen's first-run guide: a dimmed overlay over the whole window with a clear
 * circle around the target view, a title, a text and a dismiss button. ShowcaseSequence adds it to
 * the decor view and shows the steps one after another; dismissing fades it out and, once it is
 * removed, the sequence goes on to the next step.
 */
public class MaterialShowcaseView extends FrameLayout {
    public static final int DEFAULT_VISIBILITY = 0;
    public static final int DEFAULT_STATE = 0;

    public BoundsProvider target;
    public ViewState shape;
    public boolean isShowing = false;
    public boolean isLastInSequence = false;
    public long delayMillis = 0L;
    public long fadeDuration = 300L;
    public long animationDuration = 300L;
    /** The fade-in's animation source; only checked to be set before the fade runs. */
    public Object progressProvider = new Object();
    public final List listeners = new ArrayList();

    public Bitmap bitmap;
    public Canvas canvas;
    public Paint eraser;
    public Handler handler;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public int maskColor = Color.parseColor("#dd335075");
    public MarkerInterface detachedListener;

    public final TextView titleView;
    public final TextView contentView;
    public final TextView dismissView;

    public MaterialShowcaseView(Activity activity) {
        super(activity);
        setWillNotDraw(false);
        setVisibility(INVISIBLE);
        eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
        eraser.setColor(0xFFFFFFFF);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        handler = new Handler(Looper.getMainLooper());

        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        titleView = new TextView(activity);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(20);
        contentView = new TextView(activity);
        contentView.setTextColor(Color.WHITE);
        contentView.setTextSize(16);
        dismissView = new TextView(activity);
        dismissView.setText("சரி");
        dismissView.setTextColor(Color.WHITE);
        dismissView.setTextSize(18);
        dismissView.setPadding(0, pad, 0, 0);
        dismissView.setOnClickListener(v -> hide());
        box.addView(titleView);
        box.addView(contentView);
        box.addView(dismissView);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        layoutListener = () -> invalidate();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public static void setTitleText(MaterialShowcaseView view, CharSequence text) {
        view.titleView.setText(text);
    }

    public static void setContentText(MaterialShowcaseView view, CharSequence text) {
        view.contentView.setText(text);
    }

    public void setTarget(BoundsProvider target) {
        this.target = target;
        invalidate();
    }

    public void setShape(ViewState shape) {
        this.shape = shape;
    }

    public void setConfig(ThemeColors config) {
        delayMillis = config.timestamp;
        maskColor = config.primaryColor;
        titleView.setTextColor(config.textColor);
        contentView.setTextColor(config.textColor);
        dismissView.setTextColor(config.backgroundColor);
        if (shape == null) {
            shape = config.state;
        }
    }

    public void setDetachedListener(MarkerInterface listener) {
        this.detachedListener = listener;
    }

    /** The fade-in is posted by the sequence after delayMillis; here the step only marks itself shown. */
    public void show() {
        isShowing = true;
    }

    /** Dismiss: the step no longer counts as shown while it fades out, then it leaves the window. */
    public void hide() {
        isShowing = false;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);
        animator.setDuration(animationDuration).addListener(new ShowcaseAnimatorListener(new ShowcaseTarget(this, 1), 1));
        animator.start();
    }

    /** Detaches the step and lets its sequence store the progress and show the next step. */
    public void removeFromWindow() {
        if (layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        if (detachedListener instanceof ShowcaseSequence) {
            ShowcaseSequence sequence = (ShowcaseSequence) detachedListener;
            if (sequence.enabled) {
                sequence.pendingCount++;
                sequence.prefs.setStatus(sequence.pendingCount);
            }
            sequence.showNext();
        }
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (getWidth() <= 0 || getHeight() <= 0 || eraser == null) {
            return;
        }
        if (bitmap == null || bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
            if (bitmap != null) {
                bitmap.recycle();
            }
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
        bitmap.eraseColor(maskColor);
        if (target != null && shape != null) {
            Rect bounds = target.getBoundsInWindow();
            int[] self = new int[2];
            getLocationInWindow(self);
            bounds.offset(-self[0], -self[1]);
            shape.draw(canvas, eraser, bounds, 10);
        }
        c.drawBitmap(bitmap, 0, 0, null);
    }
}
