/*
 * Holds a note row binding and passes its root view to RecyclerView as the item view.
 */
package notes.app;

import androidx.recyclerview.widget.RecyclerView;

public final class NoteViewHolder extends RecyclerView.ViewHolder {

    public final NoteRowBinding binding;

    public NoteViewHolder(NoteRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
