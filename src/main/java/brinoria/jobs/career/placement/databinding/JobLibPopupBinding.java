/*
 * Binds the job_lib_popup layout, whose RelativeLayout root holds six required children: two
 * AppCompatImageViews, two LinearLayouts and two TextViews. inflate builds the tree and hands it
 * to bind. bind keeps the root in a public field as well as returning it from getRoot, then looks
 * up the six children in a fixed order, throwing with the name of the first one missing.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

@SuppressWarnings("NullableProblems")
@UiThread
public final class JobLibPopupBinding implements androidx.viewbinding.ViewBinding {
    @SuppressWarnings("NullableProblems")
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Has no id lookup of its own. Anything done through it applies to the whole popup root that
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout cardView;

    @NonNull
    public final AppCompatImageView img1;

    @NonNull
    public final AppCompatImageView img2;

    @NonNull
    public final LinearLayout paymentDetails;

    @NonNull
    public final LinearLayout paymentHistory;

    @NonNull
    public final TextView txt1;

    @NonNull
    public final TextView txt2;

    /**
     * cardView and rootView receive the same reference from bind. The other six views are passed
     * only after bind has found each of them.
     */
    private JobLibPopupBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cardView,
                               @NonNull AppCompatImageView img1, @NonNull AppCompatImageView img2,
                               @NonNull LinearLayout paymentDetails, @NonNull LinearLayout paymentHistory,
                               @NonNull TextView txt1, @NonNull TextView txt2) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.img1 = img1;
        this.img2 = img2;
        this.paymentDetails = paymentDetails;
        this.paymentHistory = paymentHistory;
        this.txt1 = txt1;
        this.txt2 = txt2;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobLibPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself; addView does so when attachToParent is true,
     * which requires a non-null parent.
     */
    @NonNull
    public static JobLibPopupBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.job_lib_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobLibPopupBinding bind(@NonNull View rootView) {
        // The root layout itself is also exposed as cardView.
        RelativeLayout cardView = (RelativeLayout) rootView;
        // The RelativeLayout cast above runs before any lookup, so a root of another type fails
        // with ClassCastException even when every child is present.
        int id;
        missingId: {
            // Children are searched in the order img1, img2, payment_details, payment_history,
            // txt1, txt2. If img1 and img2 exist but payment_details does not, id is
            // R.id.payment_details at the break and the last three are never searched.
            id = R.id.img1;
            AppCompatImageView img1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            AppCompatImageView img2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.payment_details;
            LinearLayout paymentDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (paymentDetails == null) {
                break missingId;
            }

            id = R.id.payment_history;
            LinearLayout paymentHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (paymentHistory == null) {
                break missingId;
            }

            id = R.id.txt1;
            TextView txt1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txt1 == null) {
                break missingId;
            }

            id = R.id.txt2;
            TextView txt2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txt2 == null) {
                break missingId;
            }

            return new JobLibPopupBinding((RelativeLayout) rootView, cardView, img1, img2,
                    paymentDetails, paymentHistory, txt1, txt2);
        }
        // Reached only by a break, with id naming the first child that was not found.
        // getResourceName turns that id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
