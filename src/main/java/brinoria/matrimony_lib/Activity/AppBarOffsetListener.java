/*
 * Forwards each call of a(AppBarLayout, int) to a static method of one of two activities, chosen
 * by the int given to the constructor. The stored activity and both arguments are passed on
 * unchanged.
 */
package brinoria.matrimony_lib.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements com.google.android.material.appbar.i_2 {
    public final int switching_field;
    /**
     * Held as AppCompatActivity and cast when called. Code 0 needs a Mat_Intrest_Activity and any
     * other code needs a Mat_My_Profile, otherwise the call throws ClassCastException.
     */
    public final AppCompatActivity activity;

    public AppBarOffsetListener(AppCompatActivity obj, int i) {
        this.switching_field = i;
        this.activity = obj;
    }

    @Override // com.google.android.material.appbar.i_2
    public final void a(AppBarLayout appBarLayout, int i) {
        switch (this.switching_field) {
            case 0:
                Mat_Intrest_Activity.lambda$first_load$14((Mat_Intrest_Activity) this.activity, appBarLayout, i);
                break;
            default:
                Mat_My_Profile.lambda$first_load$2((Mat_My_Profile) this.activity, appBarLayout, i);
                break;
        }
    }
}
