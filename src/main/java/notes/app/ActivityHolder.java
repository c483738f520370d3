/*
 * Wraps a Note_Activity reference so the touch listeners can reach it.
 */
package notes.app;

import notes.Note_Activity;

public final class ActivityHolder {
    public final Note_Activity activity;

    public ActivityHolder(Note_Activity activity) {
        this.activity = activity;
    }
}
