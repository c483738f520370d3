/*
 * Gson model for the getCustomer_Care reply row: status, customer_msg and customer_care text, each
 * null when its key is absent and passed through unchanged by the accessors.
 */
package brinoria.matrimony_lib.Model;

import com.google.gson.annotations.SerializedName;

public final class Mat_Get_Customer_Care {

    @SerializedName("status")
    private String status;
    /**
     * Filled from the customer_msg key, not from a key named customerMsg.
     */
    @SerializedName("customer_msg")
    private String customerMsg;
    @SerializedName("customer_care")
    private String customerCare;

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getCustomerMsg() {
        return this.customerMsg;
    }

    public final void setCustomerMsg(String customerMsg) {
        this.customerMsg = customerMsg;
    }

    public final String getCustomerCare() {
        return this.customerCare;
    }

    public final void setCustomerCare(String customerCare) {
        this.customerCare = customerCare;
    }
}
