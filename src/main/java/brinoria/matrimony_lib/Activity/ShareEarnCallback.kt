/*
 * Handles the reply to a share-content request from Mat_Match_List_New. The loading dialog is
 * dismissed on both paths, and a failure shows the generic error toast. A first record with status
 * "success" opens a system share chooser carrying that record's share_msg.
 */
package brinoria.matrimony_lib.Activity

import android.app.ProgressDialog
import android.content.Intent
import android.widget.Toast
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils
import brinoria.matrimony_lib.Model.Mat_Get_Share_Content
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShareEarnCallback(private val dialogLoad: ProgressDialog, private val activity: Mat_Match_List_New) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        dialogLoad.dismiss()
        Toast.makeText(activity, R.string.some_think, Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        dialogLoad.dismiss()
        // The untyped body is cast to a list of Mat_Get_Share_Content; a null body skips all
        // further handling with no toast.
        val s_tag = response.body() as List<Mat_Get_Share_Content>?
        if (s_tag != null) {
            if (s_tag[0].status == "success") {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/*"
                intent.putExtra(Intent.EXTRA_SUBJECT, "Example Match App")
                // The helper receives share_msg together with the intent and EXTRA_TEXT as the
                // key.
                BrinoriaBookStore_SupportUtils.putExtraString(s_tag[0].share_msg, intent, Intent.EXTRA_TEXT)
                activity.startActivity(Intent.createChooser(intent, "Share via"))
            } else {
                Toast.makeText(activity, R.string.some_think, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
