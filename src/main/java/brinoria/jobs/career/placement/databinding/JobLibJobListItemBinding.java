/*
 * Gives typed access to the job_lib_job_list_item layout, whose root is a CardView holding a
 * CheckBox, a LinearLayout, an AppCompatImageView and a TextView. inflate builds the tree and
 * calls bind, which resolves the four children by id and fails on the first missing one. The root
 * is exposed twice: through getRoot, and as the public field bgLineCrd.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

public final class JobLibJobListItemBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The same CardView object that getRoot returns, not a separate child view; changing its
     * background or elevation changes the root card.
     */
    @NonNull
    public final CardView bgLineCrd;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final LinearLayout checkboxLay;

    @NonNull
    public final AppCompatImageView itemCheck;

    @NonNull
    public final TextView title;

    private JobLibJobListItemBinding(@NonNull CardView rootView, @NonNull CardView bgLineCrd,
            @NonNull CheckBox checkbox, @NonNull LinearLayout checkboxLay,
            @NonNull AppCompatImageView itemCheck, @NonNull TextView title) {
        this.rootView = rootView;
        this.bgLineCrd = bgLineCrd;
        this.checkbox = checkbox;
        this.checkboxLay = checkboxLay;
        this.itemCheck = itemCheck;
        this.title = title;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static JobLibJobListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobLibJobListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; a non-null parent only supplies layout parameters for the
        // card.
        View root = inflater.inflate(R.layout.job_lib_job_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobLibJobListItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // Taken from the root rather than looked up, so it needs no id and cannot trigger the
            // missing-view path. The cast still throws ClassCastException if the root is not a
            // CardView.
            CardView bgLineCrd = (CardView) rootView;

            // The first id assignment comes after the root cast, but before any break, so id is
            // always set when the throw below is reached.
            id = R.id.checkbox;
            CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.checkboxLay;
            LinearLayout checkboxLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (checkboxLay == null) {
                break missingId;
            }

            id = R.id.item_check;
            AppCompatImageView itemCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemCheck == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView and bgLineCrd refer to one object, cast once here and once above.
            return new JobLibJobListItemBinding((CardView) rootView, bgLineCrd, checkbox,
                    checkboxLay, itemCheck, title);
        }
        // Names the first missing child among checkbox, checkboxLay, item_check and title, in that
        // lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
