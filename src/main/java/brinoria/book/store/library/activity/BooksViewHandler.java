/*
 * Fills the single-book detail screen from a server reply. The reply text comes through slot 0 of
 * a shared array and is handled on the UI thread. A JSON array whose element 0 holds the book
 * fields and element 1 holds the cart count fills the title, image slider, sample link, discount
 * badge, prices, optional detail rows, description and cart button. The screen then reveals the
 * action bar and the list. Null, a failure marker, an empty array or a JSON error shows the
 * server-not-found state, and the loading animation is stopped in every case.
 */
package brinoria.book.store.library.activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import brinoria.book.store.library.custom_views.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import brinoria.diya_library.autoimageslider.SliderAnimations;
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportStrings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
class BooksViewHandler extends Handler {
   /**
    * Detail screen whose views, setters and preferences this handler fills in.
    */
   final BrinoriaBookStore_Books_View booksView;
   /**
    * One-slot array shared with the sender. Slot 0 must hold the reply text, or null, when the
    * message is handled.
    */
   final String[] result;

    BooksViewHandler(BrinoriaBookStore_Books_View booksView, Looper loop, String[] result) {
        super(loop);
        this.booksView = booksView;
           this.result = result;
    }

    @Override
    public void handleMessage(Message message) {

        // View changes go through runOnUiThread, which runs at once on the main thread and posts
        // otherwise.
        booksView.runOnUiThread(new Runnable() {
@Override
public void run() {

                // Null means no reply at all and goes straight to the server-not-found state.
                if (result[0] != null) {
                    // A response containing the failure marker or consisting of an empty array
                    // shows the not-found state instead of the details.
                    if (result[0].contains(BrinoriaBookStore_SupportStrings.serverFailed) || result[0].trim().equals("[]")) {
                        booksView.serverNotFound(true);
                    } else {
                        try {

                            JSONArray items = new JSONArray(result[0]);

                            // Only element 0 holds book fields. A missing key at any getString
                            // below throws JSONException and ends in the catch that shows
                            // server-not-found.
                            JSONObject jsonObject3 = items.getJSONObject(0);
                            booksView.title_txt.setText("" + jsonObject3.getString("title"));

                            // The book id, cart state and wish flag are handed to the screen for
                            // its own cart and wishlist actions.
                            booksView.setBook_id(jsonObject3.getString("bookid"));
                            booksView.setIn_cart(jsonObject3.getString("in_cart"));
                            booksView.showWish(jsonObject3.getString("wishlist"));

                             // thumbnail_image is a comma-separated list, so "a.jpg,b.jpg" gives
                             // two slides. An empty value still gives one empty entry.
                             String[] time = (jsonObject3.getString("thumbnail_image")).split("\\,");


                            // The adapter is an inner class of the screen, so it is created
                            // through the booksView instance.
                            booksView.image_slider.setSliderAdapter(booksView.new BrinoriaBookStore_Auto_SlidingImage_Adapter(booksView, time));


                            // Several images cycle on their own every 3 seconds with a slide
                            // indicator. A single image does not cycle and does not wrap around.
                            if (time.length > 1) {
                                booksView.image_slider.setIndicatorAnimation(IndicatorAnimationType.SLIDE);
                                booksView.image_slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                                booksView.image_slider.setAutoCycleDirection(0);
                                booksView.image_slider.setScrollTimeInSec(3);
                                booksView.image_slider.setAutoCycle(true);
                                booksView.image_slider.startAutoCycle();
                            } else {
                                booksView.image_slider.setAutoCycle(false);
                                booksView.image_slider.setInfiniteAdapterEnabled(false);
                            }

                            // split drops trailing empty pieces, so "," gives a length of 0 and
                            // hides the sample link, while "" gives one empty entry.
                            booksView.sameple_images = jsonObject3.getString("sample_images").split("\\,");

                            if (booksView.sameple_images.length > 0) {

                               // A single entry counts only if it is not blank. Two or more
                               // entries always show the sample link.
                               if (booksView. sameple_images.length==1){
                                   if (booksView.sameple_images[0].trim().length()>0){
                                       booksView. view_sample_lay.setVisibility(View.VISIBLE);
                                   }
                               }else{
                                   booksView.  view_sample_lay.setVisibility(View.VISIBLE);
                               }

                                Log.i("dragon_test", "sameple_images size : " + ( booksView.sameple_images).length);
                                // Index 0 is in range here because the length was checked above.
                                Log.i("dragon_test", "sameple_images size : " + ( booksView.sameple_images)[0]);
                            }



                            // A fractional value such as "12.5" is accepted. A value of 0 hides
                            // the badge.
                            if (Double.parseDouble("" + jsonObject3.getString("discount_per")) != 0) {
                                booksView.per_lay.setVisibility(View.VISIBLE);
                                booksView.per_txt.setVisibility(View.VISIBLE);
                                booksView.per_txt.setText(jsonObject3.getString("discount_per") + "% OFF");
                            } else {
                                booksView.per_lay.setVisibility(View.GONE);
                                booksView.per_txt.setVisibility(View.GONE);
                            }

                            // The rupee-prefixed text is shown, while the raw strings are kept on
                            // the screen for later use.
                            booksView.discount_am.setText("₹" + jsonObject3.getString("discount_am"));
                            booksView.discount_am_str = "" + jsonObject3.getString("discount_am");

                            booksView.book_amount.setText("₹" + jsonObject3.getString("book_amount"));
                            booksView.book_amount_str = "" + jsonObject3.getString("book_amount");

                            // The struck-through original price shows only when it is higher than
                            // the discounted one. For example, 500 against 400 shows it, and 400
                            // against 400 hides it.
                            if (Double.parseDouble("" + jsonObject3.getString("book_amount")) > Double.parseDouble("" + jsonObject3.getString("discount_am"))) {
                                booksView.book_amount.setVisibility(View.VISIBLE);
                            } else {
                                booksView.book_amount.setVisibility(View.GONE);
                            }

                            // The strike-through flag is OR-ed onto the existing paint flags,
                            // keeping the others, and is applied whether or not the price is
                            // visible.
                            booksView.book_amount.setPaintFlags(booksView.book_amount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                            // Publisher and author rows are only ever turned on here, when the
                            // value is not blank. They are never hidden by this code.
                            if (jsonObject3.getString("publisher_name").trim().length() > 0) {
                                booksView.pub_lay.setVisibility(View.VISIBLE);
                                booksView.pub_txt.setText("" + (jsonObject3.getString("publisher_name")));
                            }

                            if (jsonObject3.getString("author_name").trim().length() > 0) {
                                booksView.author_lay.setVisibility(View.VISIBLE);
                                booksView.author_txt.setText("" + (jsonObject3.getString("author_name")));
                            }

                            if (jsonObject3.getString("pages").trim().length() > 0){

                                    // A page count of "0" is treated as unknown and keeps the row
                                    // hidden.
                                    if(!jsonObject3.getString("pages").trim().equals("0")){

                                        booksView.page_lay.setVisibility(View.VISIBLE);
                                        booksView.page_txt.setText("" + (jsonObject3.getString("pages")));
                                    }
                            }

                            if (jsonObject3.getString("width").trim().length() > 0) {
                                try {
                                    // A "cm" unit is removed before comparing, so "0cm" keeps the
                                    // row hidden and "12cm" shows "12cm". The same rule applies to
                                    // height and thickness below.
                                    if (!jsonObject3.getString("width").trim().replace("cm", "").equals("0")) {
                                        booksView.width_lay.setVisibility(View.VISIBLE);
                                        booksView.width_txt.setText("" + (jsonObject3.getString("width")));
                                    }
                                }catch (JSONException e){
                                    // The inner catch only logs, so the remaining fields are still
                                    // filled.
                                    e.printStackTrace();
                                }
                            }

                            if (jsonObject3.getString("height").trim().length() > 0) {
                                try {
                                    if (!jsonObject3.getString("height").trim().replace("cm", "").equals("0")) {
                                        booksView.height_lay.setVisibility(View.VISIBLE);
                                        booksView.height_txt.setText("" + (jsonObject3.getString("height")));
                                    }
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                            }

                            if (jsonObject3.getString("thickness").trim().length() > 0) {
                                try {
                                    if (!jsonObject3.getString("thickness").trim().replace("cm", "").equals("0")) {
                                        booksView.thik_lay.setVisibility(View.VISIBLE);
                                        booksView.thik_txt.setText("" + (jsonObject3.getString("thickness")));
                                    }
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }

                            }

                            if (jsonObject3.getString("weight").trim().length() > 0) {
                                booksView.weight_lay.setVisibility(View.VISIBLE);
                                // A value without a "g" gets one added: "250" shows "250g", while
                                // "250g" or "1 kg" is kept as it is.
                                if (jsonObject3.getString("weight").trim().contains("g")) {
                                    booksView.weight_txt.setText("" + (jsonObject3.getString("weight")));
                                } else {
                                    booksView.weight_txt.setText(jsonObject3.getString("weight") + "g");
                                }
                            }

                            if (jsonObject3.getString("edition").trim().length() > 0) {
                                booksView.edition_lay.setVisibility(View.VISIBLE);
                                booksView.edition_txt.setText("" + (jsonObject3.getString("edition")));
                            }

                            if (jsonObject3.getString("first_publishedyear").trim().length() > 0) {
                                // A year of "0" is treated as unknown.
                                if(!jsonObject3.getString("first_publishedyear").trim().equals("0")) {
                                    booksView.pub_year_lay.setVisibility(View.VISIBLE);
                                    booksView.pub_year_txt.setText("" + (jsonObject3.getString("first_publishedyear")));
                                }
                            }
                            // The key is read exactly as "conatct", matching the JSON field name.
                            if (jsonObject3.getString("conatct").trim().length() > 0) {
                                // A number that already contains "+91" is shown as is. Otherwise
                                // the prefix is added, so "12345" shows "+91 12345".
                                if (jsonObject3.getString("conatct").trim().contains("+91")) {
                                    booksView.contact_number.setText("" + (jsonObject3.getString("conatct").trim()));
                                } else {
                                    booksView.contact_number.setText("+91 " + (jsonObject3.getString("conatct").trim()));
                                }
                            }

                            if (jsonObject3.getString("description").trim().length() > 0) {
                                booksView.desss.setVisibility(View.VISIBLE);
                                // The description starts clipped to a fixed 300-pixel height.
                                booksView.desss.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300));
                                jsonObject3.getString("description");

                                // The description is rendered as HTML in the WebView with an empty
                                // base URL.
                                booksView.desss.loadDataWithBaseURL("",( jsonObject3.getString("description")), "text/html", "utf-8", null);
                                // The 120 limit counts raw HTML characters, markup included, so
                                // short text with heavy tags can still show read-more.
                                if ((jsonObject3.getString("description")).length() > 120) {
                                    booksView.read_more_text.setVisibility(View.VISIBLE);
                                } else {
                                    booksView.read_more_text.setVisibility(View.GONE);
                                }

                                booksView.read_more_text.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Read-more expands the view to its full content height
                                        // and then hides itself.
                                        booksView.desss.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        booksView.read_more_text.setVisibility(View.GONE);
                                        // The scroll is posted so that it runs after the new
                                        // height has been laid out.
                                        booksView.list.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                booksView.list.scrollTo(0, booksView.list.getBottom());
                                            }
                                        });

                                    }
                                });

                            } else {
                                booksView.desss.setVisibility(View.GONE);
                            }

                            // An empty in_cart leaves the button text unchanged. "0" offers adding
                            // the book, and any other value offers going to the cart.
                            if (!jsonObject3.getString("in_cart").isEmpty()) {
                                if (jsonObject3.getString("in_cart").equals("0")) {
                                    booksView.add_cart.setText("ADD TO CART");
                                } else {
                                    booksView.add_cart.setText("GO TO CART");
                                }
                            }


                            // the second element carries the cart count
                            JSONObject jsonObjects2 = items.getJSONObject(1);
                            if (jsonObjects2.getString("cart_count") != null) {

                                // The cart count is saved for other screens, and refreshCount
                                // updates the badge shown here.
                                booksView.sharedPreference.putString(booksView, "global_cart_count", jsonObjects2.getString("cart_count"));
                                booksView.refreshCount();
                            }

                            // The action bar stays hidden when the screen was opened with
                            // hideActions set.
                            if (!booksView.hideActions) {
                                booksView.bottom_lay.setVisibility(View.VISIBLE);
                            }

                            // The list is revealed only after every field above has been filled. A
                            // JSON error skips this step.
                            booksView.list.setVisibility(View.VISIBLE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.i(booksView.TAG, booksView.logHandlerResMsg + "first_load" + e);
                            booksView.serverNotFound(true);
                        }
                    }
                } else {
                       booksView.serverNotFound(true);
                }

                // Runs after every outcome, so the loading animation never keeps running.
                booksView.imgLoading.setVisibility(View.GONE);

                booksView.frameAnimation.stop();


            }

        });
    }
}
