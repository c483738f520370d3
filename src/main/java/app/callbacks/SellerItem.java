package app.callbacks;

/**
 * One row of the seller and wanted lists, filled field by field from the server's JSON by the
 * fetch threads and read by the list screens and their click listeners.
 */
public class SellerItem {
    public String id = "", sid = "", bid = "", userid = "", productId = "";
    public String name = "", username = "", userName = "";
    public String category = "", subcategory = "", product = "", quantity = "", quality = "";
    public String rate = "", amount = "", discount = "", details = "", message = "", other = "";
    public String imageUrl = "", district = "", districtName = "", taluk = "", talukName = "";
    public String place = "", placeName = "", mobile = "", mobileNo = "", phoneNo = "";
    public String log = "", date = "", addDate = "", timestamp = "";
    public int dateDiff;
}
