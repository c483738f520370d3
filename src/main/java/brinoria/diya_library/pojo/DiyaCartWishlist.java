package brinoria.diya_library.pojo;

import na.b_2;

/**
 * Cart and wishlist counts with a status, all held as Strings.
 */
public class DiyaCartWishlist {

    @b_2("cart_item")
    private String cartItem;
    @b_2("status")
    private String status;
    /**
     * The key, field and accessors all use the "wislist" spelling; keep them matched.
     */
    @b_2("wislist_item")
    private String wislistItem;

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
