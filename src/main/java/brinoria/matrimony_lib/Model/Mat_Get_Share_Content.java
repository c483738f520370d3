package brinoria.matrimony_lib.Model;

import serialization.ParamName;

/**
 * Share-text response. share_msg stays null when its key is absent.
 */
public final class Mat_Get_Share_Content {
    @ParamName("share_msg")
    private String share_msg;
    @ParamName("status")
    private String status;

    public final String getShare_msg() {
        return share_msg;
    }

    public final void setShare_msg(String share_msg) {
        this.share_msg = share_msg;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}
