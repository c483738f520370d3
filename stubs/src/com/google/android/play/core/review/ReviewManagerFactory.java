// Stand-in for Play Core's in-app review factory (not served here): makes the stand-in manager.
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
