package notes;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import app.callbacks.ClickActionListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import designs.adapter.NotesAdapter;
import notes.app.ActivityHolder;
import notes.app.Note;
import notes.app.NoteSheetBinding;
import notes.app.NoteTouchListener;
import notes.app.NotesDbHelper;
import notes.app.SaveNoteListener;

/**
 * Notes: lists myDB.tc_notes newest first; the add button and a note's popup menu open the editor
 * sheet, whose save button (SaveNoteListener) adds or updates the note.
 */
public class Note_Activity extends AppCompatActivity implements NoteListener {
    public static final int initMarker = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int requestCode = 0;

    public NotesDbHelper dbHelper;
    public final ArrayList<Note> noteList = new ArrayList<>();
    public RecyclerView.Adapter<?> noteAdapter;
    public RecyclerView.Adapter<?> adapter;
    public RecyclerView recyclerView;
    public TextView emptyView;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        dbHelper = new NotesDbHelper(this);
        recyclerView = findViewById(R.id.notes_list);
        emptyView = findViewById(R.id.empty_notes);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.add_note).setOnClickListener(new ClickActionListener(this, 23));

        loadNotes();
        noteAdapter = new NotesAdapter(this, noteList);
        adapter = noteAdapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(noteAdapter);
        recyclerView.addOnItemTouchListener(new NoteTouchListener(this, recyclerView, new ActivityHolder(this)));
        updateView();
    }

    /** Reads every note, newest first. */
    public final void loadNotes() {
        noteList.clear();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT id, note, desc, timestamp FROM tc_notes ORDER BY timestamp DESC, id DESC", null);
        while (cursor.moveToNext()) {
            noteList.add(new Note(cursor.getString(1), cursor.getInt(0), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
    }

    /** Shows the empty message when there is no note. */
    public final void updateView() {
        emptyView.setVisibility(noteList.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(noteList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The editor sheet: empty for a new note, filled from note when editing the one at position. */
    @Override
    public final void openEditor(boolean isEdit, Note note, int position) {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        View root = LayoutInflater.from(this).inflate(R.layout.note_sheet, null, false);
        sheet.setContentView(root);
        NoteSheetBinding binding = new NoteSheetBinding(root);
        if (isEdit && note != null) {
            binding.heading.setText("Edit Note");
            binding.titleInput.setText(note.note);
            binding.descInput.setText(note.desc);
        }
        binding.saveButton.setOnClickListener(new SaveNoteListener(binding, this, isEdit, note, position, sheet));
        sheet.show();
    }

    @Override
    public final void deleteNote(int position) {
        Note note = noteList.get(position);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("tc_notes", "id = ?", new String[]{String.valueOf(note.id)});
        noteList.remove(position);
        noteAdapter.notifyItemRemoved(position);
        updateView();
    }
}
