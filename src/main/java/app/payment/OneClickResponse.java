/*
 * Immutable status code and message pair that can be passed through an Android Parcel.
 * writeToParcel writes the int and then the string, and OneClickResponseCreator reads them back in
 * that same order.
 */
package app.payment;

import android.os.Parcel;
import android.os.Parcelable;

import f7.z_2;

/**
 * 一键操作的响应
 */
public final class OneClickResponse implements Parcelable {

    public static final OneClickResponseCreator CREATOR = new OneClickResponseCreator();
    /** 状态码 */
    public final int statusCode;
    /** 消息 */
    public final String message;

    public OneClickResponse(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OneClickResponse)) {
            return false;
        }
        if (this.statusCode != ((OneClickResponse) o).statusCode) {
            return false;
        }
        if (!z_2.b(this.message, ((OneClickResponse) o).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is statusCode * 31 plus the message hash, with a null message counting as 0; for
        // example, code 2 with a null message gives 62.
        int i = this.statusCode * 31;
        String str = this.message;
        return i + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "OneClickResponse(statusCode=" + this.statusCode + ", message=" + this.message + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        z_2.h(parcel, "parcel");
        // The field order here must match the read order in OneClickResponseCreator, or values
        // land in the wrong fields.
        parcel.writeInt(this.statusCode);
        parcel.writeString(this.message);
    }
}
