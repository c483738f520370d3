/*
 * Holds one profile entry or action reply that Gson fills from JSON by reflection, matching each
 * private field to the key named in its @SerializedName annotation. Every field is a String, so
 * flags, ids and counts keep the server's text and any comparison or number parsing is up to the
 * caller. A key missing from the reply leaves its field null, except headTitle and showTitle,
 * which start as "". The getters and setters only read or write the matching field, with no
 * checks, so an object can be changed after parsing.
 */
package brinoria.matrimony_lib.Model;

import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so the implicit no-arg one exists and Gson uses it. That is
 * why the "" initializers on headTitle and showTitle run. If only a constructor with parameters
 * were added, Gson would create instances without running initializers, and those two fields would
 * start as null.
 */
public final class Mat_Get_Filter_Profiles {
    /**
     * Only the annotation value decides which JSON key fills a field: acStatus is read from
     * ac_status. Renaming the Java field does not change parsing, but editing the string does.
     */
    @SerializedName("ac_status")
    private String acStatus;
    @SerializedName("blurred_photo")
    private String blurred_photo;
    @SerializedName("chatlink")
    private String chatlink;
    @SerializedName("city")
    private String city;
    @SerializedName("customer_care")
    private String customer_care;
    @SerializedName("district")
    private String district;
    @SerializedName("fav_notes")
    private String favNotes;
    @SerializedName("fcm")
    private String fcm;
    /**
     * An absent heading_title key leaves the "" in place. An explicit JSON null still overwrites
     * it with null, because Gson sets non-primitive fields even when the value it reads is null.
     */
    @SerializedName("heading_title")
    private String headTitle = "";
    @SerializedName("id")
    private String id;
    @SerializedName("isfavorite")
    private String isfavorite;
    @SerializedName("isrequest")
    private String isrequest;
    @SerializedName("is_v_address")
    private String isvaddress;
    @SerializedName("msg")
    private String msg;
    @SerializedName("photo_show")
    private String photoShow;
    @SerializedName("is_premium")
    private String isPremium;
    @SerializedName("share_text")
    private String shareText;
    /**
     * This field has no annotation, so under Gson's default naming it is read and written under
     * the key "showTitle" itself. When a reply lacks that key, the field keeps its initial "".
     */
    private String showTitle = "";
    @SerializedName("status")
    private String status;
    /** The favourite reply's text: success ("Successfully Favorited") or error. */
    @SerializedName("success")
    private String success;
    /**
     * Read from the error key and left null when the reply carries none, so a null check tells
     * whether error text came back.
     */
    @SerializedName("error")
    private String error;
    @SerializedName("user_intrest_request")
    private String user_intrest_request;
    @SerializedName("user_photo_request")
    private String user_photo_request;
    /**
     * Gson maps this field by the key above. The accessors is_photo_request() and
     * set_photo_request() do not affect parsing, whatever their names.
     */
    @SerializedName("is_photo_request")
    private String is_photo_request;
    @SerializedName("view_id")
    private String viewId;
    @SerializedName("view_name")
    private String viewName;
    @SerializedName("view_photo")
    private String viewPhoto;
    @SerializedName("view_text")
    private String viewText;
    @SerializedName("viewed")
    private String viewed;

    public final String getAcStatus() {
        return this.acStatus;
    }

    public final String getBlurred_photo() {
        return this.blurred_photo;
    }

    public final String getChatlink() {
        return this.chatlink;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCustomer_care() {
        return this.customer_care;
    }

    public final String getDistrict() {
        return this.district;
    }

    public final String getFavNotes() {
        return this.favNotes;
    }

    public final String getFcm() {
        return this.fcm;
    }

    public final String getHeadTitle() {
        return this.headTitle;
    }

    public final String getId() {
        return this.id;
    }

    public final String getIsfavorite() {
        return this.isfavorite;
    }

    public final String getIsrequest() {
        return this.isrequest;
    }

    public final String getIsvaddress() {
        return this.isvaddress;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final String getPhotoShow() {
        return this.photoShow;
    }

    public final String getShareText() {
        return this.shareText;
    }

    public final String getShowTitle() {
        return this.showTitle;
    }

    public final String getSuccess() {
        return success;
    }

    public final String getError() {
        return error;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getUser_intrest_request() {
        return this.user_intrest_request;
    }

    public final String getUser_photo_request() {
        return this.user_photo_request;
    }

    public final String getViewId() {
        return this.viewId;
    }

    public final String getViewName() {
        return this.viewName;
    }

    public final String getViewPhoto() {
        return this.viewPhoto;
    }

    public final String getViewText() {
        return this.viewText;
    }

    public final String getViewed() {
        return this.viewed;
    }

    /**
     * Despite the is- prefix, this returns the raw is_premium text, not a boolean. It is null when
     * the key was absent, so callers have to compare strings and handle null.
     */
    public final String isPremium() {
        return this.isPremium;
    }

    public final String is_photo_request() {
        return this.is_photo_request;
    }

    public final void setAcStatus(String str) {
        this.acStatus = str;
    }

    public final void setBlurred_photo(String str) {
        this.blurred_photo = str;
    }

    public final void setChatlink(String str) {
        this.chatlink = str;
    }

    public final void setCity(String str) {
        this.city = str;
    }

    public final void setCustomer_care(String str) {
        this.customer_care = str;
    }

    public final void setDistrict(String str) {
        this.district = str;
    }

    public final void setFavNotes(String str) {
        this.favNotes = str;
    }

    public final void setFcm(String str) {
        this.fcm = str;
    }

    public final void setHeadTitle(String str) {
        this.headTitle = str;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setIsfavorite(String str) {
        this.isfavorite = str;
    }

    public final void setIsrequest(String str) {
        this.isrequest = str;
    }

    public final void setIsvaddress(String str) {
        this.isvaddress = str;
    }

    public final void setMsg(String str) {
        this.msg = str;
    }

    public final void setPhotoShow(String str) {
        this.photoShow = str;
    }

    /**
     * Writes the isPremium field read by isPremium(); the accessor names differ only in the
     * prefix.
     */
    public final void setPremium(String str) {
        this.isPremium = str;
    }

    public final void setShareText(String str) {
        this.shareText = str;
    }

    public final void setShowTitle(String str) {
        this.showTitle = str;
    }

    public final void setStatus(String str) {
        this.status = str;
    }

    public final void setUser_intrest_request(String str) {
        this.user_intrest_request = str;
    }

    public final void setUser_photo_request(String str) {
        this.user_photo_request = str;
    }

    public final void setViewId(String str) {
        this.viewId = str;
    }

    public final void setViewName(String str) {
        this.viewName = str;
    }

    public final void setViewPhoto(String str) {
        this.viewPhoto = str;
    }

    public final void setViewText(String str) {
        this.viewText = str;
    }

    public final void setViewed(String str) {
        this.viewed = str;
    }

    /**
     * Writes is_photo_request, the same field returned by is_photo_request().
     */
    public final void set_photo_request(String str) {
        this.is_photo_request = str;
    }
}
