/*
 * Gives typed access to the job_lib_info_popup layout: a LinearLayout root holding a WebView and
 * two TextViews. inflate builds the tree and hands it to bind. bind finds each child by id in turn
 * and throws on the first one that is missing, naming its resource.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

public final class JobLibInfoPopupBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A WebView, not a TextView, so its content is set through WebView methods such as loadData
     * rather than setText.
     */
    @NonNull
    public final WebView infoText;

    @NonNull
    public final TextView textOk;

    @NonNull
    public final TextView txtfd;

    private JobLibInfoPopupBinding(@NonNull LinearLayout rootView, @NonNull WebView infoText,
            @NonNull TextView textOk, @NonNull TextView txtfd) {
        this.rootView = rootView;
        this.infoText = infoText;
        this.textOk = textOk;
        this.txtfd = txtfd;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobLibInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobLibInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, the root is never attached during inflation; a non-null parent
        // only supplies layout parameters, and addView below does the attach.
        View root = inflater.inflate(R.layout.job_lib_info_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobLibInfoPopupBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookups run in the order info_text, text_ok, txtfd. If several views are absent, the
        // error names only the first in this order.
        missingId: {
            id = R.id.info_text;
            WebView infoText = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.text_ok;
            TextView textOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textOk == null) {
                break missingId;
            }

            id = R.id.txtfd;
            TextView txtfd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtfd == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // three lookups have succeeded.
            return new JobLibInfoPopupBinding((LinearLayout) rootView, infoText, textOk, txtfd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
