// Stand-in for the Truecaller SDK (not served here): a sign-in error.
package com.truecaller.android.sdk;

public class TrueError {
}
