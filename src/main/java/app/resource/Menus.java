package app.resource;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

/** Menu ids of the market-rate screens, as the app's R gives them. */
public abstract class Menus {
    public static final int tn_market_rates_toolbar_menu = R.menu.tn_market_rates_toolbar_menu;
}
