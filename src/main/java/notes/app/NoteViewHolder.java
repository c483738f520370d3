package notes.app;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.PaymentViewModel;

import androidx.recyclerview.widget.RecyclerView;

public final class NoteViewHolder extends RecyclerView.ViewHolder {

    public final PaymentViewModel binding;

    /**
     * The binding root is cast to RelativeLayout, so any other root type throws
     * ClassCastException.
     */
    public NoteViewHolder(PaymentViewModel binding) {
        super((RelativeLayout) binding.root);
        this.binding = binding;
    }
}
