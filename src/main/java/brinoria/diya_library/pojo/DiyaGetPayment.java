package brinoria.diya_library.pojo;

import na.b_2;

/**
 * Payment request fields, all public. Both "MID" and "mid" are separate keys held in separate
 * fields.
 */
public class DiyaGetPayment {

    @b_2("CALLBACK_URL")
    public String CALLBACK_URL;
    @b_2("UPI_ID_TO")
    public String UPI_ID_TO;
    @b_2("CHANNEL_ID")
    public String cHANNELID;
    @b_2("CUST_ID")
    public String cUSTID;
    @b_2("INDUSTRY_TYPE_ID")
    public String iNDUSTRYTYPEID;
    @b_2("MID")
    public String mID;
    @b_2("MSISDN")
    public String mSISDN;
    @b_2("mid")
    public String mid;
    @b_2("mobilenumber")
    public String mobilenumber;
    @b_2("ORDER_ID")
    public String oRDERID;
    /**
     * The only numeric field. It is a boxed Integer, so unboxing it while null throws
     * NullPointerException.
     */
    @b_2("TXN_AMOUNT")
    public Integer tXNAMOUNT;
    @b_2("token")
    public String token;
    @b_2("userid")
    public String userid;
    @b_2("WEBSITE")
    public String wEBSITE;

}
