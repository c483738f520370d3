/*
 * Dials the number shown in a TextView of a CommunityListAdapter row by passing the view's text to
 * dialPhone on the Address_showing activity held in host.owner. Every kind value takes the same
 * action, so kind never changes the outcome.
 */
package app.share;

import android.view.View;
import android.widget.TextView;

import adapters.CommunityListAdapter;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.address_showing.Address_showing;

public final class TextClickListener implements View.OnClickListener {
    public final TextView textView;
    public final CommunityListAdapter host;
    public final int kind;

    public TextClickListener(CommunityListAdapter host, TextView textView, int kind) {
        this.kind = kind;
        this.host = host;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        TextView textView = this.textView;
        CommunityListAdapter host = this.host;
        switch (kind) {
            case 0:
                ((Address_showing) host.owner).dialPhone(textView.getText().toString());
                break;
            case 1:
                ((Address_showing) host.owner).dialPhone(textView.getText().toString());
                break;
            case 2:
                ((Address_showing) host.owner).dialPhone(textView.getText().toString());
                break;
            case 3:
                ((Address_showing) host.owner).dialPhone(textView.getText().toString());
                break;
            case 4:
                ((Address_showing) host.owner).dialPhone(textView.getText().toString());
                break;
            default:
                ((Address_showing) host.owner).dialPhone(textView.getText().toString());
                break;
        }
    }
}
