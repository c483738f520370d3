/*
 * Maps one JSON reply object onto flat fields through Gson's @SerializedName bindings, with
 * getters and setters that only read or replace a single field. Most values are strings, including
 * count, so nothing is parsed or checked here. Two values are boxed Integers, which stay null when
 * their keys are absent.
 */
package brinoria.matrimony_lib.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson builds this through the implicit no-argument constructor and sets fields by reflection.
 */
public final class Mat_Get_Other_Service {
    @SerializedName("action")
    private String action;
    /**
     * count is kept as the raw string from the reply; callers that need a number must parse it and
     * handle a non-numeric or null value.
     */
    @SerializedName("count")
    private String count;
    @SerializedName("add_action")
    private String add_action;
    @SerializedName("icon")
    private String icon;
    /**
     * fragmentid is a boxed Integer, so a missing key gives null. Unboxing it into an int without
     * a null check throws NullPointerException.
     */
    @SerializedName("fragmentid")
    private Integer fragmentid;
    @SerializedName("ftitle")
    private String ftitle;
    @SerializedName("fstatus")
    private String fstatus;
    /**
     * The Java name loadothercaste drops the underscores of load_other_caste. The accessors follow
     * the field name, and like fragmentid the value is null when absent.
     */
    @SerializedName("load_other_caste")
    private Integer loadothercaste;
    @SerializedName("msg")
    private String msg;
    @SerializedName("customer_care")
    private String customer_care;
    @SerializedName("web_link")
    private String web_link;

    public final String getAction() {
        return action;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    public final String getCount() {
        return count;
    }

    public final void setCount(String count) {
        this.count = count;
    }

    public final String getAdd_action() {
        return add_action;
    }

    public final void setAdd_action(String add_action) {
        this.add_action = add_action;
    }

    public final String getIcon() {
        return icon;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final Integer getFragmentid() {
        return fragmentid;
    }

    public final void setFragmentid(Integer fragmentid) {
        this.fragmentid = fragmentid;
    }

    public final String getFtitle() {
        return ftitle;
    }

    public final void setFtitle(String ftitle) {
        this.ftitle = ftitle;
    }

    public final String getFstatus() {
        return fstatus;
    }

    public final void setFstatus(String fstatus) {
        this.fstatus = fstatus;
    }

    public final Integer getLoadothercaste() {
        return loadothercaste;
    }

    public final void setLoadothercaste(Integer loadothercaste) {
        this.loadothercaste = loadothercaste;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final String getCustomer_care() {
        return customer_care;
    }

    public final void setCustomer_care(String customer_care) {
        this.customer_care = customer_care;
    }

    public final String getWeb_link() {
        return web_link;
    }

    public final void setWeb_link(String web_link) {
        this.web_link = web_link;
    }
}
