/*
 * Opens "shop_list.db" at schema version 3. Because onCreate and onUpgrade are empty, the tables
 * come only from the asset copy that copyFromAssets writes. The constructor records the file's
 * path in the static databasePath, which copyFromAssets then uses. query runs a complete SQL
 * string with no bound arguments on a readable database, so callers must quote values themselves.
 */
package app.shoplist;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ShopDatabaseHelper extends SQLiteOpenHelper {
    public static String databasePath;
    public final Context context;
    public SQLiteDatabase database;

    static {
        databasePath = "";
    }

    public ShopDatabaseHelper(Context context) {
        super(context, "shop_list.db", null, 3);
        
        databasePath = context.getDatabasePath("shop_list.db").getPath();
        this.context = context;
    }

    @Override
    public final synchronized void close() {
        SQLiteDatabase sQLiteDatabase = this.database;
        if (sQLiteDatabase != null) {
            sQLiteDatabase.close();
        }
        super.close();
    }

    // Overwrites the database file with the copy bundled in the assets.
    public final void copyFromAssets() {
        if (new File(databasePath).exists()) {
            new File(databasePath).delete();
        }
        // Opening and closing the helper creates the database file and its directory, then
        // releases the helper's handle before the file is written over.
        getReadableDatabase();
        close();
        try {
            InputStream open = this.context.getAssets().open("shop_list.db");
            OutputStream fileOutputStream = new FileOutputStream(databasePath);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = open.read(buffer);
                // read returns -1 at the end of the stream, which sends the loop to the
                // flush-and-close branch after the last chunk.
                if (read > 0) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    open.close();
                    Log.e("DataBaseHelper_Dic", "createDatabase database created");
                    return;
                }
            }
        } catch (IOException e) {
            // Any copy failure is raised as an Error rather than a checked exception.
            throw new Error("ErrorCopyingDataBase");
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final Cursor query(String sql) {
        return getReadableDatabase().rawQuery(sql, null);
    }
}
