/*
 * Wraps the job_lib_load_jobs_detail layout, whose root must be a LinearLayout and which exposes
 * no child views, so the binding carries only that root. inflate builds the view from the layout
 * and passes it to bind, which checks for null and casts before wrapping.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import brinoria.jobs.career.placement.R;

@SuppressWarnings("NullableProblems")
@UiThread
public final class JobLibLoadJobsDetailBinding implements androidx.viewbinding.ViewBinding {
    @SuppressWarnings("NullableProblems")
    @NonNull
    private final LinearLayout rootView;

    private JobLibLoadJobsDetailBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobLibLoadJobsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself. When attachToParent is true, parent must be
     * non-null because addView is then called on it.
     */
    @NonNull
    public static JobLibLoadJobsDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.job_lib_load_jobs_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException for a null view, even if a caller ignores the NonNull
     * annotation, and ClassCastException if the root is not a LinearLayout.
     */
    @NonNull
    public static JobLibLoadJobsDetailBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new JobLibLoadJobsDetailBinding((LinearLayout) rootView);
    }
}
