package brinoria.book.store.library.pojo;

import na.b_2;

/**
 * All fields are Strings and stay null until set, so check before comparing.
 */
public final class BrinoriaBookGetPaymentStatus
{

    @b_2("status")
    private String status;

    @b_2("type")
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
