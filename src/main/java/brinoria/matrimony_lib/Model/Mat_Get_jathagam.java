package brinoria.matrimony_lib.Model;

import serialization.ParamName;

public final class Mat_Get_jathagam {

    @ParamName("status")
    private String status;

    @ParamName("message")
    private String message;

    @ParamName("isGenerated")
    private String isGenerated;

     @ParamName("jathagamUrl")
    private String jathagamUrl;

    @ParamName("jathagamPDF")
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
     * Returns the raw String from "isGenerated", not a boolean. Despite the is- prefix, callers
     * must compare its text.
     */
    public final String isGenerated() {
        return isGenerated;
    }

    /**
     * Writes the same field the getter above reads.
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
