/*
 * Turns the first page of new-arrival books, a JSON array read from result[0] when a message
 * arrives, into rows of the book list screen. result[0] must be set before the message is sent.
 * handleMessage moves the work onto the UI thread, appends one map per book to booksList.listt,
 * stores the cart count taken from the trailing array element, and installs a scroll listener that
 * asks the screen for further pages. Registered users get wishlist flags from the server; other
 * users get them from the local fav_table. Each handled outcome ends by clearing the loading
 * indicator and re-enabling pull-to-refresh.
 */
package brinoria.book.store.library.activity;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import brinoria.book.store.library.supports.BrinoriaBookStore_SupportStrings;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the result array by reference, so a value written to result[0] after construction is still
 * seen here.
 */
class BooksListHandler extends Handler {
    final String[] result;
    final BrinoriaBookStore_Books_list booksList;

    BooksListHandler(BrinoriaBookStore_Books_list booksList, Looper myLooper, String[] result) {
        super(myLooper);
        this.booksList = booksList;
        this.result = result;
    }

    @Override
    public void handleMessage(Message msg) {
        // A reply that comes after the screen is destroyed is dropped: its myDb is closed.
        if (booksList.isDestroyed()) return;

        // runOnUiThread runs the block at once when already on the main thread and posts it
        // otherwise, so the view and adapter changes below happen on the UI thread whichever
        // looper this handler uses.
        booksList.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (result[0] != null) {
                    try {
                        // Both tests match substrings, so a response holding the failure marker or
                        // the text [] anywhere, even inside a book field, is shown as no books.
                        if (result[0].contains(BrinoriaBookStore_SupportStrings.serverFailed) || result[0].contains("[]")) {
                            booksList.noBooks(true);
                        } else {

                            JSONArray jsonArray = new JSONArray(result[0]);

                            // Adds the number of books in this page, which is the array length
                            // minus the trailing cart element: last_id 10 and an array of 6
                            // elements gives 15. last_id must hold an integer string, or parseInt
                            // throws NumberFormatException, which the catch below does not handle.
                            booksList.last_id = "" + (Integer.parseInt(booksList.last_id) + jsonArray.length() - 1);
                            Log.i(booksList.TAG, "first_load last_id new arrivals : " + booksList.last_id);

                            // Stops before the last index, which holds the cart-count element.
                            for (int i = 0; i < jsonArray.length() - 1; i++) {
                                JSONObject innerJsonObj = jsonArray.getJSONObject(i);

                                HashMap<String, Object> hashMap = new HashMap<>();

                                // getString throws JSONException when a key is missing, so one
                                // incomplete book ends the page; books already added stay in
                                // listt.
                                hashMap.put("bookid", innerJsonObj.getString("bookid"));
                                hashMap.put("book_amount", innerJsonObj.getString("book_amount"));
                                hashMap.put("discount_am", innerJsonObj.getString("discount_am"));
                                hashMap.put("discount_per", innerJsonObj.getString("discount_per"));
                                hashMap.put("consider_stock", innerJsonObj.getString("consider_stock"));
                                hashMap.put("qnty_consider", innerJsonObj.getString("qnty_consider"));
                                hashMap.put("thumbnail_image", innerJsonObj.getString("thumbnail_image"));
                                hashMap.put("title", innerJsonObj.getString("title"));
                                hashMap.put("weight", innerJsonObj.getString("weight"));
                                hashMap.put("stock", innerJsonObj.getString("stock"));
                                hashMap.put("app_url", innerJsonObj.getString("app_url"));

                                // The registration status decides where the flag comes from: the
                                // server's value, or 1 when the bookid has a row in the local
                                // fav_table and 0 when it has none.
                                if (booksList.sharedPreference.getString(booksList, "books_reg_status").equals("Registration complete")) {
                                    hashMap.put("wishlist", innerJsonObj.getString("wishlist"));
                                } else {
                                    Cursor cursor = booksList.myDb.rawQuery("select * from fav_table where bookid = ?", new String[]{innerJsonObj.getString("bookid")});
                                    cursor.moveToFirst();
                                    cursor.getCount();
                                    if ((cursor.getCount() != 0)) {
                                        hashMap.put("wishlist", "1");
                                    } else {
                                        hashMap.put("wishlist", "0");
                                    }
                                    // Each book opens its own cursor, and the cursor is closed
                                    // before the next iteration.
                                    cursor.close();
                                }
                                hashMap.put("in_cart", innerJsonObj.getString("in_cart"));

                                booksList.listt.add(hashMap);
                            }

                            // The last element carries the cart count, not a book
                            JSONObject jjj = jsonArray.getJSONObject(jsonArray.length() - 1);

                            if (jjj.getString("cart_count") != null) {
                                // The count is saved under global_cart_count, and then
                                // refreshCount is called.
                                booksList.sharedPreference.putString(booksList, "global_cart_count", jjj.getString("cart_count"));
                                booksList.refreshCount();
                            }

                            if (booksList.listt.size() > 0) {
                                booksList.listAdapter.notifyDataSetChanged();
                                booksList.list.setVisibility(View.VISIBLE);
                            }

                            booksList.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                                    // Only downward scrolls on a device with a network connection
                                    // can trigger paging.
                                    if (dy > 0) {
                                        if (!BrinoriaBookStore_Utils.isNetworkAvailable(booksList)) {
                                            return;
                                        }

                                        // Load the next page once the end of the list is visible
                                        booksList.visibleItemCount = booksList.gridLayoutManager.getChildCount();
                                        booksList.totalItemCount = booksList.gridLayoutManager.getItemCount();
                                        booksList.pastVisiblesItems = booksList.gridLayoutManager.findFirstVisibleItemPosition();


                                        // load_more works as a latch: it is set to 1 before
                                        // load_more() runs, so later scroll events start no second
                                        // request. It has to return to 0 before another page can
                                        // load.
                                        if (booksList.load_more == 0) {
                                            // Fires once the first visible position plus the
                                            // visible count reaches the total: 6 visible children
                                            // starting at position 14 of 20 items gives 20 >= 20.
                                            if ((booksList.visibleItemCount + booksList.pastVisiblesItems) >= booksList.totalItemCount) {
                                                booksList.load_more = 1;
                                                booksList.load_more();
                                            }
                                        }

                                    }
                                }
                            });

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                        Log.e(booksList.TAG, booksList.logHandlerResMsg + "first_load" + e);

                    }
                } else {
                    booksList.serverNotFound(true);
                }
                // Reached after success, the no-books case, a null result and a JSONException
                // alike, and it ends the first-load state.
                booksList.imgLoading.setVisibility(View.GONE);
                booksList.frameAnimation.stop();
                booksList.isFirstLoadCalled = false;
                booksList.swipeRefreshLayout.setEnabled(true);
            }
        });
    }
}
