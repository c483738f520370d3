/*
 * Location listener whose callbacks all do nothing, kept with static slots for a shared instance
 * and a LocationManager plus a provider name that nothing here assigns.
 */
package app.sdk2;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public final class NoOpLocationListener implements LocationListener {
    public static NoOpLocationListener instance;
    public static LocationManager locationManager;
    public String provider;

    @Override
    public final void onLocationChanged(Location location) {
    }

    @Override
    public final void onProviderDisabled(String str) {
    }

    @Override
    public final void onProviderEnabled(String str) {
    }

    @Override
    public final void onStatusChanged(String str, int status, Bundle bundle) {
    }
}
