/*
 * Pages through a list of image URLs in a ViewPager, with one zoomable PhotoView per page loaded
 * by Picasso. instantiateItem inflates a page, attaches it, shows a blocking progress dialog kept
 * in the page's tag, and starts the load. destroyItem cancels any pending load and closes that
 * page's dialog before removing the view. It relies on the page object being the same view that
 * instantiateItem returned.
 */
package brinoria.matrimony_lib.adapter

import com.squareup.picasso.Picasso

import android.app.ProgressDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.github.chrisbanes.photoview.PhotoView
import brinoria.matrimony_lib.R

class Mat_SlidingImage_Adapter(
    private val _context: Context,
    private val _images: ArrayList<String>
) : PagerAdapter() {

    /**
     * The inflater is resolved once from the constructor context and reused for every page.
     */
    private val _inflater: LayoutInflater = _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Cancelling first stops a late Picasso result from landing in a view that is being
        // discarded. The cast assumes the page root is a LinearLayout.
        Picasso.get().cancelRequest((obj as LinearLayout).findViewById<PhotoView>(R.id.photo_view))
        (obj.tag as? ProgressDialog)?.dismiss()
        container.removeView(obj)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view_layout = _inflater.inflate(
            R.layout.mat_slidingimages_layout_mat,
            container,
            false
        )
        // The page is added to the container by hand because inflate is called with attachToRoot
        // false.
        container.addView(view_layout)
        val imageView: PhotoView = view_layout.findViewById(R.id.photo_view)
        // Each page gets its own non-cancelable progress dialog; `ImageLoadCallback` dismisses
        // it, or destroyItem when the page is removed first.
        val progressDialog = ProgressDialog(container.context)
        progressDialog.setCancelable(false)
        progressDialog.setMessage(_context.resources.getString(R.string.loading))
        progressDialog.show()
        view_layout.tag = progressDialog

        val picasso: com.squareup.picasso.RequestCreator = Picasso.get().load(_images[position])
        picasso.placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
        picasso.into(imageView, ImageLoadCallback(progressDialog))

        return view_layout
    }

    override fun getCount(): Int {
        return _images.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view === `object`
    }
}
