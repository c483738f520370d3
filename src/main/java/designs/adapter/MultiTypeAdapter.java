/*
 * Shows a list of strings in a RecyclerView in one of two modes, fixed at construction in type.
 * Mode 0, the tip mode, inflates one of three tip row layouts chosen by the string held in data
 * and binds each row through TipHolder with a numbered title and a click listener. Mode 1, the
 * stopwatch mode, builds a LapRowBinding by hand and writes a lap count and lap text into each
 * row. Every overridden method switches on type, so the holder casts in onBindViewHolder rely on
 * onCreateViewHolder having built the matching holder class for the same mode.
 */
package designs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;



import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import brinoria.matrimony_lib.Fragments.ActionClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import stopwatch.LapRowBinding;
import stopwatch.StopWatchHolder;

import app.ui.PrefsHelper;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * In mode 0 this holds the layout key string that onCreateViewHolder casts and switches on. In
     * mode 1 it holds a PrefsHelper and is not read as a string.
     */
    public Object data;
    /**
     * 0 selects the tip rows and any other value selects the stopwatch rows. It is final, so an
     * adapter never changes mode.
     */
    public final int type;
    public final ArrayList items;

    /**
     * Builds the stopwatch-mode adapter (type 1). Intrinsics rejects a null context before it is
     * stored, because the stopwatch branch of onCreateViewHolder inflates through this context and
     * not through the parent.
     */
    public MultiTypeAdapter(Context context, ArrayList items) {
        this.type = 1;
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.items = items;
        this.data = new PrefsHelper();
    }

    /**
     * Both branches return items.size(), so the row count is the same in either mode.
     */
    @Override
    public final int getItemCount() {
        int type = this.type;
        switch (type) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * The holder cast must match the mode: TipHolder for 0 and StopWatchHolder otherwise.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.type) {
            case 0:
                TipHolder viewHolder = (TipHolder) holder;
                // The title is read at the holder's adapter position, while the number shown comes
                // from the position argument.
                viewHolder.title.setText((CharSequence) this.items.get(viewHolder.getAdapterPosition()));
                // The number is 1-based, so position 0 shows "1".
                viewHolder.textNum.setText("" + (position + 1));
                viewHolder.adsLay.setVisibility(View.GONE);
                // The shared ActionClickListener receives code 19 together with this adapter and
                // the holder. The other adapters pass 18, 20, 21, 22 and 23 to the same class.
                viewHolder.layout.setOnClickListener(new ActionClickListener(19, this, viewHolder));
                break;
            default:
                // Stopwatch row: the count cell gets position + 1 and the lap cell gets the string
                // at that position.
                StopWatchHolder holder2 = (StopWatchHolder) holder;
                Intrinsics.checkNotNullParameter(holder2, "holder");
                holder2.binding.count.setText("" + (position + 1));
                holder2.binding.lap.setText((CharSequence) this.items.get(position));
                break;
        }
    }

    /**
     * In both modes viewType is ignored, and the row layout depends only on type and, in mode 0,
     * on data.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView;
        switch (this.type) {
            case 0:
                String str = (String) this.data;
                // If data is null, getClass() throws a NullPointerException here, before the
                // string switch runs.
                str.getClass();
                // "1", "2" and "3" select the three tip layouts. The printed line appends the key,
                // so key "2" prints the types2 prefix followed by "2".
                switch (str) {
                    case "1":
                        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_data_bueatytips, viewGroup, false);
                        System.out.println("######################types1".concat((String) this.data));
                        break;
                    case "2":
                        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_data_bueatytips2, viewGroup, false);
                        System.out.println("######################types2".concat((String) this.data));
                        break;
                    case "3":
                        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_data_bueatytips3, viewGroup, false);
                        System.out.println("######################types3".concat((String) this.data));
                        break;
                    default:
                        // A key outside "1" to "3" leaves itemView null, and that null is what
                        // reaches the TipHolder constructor.
                        itemView = null;
                        break;
                }
                return new TipHolder(itemView);
            default:
                // The stopwatch row inflates through the stored context and not through
                // viewGroup's context.
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.list_item_stop_watch, viewGroup, false);
                // missingId is updated before each lookup so that the exception below names the
                // first view that is absent. If text_count is found but textLap is not, the
                // message names textLap.
                int missingId = R.id.text_count;
                TextView count = (TextView) inflate.findViewById(missingId);
                if (count != null) {
                    missingId = R.id.textLap;
                    AppCompatTextView lap = (AppCompatTextView) inflate.findViewById(missingId);
                    if (lap != null) {
                        LapRowBinding binding = new LapRowBinding((RelativeLayout) inflate, count, lap);
                        return new StopWatchHolder(binding);
                    }
                }
                // Reached only when one of the two required views is absent, and the message names
                // that view's resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }

    /**
     * In stopwatch mode each position gets its own view type, equal to the position itself.
     * onCreateViewHolder ignores the type, so every row still inflates the same lap layout.
     */
    @Override
    public final int getItemViewType(int position) {
        switch (this.type) {
            case 1:
                return position;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Tip mode, type 0. layoutKey selects the row layout and must be "1", "2" or "3" by the time rows
     * are created.
     */
    public MultiTypeAdapter(Context context, String layoutKey, ArrayList items) {
        // Assigning data first to "" and then to layoutKey leaves layoutKey as the only value that
        // matters, and a null layoutKey fails later in onCreateViewHolder.
        this.type = 0;
        this.data = "";
        this.items = items;
        this.data = layoutKey;
        this.context = context;
        util.TextHelpers.printLabelled("######################types", layoutKey, System.out);
    }
}
