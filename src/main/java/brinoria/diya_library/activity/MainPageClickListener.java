/*
 * Turns taps on DiyaMainPage controls into calls of that page's static handlers, passing the page
 * held at construction and the tapped view. Kinds 0 to 4 map to back, cart, my orders, my account
 * and search in that order. Any other value runs the share handler.
 */
package brinoria.diya_library.activity;

import android.view.View;

/**
 * Click listener for {@link DiyaMainPage}; {@code kind} selects which handler runs.
 */
public final class MainPageClickListener implements View.OnClickListener {
    public final int kind;

    public final DiyaMainPage page;

    public MainPageClickListener(DiyaMainPage diyaMainPage, int kind) {
        this.kind = kind;
        this.page = diyaMainPage;
    }

    @Override
    public final void onClick(View v) {
        // The default label sits first but only catches kinds outside 0 to 4, because Java matches
        // the case labels before it.
        switch (this.kind) {
            default: {
                DiyaMainPage.onShareClick(this.page, v);
                break;
            }
            case 4: {
                DiyaMainPage.onSearchClick(this.page, v);
                break;
            }
            case 3: {
                DiyaMainPage.onMyAccountClick(this.page, v);
                break;
            }
            case 2: {
                DiyaMainPage.onMyOrdersClick(this.page, v);
                break;
            }
            case 1: {
                DiyaMainPage.onCartClick(this.page, v);
                break;
            }
            case 0: {
                DiyaMainPage.onBackClick(this.page, v);
                break;
            }
        }
    }
}
