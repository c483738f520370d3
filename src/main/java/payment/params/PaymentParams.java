/*
 * Holds the string fields of a payment request for Gson. Gson maps each field to and from the JSON
 * key named in its SerializedName annotation. The getters and setters only store and return
 * values, with no checks or conversion. A field never set stays null, and Gson's default output
 * leaves null fields out.
 */
package payment.params;

import com.google.gson.annotations.SerializedName;

/**
 * Params model class
 */
public final class PaymentParams
{
    /**
     * Each SerializedName key repeats its field name as a literal string. Renaming a field leaves the key
     * unchanged.
     */
    @SerializedName("MID")
    private String MID;
    @SerializedName("ORDER_ID")
    private String ORDER_ID;
    @SerializedName("CUST_ID")
    private String CUST_ID;
    @SerializedName("TXN_AMOUNT")
    private String TXN_AMOUNT;
    @SerializedName("CHANNEL_ID")
    private String CHANNEL_ID;
    @SerializedName("INDUSTRY_TYPE_ID")
    private String INDUSTRY_TYPE_ID;
    @SerializedName("WEBSITE")
    private String WEBSITE;
    @SerializedName("CALLBACK_URL")
    private String CALLBACK_URL;
    @SerializedName("UPI_ID_TO")
    private String UPI_ID_TO;
    /**
     * Separate from MID: the keys differ only in case, so one JSON object can carry both, and each
     * lands in its own field.
     */
    @SerializedName("mid")
    private String mid;
    /**
     * Read and written only through getToken and setToken, like every other field here.
     */
    @SerializedName("token")
    private String token;

//    getters

    public final String getCALLBACK_URL()
    {
        return CALLBACK_URL;
    }

    public final String getCHANNEL_ID()
    {
        return CHANNEL_ID;
    }

    public final String getCUST_ID()
    {
        return CUST_ID;
    }

    public final String getINDUSTRY_TYPE_ID()
    {
        return INDUSTRY_TYPE_ID;
    }

    public final String getMID()
    {
        return MID;
    }

    /**
     * Returns the value of the lowercase mid key, not MID.
     */
    public final String getMid()
    {
        return mid;
    }

    public final String getORDER_ID()
    {
        return ORDER_ID;
    }

    public final String getTXN_AMOUNT()
    {
        return TXN_AMOUNT;
    }

    public final String getToken()
    {
        return token;
    }

    public final String getUPI_ID_TO()
    {
        return UPI_ID_TO;
    }

    public final String getWEBSITE()
    {
        return WEBSITE;
    }


//   Setters

    public final void setCALLBACK_URL(String CALLBACK_URL)
    {
        this.CALLBACK_URL = CALLBACK_URL;
    }

    public final void setCHANNEL_ID(String CHANNEL_ID)
    {
        this.CHANNEL_ID = CHANNEL_ID;
    }

    public final void setCUST_ID(String CUST_ID)
    {
        this.CUST_ID = CUST_ID;
    }

    public final void setINDUSTRY_TYPE_ID(String INDUSTRY_TYPE_ID)
    {
        this.INDUSTRY_TYPE_ID = INDUSTRY_TYPE_ID;
    }

    public final void setMID(String MID)
    {
        this.MID = MID;
    }

    /**
     * Sets the lowercase mid key's field; setMID sets the uppercase one.
     */
    public final void setMid(String mid)
    {
        this.mid = mid;
    }

    public final void setORDER_ID(String ORDER_ID)
    {
        this.ORDER_ID = ORDER_ID;
    }

    public final void setTXN_AMOUNT(String TXN_AMOUNT)
    {
        this.TXN_AMOUNT = TXN_AMOUNT;
    }

    public final void setToken(String token)
    {
        this.token = token;
    }

    public final void setUPI_ID_TO(String UPI_ID_TO)
    {
        this.UPI_ID_TO = UPI_ID_TO;
    }

    public final void setWEBSITE(String WEBSITE)
    {
        this.WEBSITE = WEBSITE;
    }

}
