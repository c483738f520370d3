/*
 * Gives typed access to the loading placeholder card and its shimmer child, so callers reach the
 * shimmer through loadmoreShimmer without a lookup of their own. inflate turns the layout into
 * views and delegates to bind. bind performs the single child lookup and either returns a ready
 * instance or throws.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for job_lib_load_more_layout. The root is a CardView with one required
 * ShimmerFrameLayout child.
 */
@SuppressWarnings("NullableProblems")
@UiThread
public final class JobLibLoadMoreLayoutBinding implements androidx.viewbinding.ViewBinding {
    @SuppressWarnings("NullableProblems")
    @NonNull
    private final CardView rootView;

    /**
     * Set only after bind has found the view, so it is never null on a constructed instance.
     */
    @NonNull
    public final ShimmerFrameLayout loadmoreShimmer;

    private JobLibLoadMoreLayoutBinding(@NonNull CardView rootView,
                                        @NonNull ShimmerFrameLayout loadmoreShimmer) {
        this.rootView = rootView;
        this.loadmoreShimmer = loadmoreShimmer;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static JobLibLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent throws at addView, because inflation itself
     * never attaches the view.
     */
    @NonNull
    public static JobLibLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.job_lib_load_more_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup searches below rootView for loadmore_shimmer. If it is absent, the labelled block
     * is left and the thrown message carries that id's resource name. The root is cast to CardView
     * only after the child is found, so a missing child is reported before a wrong root type.
     */
    @NonNull
    public static JobLibLoadMoreLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loadmore_shimmer;
            ShimmerFrameLayout loadmoreShimmer =
                    (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadmoreShimmer == null) {
                break missingId;
            }

            return new JobLibLoadMoreLayoutBinding((CardView) rootView, loadmoreShimmer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
