/*
 * Maps a JSON reply of five strings onto fields through Gson. The flag isGenerated is kept as a
 * String, so its getter returns text rather than a boolean, and callers compare it by value. Any
 * key that is absent leaves its field null.
 */
package brinoria.matrimony_lib.Model;

import com.google.gson.annotations.SerializedName;

public final class Mat_Get_jathagam {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * The field name matches the camel-case key isGenerated exactly, and Gson's matching is
     * case-sensitive.
     */
    @SerializedName("isGenerated")
    private String isGenerated;

     @SerializedName("jathagamUrl")
    private String jathagamUrl;

    @SerializedName("jathagamPDF")
    private String jathagamPDF;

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

    /**
     * isGenerated() returns the raw string and may return null, so a caller testing it should use
     * a constant's equals or check null first.
     */
    public final String isGenerated() {
        return isGenerated;
    }

    /**
     * The parameter name differs from the field, so this assignment needs no this qualifier.
     */
    public final void setGenerated(String generated) {
        isGenerated = generated;
    }

    public final String getJathagamUrl() {
        return jathagamUrl;
    }

    public final void setJathagamUrl(String jathagamUrl) {
        this.jathagamUrl = jathagamUrl;
    }

    public final String getJathagamPDF() {
        return jathagamPDF;
    }

    public final void setJathagamPDF(String jathagamPDF) {
        this.jathagamPDF = jathagamPDF;
    }
}
