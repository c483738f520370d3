/*
 * Maps a JSON object describing one listed profile onto string fields and one boxed Integer
 * through Gson's @SerializedName bindings. Flags such as isrequest, isfavorite and ac_status
 * arrive as strings and are compared as text by callers. Accessors only read or replace one field.
 * Keys that are absent leave their fields null, including btnShow.
 */
package brinoria.matrimony_lib.Model;

import com.google.gson.annotations.SerializedName;

public final class Mat_ProfileList {

    /**
     * Most Java names turn underscored keys into camel case (viewText for view_text, acStatus for
     * ac_status), and the accessors follow the Java names.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("view_text")
    private String viewText;
    @SerializedName("view_name")
    private String viewName;
    /**
     * id and view_id are separate keys decoded into separate fields, so one can be present without
     * the other.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("view_id")
    private String viewId;
    @SerializedName("view_photo")
    private String viewPhoto;
    @SerializedName("ac_status")
    private String acStatus;
    /**
     * isrequest and isfavorite are strings, not booleans, so a check must compare their text and
     * allow for null.
     */
    @SerializedName("isrequest")
    private String isrequest;
    @SerializedName("isfavorite")
    private String isfavorite;
    @SerializedName("chatlink")
    private String chatlink;
    @SerializedName("action")
    private String action;
    @SerializedName("msg")
    private String msg;
    /**
     * fcm is stored as sent, with no check on its content.
     */
    @SerializedName("fcm")
    private String fcm;

    @SerializedName("share_text")
    private String shareText;

    /**
     * btnShow is a boxed Integer, so a missing btn_show key gives null, and unboxing it into an
     * int without a check throws NullPointerException.
     */
    @SerializedName("btn_show")
    private Integer btnShow;

    public final Integer getBtnShow() {
        return btnShow;
    }

    public final void setBtnShow(Integer btnShow) {
        this.btnShow = btnShow;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getViewText() {
        return viewText;
    }

    public final void setViewText(String viewText) {
        this.viewText = viewText;
    }

    public final String getViewName() {
        return viewName;
    }

    public final void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getViewId() {
        return viewId;
    }

    public final void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public final String getViewPhoto() {
        return viewPhoto;
    }

    public final void setViewPhoto(String viewPhoto) {
        this.viewPhoto = viewPhoto;
    }

    public final String getAcStatus() {
        return acStatus;
    }

    public final void setAcStatus(String acStatus) {
        this.acStatus = acStatus;
    }

    public final String getIsrequest() {
        return isrequest;
    }

    public final void setIsrequest(String isrequest) {
        this.isrequest = isrequest;
    }

    public final String getIsfavorite() {
        return isfavorite;
    }

    public final void setIsfavorite(String isfavorite) {
        this.isfavorite = isfavorite;
    }

    public final String getChatlink() {
        return chatlink;
    }

    public final void setChatlink(String chatlink) {
        this.chatlink = chatlink;
    }

    public final String getAction() {
        return action;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    public final String getFcm() {
        return fcm;
    }

    public final void setFcm(String fcm) {
        this.fcm = fcm;
    }

    public final String getShareText() {
        return shareText;
    }

    /**
     * The space after the dot is legal Java and still assigns the field.
     */
    public final void setShareText(String shareText) {
        this.  shareText = shareText;
    }
}
