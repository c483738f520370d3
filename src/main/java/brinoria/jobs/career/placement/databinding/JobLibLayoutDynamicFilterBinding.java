/*
 * Gives typed access to the job_lib_layout_dynamic_filter layout. Its LinearLayout root holds a
 * Job_lib_FlexboxLayout, an image, a text and a second LinearLayout. inflate builds the tree and
 * hands it to bind, which resolves the four children by id and throws on the first missing one.
 * Apart from Job_lib_FlexboxLayout, which comes from this app's job_common_helper package, every
 * field type comes from the platform or androidx.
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
import brinoria.jobs.career.placement.job_common_helper.Job_lib_FlexboxLayout;

public final class JobLibLayoutDynamicFilterBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the app's own Job_lib_FlexboxLayout rather than a plain ViewGroup, so the caller
     * can use its own methods without casting.
     */
    @NonNull
    public final Job_lib_FlexboxLayout commonDynamicLay;

    @NonNull
    public final AppCompatImageView commonImg;

    @NonNull
    public final TextView commonTxt;

    @NonNull
    public final LinearLayout dynamicClrLay;

    private JobLibLayoutDynamicFilterBinding(@NonNull LinearLayout rootView,
            @NonNull Job_lib_FlexboxLayout commonDynamicLay, @NonNull AppCompatImageView commonImg,
            @NonNull TextView commonTxt, @NonNull LinearLayout dynamicClrLay) {
        this.rootView = rootView;
        this.commonDynamicLay = commonDynamicLay;
        this.commonImg = commonImg;
        this.commonTxt = commonTxt;
        this.dynamicClrLay = dynamicClrLay;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobLibLayoutDynamicFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobLibLayoutDynamicFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; a non-null parent only supplies layout parameters, and
        // addView attaches afterwards when attachToParent is true.
        View root = inflater.inflate(R.layout.job_lib_layout_dynamic_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobLibLayoutDynamicFilterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Order is common_dynamic_lay, common_img, common_txt, dynamic_clr_lay; the exception
        // names the first of these that is absent.
        missingId: {
            id = R.id.common_dynamic_lay;
            // The layout must declare Job_lib_FlexboxLayout, or a subclass, at this id. A view of
            // another class fails this cast with ClassCastException rather than reaching the
            // named-id error.
            Job_lib_FlexboxLayout commonDynamicLay = (Job_lib_FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (commonDynamicLay == null) {
                break missingId;
            }

            id = R.id.common_img;
            AppCompatImageView commonImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (commonImg == null) {
                break missingId;
            }

            id = R.id.common_txt;
            TextView commonTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (commonTxt == null) {
                break missingId;
            }

            id = R.id.dynamic_clr_lay;
            LinearLayout dynamicClrLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dynamicClrLay == null) {
                break missingId;
            }

            // Requires a LinearLayout root; otherwise this cast throws after all four lookups have
            // succeeded.
            return new JobLibLayoutDynamicFilterBinding((LinearLayout) rootView, commonDynamicLay,
                    commonImg, commonTxt, dynamicClrLay);
        }
        // The failing id is resolved to its resource name so the message identifies the view, not
        // just a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
