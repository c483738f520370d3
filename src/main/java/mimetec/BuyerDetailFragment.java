package mimetec;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

/**
 * Media programmes tab of Odagam_Mimetec_Activity: a type spinner and the programmes of that type
 * (Womens.db oodagam_table), filled by SpinnerSelectionListener kind 1 and drawn by MimetecAdapter.
 */
public class BuyerDetailFragment extends Fragment {
    public int selectedPosition = 0;
    public int spinnerState = 0;
    public final ArrayList events = new ArrayList();
    public final ArrayList times = new ArrayList();
    public final ArrayList categories = new ArrayList();
    public final ArrayList items = new ArrayList();
    public final ArrayList logos = new ArrayList();
    public Store database;
    /** A card opens its page (urls, at the card's position) in a custom tab only in mode 3. */
    public int displayMode = 0;
    public final ArrayList urls = new ArrayList();
    public String websiteUrl = "";
    public tabs.TabsConnection tabsConnection;
    public CustomTabsSession tabsSession;
    public CustomTabsIntent customTabsIntent;

    /** The fragment's database: the bundled Womens.db. */
    public static final class Store {
        public final SQLiteDatabase db;

        public Store(SQLiteDatabase db) {
            this.db = db;
        }

        public final Cursor getCursor(String sql) {
            return db.rawQuery(sql, null);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oodagam, container, false);
        if (database == null || !database.db.isOpen()) {
            database = new Store(requireActivity().openOrCreateDatabase("Womens.db", Context.MODE_PRIVATE, null));
        }
        Spinner types = view.findViewById(R.id.oodagam_type);
        RecyclerView list = view.findViewById(R.id.oodagam_list);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireActivity(), R.array.oodagam_types, R.layout.spinner_item_n);
        adapter.setDropDownViewResource(R.layout.spinner_list);
        types.setAdapter(adapter);
        types.setOnItemSelectedListener(new SpinnerSelectionListener(list, 1, this));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (database != null) {
            database.db.close();
        }
    }
}
