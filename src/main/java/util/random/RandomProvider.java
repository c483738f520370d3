package util.random;

import app.random.PlatformRandomProvider;

import platform.VersionInfo;

public abstract class RandomProvider {
   public static final ProviderSentinel SENTINEL;
   public static final RandomSourceBase PROVIDER;

   static {
      SENTINEL = new ProviderSentinel(0);
      Integer sdkVersion = VersionInfo.sdkVersion;

      // The platform provider is used when the version is unknown or at least 34.
      boolean usePlatform = sdkVersion == null || sdkVersion >= 34;

      // The provider is chosen once at class load. Below 34, each thread gets its own Random.
      PROVIDER = usePlatform ? new PlatformRandomProvider() : new ThreadLocalRandomProvider();

   }
}
