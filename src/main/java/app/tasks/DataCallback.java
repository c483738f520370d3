package app.tasks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import brinoria.book.store.library.activity.MultiClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Main_story1;

/**
 * The stories of Main_story1 (its NewsItem list): title and picture; a tap opens the story pager
 * at that row (MultiClickListener kind 27).
 */
public final class DataCallback extends BaseAdapter {
    public final Context context;
    public final Main_story1 storyActivity;
    public final ArrayList items;

    public DataCallback(Context context, Main_story1 storyActivity, ArrayList items) {
        this.context = context;
        this.storyActivity = storyActivity;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.story_row, parent, false);
        NewsItem item = (NewsItem) items.get(position);
        ((TextView) row.findViewById(R.id.story_title)).setText(item.title);
        Glide.with(context).load(item.image).into((ImageView) row.findViewById(R.id.story_image));
        row.setOnClickListener(new MultiClickListener(position, 27, this));
        return row;
    }
}
