/*
 * Maps a JSON reply onto string fields through Gson's @SerializedName bindings. Every value,
 * including the verification and payment flags, stays a String and is compared as text by callers.
 * Fields declared further down have getters only; Gson still fills them, because it writes fields
 * by reflection rather than through setters.
 */
package brinoria.matrimony_lib.Model;

import com.google.gson.annotations.SerializedName;

public final class Mat_Get_Payment_Details {

    /**
     * Each key is bound case-sensitively; a reply key spelled differently leaves the matching
     * field null.
     */
    @SerializedName("paylink")
    private String paylink;

    @SerializedName("share_message")
    private String share_message;

    @SerializedName("button_url")
    private String button_url;

    @SerializedName("button_name")
    private String button_name;

    @SerializedName("textmsg")
    private String textmsg;

    /**
     * status is a separate key from payment_status below, and each is decoded on its own.
     */
    @SerializedName("status")
    private String status;

    public final String getPaylink() {
        return paylink;
    }

    public final void setPaylink(String paylink) {
        this.paylink = paylink;
    }

    public final String getShare_message() {
        return share_message;
    }

    public final void setShare_message(String share_message) {
        this.share_message = share_message;
    }

    public final String getButton_url() {
        return button_url;
    }

    public final void setButton_url(String button_url) {
        this.button_url = button_url;
    }

    public final String getButton_name() {
        return button_name;
    }

    public final void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    public final String getTextmsg() {
        return textmsg;
    }

    public final void setTextmsg(String textmsg) {
        this.textmsg = textmsg;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    /** "1" when the member's mobile number is verified. */
    @SerializedName("verifymob")
    private String verifymob;

    public final String getVerifymob() {
        return verifymob;
    }

    public final void setVerifymob(String verifymob) {
        this.verifymob = verifymob;
    }

    /** "1" when the member's email is verified. */
    @SerializedName("verifyemail")
    private String verifyemail;

    public final String getVerifyemail() {
        return verifyemail;
    }

    public final void setVerifyemail(String verifyemail) {
        this.verifyemail = verifyemail;
    }

    /** "0" while the member has no plan for the asked feature. */
    @SerializedName("payment_status")
    private String payment_status;

    public final String getPayment_status() {
        return payment_status;
    }

    public final void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    /** The prompt shown when payment_status is "0". */
    @SerializedName("msg")
    private String msg;

    /**
     * No setter exists for msg, count or payment_attempt, so after decoding these values can only
     * be read from Java.
     */
    public final String getMsg() {
        return msg;
    }

    /** The contact views left, as HTML, and the attempt number sent back with the transaction. */
    @SerializedName("count")
    private String count;

    public final String getCount() {
        return count;
    }

    /**
     * payment_attempt is kept as the raw string and is null when the key is absent.
     */
    @SerializedName("payment_attempt")
    private String payment_attempt;

    public final String getPayment_attempt() {
        return payment_attempt;
    }
}
