/*
 * Gives typed access to the job_lib_job_more_location layout: a RelativeLayout root with a close
 * image and a ListView. inflate builds the tree and passes it to bind, which finds both children
 * by id and throws, naming the id, if either is missing.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

public final class JobLibJobMoreLocationBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView closeBtn;

    /**
     * A ListView, so rows come from an adapter the caller sets; the binding only holds the
     * reference.
     */
    @NonNull
    public final ListView listview;

    private JobLibJobMoreLocationBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView closeBtn, @NonNull ListView listview) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.listview = listview;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobLibJobMoreLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobLibJobMoreLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never done by the inflater; a non-null parent only supplies layout
        // parameters, and addView below attaches when asked.
        View root = inflater.inflate(R.layout.job_lib_job_more_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobLibJobMoreLocationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // close_btn is checked before listview, so if both are missing the error names close_btn.
        missingId: {
            id = R.id.close_btn;
            AppCompatImageView closeBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.listview;
            ListView listview = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (listview == null) {
                break missingId;
            }

            // Requires the root to be a RelativeLayout, or the cast throws ClassCastException
            // after both lookups have passed.
            return new JobLibJobMoreLocationBinding((RelativeLayout) rootView, closeBtn, listview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
