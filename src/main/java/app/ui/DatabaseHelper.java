/*
 * Installs a prebuilt SQLite file from the app's assets into the databases directory, then opens
 * it; variant chooses one of three bundled databases. createDatabase is the entry point. It checks
 * databaseExists and lets SQLiteOpenHelper create the file and directory, then
 * copyDatabaseFromAssets overwrites that file with the asset's bytes. openDatabase keeps a
 * separate handle in database, queryCursor reads through the helper's own connection, and close
 * shuts both. Variants 0 and 1 recopy on every createDatabase call, so their data does not survive
 * it. Variant 2 copies only when the file cannot be opened.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * variant picks the file and schema version: 1 is agri_sample_db v1, 2 is galtara.db v2,
 * anything else is Womens.db v1. Variants 0 and 1 rebuild the directory path on each call; variant
 * 2 keeps it in cursorOrPath.
 */
public final class DatabaseHelper extends SQLiteOpenHelper
{
    // Selects the bundled database: 1 = agri_sample_db, 2 = galtara.db, otherwise Womens.db.
    public final int variant;
    public final Context context;
    /**
     * Set only by openDatabase and closed by close. queryCursor does not use it.
     */
    public SQLiteDatabase database;
    public Object cursorOrPath;

    public DatabaseHelper(Context context, int variant)
    {
        super(context, variant != 1 ? (variant != 2 ? "Womens.db" : "galtara.db") : "agri_sample_db", null, variant != 1 ? (variant != 2 ? 1 : 2) : 1);
        this.variant = variant;
        this.context = context;
        // For variants 0 and 1, cursorOrPath stays null here. Only variant 2 stores the directory,
        // which its galtara.db branches later cast back to String.
        if (variant != 1)
        {
            if (variant != 2)
                return;
            this.cursorOrPath = null;
            // The path ends in a slash so file names append directly, e.g.
            // "<app data>/databases/galtara.db".
            this.cursorOrPath = (context.getDatabasePath(getDatabaseName()).getParent() + "/");
        }
    }

    private synchronized void releaseDatabase()
    {
        SQLiteClosable handle = this.database;
        if (handle != null)
            handle.close();
        super.close();
    }

    private synchronized void releaseDatabaseHandle()
    {
        SQLiteClosable handle = this.database;
        if (handle != null)
            handle.close();
        super.close();
    }

    private synchronized void releaseResources()
    {
        SQLiteClosable handle = this.database;
        if (handle != null)
            handle.close();
        super.close();
    }

