/*
 * Gson model for one status, id and options row, returned as a list by getProfiles in
 * Get_Details_Api.
 */
package brinoria.matrimony_lib.Model;

import com.google.gson.annotations.SerializedName;

public final class Mat_Delete_Report_Option {

    @SerializedName("status")
    private String status;
    @SerializedName("id")
    private Integer id;
    @SerializedName("options")
    private String options;

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final Integer getId() {
        return this.id;
    }

    /**
     * Takes a primitive int, so this setter can never put back null, although Gson leaves id null
     * when the key is missing.
     */
    public final void setId(int id) {
        this.id = id;
    }

    public final String getOptions() {
        return this.options;
    }

    public final void setOptions(String options) {
        this.options = options;
    }
}
