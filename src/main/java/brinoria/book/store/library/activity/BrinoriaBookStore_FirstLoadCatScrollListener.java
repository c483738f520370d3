/*
 * Pages the category tabs of BrinoriaBookStore_MainHomeBook. When the list nears its end, it maps
 * the selected tab to a type_id and asks the activity for the next batch. The activity's
 * load_more_cat flag is the gate: it is set to 1 here when a request goes out and cleared to 0 by
 * BrinoriaBookStore_LoadMoreCatTask once a batch parses, so repeated scroll callbacks send no new
 * request until then.
 */
package brinoria.book.store.library.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import brinoria.book.store.library.custom_listeners.BrinoriaBookStore_EndlessRecyclerViewScrollListener;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;

class BrinoriaBookStore_FirstLoadCatScrollListener extends BrinoriaBookStore_EndlessRecyclerViewScrollListener {
        /**
         * Kept only to reach the activity through task.handler.book.
         */
        final BrinoriaBookStore_FirstLoadCatTask task;

        public BrinoriaBookStore_FirstLoadCatScrollListener(BrinoriaBookStore_FirstLoadCatTask task, GridLayoutManager gd) {
            super(gd);
            this.task = task;
        }

        @Override
        public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            // Triggered only when new data needs to be appended to the list
            // Add whatever code is needed to append new items to the bottom of the list
            BrinoriaBookStore_MainHomeBook book = task.handler.book;

            // Without a connection nothing is requested and load_more_cat is left unchanged, so a
            // later scroll can try again.
            if (BrinoriaBookStore_Utils.isNetworkAvailable(book)) {

                if (book.load_more_cat == 0) {

                    // Tab positions 1 to 5 map to the type_id strings that both task classes
                    // compare against; position 0, or any other, requests nothing.
                    if (book.tabs.getSelectedTabPosition() == 1) {
                        book.type_id = "get_category";
                        resetState();
                        book.load_more_category();
                    } else if (book.tabs.getSelectedTabPosition() == 2) {
                        book.type_id = "newarrivals";
                        resetState();
                        book.load_more_category();
                    } else if (book.tabs.getSelectedTabPosition() == 3) {
                        book.type_id = "offer_zone_head";
                        resetState();
                        book.load_more_category();
                    } else if (book.tabs.getSelectedTabPosition() == 4) {
                        book.type_id = "get_author";
                        resetState();
                        book.load_more_category();
                    } else if (book.tabs.getSelectedTabPosition() == 5) {
                        book.type_id = "get_publisher";
                        resetState();
                        book.load_more_category();
                    }

                    book.load_more_cat = 1;
                }
            }
        }

    }
