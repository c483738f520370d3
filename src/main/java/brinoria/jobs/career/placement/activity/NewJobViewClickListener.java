/*
 * Lets one listener class stand in for nine button handlers on
 * Job_lib_Single_Job_View_Activity_New; the caller picks the handler with kind, and each click
 * passes the bound activity and the clicked view to it.
 */
package brinoria.jobs.career.placement.activity;

/**
 * Forwards a view click to the activity handler selected by {@code kind}.
 */
public final class NewJobViewClickListener implements android.view.View.OnClickListener {
    /**
     * This is the handler index; it is expected in 0 to 8, and no check is made in the
     * constructor.
     */
    public final int kind;
    public final Job_lib_Single_Job_View_Activity_New activity;

    public NewJobViewClickListener(Job_lib_Single_Job_View_Activity_New activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Kinds 0 to 7 map one-to-one onto eight handlers, and 8 or any other value, such as 12 or
        // -1, reaches onNinthButtonClick.
        switch (kind) {
            case 0: Job_lib_Single_Job_View_Activity_New.onFirstButtonClick(activity, view); break;
            case 1: Job_lib_Single_Job_View_Activity_New.onSecondButtonClick(activity, view); break;
            case 2: Job_lib_Single_Job_View_Activity_New.onThirdButtonClick(activity, view); break;
            case 3: Job_lib_Single_Job_View_Activity_New.onFourthButtonClick(activity, view); break;
            case 4: Job_lib_Single_Job_View_Activity_New.onFifthButtonClick(activity, view); break;
            case 5: Job_lib_Single_Job_View_Activity_New.onSixthButtonClick(activity, view); break;
            case 6: Job_lib_Single_Job_View_Activity_New.onSeventhButtonClick(activity, view); break;
            case 7: Job_lib_Single_Job_View_Activity_New.onEighthButtonClick(activity, view); break;
            default: Job_lib_Single_Job_View_Activity_New.onNinthButtonClick(activity, view); break;
        }
    }
}
