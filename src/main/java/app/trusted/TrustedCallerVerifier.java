/*
 * Checks the binder caller's uid against the uid stored on the service and throws
 * SecurityException on a mismatch.
 */
package app.trusted;

import android.os.Binder;

import androidx.browser.trusted.TrustedWebActivityService;

/** Verifies that the caller is the Trusted Web Activity provider app. */
public final class TrustedCallerVerifier extends b.b_2 {

    public final TrustedWebActivityService service;

    public TrustedCallerVerifier(TrustedWebActivityService trustedWebActivityService) {
        this.service = trustedWebActivityService;
    }

    public final void verifyCallingUid() {
        int allowedUid = service.b;
        if (allowedUid == -1) {
            service.getPackageManager().getPackagesForUid(Binder.getCallingUid());
            service.c();
            throw null;
        }

        // Outside an incoming binder call, Binder.getCallingUid returns this process's own uid, so
        // this check belongs in the handling of that call.
        if (allowedUid != Binder.getCallingUid()) {
            throw new SecurityException("Caller is not verified as Trusted Web Activity provider.");
        }
    }
}
