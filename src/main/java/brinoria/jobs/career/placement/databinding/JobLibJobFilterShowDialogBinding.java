/*
 * Gives typed access to the job_lib_job_filter_show_dialog layout: a RelativeLayout root holding
 * two AppCompatImageViews and three LinearLayouts. inflate builds the tree and passes it to bind,
 * which resolves the five children by id. bind throws a NullPointerException naming the first id
 * it cannot find, so a returned binding has every field set.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

public final class JobLibJobFilterShowDialogBinding {
    /**
     * Unlike most of the other bindings here, the root type is RelativeLayout, and getRoot returns
     * that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView cancelImg;

    @NonNull
    public final LinearLayout dummy;

    @NonNull
    public final LinearLayout dummy2;

    @NonNull
    public final LinearLayout dynamicLayout;

    @NonNull
    public final AppCompatImageView filterImg;

    private JobLibJobFilterShowDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView cancelImg, @NonNull LinearLayout dummy,
            @NonNull LinearLayout dummy2, @NonNull LinearLayout dynamicLayout,
            @NonNull AppCompatImageView filterImg) {
        this.rootView = rootView;
        this.cancelImg = cancelImg;
        this.dummy = dummy;
        this.dummy2 = dummy2;
        this.dynamicLayout = dynamicLayout;
        this.filterImg = filterImg;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobLibJobFilterShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobLibJobFilterShowDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only provides layout parameters during inflation; attaching, when
        // requested, is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.job_lib_job_filter_show_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobLibJobFilterShowDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The lookup order is cancel_img, dummy, dummy2, dynamic_layout, filter_img. id is
        // overwritten before each lookup, so after a break it holds the id that failed.
        missingId: {
            // Example: if only filter_img is missing, four lookups succeed, id ends as
            // R.id.filter_img, and the message carries that resource name.
            id = R.id.cancel_img;
            AppCompatImageView cancelImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (cancelImg == null) {
                break missingId;
            }

            id = R.id.dummy;
            LinearLayout dummy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dummy == null) {
                break missingId;
            }

            id = R.id.dummy2;
            LinearLayout dummy2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dummy2 == null) {
                break missingId;
            }

            id = R.id.dynamic_layout;
            LinearLayout dynamicLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dynamicLayout == null) {
                break missingId;
            }

            id = R.id.filter_img;
            AppCompatImageView filterImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (filterImg == null) {
                break missingId;
            }

            // Reached only when all five lookups are non-null. The cast requires the root to be a
            // RelativeLayout and throws ClassCastException otherwise.
            return new JobLibJobFilterShowDialogBinding((RelativeLayout) rootView, cancelImg, dummy,
                    dummy2, dynamicLayout, filterImg);
        }
        // getResourceName turns the failing id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
