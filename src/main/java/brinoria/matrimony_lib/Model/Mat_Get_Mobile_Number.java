/*
 * Holds a reply that Gson fills from JSON by reflection, mapping each field to its annotated key.
 * It has status and message strings, values such as user_id, user_name and otp, and a querys array
 * whose elements become Query objects. No field has an initializer, so a key missing from the
 * reply leaves its field null, except photoShow, a primitive int that stays 0. The accessors only
 * read or write fields, and getQuerys returns the stored list itself, not a copy.
 */
package brinoria.matrimony_lib.Model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Gson creates instances through the implicit no-arg constructor and then sets fields directly, so
 * the accessor names play no part in which key fills which field.
 */
public final class Mat_Get_Mobile_Number {
    @SerializedName("ac_status")
    private String acStatus;
    @SerializedName("customer_care")
    private String customer_care;
    /**
     * Read from is_delete. Its getter is isDelete() and its setter setDelete, neither of which
     * affects parsing.
     */
    @SerializedName("is_delete")
    private String isDelete;
    @SerializedName("delete_msg")
    private String deleteMsg;
    @SerializedName("insert_query_string")
    private String insertQueryString;
    @SerializedName("msg")
    private String msg;
    @SerializedName("otp")
    private String otp;
    /**
     * An int here, while photo_show is a String in the profile models, so the reply must send a
     * number or a numeric string. Non-numeric text makes the whole parse fail, and a missing key
     * or JSON null leaves 0.
     */
    @SerializedName("photo_show")
    private int photoShow;
    @SerializedName("profile_status")
    private String profileStatus;
    /**
     * Null when the querys key is absent, but an empty list for "querys": []. Callers iterating it
     * must handle both cases. Gson builds one Query per array element.
     */
    @SerializedName("querys")
    private List<Query> querys;
    @SerializedName("result")
    private String result;
    @SerializedName("status")
    private String status;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;

    /**
     * Static so Gson can create it without an enclosing instance. Each JSON object in the querys
     * array fills one Query, and any key an object lacks leaves that field null.
     */
    public static final class Query {
        @SerializedName("district")
        private String district;
        @SerializedName("profile_call_timing")
        private String profile_call_timing;
        @SerializedName("profile_division")
        private String profile_division;
        @SerializedName("profile_extra")
        private String profileExtra;
        @SerializedName("profile_four")
        private String profileFour;
        @SerializedName("profile_one")
        private String profileOne;
        @SerializedName("profile_other")
        private String profile_other;
        @SerializedName("profile_other_one")
        private String profile_other_one;
        @SerializedName("profile_three")
        private String profileThree;
        @SerializedName("profile_two")
        private String profileTwo;

        public final String getDistrict() {
            return this.district;
        }

        public final String getProfileExtra() {
            return this.profileExtra;
        }

        public final String getProfileFour() {
            return this.profileFour;
        }

        public final String getProfileOne() {
            return this.profileOne;
        }

        public final String getProfileThree() {
            return this.profileThree;
        }

        public final String getProfileTwo() {
            return this.profileTwo;
        }

        public final String getProfile_call_timing() {
            return this.profile_call_timing;
        }

        public final String getProfile_division() {
            return this.profile_division;
        }

        public final String getProfile_other() {
            return this.profile_other;
        }

        public final String getProfile_other_one() {
            return this.profile_other_one;
        }

        public final void setDistrict(String str) {
            this.district = str;
        }

        public final void setProfileExtra(String str) {
            this.profileExtra = str;
        }

        public final void setProfileFour(String str) {
            this.profileFour = str;
        }

        public final void setProfileOne(String str) {
            this.profileOne = str;
        }

        public final void setProfileThree(String str) {
            this.profileThree = str;
        }

        public final void setProfileTwo(String str) {
            this.profileTwo = str;
        }

        public final void setProfile_call_timing(String str) {
            this.profile_call_timing = str;
        }

        public final void setProfile_division(String str) {
            this.profile_division = str;
        }

        public final void setProfile_other(String str) {
            this.profile_other = str;
        }

        public final void setProfile_other_one(String str) {
            this.profile_other_one = str;
        }
    }

    public final String getAcStatus() {
        return this.acStatus;
    }

    public final String getCustomer_care() {
        return this.customer_care;
    }

    public final String getDeleteMsg() {
        return this.deleteMsg;
    }

    public final String getInsertQueryString() {
        return this.insertQueryString;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final String getOtp() {
        return this.otp;
    }

    public final int getPhotoShow() {
        return this.photoShow;
    }

    public final String getProfileStatus() {
        return this.profileStatus;
    }

    /**
     * Returns the stored list, not a copy, so changing it changes this reply; it may be null.
     */
    public final List<Query> getQuerys() {
        return this.querys;
    }

    public final String getResult() {
        return this.result;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    /**
     * Returns the raw is_delete text, not a boolean, and null when the key was absent.
     */
    public final String isDelete() {
        return this.isDelete;
    }

    public final void setAcStatus(String str) {
        this.acStatus = str;
    }

    public final void setCustomer_care(String str) {
        this.customer_care = str;
    }

    /**
     * Writes isDelete, the field that isDelete() returns.
     */
    public final void setDelete(String str) {
        this.isDelete = str;
    }

    public final void setDeleteMsg(String str) {
        this.deleteMsg = str;
    }

    public final void setInsertQueryString(String str) {
        this.insertQueryString = str;
    }

    public final void setMsg(String str) {
        this.msg = str;
    }

    public final void setOtp(String str) {
        this.otp = str;
    }

    public final void setPhotoShow(int photoShow) {
        this.photoShow = photoShow;
    }

    public final void setProfileStatus(String str) {
        this.profileStatus = str;
    }

    /**
     * Replaces the list reference outright; passing null makes getQuerys return null.
     */
    public final void setQuerys(List<Query> list) {
        this.querys = list;
    }

    public final void setResult(String str) {
        this.result = str;
    }

    public final void setStatus(String str) {
        this.status = str;
    }

    public final void setUserId(String str) {
        this.userId = str;
    }

    public final void setUserName(String str) {
        this.userName = str;
    }
}
