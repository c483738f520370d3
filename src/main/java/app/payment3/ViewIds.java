/*
 * Maps view names to fixed integer identifiers that are passed to findViewById to locate views in
 * inflated layouts. MyProductsFragment uses rc_view, category_spinner, lang_img, the 1-suffixed
 * empty-state IDs, puynow_but and swipe_refresh_layout. The abstract class holds no state, only
 * these constants.
 */
package app.payment3;

/**
 * Each static final int set from a constant expression is copied into referencing classes at
 * compile time. A changed value therefore reaches those classes only when they are recompiled.
 */
public abstract class ViewIds {
    /**
     * Entries are in name order, with uppercase before lowercase, and their values rise strictly
     * in that same order. Keeping to both makes a misplaced or repeated value easy to see.
     */
    public static final int FrameLayout1 = 2131361802;
    public static final int action_call = 2131361886;

    public static final int action_dash = 2131361893;
    public static final int action_fav = 2131361898;
    public static final int action_filter = 2131361899;

    public static final int ads_lay = 2131361961;
    public static final int allpdf = 2131362025;
    public static final int amount_txt = 2131362029;
    public static final int app_bar = 2131362047;
    public static final int backup_rgroup = 2131362116;
    public static final int book_image = 2131362154;
    public static final int btnSend = 2131362186;
    public static final int btn_ok = 2131362197;
    public static final int btncancel = 2131362202;
    public static final int cancel_card = 2131362253;
    public static final int card_no = 2131362272;
    public static final int card_pay = 2131362273;
    public static final int card_paytxt = 2131362274;
    public static final int card_view = 2131362291;
    public static final int card_yes = 2131362294;
    /**
     * MyProductsFragment looks this up and then hides the spinner as soon as its view is created.
     */
    public static final int category_spinner = 2131362319;
    public static final int center_design = 2131362328;
    public static final int check_internet = 2131362344;
    public static final int circleView = 2131362378;
    public static final int container = 2131362440;
    public static final int coordinatorlayout = 2131362458;
    public static final int dialog_lay = 2131362559;
    public static final int dist_check_lay = 2131362582;
    /**
     * The plain IDs and the 1-suffixed IDs are distinct values. MyProductsFragment binds only
     * empty_lay1, empty_imgg1 and empty_txttt1, so switching to the plain ones would bind
     * different views.
     */
    public static final int empty_imgg = 2131362720;
    public static final int empty_imgg1 = 2131362721;
    public static final int empty_lay = 2131362722;
    public static final int empty_lay1 = 2131362723;
    public static final int empty_txttt = 2131362725;
    public static final int empty_txttt1 = 2131362726;
    public static final int g_pay = 2131362858;
    public static final int g_paytxt = 2131362861;
    public static final int head_layyy = 2131362911;
    public static final int head_txt1 = 2131362913;
    public static final int hola = 2131362931;
    public static final int image = 2131362972;
    public static final int imageView = 2131362976;
    public static final int img_close = 2131363025;
    public static final int imgrel = 2131363054;
    public static final int in_txt = 2131363057;
    public static final int intimate_text = 2131363103;
    public static final int item_check = 2131363116;
    public static final int item_crd = 2131363118;
    public static final int item_img = 2131363119;
    public static final int item_text = 2131363121;
    public static final int item_title = 2131363122;
    public static final int iv_logo = 2131363131;
    public static final int lang_img = 2131363167;
    public static final int lang_lay = 2131363168;
    public static final int language_listview = 2131363171;
    public static final int layoutBottom = 2131363186;
    public static final int layout_upgrade = 2131363217;
    public static final int line = 2131363237;
    public static final int line1 = 2131363238;
    public static final int loadwebview = 2131363386;
    public static final int main_lay = 2131363419;
    public static final int main_page = 2131363423;
    public static final int mobile_number = 2131363511;
    public static final int mobile_number_error = 2131363513;
    public static final int net_pay = 2131363652;
    public static final int net_paytxt = 2131363653;
    public static final int none = 2131363695;
    public static final int ok_card = 2131363735;
    public static final int other_pay = 2131363776;
    public static final int other_paytxt = 2131363777;
    public static final int otp_cview = 2131363780;
    public static final int otp_layout = 2131363783;
    public static final int p_pay = 2131363793;
    public static final int pay_crd = 2131363818;
    public static final int payment_list = 2131363823;
    public static final int payment_page_img = 2131363826;
    public static final int payment_page_title = 2131363827;
    public static final int phone_paytxt = 2131363847;
    public static final int pinView = 2131363855;
    public static final int progressBar = 2131364004;
    public static final int progressBar2 = 2131364006;
    public static final int progress_lay = 2131364012;
    public static final int progress_text = 2131364013;
    public static final int purchasedpdf = 2131364019;
    public static final int purchasedpdf_count = 2131364020;
    /**
     * This is bound as the buy-now button. PdfListCallback shows it when the first page ends empty
     * or fails while the network is available.
     */
    public static final int puynow_but = 2131364021;
    /**
     * This is the product RecyclerView. findViewById returns null when the inflated layout has no
     * view with this ID, and setLayoutManager would then fail at once in loadProducts.
     */
    public static final int rc_view = 2131364066;
    public static final int rectangle = 2131364085;
    public static final int resend = 2131364127;
    public static final int resend_lay = 2131364129;
    public static final int rotateloading = 2131364161;
    public static final int rotateloading_txt = 2131364162;
    public static final int select_cardpay_img = 2131364228;
    public static final int select_gpay_img = 2131364230;
    public static final int select_netpay_img = 2131364231;
    public static final int select_othpay_img = 2131364232;
    public static final int select_ppay_img = 2131364233;
    public static final int send_cview = 2131364241;
    public static final int share_list = 2131364258;
    public static final int sharemainlayy1 = 2131364264;
    public static final int submit_cview = 2131364388;
    public static final int submit_language = 2131364389;
    /**
     * PdfListCallback stops this layout's refresh indicator on first-page results. It also hides
     * the layout when the network is available and shows it when the network is not.
     */
    public static final int swipe_refresh_layout = 2131364402;
    public static final int tabs = 2131364418;
    public static final int textView1 = 2131364474;
    public static final int text_content = 2131364500;
    public static final int text_head = 2131364507;
    public static final int text_no = 2131364521;
    public static final int text_yes = 2131364570;
    public static final int textt = 2131364583;
    public static final int tit_txtx = 2131364617;
    public static final int title = 2131364618;
    public static final int tv_app_name = 2131364714;
    public static final int tv_app_package_name = 2131364715;
    public static final int txt_bookdiscount = 2131364816;
    public static final int txt_bookname = 2131364817;
    public static final int txt_bookprice = 2131364818;
    public static final int txt_buybook = 2131364819;
    public static final int txt_buybook1 = 2131364820;
    public static final int txt_detailbook = 2131364832;
    public static final int txt_language = 2131364846;
    public static final int txt_retry = 2131364876;
    public static final int txt_share = 2131364880;
    public static final int txt_viewbook = 2131364889;
    public static final int txt_viewbook1 = 2131364890;
    public static final int upi_pay_id = 2131364928;
    public static final int web = 2131364999;
}
