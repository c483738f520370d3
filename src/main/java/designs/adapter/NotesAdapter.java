/*
 * Adapts either a list of notes or a list of titles to a RecyclerView, with the mode fixed at
 * construction in viewType. The first constructor sets mode 3, where notes is a List of Note,
 * colors is an array of eight hex colours and random is a Random. The second constructor reuses
 * the same fields for modes 0 to 2: colors holds the title list, notes holds a Fragment and random
 * holds a second list. getItemCount, onCreateViewHolder and onBindViewHolder all switch on
 * viewType, so the casts in each branch depend on the fields having been filled to match that
 * mode.
 */
package designs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import listeners.PositionClickListener;

import brinoria.matrimony_lib.Fragments.ActionClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import notes.app.Note;
import notes.NoteListener;
import notes.app.NoteRowBinding;
import notes.app.NoteViewHolder;

public final class NotesAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * A java.util.Random in notes mode and the second ArrayList in modes 0 to 2, which is why the
     * type is only Serializable.
     */
    public final Serializable random;
    /**
     * Set only by the notes-mode constructor, from the context cast to NoteListener.
     */
    public Object listener;
    /**
     * A String array of background colours in notes mode, and the title ArrayList in modes 0 to 2.
     */
    public final Object colors;
    /**
     * A List of Note in notes mode, and the Fragment passed to the second constructor in modes 0
     * to 2.
     */
    public final Object notes;

    /**
     * In notes mode each bind overwrites this with the colour index it picked, so it holds the
     * index from the most recent bind.
     */
    public int lastPosition;
    /**
     * 0, 1 and 2 are the title modes, and any other value, 3 from the first constructor, is the
     * notes mode.
     */
    public final int viewType;

    /**
     * Both arguments are checked for null first. The context must also implement NoteListener, or
     * the cast below throws ClassCastException.
     */
    public NotesAdapter(Context context, ArrayList notes) {
        this.viewType = 3;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notes, "notesList");
        this.context = context;
        this.notes = notes;
        // The entries are six-digit hex strings, which Color.parseColor reads as fully opaque
        // colours.
        this.colors = new String[]{"#ECF4E3", "#FBF8E4", "#EAE3F7", "#F9EDFB", "#DFF7E0", "#F8E9E5", "#EBEDF5", "#F7E5E3"};
        this.random = new Random();
        this.listener = (NoteListener) context;
    }

    @Override
    public final int getItemCount() {
        // In modes 0 to 2 colors holds the title list, so its size is the row count there.
        Object l = this.colors;
        switch (this.viewType) {
            case 0:
                return ((ArrayList) l).size();
            case 1:
                return ((ArrayList) l).size();
            case 2:
                return ((ArrayList) l).size();
            default:
                // Notes mode counts the notes list instead.
                return ((List) this.notes).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object l = this.colors;
        int viewType = this.viewType;
        // str stays empty unless the timestamp parses, so a row whose timestamp cannot be parsed
        // shows blank text.
        String str = "";
        switch (viewType) {
            case 0:
                ImageTitleAdsHolder viewHolder = (ImageTitleAdsHolder) holder;
                // The title is read at the holder's adapter position, and the displayed number is
                // position + 1.
                viewHolder.title.setText((CharSequence) ((ArrayList) l).get(viewHolder.getAdapterPosition()));
                viewHolder.textNum.setText(String.valueOf(position + 1));
                viewHolder.image.setImageResource(R.drawable.cleaning);
                viewHolder.adsLay.setVisibility(View.GONE);
                // The three title modes pass codes 21, 22 and 23 to the shared
                // ActionClickListener, alongside this adapter and the holder.
                viewHolder.listLay.setOnClickListener(new ActionClickListener(21, this, viewHolder));
                break;
            case 1:
                ImageTitleListHolder viewHolder2 = (ImageTitleListHolder) holder;
                viewHolder2.title.setText((CharSequence) ((ArrayList) l).get(viewHolder2.getAdapterPosition()));
                viewHolder2.textNum.setText(String.valueOf(position + 1));
                viewHolder2.image.setImageResource(R.drawable.cleaning);
                viewHolder2.adsLay.setVisibility(View.GONE);
                viewHolder2.listLay.setOnClickListener(new ActionClickListener(22, this, viewHolder2));
                break;
            case 2:
                TitleImageHolder viewHolder3 = (TitleImageHolder) holder;
                viewHolder3.title.setText((CharSequence) ((ArrayList) l).get(viewHolder3.getAdapterPosition()));
                viewHolder3.textNum.setText(String.valueOf(position + 1));
                viewHolder3.image.setImageResource(R.drawable.cleaning);
                util.StringHelpers.printAppended(new StringBuilder("######################txtTitle"),
                        (String) ((ArrayList) l).get(viewHolder3.getAdapterPosition()), System.out);
                viewHolder3.adsLay.setVisibility(View.GONE);
                viewHolder3.listLay.setOnClickListener(new ActionClickListener(23, this, viewHolder3));
                break;
            default:
                // Notes mode: the note at this position fills the title, the formatted timestamp,
                // the description and a random background.
                NoteViewHolder holder2 = (NoteViewHolder) holder;
                Intrinsics.checkNotNullParameter(holder2, "holder");
                Note pos = (Note) ((List) this.notes).get(position);
                NoteRowBinding binding = holder2.binding;
                binding.noteTitle.setText(pos.note);
                TextView textView = binding.timestamp;
                String timestamp = pos.timestamp;
                try {
                    // The stored form is a 24-hour "yyyy-MM-dd HH:mm:ss" string. It is reshown
                    // with an abbreviated month and a 12-hour clock with an AM/PM marker, so hour
                    // 14 becomes 02 PM.
                    Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(timestamp);
                    DateFormat fmtOut = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a");
                    if (date != null) {
                        str = fmtOut.format(date);
                        Intrinsics.checkNotNullExpressionValue(str, "fmtOut.format(date)");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                textView.setText(str);
                binding.desc.setText(pos.desc);
                // nextInt(8) yields an index from 0 to 7, drawn fresh on every bind, so a row can
                // change colour each time it is rebound.
                this.lastPosition = ((Random) this.random).nextInt(((String[]) this.colors).length);
                binding.layoutBgNotes.setBackgroundColor(Color.parseColor(((String[]) this.colors)[this.lastPosition]));
                // The listener captures the bind-time position and code 1.
                binding.viewOptions.setOnClickListener(new PositionClickListener(this, position, 1));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The type argument is ignored, and modes 0 to 2 all inflate list_data but wrap it in a
        // different holder class, which onBindViewHolder then casts back.
        switch (this.viewType) {
            case 0:
                return new ImageTitleAdsHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_data, viewGroup, false));
            case 1:
                return new ImageTitleListHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_data, viewGroup, false));
            case 2:
                return new TitleImageHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_data, viewGroup, false));
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.note_list_row, viewGroup, false);
                // missingId is set before each lookup so that the exception names the first of the
                // five required views that is missing.
                int missingId = R.id.desc;
                TextView desc = (TextView) inflate.findViewById(missingId);
                if (desc != null) {
                    missingId = R.id.layoutBgNotes;
                    LinearLayout layoutBgNotes = (LinearLayout) inflate.findViewById(missingId);
                    if (layoutBgNotes != null) {
                        missingId = R.id.note_tit;
                        TextView noteTitle = (TextView) inflate.findViewById(missingId);
                        if (noteTitle != null) {
                            missingId = R.id.timestamp;
                            TextView timestamp = (TextView) inflate.findViewById(missingId);
                            if (timestamp != null) {
                                missingId = R.id.viewOptions;
                                ImageView viewOptions = (ImageView) inflate.findViewById(missingId);
                                if (viewOptions != null) {
                                    NoteRowBinding binding = new NoteRowBinding((RelativeLayout) inflate, desc, layoutBgNotes, noteTitle, timestamp, viewOptions);
                                    return new NoteViewHolder(binding);
                                }
                            }
                        }
                    }
                }
                // Reached only when one of desc, layoutBgNotes, note_tit, timestamp or viewOptions
                // is absent from note_list_row.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }

    /**
     * Title-mode constructor. listener is never set here and stays null, and no argument is
     * checked for null.
     */
    public NotesAdapter(Fragment fragment, ArrayList l, ArrayList randomList, int lastPosition, Context context, int type) {
        this.viewType = type;
        // All three branches assign the same fields in the same way. Types 1 and 2 also print the
        // title list or the second list.
        switch (type) {
            case 1:
                this.notes = fragment;
                this.colors = l;
                this.context = context;
                this.lastPosition = lastPosition;
                this.random = randomList;
                System.out.println("######################txtTitle111" + l);
                break;
            case 2:
                this.notes = fragment;
                this.colors = l;
                this.context = context;
                this.lastPosition = lastPosition;
                this.random = randomList;
                System.out.println("######################txtTitle111" + randomList);
                break;
            default:
                this.notes = fragment;
                this.colors = l;
                this.context = context;
                this.lastPosition = lastPosition;
                this.random = randomList;
                break;
        }
    }
}
