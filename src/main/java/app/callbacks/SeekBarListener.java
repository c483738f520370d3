/*
 * Handles seek-bar moves in the text-size dialog (mode 0) or the line-spacing dialog (any other
 * mode). Each move shows the value, saves both the value and the raw progress in prefs, then swaps
 * a new ContentPagerAdapter into the detail pager so pages redraw, and returns to the saved
 * position. The fromUser flag is ignored, and touch start and stop do nothing.
 */
package app.callbacks;

import android.widget.SeekBar;
import android.widget.TextView;

import app.galtara.ContentPagerAdapter;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Detail_Content_Activity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView textView;
    public final ContentPagerAdapter host;
    public final int mode;

    public SeekBarListener(ContentPagerAdapter host, TextView textView, int mode) {
        this.mode = mode;
        this.host = host;
        this.textView = textView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0: {

                // Shown size is progress + 15, for example progress 4 gives "19".
                textView.setText(progress + 15 + "");


                Detail_Content_Activity activity = (Detail_Content_Activity) host.activity;
                // Parsed back from the text just set, so the saved size equals progress + 15.
                activity.prefs.putIntPref(activity, "textsizewebview",
                        Integer.parseInt(textView.getText().toString()));

                Detail_Content_Activity activity2 = (Detail_Content_Activity) host.activity;
                // Saves the raw progress (value minus 15), which DetailClickListener reads to
                // restore the bar.
                activity2.prefs.putIntPref(activity2, "seekprogresssize",
                        Integer.parseInt(textView.getText().toString()) - 15);

                // A new adapter is built on every change, and setAdapter resets the page, so the
                // current position is restored afterwards.
                ContentPagerAdapter adapter = new ContentPagerAdapter(activity2, 1);
                activity2.imagePager.setAdapter(adapter);
                activity2.imagePager.setCurrentItem(activity2.position);
                break;
            }
            default: {
                // Line spacing is progress + 26, for example progress 4 gives "30"; the raw
                // progress is saved the same way as text size.
                textView.setText(progress + 26 + "");


                Detail_Content_Activity activity = (Detail_Content_Activity) host.activity;
                activity.prefs.putIntPref(activity, "linesizewebview",
                        Integer.parseInt(textView.getText().toString()));

                Detail_Content_Activity activity2 = (Detail_Content_Activity) host.activity;
                activity2.prefs.putIntPref(activity2, "seekprogressline",
                        Integer.parseInt(textView.getText().toString()) - 26);

                ContentPagerAdapter adapter = new ContentPagerAdapter(activity2, 1);
                activity2.imagePager.setAdapter(adapter);
                activity2.imagePager.setCurrentItem(activity2.position);
                break;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
