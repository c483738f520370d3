/*
 * Models one order as decoded by Gson. It has top-level text fields for identity, dates, status
 * and totals, plus four nested lists: product lines, the delivery contact, tracking steps and
 * payment figures. @SerializedName binds each field to a JSON key, so the key is what must match
 * the incoming data. The nested types are non-static inner classes, and the lists start null and
 * stay null when their key is missing. Amounts on the outer object are text, while PaymentDetail
 * holds its figures as Integer, so total_amt is a String here but an Integer inside PaymentDetail.
 */
package brinoria.diya_library.pojo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DiyaOrderDetails {

    /**
     * The field and its accessors keep the snake_case name, so it is reached through
     * getCod_cancel. Its content is passed through without parsing.
     */
    @SerializedName("cod_cancel")
    private String cod_cancel;
    @SerializedName("image")
    private String image;
    @SerializedName("invoice")
    private String invoice;
    @SerializedName("order_date")
    private String orderDate;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("order_time")
    private String orderTime;
    @SerializedName("pro_id")
    private String proId;
    @SerializedName("product_status")
    private String productStatus;
    @SerializedName("status")
    private String status;
    /**
     * The four lists from here on default to null. A missing key keeps null and an empty JSON
     * array gives an empty list, so callers must handle both cases before reading element 0.
     */
    @SerializedName("product_details")
    private List<ProductDetail> productDetails = null;
    /**
     * Each element is a UserDetail. That type is separate from DiyaMyAddress.AddressDetail even
     * where their keys overlap, so one cannot stand in for the other.
     */
    @SerializedName("user_details")
    private List<UserDetail> userDetails = null;
    /**
     * Each TrackDetail carries its own track_id. That value is independent of the top-level
     * trackId below.
     */
    @SerializedName("track_details")
    private List<TrackDetail> trackDetails = null;
    @SerializedName("payment_details")
    private List<PaymentDetail> paymentDetails = null;
    /** Order totals and state read by DiyaMyOrderView. */
    @SerializedName("total_item")
    private String totalItem;
    /**
     * Text form of the order total. PaymentDetail reads a key of the same name as an Integer
     * inside its own object, and nothing here keeps the two in step.
     */
    @SerializedName("total_amt")
    private String totalAmt;
    @SerializedName("shipping_charge")
    private String shippingCharge;
    /**
     * Starts as an empty string rather than null whenever the constructor runs, so getTrackId
     * returns "" for an object built in code. An explicit JSON null still overwrites it with null.
     */
    @SerializedName("track_id")
    private String trackId = "";
    /**
     * Filled from its own key. No code here derives it from orderDate or orderTime or checks it
     * against them.
     */
    @SerializedName("date_time")
    private String dateTime;
    @SerializedName("payment")
    private String payment;

    public String getTotalItem() {
        return totalItem;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public String getShippingCharge() {
        return shippingCharge;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getPayment() {
        return payment;
    }

    public String getCod_cancel() {
        return cod_cancel;
    }

    public String getImage() {
        return image;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this object.
     */
    public List<PaymentDetail> getPaymentDetails() {
        return paymentDetails;
    }

    public String getProId() {
        return proId;
    }

    public List<ProductDetail> getProductDetails() {
        return productDetails;
    }

    public String getProductStatus() {
        return productStatus;
    }

    public String getStatus() {
        return status;
    }

    public List<TrackDetail> getTrackDetails() {
        return trackDetails;
    }

    public List<UserDetail> getUserDetails() {
        return userDetails;
    }

    public void setCod_cancel(String cod_cancel) {
        this.cod_cancel = cod_cancel;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    /**
     * Like the other list setters, this stores the reference without copying, and null is
     * accepted.
     */
    public void setPaymentDetails(List<PaymentDetail> paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setProductDetails(List<ProductDetail> productDetails) {
        this.productDetails = productDetails;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrackDetails(List<TrackDetail> trackDetails) {
        this.trackDetails = trackDetails;
    }

    public void setUserDetails(List<UserDetail> userDetails) {
        this.userDetails = userDetails;
    }

    /**
     * Figures here are Integer. Whole JSON numbers and numeric strings such as "250" read fine,
     * but a fractional value such as 12.5 makes Gson fail the whole parse. A missing key leaves
     * null, so unboxing into an int then throws NullPointerException.
     */
    public class PaymentDetail {

        @SerializedName("total_cart")
        private Integer totalCart;
        @SerializedName("total_qty")
        private Integer totalQty;
        @SerializedName("pro_amt")
        private Integer proAmt;
        /**
         * The key and the field are both spelled shipping_chages. Renaming the field is only safe
         * if the annotation keeps that key.
         */
        @SerializedName("shipping_chages")
        private Integer shippingChages;
        @SerializedName("total_amt")
        private Integer totalAmt;
        /**
         * The only String in this class. It starts as "" whenever the constructor runs, and an
         * explicit JSON null replaces that with null.
         */
        @SerializedName("invoice")
        private String invoice = "";

        public String getInvoice() {
            return invoice;
        }

        public Integer getProAmt() {
            return proAmt;
        }

        public Integer getShippingChages() {
            return shippingChages;
        }

        public Integer getTotalAmt() {
            return totalAmt;
        }

        public Integer getTotalCart() {
            return totalCart;
        }

        public Integer getTotalQty() {
            return totalQty;
        }

        public void setProAmt(Integer proAmt) {
            this.proAmt = proAmt;
        }

        public void setShippingChages(Integer shippingChages) {
            this.shippingChages = shippingChages;
        }

        public void setTotalAmt(Integer totalAmt) {
            this.totalAmt = totalAmt;
        }

        public void setTotalCart(Integer totalCart) {
            this.totalCart = totalCart;
        }

        public void setTotalQty(Integer totalQty) {
            this.totalQty = totalQty;
        }
    }

    /**
     * All five values are text, including quantity and amount. A line with quantity "2" and amount
     * "150" stays as those strings, and converting them to numbers is left to the caller.
     */
    public class ProductDetail {

        @SerializedName("pro_id")
        private String proId;
        @SerializedName("product_image")
        private String productImage;
        @SerializedName("product_name")
        private String productName;
        @SerializedName("product_qty")
        private String productQty;
        @SerializedName("product_amt")
        private String productAmt;

        public String getProId() {
            return proId;
        }

        public String getProductAmt() {
            return productAmt;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductQty() {
            return productQty;
        }

        public void setProId(String proId) {
            this.proId = proId;
        }

        public void setProductAmt(String productAmt) {
            this.productAmt = productAmt;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductQty(String productQty) {
            this.productQty = productQty;
        }
    }

    /**
     * One step of track_details. Its trackId comes from the entry's own track_id key, independent
     * of the outer DiyaOrderDetails.trackId.
     */
    public class TrackDetail {

        @SerializedName("title")
        private String title;
        @SerializedName("status")
        private String status;
        @SerializedName("order_date_time")
        private String orderDateTime;
        @SerializedName("track_id")
        private String trackId;
        @SerializedName("track_url")
        private String trackUrl;
        /**
         * Raw text, compared by callers against whatever exact string arrives.
         */
        @SerializedName("is_dispatch")
        private String isDispatch;

        public String getIsDispatch() {
            return isDispatch;
        }

        public String getOrderDateTime() {
            return orderDateTime;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getTrackId() {
            return trackId;
        }

        public String getTrackUrl() {
            return trackUrl;
        }

        public void setIsDispatch(String isDispatch) {
            this.isDispatch = isDispatch;
        }

        public void setOrderDateTime(String orderDateTime) {
            this.orderDateTime = orderDateTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTrackId(String trackId) {
            this.trackId = trackId;
        }

        public void setTrackUrl(String trackUrl) {
            this.trackUrl = trackUrl;
        }
    }

    /**
     * Contact and address block for an order. Fields are filled only from the keys listed, and
     * those not present in the JSON keep their initial values.
     */
    public class UserDetail {

        @SerializedName("mobile")
        private String mobile;
        @SerializedName("name")
        private String name;
        @SerializedName("door_number")
        private String door_number;
        @SerializedName("pincode")
        private String pincode;
        @SerializedName("address")
        private String address;
        @SerializedName("street")
        private String street;
        @SerializedName("town_city")
        private String town_city;
        @SerializedName("state_name")
        private String stateName;
        @SerializedName("district")
        private String district;
        /**
         * Filled from its own key, login_mobile. Nothing here relates it to mobile.
         */
        @SerializedName("login_mobile")
        private String loginMobile;
        /**
         * area and city start as "" whenever the constructor runs, while the other fields here
         * start null, so a missing value looks different depending on the field.
         */
        @SerializedName("area")
        private String area = "";
        @SerializedName("city")
        private String city = "";

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public String getDistrict() {
            return district;
        }

        public String getDoor_number() {
            return door_number;
        }

        public String getLoginMobile() {
            return loginMobile;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getPincode() {
            return pincode;
        }

        public String getStateName() {
            return stateName;
        }

        public String getStreet() {
            return street;
        }

        public String getTown_city() {
            return town_city;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setDoor_number(String door_number) {
            this.door_number = door_number;
        }

        public void setLoginMobile(String loginMobile) {
            this.loginMobile = loginMobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setTown_city(String town_city) {
            this.town_city = town_city;
        }

    }
}
