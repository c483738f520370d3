/*
 * Turns a book search reply into rows on the search screen. The reply text arrives in slot 0 of a
 * shared array, and handleMessage moves the work onto the UI thread. There, null, a failure marker
 * or an empty array shows an empty state, and a JSON array is read as book objects followed by one
 * trailing object holding the cart count. Each book becomes a map appended to search_item_list,
 * with its wish flag taken from the server or from the local fav_table, and last_id grows by the
 * number of books. A scroll listener then asks the activity for the next page when the grid nears
 * its end.
 */
package brinoria.book.store.library.activity;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import brinoria.book.store.library.supports.BrinoriaBookStore_SupportStrings;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
class BookSearchHandler extends Handler {
   /**
    * Screen whose views, list, database, preferences and paging flags this handler reads and
    * changes.
    */
   final BrinoriaBookStore_BookSearchActivity bookSearchActivity;
   /**
    * One-slot array shared by reference with the sender. Slot 0 is read only when the message is
    * handled, so it must already hold the reply text, or null for no reply, by then.
    */
   final String[] result;

    BookSearchHandler(BrinoriaBookStore_BookSearchActivity bookSearchActivity, Looper loop, String[] result) {
        super(loop);
        this.bookSearchActivity = bookSearchActivity;
           this.result = result;
    }

