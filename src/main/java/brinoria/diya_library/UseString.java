package brinoria.diya_library;

/**
 * The shop's server addresses and its fixed messages. Every address is on the shop's own host.
 */
public final class UseString {

    private UseString() {
    }

    public static final String HOST = "https://shop-one.example/";

    /** diya_store_data.php */
    public static final String BASE_URL = HOST + "api/";
    /** register.php, update.php */
    public static final String BASE_URL_FCM_REG = HOST + "fcm/";
    /** appfeedback.php */
    public static final String BASE_URL_FEEDBACK = HOST + "feedback/";
    /** pgRedirect.php */
    public static final String BASE_URL_PAYMENT = HOST + "payment/";
    /** referrer.php */
    public static final String BASE_URL_REFERRER = HOST + "referrer/";

    /** online payment page (posted by DiyaActivityPayment) */
    public static final String URL_PAYMENT = HOST + "payment/pay.php";
    /** cash-on-delivery order page (posted by DiyaActivityPaymentCod) */
    public static final String URL_COD_PAYMENT = HOST + "payment/cod.php";
    public static final String URL_PRIVACY = HOST + "privacy.php";
    public static final String URL_TERMS = HOST + "terms.php";

    public static final String NET_CHECK = "Please check your internet connection";
    public static final String NET_CHECK_LOAD = "No internet connection. Please check your connection and try again.";
    public static final String RESPONSE_MSG = "Something went wrong. Please try again.";
    public static final String server_error_load = "The server is not responding. Please try again later.";
    public static final String star_servererror = "Server error. Please try again later.";
    public static final String time_out = "The request timed out. Please try again.";
    public static final String time_out_load = "The request timed out. Tap Retry to load again.";
}
