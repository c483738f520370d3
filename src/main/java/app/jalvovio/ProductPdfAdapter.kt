/*
 * Binds a list of product maps to a RecyclerView. Each row shows a book's title, price, page count
 * and cover, and its view, sample and buy buttons are chosen from the item's fields and from a
 * comma-separated list of purchased IDs kept in preferences. A null entry in the list becomes a
 * loading row, whose look depends on whether the network is available. Button taps go to the
 * optional QuadeVikView callback with the bound position and a button constant. The adapter can
 * also start a background PDF download that shares a one-slot result array with a looper-bound
 * message handler, and it can open a payment web page in a separate activity.
 */
package app.jalvovio

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quadevik.QuadeVikUtils
import com.bumptech.glide.Glide
import util.PrefStore
import app.util.NetworkUtils
import brinoria.pdf.store.library.Payment_Webview
import app.payment3.DownloadThread
import app.payment3.DrawableIds
import app.payment3.LayoutIds
import app.payment3.MessageHandler
import app.payment3.OnLoadMoreListener
import app.payment3.QuadeVikView
import app.payment3.StringIds
import java.util.Objects

class ProductPdfAdapter(
    context: FragmentActivity,
    items: ArrayList<HashMap<String, Any?>?>?,
    list: RecyclerView,
    sourceType: String?,
    callback: QuadeVikView?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each entry is one product as a key-to-value map, and a null entry marks the loading row. A
     * null list yields zero rows.
     */
    @JvmField
    var items: ArrayList<HashMap<String, Any?>?>?
    @JvmField
    val activity: Activity
    val hostActivity: Activity
    @JvmField
    val contentViewType = 1
    val progressViewType = 1

    @JvmField
    var helper: OnLoadMoreListener? = null

    /**
     * Preference store holding the purchased_book string, which onBindViewHolder both reads and
     * writes.
     */
    @JvmField
    val sharedPreference = PrefStore(14, null)
    val callback: QuadeVikView?
    var sourceType: String?

    @JvmField
    var flag: Boolean = false
    @JvmField
    var dialog: Dialog? = null
    @JvmField
    var scrollCount = 0
    @JvmField
    var lastPosition = 0


    /**
     * Both activity fields refer to the same FragmentActivity passed in, and the scroll listener
     * is attached here, so it is active as soon as the adapter exists.
     */
    init {
        hostActivity = context
        this.items = items
        activity = context
        this.callback = callback
        // The cast accepts a LinearLayoutManager or no manager at all, and any other layout
        // manager throws ClassCastException at construction.
        val layoutManager = list.getLayoutManager() as LinearLayoutManager?
        list.addOnScrollListener(LoadMoreScrollListener(this,layoutManager))
        this.sourceType = sourceType
    }


    fun downloadPdf(
        fileurl1: String,
        filename1: String,
        type: String?,
        fileName: String?
    ) {

        // The dialog cannot be dismissed by back press or an outside tap, so it stays up until
        // code elsewhere closes it.
        val dialog = ProgressDialog(activity)
        val loading = activity.resources.getString(StringIds.loading_page_pdf)
        dialog.setMessage(loading)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // Single-slot array given to both the handler and the thread, so a value written into slot
        // 0 by one is visible to the other.
        val dfs = arrayOf<String?>("")

        // Looper.myLooper() returns the calling thread's looper, and requireNonNull throws if that
        // thread has none, so downloadPdf must be called from a looper thread such as the main
        // thread.
        val looper = Looper.myLooper()
        Objects.requireNonNull(looper)
        val messageHandler = MessageHandler(dfs, this, dialog, looper)

        // The four arguments are passed straight through to the thread along with the shared array
        // and the handler, and the download runs off the calling thread once start() is called.
        val thread = DownloadThread(
            this,
            type,
            filename1,
            dfs,
            fileurl1,
            fileName,
            messageHandler
        )
        thread.start()
    }


    fun openPaymentPage(postdetails: String, product_id: String) {

        // Opens the payment page in Payment_Webview, which receives the page URL, the post body
        // and the product ID as string extras.
        val intent = Intent(activity, Payment_Webview::class.java)
        intent.putExtra("url", "https://store.example/pdf_store/paytm/pgRedirect_app.php")
        intent.putExtra("post", postdetails + "")
        intent.putExtra("product_id", product_id)
        activity.startActivity(intent)
    }


    override fun onBindViewHolder(holder1: RecyclerView.ViewHolder, position: Int) {

        if (holder1 is BookViewHolder) {
            val active = activity
            val items = this.items!!


            var value: String

            // This equality is true only when the stored value is the String "0", so a numeric 0
            // would take the paid branch.
            if ((items[position] as HashMap<String, Any?>)["amount"] == "0"
            ) {
                value = (items[position] as HashMap<String, Any?>)["free_text"].toString()

                // The free text is bolded with an opening tag only, and Html.fromHtml renders it
                // to the end of the string.
                value = "<b>" + value

            } else {
                // Paid items show the discount_amount large in red, followed by the original
                // amount struck through in gray, each prefixed with the currency symbol.
                value =
                    "<big><span style='font-size: 45px; color: red;'>\u20B9 " + (items[position]as HashMap<String,Any?>)["discount_amount"] + "</span></big>  "  +
                            "<strike><small><span style='font-size: 15px; color: gray;'>\u20B9 " + (items[position]as HashMap<String,Any?>)["amount"] + "</span></small></strike>"
            }

            val activity = active
            (holder1 as BookViewHolder).bookName.setText((items[position] as HashMap<String, Any?>)["title"].toString())

            holder1.bookPrice.setText(Html.fromHtml(value))

            println("priceeeee$value")

            holder1.bookDiscount.setText(
                "Pages " + (items[position] as HashMap<String, Any?>)["pages"]
            )
            Glide
                .with(activity)
                .load((items[position] as HashMap<String, Any?>)["image_url"])
                .placeholder(DrawableIds.pdf_store_empty_pdf)
                .error(DrawableIds.pdf_store_empty_pdf)
                .skipMemoryCache(false)
                .into(holder1.bookImage)
            // Every listener captures the position passed to this bind call, not a position looked
            // up at tap time.
            holder1.bookImage.setOnClickListener {

                    callback?.onProductDetails(position)
            }
            holder1.detailBookButton.setOnClickListener {
                    callback?.onProductDetails(position)
            }
            // The first sample button and the alternate sample button differ only in the constant
            // they pass to onViewPdf.
            holder1.viewBookButton.setOnClickListener {
                callback?.onViewPdf(position,QuadeVikUtils.PRODUCT_BUTTON_SAMPLE,true)

            }

            holder1.viewBookAltButton.setOnClickListener {

                callback?.onViewPdf(position,QuadeVikUtils.PRODUCT_BUTTON_ALTERNATE_FIELD_SAMPLE,true)

            }


            // Purchased book IDs are stored as one comma-separated preference value
            var bookids2 =
                sharedPreference!!.getString(activity, "purchased_book")


            // Splitting "12,40," gives ["12","40"] because trailing empty pieces are dropped, and
            // an empty preference gives an empty list, so indexOf then returns -1.
            var bookids1: List<String> = bookids2.split(",".toRegex()).dropLastWhile { it.isEmpty() }

            val bookidList = ArrayList<String?>(
                listOf<String?>(
                    *bookids1.toTypedArray<String?>()
                )
            )


            // Sample buttons are set up first, and the purchased, mypdf and free branches below
            // hide both of them afterwards. A missing key becomes the text "null", so it counts as
            // having an alternate sample.
            if ((items[position] as HashMap<String, Any?>)["spdf_filename1"].toString().equals("")) {
                holder1.viewBookAltButton.visibility = View.GONE
                holder1.viewBookButton.text = "View Sample"
            } else {
                holder1.viewBookAltButton.visibility = View.VISIBLE
                holder1.viewBookButton.text = "View Sample1"
                holder1.viewBookAltButton.text = "View Sample2"
            }

            // A value of -1 means the item's id, compared as text, is not in the purchased list.
            val split1: Int = bookidList.indexOf(
                (items[position] as HashMap<String, Any?>)["id"].toString()
            )
            val buyButton = holder1.buyBookButton
            val button = holder1.buyBookAltButton
            // For purchased items, the buy button becomes a view button, and the second PDF button
            // is shown only when filename1 is non-empty.
            if (split1 > -1) {
                if ((items[position] as HashMap<String, Any?>)["filename1"].toString().equals("")) {
                    button.visibility = View.GONE
                    buyButton.text = "View PDF"
                } else {
                    buyButton.text = "View PDF1"
                    button.text = "View PDF2"
                    button.visibility = View.VISIBLE
                }
                holder1.viewBookButton.visibility = View.GONE
                holder1.viewBookAltButton.visibility = View.GONE
                println(
                    "split string : " +
                            bookidList.indexOf(
                                (items[position] as HashMap<String, Any?>)["id"].toString()
                            )
                )
            } else {
                // In the mypdf source, an item not yet listed is added to the purchased list
                // during binding, and its buttons are set the same way as for a purchased item.
                if (sourceType == "mypdf") {

                    // Books listed as the user's own PDFs are recorded as purchased
                    if (sharedPreference!!.getString(
                            activity,
                            "purchased_book"
                        ).equals("")
                    ) {

                        // An empty stored list gets the id alone. Otherwise ",id" is appended, so
                        // "12" becomes "12,40" for id 40.
                        sharedPreference!!.putString(
                            activity,
                            "purchased_book",
                            (items[position] as HashMap<String, Any?>)["id"].toString()
                        )
                    } else {
                        sharedPreference!!.putString(
                            activity,
                            "purchased_book",
                            sharedPreference!!.getString(
                                activity,
                                "purchased_book"
                            ) + "," + (items[position] as HashMap<String, Any?>)["id"]
                        )
                    }

                    if ((items[position] as HashMap<String, Any?>)["filename1"].toString().equals("")) {
                        button.visibility = View.GONE
                        buyButton.text = "View PDF"
                    } else {
                        buyButton.text = "View PDF1"
                        button.text = "View PDF2"
                        button.visibility = View.VISIBLE

                    }
                    holder1.viewBookButton.visibility = View.GONE
                    holder1.viewBookAltButton.visibility = View.GONE

                } else {
                    // Free items get view buttons without being recorded as purchased.
                    if((items[position] as HashMap<String,Any?>)["amount"] == "0")
                    {
                        if((items[position] as HashMap<String, Any?>)["filename1"].toString().equals("")){
                            button.visibility = View.GONE
                            buyButton.text = "View PDF"
                        } else {
                            buyButton.text = "View PDF1"
                            button.text = "View PDF2"
                            button.visibility = View.VISIBLE
                        }
                        holder1.viewBookButton.visibility = View.GONE
                        holder1.viewBookAltButton.visibility = View.GONE

                    } else{
                        // Only paid, unpurchased items reach this branch. Here the sample button
                        // is shown again, and the alternate sample keeps the visibility set from
                        // spdf_filename1.
                        buyButton.text = "Buy PDF"
                        button.visibility = View.GONE
                        holder1.viewBookButton.visibility = View.VISIBLE
                    }
                }
            }
            holder1.shareButton.setOnClickListener {
                callback?.onShareClick(position)
            }
            // The same listener serves both "Buy PDF" and "View PDF", and the callback receives
            // the main-PDF constant in either case.
            buyButton.setOnClickListener {
                callback?.onBuyPdf(position,QuadeVikUtils.PRODUCT_BUTTON_PDF,true)
            }

            button.setOnClickListener {
                callback?.onBuyPdf(position,QuadeVikUtils.PRODUCT_BUTTON_ALTERNATE_FILED_PDF,true)

            }


        } else if (holder1 is LoadingViewHolder) {
            // The loading row shows a progress bar when the network is available, and a text
            // message otherwise.
            val networkCheck = NetworkUtils.isNetworkAvailable(activity)
            if (networkCheck) {
                holder1.loadingText.setVisibility(View.GONE)
                holder1.progressBar.setVisibility(View.VISIBLE)
            } else {
                holder1.loadingText.setVisibility(View.VISIBLE)
                holder1.progressBar.setVisibility(View.GONE)
            }
        }
    }

    /**
     * View type 0 and any unrecognized type both inflate the product layout, and only
     * progressViewType inflates the loading layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val view = LayoutInflater.from(activity)
                .inflate(LayoutIds.productview_layout_pdf, parent, false)
            return BookViewHolder(view)
        } else if (viewType == progressViewType) {
            val view = LayoutInflater.from(activity)
                .inflate(LayoutIds.progressbar_dialog_pdf, parent, false)
            return LoadingViewHolder(view)
        } else {
            val view = LayoutInflater.from(activity)
                .inflate(LayoutIds.productview_layout_pdf, parent, false)
            return BookViewHolder(view)
        }

    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // RecyclerView only asks about positions below getItemCount, which is 0 for a null list,
        // so items is non-null whenever this runs.
        if (items!![position] == null) {
            return progressViewType
        } else {
            return 0
        }
    }


}
