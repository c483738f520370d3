package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A search keyword offered in the search-keys list.
 */
public class DiyaSearchList {

    @SerializedName("search_key")
    private String searchKey;
    @SerializedName("status")
    private String status;

    public String getSearchKey() {
        return searchKey;
    }

    public String getStatus() {
        return status;
    }
}
