/*
 * Wraps the inflated job_lib_layout_dynamic_item view tree and holds typed references to its three
 * required children: a delete image, a card and a title text. Callers get an instance either from
 * inflate, which builds the tree from the layout and passes it to bind, or from bind directly on a
 * tree built elsewhere. bind is the only place that looks the children up, and it throws if any is
 * absent, so every public field is set and non-null once an instance exists.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

@SuppressWarnings("NullableProblems")
@UiThread
public final class JobLibLayoutDynamicItemBinding implements androidx.viewbinding.ViewBinding {
    @SuppressWarnings("NullableProblems")
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView deleteImg;

    @NonNull
    public final CardView itemCrd;

    @NonNull
    public final TextView txtTitle;

    /**
     * Only bind calls this constructor, and only after it has found every view, so the fields
     * never hold null.
     */
    private JobLibLayoutDynamicItemBinding(@NonNull RelativeLayout rootView,
                                           @NonNull ImageView deleteImg, @NonNull CardView itemCrd,
                                           @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.deleteImg = deleteImg;
        this.itemCrd = itemCrd;
        this.txtTitle = txtTitle;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobLibLayoutDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so addView below is the only place the view gets
     * attached. When attachToParent is true, parent must not be null, since addView is called on
     * it directly.
     */
    @NonNull
    public static JobLibLayoutDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.job_lib_layout_dynamic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobLibLayoutDynamicItemBinding bind(@NonNull View rootView) {
        // id holds the resource id being looked up at each step, so when a lookup fails and the
        // labelled block is left, the message below names exactly that child. For example, if
        // deleteImg is found but itemCrd is not, id is still R.id.itemCrd at the break and
        // txt_title is never searched.
        int id;
        missingId: {
            id = R.id.deleteImg;
            ImageView deleteImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (deleteImg == null) {
                break missingId;
            }

            id = R.id.itemCrd;
            CardView itemCrd = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (itemCrd == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new JobLibLayoutDynamicItemBinding((RelativeLayout) rootView, deleteImg, itemCrd,
                    txtTitle);
        }
        // Reached only through a break. getResourceName turns the failing id into its readable
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
