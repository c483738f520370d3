/*
 * Shows a grid of items whose sub_cat_name equals the "name" argument. onViewCreated only reads
 * that argument and finds the grid and the empty-state text. All loading happens in onResume, so
 * the grid is rebuilt each time the fragment returns to the front; both databases are opened there
 * and closed in onPause. With MainActivity.lastMessage empty, rows come straight from
 * img_video_table. Otherwise each fav_id in the Fav_DB table named by lastTitle is looked up in
 * img_video_table. Four parallel lists feed PickerAdapter, and the empty text shows only when
 * nothing was found.
 */
package app.categories;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.jalvovio.PickerAdapter;

import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class FavoriteGridFragment extends Fragment {
    public SQLiteDatabase db, fav_db;

    /**
     * Starts as "", but a bundle without "name" replaces it with null, because getString returns
     * null for a missing key.
     */
    public String name = "";
    public GridView gridView;

    public View rootView = null;
    public TextView empty_text;

    public FavoriteGridFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_grid, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            name = bundle.getString("name");
        }

        gridView = rootView.findViewById(R.id.list_l);
        empty_text = rootView.findViewById(R.id.no_fav_txt);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Opened on every resume and closed on every pause, so each pair of handles lasts one
        // foreground period.
        db = getContext().openOrCreateDatabase("Womens.db", Context.MODE_PRIVATE, null);
        fav_db = getContext().openOrCreateDatabase("Fav_DB", Context.MODE_PRIVATE, null);

        ArrayList<String> data_l = new ArrayList<>();
        ArrayList<String> cat_id_l = new ArrayList<>();
        ArrayList<String> id_list = new ArrayList<>();
        ArrayList<String> sub_name_array_l = new ArrayList<>();

        if (MainActivity.lastMessage.equals("")) {
            // String.valueOf on a null name yields the text "null", which is then matched as an
            // ordinary sub_cat_name.
            Cursor cur = db.rawQuery("select * from img_video_table where sub_cat_name=?", new String[]{String.valueOf(name)});
            System.out.println("=====\\\\ --select * from img_video_table where sub_cat_name='" + name + "'");
            if (cur.getCount() != 0) {

                for (int k = 0; k < cur.getCount(); k++) {
                    cur.moveToPosition(k);
                    // The four lists grow in step, so position i in each belongs to the same row,
                    // which is the shape PickerAdapter receives.
                    id_list.add(cur.getString(cur.getColumnIndexOrThrow("id")));
                    data_l.add(cur.getString(cur.getColumnIndexOrThrow("data")));
                    sub_name_array_l.add(cur.getString(cur.getColumnIndexOrThrow("sub_cat_name")));
                    cat_id_l.add(cur.getString(cur.getColumnIndexOrThrow("cat_id")));
                    System.out.println("######cat_name" + cur.getString(cur.getColumnIndexOrThrow("data")));
                }
            }
            cur.close();

        } else {
            Cursor fav_cur = fav_db.rawQuery("select * from '" + MainActivity.lastTitle + "' where sub_cat_name=?", new String[]{String.valueOf(name)});
            System.out.println("=====dddd fav_cur : " + fav_cur.getCount());
            System.out.println("=====dddd " + "select * from '" + MainActivity.lastTitle + "'");
            for (int m = 0; m < fav_cur.getCount(); m++) {
                fav_cur.moveToPosition(m);
                // Each favourite row holds only a reference to an item; its full fields come from
                // img_video_table.
                int fav_id = fav_cur.getInt(fav_cur.getColumnIndexOrThrow("fav_id"));

                // The int fav_id is compared as quoted text against the id column. For example, 12
                // becomes id='12'.
                Cursor cursor = db.rawQuery("select * from img_video_table where id='" + fav_id + "'", null);
                // A fav_id with no matching row in img_video_table is skipped, and only the first
                // match is read.
                if (cursor.moveToFirst()) {
                    id_list.add(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    data_l.add(cursor.getString(cursor.getColumnIndexOrThrow("data")));
                    sub_name_array_l.add(cursor.getString(cursor.getColumnIndexOrThrow("sub_cat_name")));
                    cat_id_l.add(cursor.getString(cursor.getColumnIndexOrThrow("cat_id")));
                }
                cursor.close();
            }
            fav_cur.close();
        }
        System.out.println("=====dddd " + "id_list : " + id_list);
        // The empty text appears only when no item was collected in either mode; otherwise it is
        // removed from layout with GONE.
        if (id_list.size() == 0) {
            empty_text.setVisibility(View.VISIBLE);
        } else {
            empty_text.setVisibility(View.GONE);
        }
        // Ordered so that the grid hands the pager ids as "ID", names as "sub_cat_name" and cat ids as "cat_id".
        PickerAdapter adapter = new PickerAdapter(sub_name_array_l, cat_id_l, data_l, id_list, getContext());
        gridView.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the handles opened by the matching onResume; the next resume opens new ones.
        db.close();
        fav_db.close();
    }
}