    @Override
    public void handleMessage(Message message) {
        // A reply that comes after the screen is destroyed is dropped: its myDb is closed.
        if (bookSearchActivity.isDestroyed()) return;

        // runOnUiThread runs the block at once on the main thread and posts it otherwise, so views
        // and the adapter are touched only on the main thread, whatever looper this handler uses.
        bookSearchActivity.runOnUiThread(new Runnable() {
@Override
public void run() {

        // A null slot means no reply came back, which shows the server-not-found state further
        // down.
        if (result[0] != null) {

            try {
                if (result[0].contains(BrinoriaBookStore_SupportStrings.serverFailed) || result[0].contains("[]")) {
                    // An empty state is shown only when nothing is listed yet. On a later page, an
                    // empty reply leaves the rows already shown in place.
                    if (bookSearchActivity.search_item_list.size() == 0) {
                        // A blank search box means the general listing failed, so it shows
                        // server-not-found. Typed text means that query matched nothing.
                        if (bookSearchActivity.search_edit.getText().toString().trim().isEmpty()) {
                            bookSearchActivity.serverNotFound(true);
                        } else {
                            bookSearchActivity.noSearchResult(true);
                        }
                    }
                } else {

                    JSONArray mainBook = new JSONArray(result[0]);
                    // Only length-1 elements are books, because the last one carries the cart
                    // count. For example, last_id "20" with an 11-element array becomes "30".
                    bookSearchActivity.last_id = "" + (Integer.parseInt(bookSearchActivity.last_id) + mainBook.length()-1);
                    Log.i(bookSearchActivity.TAG, "first_load last_id new arrivals : " + bookSearchActivity.last_id);

                    // The bound stops before the trailing cart-count object. A one-element array
                    // adds no rows.
                    for (int values = 0; values < mainBook.length()-1; values++) {
                        JSONObject jsonObjectss = mainBook.getJSONObject(values);

                        HashMap<String, Object> item = new HashMap<>();

                        // getString throws JSONException when a key is missing, which ends the
                        // whole page at that book. Maps already added stay in the list, but the
                        // adapter is not notified on that path.
                        item.put("bookid", jsonObjectss.getString("bookid"));
                        item.put("book_amount", jsonObjectss.getString("book_amount"));
                        item.put("discount_am", jsonObjectss.getString("discount_am"));
                        item.put("discount_per", jsonObjectss.getString("discount_per"));
                        item.put("last_id", jsonObjectss.getString("last_id"));
                        item.put("consider_stock", jsonObjectss.getString("consider_stock"));
                        item.put("qnty_consider", jsonObjectss.getString("qnty_consider"));
                        item.put("thumbnail_image", jsonObjectss.getString("thumbnail_image"));
                        item.put("title", jsonObjectss.getString("title"));
                        item.put("weight", jsonObjectss.getString("weight"));
                        item.put("stock", jsonObjectss.getString("stock"));

                        // Registered users get the wish flag the server sent. Everyone else gets
                        // it from the local fav_table.
                        if (bookSearchActivity.sharedPreference.getString(bookSearchActivity, "books_reg_status").equals("Registration complete")) {
                            item.put("wishlist", jsonObjectss.getString("wishlist"));
                        } else {
                            // The book id is passed as a bound argument rather than spliced into
                            // the SQL.
                            Cursor wish = bookSearchActivity.myDb.rawQuery("select * from fav_table where bookid = ?", new String[]{jsonObjectss.getString("bookid")});
                            Log.i("dragon_test", "cursor new arrivals : " + wish.getCount());
                            // No matching row gives "0". Any number of matching rows gives "1".
                            if (wish.getCount() == 0) {
                                item.put("wishlist", "0");
                            } else {
                                wish.moveToFirst();
                                int ck = 0;
                                int checkVal = wish.getCount();
                                if (checkVal != 0)
                                    ck = 1;
                                if (ck != 0) {
                                    item.put("wishlist", "1");
                                }
                            }
                            // The cursor is closed for each book, so the loop opens one cursor per
                            // row and holds at most one at a time.
                            wish.close();

                        }

                        item.put("in_cart", jsonObjectss.getString("in_cart"));
                        item.put("app_url", jsonObjectss.getString("app_url"));

                        bookSearchActivity.search_item_list.add(item);


                    }

                    // the last element carries the cart count
                    JSONObject jsonObjectssss1 = mainBook.getJSONObject(mainBook.length() - 1);
                    if (jsonObjectssss1.getString("cart_count") != null) {
                        // The cart count is saved under global_cart_count in shared preferences
                        // for other screens to read.
                        bookSearchActivity.sharedPreference.putString(bookSearchActivity, "global_cart_count", jsonObjectssss1.getString("cart_count"));
                    }

                    if (bookSearchActivity.search_item_list.size() > 0) {
                        // The adapter is refreshed and the grid shown only when at least one row
                        // exists.
                        bookSearchActivity.searchAdapter.notifyDataSetChanged();
                        bookSearchActivity.book_list.setVisibility(View.VISIBLE);
                    }
                    // Each successful page registers another listener on book_list.
                    bookSearchActivity.book_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            // Only downward scrolls (positive dy) with a network connection can
                            // trigger the next page.
                            if (dy > 0) {
                                if (!BrinoriaBookStore_Utils.isNetworkAvailable(bookSearchActivity)) {
                                    return;
                                }
                                bookSearchActivity.visibleItemCount = bookSearchActivity.gridLayoutManager.getChildCount();
                                bookSearchActivity.totalItemCount = bookSearchActivity.gridLayoutManager.getItemCount();
                                bookSearchActivity.pastVisiblesItems = bookSearchActivity.gridLayoutManager.findFirstVisibleItemPosition();
                                if (bookSearchActivity.load_more == 0) {
                                    // The end is reached when the first visible position plus the
                                    // visible count covers the total. For example, 14 + 6 >= 20
                                    // triggers it.
                                    if ((bookSearchActivity.visibleItemCount + bookSearchActivity.pastVisiblesItems) >= bookSearchActivity.totalItemCount) {

                                        bookSearchActivity.load_more(bookSearchActivity.search_edit.getText().toString().trim());
                                        // Setting load_more to 1 blocks further requests from this
                                        // listener until the flag is set back to 0.
                                        bookSearchActivity.load_more = 1;
                                    }
                                }
                            }
                        }
                    });

                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.i(bookSearchActivity.TAG, bookSearchActivity.logHandlerResMsg + "first_load" + e);
            }
        } else {
            bookSearchActivity.serverNotFound(true);
        }

        // These steps run after every outcome, including a JSON error: the loader is hidden and
        // stopped, a new first load is allowed and pull-to-refresh is re-enabled.
        bookSearchActivity.imgLoading.setVisibility(View.GONE);
        bookSearchActivity.frameAnimation.stop();
        bookSearchActivity.isFirstLoadCalled = false;
         bookSearchActivity.swipeRefreshLayout.setEnabled(true);
         }
          });
    }
}
