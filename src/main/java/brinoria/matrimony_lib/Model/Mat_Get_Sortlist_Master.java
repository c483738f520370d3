package brinoria.matrimony_lib.Model;

import serialization.ParamName;

/**
 * One master-list entry with English and Tamil labels. Every field, including id and position, is
 * a String. Sorting on position therefore compares text, so "10" comes before "9" unless it is
 * parsed first.
 */
public final class Mat_Get_Sortlist_Master {

    @ParamName("id")
    private String id;
    @ParamName("english")
    private String english;
    @ParamName("tamil")
    private String tamil;
    @ParamName("display")
    private String display;
    @ParamName("status")
    private String status;
    @ParamName("position")
    private String position;
    @ParamName("user_id")
    private String userId;
    @ParamName("result")
    private String result;
    @ParamName("need_verification")
    private String needVerification;

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getEnglish() {
        return english;
    }

    public final void setEnglish(String english) {
        this.english = english;
    }

    public final String getTamil() {
        return tamil;
    }

    public final void setTamil(String tamil) {
        this.tamil = tamil;
    }

    public final String getDisplay() {
        return display;
    }

    public final void setDisplay(String display) {
        this.display = display;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getPosition() {
        return position;
    }

    public final void setPosition(String position) {
        this.position = position;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getResult() {
        return result;
    }

    public final void setResult(String result) {
        this.result = result;
    }

    public final String getNeedVerification() {
        return needVerification;
    }

    public final void setNeedVerification(String needVerification) {
        this.needVerification = needVerification;
    }
}
