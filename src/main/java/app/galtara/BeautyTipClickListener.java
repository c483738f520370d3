/*
 * Handles clicks on one button of the Beauty_Tips screen, chosen by the index given at
 * construction. Indexes 0–2 open Beauty_tips_list with a "type" extra of "human_parts", "problems"
 * or "ingredient". Index 3 opens LIst_main_cat_content with "mk". Any other index closes the
 * screen.
 */
package app.galtara;

import android.content.Intent;
import android.view.View;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.LIst_main_cat_content;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.beauty_tips.Beauty_Tips;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.beauty_tips.Beauty_tips_list;

public final class BeautyTipClickListener implements View.OnClickListener {
    // Selects which button of the screen this listener serves
    public final int index;
    public final Beauty_Tips galtaRa;

    public BeautyTipClickListener(Beauty_Tips galtaRa, int index) {
        this.index = index;
        this.galtaRa = galtaRa;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case (0):

            {
                int i = Beauty_Tips.zeroCode;
                // The "type" extra is the only data passed, and the list screen reads it to pick
                // its content.
                Intent intent = new Intent(galtaRa, Beauty_tips_list.class);
                intent.putExtra("type", "human_parts");
                galtaRa.startActivity(intent);
            }


            break;
            case (1):
                {
                    int i = Beauty_Tips.zeroCode;
                    Intent intent = new Intent(galtaRa, Beauty_tips_list.class);
                    intent.putExtra("type", "problems");
                    galtaRa.startActivity(intent);
                }


                break;
            case (2):
                {
                    int i = Beauty_Tips.zeroCode;
                    Intent intent = new Intent(galtaRa, Beauty_tips_list.class);
                    intent.putExtra("type", "ingredient");
                    galtaRa.startActivity(intent);
                }


                break;
            case (3):
                {
                    int i = Beauty_Tips.zeroCode;
                    // This case opens a different activity from cases 0–2, but it still passes its
                    // category through the same "type" key.
                    Intent intent = new Intent(galtaRa, LIst_main_cat_content.class);
                    intent.putExtra("type", "mk");
                    galtaRa.startActivity(intent);
                }


                break;
            default:
                int i = Beauty_Tips.zeroCode;
                // The default branch covers every index outside 0–3, negative ones included, so an
                // unexpected value closes the screen instead of doing nothing.
                galtaRa.finish();
                break;
        }
    }
}
