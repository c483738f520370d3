/*
 * Makes a run of text clickable: a tap opens the phone dialer with one of the detail screen's
 * numbers filled in. The span is drawn in the app's blue with no underline. The type picks which
 * entry of phoneNumbers is dialled.
 */
package app.feedback;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.Activity_Vanga_Main_Detail;

public final class PhoneLinkSpan extends ClickableSpan {
    public final int type;
    public final Activity_Vanga_Main_Detail activity;
    public final String[] phoneNumbers;

    public PhoneLinkSpan(Activity_Vanga_Main_Detail activity2, String[] phoneNumbers2, int type) {
        this.type = type;
        this.activity = activity2;
        this.phoneNumbers = phoneNumbers2;
    }

    public void onClick(View widget) {
        String number;
        // Types 0, 1 and 3 use the first number and every other type the second. For example, type
        // 2 dials phoneNumbers[1], so those types need an array of at least two entries.
        switch (this.type) {
            case 0:
            case 1:
            case 3:
                number = this.phoneNumbers[0];
                break;
            default:
                number = this.phoneNumbers[1];
                break;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        this.activity.startActivity(intent);
    }

    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(this.activity.getResources().getColor(R.color.blue));
    }
}
