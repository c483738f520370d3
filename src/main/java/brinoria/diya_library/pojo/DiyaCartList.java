/*
 * Gson model of a cart response made of three lists, cart lines, cart totals and payment options,
 * each read from its own JSON key. Every scalar inside arrives as a String, including amounts,
 * quantities and flags, so callers must parse numbers themselves and handle null for any key the
 * response omits. The outer getters and setters pass the stored list references in and out
 * unchanged.
 */
package brinoria.diya_library.pojo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DiyaCartList {

    /**
     * Starts null and stays null when "cart_details" is absent, so callers must null-check before
     * iterating; the same holds for the other two lists.
     */
    @SerializedName("cart_details")
    private List<CartListDetail> cartDetails = null;
    @SerializedName("item_details")
    private List<ItemDetail> itemDetails = null;
    /**
     * Public as well as behind its getter, so it can be read or replaced directly.
     */
    @SerializedName("payment_details")
    public List<PaymentDetail> paymentDetails = null;

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<CartListDetail> getCartDetails() {
        return cartDetails;
    }

    public List<ItemDetail> getItemDetails() {
        return itemDetails;
    }

    public List<PaymentDetail> getPaymentDetails() {
        return paymentDetails;
    }

    /**
     * Replaces the reference; passing null makes the getter return null again.
     */
    public void setCartDetails(List<CartListDetail> cartDetails) {
        this.cartDetails = cartDetails;
    }

    public void setItemDetails(List<ItemDetail> itemDetails) {
        this.itemDetails = itemDetails;
    }

    public void setPaymentDetails(List<PaymentDetail> paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    /**
     * One line in the cart, with its product text, image, quantity and per-line money figures, all
     * kept as strings.
     */
    public class CartListDetail {


        @SerializedName("cart_id")
        private String cartId;
        @SerializedName("discount_amt")
        private String discountAmt;
        @SerializedName("discount_percentage")
        private String discountPercentage;
        /**
         * The key is spelled "discription" and must match the JSON exactly for Gson to fill the
         * field.
         */
        @SerializedName("discription")
        private String discription;
        @SerializedName("id")
        private String id;
        @SerializedName("image")
        private String image;
        /**
         * A flag carried as a String, so testing it needs a string comparison, not a boolean
         * check.
         */
        @SerializedName("is_cod")
        private String is_cod;
        /**
         * Amounts such as this, discount, shipping and total are strings, so a value like "120.50"
         * must be parsed before any arithmetic.
         */
        @SerializedName("pro_amt")
        private String proAmt;
        /**
         * Quantity is text too, e.g. "2"; Integer.parseInt throws on null or non-numeric input.
         */
        @SerializedName("qty")
        private String qty;
        @SerializedName("shipping_amt")
        private String shippingAmt;
        @SerializedName("shipping_charges")
        private String shippingCharges;
        @SerializedName("status")
        private String status;
        @SerializedName("title")
        private String title;
        @SerializedName("total_amt")
        private String totalAmt;
        @SerializedName("weight")
        private String weight;

        /**
         * Getters return the raw string, or null when Gson found no matching key.
         */
        public String getCartId() {
            return cartId;
        }

        public String getDiscountAmt() {
            return discountAmt;
        }

        public String getDiscountPercentage() {
            return discountPercentage;
        }

        public String getDiscription() {
            return discription;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getIs_cod() {
            return is_cod;
        }

        public String getProAmt() {
            return proAmt;
        }

        public String getQty() {
            return qty;
        }

        public String getShippingAmt() {
            return shippingAmt;
        }

        public String getShippingCharges() {
            return shippingCharges;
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

        public String getWeight() {
            return weight;
        }

        /**
         * Setters only store; nothing checks the format or recalculates the other amounts.
         */
        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public void setDiscountAmt(String discountAmt) {
            this.discountAmt = discountAmt;
        }

        public void setDiscountPercentage(String discountPercentage) {
            this.discountPercentage = discountPercentage;
        }

        public void setDiscription(String discription) {
            this.discription = discription;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_cod(String is_cod) {
            this.is_cod = is_cod;
        }

        public void setProAmt(String proAmt) {
            this.proAmt = proAmt;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public void setShippingAmt(String shippingAmt) {
            this.shippingAmt = shippingAmt;
        }

        public void setShippingCharges(String shippingCharges) {
            this.shippingCharges = shippingCharges;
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

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }


    /**
     * Figures for the whole cart, such as product amount, shipping, overall total, cart count and
     * quantity, each as a string.
     */
    public class ItemDetail {

        /**
         * The field keeps the underscore name cod_shipping_amt, matching its key and its accessor
         * names.
         */
        @SerializedName("cod_shipping_amt")
        private String cod_shipping_amt;
        @SerializedName("pro_amt")
        private String proAmt;
        /**
         * The key is spelled "shipping_chages"; a response using another spelling leaves this
         * field null.
         */
        @SerializedName("shipping_chages")
        private String shippingChages;
        @SerializedName("total_amt")
        private String totalAmt;
        @SerializedName("total_cart")
        private String totalCart;
        @SerializedName("total_qty")
        private String totalQty;

        public String getCod_shipping_amt() {
            return cod_shipping_amt;
        }

        public String getProAmt() {
            return proAmt;
        }

        public String getShippingChages() {
            return shippingChages;
        }

        public String getTotalAmt() {
            return totalAmt;
        }

        public String getTotalCart() {
            return totalCart;
        }

        public String getTotalQty() {
            return totalQty;
        }

        public void setCod_shipping_amt(String cod_shipping_amt) {
            this.cod_shipping_amt = cod_shipping_amt;
        }

        public void setProAmt(String proAmt) {
            this.proAmt = proAmt;
        }

        public void setShippingChages(String shippingChages) {
            this.shippingChages = shippingChages;
        }

        public void setTotalAmt(String totalAmt) {
            this.totalAmt = totalAmt;
        }

        public void setTotalCart(String totalCart) {
            this.totalCart = totalCart;
        }

        public void setTotalQty(String totalQty) {
            this.totalQty = totalQty;
        }
    }

    /**
     * Public fields with no accessors; des, shippingCharge and title are read directly.
     */
    public class PaymentDetail {

        @SerializedName("des")
        public String des;
        @SerializedName("shipping_charge")
        public String shippingCharge;
        @SerializedName("title")
        public String title;


    }

}
