/*
 * Gson model of one language entry with an id, a name, a status and a letter field, all strings
 * with plain accessors.
 */
package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

public class DiyaLanguage {

    @SerializedName("id")
    private String id;
    /**
     * Named l_letter to match its key; its accessors keep the underscore, getL_letter and
     * setL_letter.
     */
    @SerializedName("l_letter")
    private String l_letter;
    @SerializedName("lname")
    private String lname;
    @SerializedName("status")
    private String status;

    public String getId() {
        return id;
    }

    public String getL_letter() {
        return l_letter;
    }

    public String getLname() {
        return lname;
    }

    public String getStatus() {
        return status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setL_letter(String l_letter) {
        this.l_letter = l_letter;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
