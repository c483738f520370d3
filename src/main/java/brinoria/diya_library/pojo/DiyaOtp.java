/*
 * Carries four values bound by @SerializedName: an Integer otp, plus mobile, status and user_id as
 * text. Gson or code sets them through the plain accessors, and nothing here validates them.
 */
package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

public class DiyaOtp {
    @SerializedName( "otp" )
    private Integer otp;
    @SerializedName( "mobile" )
    private String mobile;
    @SerializedName( "status" )
    private String status;
    @SerializedName( "user_id" )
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
