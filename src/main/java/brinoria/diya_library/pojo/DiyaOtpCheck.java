/*
 * Holds a reply with a status text, a mobile number and a list of user records, each bound to its
 * JSON key through @SerializedName. Every field in UserDtail is typed Object, so Gson picks the
 * Java type from the JSON value itself rather than from the declaration. The list defaults to null
 * and stays null when its key is absent, so callers check it before reading records.
 */
package brinoria.diya_library.pojo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DiyaOtpCheck {

    @SerializedName("status")
    private String status;
    /**
     * Read from the key mobileno, which is distinct from the mobile key used inside each
     * UserDtail.
     */
    @SerializedName("mobileno")
    private String mobileno;
    /**
     * Bound to the key user_dtails. A missing key keeps null and an empty JSON array gives an
     * empty list.
     */
    @SerializedName("user_dtails")
    private List<UserDtail> userDtails = null;

    public String getMobileno() {
        return mobileno;
    }

    public String getStatus() {
        return status;
    }

    public List<UserDtail> getUserDtails() {
        return userDtails;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserDtails(List<UserDtail> userDtails) {
        this.userDtails = userDtails;
    }

    /**
     * Each field is Object, so Gson stores a JSON string as String, a number as Double, true or
     * false as Boolean, an object as a Map and an array as a List. A user_id sent as 12 therefore
     * comes back as 12.0, and calling toString on a field that stayed null throws
     * NullPointerException.
     */
    public class UserDtail {

        @SerializedName("user_id")
        private Object user_id;
        @SerializedName("mobile")
        private Object mobile;
        @SerializedName("name")
        private Object name;
        @SerializedName("door_number")
        private Object door_number;
        @SerializedName("pincode")
        private Object pincode;
        @SerializedName("address")
        private Object address;
        @SerializedName("street")
        private Object street;
        @SerializedName("town_city")
        private Object town_city;
        @SerializedName("state_name")
        private Object state_name;
        /**
         * state_id is reached through two accessor pairs: getState and setState, and getState_id
         * and setState_id, which all read or write this one field.
         */
        @SerializedName("state_id")
        private Object state_id;
        @SerializedName("district")
        private Object district;
        @SerializedName("email")
        private Object email;
        @SerializedName("id")
        private Object id;
        /**
         * The only field here with a camelCase name. Its accessors are getLoginMobile and
         * setLoginMobile, while the key stays login_mobile.
         */
        @SerializedName("login_mobile")
        private Object loginMobile;
        @SerializedName("user_status")
        private Object user_status;

        public Object getAddress() {
            return address;
        }

        public Object getDistrict() {
            return district;
        }

        public Object getDoor_number() {
            return door_number;
        }

        public Object getEmail() {
            return email;
        }

        public Object getId() {
            return id;
        }

        public Object getLoginMobile() {
            return loginMobile;
        }

        public Object getMobile() {
            return mobile;
        }

        public Object getName() {
            return name;
        }

        public Object getPincode() {
            return pincode;
        }

        /**
         * Returns the same field as getState_id, so the two always agree.
         */
        public Object getState() {
            return state_id;
        }

        public Object getState_id() {
            return state_id;
        }

        public Object getState_name() {
            return state_name;
        }

        public Object getStreet() {
            return street;
        }

        public Object getTown_city() {
            return town_city;
        }

        public Object getUser_id() {
            return user_id;
        }

        public Object getUser_status() {
            return user_status;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public void setDistrict(Object district) {
            this.district = district;
        }

        public void setDoor_number(Object door_number) {
            this.door_number = door_number;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public void setLoginMobile(Object loginMobile) {
            this.loginMobile = loginMobile;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public void setPincode(Object pincode) {
            this.pincode = pincode;
        }

        /**
         * Writes the same field as setState_id, so whichever of the two is called last decides the
         * value.
         */
        public void setState(Object state_id) {
            this.state_id = state_id;
        }

        public void setState_id(Object state_id) {
            this.state_id = state_id;
        }

        public void setState_name(Object state_name) {
            this.state_name = state_name;
        }

        public void setStreet(Object street) {
            this.street = street;
        }

        public void setTown_city(Object town_city) {
            this.town_city = town_city;
        }

        public void setUser_id(Object user_id) {
            this.user_id = user_id;
        }

        public void setUser_status(Object user_status) {
            this.user_status = user_status;
        }
    }
}
