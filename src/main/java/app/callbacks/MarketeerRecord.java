package app.callbacks;

/**
 * The user's registration record, kept in Activity_Login.pendingItems between the form (or the
 * server's reply) and the registration request.
 */
public class MarketeerRecord {
    public String name = "", phone = "", email = "", district = "", taluk = "", address = "", otp = "";
    public String shopName = "", shopAddress = "", shopMobile = "";
    public int isMarket;

    public String getName() { return name; }
    public String getPhone() { return phone; }
    public String getEmail() { return email; }
    public String getDistrict() { return district; }
    public String getTaluk() { return taluk; }
    public String getAddress() { return address; }
    public String getOtp() { return otp; }
    public String getMarketName() { return shopName; }
    public String getMarketAddress() { return shopAddress; }
    public String getAltMobile() { return shopMobile; }
    public int getIsMarket() { return isMarket; }
}
