/*
 * Bundles a Handler, an activity, a title string and an integer mode, all fixed at construction,
 * into a ResultCallback object that holds them.
 */
package app.market.rates;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.ResultCallback;

public final class ReportCallback implements ResultCallback {
    public final AppCompatActivity activity;
    public final String title;
    public final Handler wHandler;
    public final int mode;

    public ReportCallback(Handler wHandler, AppCompatActivity appCompatActivity, String str, int i) {
        this.mode = i;
        this.wHandler = wHandler;
        this.activity = appCompatActivity;
        this.title = str;
    }
}
