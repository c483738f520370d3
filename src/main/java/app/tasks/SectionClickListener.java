package app.tasks;

import android.content.Intent;
import android.view.View;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Ungal_pakkam_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Kathikal_katturaikal;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Main_story;

/**
 * The stories and articles menu: 0 back, 1 the story categories, 2 the readers' articles (which
 * ask for registration themselves). The home tile's "color" goes on with the articles.
 */
public final class SectionClickListener implements View.OnClickListener {
    public final Kathikal_katturaikal activity;
    public final int index;

    public SectionClickListener(Kathikal_katturaikal activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.startActivity(new Intent(activity, Main_story.class));
                break;
            default:
                Intent articles = new Intent(activity, Ungal_pakkam_Activity.class);
                articles.putExtra("color", activity.getIntent().getStringExtra("color"));
                activity.startActivity(articles);
                break;
        }
    }
}
