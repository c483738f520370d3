package brinoria.matrimony_lib

import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Serves a prebuilt SQLite file copied from assets. onCreate and onUpgrade do nothing, so the
 * schema comes only from the copied file, and raising version 3 runs no migration.
 */
class Matching_DataBaseHelper(context: Context) :
    SQLiteOpenHelper(context, DB_NAME, null, 3) {
    private var mDataBase: SQLiteDatabase? = null
    private val mContext: Context
    var c: Cursor? = null
    /**
     * Check if the database already exists.
     * @return true if it exists, false if it doesn't
     */
    fun checkDataBase(): Boolean {
        // Checks only that the file exists. Its size and contents are not checked.
        val dbFile = File(DB_PATH + DB_NAME)
        return dbFile.exists()
    }

    @Synchronized
    override fun close() {
        if (mDataBase != null) mDataBase!!.close()
        super.close()
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     */
    @Throws(IOException::class)
    fun copyDataBase() {
        // Opening and closing through the context makes sure the databases directory and file
        // exist before FileOutputStream writes to that path.
        val openOrCreateDatabase = mContext.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null)
        openOrCreateDatabase.close()
        //Open your local db as the input stream
        var myInput: InputStream? = null
        //Open the empty db as the output stream
        var myOutput: OutputStream? = null
        try {
            myInput = mContext.assets.open(DB_NAME)
            // Path to the just created empty db
            val outFileName = DB_PATH + DB_NAME
            myOutput = FileOutputStream(outFileName)
            //transfer bytes from the inputfile to the outputfile
            val buffer = ByteArray(1024)
            var length: Int
            // read returns -1 at end of stream, so the loop stops on any result of 0 or less.
            while (myInput.read(buffer).also { length = it } > 0) {
                myOutput.write(buffer, 0, length)
            }
        } catch (ex: Exception) {
            // A failed copy removes the partial file so the next start copies it again
            File(DB_PATH + DB_NAME).delete()
        } finally {
            try {
                myOutput?.close()
                myInput?.close()
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     */
    @Throws(IOException::class)
    fun createDataBase() {
        val dbExist = checkDataBase()
        // Any existing file is deleted, so every call replaces it with the asset copy and local
        // changes are lost.
        if (dbExist) {
            val dbFile = File(DB_PATH + DB_NAME)
            dbFile.delete()
        }
        // Lets SQLiteOpenHelper create the file and stamp it with version 3. close() then releases
        // every connection before the copy overwrites the file.
        readableDatabase
        writableDatabase
        close()
        try {
            copyDataBase()
        } catch (e: IOException) {
            throw Error("ErrorCopyingDataBase")
        }
    }

    fun getQry(str: String?): Cursor {
        // The previous cursor in c is replaced without being closed, so callers must close each
        // one they get.
        val cursor = this.readableDatabase.rawQuery(str, null)
        c = cursor
        return cursor
    }

    /**
     * Open the database, so we can query it
     * @return boolean true if the database was opened, false if it wasn't
     */
    @Throws(SQLException::class)
    fun openDataBase(): Boolean {
        //Open the database
        val myPath = DB_PATH + DB_NAME
        try {
            // CREATE_IF_NECESSARY makes an empty database if the file is missing. An exception
            // leaves mDataBase unchanged, which is null on first use.
            mDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.CREATE_IF_NECESSARY)
        } catch (s: Exception) {
        }
        return mDataBase != null
    }

    /** Saves one value of a viewed profile row (e.g. its note) in the local profile_local table. */
    fun add_new_row(row: String, column: String, value: String) {
        writableDatabase.execSQL("DELETE FROM profile_local WHERE row_id = ? AND name = ?", arrayOf(row, column))
        writableDatabase.execSQL("INSERT INTO profile_local (row_id, name, value) VALUES (?, ?, ?)", arrayOf(row, column, value))
    }

    /** The number of contact checks counted for a row, 0 when none is stored. */
    fun get_single_column_count(row: String): Int {
        val cursor = readableDatabase.rawQuery("SELECT value FROM profile_local WHERE row_id = ? AND name = 'count'", arrayOf(row))
        val count = if (cursor.moveToFirst()) cursor.getString(0).toIntOrNull() ?: 0 else 0
        cursor.close()
        return count
    }

    fun add_new_count(row: String, count: Int) {
        add_new_row(row, "count", count.toString())
    }

    fun delete_all_for_roww(row: String) {
        writableDatabase.execSQL("DELETE FROM profile_local WHERE row_id = ?", arrayOf(row))
    }

    /** Drops every value stored under one list name (e.g. "match"). */
    fun update_view_list_remove_data(list: String) {
        writableDatabase.execSQL("DELETE FROM profile_local WHERE name = ?", arrayOf(list))
    }

    /** Stores value for a profile id under a type (e.g. "MATCH_PROFILE"). */
    fun update_matching_profile(value: String, id: String, type: String) {
        add_new_row(id, type, value)
    }

    override fun onCreate(db: SQLiteDatabase) {}
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        private const val DB_NAME = "matching_DB.db"
        // The Android's default system path of your application database.
        private var DB_PATH = ""
    }

    init {
        // Gives <dataDir>/databases/matching_DB.db as the full path.
        DB_PATH = context.applicationInfo.dataDir + "/databases/"
        mContext = context
        // The lookup tables come only from the asset: copy it on first use
        if (!checkDataBase()) createDataBase()
    }
}
