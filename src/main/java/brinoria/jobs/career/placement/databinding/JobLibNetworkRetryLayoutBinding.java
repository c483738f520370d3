/*
 * Holds typed references to the six required views of the network retry layout under a
 * LinearLayout root: two cards, exitCrd and retryCrd, and four text views. inflate builds the view
 * tree from the layout and passes it to bind. bind looks up each child in a fixed order and
 * constructs the binding only when all six exist, so code that sets texts or click listeners can
 * use every field without null checks.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

@SuppressWarnings("NullableProblems")
@UiThread
public final class JobLibNetworkRetryLayoutBinding implements androidx.viewbinding.ViewBinding {
    @SuppressWarnings("NullableProblems")
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView exitCrd;

    @NonNull
    public final TextView networkDes;

    @NonNull
    public final TextView networkTitle;

    @NonNull
    public final TextView orderTxt;

    @NonNull
    public final CardView retryCrd;

    @NonNull
    public final TextView retryTxt;

    /**
     * Private, so instances come only from bind, which passes views it has already found.
     */
    private JobLibNetworkRetryLayoutBinding(@NonNull LinearLayout rootView,
                                            @NonNull CardView exitCrd, @NonNull TextView networkDes,
                                            @NonNull TextView networkTitle, @NonNull TextView orderTxt,
                                            @NonNull CardView retryCrd, @NonNull TextView retryTxt) {
        this.rootView = rootView;
        this.exitCrd = exitCrd;
        this.networkDes = networkDes;
        this.networkTitle = networkTitle;
        this.orderTxt = orderTxt;
        this.retryCrd = retryCrd;
        this.retryTxt = retryTxt;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobLibNetworkRetryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is never attached during inflation; it is added to parent afterwards only when
     * attachToParent is true. A null parent with true therefore fails at addView.
     */
    @NonNull
    public static JobLibNetworkRetryLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.job_lib_network_retry_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobLibNetworkRetryLayoutBinding bind(@NonNull View rootView) {
        // Children are checked in the order exit_crd, network_des, network_title, order_txt,
        // retry_crd, retry_txt, and the first missing one stops the search. id keeps the failing
        // id: if exit_crd and network_des exist but network_title does not, the error names
        // network_title and the later children are never looked up.
        int id;
        missingId: {
            id = R.id.exit_crd;
            CardView exitCrd = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (exitCrd == null) {
                break missingId;
            }

            id = R.id.network_des;
            TextView networkDes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (networkDes == null) {
                break missingId;
            }

            id = R.id.network_title;
            TextView networkTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (networkTitle == null) {
                break missingId;
            }

            id = R.id.order_txt;
            TextView orderTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderTxt == null) {
                break missingId;
            }

            id = R.id.retry_crd;
            CardView retryCrd = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (retryCrd == null) {
                break missingId;
            }

            id = R.id.retry_txt;
            TextView retryTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (retryTxt == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all six lookups succeed. A wrong
            // root type therefore surfaces as ClassCastException, not as a missing-view error.
            return new JobLibNetworkRetryLayoutBinding((LinearLayout) rootView, exitCrd, networkDes,
                    networkTitle, orderTxt, retryCrd, retryTxt);
        }
        // Reached only through a break, so id is always the id that was not found. getResourceName
        // turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
