package brinoria.diya_library.pojo;

import java.util.List;

import json.ParamName;

/**
 * Represents one order: scalar order fields plus four lists of nested detail records. The scalars
 * are Strings, and only PaymentDetail uses Integer.
 */
public class DiyaOrderDetails {

    /**
     * Like every flag in this class, this is held as a String, so tests on it are text comparisons
     * and null is possible.
     */
    @ParamName("cod_cancel")
    private String cod_cancel;
    @ParamName("image")
    private String image;
    @ParamName("invoice")
    private String invoice;
    @ParamName("order_date")
    private String orderDate;
    @ParamName("order_id")
    private String orderId;
    @ParamName("order_time")
    private String orderTime;
    @ParamName("pro_id")
    private String proId;
    @ParamName("product_status")
    private String productStatus;
    @ParamName("status")
    private String status;
    /**
     * All four lists start null and stay null until their setter runs. The getters hand back the
     * stored list itself.
     */
    @ParamName("product_details")
    private List<ProductDetail> productDetails = null;
    @ParamName("user_details")
    private List<UserDetail> userDetails = null;
    @ParamName("track_details")
    private List<TrackDetail> trackDetails = null;
    @ParamName("payment_details")
    private List<PaymentDetail> paymentDetails = null;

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
     * This is a non-static inner class, so each instance needs an enclosing DiyaOrderDetails, as
     * in outer.new PaymentDetail().
     */
    public class PaymentDetail {

        /**
         * These fields are Integer, not int, so an absent value stays null. Unboxing null into an
         * int throws NullPointerException, so check for null before arithmetic.
         */
        @ParamName("total_cart")
        private Integer totalCart;
        @ParamName("total_qty")
        private Integer totalQty;
        @ParamName("pro_amt")
        private Integer proAmt;
        /**
         * The key is shipping_chages as written, and the getter and setter names carry the same
         * spelling.
         */
        @ParamName("shipping_chages")
        private Integer shippingChages;
        @ParamName("total_amt")
        private Integer totalAmt;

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
     * This is a separate type from DiyaOrderList.ProductDetail even though the keys match, and one
     * cannot be assigned to the other. It is non-static, so it needs an enclosing
     * DiyaOrderDetails.
     */
    public class ProductDetail {

        @ParamName("pro_id")
        private String proId;
        @ParamName("product_image")
        private String productImage;
        @ParamName("product_name")
        private String productName;
        /**
         * Quantity and amount are Strings here, unlike PaymentDetail's Integers. They need parsing
         * before any arithmetic, and parsing fails on null or non-numeric text.
         */
        @ParamName("product_qty")
        private String productQty;
        @ParamName("product_amt")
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
     * One tracking entry. Every field, including isDispatch and orderDateTime, stays the String
     * received; no date parsing happens here.
     */
    public class TrackDetail {

        @ParamName("title")
        private String title;
        @ParamName("status")
        private String status;
        @ParamName("order_date_time")
        private String orderDateTime;
        @ParamName("track_id")
        private String trackId;
        @ParamName("track_url")
        private String trackUrl;
        @ParamName("is_dispatch")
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
     * The delivery contact for the order. Unlike DiyaMyAddress.AddressDetail it has no id or
     * state_id field, so only stateName is available for the state.
     */
    public class UserDetail {

        @ParamName("mobile")
        private String mobile;
        @ParamName("name")
        private String name;
        @ParamName("door_number")
        private String door_number;
        @ParamName("pincode")
        private String pincode;
        @ParamName("address")
        private String address;
        @ParamName("street")
        private String street;
        @ParamName("town_city")
        private String town_city;
        @ParamName("state_name")
        private String stateName;
        @ParamName("district")
        private String district;
        @ParamName("login_mobile")
        private String loginMobile;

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
