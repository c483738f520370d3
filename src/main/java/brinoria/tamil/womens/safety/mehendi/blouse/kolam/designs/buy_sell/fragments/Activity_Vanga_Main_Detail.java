/*
 * Shows the full detail page of one listing, whose fields all arrive as strings in the launching
 * Intent's extras. onCreate fills an image pager and its dot indicator from a comma-separated
 * image list. It then adds one heading/value row per field to a vertical container, and the "type"
 * extra decides which rows appear, their headings and how the price is formatted: "wanted",
 * "virkka", or any other value. Phone numbers are shown as tappable spans. onBackPressed moves a
 * stored "five_in_one" counter one step through 0, 1, 2 before the normal back handling runs.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.callbacks.ClickActionListener;
import app.callbacks.ImagePagerAdapter;

import app.feedback.PhoneLinkSpan;

import app.ui.PrefsHelper;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.CirclePageIndicator;

/**
 * The whole page is built once in onCreate from Intent extras, and the only state kept in fields
 * is the preference helper and the listing type.
 */
public class Activity_Vanga_Main_Detail extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Helper used by onBackPressed to read and write the "five_in_one" int preference in the
     * application context.
     */
    public final PrefsHelper preferences = new PrefsHelper();

    /**
     * Copied from the "type" extra in onCreate and used there as the branch key for the detail
     * rows.
     */
    public String type;
    @Override
    public final void onBackPressed() {
        // Cycles the "five_in_one" counter through 0, 1, 2
        Context applicationContext = getApplicationContext();
        PrefsHelper preferences = this.preferences;
        // Wraps the counter: a stored 2 becomes 0, and any other value is incremented, so 0
        // becomes 1 and 1 becomes 2.
        if(preferences.getIntPref(applicationContext, "five_in_one")==2){
            preferences.putIntPref(getApplicationContext(), "five_in_one" , 0);
        }else{
            // Reads the preference a second time and writes back that value plus one.
            preferences.putIntPref(getApplicationContext(), "five_in_one" , preferences.getIntPref(getApplicationContext(), "five_in_one")+1);
        }
        // The counter is written before the superclass handles back, so the new value is saved
        // even though this call normally finishes the activity.
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views looked up below are taken from this layout, and linear_view is the container
        // that the rows are added to.
        setContentView(R.layout.virkka_new_display_layout);

        String pagefor;

        // The launching Intent must carry these extras: imageurl, mobileno, details and type are
        // dereferenced unconditionally below, so a missing key fails in onCreate.
        Bundle extras = getIntent().getExtras();
        String product = extras.getString("product");
        String name = extras.getString("username");
        String placename = extras.getString("placename");
        String talukname = extras.getString("talukname");
        String districtname = extras.getString("districtname");

        String mobileno = extras.getString("mobileno");
        String quantity = extras.getString("quantity");
        String details = extras.getString("details");
        String discount = extras.getString("discount");
        String imageurl = extras.getString("imageurl");
        String Rate = extras.getString("rate");
        // Kept in the field as well as in the local pagefor, which drives the three-way branch
        // below.
        type = extras.getString("type");
        pagefor = type;
        ImageView backdrops = (ImageView) findViewById(R.id.backdrop);
        LinearLayout adslayout= (LinearLayout) findViewById(R.id.ads_lay);
        ImageView share = (ImageView) findViewById(R.id.share);
        share.setImageResource(R.drawable.close);
        share.setVisibility(View.GONE);
        TextView sticky = (TextView) findViewById(R.id.sticky);
        TextView title_view_page = (TextView) findViewById(R.id.title_view_page);
        RelativeLayout stickylay = (RelativeLayout) findViewById(R.id.sticky_parent);

        // The image extra is a comma-separated list, for example "a.jpg,b.jpg" gives two pager
        // pages; with no comma the array has one element.
        final String arr[] = imageurl.split(",");

        final ViewPager viewpager = (ViewPager) findViewById(R.id.list_imageview);
        // The pager adapter gets the full array; the meaning of the trailing 1 is defined by
        // ImagePagerAdapter.
        viewpager.setAdapter(new ImagePagerAdapter(Activity_Vanga_Main_Detail.this, arr, 1));
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(viewpager);

        // Sizes are given in dp and converted to pixels; at density 2.0 the dot radius is 10 px
        // and the stroke 2 px.
        final float density = getResources().getDisplayMetrics().density;
        indicator.setRadius(5 * density);
        indicator.setStrokeWidth(1 * density);
        indicator.setBackgroundColor(getResources().getColor(R.color.transparent1));
        indicator.setPageColor(getResources().getColor(R.color.transparent1));
        indicator.setFillColor(getResources().getColor(R.color.toolbar_color));
        indicator.setStrokeColor(getResources().getColor(R.color.white));
        // The product title fills both the sticky header and the page title, whichever branch
        // runs.
        sticky.setText(product);
        title_view_page.setText(product);

        // Several numbers are stored comma-separated: "123,456" gives ["123","456"], and an empty
        // string gives a one-element array holding "".
        final String[] mobilenumber = mobileno.split(",");

        // The comparison is on pagefor, so a missing "type" extra throws here. "wanted" listings
        // show a trimmed name, a two-part address, an optional single phone, a price with an extra
        // suffix, the quantity and optional details.
        if (pagefor.equals("wanted")) {

            LinearLayout linear_view = (LinearLayout) findViewById(R.id.linear_view);
            LayoutInflater inflater2 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // Each row is a fresh inflation of the same two-TextView layout with no parent, filled
            // and then appended; the order of the addView calls is the on-screen order of the
            // rows.
            View view2 = inflater2.inflate(R.layout.vanga_view_detail_relative, null);
            TextView text_head = (TextView) view2.findViewById(R.id.text_head);
            TextView text_head_detail = (TextView) view2.findViewById(R.id.text_head_detail);

            text_head.setText("பெயர்");
            // Keeps only the text before the first "</font>" marker: "Ann</font>x" shows "Ann",
            // and a name without the marker shows in full.
            text_head_detail.setText("" + name.split("</font>")[0]);
            linear_view.addView(view2);


            LayoutInflater inflater6 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view6 = inflater6.inflate(R.layout.vanga_view_detail_relative, null);
            TextView text_head6 = (TextView) view6.findViewById(R.id.text_head);
            TextView text_head_detail6 = (TextView) view6.findViewById(R.id.text_head_detail);

            text_head6.setText("முகவரி");
            // This branch leaves out placename and shows only taluk and district on two lines,
            // each ending in punctuation.
            text_head_detail6.setText(talukname + "," + "\n" + districtname + ".");
            linear_view.addView(view6);


            LayoutInflater inflater3 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view3 = inflater3.inflate(R.layout.vanga_view_detail_relative, null);
            TextView text_head3 = (TextView) view3.findViewById(R.id.text_head);
            TextView text_head_detail3 = (TextView) view3.findViewById(R.id.text_head_detail);
            // Only this branch skips the phone row when the number extra is empty; the other
            // branches always add it.
            if(!mobileno.equals("")) {
                SpannableStringBuilder ssBuilder = new SpannableStringBuilder("0" + mobilenumber[0]);
                // The displayed number is prefixed with "0" and the span covers the whole text; 33
                // is the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Only the first number is shown
                // here, although the span receives the whole array.
                ssBuilder.setSpan(new PhoneLinkSpan(this, mobilenumber, 0), 0, ssBuilder.length(), 33);
                text_head_detail3.setText(ssBuilder);
                text_head3.setText("தொலைப்பேசி எண்");
                // LinkMovementMethod makes the TextView pass taps on its text to the spans it
                // carries; without it the span would not react to touches.
                text_head_detail3.setMovementMethod(LinkMovementMethod.getInstance());
                linear_view.addView(view3);
            }

            // Rate is expected as "X/Y" and is shown as "Y X" followed by a suffix; for example
            // "50/kg" gives "kg 50 …". A value with no '/' leaves fnl with one element, and fnl[1]
            // throws ArrayIndexOutOfBoundsException.
            String[] fnl = Rate.split("/");
            String postring = fnl[1] + " " + fnl[0] + " ரூபாய் அளவில்";


            LayoutInflater inflaterposting = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View viewposting = inflaterposting.inflate(R.layout.vanga_view_detail_relative, null);
            TextView textheadposting = (TextView) viewposting.findViewById(R.id.text_head);
            TextView textpostingdetail = (TextView) viewposting.findViewById(R.id.text_head_detail);
            textheadposting.setText("எதிர்பார்க்கும் விலை");
            textpostingdetail.setText(postring);
            linear_view.addView(viewposting);


            LayoutInflater inflater7 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view7 = inflater7.inflate(R.layout.vanga_view_detail_relative, null);
            TextView text_head7 = (TextView) view7.findViewById(R.id.text_head);
            TextView text_head_detail7 = (TextView) view7.findViewById(R.id.text_head_detail);

            text_head7.setText("எதிர்பார்க்கும் அளவு");
            text_head_detail7.setText(quantity);
            linear_view.addView(view7);

            // Blank or whitespace-only details add no row; trim() requires the extra to be
            // present.
            if (!details.trim().equals("")) {
                LayoutInflater inflater8 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View view8 = inflater8.inflate(R.layout.vanga_view_detail_relative, null);
                TextView text_head8 = (TextView) view8.findViewById(R.id.text_head);
                TextView text_head_detail8 = (TextView) view8.findViewById(R.id.text_head_detail);

                text_head8.setText("எதிர்பார்க்கும் தரம்");
                text_head_detail8.setText(details);
                linear_view.addView(view8);
            }


        } else if (pagefor.equals("virkka")) {

            // The "virkka" branch shows the full name, a three-part address, one or two phone
            // numbers, the rate exactly as received, the quantity, and optional details and
            // discount rows.
            LinearLayout linear_view = (LinearLayout) findViewById(R.id.linear_view);
            LayoutInflater inflater2 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view2 = inflater2.inflate(R.layout.vanga_view_detail_relative, null);
            TextView text_head = (TextView) view2.findViewById(R.id.text_head);
            TextView text_head_detail = (TextView) view2.findViewById(R.id.text_head_detail);

            text_head.setText("பெயர்");
            // Unlike the "wanted" branch, the name is not cut at "</font>".
            text_head_detail.setText("" + name);
            linear_view.addView(view2);


            LayoutInflater inflater6 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view6 = inflater6.inflate(R.layout.vanga_view_detail_relative, null);
            TextView text_head6 = (TextView) view6.findViewById(R.id.text_head);
            TextView text_head_detail6 = (TextView) view6.findViewById(R.id.text_head_detail);

            text_head6.setText("முகவரி");
            text_head_detail6.setText(placename + "," + "\n" + talukname + "," + "\n" + districtname + ".");
            linear_view.addView(view6);

            LayoutInflater inflaterphone = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View viewphone = inflaterphone.inflate(R.layout.vanga_view_detail_relative, null);
            TextView texthphone = (TextView) viewphone.findViewById(R.id.text_head);
            TextView text_phone = (TextView) viewphone.findViewById(R.id.text_head_detail);

            // There is no empty check here: an empty mobileno extra still adds a row showing just
            // "0".
            SpannableStringBuilder ssBuilder = new SpannableStringBuilder("0" + mobilenumber[0]);

            // Each branch passes its own integer to PhoneLinkSpan: 0 in "wanted", 1 and 2 here, 3
            // and 4 in the fallback, with the second value used for the second number.
            ssBuilder.setSpan(new PhoneLinkSpan(this, mobilenumber, 1), 0, ssBuilder.length(), 33);
            // A second number fills a second TextView inside the same phone row and makes it
            // visible; for "123,456" the row shows "0123" and "0456".
            if (mobilenumber.length > 1) {
                SpannableStringBuilder ssBuilder1 = new SpannableStringBuilder("0" + mobilenumber[1]);
                ssBuilder1.setSpan(new PhoneLinkSpan(this, mobilenumber, 2), 0, ssBuilder1.length(), 33);
                TextView text_phone1 = (TextView) viewphone.findViewById(R.id.text_head_detail1);
                text_phone1.setVisibility(View.VISIBLE);
                text_phone1.setText(ssBuilder1);
                text_phone1.setMovementMethod(LinkMovementMethod.getInstance());
            }
            text_phone.setText(ssBuilder);
            texthphone.setText("தொலைப்பேசி எண்");
            text_phone.setMovementMethod(LinkMovementMethod.getInstance());
            linear_view.addView(viewphone);


            LayoutInflater inflater9 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view9 = inflater9.inflate(R.layout.vanga_view_detail_relative, null);
            TextView text_head9 = (TextView) view9.findViewById(R.id.text_head);
            TextView text_head_detail9 = (TextView) view9.findViewById(R.id.text_head_detail);

            text_head9.setText("விலை");
            // Here the rate is shown unchanged, without the "/" split used by the other two
            // branches.
            text_head_detail9.setText(Rate);
            linear_view.addView(view9);


            LayoutInflater inflater10 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view10 = inflater10.inflate(R.layout.vanga_view_detail_relative, null);
            TextView text_head10 = (TextView) view10.findViewById(R.id.text_head);
            TextView text_head_detail10 = (TextView) view10.findViewById(R.id.text_head_detail);

            text_head10.setText("இருப்பு அளவு");
            text_head_detail10.setText(quantity);
            linear_view.addView(view10);
            if (!details.trim().equals("")) {
                LayoutInflater inflater11 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View view11 = inflater11.inflate(R.layout.vanga_view_detail_relative, null);
                TextView text_head11 = (TextView) view11.findViewById(R.id.text_head);
                TextView text_head_detail11 = (TextView) view11.findViewById(R.id.text_head_detail);

                text_head11.setText("சிறப்பம்சங்கள்");
                text_head_detail11.setText(details);
                linear_view.addView(view11);
            }
            // Discount is read only by the "virkka" and fallback branches, and an empty or
            // whitespace-only value adds no row.
            if (!discount.trim().equals("")) {
                LayoutInflater inflater12 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View view12 = inflater12.inflate(R.layout.vanga_view_detail_relative, null);
                TextView text_head12 = (TextView) view12.findViewById(R.id.text_head);
                TextView text_head_detail12 = (TextView) view12.findViewById(R.id.text_head_detail);

                text_head12.setText("தள்ளுபடி");
                text_head_detail12.setText(discount);
                linear_view.addView(view12);

            }

        } else {

            // Every type other than "wanted" and "virkka" lands here. The seller-labelled row set
            // is built like the "virkka" branch, but the price is split and reformatted.
            LinearLayout linear_view = (LinearLayout) findViewById(R.id.linear_view);

            LayoutInflater inflater2 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view2 = inflater2.inflate(R.layout.vanga_view_detail_relative, null);
            TextView text_head = (TextView) view2.findViewById(R.id.text_head);
            TextView text_head_detail = (TextView) view2.findViewById(R.id.text_head_detail);


            // The headings in this branch differ from the "virkka" ones for the name and address
            // rows; the values come from the same extras.
            text_head.setText("விற்பவர் பெயர்");
            text_head_detail.setText("" + name);
            linear_view.addView(view2);


            LayoutInflater inflater6 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view6 = inflater6.inflate(R.layout.vanga_view_detail_relative, null);
            TextView text_head6 = (TextView) view6.findViewById(R.id.text_head);
            TextView text_head_detail6 = (TextView) view6.findViewById(R.id.text_head_detail);

            text_head6.setText("விற்பவர் முகவரி");
            text_head_detail6.setText(placename + "," + "\n" + talukname + "," + "\n" + districtname + ".");
            linear_view.addView(view6);


            LayoutInflater inflaterphone = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View viewphone = inflaterphone.inflate(R.layout.vanga_view_detail_relative, null);
            TextView texthphone = (TextView) viewphone.findViewById(R.id.text_head);
            TextView text_phone = (TextView) viewphone.findViewById(R.id.text_head_detail);

            SpannableStringBuilder ssBuilder = new SpannableStringBuilder("0" + mobilenumber[0]);

            // Same phone row as in "virkka", but the spans receive 3 and 4, so PhoneLinkSpan can
            // tell which branch and which number was tapped.
            ssBuilder.setSpan(new PhoneLinkSpan(this, mobilenumber, 3), 0, ssBuilder.length(), 33);
            if (mobilenumber.length > 1) {
                SpannableStringBuilder ssBuilder1 = new SpannableStringBuilder("0" + mobilenumber[1]);
                ssBuilder1.setSpan(new PhoneLinkSpan(this, mobilenumber, 4), 0, ssBuilder1.length(), 33);
                TextView text_phone1 = (TextView) viewphone.findViewById(R.id.text_head_detail1);
                text_phone1.setVisibility(View.VISIBLE);
                text_phone1.setText(ssBuilder1);
                text_phone1.setMovementMethod(LinkMovementMethod.getInstance());
            }
            text_phone.setText(ssBuilder);
            texthphone.setText("தொலைப்பேசி எண்");
            text_phone.setMovementMethod(LinkMovementMethod.getInstance());
            linear_view.addView(viewphone);

            // Same "X/Y" split as in the "wanted" branch, shown as "Y X" with a shorter suffix,
            // and the same requirement that Rate contain a '/'.
            String[] fnl = Rate.split("/");

            String postring = fnl[1] + " " + fnl[0] + " ரூபாய்";


            LayoutInflater inflaterposting = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View viewposting = inflaterposting.inflate(R.layout.vanga_view_detail_relative, null);
            TextView textheadposting = (TextView) viewposting.findViewById(R.id.text_head);
            TextView textpostingdetail = (TextView) viewposting.findViewById(R.id.text_head_detail);


            textheadposting.setText("விலை");

            textpostingdetail.setText(postring);
            linear_view.addView(viewposting);


            LayoutInflater inflater10 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view10 = inflater10.inflate(R.layout.vanga_view_detail_relative, null);
            TextView text_head10 = (TextView) view10.findViewById(R.id.text_head);
            TextView text_head_detail10 = (TextView) view10.findViewById(R.id.text_head_detail);


            text_head10.setText("இருப்பு அளவு");
            text_head_detail10.setText(quantity);
            linear_view.addView(view10);
            if (!details.trim().equals("")) {
                LayoutInflater inflater11 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View view11 = inflater11.inflate(R.layout.vanga_view_detail_relative, null);
                TextView text_head11 = (TextView) view11.findViewById(R.id.text_head);
                TextView text_head_detail11 = (TextView) view11.findViewById(R.id.text_head_detail);


                text_head11.setText("சிறப்பம்சங்கள்");
                text_head_detail11.setText(details);
                linear_view.addView(view11);
            }
            if (!discount.trim().equals("")) {
                LayoutInflater inflater12 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View view12 = inflater12.inflate(R.layout.vanga_view_detail_relative, null);
                TextView text_head12 = (TextView) view12.findViewById(R.id.text_head);
                TextView text_head_detail12 = (TextView) view12.findViewById(R.id.text_head_detail);


                text_head12.setText("தள்ளுபடி");
                text_head_detail12.setText(discount);
                linear_view.addView(view12);
            }


        }
        // The click handler for the backdrop image is attached last, after all the rows are built;
        // the meaning of the 3 is set inside ClickActionListener.
        backdrops.setOnClickListener(new ClickActionListener(this,3));
        }

}
