/*
 * Holds a resolved activity entry, made of its ResolveInfo, a label and an icon, and can be passed
 * through a Parcel. The Parcel constructor reads label, iconBitmap and resolveInfo in the same
 * order that writeToParcel writes them, so any change to one must be copied to the other. The
 * Drawable icon and position are never written, so a rebuilt instance has a null icon and a
 * position of 0.
 */
package app.resolve;

import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.truecaller.android.sdk.oAuth.ParcelCreator;

public final class ResolvedApp implements Parcelable {

    public static final Parcelable.Creator<ResolvedApp> CREATOR = new ParcelCreator(3);

    public final String label;

    public Bitmap iconBitmap;

    public Drawable icon;

    public final ResolveInfo resolveInfo;

    public int position;

    public ResolvedApp(ResolveInfo resolveInfo, String label, Drawable icon) {
        this.label = label;
        this.icon = icon;
        this.resolveInfo = resolveInfo;
    }

    public ResolvedApp(Parcel parcel) {
        this.label = parcel.readString();
        this.iconBitmap = (Bitmap) parcel.readParcelable(Bitmap.class.getClassLoader());
        this.resolveInfo = (ResolveInfo) parcel.readParcelable(ResolveInfo.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.label);
        parcel.writeParcelable(this.iconBitmap, i);
        parcel.writeParcelable(this.resolveInfo, i);
    }
}
