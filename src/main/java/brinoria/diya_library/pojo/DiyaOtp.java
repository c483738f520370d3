package brinoria.diya_library.pojo;

import json.ParamName;

/**
 * An OTP response. otp is an Integer and may be null, and unboxing it to int throws
 * NullPointerException, so check it first. The other fields are Strings.
 */
public class DiyaOtp {
    @ParamName( "otp" )
    private Integer otp;
    @ParamName( "mobile" )
    private String mobile;
    @ParamName( "status" )
    private String status;
    @ParamName( "user_id" )
    private String user_id;

    public String getMobile() {
        return mobile;
    }

    public String getStatus() {
        return status;
    }

    public Integer getOtp() {
        return otp;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOtp(Integer otp) {
        this.otp = otp;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
