package brinoria.matrimony_lib.Model;

import serialization.ParamName;

/**
 * Email-verification response. filterCount is text and is null when absent, so parse it before
 * using it as a number.
 */
public final class Mat_Verify_Email {

    @ParamName("status")
    private String status;

    @ParamName("message")
    private String message;

    @ParamName("filter_count")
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
