package brinoria.jobs.career.placement.activity;

/**
 * Forwards the prepared player to the activity handler selected by {@code kind}.
 */
public final class MediaPreparedListener implements android.media.MediaPlayer.OnPreparedListener {
    public final int kind;

    /**
     * No activity is held, so handlers get only the prepared player. Kind 0 targets the older
     * activity, and any other value targets Job_lib_Single_Job_View_Activity_New.
     */
    public MediaPreparedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onPrepared(android.media.MediaPlayer mp) {
        switch (kind) {
            case 0: Job_lib_Single_Job_View_Activity.onMediaPrepared(mp); break;
            default: Job_lib_Single_Job_View_Activity_New.onMediaPrepared(mp); break;
        }
    }
}
