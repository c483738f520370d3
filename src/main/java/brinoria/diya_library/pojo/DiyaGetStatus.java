/*
 * Gson model holding a validity string and a status string as public fields.
 */
package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

public class DiyaGetStatus {

    @SerializedName("isvalid")
    public String isvalid;
    @SerializedName("status")
    public String status;

}
