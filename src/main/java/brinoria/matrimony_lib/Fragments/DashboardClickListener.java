/*
 * Sends dashboard button clicks to one of three static handlers on Mat_Dashboard. The handler is
 * chosen by the id given at construction.
 */
package brinoria.matrimony_lib.Fragments;

import android.view.View;

public final class DashboardClickListener implements View.OnClickListener {

    public final Mat_Dashboard dashboard;
    // Selects which handler this listener forwards to
    public final int actionId;

    public DashboardClickListener(Mat_Dashboard mat_Dashboard, int i) {
        this.actionId = i;
        this.dashboard = mat_Dashboard;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                Mat_Dashboard.onProfileButtonClick(this.dashboard, view);
                break;
            case 1:
                Mat_Dashboard.onFilterClick(this.dashboard, view);
                break;
            // Any id other than 0 or 1 falls through to onSortClick.
            default:
                Mat_Dashboard.onSortClick(this.dashboard, view);
                break;
        }
    }
}
