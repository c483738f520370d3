package stopwatch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for the stopwatch laps (MultiTypeAdapter's lap mode).
 */
public final class StopWatchHolder extends RecyclerView.ViewHolder {
    public final LapRowBinding binding;

    public StopWatchHolder(LapRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
