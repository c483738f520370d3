/*
 * Builds RecyclerView rows from a BuyerDetailFragment's parallel lists categories, events, times
 * and logos, all read at the same position. The events list sets the row count. Each row gets HTML
 * text, a drawable found by name and a click listener tied to its position.
 */
package mimetec;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import brinoria.book.store.library.activity.MultiClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public final class MimetecAdapter extends RecyclerView.Adapter
{
//    fragment

    public final BuyerDetailFragment fragment;

//    constructors

    public MimetecAdapter(BuyerDetailFragment fragment)
    {
        this.fragment = fragment;
    }

//    overridden methods

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_view_recycler, parent, false);
        return new MimetecViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        MimetecViewHolder viewHolder = (MimetecViewHolder) holder;
        // "-" marks an empty field. Example: category "A", event "-" and time "10" give "A<br>10".
        // With selectedPosition 5 the category is bold, giving "<B>A</B><br>10". An event other
        // than "-" is added in bold on its own line.
        String event = fragment.categories.get(position).equals("-") ? "" : (fragment.selectedPosition == 5) ?
                "<B>" + fragment.categories.get(position) + "</B>" : (String) fragment.categories.get(position);
        String desc = !fragment.events.get(position).equals("-") ? event + "<br>" + "<B>" + fragment.events.get(position) + "</B><br>" : event + "<br>";
        String dec = !fragment.times.get(position).equals("-") ? desc + "" + fragment.times.get(position) : desc;

        viewHolder.shareView.setVisibility(View.GONE);
        Spanned text = Html.fromHtml(dec);
        viewHolder.textView.setText(text);

        viewHolder.imageView.setVisibility(View.VISIBLE);
        // The logo string is a drawable resource name in the app's package. A name with no match
        // gives id 0, and getDrawable(0) throws Resources.NotFoundException.
        viewHolder.imageView.setImageDrawable(fragment.getResources().getDrawable((fragment.getResources().getIdentifier((String) fragment.logos.get(position), "drawable", (fragment.getActivity()).getPackageName()))));

        viewHolder.cardView.setOnClickListener(new MultiClickListener(position, 26, this));

    }

    @Override
    public final int getItemCount()
    {
        // categories, times and logos must hold at least this many entries, or binding throws
        // IndexOutOfBoundsException.
        return fragment.events.size();
    }

}
