package brinoria.matrimony_lib.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to an interest or photo request answer (photo_accept): its status and the message shown.
 */
public final class Mat_get_header {
    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;

    public final String getStatus() {
        return status;
    }

    public final String getMsg() {
        return msg;
    }
}
