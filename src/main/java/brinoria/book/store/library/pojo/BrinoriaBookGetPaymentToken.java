/*
 * Gson-mapped holder for one JSON object from the payment token request, with nine string fields,
 * each bound to a JSON key by @SerializedName. Getters and setters pass values straight through
 * with no checks, so any key the response leaves out stays null. Instances come back inside a list
 * from getPaymentToken in BrinoriaBookAPIInterface.
 */
package brinoria.book.store.library.pojo;

import com.google.gson.annotations.SerializedName;

public final class BrinoriaBookGetPaymentToken
{

    @SerializedName("aid")
    private String aid;

    @SerializedName("mid")
    private String mid;

    @SerializedName("pay")
    private String pay;

    /**
     * The annotation value must match the server's key exactly, including its spelling; changing
     * it stops Gson from filling this field.
     */
    @SerializedName("responceurl")
    private String responceurl;

    @SerializedName("status")
    private String status;

    @SerializedName("token")
    private String token;

    @SerializedName("uaid")
    private String uaid;

    @SerializedName("uid")
    private String uid;

    /**
     * Unlike the other keys this one is uppercase, and the accessors keep that casing, so callers
     * use getORDER_ID and setORDER_ID.
     */
    @SerializedName("ORDER_ID")
    private String ORDER_ID;



    public final String getAid()
    {
        return aid;
    }
    public final String getMid()
    {
        return mid;
    }
    public final String getORDER_ID()
    {
        return ORDER_ID;
    }
    public final String getPay()
    {
        return pay;
    }
    public final String getResponceurl()
    {
        return responceurl;
    }
    public final String getStatus()
    {
        return status;
    }
    public final String getToken()
    {
        return token;
    }
    public final String getUaid()
    {
        return uaid;
    }
    public final String getUid()
    {
        return uid;
    }
    public final void setAid(String aid)
    {
        this.aid = aid;
    }

    public final void setMid(String mid)
    {
        this.mid = mid;
    }

    public final void setORDER_ID(String ORDER_ID){this.ORDER_ID=ORDER_ID;}

    public final void setPay(String pay)
    {
        this.pay = pay;
    }

    public final void setResponceurl(String responceurl)
    {
        this.responceurl = responceurl;
    }

    public final void setStatus(String status)
    {
        this.status = status;
    }

    public final void setToken(String token)
    {
        this.token = token;
    }

    public final void setUaid(String uaid)
    {
        this.uaid = uaid;
    }

    public final void setUid(String uid)
    {
        this.uid = uid;
    }

}
