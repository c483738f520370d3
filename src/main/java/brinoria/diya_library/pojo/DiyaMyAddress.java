/*
 * Holds one decoded reply with two lists: saved address entries and the entries under
 * cart_wishlist. Gson fills each field by matching its @SerializedName key, so the JSON key, not
 * the Java field name, decides where a value lands. Both outer lists start null and stay null when
 * their key is absent, so readers must check before iterating. Every leaf value is kept as a
 * String just as parsed, and any numeric reading is left to the caller.
 */
package brinoria.diya_library.pojo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DiyaMyAddress {

    /**
     * An absent key leaves null, while an empty JSON array gives an empty list. The getter hands
     * out this same list object, so edits made through it change this instance.
     */
    @SerializedName("address_details")
    private List<AddressDetail> addressDetails = null;
    /**
     * Follows the same null-versus-empty rule as addressDetails. Each element holds two text
     * values.
     */
    @SerializedName("cart_wishlist")
    private List<CartWishlist> cartWishlist = null;

    public List<AddressDetail> getAddressDetails() {
        return addressDetails;
    }

    public List<CartWishlist> getCartWishlist() {
        return cartWishlist;
    }

    /**
     * Stores the given reference as is, with no copy and no null check, so later changes to the
     * caller's list show up here.
     */
    public void setAddressDetails(List<AddressDetail> addressDetails) {
        this.addressDetails = addressDetails;
    }

    public void setCartWishlist(List<CartWishlist> cartWishlist) {
        this.cartWishlist = cartWishlist;
    }

    public class AddressDetail {

        @SerializedName("status")
        private String status;
        @SerializedName("id")
        private String id;
        @SerializedName("user_id")
        private String userId;
        /**
         * Field names mix snake_case and camelCase, and the accessors follow the field names, so
         * this one is reached through getDoor_number and setDoor_number.
         */
        @SerializedName("door_number")
        private String door_number;
        @SerializedName("address")
        private String address;
        @SerializedName("street")
        private String street;
        @SerializedName("town_city")
        private String town_city;
        /**
         * Held as a String, so Gson reads a JSON number here such as 42 as the text "42". A quoted
         * value keeps any leading zeros.
         */
        @SerializedName("pincode")
        private String pincode;
        @SerializedName("state_id")
        private String stateId;
        @SerializedName("district")
        private String district;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("email")
        private String email;
        @SerializedName("name")
        private String name;
        /**
         * Kept as raw text and not interpreted anywhere in this class. Comparisons in callers must
         * match the exact string received.
         */
        @SerializedName("is_primary")
        private String isPrimary;
        @SerializedName("user_status")
        private String userStatus;
        @SerializedName("state_name")
        private String stateName;
        /**
         * Filled from its own key, login_mobile. Nothing in this class links it to mobile.
         */
        @SerializedName("login_mobile")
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

        public String getEmail() {
            return email;
        }

        public String getId() {
            return id;
        }

        public String getIsPrimary() {
            return isPrimary;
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

        public String getStateId() {
            return stateId;
        }

        public String getStateName() {
            return stateName;
        }

        public String getStatus() {
            return status;
        }

        public String getStreet() {
            return street;
        }

        public String getTown_city() {
            return town_city;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserStatus() {
            return userStatus;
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

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsPrimary(String isPrimary) {
            this.isPrimary = isPrimary;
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

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setTown_city(String town_city) {
            this.town_city = town_city;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }

    }

    /**
     * Element type of the cart_wishlist list, and like AddressDetail it needs an enclosing
     * DiyaMyAddress instance to be built in code. The second field and its accessors keep the
     * spelling of the key wislist_item, so callers use getWislistItem.
     */
    public class CartWishlist {

        @SerializedName("cart_item")
        private String cartItem;
        @SerializedName("wislist_item")
        private String wislistItem;

        public String getCartItem() {
            return cartItem;
        }

        public String getWislistItem() {
            return wislistItem;
        }

        public void setCartItem(String cartItem) {
            this.cartItem = cartItem;
        }

        public void setWislistItem(String wislistItem) {
            this.wislistItem = wislistItem;
        }
    }
}