    /**
     * Each branch streams the asset into the target file in 1024-byte chunks until read returns
     * -1. For example, a 2500-byte asset is written as 1024, 1024 and 452 bytes. FileOutputStream
     * truncates any file already at the target, and an IOException from open, read or write passes
     * up to createDatabase.
     */
    public final void copyDatabaseFromAssets() throws IOException
    {
        switch (variant)
        {
            case 0:
                {
                    String dirPath = (this.context.getDatabasePath(getDatabaseName()).getParent() + "/");
                    InputStream inputStream = this.context.getAssets().open("Womens.db");
                    OutputStream outputStream = new FileOutputStream(util.StringHelpers.concat(dirPath, "Womens.db"));
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = inputStream.read(buffer)) > 0)
                    {
                        outputStream.write(buffer, 0, length);
                    }
                    outputStream.flush();
                    outputStream.close();
                    inputStream.close();
                    break;
                }
            case 1:
                {
                    String dirPath = util.StringHelpers.appendPair(new StringBuilder(), this.context.getApplicationInfo().dataDir, "/databases/");
                    InputStream inputStream = this.context.getAssets().open("agri_sample_db");
                    String mPath = dirPath + "agri_sample_db";
                    Log.v("mPath", mPath);
                    OutputStream outputStream = new FileOutputStream(mPath);
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = inputStream.read(buffer)) > 0)
                    {
                        outputStream.write(buffer, 0, length);
                    }
                    outputStream.flush();
                    outputStream.close();
                    inputStream.close();
                    break;
                }
            default:
                {
                    InputStream inputStream = this.context.getAssets().open("galtara.db");
                    // The String cast relies on the directory set by the constructor. queryCursor
                    // never replaces it for this variant.
                    OutputStream outputStream = new FileOutputStream(util.StringHelpers.appendPair(new StringBuilder(), (String) cursorOrPath, "galtara.db"));
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = inputStream.read(buffer)) > 0)
                    {
                        outputStream.write(buffer, 0, length);
                    }
                    outputStream.flush();
                    outputStream.close();
                    inputStream.close();
                    break;
                }
        }
    }

    public final void createDatabase()
    {
        switch (variant)
        {
            case 0:
                // The old file is deleted before getReadableDatabase, so the helper makes a fresh
                // empty file and, if absent, the directory. close then releases that connection
                // before the copy overwrites the file.
                boolean dbExists = databaseExists();
                String dbPath = (this.context.getDatabasePath(getDatabaseName()).getParent() + "/");
                if (dbExists)
                {
                    new File(util.StringHelpers.concat(dbPath, "Womens.db")).delete();
                }
                getReadableDatabase();
                close();
                try
                {
                    this.copyDatabaseFromAssets();
                    Log.e("DataBaseHelper", "createDatabase database created");
                }
                catch (IOException throwable)
                {
                    // Variants 0 and 2 report a failed copy as an Error that carries only a
                    // message. Variant 1 instead wraps the IOException in a RuntimeException.
                    throw new Error("ErrorCopyingDataBase");
                }
                break;
            case 1:
                boolean dbExistsAgri = databaseExists();
                String dbPathAgri = util.StringHelpers.appendPair(new StringBuilder(), this.context.getApplicationInfo().dataDir, "/databases/");
                if (dbExistsAgri)
                {
                    new File(util.StringHelpers.concat(dbPathAgri, "agri_sample_db")).delete();
                }
                getReadableDatabase();
                close();
                try
                {
                    this.copyDatabaseFromAssets();
                    Log.e("DataBaseHelper", "createDatabase database created");
                }
                catch (IOException e)
                {
                    throw new RuntimeException(e);
                }
                break;
            default:
                // Variant 2 copies only when databaseExists reports false, so an installed
                // galtara.db is kept across calls. getWritableDatabase creates the file and
                // directory first.
                if (!databaseExists())
                {
                    getWritableDatabase();
                    close();
                    try
                    {
                        this.copyDatabaseFromAssets();
                    }
                    catch (IOException throwable)
                    {
                        throw new Error("Error copying database");
                    }
                }
                break;
        }
    }

    /**
     * Variants 0 and 1 only test whether the file exists. Variant 2 tries to open it read-only, so
     * a file that is present but not a readable SQLite database also counts as missing.
     */
    public final boolean databaseExists()
    {
        switch (variant)
        {
            case 0:
                String dbPath = (this.context.getDatabasePath(getDatabaseName()).getParent() + "/");
                return new File(util.StringHelpers.concat(dbPath, "Womens.db")).exists();
            case 1:
                String dbPathAgri = util.StringHelpers.appendPair(new StringBuilder(), this.context.getApplicationInfo().dataDir, "/databases/");
                File dbFile = new File(util.StringHelpers.concat(dbPathAgri, "agri_sample_db"));
                Log.v("dbFile", dbFile + "   " + dbFile.exists());
                return dbFile.exists();
            default:
                SQLiteDatabase checkDatabase = null;
                try
                {
                    checkDatabase = SQLiteDatabase.openDatabase((String) this.cursorOrPath + "galtara.db", null, SQLiteDatabase.OPEN_READONLY);
                }
                catch (SQLiteException throwable)
                {
                }
                // A failed open leaves checkDatabase null, which gives false. A successful probe
                // is closed at once so no extra connection stays open.
                if (checkDatabase != null)
                {
                    checkDatabase.close();
                }
                return checkDatabase != null;
        }
    }

    /**
     * With CREATE_IF_NECESSARY, variants 0 and 1 create an empty file when none exists.
     * Variant 2 opens read-only and throws if the file is missing.
     */
    public final void openDatabase()
    {
        switch (variant)
        {
            case 0:
                String mPath = (this.context.getDatabasePath(getDatabaseName()).getParent() + "/");
                String path = mPath + "Womens.db";
                this.database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.CREATE_IF_NECESSARY);
                break;
            case 1:
                String mPathAgri = util.StringHelpers.appendPair(new StringBuilder(), this.context.getApplicationInfo().dataDir, "/databases/");
                String pathAgri = mPathAgri + "agri_sample_db";
                this.database = SQLiteDatabase.openDatabase(pathAgri, null, SQLiteDatabase.CREATE_IF_NECESSARY);
                break;
            default:
                String db = ((String) this.cursorOrPath + "galtara.db");
                this.database = SQLiteDatabase.openDatabase(db, null, SQLiteDatabase.OPEN_READONLY);
                break;

        }
    }

    @Override
    public final synchronized void close()
    {
        // All three branches run the same steps: close the handle from openDatabase if one was
        // opened, then let SQLiteOpenHelper close its own connection. This method and its helpers
        // are synchronized, so concurrent closes do not interleave.
        switch (variant)
        {
            case 0:
                releaseDatabase();
                break;
            case 1:
                releaseResources();
                break;
            default:
                releaseDatabaseHandle();
                break;
        }
    }

    /**
     * Empty because the schema comes from the copied asset. A newly created file has no tables
     * until copyDatabaseFromAssets replaces it.
     */
    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase)
    {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion)
    {
        switch (variant)
        {
            case 0:
                if (newVersion > oldVersion)
                {
                    // Only variant 0 changes the schema on upgrade, by adding the dailytest table.
                    // IF NOT EXISTS makes this a no-op when the file already has that table. Other
                    // variants keep the file exactly as copied.
                    sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS dailytest (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,isshow VARCHAR,words VARCHAR,mtype VARCHAR,packid VARCHAR);");
                    return;
                }
                break;
            default:
                break;
        }
    }

    /**
     * The returned cursor is also kept in cursorOrPath, except for variant 2, which keeps the
     * directory path there for the path methods to cast back to String.
     */
    public final Cursor queryCursor(String sql)
    {
        switch (variant)
        {
            case 0:
                // Queries use the helper's connection from getReadableDatabase, not the database
                // field, so they work even if openDatabase was never called.
                Cursor resultSet = getReadableDatabase().rawQuery(sql, null);
                cursorOrPath = resultSet;
                return resultSet;
            default:
                Cursor cursor = getReadableDatabase().rawQuery(sql, null);
                if (variant != 2)
                    cursorOrPath = cursor;
                return cursor;
        }
    }
}
