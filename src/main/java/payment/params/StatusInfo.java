/*
 * Gson model with two string fields mapped to the JSON keys status and type; either stays null
 * when its key is absent from the parsed JSON.
 */
package payment.params;

import com.google.gson.annotations.SerializedName;

public final class StatusInfo
{
    @SerializedName("status")
    private String status;
    @SerializedName("type")
    private String type;

//    getters

    public final String getStatus()
    {
        return status;
    }

    public final String getType()
    {
        return type;
    }

//    setters

    public final void setStatus(String status)
    {
        this.status = status;
    }

    public final void setType(String type)
    {
        this.type = type;
    }
}
