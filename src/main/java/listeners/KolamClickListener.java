package listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.LIst_activit_content_2;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.kolangal_sirappu.kolam_sirappucat;

/**
 * Kolam specials: 0 is the back arrow; 1 to 6 open the titles of that topic (Womens.db category 1,
 * txt_table_2 rows whose sub_cat_name is the button's text).
 */
public final class KolamClickListener implements View.OnClickListener {
    public final kolam_sirappucat activity;
    public final int kind;

    public KolamClickListener(kolam_sirappucat activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        Button[] buttons = {activity.btn1, activity.btn2, activity.btn3, activity.btn4, activity.btn5, activity.btn6};
        String topic = buttons[kind - 1].getText().toString();
        Intent intent = new Intent(activity, LIst_activit_content_2.class);
        intent.putExtra("type", "1");
        intent.putExtra("cat_id", "" + kind);
        intent.putExtra("cat_name", topic);
        activity.startActivity(intent);
    }
}
