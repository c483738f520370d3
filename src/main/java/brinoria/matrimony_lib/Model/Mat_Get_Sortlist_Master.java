/*
 * Maps one JSON object of string keys onto fields through Gson. The same class carries two shapes
 * of data: id, english, tamil, display, status and position, and also sort_list and sort_id.
 * Whichever keys the reply omits stay null. Accessors only read or write one field, and sort_list
 * and sort_id are read-only from Java.
 */
package brinoria.matrimony_lib.Model;

import com.google.gson.annotations.SerializedName;

public final class Mat_Get_Sortlist_Master {

    /**
     * Every value, including id and position, is a String, so ordering by position compares text
     * unless callers parse it.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("english")
    private String english;
    @SerializedName("tamil")
    private String tamil;
    @SerializedName("display")
    private String display;
    @SerializedName("status")
    private String status;
    @SerializedName("position")
    private String position;
    /**
     * userId and needVerification use camel-case Java names for the underscored keys user_id and
     * need_verification; the accessors follow the Java names.
     */
    @SerializedName("user_id")
    private String userId;
    @SerializedName("result")
    private String result;
    @SerializedName("need_verification")
    private String needVerification;

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    /** The option's text and id as the matches tab's sort sheet reads them. */
    @SerializedName("sort_list")
    private String sort_list;
    /**
     * Like sort_list, sort_id has no setter and is set only by Gson's reflection.
     */
    @SerializedName("sort_id")
    private String sort_id;

    public final String getSort_list() {
        return sort_list;
    }

    public final String getSort_id() {
        return sort_id;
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
