/*
 * Holds five string keys decoded by Gson. Only share_msg and status have setters; the other three
 * are filled through reflection and can only be read from Java.
 */
package brinoria.matrimony_lib.Model;

import com.google.gson.annotations.SerializedName;

public final class Mat_Get_Share_Content {
    /**
     * Each field keeps its key's underscore spelling, so the accessor names carry underscores too.
     */
    @SerializedName("share_msg")
    private String share_msg;
    @SerializedName("status")
    private String status;
    @SerializedName("share_text")
    private String share_text;
    @SerializedName("share_code")
    private String share_code;
    @SerializedName("share_content")
    private String share_content;

    /**
     * This getter and the next two have no setters, so share_text, share_code and share_content
     * stay as decoded.
     */
    public final String getShare_text() {
        return share_text;
    }

    public final String getShare_code() {
        return share_code;
    }

    public final String getShare_content() {
        return share_content;
    }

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
