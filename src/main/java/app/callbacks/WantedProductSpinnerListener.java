/*
 * One selection listener class serves five spinners on the Add_wanted_product screen, and mode
 * picks the branch. Each branch keeps a ready flag on the screen: the first callback only sets
 * that flag to 1 and does nothing else, and later callbacks act. Mode 1 fills the product spinner
 * from sale_buy_product_table. Mode 2 starts a DownloadThread behind a progress dialog. Mode 3
 * fills the taluk spinner from taluk_list_table, and mode 0 and the default branch only record
 * positions. Modes 1 and 3 reset the ready flag of the spinner they refill, so that spinner's next
 * callback is ignored.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.payment3.DownloadThread;
import app.ui.PostExecuteTask;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_wanted_product;

public final class WantedProductSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {

    /**
     * Values 0 to 3 pick their own branch, and any other value falls to the default branch.
     */
    public final int mode;
    public final Add_wanted_product screen;

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {

		switch (mode) {
			case 0:
				Add_wanted_product fetcherTarget = this.screen;
				if (fetcherTarget.unitSpinnerReady != 1) {
					fetcherTarget.unitSpinnerReady = 1;
					break;
				}

				fetcherTarget.unitInput.requestFocus();
				fetcherTarget.unitInput.setError(null);
				fetcherTarget.porulPosition = position;
				// Position 0 is the prompt entry, so the per-rate label is cleared instead of
				// built.
				if (position == 0) {
					fetcherTarget.perRateText.setText("");
					break;
				}

				TextView textView = fetcherTarget.perRateText;
				StringBuilder label = new StringBuilder();
				label.append(" / 1 ");
				// If selectedItems.get(3) is "kg", the label reads " / 1 kg".
				label.append((String) fetcherTarget.selectedItems.get(position));
				textView.setText(label.toString());
				fetcherTarget.perRateText.setVisibility(View.VISIBLE);
				break;
			case 1:
				Add_wanted_product fetcherTarget2 = this.screen;
				// These resets come before the ready check, so even the ignored first callback
				// hides the add-product row and clears its field.
				fetcherTarget2.porulAddLayout.setVisibility(View.GONE);
				fetcherTarget2.porulAddField.setText("");
				fetcherTarget2.addPorulImage.setImageResource(R.drawable.pluswhite);
				fetcherTarget2.categoryInput.requestFocus();
				fetcherTarget2.categoryInput.setFocusable(true);

				if (fetcherTarget2.categorySpinnerReady != 1) {
					fetcherTarget2.categorySpinnerReady = 1;
					break;
				}
				fetcherTarget2.districtPosition = position;
				fetcherTarget2.talukPosition = 0;
				fetcherTarget2.productNames.clear();
				fetcherTarget2.productIds.clear();
				// Resetting productSpinnerReady re-arms the guard of mode 2, so the automatic
				// selection from the new product adapter is ignored.
				fetcherTarget2.productSpinnerReady = 0;
				if (fetcherTarget2.districtPosition != 0) {
					fetcherTarget2.categoryInput.setError(null);
					fetcherTarget2.categoryInput.clearFocus();
					// The cid bound here is unitItems at the chosen category position. Position 0
					// never reaches this query because of the check above.
					Cursor cursor = fetcherTarget2.database.rawQuery("select * from sale_buy_product_table where cid=?",
							new String[]{"" + fetcherTarget2.unitItems.get(fetcherTarget2.districtPosition)});
					// productNames and productIds stay parallel. Index 0 is the prompt with id 0, and
					// index i holds a product name and its id.
					fetcherTarget2.productNames.add("பொருளை தேர்வு செய்க");
					fetcherTarget2.productIds.add(0);
					for (int i = 0; i < cursor.getCount(); ++i) {
						cursor.moveToPosition(i);
						fetcherTarget2.productNames.add(cursor.getString(cursor.getColumnIndexOrThrow("product")));
						fetcherTarget2.productIds.add(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
					}
					cursor.close();
					// The adapter is built over the productNames list, so later changes to that
					// list affect what the spinner shows.
					ArrayAdapter arrayAdapter = new ArrayAdapter(fetcherTarget2.getApplicationContext(), R.layout.spinner, fetcherTarget2.productNames);
					fetcherTarget2.porulSpinner.setAdapter(arrayAdapter);
					fetcherTarget2.subcategoryInput.setText(" ");
					fetcherTarget2.subcategoryInput.setEnabled(true);
					// Task code 23 is posted to the current looper after 300 ms, so it runs after
					// the new adapter has been set.
					new Handler(Looper.myLooper()).postDelayed(new PostExecuteTask(this, 23), 300L);
					break;
				}
				// For position 0 the lists were just cleared, so the product spinner gets an empty
				// adapter and is hidden.
				ArrayAdapter arrayAdapter2 = new ArrayAdapter(fetcherTarget2.getApplicationContext(), R.layout.spinner, fetcherTarget2.productNames);
				fetcherTarget2.porulSpinner.setAdapter(arrayAdapter2);
				fetcherTarget2.subcategoryInput.setText("");
				fetcherTarget2.subcategoryInput.setEnabled(false);
				fetcherTarget2.porulSpinner.setVisibility(View.GONE);

				break;
			case 2:
				Add_wanted_product fetcherTarget4 = this.screen;
				// Focus moves before the guard, so this also happens on the ignored first
				// callback.
				fetcherTarget4.subcategoryInput.requestFocus();
				if (fetcherTarget4.productSpinnerReady != 1) {
					fetcherTarget4.productSpinnerReady = 1;
					break;
				}

				fetcherTarget4.subcategoryInput.setError(null);
				fetcherTarget4.talukPosition = position;

				// Because it is not cancelable, the back button cannot dismiss the dialog while
				// the download runs.
				fetcherTarget4.progressDialog = new ProgressDialog(fetcherTarget4);
				fetcherTarget4.progressDialog.setMessage("காத்திருக்கவும்");
				fetcherTarget4.progressDialog.setCancelable(false);
				fetcherTarget4.progressDialog.show();

				// cid comes from unitItems at the category position, and subCategory from
				// productIds at the product position. WantedProductHandler mode 1 receives the
				// thread's reply on this looper.
				String cid = "" + fetcherTarget4.unitItems.get(fetcherTarget4.districtPosition);
				// For example, talukPosition 2 takes productIds.get(2), the id of the second
				// cursor row. Picking the prompt entry sends "0".
				String subCategory = "" + fetcherTarget4.productIds.get(fetcherTarget4.talukPosition);
				WantedProductHandler progressHandler = new WantedProductHandler(fetcherTarget4, Looper.myLooper(), 1);
				new DownloadThread(fetcherTarget4, cid, subCategory, progressHandler).start();

				break;
			case 3:
				Add_wanted_product fetcherTarget6 = this.screen;
				if (fetcherTarget6.districtSpinnerReady != 1) {
					fetcherTarget6.districtSpinnerReady = 1;
					break;
				}

				// subcategoryPosition stores the district choice, and categoryPosition is reset to
				// 0 because the old taluk choice no longer applies.
				fetcherTarget6.subcategoryPosition = position;
				fetcherTarget6.categoryPosition = 0;
				fetcherTarget6.districtItems.clear();
				fetcherTarget6.talukItems.clear();
				// Resetting talukSpinnerReady re-arms the guard of the last branch for the new taluk
				// adapter.
				fetcherTarget6.talukSpinnerReady = 0;
				if (fetcherTarget6.subcategoryPosition != 0) {
					fetcherTarget6.districtInput.setError(null);
					fetcherTarget6.districtInput.clearFocus();
					// The district_id matched here is subcategoryItems at the chosen position.
					String query = "select * from taluk_list_table where district_id='" + fetcherTarget6.subcategoryItems.get(position) + "' ";
					Cursor tc = fetcherTarget6.helper.queryCursor(query);
					// When a district has no taluk rows, even the prompt is left out, so the taluk
					// spinner gets an empty list while talukInput stays enabled.
					if (tc.getCount() > 0) {
						fetcherTarget6.districtItems.add("வட்டத்தை தேர்வு செய்க...");
						fetcherTarget6.talukItems.add(0);
						for (int j = 0; j < tc.getCount(); ++j) {
							tc.moveToPosition(j);
							fetcherTarget6.districtItems.add(tc.getString(tc.getColumnIndexOrThrow("taluk_name")));
							fetcherTarget6.talukItems.add(tc.getInt(tc.getColumnIndexOrThrow("id")));
						}
					}
					tc.close();
					ArrayAdapter tads = new ArrayAdapter(fetcherTarget6, R.layout.spinner, fetcherTarget6.districtItems);
					fetcherTarget6.talukSpinner.setAdapter(tads);
					fetcherTarget6.talukInput.setText(" ");
					fetcherTarget6.talukInput.setEnabled(true);
					// Task code 24 runs after 300 ms, once the taluk adapter is in place.
					new Handler(Looper.myLooper()).postDelayed(new PostExecuteTask(this, 24), 300L);
					break;
				}
				// At district position 0 both lists are empty, so the taluk spinner is cleared,
				// hidden, and its input disabled.
				ArrayAdapter tad2 = new ArrayAdapter(fetcherTarget6, R.layout.spinner, fetcherTarget6.districtItems);
				fetcherTarget6.talukSpinner.setAdapter(tad2);
				fetcherTarget6.talukInput.setText("");
				fetcherTarget6.talukInput.setEnabled(false);
				fetcherTarget6.talukSpinner.setVisibility(View.GONE);

				break;
			default:
				Add_wanted_product fetcherTarget5 = this.screen;
				fetcherTarget5.talukInput.requestFocus();
				fetcherTarget5.talukInput.setError(null);
				// Focus and the error reset run on every call, including the ignored first one.
				if (fetcherTarget5.talukSpinnerReady != 1) {
					fetcherTarget5.talukSpinnerReady = 1;
					break;
				}

				// categoryPosition stores the taluk position chosen in this spinner.
				fetcherTarget5.categoryPosition = position;
		}
    }

	@Override
    public final void onNothingSelected(AdapterView parent) {
    }

    public WantedProductSpinnerListener(Add_wanted_product screen, int mode) {
        this.mode = mode;
		this.screen = screen;
    }
}
