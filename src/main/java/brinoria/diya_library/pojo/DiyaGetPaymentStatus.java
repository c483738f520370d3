package brinoria.diya_library.pojo;

import na.b_2;

/**
 * Both values are plain text, so callers compare strings to read the result.
 */
public class DiyaGetPaymentStatus {

    @b_2("status")
    public String status;
    @b_2("type")
    public String type;

}
