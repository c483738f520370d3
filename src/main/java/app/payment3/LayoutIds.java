/*
 * Collects layout resource ids from the app's generated R class as static int constants, so code
 * in app.payment3 can name layouts through this class; it is abstract and holds no state or
 * behaviour. Each constant equals the R.layout value it copies, so renaming or removing a layout
 * file breaks the matching line at compile time.
 */
package app.payment3;

import brinoria.pdf.store.library.R;

//==================================  layout ========================================================================================================
public abstract class LayoutIds {
    public static final int activity_group_pdf = R.layout.activity_group_pdf;
    public static final int activity_main_product_view_pdf = R.layout.activity_main_product_view_pdf;
    public static final int activity_payement_status_pdf = R.layout.activity_payement_status_pdf;
    public static final int activity_quadevik_pdf = R.layout.activity_quadevik_pdf;
    public static final int activity_web_details_pdf = R.layout.activity_web_details_pdf;
    public static final int content_main1_pdf = R.layout.content_main1_pdf;
    public static final int drive_dialog_new_pdf = R.layout.drive_dialog_new_pdf;
    public static final int image_view_dialog_pdf = R.layout.image_view_dialog_pdf;
    public static final int info_dia_pdf = R.layout.info_dia_pdf;
    public static final int language_layout_pdf = R.layout.language_layout_pdf;
    public static final int languageselection_layout_pdf = R.layout.languageselection_layout_pdf;
    public static final int layout_share_app_pdf = R.layout.layout_share_app_pdf;
    public static final int brinoria_pdf_layout_loading = R.layout.brinoria_pdf_layout_loading;
    /**
     * ResponseCallback sets this as the payment chooser dialog's content and then looks up
     * pay_crd, amount_txt, intimate_text and payment_list in it, using each without a null check,
     * so the layout must keep all four ids.
     */
    public static final int brinoria_pdf_layout_payment_choose_dialog = R.layout.brinoria_pdf_layout_payment_choose_dialog;
    public static final int brinoria_pdf_layout_payment_list_item = R.layout.brinoria_pdf_layout_payment_list_item;
    public static final int nodate_dia2_pdf = R.layout.nodate_dia2_pdf;
    public static final int payment_dialog = R.layout.payment_dialog;
    public static final int productview_layout_pdf = R.layout.productview_layout_pdf;
    public static final int progressbar_dialog_pdf = R.layout.progressbar_dialog_pdf;
    public static final int share_dialog_pdf = R.layout.share_dialog_pdf;
    public static final int spinner_pdf = R.layout.spinner_pdf;
    public static final int webview_store_pdf = R.layout.webview_store_pdf;

}
