/*
 * Gives typed access to the job_lib_job_voice_search_dialog layout. Its LinearLayout root holds a
 * title TextView, a RecyclerView, and a CardView plus a TextView, both named retry. inflate builds
 * the tree and hands it to bind. bind finds each of the four children by id in a fixed order and
 * throws a NullPointerException naming the first one that is missing.
 */
package brinoria.jobs.career.placement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import brinoria.jobs.career.placement.R;

public final class JobLibJobVoiceSearchDialogBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView networkTitle;

    /**
     * A RecyclerView shows no items until the caller gives it a LayoutManager and an adapter; the
     * binding sets neither.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * retryCrd and retryTxt are bound separately, so the card and its text can be changed
     * independently.
     */
    @NonNull
    public final CardView retryCrd;

    @NonNull
    public final TextView retryTxt;

    private JobLibJobVoiceSearchDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView networkTitle, @NonNull RecyclerView recyclerView,
            @NonNull CardView retryCrd, @NonNull TextView retryTxt) {
        this.rootView = rootView;
        this.networkTitle = networkTitle;
        this.recyclerView = recyclerView;
        this.retryCrd = retryCrd;
        this.retryTxt = retryTxt;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobLibJobVoiceSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobLibJobVoiceSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; a non-null parent only supplies layout parameters, and addView
        // below attaches if asked.
        View root = inflater.inflate(R.layout.job_lib_job_voice_search_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobLibJobVoiceSearchDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookup order is network_title, recyclerView, retry_crd, retry_txt. Example: with
        // retry_crd absent, the first two succeed, id becomes R.id.retry_crd, and retry_txt is
        // never searched.
        missingId: {
            id = R.id.network_title;
            TextView networkTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (networkTitle == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The cast requires the view at this id to be a RecyclerView or a subclass; any other
            // class throws ClassCastException instead of taking the missing-view path.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.retry_crd;
            CardView retryCrd = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (retryCrd == null) {
                break missingId;
            }

            id = R.id.retry_txt;
            TextView retryTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (retryTxt == null) {
                break missingId;
            }

            // Reached only with all four children non-null; the root must be a LinearLayout for
            // this cast.
            return new JobLibJobVoiceSearchDialogBinding((LinearLayout) rootView, networkTitle,
                    recyclerView, retryCrd, retryTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
