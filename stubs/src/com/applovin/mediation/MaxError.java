// Stand-in for an AppLovin MAX error (not served here).
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
