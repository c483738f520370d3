package brinoria.matrimony_lib.Model;

import serialization.ParamName;

/**
 * Count response. count is a String, so "0" and a missing key (null) stay distinguishable.
 */
public final class Mat_Get_Register_Count {

    @ParamName("count")
    private String count;

    @ParamName("msg")
    private String msg;

    @ParamName("status")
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
