/*
 * Describes one order row as Gson reads it, with flat text fields for identifiers, dates, amounts,
 * discount, dispatch and print state and tracking, plus a nested product list. Unlike
 * DiyaOrderDetails, it carries track_url and is_dispatch at the top level, whereas
 * DiyaOrderDetails keeps those only inside TrackDetail. Every scalar is a String taken as
 * received, and the product list defaults to null when its key is absent.
 */
package brinoria.diya_library.pojo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DiyaOrderList {

    /**
     * Kept as text under its own key, separate from orderDate and orderTime. Nothing here parses
     * or compares them.
     */
    @SerializedName("cdate")
    private String cdate;
    /**
     * discountAmt and discountPercentage are stored as given. Nothing checks that one agrees with
     * the other; for example, an amount of 10 against a pro_amt of 100 is not checked against a 10
     * percent figure.
     */
    @SerializedName("discount_amt")
    private String discountAmt;
    @SerializedName("discount_percentage")
    private String discountPercentage;
    @SerializedName("image")
    private String image;
    @SerializedName("invoice")
    private String invoice;
    @SerializedName("is_dispatch")
    private String isDispatch;
    @SerializedName("is_print")
    private String isPrint;
    @SerializedName("order_date")
    private String orderDate;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("order_time")
    private String orderTime;
    /**
     * proAmt and totalAmt come from separate keys, and no arithmetic here links them.
     */
    @SerializedName("pro_amt")
    private String proAmt;
    @SerializedName("pro_id")
    private String proId;
    @SerializedName("product_status")
    private String productStatus;
    /**
     * Quantity as text. A JSON number such as 3 is read into the string "3".
     */
    @SerializedName("qty")
    private String qty;
    @SerializedName("status")
    private String status;
    @SerializedName("title")
    private String title;
    @SerializedName("total_amt")
    private String totalAmt;
    @SerializedName("track_id")
    private String trackId;
    @SerializedName("track_url")
    private String trackUrl;
    /**
     * A missing key leaves null and an empty array gives an empty list. The getter returns this
     * same list object.
     */
    @SerializedName("product_details")
    private List<ProductDetail> productDetails = null;

    public String getCdate() {
        return cdate;
    }

    public String getDiscountAmt() {
        return discountAmt;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public String getImage() {
        return image;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getIsDispatch() {
        return isDispatch;
    }

    public String getIsPrint() {
        return isPrint;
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

    public String getProAmt() {
        return proAmt;
    }

    public String getProId() {
        return proId;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this row.
     */
    public List<ProductDetail> getProductDetails() {
        return productDetails;
    }

    public String getProductStatus() {
        return productStatus;
    }

    public String getQty() {
        return qty;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public void setDiscountAmt(String discountAmt) {
        this.discountAmt = discountAmt;
    }

    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public void setIsDispatch(String isDispatch) {
        this.isDispatch = isDispatch;
    }

    public void setIsPrint(String isPrint) {
        this.isPrint = isPrint;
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

    public void setProAmt(String proAmt) {
        this.proAmt = proAmt;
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

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    /**
     * Has the same keys as DiyaOrderDetails.ProductDetail but is a separate inner class, so an
     * instance of one cannot be passed where the other is expected. Building one in code needs an
     * enclosing DiyaOrderList instance.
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
}
