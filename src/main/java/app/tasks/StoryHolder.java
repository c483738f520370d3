package app.tasks;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import util.AppUtils;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Main_story1;

/**
 * Handler the story loader (DialogHost) tells when the reply is in: on the screen's looper it
 * closes the loading dialog, adds the stories (TaskRunnable of this kind) and shows the empty
 * note when there are none.
 */
public final class StoryHolder extends Handler {
    public final Main_story1 story;
    public final int kind;

    public StoryHolder(Main_story1 story, Looper looper, int kind) {
        super(looper);
        this.story = story;
        this.kind = kind;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (AppUtils.lastProgressDialog != null && AppUtils.lastProgressDialog.isShowing()) {
            AppUtils.lastProgressDialog.dismiss();
        }
        new TaskRunnable(this, kind).run();
        story.empty_lay.setVisibility(Main_story1.storyItems.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
