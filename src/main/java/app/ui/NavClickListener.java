/*
 * Click handler for Web_Activity with two modes. Mode 0 steps back through the WebView's history
 * and closes the activity only when there is no earlier page. Any other mode closes the activity
 * at once.
 */
package app.ui;

import android.view.View;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Web_Activity;

public final class NavClickListener implements View.OnClickListener
{
    public final int mode;
    public final Web_Activity activity;

    public NavClickListener(Web_Activity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        int mode = this.mode;
        switch (mode)
        {
        case 0:
            if (activity.webView.canGoBack())
            {
                activity.webView.goBack();
                return;
            }
            else
            {
                activity.finish();
                return;
            }
        default:
            int i = Web_Activity.INITIAL_INDEX;
            activity.finish();
            return;
        }
    }
}
