// Stand-in for an AppLovin MAX ad (not served here): never created, since no ad loads.
package com.applovin.mediation;

public interface MaxAd {
}
