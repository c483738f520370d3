// Stand-in for the Truecaller SDK (not served here): the shared profile's number, country and signature.
package com.truecaller.android.sdk;

public class TrueProfile {
    public String phoneNumber = "";
    public String countryCode = "";
    public String signature = "";
}
