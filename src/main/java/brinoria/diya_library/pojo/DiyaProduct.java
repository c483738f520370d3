/*
 * Describes one product as Gson reads it, with id, title, image, quantity, pricing, discount,
 * shipping, weight, tags and cart and wishlist markers, all kept as String. It implements
 * Serializable, so whole instances can be written with Java object serialization, and every field
 * is a String, which is itself serializable. No value is parsed or checked here, and any
 * arithmetic on amounts happens in callers.
 */
package brinoria.diya_library.pojo;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's members. Adding,
 * removing or retyping a field changes it, and bytes written with the earlier shape then fail to
 * read with InvalidClassException.
 */
public class DiyaProduct implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    /**
     * Quantity as text. A JSON number such as 2 arrives as "2".
     */
    @SerializedName("qty")
    private String qty;
    /**
     * totalAmt and proAmt are stored independently. Nothing here checks that one follows from the
     * other and qty.
     */
    @SerializedName("total_amt")
    private String totalAmt;
    @SerializedName("pro_amt")
    private String proAmt;
    /**
     * The key and the field are both spelled discription, so renaming the field is only safe if
     * the annotation keeps that key.
     */
    @SerializedName("discription")
    private String discription;
    @SerializedName("weight")
    private String weight;
    /**
     * wishlist_in and cart_list_in are raw text. Callers must compare them against the exact
     * string received.
     */
    @SerializedName("wishlist_in")
    private String wishlist_in;
    @SerializedName("subtags")
    private String subtags;
    @SerializedName("cart_list_in")
    private String cart_list_in;
    @SerializedName("discount_amt")
    private String discountAmt;
    @SerializedName("discount_percentage")
    private String discountPercentage;
    @SerializedName("status")
    private String status;
    /**
     * The field card_id and its accessors getCard_id and setCard_id are bound to the JSON key
     * cart_id. Renaming the field leaves parsing unchanged as long as the annotation still says
     * cart_id.
     */
    @SerializedName("cart_id")
    private String card_id;
    /**
     * shippingAmt and shippingCharges come from two distinct keys, are held separately, and no
     * code here combines them.
     */
    @SerializedName("shipping_amt")
    private String shippingAmt;
    @SerializedName("shipping_charges")
    private String shippingCharges;

    public String getCard_id() {
        return card_id;
    }

    public String getCart_list_in() {
        return cart_list_in;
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

    public String getSubtags() {
        return subtags;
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

    public String getWishlist_in() {
        return wishlist_in;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setCart_list_in(String cart_list_in) {
        this.cart_list_in = cart_list_in;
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

    public void setSubtags(String subtags) {
        this.subtags = subtags;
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

    public void setWishlist_in(String wishlist_in) {
        this.wishlist_in = wishlist_in;
    }
}
