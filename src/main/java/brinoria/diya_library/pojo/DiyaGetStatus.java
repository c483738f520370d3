package brinoria.diya_library.pojo;

import na.b_2;

public class DiyaGetStatus {

    /**
     * The validity flag is a String, not a boolean; callers must compare its text.
     */
    @b_2("isvalid")
    public String isvalid;
    @b_2("status")
    public String status;

}
