/*
 * Gson model for a status and message row; getClaimOffer and getVerify both parse their replies
 * into lists of it, and CustomCallback.onSucess receives such a list.
 */
package brinoria.matrimony_lib.Model;

import com.google.gson.annotations.SerializedName;

public final class Mat_Delete_Report_Verify {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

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
}
