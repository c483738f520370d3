/*
 * Runs a queue of showcase overlays one at a time over the activity's decor view. enqueue builds
 * an overlay around a view, sizes a default shape from the view's window bounds and applies any
 * theme colors. showNext attaches the next overlay, and once the queue is empty it stores -1 as
 * the sequence status in preferences. resumeSequence reads that status: -1 ends the sequence, and
 * any other value drops that many queued overlays before showing the rest.
 */
package app.ui;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MaterialShowcaseView;
import shape.ViewState;

public final class ShowcaseSequence implements MarkerInterface {
    public final AppCompatActivity activity;
    public ThemeColors config;
    /**
     * The constructor sets this to true. When it is false, resumeSequence ignores the stored
     * status and showNext stores nothing.
     */
    public boolean enabled = false;
    public int pendingCount = 0;
    public final LinkedList queue;
    public PrefsHelper prefs;

    public ShowcaseSequence(AppCompatActivity activity, String sequenceId) {
        this.activity = activity;
        this.queue = new LinkedList();
        this.enabled = true;
        this.prefs = new PrefsHelper(activity, sequenceId);
    }

    public final void enqueue(View view, String title, String content) {
        MaterialShowcaseView materialShowcaseView = new MaterialShowcaseView(this.activity);
        materialShowcaseView.setTarget(new InterstitialAdListener(view));
        MaterialShowcaseView.setContentText(materialShowcaseView, content);
        MaterialShowcaseView.setTitleText(materialShowcaseView, title);
        if (materialShowcaseView.shape == null) {
            Rect boundsInWindow = ((InterstitialAdListener) materialShowcaseView.target).getBoundsInWindow();
            // The radius is half the larger side, so a 120x80 view gets a radius of 60.
            materialShowcaseView.setShape(new ViewState(Math.max(boundsInWindow.width(), boundsInWindow.height()) / 2, 4));
        }
        ThemeColors themeColors = this.config;
        if (themeColors != null) {
            materialShowcaseView.setConfig(themeColors);
        }
        this.queue.add(materialShowcaseView);
    }

    public final void showNext() {
        if (queue.size() > 0) {
            if (!activity.isFinishing()) {
                MaterialShowcaseView materialShowcaseView = (MaterialShowcaseView) queue.remove();
                materialShowcaseView.setDetachedListener(this);
                System.out.println("mshowview1 " + queue.size());
                // Only the overlay taken when the queue becomes empty is marked as the last one.
                materialShowcaseView.isLastInSequence = queue.size() == 0;
                ((ViewGroup) activity.getWindow().getDecorView()).addView(materialShowcaseView);
                materialShowcaseView.isShowing = true;
                // The delayed task is posted on the current thread's looper before show() is
                // called, using the overlay's own delay.
                new Handler(Looper.myLooper()).postDelayed(new PostExecuteTask(materialShowcaseView, 2), materialShowcaseView.delayMillis);
                materialShowcaseView.show();
                return;
            }
        }
        if (this.enabled) {
            this.prefs.setStatus(-1);
        }
    }

    public final void resumeSequence() {
        boolean enabled = this.enabled;
        if (enabled) {
            if (!(this.prefs.getStatus() == -1)) {
                // For example, a stored status of 2 removes the first two queued overlays. poll
                // returns null on an empty queue, so a count larger than the queue simply leaves
                // it empty.
                this.pendingCount = this.prefs.getStatus();
                int i = 0;
                while (true) {
                    int count = this.pendingCount;
                    if (i >= count) {
                        break;
                    }
                    if (count > 0) {
                        queue.poll();
                    }
                    i++;
                }
            } else {
                return;
            }
        }
        if (queue.size() > 0) {
            showNext();
        }
        System.out.println("mshowview " + queue.size());
    }
}
