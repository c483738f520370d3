/*
 * Gson-mapped holder for a two-field JSON object: the status and type keys fill the fields of the
 * same names through @SerializedName, and plain getters and setters expose them.
 */
package brinoria.book.store.library.pojo;

import com.google.gson.annotations.SerializedName;

public final class BrinoriaBookGetPaymentStatus
{

    /**
     * Gson leaves a field null when its key is absent from the JSON, so callers should expect null
     * here.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("type")
    private String type;

    public final String getStatus()
    {
        return status;
    }
    public final String getType()
    {
        return type;
    }
    public final void setStatus(String status)
    {
        this.status = status;
    }

    public final void setType(String type)
    {
        this.type = type;
    }

}
