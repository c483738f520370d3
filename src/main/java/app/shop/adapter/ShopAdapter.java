/*
 * RecyclerView adapter whose mode picks the row layout, view holder and bind logic. In mode 0 each
 * row binds a ShopItem to a name, an editable quantity and a spinner, and attaches listeners that
 * write edits back by position. In other modes each row shows a ShopEntry whose delete, edit, view
 * and clone controls go to ShopItemClickListener. The context and items list come from the
 * three-argument constructor and are read by every listener through this adapter.
 */
package app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.shop.model.ShopEntry;
import app.shop.model.ShopItem;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

// Mode 0 edits the items of one shopping list; any other mode lists the saved shopping lists.
public final class ShopAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public Context context;
    public List items;
    public int mode;
    /**
     * Remembers the watcher currently attached to each quantity field; weak keys let discarded
     * holders be collected along with their entries.
     */
    private final Map<ShopViewHolder, QuantityTextWatcher> quantityWatchers = new WeakHashMap<>();

    public ShopAdapter(Context context, int mode) {
        this.mode = mode;
        inflater = LayoutInflater.from(context);
    }

    public ShopAdapter(Context context, int mode, ArrayList items) {
        // Only mode 1 is kept; every other value becomes mode 0.
        this(context, mode == 1 ? 1 : 0);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int type) {
        switch (this.mode) {
            default:
                return super.getItemViewType(type);
            case 0:
                break;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                return new ShopViewHolder(inflater.inflate(R.layout.item_shop, parent, false));
            default:
                return new ShopListViewHolder(inflater.inflate(R.layout.item_shop_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                ShopViewHolder holder2 = (ShopViewHolder) holder;
                // The old watcher must come off before setText below, otherwise it would copy this
                // row's quantity into the position it was bound to earlier.
                QuantityTextWatcher oldWatcher = quantityWatchers.remove(holder2);
                if (oldWatcher != null) {
                    holder2.quantityText.removeTextChangedListener(oldWatcher);
                }
                holder2.nameText.setText(((ShopItem) this.items.get(position)).name);
                holder2.quantityText.setText(((ShopItem) this.items.get(position)).quantity);
                // The stored spinnerPosition must be a decimal integer string; anything else makes
                // Integer.parseInt throw NumberFormatException.
                holder2.quantitySpinner.setSelection(Integer.parseInt(((ShopItem) items.get(position)).spinnerPosition));
                holder2.deleteButton.setOnClickListener(new ItemClickListener(this, position, 0));
                holder2.quantitySpinner.setTag("" + position);
                holder2.quantityText.setTag("" + position);
                // 6 is EditorInfo.IME_ACTION_DONE, so the keyboard shows a Done action.
                holder2.quantityText.setImeOptions(6);
                holder2.quantitySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, position, holder2));
                QuantityTextWatcher watcher = new QuantityTextWatcher(this, position);
                quantityWatchers.put(holder2, watcher);
                // Added after setText so filling in the stored quantity does not itself trigger a
                // write back.
                holder2.quantityText.addTextChangedListener(watcher);
                return;
            default:
                ShopListViewHolder holder1 = (ShopListViewHolder) holder;
                holder1.titleText.setText(((ShopEntry) items.get(holder.getAdapterPosition())).title);
                holder1.dateText.setText(((ShopEntry) items.get(holder.getAdapterPosition())).date);
                holder1.timeText.setText(((ShopEntry) items.get(holder.getAdapterPosition())).time);
                holder1.deleteButton.setOnClickListener(new ShopItemClickListener(this, holder1, 0));
                holder1.editLayout.setOnClickListener(new ShopItemClickListener(this, holder1, 1));
                holder1.viewLayout.setOnClickListener(new ShopItemClickListener(this, holder1, 2));
                holder1.cloneLayout.setOnClickListener(new ShopItemClickListener(this, holder1, 3));
                return;
        }
    }

    @Override
    public int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

}
