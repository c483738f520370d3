package dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import adapters.SearchAdapter;
import app.callbacks.ClickActionListener;
import brinoria.diya_library.activity.MultiCallbackListener;
import brinoria.search.list.OnItemClickListener;
import brinoria.search.list.SearchListDialog;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.List_Activity;

/**
 * The shopping list's category picker: the categories, a search box narrowing them, and the
 * listener told of the category picked.
 */
public final class CategoryDialog extends SearchListDialog {
    public static final int DEFAULT_VALUE = 0;
    public static int selectedIndex;

    public CategoryDialog(List_Activity activity, ArrayList items, OnItemClickListener listener) {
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
        ((TextView) view.findViewById(R.id.search_title)).setText("வகையை தேர்வு செய்க");
        view.findViewById(R.id.search_close).setOnClickListener(new ClickActionListener(this, 22));
        searchListener = new MultiCallbackListener(8, this, (EditText) view.findViewById(R.id.search_box));
    }
}
