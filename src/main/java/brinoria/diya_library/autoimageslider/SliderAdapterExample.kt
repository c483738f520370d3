/*
 * Feeds an auto image slider from a mutable list of DiyaSliderItem: each page is inflated from one
 * layout, its image is loaded by Glide with a circle crop, and its description view is styled
 * white at 16sp. The three list mutators change the list and call notifyDataSetChanged, so
 * getCount and binding re-read it. A tap runs handleItemClick, which checks the network and parses
 * product links from the click URL. It then stores language and campaign in shared preferences
 * before opening the product screen or a custom tab.
 */
package brinoria.diya_library.autoimageslider

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import brinoria.diya_library.R
import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.activity.DiyaProductView
import brinoria.diya_library.pojo.DiyaSliderItem

class SliderAdapterExample(private val context: Context) :
    SliderViewAdapter<SliderAdapterExample.SliderAdapterVH>() {
    /**
     * Backs getCount and onBindViewHolder; after renewItems this is the caller's own list, so
     * deleteItem and addItem then change that list too.
     */
    private var mDiyaSliderItems: MutableList<DiyaSliderItem> = java.util.ArrayList()

    fun deleteItem(position: Int) {
        // removeAt throws when position is outside 0 until size.
        mDiyaSliderItems.removeAt(position)
        notifyDataSetChanged()
    }

    fun addItem(diyaSliderItem: DiyaSliderItem) {
        mDiyaSliderItems.add(diyaSliderItem)
        notifyDataSetChanged()
    }

    fun renewItems(diyaSliderItems: MutableList<DiyaSliderItem>) {
        // Keeps the reference rather than a copy; later changes by the caller show only after the
        // next notify call.
        mDiyaSliderItems = diyaSliderItems
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
        val inflate: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.diya_layout_image_slider_item, null)
        return SliderAdapterVH(inflate)
    }

    override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {
        // The slider asks only for positions below getCount, so this lookup stays in range while
        // the list is unchanged.
        val diyaSliderItem = mDiyaSliderItems[position]
        viewHolder.textViewDescription.setTextSize(16f)
        viewHolder.textViewDescription.setTextColor(Color.WHITE)
        // The same drawable serves as placeholder and error image, so a failed load looks like one
        // still loading.
        Glide.with(viewHolder.itemView)
            .load(diyaSliderItem.imageUrl)
            .placeholder(R.drawable.diya_image_loading)
            .error(R.drawable.diya_image_loading)
            .circleCrop()
            .into(viewHolder.imageViewBackground)

        // Set on every bind so a recycled page always opens the item it currently shows.
        viewHolder.itemView.setOnClickListener {
            handleItemClick(diyaSliderItem, it)
        }
    }

    /**
     * Looks up the three child views once, when the holder is created, so binding does no further
     * searching.
     */
    inner class SliderAdapterVH(itemView: View) : ViewHolder(itemView) {
        var imageViewBackground: ImageView
        var imageGifContainer: ImageView
        var textViewDescription: TextView

        init {
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider)
            imageGifContainer = itemView.findViewById(R.id.iv_gif_container)
            textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider)
        }
    }

    override fun getCount(): Int {
        return mDiyaSliderItems.size
    }

    companion object {
        // Opens the product screen for store product links, otherwise the link in a custom tab
        private fun handleItemClick(diyaSliderItem: DiyaSliderItem, view: View) {

            // When offline, nothing is stored or opened; the user only sees the toast.
            if (!UseMe.isNetworkAvailable(view.context)) {
                UseMe.toast_center(view.context, UseString.NET_CHECK)
                return
            }

            println("=== image url : ${diyaSliderItem.imageUrlClick}")

            // Links without the product page marker skip all parsing and preferences and open as
            // they are.
            if (diyaSliderItem.imageUrlClick.contains("single-product.php?pro_id")) {

                var diyaProId = ""
                var diyaC = ""
                var diyaLang = ""

                // Example: "single-product.php?pro_id=42&c=sale&lang=en" splits on & into three
                // pieces, giving diyaProId "42", diyaC "sale" and diyaLang "en".
                if (diyaSliderItem.imageUrlClick.trim { it <= ' ' }.isNotEmpty()) {
                    // Query parameters: pro_id (product), c (campaign), lang (language)
                    val diyaLinks = diyaSliderItem.imageUrlClick.split("&".toRegex()).dropLastWhile {
                        it.isEmpty()
                    }.toTypedArray()
                    diyaLinks.forEach {
                        println("== diya url : $it")
                        if (it.contains("single-product.php?pro_id")) {
                            // Text before "pro_id=" is dropped, then every "pro_id=" is removed,
                            // leaving only the value.
                            val proId = it.substring(it.indexOf("pro_id=")).trim { it <= ' ' }
                            diyaProId = proId.trim { it <= ' ' }.replace("pro_id=".toRegex(), "")
                        } else if (it.contains("c=")) {
                            val c = it.trim { it <= ' ' }
                            diyaC = c.replace("c=".toRegex(), "")
                        } else if (it.contains("lang=")) {
                            val lang = it.trim { it <= ' ' }
                            diyaLang = lang.replace("lang=".toRegex(), "")
                        }
                    }
                }
                println("== diya pro_id : $diyaProId")
                System.out.println("== diya c : $diyaC")
                System.out.println("== diya lang : $diyaLang")

                // A language from the link is saved only if none is stored yet; a link without one
                // always resets the stored language to the manifest meta-data value.
                if (diyaLang.trim { it <= ' ' }.isNotEmpty()) {
                    val userLanguage = UseMe.diyaSharedPreference.getString(
                        view.context,
                        "USER_LANGUAGE"
                    )
                    if (userLanguage.trim { it <= ' ' }.isEmpty()) {
                        UseMe.diyaSharedPreference.putString(
                            view.context,
                            "USER_LANGUAGE",
                            diyaLang
                        )
                    }
                } else {
                    UseMe.diyaSharedPreference.putString(
                        view.context,
                        "USER_LANGUAGE",
                        "" + UseMe.getContentFromMetaData(
                            view.context,
                            "app_language_id_diya_store"
                        )
                    )
                }

                // Without a campaign in the link, the previously stored campaign is kept.
                if (diyaC.trim { it <= ' ' }.isNotEmpty()) {
                    UseMe.diyaSharedPreference.putString(
                        view.context,
                        "USER_CAMPAIGN",
                        diyaC
                    )
                }

                // An empty pro_id falls back to the custom tab, after language and campaign have
                // already been saved.
                if (diyaProId.trim { it <= ' ' }.isNotEmpty()) {
                    val intent =
                        Intent(view.context, DiyaProductView::class.java)
                    // These extras tell DiyaProductView which product to show and that it was
                    // opened from the slider.
                    intent.putExtra("activity_from", "from_slider")
                    intent.putExtra("product_id", diyaProId)
                    view.context.startActivity(intent)
                } else {
                    UseMe.custom_tabs(
                        view.context, diyaSliderItem.imageUrlClick
                    )
                }
            } else {
                UseMe.custom_tabs(
                    view.context, diyaSliderItem.imageUrlClick
                )
            }
        }
    }
}
