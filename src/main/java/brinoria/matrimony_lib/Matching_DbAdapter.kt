/*
 * Wraps Matching_DataBaseHelper. Constructing the helper copies the asset database when no file
 * exists, createDatabase forces a fresh copy, and open opens the file and then closes the helper
 * again.
 */
package brinoria.matrimony_lib

import android.content.Context
import android.database.SQLException

import java.io.IOException

class Matching_DbAdapter(context: Context?) {

    private val mDbHelper: Matching_DataBaseHelper = Matching_DataBaseHelper(context!!)

    @Throws(SQLException::class)
    fun createDatabase(): Matching_DbAdapter {
        try {
            mDbHelper.createDataBase()
        } catch (mIOException: IOException) {
            throw Error("UnableToCreateDatabase")
        }
        return this
    }

    @Throws(SQLException::class)
    fun open(): Matching_DbAdapter {
        mDbHelper.openDataBase()
        // Closing right away leaves nothing open, and the helper reopens on its next query.
        mDbHelper.close()
        return this
    }

    fun close() {
        mDbHelper.close()
    }

    companion object {
        protected const val TAG = "DataAdapter"
    }

}
