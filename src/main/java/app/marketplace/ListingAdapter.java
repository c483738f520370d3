/*
 * Turns parallel lists of listing data into ListView rows, using one of two layouts chosen by
 * which fragment built the adapter. Each list is read by row position, so every list a mode reads
 * must be at least as long as the count that getCount returns. Mode 0 also reads the districts
 * list directly from its TraderListFragment. Both modes attach click listeners that receive the
 * adapter and the row position.
 */
package app.marketplace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import brinoria.book.store.library.activity.MultiClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public final class ListingAdapter extends BaseAdapter {
    public static final int defaultMode = 0;
    // 0: all listings of the trader list, 1: the user's own listings with a delete button
    public final int mode;

    public final Context context;
    public final Fragment fragment;
    /**
     * Parallel lists: index i in each one belongs to the same listing.
     */
    public ArrayList names, products, prices, phones, dates, userDates;

   /**
    * Trader-list constructor, mode 0. The lists passed in are kept by reference, so changes the
    * fragment makes to them show up on the next getView.
    */
   public ListingAdapter(TraderListFragment fragment, FragmentActivity activity, ArrayList names, ArrayList products, ArrayList prices, ArrayList phoneList, ArrayList dateList, ArrayList userDateList) {
        mode = 0;
        this.names = new ArrayList();
        this.products = new ArrayList();
        this.prices = new ArrayList();
        this.phones = new ArrayList();
        this.dates = new ArrayList();
        this.userDates = new ArrayList();

        this.fragment = fragment;
        this.context = activity;
        this.names = names;
        this.userDates = products;
        this.products = products;
        this.prices = prices;
        this.phones = phoneList;
        this.dates = dateList;
        this.userDates = userDateList;
    }

   /**
    * Own-listings constructor, mode 1, for ViyapariTabFragment; like the other constructor, it
    * keeps the caller's lists by reference.
    */
   public ListingAdapter(ViyapariTabFragment fragment, FragmentActivity activity, ArrayList names, ArrayList products, ArrayList prices, ArrayList phoneList, ArrayList dateList, ArrayList userDateList) {
        mode = 1;
        this.names = new ArrayList();
        this.products = new ArrayList();
        this.prices = new ArrayList();
        this.phones = new ArrayList();
        this.dates = new ArrayList();
        this.userDates = new ArrayList();

        this.fragment = fragment;
        this.context = activity;
        this.names = names;
        this.products = products;
        this.prices = prices;
        this.phones = phoneList;
        this.dates = dateList;
        this.userDates = userDateList;
    }

    @Override
    public int getCount() {
        // Mode 0 counts names and mode 1 counts products; the other lists read in that mode must
        // be at least this long.
        switch (mode) {
            default:
                return names.size();
            case 1:
                return products.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, final View convertView, ViewGroup viewGroup) {
        final ArrayList datesList = dates;
        final ArrayList phoneList = phones;
        final ArrayList priceList = prices;
        final ArrayList productList = products;
        final Context ctx = context;
        // Here default serves mode 1, the row with a delete view, and case 0 serves mode 0.
        switch (mode) {
            default:
                LayoutInflater loginflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View loginView = loginflater.inflate(R.layout.user_list_viyapari, null);
                TextView delete = (TextView) loginView.findViewById(R.id.delete);
                TextView name = (TextView) loginView.findViewById(R.id.name);
                TextView product = (TextView) loginView.findViewById(R.id.prd);
                TextView price = (TextView) loginView.findViewById(R.id.p_price);
                TextView phone = (TextView) loginView.findViewById(R.id.ph_no);
                TextView publish_date = (TextView) loginView.findViewById(R.id.date);
                LinearLayout job_lay = (LinearLayout) loginView.findViewById(R.id.joblay);

                // Each text view takes the element at position from one of the parallel lists; the
                // casts need CharSequence elements, or they throw ClassCastException.
                product.setText((CharSequence) priceList.get(position));
                price.setText((CharSequence) phoneList.get(position));
                phone.setText((CharSequence) datesList.get(position));
                name.setText((CharSequence) productList.get(position));

                // userDates entries are split on '-' and their parts reversed, so YYYY-MM-DD shows
                // as DD-MM-YYYY. An entry with fewer than three parts makes event[2] throw.
                String eventDate = (String) userDates.get(position);
                String[] event = eventDate.split("-");
                publish_date.setText(event[2] + "-" + event[1] + "-" + event[0]);

                // Both listeners get this adapter and the row position; code 0 is for the delete
                // view and code 1 for the whole row.
                delete.setOnClickListener(new ItemClickListener(ListingAdapter.this, position, 0));
                job_lay.setOnClickListener(new ItemClickListener(ListingAdapter.this, position, 1));
                return loginView;
            case 0:
                LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.newslist_viyapari, null);

                TextView name1 = (TextView) view.findViewById(R.id.name);
                TextView product1 = (TextView) view.findViewById(R.id.prd);
                TextView price1 = (TextView) view.findViewById(R.id.p_price);
                TextView phone1 = (TextView) view.findViewById(R.id.ph_no);
                TextView publish_date1 = (TextView) view.findViewById(R.id.date);
                TextView district = (TextView) view.findViewById(R.id.district_txt);
                LinearLayout job_lay1 = (LinearLayout) view.findViewById(R.id.joblay);
                // The ad container is looked up from the library's resources and hidden on every
                // row.
                LinearLayout ads_lay = (LinearLayout) view.findViewById(brinoria.book.store.library.R.id.ads_lay);
                ads_lay.setVisibility(View.GONE);


                name1.setText((CharSequence) names.get(position));
                product1.setText((CharSequence) productList.get(position));
                price1.setText((CharSequence) priceList.get(position));
                phone1.setText((CharSequence) phoneList.get(position));

                // The cast holds because only the TraderListFragment constructor sets mode 0;
                // districts needs an entry at every position that names counts.
                district.setText((CharSequence) ((TraderListFragment) fragment).districts.get(position));
                // dates come as year-month-day and are shown as day-month-year
                String eventDate1 = (String) datesList.get(position);
                // An entry with fewer than three dash-separated parts makes event1[2] throw
                // ArrayIndexOutOfBoundsException.
                String[] event1 = eventDate1.split("-");
                publish_date1.setText(event1[2] + "-" + event1[1] + "-" + event1[0]);


                // Row clicks go to MultiClickListener with the position and code 23.
                job_lay1.setOnClickListener(new MultiClickListener(position, 23, ListingAdapter.this));
                return view;
        }
    }
}
