/*
 * Handles the save click of the note bottom sheet. It trims the title and description and rejects
 * either one if blank with a toast. Otherwise it either inserts a new tc_notes row and puts it at
 * the front of the activity's noteList, or writes the edited text to the note at position and to
 * its row by id. Both paths share the activity's dbHelper, noteList and noteAdapter, refresh the
 * adapter, then call updateView and dismiss the sheet.
 */
package notes.app;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils;

import notes.Note_Activity;

public final class SaveNoteListener implements View.OnClickListener {
    public final NoteSheetBinding binding;
    public final boolean isEdit;
    public final Note_Activity activity;
    public final Note noteItem;
    /**
     * Index into activity.noteList of the note being edited; the add path does not read it.
     */
    public final int position;
    public final BottomSheetDialog bottomSheetDialog;

    public SaveNoteListener(NoteSheetBinding binding, Note_Activity activity, boolean isEdit, Note noteItem,
                     int position, BottomSheetDialog bottomSheetDialog) {
        this.binding = binding;
        this.activity = activity;
        this.isEdit = isEdit;
        this.noteItem = noteItem;
        this.position = position;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View v) {
        // These Kotlin checks throw at once if the binding, activity or dialog is null, before any
        // input is read.
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");

        // Each loop below trims leading and trailing characters <= ' ' from the input
        CharSequence substringOf;
        String title = String.valueOf(binding.titleInput.getText());
        int length = title.length() - 1;
        boolean z2 = false;
        int i2 = 0;
        // Phase one (z2 false) advances i2 past leading blanks; the first visible character sets
        // z2, and phase two walks length back from the end until a visible character. Example "
        // ab ": i2 stops at 2, length drops from 4 to 3, giving subSequence(2, 4) = "ab".
        while (i2 <= length) {
            boolean z;
            if (Intrinsics.compare(title.charAt(!z2 ? i2 : length), 32) <= 0) {
                z = true;
            } else {
                z = false;
            }
            if (z2) {
                if (!z) {
                    break;
                }
                length--;
            } else if (z) {
                i2++;
            } else {
                z2 = true;
            }
        }

        // Empty input gives length -1 and skips the loop, and an all-blank input such as "  " ends
        // with i2 = 2 and length = 1. Both yield an empty sequence rather than an exception.
        substringOf = title.subSequence(i2, length + 1);
        // A blank title skips all saving and falls through to the title toast at the end.
        if (!TextUtils.isEmpty(substringOf.toString())) {
            String subNote = String.valueOf(binding.descInput.getText());
            int length2 = subNote.length() - 1;
            boolean z3 = false;
            int i3 = 0;
            while (i3 <= length2) {
                boolean z4;
                if (Intrinsics.compare(subNote.charAt(!z3 ? i3 : length2), 32) <= 0) {
                    z4 = true;
                } else {
                    z4 = false;
                }
                if (z3) {
                    if (!z4) {
                        break;
                    }
                    length2--;
                } else if (z4) {
                    i3++;
                } else {
                    z3 = true;
                }
            }

            // A blank description returns here with its own toast, leaving the sheet open.
            if (TextUtils.isEmpty(subNote.subSequence(i3, length2 + 1).toString())) {
                Toast.makeText(activity, "Enter Your Note", Toast.LENGTH_SHORT).show();
                return;
            }
            ArrayList<Note> noteList = activity.noteList;
            // isEdit alone is not enough: a null noteItem sends the save down the insert path.
            if (!isEdit || noteItem == null) {
                Toast.makeText(activity, "Notes Added Successfully!", Toast.LENGTH_SHORT).show();

                // The text is read and trimmed again for storage, in the same way as for the
                // emptiness checks above.
                String string2 = String.valueOf(binding.titleInput.getText());
                int length3 = string2.length() - 1;
                boolean z5 = false;
                int i4 = 0;
                while (i4 <= length3) {
                    boolean z6;
                    if (Intrinsics.compare(string2.charAt(!z5 ? i4 : length3), 32) <= 0) {
                        z6 = true;
                    } else {
                        z6 = false;
                    }
                    if (z5) {
                        if (!z6) {
                            break;
                        }
                        length3--;
                    } else if (z6) {
                        i4++;
                    } else {
                        z5 = true;
                    }
                }
                String substring_ = BrinoriaBookStore_SupportUtils.subSequenceString(length3, 1, string2, i4);

                String string3 = String.valueOf(binding.descInput.getText());
                int length4 = string3.length() - 1;
                boolean z7 = false;
                int i5 = 0;
                while (i5 <= length4) {
                    boolean z8;
                    if (Intrinsics.compare(string3.charAt(!z7 ? i5 : length4), 32) <= 0) {
                        z8 = true;
                    } else {
                        z8 = false;
                    }
                    if (z7) {
                        if (!z8) {
                            break;
                        }
                        length4--;
                    } else if (z8) {
                        i5++;
                    } else {
                        z7 = true;
                    }
                }
                String substring = BrinoriaBookStore_SupportUtils.subSequenceString(length4, 1, string3, i5);
                SQLiteDatabase writableDatabase = activity.dbHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("note", substring_);
                contentValues.put("desc", substring);
                // insert returns the new row id. The query below reads that row back so the Note
                // carries the database-assigned id and the default timestamp.
                long insert = writableDatabase.insert("tc_notes", null, contentValues);
                writableDatabase.close();

                SQLiteDatabase readableDatabase = activity.dbHelper.getReadableDatabase();
                Cursor query = readableDatabase.query("tc_notes", new String[]{"id", "note", "desc", "timestamp"}, "id=?", new String[]{String.valueOf(insert)}, null, null, null, null);
                if (query != null) {
                    // moveToFirst positions the cursor on the matching row before the getters run;
                    // id is the primary key, so at most one row matches.
                    query.moveToFirst();
                }
                Intrinsics.checkNotNull(query);
                int i6 = query.getInt(query.getColumnIndexOrThrow("id"));
                String string4 = query.getString(query.getColumnIndexOrThrow("note"));
                String string5 = query.getString(query.getColumnIndexOrThrow("desc"));
                String string6 = query.getString(query.getColumnIndexOrThrow("timestamp"));
                Note note = new Note(string4, i6, string5, string6);
                query.close();
                // Index 0 puts the new note at the top and shifts every other position by one;
                // notifyDataSetChanged then rebinds all rows.
                noteList.add(0, note);

                RecyclerView.Adapter recyclerView_Note_Adapter = activity.noteAdapter;
                Intrinsics.checkNotNull(recyclerView_Note_Adapter);
                recyclerView_Note_Adapter.notifyDataSetChanged();
                activity.updateView();
            } else {
                Toast.makeText(activity, "Notes Updated Successfully!", Toast.LENGTH_SHORT).show();
                String string7 = String.valueOf(binding.titleInput.getText());
                int length5 = string7.length() - 1;
                boolean z9 = false;
                int i7 = 0;
                while (i7 <= length5) {
                    boolean z10;
                    if (Intrinsics.compare(string7.charAt(!z9 ? i7 : length5), 32) <= 0) {
                        z10 = true;
                    } else {
                        z10 = false;
                    }
                    if (z9) {
                        if (!z10) {
                            break;
                        }
                        length5--;
                    } else if (z10) {
                        i7++;
                    } else {
                        z9 = true;
                    }
                }
                String string8 = BrinoriaBookStore_SupportUtils.subSequenceString(length5, 1, string7, i7);

                String string9 = String.valueOf(binding.descInput.getText());
                int length6 = string9.length() - 1;
                boolean z11 = false;
                int i8 = 0;
                while (i8 <= length6) {
                    boolean z12;
                    if (Intrinsics.compare(string9.charAt(!z11 ? i8 : length6), 32) <= 0) {
                        z12 = true;
                    } else {
                        z12 = false;
                    }
                    if (z11) {
                        if (!z12) {
                            break;
                        }
                        length6--;
                    } else if (z12) {
                        i8++;
                    } else {
                        z11 = true;
                    }
                }
                String string10 = BrinoriaBookStore_SupportUtils.subSequenceString(length6, 1, string9, i8);
                // The note at position is changed in place, and its id picks the database row to
                // update. Only note and desc are written, so the stored timestamp keeps its
                // creation value.
                Note note2 = (Note) noteList.get(position);
                note2.note = string8;
                note2.desc = string10;
                SQLiteDatabase writableDatabase2 = activity.dbHelper.getWritableDatabase();
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("note", note2.note);
                contentValues2.put("desc", note2.desc);

                // The WHERE clause matches on note2.id, so position must point at the note the
                // sheet was opened for.
                writableDatabase2.update("tc_notes", contentValues2, "id = ?", new String[]{String.valueOf(note2.id)});
                noteList.set(position, note2);

                RecyclerView.Adapter recyclerView_Note_Adapter2 = activity.noteAdapter;
                Intrinsics.checkNotNull(recyclerView_Note_Adapter2);
                // Positions do not move on an edit, so only that one row is rebound.
                recyclerView_Note_Adapter2.notifyItemChanged(position);
                activity.updateView();
            }
            // The sheet closes only after a successful add or edit; the blank-input paths leave it
            // open.
            bottomSheetDialog.dismiss();
            return;
        }
        Toast.makeText(activity, "Enter Your Title", Toast.LENGTH_SHORT).show();
    }
}
