// Stand-in for Play Core's update info (not served here): reports the availability it was made with; no update type is allowed.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int availability;

    public AppUpdateInfo(int availability) {
        this.availability = availability;
    }

    public int updateAvailability() {
        return availability;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
