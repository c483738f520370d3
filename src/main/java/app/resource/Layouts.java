package app.resource;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

/** Layout ids of the market-rate screens, as the app's R gives them. */
public abstract class Layouts {
    public static final int tn_market_rates_layout_dialog_info = R.layout.tn_market_rates_layout_dialog_info;
    public static final int tn_market_rates_layout_fragment1 = R.layout.tn_market_rates_layout_fragment1;
    public static final int tn_market_rates_layout_home = R.layout.tn_market_rates_layout_home;
    public static final int tn_market_rates_layout_loading = R.layout.tn_market_rates_layout_loading;
    public static final int tn_market_rates_layout_material_view = R.layout.tn_market_rates_layout_material_view;
    public static final int tn_market_rates_layout_report = R.layout.tn_market_rates_layout_report;
    public static final int tn_market_rates_layout_spinner = R.layout.tn_market_rates_layout_spinner;
    public static final int tn_market_rates_layout_view = R.layout.tn_market_rates_layout_view;
}
