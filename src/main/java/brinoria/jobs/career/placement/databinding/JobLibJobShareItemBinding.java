/*
 * Gives typed access to the job_lib_job_share_item layout: a LinearLayout root holding an image, a
 * text and a LinearLayout. inflate builds the tree and passes it to bind. bind resolves the three
 * children by id in order and takes bgLineCrd from the root itself, so that field and getRoot
 * return the same object. A missing child causes a NullPointerException that names its resource
 * id.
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

public final class JobLibJobShareItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView appLogo;

    @NonNull
    public final TextView appName;

    /**
     * The same LinearLayout as the root, not a child found by id; changes made through it apply to
     * the whole item.
     */
    @NonNull
    public final LinearLayout bgLineCrd;

    @NonNull
    public final LinearLayout checkboxLay;

    private JobLibJobShareItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView appLogo, @NonNull TextView appName,
            @NonNull LinearLayout bgLineCrd, @NonNull LinearLayout checkboxLay) {
        this.rootView = rootView;
        this.appLogo = appLogo;
        this.appName = appName;
        this.bgLineCrd = bgLineCrd;
        this.checkboxLay = checkboxLay;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobLibJobShareItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobLibJobShareItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout parameters here; the attach, if any, is done by
        // addView.
        View root = inflater.inflate(R.layout.job_lib_job_share_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobLibJobShareItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.app_logo;
            AppCompatImageView appLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (appLogo == null) {
                break missingId;
            }

            id = R.id.app_name;
            TextView appName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            // Sits between two lookups but cannot fail, since it only casts the root; id keeps
            // R.id.app_name, which has already been found.
            LinearLayout bgLineCrd = (LinearLayout) rootView;

            // The checkboxLay id also appears in the list-item layout, but this lookup searches
            // only under this root.
            id = R.id.checkboxLay;
            LinearLayout checkboxLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (checkboxLay == null) {
                break missingId;
            }

            // rootView and bgLineCrd are passed as the same LinearLayout, cast twice.
            return new JobLibJobShareItemBinding((LinearLayout) rootView, appLogo, appName,
                    bgLineCrd, checkboxLay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
