/*
 * Lists drawable identifiers as fixed int constants that other classes pass where an image
 * resource ID is expected. PdfListCallback, for example, hands quadevik_no_internet_pdf to
 * ImageView.setImageResource for its no-network empty state. The abstract class has no state or
 * behaviour of its own.
 */
package app.payment3;

/**
 * These are static final int fields set from constant expressions, so Java copies each value into
 * the classes that use it at compile time. Editing a number here only takes effect in those
 * classes once they are rebuilt as well.
 */
public abstract class DrawableIds {
    /**
     * The values rise strictly from top to bottom. Keeping new entries in that order makes a
     * misplaced or reused value easy to spot.
     */
    public static final int add_new1_pdf = 2131230855;
    public static final int bg4_pdf = 2131231015;
    public static final int bg5_pdf = 2131231016;
    public static final int bg6_pdf = 2131231017;
    public static final int bg7_pdf = 2131231018;
    public static final int bg8_pdf = 2131231019;
    public static final int bg9_pdf = 2131231020;
    public static final int bg_temp_4_pdf = 2131231024;

    public static final int cardpay = 2131231071;
    public static final int contect_pdf = 2131231114;
    public static final int deselect_check = 2131231136;
    public static final int deselect_payment = 2131231137;

    public static final int fav_iconn_pdf = 2131231253;
    public static final int filter_add_pdf = 2131231256;
    public static final int gpay = 2131231269;
    public static final int ic_close_button_pdf = 2131231328;

    public static final int ic_close_pdf = 2131231330;
    public static final int ic_launcher_background_pdf = 2131231351;
    public static final int ic_phone1_pdf = 2131231385;
    public static final int netbank = 2131231847;
    public static final int nit_round = 2131231865;
    public static final int brinoria_logo_1 = 2131232070;
    public static final int brinoria_logo_pdf = 2131232071;
    public static final int brinoria_pdf_icon_check = 2131232072;
    public static final int brinoria_pdf_image_cashless_payment = 2131232073;
    public static final int brinoria_pdf_image_credit_card = 2131232074;
    public static final int brinoria_pdf_shape_oval = 2131232075;
    public static final int brinoria_pdf_store_brinoria_logo = 2131232076;
    public static final int nodate_dia2_pdf1 = 2131232079;
    public static final int nodate_dia2_pdf2 = 2131232080;
    public static final int other_pay = 2131232106;

    public static final int paytm = 2131232110;
    public static final int pdf_back = 2131232117;
    public static final int pdf_store_empty_pdf = 2131232119;
    public static final int pdf_store_help_pdf= 2131232120;
    public static final int quadevik_call_pdf = 2131232122;
    public static final int quadevik_mobile_pdf = 2131232123;
    /**
     * PdfListCallback shows this image in the empty layout when no network is available and a
     * first page comes back empty, comes back with a null body, or fails.
     */
    public static final int quadevik_no_internet_pdf = 2131232124;
    public static final int quadevik_otp_pdf = 2131232125;
    public static final int quadevik_purchase_pdf = 2131232126;

    public static final int phonepe = 2131232135;
    public static final int pv_invisible_image = 2131232154;
    public static final int search_empty_state_pdf = 2131232173;
    public static final int select_check = 2131232174;

    public static final int select_payment = 2131232175;

    public static final int spinner_bgpdf_pdf = 2131232192;

    public static final int tcnew_contect_pdf = 2131232207;

    public static final int tcnew_language = 2131232208;

    public static final int tcnew_pdf_store_help_pdf = 2131232209;

    public static final int tcnew_share = 2131232210;
    public static final int toolbar_background_pdf = 2131232273;
    public static final int translater_pdf = 2131232282;
    public static final int transparent_color = 2131232283;
}
