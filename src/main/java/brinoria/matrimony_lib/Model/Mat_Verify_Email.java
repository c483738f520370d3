/*
 * Gson binds three string keys, status, message and filter_count, to fields by reflection; each
 * accessor only reads or writes one field, and absent keys leave it null.
 */
package brinoria.matrimony_lib.Model;

import com.google.gson.annotations.SerializedName;

public final class Mat_Verify_Email {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * filterCount is the camel-case Java name for filter_count; it stays a String that callers
     * must parse if they need a number.
     */
    @SerializedName("filter_count")
    private String filterCount;

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getFilterCount() {
        return filterCount;
    }

    public final void setFilterCount(String filterCount) {
        this.filterCount = filterCount;
    }
}
