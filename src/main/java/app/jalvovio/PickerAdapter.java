/*
 * List adapter with two modes set by its constructor. Mode 0 builds one language RadioButton row
 * per HashMap item and prechecks the row whose "id" matches the stored "Language_id".
 * SelectionCheckListener then uses this adapter's checkedRadio, items, context and prefs fields to
 * keep one row checked and save the choice. Mode 1 builds a photo grid from .webp files whose
 * names are the string items, with MultiClickListener handling taps. The Object fields hold
 * different types per mode, so every cast assumes the mode that filled them.
 */
package app.jalvovio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import util.PrefStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import brinoria.book.store.library.activity.MultiClickListener;
import brinoria.pdf.store.library.Language_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import app.payment3.LayoutIds;
import app.payment3.ViewIds;

public final class PickerAdapter extends BaseAdapter {


    /**
     * Picks the branch in every switch: 0 from the Language_Activity constructor, 1 from the
     * five-argument one.
     */
    public final int mode;
    /**
     * In mode 0 this is the currently checked RadioButton, replaced by SelectionCheckListener on
     * each new check; the grid constructor stores a list here instead.
     */
    public Object checkedRadio;
    public Object radioButton;
    /**
     * A PrefStore in mode 0 but the dates list in mode 1, so the PrefStore casts hold only for
     * mode 0.
     */
    public final Object prefs;
    public final Context context;
    /**
     * Mode 0: HashMaps with "language" and "id" keys. Mode 1: strings naming image files.
     */
    public ArrayList items = new ArrayList();

    public static final int VIEW_TYPE_LANGUAGE=0;
    public PickerAdapter(ArrayList data, ArrayList capturedImageFiles, ArrayList selectedOptions, ArrayList dates, Context contextResources) {
        super();
        mode = 1;

        radioButton = data;
        checkedRadio = capturedImageFiles;
        prefs = dates;
        items = selectedOptions;
        context = contextResources;
    }


    public PickerAdapter( Language_Activity Activity,ArrayList itemsurls) {
        mode = 0;
        this.context = Activity;
        this.items = itemsurls;
        this.prefs = new PrefStore(14, null);

    }

    @Override
    public int getCount() {
        switch (mode) {
            case 0:
                return items.size();
            default:
                return  items.size();
        }
    }

    /**
     * Both modes return the position itself rather than the stored item.
     */
    @Override
    public Object getItem(int position) {
        switch (mode) {
            case 0:
                return position;
            default:
                return position;
        }
    }

    @Override
    public long getItemId(int position) {
        switch (mode) {
            case 0:
                return position;
            default:
                return position;
        }
    }

    @Override
    public View getView(int position, View cachedView, ViewGroup parent) {
        switch (mode) {
            case 0: {
                // Every call inflates a fresh row and ignores cachedView, so radioButton ends up
                // pointing at the last row built.
                LayoutInflater inflater = LayoutInflater.from(context);
                View convertView = inflater.inflate(LayoutIds.language_layout_pdf, parent, false);
                radioButton = (RadioButton) convertView.findViewById(ViewIds.txt_language);

                ((RadioButton)radioButton).setText(String.valueOf(((HashMap) items.get(position)).get("language")));

                ((RadioButton)radioButton).setOnCheckedChangeListener(new SelectionCheckListener(this, position,0));
                // The listener is attached before this check, so setChecked(true) also fires
                // SelectionCheckListener, which rewrites "Language1"/"Language_id1" for this row.
                // For example, a stored "2" checks the row whose id is "2".
                if (((PrefStore) prefs).getString(context, "Language_id").equals(((HashMap) items.get(position)).get("id"))) {
                    ((RadioButton)radioButton).setChecked(true);
                    checkedRadio = (RadioButton) radioButton;

                }
                return convertView;
            }
            default: {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View convertView = inflater.inflate(R.layout.photo_grid, parent, false);

                ImageView imageView = convertView.findViewById(R.id.photo);
                TextView text = convertView.findViewById(R.id.no_s);

                // Path is <filesDir>/MMO/<item>.webp; item "a12" loads .../MMO/a12.webp.
                File f = new File(context.getFilesDir(), "MMO");
                String imagePath = f.getAbsolutePath() + "/" + (String) items.get(position) + ".webp";
                File imgFile = new File(imagePath);
                // If the file is missing, nothing is loaded and the number stays unset, but a
                // short toast names the item; the click listener is still attached below.
                if (imgFile.exists()) {
                    Glide.with(context)
                            .load(imgFile)
                            .placeholder(R.drawable.loading)
                            .into(imageView);
                    // One-based label: position 0 shows "1".
                    text.setText(String.valueOf(position + 1));
                }else {
                    Toast.makeText(context,"img not available - "+(String) items.get(position),Toast.LENGTH_SHORT).show();
                }
                imageView.setOnClickListener(new MultiClickListener(position, 17, this));
                return convertView;
            }
        }
    }


}
