/*
 * Opens the SQLite database myDB at schema version 1 and creates the tc_notes table that
 * SaveNoteListener writes to.
 */
package notes.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

public final class NotesDbHelper extends SQLiteOpenHelper {

    public NotesDbHelper(Context context) {
        super(context, "myDB", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // Inserts may omit timestamp: SQLite fills it with the local time, which SaveNoteListener
        // reads back.
        db.execSQL("CREATE TABLE tc_notes(id INTEGER PRIMARY KEY AUTOINCREMENT,note TEXT," +
                "desc TEXT,timestamp DATETIME NOT NULL DEFAULT (datetime(CURRENT_TIMESTAMP, " +
                "'localtime')))");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int i, int i2) {
        Intrinsics.checkNotNullParameter(db, "db");
        // A version increase drops the table, discarding every stored note, and recreates it
        // empty.
        db.execSQL("DROP TABLE IF EXISTS tc_notes");
        onCreate(db);
    }
}
