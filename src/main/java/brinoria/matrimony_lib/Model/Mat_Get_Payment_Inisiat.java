/*
 * Maps a JSON reply onto strings and one boxed Integer through Gson's @SerializedName bindings.
 * Getters and setters only read or replace one field each, so amounts, ids and URLs are passed on
 * exactly as the reply gives them. Callers must treat any of them as possibly null, since a
 * missing key leaves its field unset.
 */
package brinoria.matrimony_lib.Model;

import com.google.gson.annotations.SerializedName;

public final class Mat_Get_Payment_Inisiat {

    @SerializedName("planid")
    private String planid;
    @SerializedName("payurls")
    private String payurls;
    @SerializedName("userid")
    private String userid;
    @SerializedName("planname")
    private String planname;

    /**
     * amount is a String, so no rounding or numeric parsing happens here; callers parse it if they
     * need a number.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("token")
    private String token;

    /**
     * The key ORDER_ID is upper-case, and Gson matches keys case-sensitively, so a reply that
     * sends order_id would leave orderid null.
     */
    @SerializedName("ORDER_ID")
    private String orderid;

    @SerializedName("response_url")
    private String response_url;

    /**
     * The Java name paymentsdk drops the underscore of payment_sdk; the accessors follow the field
     * name.
     */
    @SerializedName("payment_sdk")
    private String paymentsdk;

    /**
     * paytmId is a boxed Integer, so an absent key gives null and unboxing it without a check
     * throws NullPointerException.
     */
    @SerializedName("paytm_id")
    private Integer paytmId;

    public final String getPlanid() {
        return planid;
    }

    public final void setPlanid(String planid) {
        this.planid = planid;
    }

    public final String getPayurls() {
        return payurls;
    }

    public final void setPayurls(String payurls) {
        this.payurls = payurls;
    }

    public final String getUserid() {
        return userid;
    }

    public final void setUserid(String userid) {
        this.userid = userid;
    }

    public final String getPlanname() {
        return planname;
    }

    public final void setPlanname(String planname) {
        this.planname = planname;
    }

    public final String getAmount() {
        return amount;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final String getOrderid() {
        return orderid;
    }

    public final void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public final String getResponse_url() {
        return response_url;
    }

    public final void setResponse_url(String response_url) {
        this.response_url = response_url;
    }

    public final String getPaymentsdk() {
        return paymentsdk;
    }

    public final void setPaymentsdk(String paymentsdk) {
        this.paymentsdk = paymentsdk;
    }

    public final Integer getPaytmId() {
        return paytmId;
    }

    public final void setPaytmId(Integer paytmId) {
        this.paytmId = paytmId;
    }
}
