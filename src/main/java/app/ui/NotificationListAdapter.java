/*
 * ArrayAdapter that builds list rows from parallel arrays in one of two layouts, chosen by which
 * constructor ran. Mode 0 comes from the Noti_Fragment constructor and renders notification rows
 * with a selection check box, reading and updating the fragment's selection state. Mode 1 renders
 * note rows whose status icon and overdue label come from prsnt and an int array. The shared data
 * field holds either the fragment or that int array, and getView casts it according to mode. The
 * row count comes from the array handed to the superclass, so every other array must be at least
 * that long.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.Random;

import app.jalvovio.SelectionCheckListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Noti_Fragment;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public final class NotificationListAdapter extends ArrayAdapter<String> {

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View rowView;

		// The constructors only set 0 or 1, so mode 1 always takes the default branch.
		switch (mode) {
			case 0: {
				rowView = inflater.inflate(R.layout.notify_item, null, true);
				TextView tx = (TextView) rowView.findViewById(R.id.textView1);
				TextView noti_id = (TextView) rowView.findViewById(R.id.noti_id);
				TextView time_text = (TextView) rowView.findViewById(R.id.time_text);
				final CheckBox check_box = (CheckBox) rowView.findViewById(R.id.check_box);
				CardView card = rowView.findViewById(R.id.card);
				tx.setText(titles[position]);
				time_text.setText(times[position]);

				// With selectedKey equal to check_all every row is ticked. Otherwise a row is
				// ticked only if its position appears in selectedItems, and the fragment's
				// allCheck box is unticked.
				if (((Noti_Fragment) data).selectedKey.equals("check_all")) {
					check_box.setChecked(true);
					System.out.println("-------jjj ---delete_pos: " + ((Noti_Fragment) data).selectedItems.size());
					System.out.println("-------jjj ---delete_ID: " + ((Noti_Fragment) data).selectedIds.size());
				} else {
					System.out.println("-------jjj delete_pos: " + ((Noti_Fragment) data).selectedItems.size());
					System.out.println("-------jjj delete_ID: " + ((Noti_Fragment) data).selectedIds.size());
					for (int i = 0; i < ((Noti_Fragment) data).selectedItems.size(); i++) {

						if (position == (Integer) ((Noti_Fragment) data).selectedItems.get(i)) {

							check_box.setChecked(true);
						}
					}
					((Noti_Fragment) data).allCheck.setChecked(false);
				}

				// Attached after the ticking above, so a programmatic setChecked on this freshly
				// inflated box does not reach the listener.
				check_box.setOnCheckedChangeListener(new SelectionCheckListener(this, position, 1));

				// An empty selectedKey leaves selection mode: both selection lists are cleared and
				// allCheck is hidden. Any other key shows the row's box and allCheck.
				if (((Noti_Fragment) data).selectedKey.equals("")) {
					((Noti_Fragment) data).selectedItems.clear();
					((Noti_Fragment) data).selectedIds.clear();
					((Noti_Fragment) data).allCheck.setVisibility(View.GONE);
					((Noti_Fragment) data).allCheck.setChecked(false);
				} else {
					check_box.setVisibility(View.VISIBLE);
					((Noti_Fragment) data).allCheck.setVisibility(View.VISIBLE);
				}
				Random rand = new Random();
				// A new random opaque colour is picked on every getView call, so a row's badge
				// changes colour each time it is redrawn. The badge text is the 1-based position;
				// for example, position 0 shows 1.
				noti_id.setBackgroundColor((Color.argb(255, rand.nextInt(256), rand.nextInt(256), rand.nextInt(256))));
				noti_id.setText(String.valueOf(position + 1));

				// A prsnt value of 1 gives the white card; any other value, including 0 or -1,
				// gives the second colour.
				if (prsnt[position] == 1)
					card.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
				else
					card.setCardBackgroundColor(Color.parseColor("#B2DFDB"));

				return rowView;
			}
			default: {
				rowView = inflater.inflate(R.layout.notes_item, null, true);
				TextView tx = rowView.findViewById(R.id.textView1);
				TextView notes = rowView.findViewById(R.id.textView2);
				TextView time = rowView.findViewById(R.id.textView3); // time
				TextView over_status = rowView.findViewById(R.id.over_txt); // over status
				ImageView status = rowView.findViewById(R.id.icon);

				tx.setText(titles[position]);
				notes.setText(subtitles[position]);
				time.setText(times[position]);

				// A data value of 2 shows the over label. prsnt 0 hides the icon, -1 shows it with
				// delete_icon, and any other value shows it with its layout image.
				if (((int[]) data)[position] == 2) {
					over_status.setVisibility(View.VISIBLE);
				} else {
					over_status.setVisibility(View.GONE);
				}
				if (prsnt[position] == 0) {
					status.setVisibility(View.GONE);
				} else if (prsnt[position] == -1) {
					status.setVisibility(View.VISIBLE);
					status.setImageResource(R.drawable.delete_icon);
				} else {
					status.setVisibility(View.VISIBLE);
				}

				status.setOnClickListener(new brinoria.book.store.library.activity.MultiClickListener(position, 29, this));
				return rowView;
			}
		}
	}

	public final String[] titles;
	public final String[] times;
	public final String[] subtitles;
	public final int[] prsnt;
	public final AppCompatActivity activity;
	public final Object data;
	public final int mode;

	public NotificationListAdapter(AppCompatActivity activity, String[] web, String[] wb1, String[] wb2, int[] prsnt, int[] rdo) {
		// Mode 1 counts rows by the length of wb1, which is stored as subtitles.
		super(activity, R.layout.notify_item, wb1);
		mode = 1;
		this.activity = activity;
		this.titles = web;
		this.subtitles = wb1;
		this.times = wb2;
		this.prsnt = prsnt;
		data = rdo;
	}

	public NotificationListAdapter(Noti_Fragment notiFragment, AppCompatActivity activity, int[] prsnt, String[] wb2, String[] web, String[] wb1) {
		super(activity, R.layout.notify_item, web);
		mode = 0;
		data = notiFragment;
		this.activity = activity;
		this.prsnt = prsnt;
		this.titles = web;
		this.times = wb2;
		this.subtitles = wb1;
	}

}
