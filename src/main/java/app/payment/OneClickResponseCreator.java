/*
 * Rebuilds a OneClickResponse from a Parcel by reading the int status code and then the string
 * message, the order in which writeToParcel wrote them.
 */
package app.payment;

import android.os.Parcel;
import android.os.Parcelable;

import f7.z_2;

public final class OneClickResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        z_2.h(parcel, "parcel");
        return new OneClickResponse(parcel.readInt(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new OneClickResponse[size];
    }
}
