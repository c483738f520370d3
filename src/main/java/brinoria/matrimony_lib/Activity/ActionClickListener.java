package brinoria.matrimony_lib.Activity;

import android.view.View;

/**
 * Ten click handlers of Mat_Intrest_Activity share this one class; the int given to the
 * constructor selects the handler and never changes afterwards.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int switching_field;
    public final Mat_Intrest_Activity activity;

    public ActionClickListener(Mat_Intrest_Activity obj, int i) {
        this.switching_field = i;
        this.activity = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 9 are the indices Mat_Intrest_Activity passes (line_block, line_report, notes,
        // fav, line_fav, retry, matching_show, toolbar navigation, photo_req_btn, full_view_image).
        switch (this.switching_field) {
            case 0:
                this.activity.onBlockClick(this.activity, view);
                break;
            case 1:
                this.activity.onReportClick(this.activity, view);
                break;
            case 2:
                this.activity.onNoteClick(this.activity, view);
                break;
            case 3:
                this.activity.onFavClick(this.activity, view);
                break;
            case 4:
                this.activity.onFavToggle(this.activity, view);
                break;
            case 5:
                this.activity.onFirstLoadClick(this.activity, view);
                break;
            case 6:
                this.activity.onPorathamClick(this.activity, view);
                break;
            case 7:
                this.activity.onBackClick(this.activity, view);
                break;
            case 8:
                this.activity.onPhotoReqClick(this.activity, view);
                break;
            case 9:
                this.activity.showProfileImages();
                break;
            case 10:
                // not created: Mat_Intrest_Activity passes no code 10
                break;
            case 11:
                // not created: Mat_Intrest_Activity passes no code 11
                break;
            case 12:
                // not created: Mat_Intrest_Activity passes no code 12
                break;
            case 13:
                // not created: Mat_Intrest_Activity passes no code 13
                break;
            case 14:
                // not created: Mat_Intrest_Activity passes no code 14
                break;
            case 15:
                // not created: Mat_Intrest_Activity passes no code 15
                break;
            case 16:
                // not created: Mat_Intrest_Activity passes no code 16
                break;
            case 17:
                // not created: Mat_Intrest_Activity passes no code 17
                break;
            case 18:
                // not created: Mat_Intrest_Activity passes no code 18
                break;
            default:
                // not created: Mat_Intrest_Activity passes only codes 0 to 9
                break;
        }
    }
}
