/*
 * Handles a click on one row of ProductPdfAdapter, with the behaviour picked by the action code
 * fixed at construction. Code 0 shows the row's image in a dialog, and code 1 opens WebDetails
 * with the row's fields as string extras. Codes 2 and 3 download a sample PDF through
 * owner.downloadPdf, and any other code shares a purchase link. Every branch reads the row as
 * owner.items[position] at click time, so items must be non-null and hold a map at that index when
 * the user taps. The share branch shortens its link with Firebase Dynamic Links when a network is
 * available, and shares the long link unchanged when it is not.
 */
package app.jalvovio

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.Window
import java.net.URLEncoder
import java.io.UnsupportedEncodingException
import java.util.regex.Pattern
import app.payment3.DrawableIds
import app.payment3.LayoutIds
import app.payment3.StringIds
import app.payment3.ViewIds
import brinoria.pdf.store.library.WebDetails
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.TouchImageView
import app.quadevik.QuadeVikUtils
import com.bumptech.glide.Glide
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import util.PrefStore

/**
 * owner supplies the row data, both activities, the preference store and the download routine.
 * position and action stay fixed for the life of this listener.
 */
class PdfItemClickListener(
    val owner: ProductPdfAdapter,
    val position: Int,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Concatenating with "" makes the value a String, so a missing key becomes the
                // text "null" instead of a null reference.
                var imageUrl = "" + owner.items!![position]!!["image_url"]
                val imageDialog =
                    Dialog(owner.activity, android.R.style.Theme_Translucent_NoTitleBar)


                imageDialog.apply {
                    // Android requires window features to be requested before setContentView,
                    // which is why this call comes first.
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    val rd: Int = LayoutIds.image_view_dialog_pdf


                    setContentView(rd)
                    // The layout's image view must be a TouchImageView, or this cast throws
                    // ClassCastException.
                    val image: TouchImageView =
                        findViewById<View>(ViewIds.image) as TouchImageView


                    // The logo drawable is shown while the image loads and again if the load
                    // fails. skipMemoryCache(false) keeps Glide's memory cache in use.
                    Glide.with(owner.activity).load(imageUrl)
                        .placeholder(DrawableIds.brinoria_logo_pdf)
                        .error(DrawableIds.brinoria_logo_pdf)
                        .skipMemoryCache(false)
                        .into(image)


                    show()

                }

            }

            // Opens the details screen, passing everything as strings.
            1 -> {

                // The flag is written before the details screen starts.
                owner.sharedPreference.putString(owner.activity, "view_pdf", "yes")

                var encodedData = ""
                try {
                    // For id 42 this builds "action=payment&productid=42". If an encode call
                    // throws, the += never runs, so postdetails is sent as an empty string.
                    val action: String = URLEncoder.encode("payment", "UTF-8")
                    encodedData += "action=" + action +
                            "&productid=" + URLEncoder.encode(
                        "" + owner.items!![position]!!["id"],
                        "UTF-8"
                    )
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }

                val sample1: String
                // A missing key counts as no sample, so nothing is appended to the base URL.
                if (owner.items!![position]!!["spdf_filename"] != null && "" + owner.items!![position]!!["spdf_filename"] != "") {
                    sample1 =
                        "https://www.pdfshop.example/pdf_store/admin/" + owner.items!![position]!!["spdf_filename"]
                } else {
                    sample1 = ""
                }
                var sample2 = ""
                // The cast requires each item to be a HashMap. Unlike sample1, sample2 keeps its
                // "" default when the key is missing or empty.
                if ((owner.items!![position] as HashMap<*, *>)["spdf_filename1"] != null && "" + (owner.items!![position] as HashMap<*, *>)["spdf_filename1"] != "") {
                    sample2 =
                        "https://www.pdfshop.example/pdf_store/admin/" + (owner.items!![position] as HashMap<*, *>)["spdf_filename1"]

                }

                // Missing keys in the extras below reach WebDetails as the text "null", because
                // each value is built by string concatenation.
                val intent = Intent(owner.activity, WebDetails::class.java)

                intent.putExtra("details", "" + owner.items!![position]!!["description"])
                intent.putExtra("postdetails", "" + encodedData)
                intent.putExtra("sample1", "" + sample1)
                intent.putExtra("sample2", "" + sample2)

                intent.putExtra("title", "" + owner.items!![position]!!["title"])
                intent.putExtra("product_id", "" + owner.items!![position]!!["id"])

                intent.putExtra("filename", "" + owner.items!![position]!!["filename"])
                intent.putExtra("filename1", "" + owner.items!![position]!!["filename1"])

                intent.putExtra("filename_size", "" + owner.items!![position]!!["filename_size"])
                intent.putExtra(
                    "spdf_filename_size",
                    "" + owner.items!![position]!!["spdf_filename_size"]
                )
                intent.putExtra("filename1_size", "" + owner.items!![position]!!["filename1_size"])
                intent.putExtra(
                    "spdf_filename1_size",
                    "" + owner.items!![position]!!["spdf_filename1_size"]
                )

                intent.putExtra("amount", "" + owner.items!![position]!!["amount"])
                intent.putExtra("discount_amount", "" + owner.items!![position]!!["discount_amount"])


                // Starts from owner.activity, not hostActivity.
                owner.activity.startActivity(intent)


            }

            // Needs a network and prefers the first sample, falling back to the second one only
            // when spdf_filename is absent or empty.
            2 -> {

                if (!QuadeVikUtils.isNetworkAvailable(owner.activity))
                    QuadeVikUtils.showToast(
                        owner.activity,
                        owner.activity.resources.getString(StringIds.no_network_pdf)
                    )
                else {


                    if (owner.items!![position]!!["spdf_filename"] != null && "" + owner.items!![position]!!["spdf_filename"] != "") {
                        val filepath1 =
                            "https://www.pdfshop.example/pdf_store/admin/" + owner.items!![position]!!["spdf_filename"]
                        // Only the last segment is used as the file name, so "samples/x.pdf"
                        // gives "x.pdf", "x.pdf" gives "x.pdf" and "a/b/c.pdf" gives "c.pdf".
                        val array1 =
                            ("" + owner.items!![position]!!["spdf_filename"]).split("/".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()
                        // Passes the full URL, the last path segment as the local file name, a
                        // "sample_pdf" tag and the size text from the row.
                        owner.downloadPdf(
                            filepath1,
                            array1[array1.size - 1],
                            "sample_pdf",
                            "" + (owner.items!![position] as HashMap<*, *>)["spdf_filename_size"]
                        )

                    } else if ("" + (owner.items!![position] as HashMap<*, *>)["spdf_filename1"] != "") {
                        val filepath1 =
                            "https://www.pdfshop.example/pdf_store/admin/" + (owner.items!![position] as HashMap<*, *>)["spdf_filename1"]
                        val array1 =
                            ("" + (owner.items!![position] as HashMap<*, *>)["spdf_filename1"]).split("/".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()
                        // Same call as above, but with the second sample's path, its "sample_pdf1"
                        // tag and its own size field.
                        owner.downloadPdf(
                            filepath1,
                            array1[array1.size - 1],
                            "sample_pdf1",
                            "" + (owner.items!![position] as HashMap<*, *>)["spdf_filename1_size"]
                        )

                    }

                }
            }

            // Action 3 only ever downloads the second sample, under the same network check as
            // action 2.
            3 -> if (!QuadeVikUtils.isNetworkAvailable(owner.activity)) QuadeVikUtils.showToast(
                owner.activity,
                owner.activity.resources.getString(StringIds.no_network_pdf)
            )
            else {


                if ("" + owner.items!![position]!!["spdf_filename1"] != "") {
                    val filepath1 =
                        "https://www.pdfshop.example/pdf_store/admin/" + owner.items!![position]!!["spdf_filename1"]
                    val array1 =
                        ("" + owner.items!![position]!!["spdf_filename1"]).split("/".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                    owner.downloadPdf(
                        filepath1,
                        array1[array1.size - 1],
                        "sample_pdf1",
                        "" + owner.items!![position]!!["spdf_filename1_size"]
                    )

                }

            }


            else -> {

                // Every "&" in the title becomes "-", so "Tea & Cakes" is shared as "Tea - Cakes".
                var title = "" + owner.items!![position]!!["title"]

                val pat: Pattern = Pattern.compile("&")
                val mat = pat.matcher(title)
                title = mat.replaceAll("-")
                // trimIndent drops the leading and trailing blank lines and the common indent,
                // leaving "Click below link to purchase PDF <title>" followed by a line break, so
                // a link appended later starts on its own line.
                val share = """
     Click below link to purchase PDF $title
    
     """.trimIndent()
                var longLink = "" + owner.items!![position]!!["url"]
                // With url "u", campaign "c1" and id 5, the link becomes "u?c=c1&id=5&close=1"
                // after the next line.
                longLink = "" + longLink + "?c=" + owner.sharedPreference.getString(
                    owner.activity,
                    "campaign"
                ) + "&id=" + owner.items!![position]!!["id"]
                longLink = "$longLink&close=1"

                // Sharing runs on hostActivity. The completion callback checks whether it is
                // destroyed before touching the UI.
                val shareActivity = owner.hostActivity

                if (QuadeVikUtils.isNetworkAvailable(shareActivity)) {

                    // The dialog is opened before the asynchronous call, and both callbacks
                    // dismiss it through QuadeVikUtils.progressDialog.
                    QuadeVikUtils.createProgressDialog(shareActivity, "Sharing...", false).show()

                    // Read from the manifest metadata and used as the apn query value.
                    val packageName =
                        QuadeVikUtils.getMetaDataString(shareActivity, "apn_for_pdf_store")

                    // Read from the manifest metadata and used as the base that the apn and link
                    // parameters are added to.
                    val openQuadeVikLink =
                        QuadeVikUtils.getMetaDataString(shareActivity, "page_link_for_pdf_store")

                    // escape the long link so it can be passed as the link parameter
                    var firstLink = longLink.replace(":", "%3A")
                    firstLink = firstLink.replace("/", "%2F")
                    firstLink = firstLink.replace("?", "%3F")
                    firstLink = firstLink.replace("&", "%26")
                    firstLink = firstLink.replace("=", "%3D")

                    // The escaped link goes in as one parameter, so its own "&" and "=" do not
                    // split the outer query. For example, "a:b/c" becomes "a%3Ab%2Fc" and "&id=5"
                    // becomes "%26id%3D5". Only ":", "/", "?", "&" and "=" pass through the
                    // replacements, and "%" is never touched, so the replacement order does not
                    // change the result.
                    longLink =
                        "$openQuadeVikLink?apn=$packageName&link=$firstLink"

                    // Writes the escaped link and the final request link to standard output.
                    println("---longLink : test 1 $firstLink")
                    println("---longLink : test 2 $longLink")

                    // Only the failure listener is bound to shareActivity, so it is removed if that
                    // activity stops before the task completes.
                    FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(Uri.parse(longLink))
                        .buildShortDynamicLink().addOnCompleteListener { task ->
                            if (shareActivity.isDestroyed) return@addOnCompleteListener
                            // This is reached only while shareActivity is alive, and it dismisses
                            // the dialog whether or not the task succeeded.
                            QuadeVikUtils.progressDialog!!.dismiss()
                            if (task.isSuccessful) {
                                // On success the short link replaces the long one in the shared
                                // text.
                                val link: Uri = task.result.shortLink!!

                                val shareIntent = Intent()
                                shareIntent.action = Intent.ACTION_SEND
                                shareIntent.type = "text/plain"

                                // This gives "Click below link to purchase PDF <title>", a line
                                // break, and then the short link.
                                shareIntent.putExtra(Intent.EXTRA_TEXT, share + "$link")

                                shareActivity.startActivity(
                                    Intent.createChooser(
                                        shareIntent,
                                        "Share Via"
                                    )
                                )


                            } else {
                                // An unsuccessful task shows a toast and does not fall back to
                                // sharing the long link.
                                QuadeVikUtils.showToast(
                                    shareActivity,
                                    "Share failed. Please try again."
                                )
                            }
                        }.addOnFailureListener(shareActivity) { e ->
                            QuadeVikUtils.progressDialog!!.dismiss()
                            // Prints only the exception message. The failure toast comes from the
                            // completion listener.
                            println(e.message)
                        }
                } else {

                    // Without a network the long link is shared unescaped, because the escaping
                    // above only runs in the online branch.
                    val i = Intent(Intent.ACTION_SEND)
                    i.type = "text/plain"
                    // The subject is the "campaign" value read through a separate PrefStore
                    // instance, not through owner.sharedPreference.
                    i.putExtra(
                        Intent.EXTRA_SUBJECT, "" + PrefStore(14, null).getString(
                            shareActivity,
                            "campaign"
                        )
                    )

                    // The text is the indexing flag, a blank line, then the share text with the
                    // long link on its own line. trimIndent removes the indentation and the first
                    // and last blank lines.
                    val share2 =
                        """
     ${QuadeVikUtils.getIndexingFlag(shareActivity)}
     
     $share$longLink
     
     
     """.trimIndent()


                    i.putExtra(Intent.EXTRA_TEXT, share2)
                    // The chooser lets the user pick the app that receives the plain-text share.
                    shareActivity.startActivity(Intent.createChooser(i, "Share Via"))
                }

            }
        }
    }


}
