package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A product category: its id and name.
 */
public class DiyaProductCategory {

    @SerializedName("id")
    private String id;
    @SerializedName("category")
    private String category;
    @SerializedName("status")
    private String status;

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getStatus() {
        return status;
    }
}
