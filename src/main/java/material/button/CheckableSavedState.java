/*
 * Extends the base saved state with one checked flag. The flag is written as an int after the
 * superclass data and read back at the same position.
 */
package material.button;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.g3_2;

import viewstate.SavedStateBase;

public final class CheckableSavedState extends SavedStateBase {
    /**
     * Android's Parcelable contract needs this static CREATOR to rebuild the state.
     */
    public static final Parcelable.Creator<CheckableSavedState> CREATOR = new g3_2(11);
    public boolean checked;

    public CheckableSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // This write must stay after the superclass write to mirror the read order below.
        out.writeInt(this.checked ? 1 : 0);
    }

    public CheckableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        loader = loader == null ? CheckableSavedState.class.getClassLoader() : loader;
        // Any stored value other than 1 reads back as unchecked.
        checked = in.readInt() == 1;
    }
}
