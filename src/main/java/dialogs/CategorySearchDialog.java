package dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import adapters.SearchAdapter;
import brinoria.diya_library.activity.MultiCallbackListener;
import brinoria.search.list.OnItemClickListener;
import brinoria.search.list.SearchListDialog;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.List_Activity;

/**
 * The shopping list's product picker for the chosen category: the products, a search box
 * narrowing them (an empty message when nothing matches), and the listener told of the product
 * picked.
 */
public final class CategorySearchDialog extends SearchListDialog {
    /** The empty message of the dialog created last. */
    public static LinearLayout emptyLayout;

    public CategorySearchDialog(List_Activity activity, ArrayList items, OnItemClickListener listener) {
        super(activity, items);
        this.adapter = new SearchAdapter(this, items, listener);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.search_list_dialog;
    }

    @Override
    public final int getSearchBoxId() {
        return R.id.search_box;
    }

    @Override
    public final int getRecyclerViewId() {
        return R.id.search_list;
    }

    @Override
    public final void getView(View view) {
        setContentView(view);
        ((TextView) view.findViewById(R.id.search_title)).setText("பொருட்களை தேர்வு செய்க");
        view.findViewById(R.id.search_close).setOnClickListener(v -> dismiss());
        emptyLayout = view.findViewById(R.id.search_empty);
        searchListener = new MultiCallbackListener(9, this, (EditText) view.findViewById(R.id.search_box));
    }
}
