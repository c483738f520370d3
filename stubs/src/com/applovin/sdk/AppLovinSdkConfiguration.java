// Stand-in for the AppLovin SDK's configuration object (not served here): carries nothing.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
