/*
 * Wraps the job_lib_job_filter_load layout and exposes only its root LinearLayout. bind does no
 * child lookups, so any non-null tree whose root is a LinearLayout is accepted.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import brinoria.jobs.career.placement.R;

public final class JobLibJobFilterLoadBinding {
    @NonNull
    private final LinearLayout rootView;

    private JobLibJobFilterLoadBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobLibJobFilterLoadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobLibJobFilterLoadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.job_lib_job_filter_load, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobLibJobFilterLoadBinding bind(@NonNull View rootView) {
        // With no ids to look up, this explicit check is the only failure path apart from the
        // cast; a null root gives a NullPointerException whose message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is any view other than a LinearLayout.
        return new JobLibJobFilterLoadBinding((LinearLayout) rootView);
    }
}
