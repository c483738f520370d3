package com.google.protobuf;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.marketrate.report.ReportMarker;

/**
 * One PDF export of the older market-rate screens: the screen, the handler the share task is
 * posted on, and the kind that picks the task (15 Market1, 16 Market_Material, 17 monthly report).
 */
public final class ShareRequest implements ReportMarker {
    public final AppCompatActivity activity;
    public final Handler handler;
    public final int kind;

    public ShareRequest(AppCompatActivity activity, Handler handler, int kind) {
        this.activity = activity;
        this.handler = handler;
        this.kind = kind;
    }
}
