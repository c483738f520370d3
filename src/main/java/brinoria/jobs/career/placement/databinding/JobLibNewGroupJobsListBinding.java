/*
 * Binds the job_lib_new_group_jobs_list layout and exposes seventeen required children under its
 * LinearLayout root: thirteen TextViews, one ImageView, one AppCompatImageView and two
 * LinearLayouts. inflate builds the tree and hands it to bind, which finds every child by id
 * before anything is constructed. A layout change that drops or renames any of these ids makes
 * every bind call throw. Because the fields are final and public, callers set text and images
 * directly on them once they hold an instance.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

@SuppressWarnings("NullableProblems")
@UiThread
public final class JobLibNewGroupJobsListBinding implements androidx.viewbinding.ViewBinding {
    @SuppressWarnings("NullableProblems")
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fromQuery;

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
     * Distinct from grpnoofvacancy below. The two fields differ only in letter case and are bound
     * to two separate ids, R.id.grpNoOfVacancy and R.id.grpnoofvacancy, so edits must pick the
     * right one.
     */
    @NonNull
    public final TextView grpNoOfVacancy;

    @NonNull
    public final TextView grpTitles;

    @NonNull
    public final ImageView grpimgLogo;

    @NonNull
    public final TextView grpnoofvacancy;

    /**
     * Typed as AppCompatImageView, so the cast in bind requires the view with id grpverified_logo
     * to be an AppCompatImageView at run time. Note that the id uses an underscore while the field
     * name does not.
     */
    @NonNull
    public final AppCompatImageView grpverifiedLogo;

    @NonNull
    public final TextView imgLogoTxt;

    @NonNull
    public final LinearLayout readLay;

    @NonNull
    public final TextView txtProfile;

    @NonNull
    public final TextView txtbadge;

    @NonNull
    public final TextView txtread;

    @NonNull
    public final LinearLayout viewAllBtn;

    /**
     * Arguments follow the same order as the lookups in bind. Since thirteen of them are
     * TextViews, swapping two would still compile and silently bind text to the wrong view. The
     * final call in bind must therefore match this list exactly.
     */
    private JobLibNewGroupJobsListBinding(@NonNull LinearLayout rootView, @NonNull TextView fromQuery,
                                          @NonNull TextView grpCompanyLocation,
                                          @NonNull TextView grpCompanyName, @NonNull TextView grpDate,
                                          @NonNull TextView grpDateDiff, @NonNull TextView grpJobType,
                                          @NonNull TextView grpNoOfVacancy, @NonNull TextView grpTitles,
                                          @NonNull ImageView grpimgLogo, @NonNull TextView grpnoofvacancy,
                                          @NonNull AppCompatImageView grpverifiedLogo,
                                          @NonNull TextView imgLogoTxt, @NonNull LinearLayout readLay,
                                          @NonNull TextView txtProfile, @NonNull TextView txtbadge,
                                          @NonNull TextView txtread, @NonNull LinearLayout viewAllBtn) {
        this.rootView = rootView;
        this.fromQuery = fromQuery;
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
        this.imgLogoTxt = imgLogoTxt;
        this.readLay = readLay;
        this.txtProfile = txtProfile;
        this.txtbadge = txtbadge;
        this.txtread = txtread;
        this.viewAllBtn = viewAllBtn;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobLibNewGroupJobsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attach false; addView attaches the view afterwards only
     * when attachToParent is true. That path needs a non-null parent.
     */
    @NonNull
    public static JobLibNewGroupJobsListBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.job_lib_new_group_jobs_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobLibNewGroupJobsListBinding bind(@NonNull View rootView) {
        // Lookups run from fromQuery to viewAllBtn and stop at the first missing id. For example,
        // if the layout lacks grpDate, id is R.id.grpDate when the block is left, and grpDateDiff
        // onward are never searched.
        int id;
        missingId: {
            id = R.id.fromQuery;
            TextView fromQuery = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fromQuery == null) {
                break missingId;
            }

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
            ImageView grpimgLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (grpimgLogo == null) {
                break missingId;
            }

            // This is the lower-case id, separate from R.id.grpNoOfVacancy looked up above. Both
            // must exist in the layout.
            id = R.id.grpnoofvacancy;
            TextView grpnoofvacancy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (grpnoofvacancy == null) {
                break missingId;
            }

            // The cast below fails with ClassCastException, not a missing-view error, if the found
            // view is not an AppCompatImageView.
            id = R.id.grpverified_logo;
            AppCompatImageView grpverifiedLogo =
                    (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (grpverifiedLogo == null) {
                break missingId;
            }

            id = R.id.imgLogoTxt;
            TextView imgLogoTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (imgLogoTxt == null) {
                break missingId;
            }

            id = R.id.readLay;
            LinearLayout readLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (readLay == null) {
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

            id = R.id.txtread;
            TextView txtread = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtread == null) {
                break missingId;
            }

            id = R.id.viewAllBtn;
            LinearLayout viewAllBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewAllBtn == null) {
                break missingId;
            }

            // Each found view is passed in constructor order. The root is cast to LinearLayout
            // only here, after all seventeen lookups succeed.
            return new JobLibNewGroupJobsListBinding((LinearLayout) rootView, fromQuery,
                    grpCompanyLocation, grpCompanyName, grpDate, grpDateDiff, grpJobType, grpNoOfVacancy,
                    grpTitles, grpimgLogo, grpnoofvacancy, grpverifiedLogo, imgLogoTxt, readLay,
                    txtProfile, txtbadge, txtread, viewAllBtn);
        }
        // id still holds the first id not found, which getResourceName turns into its full
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
