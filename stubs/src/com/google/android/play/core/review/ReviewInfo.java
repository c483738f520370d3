// Stand-in for Play Core's review info (not served here): the stand-in manager never hands one out.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
