package brinoria.diya_library.pojo;

import java.util.List;

import na.b_2;

/**
 * Cart response model. Each list stays null until it is set, so callers must check before
 * iterating.
 */
public class DiyaCartList {

    /**
     * Field names and annotation strings differ (cartDetails, "cart_details"). Renaming one leaves
     * the other unchanged.
     */
    @b_2("cart_details")
    private List<CartListDetail> cartDetails = null;
    @b_2("item_details")
    private List<ItemDetail> itemDetails = null;
    /**
     * Unlike the other two lists, this one is public and can be reached both directly and through
     * its accessors.
     */
    @b_2("payment_details")
    public List<PaymentDetail> paymentDetails = null;

    public List<CartListDetail> getCartDetails() {
        return cartDetails;
    }

    public List<ItemDetail> getItemDetails() {
        return itemDetails;
    }

    public List<PaymentDetail> getPaymentDetails() {
        return paymentDetails;
    }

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
     * A non-static inner class, so every instance holds and needs an enclosing DiyaCartList.
     */
    public class CartListDetail {


        /**
         * All amounts, quantities and percentages are Strings. Callers must parse them and handle
         * null or non-numeric text.
         */
        @b_2("cart_id")
        private String cartId;
        @b_2("discount_amt")
        private String discountAmt;
        @b_2("discount_percentage")
        private String discountPercentage;
        /**
         * The key text is kept exactly as spelled, and so is the accessor name built from it.
         */
        @b_2("discription")
        private String discription;
        @b_2("id")
        private String id;
        @b_2("image")
        private String image;
        /**
         * The flag is kept as text, not a boolean, so callers compare string values.
         */
        @b_2("is_cod")
        private String is_cod;
        @b_2("pro_amt")
        private String proAmt;
        @b_2("qty")
        private String qty;
        @b_2("shipping_amt")
        private String shippingAmt;
        @b_2("shipping_charges")
        private String shippingCharges;
        @b_2("status")
        private String status;
        @b_2("title")
        private String title;
        @b_2("total_amt")
        private String totalAmt;
        /**
         * Weight is a String too, so any unit stays inside the text.
         */
        @b_2("weight")
        private String weight;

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
     * Holds cart totals. A non-static inner class like the others, tied to an enclosing
     * DiyaCartList.
     */
    public class ItemDetail {

        /**
         * Field and accessor keep the underscore form, unlike the camel-case fields beside them.
         */
        @b_2("cod_shipping_amt")
        private String cod_shipping_amt;
        @b_2("pro_amt")
        private String proAmt;
        /**
         * The key and accessor are spelled "chages" here but "charges" in CartListDetail; each
         * must match its own text.
         */
        @b_2("shipping_chages")
        private String shippingChages;
        @b_2("total_amt")
        private String totalAmt;
        @b_2("total_cart")
        private String totalCart;
        @b_2("total_qty")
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
     * Public fields with no accessors; they stay null unless assigned.
     */
    public class PaymentDetail {

        @b_2("des")
        public String des;
        @b_2("shipping_charge")
        public String shippingCharge;
        @b_2("title")
        public String title;


    }

}
