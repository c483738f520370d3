// Stand-in for the Truecaller SDK's parcel creator (not served here): kind 3 rebuilds an app.resolve.ResolvedApp.
package com.truecaller.android.sdk.oAuth;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelCreator implements Parcelable.Creator {
    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return kind == 3 ? new app.resolve.ResolvedApp(parcel) : null;
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 3 ? new app.resolve.ResolvedApp[size] : new Object[size];
    }
}
