/*
 * User-facing message texts and server-response fragments, kept as public static fields.
 */
package brinoria.book.store.library.supports;

public class BrinoriaBookStore_SupportStrings {
    /**
     * These fields are static but not final, so any caller can reassign one for the whole process.
     */
    public static String noInternet = "Please check your internet connection";
    public static String serverNotRes = "Something went wrong!, Please try again...";
    public static String loading = "Loading...";
    public static String noSearch = "Sorry no books found!";
    public static String noBooks = "No books";
    public static String otpSentToMobile = "Your OTP has sent to your Mobile no";
    public static String enterCorrectOtp = "Enter the correct OTP";
    public static String enterOtp = "Enter the correct OTP";
    public static String addToWish = "Book added to wishlist";
    public static String removeFromWish = "Book removed from wishlist";
    public static String addToCart = "Book added to cart";
    public static String removeFromCart = "Book removed from cart";
    public static String noItemInCart = "Your cart is empty";
    public static String noItemInWish = "Your wishlist is empty";
    public static String noOrders = "Sorry no orders found!";
    public static String verify = "Verifying...";
    public static String loadPlease = "Loading please wait...";
    public static String noInternetCon = "Please check your internet connection";
    /**
     * The last three fields hold quoted JSON key-value fragments such as "status":"success". They
     * can be matched as substrings of raw response text.
     */
    public static String serverSubFailed = "\"substatus\":\"failed\"";
    public static String serverFailed = "\"status\":\"failed\"";
    public static String serverSuccess = "\"status\":\"success\"";

}
