/*
 * Handles wishlist toggles from a like button on one search-result row. Both liked and unLiked set
 * DiyaMainPage.load_resume to 1 and then branch on the stored USER_REG_STATUS. Registered users go
 * through adapter.addWishlist when online, or see a network toast when offline. Everyone else
 * toggles the product id in the local SQLite wishlist table, sees a Snackbar, and has the table's
 * total row count saved as USER_WISHLIST_COUNT. unLiked also swaps the button's drawables to match
 * the new table state. The companion functions open DiyaMyWishList when a network is available.
 */
package brinoria.diya_library.activity

import android.content.Intent
import android.view.View

import brinoria.diya_library.R
import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.anim_wishlist.LikeButton
import brinoria.diya_library.anim_wishlist.OnLikeListener
import com.google.android.material.snackbar.Snackbar

/**
 * position is fixed when the listener is built and is used to index arrayListAdapter at click
 * time, so it refers to whatever row sits there then.
 */
class WishlistLikeListener(private val product: DiyaSearchProduct, private val adapter: DiyaSearchProduct.RecyclerViewAdapter, private val position: Int) : OnLikeListener {
    override fun liked(likeButton: LikeButton) {
        DiyaMainPage.load_resume = 1
        // Only the exact string "SUCCESS" counts as registered; a missing or different value takes
        // the local-table path.
        if (product.diyaSharedPreference.getString(adapter.activity, "USER_REG_STATUS") == "SUCCESS") {
            if (UseMe.isNetworkAvailable(adapter.activity)) {
                // The add-or-remove choice is not made here: liked and unLiked both pass the row's
                // current wishlist_in and id unchanged.
                adapter.addWishlist(position, adapter.arrayListAdapter!![position]!!.wishlist_in, adapter.arrayListAdapter!![position]!!.id)
            } else {
                UseMe.toast_center(adapter.activity, UseString.NET_CHECK)
            }
        } else {
            // Not registered: toggle the product in the local wishlist table
            val product_id = adapter.arrayListAdapter!![position]!!.id
            try {
                // Whether the id is already stored decides the action, not which callback fired.
                // For example, id 42 absent means it is inserted, and id 42 present means it is
                // deleted.
                val c = product.sqLiteDatabase!!.rawQuery("select * from wishlist where wishlist_id = ?", arrayOf("$product_id"))
                c.moveToFirst()
                if (c.count == 0) {
                    product.sqLiteDatabase!!.execSQL("Insert into wishlist (wishlist_id) values (?)", arrayOf("$product_id"))
                    val notice = Snackbar.make(product.parentLayout!!, "Added to Wishlist", Snackbar.LENGTH_LONG)
                    // The Snackbar action is handled by ProductClickListener with code 5, while
                    // the same action in unLiked uses code 4.
                    notice.setAction("Go to Wishlist", ProductClickListener(product, 5))
                    notice.setActionTextColor(android.graphics.Color.YELLOW)
                    notice.show()
                } else {
                    product.sqLiteDatabase!!.execSQL("Delete from wishlist where wishlist_id = ?", arrayOf("$product_id"))
                    Snackbar.make(product.parentLayout!!, "Removed from Wishlist", Snackbar.LENGTH_LONG).show()
                }
                // The count query has its own try, so if counting fails the error is caught and
                // c.close() below still runs.
                try {
                    val c1 = product.sqLiteDatabase!!.rawQuery("select * from wishlist", null)
                    c1.moveToFirst()
                    // The saved count is the number of rows in the whole table after the toggle.
                    // For example, two stored ids plus one insert saves 3.
                    product.diyaSharedPreference.putInt(adapter.activity, "USER_WISHLIST_COUNT", c1.count)
                    println("Error count : " + c1.count)
                    c1.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    println("Error : " + e.message)
                }
                c.close()
            } catch (e: Exception) {
                e.printStackTrace()
                println("Error : " + e.message)
            }
        }
    }

    override fun unLiked(likeButton: LikeButton) {
        DiyaMainPage.load_resume = 1

        if (product.diyaSharedPreference.getString(adapter.activity, "USER_REG_STATUS") == "SUCCESS") {
            if (UseMe.isNetworkAvailable(adapter.activity)) {
                adapter.addWishlist(position, adapter.arrayListAdapter!![position]!!.wishlist_in, adapter.arrayListAdapter!![position]!!.id)
            } else {
                UseMe.toast_center(adapter.activity, UseString.NET_CHECK)
            }
        } else {
            // Not registered: toggle the product in the local wishlist table and swap the icons
            val product_id = adapter.arrayListAdapter!![position]!!.id
            try {
                val c = product.sqLiteDatabase!!.rawQuery("select * from wishlist where wishlist_id = ?", arrayOf("$product_id"))
                c.moveToFirst()
                if (c.count == 0) {
                    product.sqLiteDatabase!!.execSQL("Insert into wishlist (wishlist_id) values (?)", arrayOf("$product_id"))
                    // After an insert, the like image is diya_icon_fav and the unlike image is
                    // diya_icon_unfav. The delete branch reverses them, so the icons follow the
                    // table state rather than the button's own toggle.
                    likeButton.setLikeDrawableRes(R.drawable.diya_icon_fav)
                    likeButton.setUnlikeDrawableRes(R.drawable.diya_icon_unfav)
                    val notice = Snackbar.make(product.parentLayout!!, "Added to Wishlist", Snackbar.LENGTH_LONG)
                    notice.setAction("Go to Wishlist", ProductClickListener(product, 4))
                    notice.setActionTextColor(android.graphics.Color.YELLOW)
                    notice.show()
                } else {
                    product.sqLiteDatabase!!.execSQL("Delete from wishlist where wishlist_id = ?", arrayOf("$product_id"))
                    likeButton.setLikeDrawableRes(R.drawable.diya_icon_unfav)
                    likeButton.setUnlikeDrawableRes(R.drawable.diya_icon_fav)
                    Snackbar.make(product.parentLayout!!, "Removed from Wishlist", Snackbar.LENGTH_LONG).show()
                }
                try {
                    val c1 = product.sqLiteDatabase!!.rawQuery("select * from wishlist", null)
                    c1.moveToFirst()
                    product.diyaSharedPreference.putInt(adapter.activity, "USER_WISHLIST_COUNT", c1.count)
                    println("Error count : " + c1.count)
                    c1.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    println("Error : " + e.message)
                }
                c.close()
            } catch (e: Exception) {
                e.printStackTrace()
                println("Error : " + e.message)
            }
        }
    }

    companion object {
        // Opens the wishlist screen when online, otherwise shows the network message
        fun unLikedClick(product: DiyaSearchProduct, view: View) {
            if (UseMe.isNetworkAvailable(product)) {
                // The search screen itself serves as the Context for the Intent, so the wishlist
                // screen opens on top of the search results.
                product.startActivity(Intent(product, DiyaMyWishList::class.java))
            } else {
                UseMe.toast_center(product, UseString.NET_CHECK)
            }
        }

        // Opens the wishlist screen when online, otherwise shows the network message
        fun likedClick(product: DiyaSearchProduct, view: View) {
            if (UseMe.isNetworkAvailable(product)) {
                product.startActivity(Intent(product, DiyaMyWishList::class.java))
            } else {
                UseMe.toast_center(product, UseString.NET_CHECK)
            }
        }
    }
}
