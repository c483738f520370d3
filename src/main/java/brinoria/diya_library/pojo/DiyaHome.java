/*
 * Gson model of a response made of five lists: categories, slider entries, cart and wishlist
 * items, other details and user details. Each inner class maps one JSON object, with every value
 * held as a String, and the outer getters and setters pass the stored list references through
 * unchanged. Lists start null, so a response missing a key yields a null list rather than an empty
 * one, and callers must check before use.
 */
package brinoria.diya_library.pojo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DiyaHome {

    @SerializedName("category")
    private List<Category> category = null;
    /**
     * The key is spelled "slidar", and the field, getter, setter and inner class all follow that
     * spelling.
     */
    @SerializedName("slidar")
    private List<Slidar> slidar = null;
    /**
     * A list of CartWishlist entries; an empty list has no element 0, so reading get(0) needs a
     * size check first.
     */
    @SerializedName("cart_wishlist")
    private List<CartWishlist> cartWishlist = null;
    @SerializedName("other_details")
    private List<OtherDetail> otherDetails = null;
    @SerializedName("user_details")
    private List<UserDetail> userDetails = null;

    /**
     * Getters return the stored list itself, not a copy, so edits through it change this object.
     */
    public List<CartWishlist> getCartWishlist() {
        return cartWishlist;
    }

    public List<Category> getCategory() {
        return category;
    }

    public List<OtherDetail> getOtherDetails() {
        return otherDetails;
    }

    public List<Slidar> getSlidar() {
        return slidar;
    }

    public List<UserDetail> getUserDetails() {
        return userDetails;
    }

    /**
     * Setters replace the reference, and null is accepted.
     */
    public void setCartWishlist(List<CartWishlist> cartWishlist) {
        this.cartWishlist = cartWishlist;
    }

    public void setCategory(List<Category> category) {
        this.category = category;
    }

    public void setOtherDetails(List<OtherDetail> otherDetails) {
        this.otherDetails = otherDetails;
    }

    public void setSlidar(List<Slidar> slidar) {
        this.slidar = slidar;
    }

    public void setUserDetails(List<UserDetail> userDetails) {
        this.userDetails = userDetails;
    }



    /**
     * One category with its name, id and status, all strings.
     */
    public class Category {

        @SerializedName("category")
        private String category;
        @SerializedName("id")
        private String id;
        /**
         * Status is free text here; the class holds it without checking any value.
         */
        @SerializedName("status")
        private String status;

        public String getCategory() {
            return category;
        }

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStatus(String status) {
            this.status = status;
        }


    }


    /**
     * Cart and wishlist item values kept as strings, so a numeric value must be parsed before
     * arithmetic.
     */
    public class CartWishlist {

        @SerializedName("cart_item")
        private String cartItem;
        /**
         * The key is spelled "wislist_item" and must match the JSON exactly for Gson to fill it.
         */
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

    /**
     * Wraps a single contact string.
     */
    public class OtherDetail {

        @SerializedName("contact")
        private String contact;

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

    }

    /**
     * One slider entry: an id, an image URL, a link and a status.
     */
    public class Slidar {

        @SerializedName("id")
        private String id;
        /**
         * Read from "image_url"; the string is stored as-is with no URL validation.
         */
        @SerializedName("image_url")
        private String imageUrl;
        @SerializedName("link")
        private String link;
        /**
         * Status is stored as text; the class does not filter entries by it.
         */
        @SerializedName("status")
        private String status;

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLink() {
            return link;
        }

        public String getStatus() {
            return status;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }


    /**
     * A user's profile and address, with fifteen string fields each read from its own key.
     */
    public class UserDetail {

        @SerializedName("address")
        private String address;
        @SerializedName("district")
        private String district;
        /**
         * door_number and town_city keep their underscores, and so do their accessors,
         * getDoor_number and getTown_city.
         */
        @SerializedName("door_number")
        private String door_number;
        @SerializedName("email")
        private String email;
        /**
         * id and user_id are separate keys held in separate fields.
         */
        @SerializedName("id")
        private String id;
        /**
         * login_mobile and mobile are separate keys, so the two numbers can differ.
         */
        @SerializedName("login_mobile")
        private String loginMobile;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("name")
        private String name;
        /**
         * Kept as a string, which preserves any leading zeros.
         */
        @SerializedName("pincode")
        private String pincode;
        /**
         * state_id and state_name arrive separately; nothing here keeps them consistent.
         */
        @SerializedName("state_id")
        private String stateId;
        @SerializedName("state_name")
        private String stateName;
        @SerializedName("street")
        private String street;
        @SerializedName("town_city")
        private String town_city;
        @SerializedName("user_id")
        private String userId;
        @SerializedName("user_status")
        private String userStatus;

        /**
         * Each getter returns null when the response lacked that key.
         */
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

        /**
         * Setters store the value with no checks.
         */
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
}
