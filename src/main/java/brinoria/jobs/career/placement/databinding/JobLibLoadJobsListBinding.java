/*
 * Wraps the job_lib_load_jobs_list layout as a bare LinearLayout root with no child references.
 * inflate creates the view and bind wraps it, so getRoot is the only way into the hierarchy.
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
public final class JobLibLoadJobsListBinding implements androidx.viewbinding.ViewBinding {
    @SuppressWarnings("NullableProblems")
    @NonNull
    private final LinearLayout rootView;

    private JobLibLoadJobsListBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobLibLoadJobsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches the view by itself. The view is added to parent only when
     * attachToParent is true, so a null parent in that case fails at addView with a
     * NullPointerException.
     */
    @NonNull
    public static JobLibLoadJobsListBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.job_lib_load_jobs_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The explicit null check reports rootView by name. Any root of another type fails the
     * LinearLayout cast below.
     */
    @NonNull
    public static JobLibLoadJobsListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new JobLibLoadJobsListBinding((LinearLayout) rootView);
    }
}
