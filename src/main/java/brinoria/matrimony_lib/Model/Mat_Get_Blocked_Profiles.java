/*
 * Gson model for one row of the getBlocked_Profile reply. Gson fills the fields from their
 * @SerializedName keys directly, so accessor names play no part in parsing; each getter returns
 * its field as stored and each setter overwrites it. Every field is a String, so absent keys read
 * back as null and no field needs unboxing.
 */
package brinoria.matrimony_lib.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Shares many keys with Mat_Dash_list, but is_photo_request is a String here and an Integer there.
 */
public final class Mat_Get_Blocked_Profiles {

    /**
     * Field names mix camel case and underscores, but the JSON key always comes from the
     * annotation, so renaming a field does not change which key fills it.
     */
    @SerializedName("view_name")
    private String viewName;
    /**
     * Unlike Mat_Dash_list, this row also carries customer_care and fcm text.
     */
    @SerializedName("customer_care")
    private String customer_care;
    @SerializedName("user_photo_request")
    private String user_photo_request;
    @SerializedName("share_text")
    private String shareText;
    @SerializedName("fcm")
    private String fcm;
    @SerializedName("status")
    private String status;
    @SerializedName("blurred_photo")
    private String blurred_photo;
    @SerializedName("chatlink")
    private String chatlink;
    /**
     * Kept as a String, so a JSON number such as 1 is stored as "1" and must be read as text, not
     * as an int.
     */
    @SerializedName("is_photo_request")
    private String is_photo_request;
    @SerializedName("isfavorite")
    private String isfavorite;
    @SerializedName("id")
    private String id;
    @SerializedName("isrequest")
    private String isrequest;
    @SerializedName("photo_show")
    private String photoShow;
    @SerializedName("msg")
    private String msg;
    @SerializedName("ac_status")
    private String acStatus;
    @SerializedName("view_photo")
    private String viewPhoto;
    @SerializedName("view_id")
    private String viewId;
    @SerializedName("view_text")
    private String viewText;

    public final String getViewName() {
        return this.viewName;
    }

    public final void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public final String getCustomer_care() {
        return this.customer_care;
    }

    public final void setCustomer_care(String customer_care) {
        this.customer_care = customer_care;
    }

    public final String getUser_photo_request() {
        return this.user_photo_request;
    }

    public final void setUser_photo_request(String user_photo_request) {
        this.user_photo_request = user_photo_request;
    }

    public final String getShareText() {
        return this.shareText;
    }

    public final void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public final String getFcm() {
        return this.fcm;
    }

    public final void setFcm(String fcm) {
        this.fcm = fcm;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getBlurred_photo() {
        return this.blurred_photo;
    }

    public final void setBlurred_photo(String blurred_photo) {
        this.blurred_photo = blurred_photo;
    }

    public final String getChatlink() {
        return this.chatlink;
    }

    public final void setChatlink(String chatlink) {
        this.chatlink = chatlink;
    }

    /**
     * Named without a get prefix; returns the is_photo_request value as stored, possibly null.
     */
    public final String is_photo_request() {
        return this.is_photo_request;
    }

    /**
     * Writes the same field that is_photo_request() reads.
     */
    public final void set_photo_request(String is_photo_request) {
        this.is_photo_request = is_photo_request;
    }

    public final String getIsfavorite() {
        return this.isfavorite;
    }

    public final void setIsfavorite(String isfavorite) {
        this.isfavorite = isfavorite;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getIsrequest() {
        return this.isrequest;
    }

    public final void setIsrequest(String isrequest) {
        this.isrequest = isrequest;
    }

    public final String getPhotoShow() {
        return this.photoShow;
    }

    public final void setPhotoShow(String photoShow) {
        this.photoShow = photoShow;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final String getAcStatus() {
        return this.acStatus;
    }

    public final void setAcStatus(String acStatus) {
        this.acStatus = acStatus;
    }

    public final String getViewPhoto() {
        return this.viewPhoto;
    }

    public final void setViewPhoto(String viewPhoto) {
        this.viewPhoto = viewPhoto;
    }

    public final String getViewId() {
        return this.viewId;
    }

    public final void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public final String getViewText() {
        return this.viewText;
    }

    public final void setViewText(String viewText) {
        this.viewText = viewText;
    }
}
