/*
 * Handles the back and share buttons of Final_Activity. For sharing, it reads the stored
 * "position1" preference to choose the current entry from the activity's titles array and
 * descriptions list. Both are converted from HTML to plain text and placed between fixed
 * promotional text. The result is sent through a system chooser.
 */
package app.galtara;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.beauty_tips.Final_Activity;

public final class FinalActivityClickListener implements View.OnClickListener {
    // 0 goes back, any other value shares the current tip
    public final int index;
    public final Final_Activity finalActivity;

    public FinalActivityClickListener(Final_Activity finalActivity, int index) {
        this.index = index;
        this.finalActivity = finalActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                int i = Final_Activity.zeroCode;
                finalActivity.onBackPressed();
                break;
            default:
                int i2 = Final_Activity.zeroCode;
                // Both lookups read "position1" again and use it as an index. A value outside the
                // bounds of titles or descriptions throws before any intent is built.
                String title = finalActivity.titles[finalActivity.helper.getIntPref(finalActivity.getApplicationContext(), "position1")];
                String description = (String) finalActivity.descriptions.get(finalActivity.helper.getIntPref(finalActivity.getApplicationContext(), "position1"));
                // Concatenating with an empty string turns a null value into the text "null"
                // rather than failing.
                // Html.fromHtml strips markup, so only plain text reaches the shared message.
                String titleText = Html.fromHtml("" + title).toString();
                String descriptionText = Html.fromHtml("" + description).toString();
                // ACTION_SEND with a text/plain type lets any app that accepts plain text receive
                // the message.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "மகளிர் மட்டும் செயலி");
                intent.putExtra(Intent.EXTRA_TEXT, "Acme மகளிர் மட்டும் செயலி வழியாக பகிரப்பட்டது."
                        + " இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள்." + " \n\nhttps://share.example/app\n\n" + titleText + "\n\n" + descriptionText
                        + "\n\n\nஇது போன்று பெண்களுக்கு தேவையான அனைத்து தகவல்களையும் கொண்ட  Acme மகளிர் மட்டும் செயலியை இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள்.\n\nhttps://share.example/app");
                // createChooser asks the user to pick the target app each time, instead of reusing
                // a default.
                finalActivity.startActivity(Intent.createChooser(intent, "Share via"));
                break;
        }
    }
}
