/*
 * Binds the no-network layout: a LinearLayout root with one required retry card. inflate creates
 * the tree and passes it to bind, which finds retry_crd and returns the binding, or throws if that
 * card is absent.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

@SuppressWarnings("NullableProblems")
@UiThread
public final class JobLibNoNetworkLayoutBinding implements androidx.viewbinding.ViewBinding {
    @SuppressWarnings("NullableProblems")
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set only after bind has found it, so it is never null on a constructed instance.
     */
    @NonNull
    public final CardView retryCrd;

    private JobLibNoNetworkLayoutBinding(@NonNull LinearLayout rootView,
                                         @NonNull CardView retryCrd) {
        this.rootView = rootView;
        this.retryCrd = retryCrd;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobLibNoNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches the view; it is added to parent afterwards when attachToParent is
     * true. In that case parent must be non-null.
     */
    @NonNull
    public static JobLibNoNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.job_lib_no_network_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobLibNoNetworkLayoutBinding bind(@NonNull View rootView) {
        // With one required child, id can only be R.id.retry_crd when the block is left, so a
        // failure always names that id. The LinearLayout cast happens only after the lookup
        // succeeds.
        int id;
        missingId: {
            id = R.id.retry_crd;
            CardView retryCrd = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (retryCrd == null) {
                break missingId;
            }

            return new JobLibNoNetworkLayoutBinding((LinearLayout) rootView, retryCrd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
