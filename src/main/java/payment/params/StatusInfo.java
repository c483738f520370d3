package payment.params;

import na.b_2;

/**
 * Holds a status and its type. Both stay null until set, because no constructor assigns them.
 */
public final class StatusInfo
{
    @b_2("status")
    private String status;
    @b_2("type")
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
