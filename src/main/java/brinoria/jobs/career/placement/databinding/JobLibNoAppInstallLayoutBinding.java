/*
 * Binds the no-app-install layout: a LinearLayout root holding a close card and an install text
 * view, both required. inflate creates the views and passes them to bind, which looks up the two
 * children. bind returns an instance only when both exist; otherwise it throws, naming the missing
 * one.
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
public final class JobLibNoAppInstallLayoutBinding implements androidx.viewbinding.ViewBinding {
    @SuppressWarnings("NullableProblems")
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView closeCrd;

    @NonNull
    public final TextView installJob;

    /**
     * Called only from bind, once both children have been found, so neither field is ever null.
     */
    private JobLibNoAppInstallLayoutBinding(@NonNull LinearLayout rootView,
                                            @NonNull CardView closeCrd, @NonNull TextView installJob) {
        this.rootView = rootView;
        this.closeCrd = closeCrd;
        this.installJob = installJob;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobLibNoAppInstallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with false, and addView is what attaches the view.
     * attachToParent true therefore needs a non-null parent.
     */
    @NonNull
    public static JobLibNoAppInstallLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.job_lib_no_app_install_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobLibNoAppInstallLayoutBinding bind(@NonNull View rootView) {
        // close_crd is checked before install_job, so when both are missing the message names
        // close_crd. When only install_job is missing, id has already moved on to it before the
        // break.
        int id;
        missingId: {
            id = R.id.close_crd;
            CardView closeCrd = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (closeCrd == null) {
                break missingId;
            }

            id = R.id.install_job;
            TextView installJob = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (installJob == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after both lookups succeed, so a missing child is
            // reported ahead of a wrong root type.
            return new JobLibNoAppInstallLayoutBinding((LinearLayout) rootView, closeCrd, installJob);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
