/*
 * Gson model for the getDeleteRequest reply row: status and message text plus request_button and
 * customer_care strings, each null when its key is absent, with accessors that pass values through
 * unchanged.
 */
package brinoria.matrimony_lib.Model;

import com.google.gson.annotations.SerializedName;

public final class Mat_Delete_Request_Option {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    /**
     * Field names keep the JSON's underscores, so the accessors are getRequest_button and
     * getCustomer_care rather than camel case.
     */
    @SerializedName("request_button")
    private String request_button;
    @SerializedName("customer_care")
    private String customer_care;

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getRequest_button() {
        return this.request_button;
    }

    public final void setRequest_button(String request_button) {
        this.request_button = request_button;
    }

    public final String getCustomer_care() {
        return this.customer_care;
    }

    public final void setCustomer_care(String customer_care) {
        this.customer_care = customer_care;
    }
}
