/*
 * Mirrors string resource ids from the app's R class as static int constants in this package; the
 * class is abstract and has no state, and each value is the R.string id itself, so callers still
 * resolve the text through Resources.getString.
 */
package app.payment3;

import brinoria.pdf.store.library.R;

public abstract class StringIds {
    public static final int con_txt_pdf = R.string.con_txt_pdf;
    public static final int dia_end_pdf = R.string.dia_end_pdf;
    public static final int dia_mid_1_pdf = R.string.dia_mid_1_pdf;
    public static final int dia_mid_pdf = R.string.dia_mid_pdf;
    public static final int dia_one_pdf = R.string.dia_one_pdf;
    public static final int edit_txt_pdf = R.string.edit_txt_pdf;
    public static final int exit_dia_pdf = R.string.exit_dia_pdf;
    public static final int exit_no_pdf = R.string.exit_no_pdf;
    public static final int exit_title_pdf = R.string.exit_title_pdf;
    public static final int exit_yes_pdf = R.string.exit_yes_pdf;
    public static final int head_text_pdf = R.string.head_text_pdf;
    public static final int info_1_pdf = R.string.info_1_pdf;
    public static final int info_pdf = R.string.info_pdf;
    public static final int loading_page_pdf = R.string.loading_page_pdf;
    public static final int no_activity_pdf = R.string.no_activity_pdf;
    public static final int no_network_pdf = R.string.no_network_pdf;
    /**
     * ResponseCallback shows this text both as a toast and in the language screen's message view
     * whenever a language request fails or returns no body while the device is offline.
     */
    public static final int no_network_text_pdf = R.string.no_network_text_pdf;
    public static final int no_pdf_pdf = R.string.no_pdf_pdf;
    public static final int ok_pdf = R.string.ok_pdf;
    public static final int page_link = R.string.page_link;
    public static final int alert_pdf = R.string.alert_pdf;
    public static final int try_again_pdf = R.string.try_again_pdf;
    public static final int you_pdf = R.string.you_pdf;
    public static final int you_purchase_pdf = R.string.you_purchase_pdf;

}
