package app.payment3;

public abstract class DashMenuIds {
    /**
     * Compiles only while a menu resource named dash_menu_pdf exists.
     */
    public static final int dash_menu_pdf = R.menu.dash_menu_pdf;

}
