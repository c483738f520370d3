/*
 * Gson model for one profile row; Gson fills each field straight from the JSON key named in its
 * @SerializedName without going through the accessors, and the getters and setters read and write
 * the fields with no checks or conversions. Declaration order, including accessors placed before
 * their fields, has no effect on parsing. Any key absent from the reply leaves its field null.
 */
package brinoria.matrimony_lib.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Most fields are Strings; Gson's String adapter also accepts JSON numbers and booleans and stores
 * their text, so "isfavorite": 1 arrives as "1".
 */
public class Mat_Dash_list {

    @SerializedName("status")
    private String status;

    /**
     * Returns the ac_status value held in acStatus, declared further down; null when the key was
     * absent.
     */
    public String getAcStatus() {
        return acStatus;
    }

    /**
     * Boxed Integer: a JSON number or a numeric string such as "1" parses, a non-numeric string
     * fails the whole parse, and a missing key leaves null, which throws NullPointerException if
     * unboxed to int.
     */
    @SerializedName("is_photo_request")
    private Integer isPhotoRequest;
    @SerializedName("id")
    private String id;
    @SerializedName("msg")
    private String msg;
    @SerializedName("isfavorite")
    private String isfavorite;
    @SerializedName("blurred_photo")
    private String blurredPhoto;
    @SerializedName("isrequest")
    private String isrequest;
    @SerializedName("chatlink")
    private String chatlink;
    @SerializedName("view_name")
    private String viewName;
    @SerializedName("view_photo")
    private String viewPhoto;
    /**
     * Also a boxed Integer, so it follows the same parsing and null rules as isPhotoRequest.
     */
    @SerializedName("is_premium")
    private Integer isPremium;
    @SerializedName("view_id")
    private String viewId;
    @SerializedName("view_text")
    private String viewText;
    @SerializedName("district")
    private String district;
    @SerializedName("photo_show")
    private String photoShow;
    @SerializedName("ac_status")
    private String acStatus;
    @SerializedName("user_photo_request")
    private String userPhotoRequest;
    @SerializedName("share_text")
    private String shareText;
    @SerializedName("city")
    private String city;

    /**
     * Reads user_intrest_request, whose field is declared just below; the placement changes
     * nothing for Gson.
     */
    public String getUserIntrestRequest() {
        return userIntrestRequest;
    }

    public void setUserIntrestRequest(String userIntrestRequest) {
        this.userIntrestRequest = userIntrestRequest;
    }

    @SerializedName("user_intrest_request")
    private String userIntrestRequest;

    public String getIsfavorite() {
        return isfavorite;
    }

    public void setIsfavorite(String isfavorite) {
        this.isfavorite = isfavorite;
    }

    public Integer getIsPremium() {
        return isPremium;
    }

    public void setIsPremium(Integer isPremium) {
        this.isPremium = isPremium;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getIsPhotoRequest() {
        return isPhotoRequest;
    }

    public void setIsPhotoRequest(Integer isPhotoRequest) {
        this.isPhotoRequest = isPhotoRequest;
    }

    /**
     * Pairs with getAcStatus near the top; together they are the only accessors for ac_status.
     */
    public void setAcStatus(String acStatus) {
        this.acStatus = acStatus;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public String getViewPhoto() {
        return viewPhoto;
    }

    public void setViewPhoto(String viewPhoto) {
        this.viewPhoto = viewPhoto;
    }

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public String getViewText() {
        return viewText;
    }

    public void setViewText(String viewText) {
        this.viewText = viewText;
    }

    public String getPhotoShow() {
        return photoShow;
    }

    public void setPhotoShow(String photoShow) {
        this.photoShow = photoShow;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getUserPhotoRequest() {
        return userPhotoRequest;
    }

    public void setUserPhotoRequest(String userPhotoRequest) {
        this.userPhotoRequest = userPhotoRequest;
    }
    public String getChatlink() {
        return chatlink;
    }

    public void setChatlink(String chatlink) {
        this.chatlink = chatlink;
    }

    public String getIsrequest() {
        return isrequest;
    }

    public void setIsrequest(String isrequest) {
        this.isrequest = isrequest;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBlurredPhoto() {
        return blurredPhoto;
    }

    public void setBlurredPhoto(String blurredPhoto) {
        this.blurredPhoto = blurredPhoto;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @SerializedName("intest_photo_quert_check")
    private String intestPhotoQuertCheck;
    @SerializedName("fav_notes")
    private String favNotes;

    public String getIntestPhotoQuertCheck() {
        return intestPhotoQuertCheck;
    }

    public void setIntestPhotoQuertCheck(String intestPhotoQuertCheck) {
        this.intestPhotoQuertCheck = intestPhotoQuertCheck;
    }

    public String getFavNotes() {
        return favNotes;
    }

    public void setFavNotes(String favNotes) {
        this.favNotes = favNotes;
    }


}
