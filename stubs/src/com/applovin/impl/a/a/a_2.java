// Stand-in for an AppLovin SDK internal (SDK not served): the ad-view helper OrderResultRunnable and ScreenButtonClickListener call; no ad is ever shown, so it does nothing.
package com.applovin.impl.a.a;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class a_2 {
    public static void e(a_2 owner, View view) {
    }

    public static void f(a_2 owner, FrameLayout container, View view, ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
    }
}
