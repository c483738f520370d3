/*
 * Gson model of a payment request's parameters, held as public fields with no accessors and read
 * from upper- or lower-case JSON keys.
 */
package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

public class DiyaGetPayment {

    @SerializedName("CALLBACK_URL")
    public String CALLBACK_URL;
    @SerializedName("UPI_ID_TO")
    public String UPI_ID_TO;
    @SerializedName("CHANNEL_ID")
    public String cHANNELID;
    @SerializedName("CUST_ID")
    public String cUSTID;
    @SerializedName("INDUSTRY_TYPE_ID")
    public String iNDUSTRYTYPEID;
    /**
     * "MID" and "mid" are distinct keys, filled into mID and mid separately.
     */
    @SerializedName("MID")
    public String mID;
    @SerializedName("MSISDN")
    public String mSISDN;
    @SerializedName("mid")
    public String mid;
    @SerializedName("mobilenumber")
    public String mobilenumber;
    @SerializedName("ORDER_ID")
    public String oRDERID;
    /**
     * A boxed Integer, so it stays null when the key is absent.
     */
    @SerializedName("TXN_AMOUNT")
    public Integer tXNAMOUNT;
    @SerializedName("token")
    public String token;
    @SerializedName("userid")
    public String userid;
    @SerializedName("WEBSITE")
    public String wEBSITE;

}
