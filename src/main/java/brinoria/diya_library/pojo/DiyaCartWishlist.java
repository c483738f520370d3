package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Cart and wishlist counts with a status, all held as Strings.
 */
public class DiyaCartWishlist {

    @SerializedName("cart_item")
    private String cartItem;
    @SerializedName("status")
    private String status;
    /**
     * The key, field and accessors all use the "wislist" spelling; keep them matched.
     */
    @SerializedName("wislist_item")
    private String wislistItem;

    /** Read by DiyaProductView's add to cart: whether the add succeeded, and the message to show. */
    @SerializedName("success")
    public boolean success;

    @SerializedName("msg")
    public String msg;

    /** Read by DiyaProductFullView's add to cart: the outcome text and the new cart count. */
    @SerializedName("message")
    public String message;

    @SerializedName("cart_count")
    public String cart_count;

    public String getCartItem() {
        return cartItem;
    }

    public String getStatus() {
        return status;
    }

    public String getWislistItem() {
        return wislistItem;
    }

    public void setCartItem(String cartItem) {
        this.cartItem = cartItem;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWislistItem(String wislistItem) {
        this.wislistItem = wislistItem;
    }
}
