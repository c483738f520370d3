package app.tasks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.callbacks.ActionClickListener2;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Main_story;

/**
 * Story categories of Main_story (its items, StoryItem): title and picture; a tap opens the
 * category's stories (ActionClickListener2 kind 16).
 */
public final class StoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Main_story activity;

    public StoryAdapter(Main_story activity) {
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.story_row, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoryItem item = (StoryItem) activity.items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.story_title)).setText(item.title);
        Glide.with(activity).load(item.image).into((ImageView) holder.itemView.findViewById(R.id.story_image));
        holder.itemView.setOnClickListener(new ActionClickListener2(16, this, holder));
    }

    @Override
    public final int getItemCount() {
        return activity.items.size();
    }
}
