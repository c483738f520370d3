/*
 * Gson model for one getFiled row from masters.php, mixing String fields with a primitive int id
 * and a primitive boolean preference flag; accessors pass values through with no conversion.
 */
package brinoria.matrimony_lib.Model;

import com.google.gson.annotations.SerializedName;

public final class Mat_Get_Filed_Values {

    @SerializedName("user_id")
    private String userId;
    @SerializedName("status")
    private String status;
    @SerializedName("need_verification")
    private String needVerification;
    /**
     * Primitive: a missing key or JSON null leaves 0, so an id of 0 cannot be told apart from no
     * id.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("position")
    private String position;
    @SerializedName("display")
    private String display;
    @SerializedName("result")
    private String result;
    /**
     * Primitive boolean: a missing key or null gives false; a string value goes through
     * Boolean.parseBoolean, so "true" gives true but "1" gives false, and a JSON number such as 1
     * fails the parse.
     */
    @SerializedName("ispreference")
    private boolean isPreference;
    /**
     * Two more text values, read from the english and tamil keys independently of display.
     */
    @SerializedName("english")
    private String english;
    @SerializedName("tamil")
    private String tamil;

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getNeedVerification() {
        return this.needVerification;
    }

    public final void setNeedVerification(String needVerification) {
        this.needVerification = needVerification;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getPosition() {
        return this.position;
    }

    public final void setPosition(String position) {
        this.position = position;
    }

    public final String getDisplay() {
        return this.display;
    }

    public final void setDisplay(String display) {
        this.display = display;
    }

    public final String getResult() {
        return this.result;
    }

    public final void setResult(String result) {
        this.result = result;
    }

    public final boolean isPreference() {
        return this.isPreference;
    }

    public final void setPreference(boolean isPreference) {
        this.isPreference = isPreference;
    }

    public final String getEnglish() {
        return this.english;
    }

    public final void setEnglish(String english) {
        this.english = english;
    }

    public final String getTamil() {
        return this.tamil;
    }

    public final void setTamil(String tamil) {
        this.tamil = tamil;
    }
}
