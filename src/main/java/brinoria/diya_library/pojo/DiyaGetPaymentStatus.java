/*
 * Gson model holding a payment's status and type strings as public fields.
 */
package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

public class DiyaGetPaymentStatus {

    @SerializedName("status")
    public String status;
    @SerializedName("type")
    public String type;

}
