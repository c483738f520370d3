// Stand-in for AppLovin MAX's banner listener (not served here): the stand-in banner never calls it.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
