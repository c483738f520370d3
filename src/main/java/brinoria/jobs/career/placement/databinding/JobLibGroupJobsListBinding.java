/*
 * Gives typed access to the views of the job_lib_group_jobs_list layout: a LinearLayout root
 * holding ten TextViews, two AppCompatImageViews and one LinearLayout. A caller gets an instance
 * in one of two ways. inflate builds the view tree from the layout and passes it to bind, or the
 * caller calls bind directly on a tree it already has. bind looks up each child by resource id in
 * a fixed order and stops at the first one that is absent, so an instance exists only once all
 * thirteen lookups have succeeded. Every field is final, so a binding stays tied to the one tree
 * it was built from.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

public final class JobLibGroupJobsListBinding {
    /**
     * Private and exposed only through getRoot; this root is the view a caller adds to a container
     * or shows.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView grpCompanyLocation;

    @NonNull
    public final TextView grpCompanyName;

    @NonNull
    public final TextView grpDate;

    @NonNull
    public final TextView grpDateDiff;

    @NonNull
    public final TextView grpJobType;

    /**
     * This field and grpnoofvacancy below are bound to two different ids, R.id.grpNoOfVacancy and
     * R.id.grpnoofvacancy, so writing to one leaves the other untouched.
     */
    @NonNull
    public final TextView grpNoOfVacancy;

    @NonNull
    public final TextView grpTitles;

    @NonNull
    public final AppCompatImageView grpimgLogo;

    @NonNull
    public final TextView grpnoofvacancy;

    @NonNull
    public final AppCompatImageView grpverifiedLogo;

    @NonNull
    public final TextView txtProfile;

    @NonNull
    public final TextView txtbadge;

    @NonNull
    public final LinearLayout viewAllBtn;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private JobLibGroupJobsListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView grpCompanyLocation, @NonNull TextView grpCompanyName,
            @NonNull TextView grpDate, @NonNull TextView grpDateDiff,
            @NonNull TextView grpJobType, @NonNull TextView grpNoOfVacancy,
            @NonNull TextView grpTitles, @NonNull AppCompatImageView grpimgLogo,
            @NonNull TextView grpnoofvacancy, @NonNull AppCompatImageView grpverifiedLogo,
            @NonNull TextView txtProfile, @NonNull TextView txtbadge,
            @NonNull LinearLayout viewAllBtn) {
        this.rootView = rootView;
        this.grpCompanyLocation = grpCompanyLocation;
        this.grpCompanyName = grpCompanyName;
        this.grpDate = grpDate;
        this.grpDateDiff = grpDateDiff;
        this.grpJobType = grpJobType;
        this.grpNoOfVacancy = grpNoOfVacancy;
        this.grpTitles = grpTitles;
        this.grpimgLogo = grpimgLogo;
        this.grpnoofvacancy = grpnoofvacancy;
        this.grpverifiedLogo = grpverifiedLogo;
        this.txtProfile = txtProfile;
        this.txtbadge = txtbadge;
        this.viewAllBtn = viewAllBtn;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobLibGroupJobsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the new root has no parent and no layout parameters from a
        // container; the caller must add getRoot() somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobLibGroupJobsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when the caller asked to attach. A
        // non-null parent then only supplies layout parameters for the root, and the attach itself
        // happens next through addView.
        View root = inflater.inflate(R.layout.job_lib_group_jobs_list, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // All id checks happen in bind; inflate adds none of its own.
        return bind(root);
    }

    @NonNull
    public static JobLibGroupJobsListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Labeled block: each failed lookup breaks out to the throw below, with id still holding
        // the resource id that was not found. Only a pass in which every lookup succeeds reaches
        // the return inside the block.
        missingId: {
            // Example: if the layout lacks grpDate, the lookups for grpCompanyLocation and
            // grpCompanyName succeed, id is set to R.id.grpDate, that lookup returns null, and the
            // break goes straight to the throw naming that id. The later views are never searched.
            id = R.id.grpCompanyLocation;
            TextView grpCompanyLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (grpCompanyLocation == null) {
                break missingId;
            }

            id = R.id.grpCompanyName;
            TextView grpCompanyName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (grpCompanyName == null) {
                break missingId;
            }

            id = R.id.grpDate;
            TextView grpDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (grpDate == null) {
                break missingId;
            }

            id = R.id.grpDateDiff;
            TextView grpDateDiff = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (grpDateDiff == null) {
                break missingId;
            }

            id = R.id.grpJobType;
            TextView grpJobType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (grpJobType == null) {
                break missingId;
            }

            id = R.id.grpNoOfVacancy;
            TextView grpNoOfVacancy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (grpNoOfVacancy == null) {
                break missingId;
            }

            id = R.id.grpTitles;
            TextView grpTitles = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (grpTitles == null) {
                break missingId;
            }

            id = R.id.grpimgLogo;
            AppCompatImageView grpimgLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (grpimgLogo == null) {
                break missingId;
            }

            id = R.id.grpnoofvacancy;
            TextView grpnoofvacancy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (grpnoofvacancy == null) {
                break missingId;
            }

            id = R.id.grpverified_logo;
            AppCompatImageView grpverifiedLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (grpverifiedLogo == null) {
                break missingId;
            }

            id = R.id.txtProfile;
            TextView txtProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtProfile == null) {
                break missingId;
            }

            id = R.id.txtbadge;
            TextView txtbadge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtbadge == null) {
                break missingId;
            }

            id = R.id.viewAllBtn;
            LinearLayout viewAllBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewAllBtn == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a root of any other class throws ClassCastException
            // here, even after all thirteen lookups have passed.
            return new JobLibGroupJobsListBinding((LinearLayout) rootView, grpCompanyLocation,
                    grpCompanyName, grpDate, grpDateDiff, grpJobType, grpNoOfVacancy, grpTitles,
                    grpimgLogo, grpnoofvacancy, grpverifiedLogo, txtProfile, txtbadge, viewAllBtn);
        }
        // Converts the numeric id into its full resource name (package:type/entry) so the message
        // says which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller cannot receive a binding with some fields
        // unfilled.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
