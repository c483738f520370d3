/*
 * Holds one profile entry that Gson fills from JSON by reflection, mapping each annotated field to
 * its key. It also carries childList, showTitle and viewType, which have no annotation; under
 * Gson's default naming they match only keys spelled like the fields, so a reply without those
 * keys leaves their initial values: an empty list, "" and 0. childList holds further instances of
 * this same class, so one entry can group others under it, each with its own childList.
 * view_status and viewType are primitive ints and stay 0 when absent. Every other field is a
 * String that stays null, apart from headTitle, which starts as "".
 */
package brinoria.matrimony_lib.Model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-arg constructor, which Gson calls. That is what makes the initializers
 * on childList, headTitle and showTitle apply. A constructor with parameters alone would make Gson
 * skip them, leaving those fields null.
 */
public final class Mat_Get_Match_Profiles {
    @SerializedName("ac_status")
    private String acStatus;
    @SerializedName("blurred_photo")
    private String blurred_photo;
    @SerializedName("chatlink")
    private String chatlink;
    /**
     * Starts as an empty ArrayList, so getChildList returns a list, not null, unless
     * setChildList(null) is called or the JSON has "childList": null. A JSON array under that key
     * is parsed element by element into more instances of this class.
     */
    private List<Mat_Get_Match_Profiles> childList = new ArrayList<>();
    @SerializedName("city")
    private String city;
    @SerializedName("customer_care")
    private String customer_care;
    @SerializedName("district")
    private String district;
    @SerializedName("fav_notes")
    private String favNotes;
    /**
     * Filled from the go_to key.
     */
    @SerializedName("go_to")
    private String goTo;
    /**
     * An absent heading_title leaves "". An explicit JSON null still sets null, since Gson assigns
     * null to non-primitive fields.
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
    /**
     * Not annotated, so it is only read from a key literally named showTitle. Otherwise it keeps
     * "" until setShowTitle is called.
     */
    private String showTitle = "";
    @SerializedName("status")
    private String status;
    /**
     * Same JSON key as user_intrest_request in Mat_Get_Filter_Profiles, but exposed here through
     * getUserIntrestRequest and setUserIntrestRequest.
     */
    @SerializedName("user_intrest_request")
    private String userIntrestRequest;
    @SerializedName("user_photo_request")
    private String user_photo_request;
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
    /**
     * Primitive and not annotated: it is 0 unless a viewType key or setViewType supplies a value.
     * A JSON null leaves 0, because Gson does not assign null to primitives.
     */
    private int viewType;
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object's children.
     */
    public final List<Mat_Get_Match_Profiles> getChildList() {
        return this.childList;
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

    public final String getGoTo() {
        return this.goTo;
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

    public final String getShowTitle() {
        return this.showTitle;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getUserIntrestRequest() {
        return this.userIntrestRequest;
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

    public final int getViewType() {
        return this.viewType;
    }

    public final String getViewed() {
        return this.viewed;
    }

    /**
     * Returns the raw is_premium string, not a boolean, and null when the key was absent.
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

    /**
     * Replaces the list reference outright. Passing null makes later getChildList calls return
     * null.
     */
    public final void setChildList(List<Mat_Get_Match_Profiles> list) {
        this.childList = list;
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

    public final void setGoTo(String str) {
        this.goTo = str;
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

    public final void setPremium(String str) {
        this.isPremium = str;
    }

    public final void setShowTitle(String str) {
        this.showTitle = str;
    }

    public final void setStatus(String str) {
        this.status = str;
    }

    public final void setUserIntrestRequest(String str) {
        this.userIntrestRequest = str;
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

    public final void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public final void setViewed(String str) {
        this.viewed = str;
    }

    public final void set_photo_request(String str) {
        this.is_photo_request = str;
    }

    /** 0 while the profile is still unseen in the local match counts. */
    @SerializedName("view_status")
    private int view_status;

    /**
     * Because the field is a primitive int, a missing view_status key and a JSON null both leave
     * 0, the same as an explicit 0. Gson accepts a quoted number such as "1", but a non-numeric
     * value makes the parse fail.
     */
    public final int getView_status() {
        return view_status;
    }

    public final void setView_status(int view_status) {
        this.view_status = view_status;
    }

    /** The don't-show flag from the "d_s" reply. */
    @SerializedName("dont_show_profile")
    private String dont_show_profile;

    public final String getDont_show_profile() {
        return dont_show_profile;
    }

    public final void setDont_show_profile(String dont_show_profile) {
        this.dont_show_profile = dont_show_profile;
    }

    /** Interest sent to or from this profile. */
    @SerializedName("interest_status")
    private String interest_status;

    public final String getInterest_status() {
        return interest_status;
    }

    public final void setInterest_status(String interest_status) {
        this.interest_status = interest_status;
    }

    /** Whether an interest was accepted. */
    @SerializedName("isaccept")
    private String isaccept;

    public final String getIsaccept() {
        return isaccept;
    }

    public final void setIsaccept(String isaccept) {
        this.isaccept = isaccept;
    }

    /** The blocked flag from the "h_s" reply. */
    @SerializedName("hide_profile")
    private String hide_profile;

    public final String getHide_profile() {
        return hide_profile;
    }

    public final void setHide_profile(String hide_profile) {
        this.hide_profile = hide_profile;
    }

    /** Whether the mobile number may be shown. */
    @SerializedName("mobile_show")
    private String mobile_show;

    public final String getMobile_show() {
        return mobile_show;
    }

    public final void setMobile_show(String mobile_show) {
        this.mobile_show = mobile_show;
    }

    /** Whether the email may be shown. */
    @SerializedName("email_show")
    private String email_show;

    public final String getEmail_show() {
        return email_show;
    }

    public final void setEmail_show(String email_show) {
        this.email_show = email_show;
    }

    /** The member's user id (the profile id is id). */
    @SerializedName("user_id")
    private String userId;

    /**
     * Read from user_id, separate from both id and view_id, so use the getter that matches the id
     * the caller needs.
     */
    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
