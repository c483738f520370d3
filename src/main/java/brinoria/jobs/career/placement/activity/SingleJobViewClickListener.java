/*
 * Lets one listener class stand in for nine click actions tied to
 * Job_lib_Single_Job_View_Activity. Six are handlers on the activity class, and three are retry
 * entry points on Job_lib_Single_Job_View_Activity_Load_Job_List_Callback; each receives the bound
 * activity and the clicked view.
 */
package brinoria.jobs.career.placement.activity;

/**
 * Forwards a view click to the activity handler selected by {@code kind}.
 */
public final class SingleJobViewClickListener implements android.view.View.OnClickListener {
    public final int kind;
    /**
     * This activity is passed to every target, both the activity-class handlers and the
     * callback-class retry methods.
     */
    public final Job_lib_Single_Job_View_Activity activity;

    public SingleJobViewClickListener(Job_lib_Single_Job_View_Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Kinds 0 to 5 map one-to-one onto the activity's six button handlers, and the remaining
        // kinds are routed by the branches below.
        switch (kind) {
            case 0: Job_lib_Single_Job_View_Activity.onFirstButtonClick(activity, view); break;
            case 1: Job_lib_Single_Job_View_Activity.onSecondButtonClick(activity, view); break;
            case 2: Job_lib_Single_Job_View_Activity.onThirdButtonClick(activity, view); break;
            case 3: Job_lib_Single_Job_View_Activity.onFourthButtonClick(activity, view); break;
            case 4: Job_lib_Single_Job_View_Activity.onFifthButtonClick(activity, view); break;
            case 5: Job_lib_Single_Job_View_Activity.onSixthButtonClick(activity, view); break;
            // Kinds 6 and up go to Job_lib_Single_Job_View_Activity_Load_Job_List_Callback instead of the
            // activity class, still passing the bound activity.
            case 6: Job_lib_Single_Job_View_Activity_Load_Job_List_Callback.backFromFailureRetry(activity, view); break;
            // Kind 7 picks the response retry; kind 8 and any value not matched above, such as 20
            // or -1, falls to backFromAltResponseRetry, so a negative kind never reaches the
            // activity handlers.
            case 7: Job_lib_Single_Job_View_Activity_Load_Job_List_Callback.backFromResponseRetry(activity, view); break;
            default: Job_lib_Single_Job_View_Activity_Load_Job_List_Callback.backFromAltResponseRetry(activity, view); break;
        }
    }
}
