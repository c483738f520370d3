/*
 * Gson binds the three string keys count, msg and status to fields by reflection, and each
 * accessor only reads or writes one of them.
 */
package brinoria.matrimony_lib.Model;

import com.google.gson.annotations.SerializedName;

public final class Mat_Get_Register_Count {

    /**
     * count is kept as text; callers parse it themselves and must allow for null.
     */
    @SerializedName("count")
    private String count;

    @SerializedName("msg")
    private String msg;

    @SerializedName("status")
    private String status;

    public final String getCount() {
        return count;
    }

    public final void setCount(String count) {
        this.count = count;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}
