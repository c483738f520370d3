/*
 * Re-exposes the dashboard menu resource id through a class in this package.
 */
package app.payment3;

import brinoria.pdf.store.library.R;

public abstract class DashMenuIds {
    public static final int dash_menu_pdf = R.menu.dash_menu_pdf;

}
