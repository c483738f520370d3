package stopwatch;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The views of one list_item_stop_watch row (lap number and lap time), as MultiTypeAdapter looks
 * them up.
 */
public final class LapRowBinding {
    public final RelativeLayout root;
    public final TextView count;
    public final AppCompatTextView lap;

    public LapRowBinding(RelativeLayout root, TextView count, AppCompatTextView lap) {
        this.root = root;
        this.count = count;
        this.lap = lap;
    }
}
