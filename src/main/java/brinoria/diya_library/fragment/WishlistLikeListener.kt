/*
 * Handles the like-button toggles on the product rows of DiyaFragmentProductList's adapter,
 * keeping the wishlist either on the server or in a local SQLite table. For a registered user the
 * change goes through adapter.addWishlist when online. Otherwise the row id is toggled in the
 * wishlist table, the table's row count is stored under USER_WISHLIST_COUNT and the fragment's
 * click callback fires. A snackbar reports each local add or remove, with an action built from
 * ProductClickListener, and the companion's helpers open DiyaMyWishList when a network is
 * available.
 */
package brinoria.diya_library.fragment

import com.google.android.material.snackbar.Snackbar

import android.content.Intent
import android.view.View
import brinoria.diya_library.R
import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.activity.DiyaMyWishList
import brinoria.diya_library.anim_wishlist.LikeButton
import brinoria.diya_library.anim_wishlist.OnLikeListener
/**
 * One listener is bound per row; position indexes adapter.arrayListAdapter, and that entry must be
 * non-null when the button is pressed.
 */
class WishlistLikeListener(private val productList: DiyaFragmentProductList, private val adapter: DiyaFragmentProductList.RecyclerViewAdapter, private val position: Int) : OnLikeListener {

    override fun liked(likeButton: LikeButton) {

        // The first else pairs with the network check and the second with the registration check,
        // so only users whose status is not SUCCESS reach the SQLite branch.
        if (productList.diyaSharedPreference.getString(adapter.activity, "USER_REG_STATUS") == "SUCCESS") if (UseMe.isNetworkAvailable(adapter.activity)) {
            // The item's current wishlist_in value is handed to addWishlist with its id; this
            // branch does not touch the local table.
            adapter.addWishlist(position, adapter.arrayListAdapter!![position]!!.wishlist_in, adapter.arrayListAdapter!![position]!!.id)
        } else {
            UseMe.toast_center(adapter.activity, UseString.NET_CHECK)
        }
        else {
            val id = adapter.arrayListAdapter!![position]!!.id

            try {

                val cursor = productList.sqLiteDatabase!!.rawQuery("select * from wishlist where wishlist_id = ?", arrayOf(id.toString()))

                cursor.moveToFirst()

                // The branch toggles on the table's state, not on which callback fired: if id 42
                // is absent it is inserted, if present it is deleted, so liked and unLiked act
                // alike here.
                if (cursor.count == 0) {
                    productList.sqLiteDatabase!!.execSQL("Insert into wishlist (wishlist_id) values (?)", arrayOf(id.toString()))

                    val snackbar = Snackbar.make(productList.parentLayout!!, "Added to Wishlist", Snackbar.LENGTH_SHORT)
                    // The snackbar action here passes 5 to ProductClickListener, whereas unLiked
                    // passes 4.
                    snackbar.setAction("Go to Wishlist", ProductClickListener(productList, 5))
                    snackbar.show()
                } else {
                    productList.sqLiteDatabase!!.execSQL("Delete from wishlist where wishlist_id = ?", arrayOf(id.toString()))

                    Snackbar.make(productList.parentLayout!!, "Removed from Wishlist", Snackbar.LENGTH_SHORT).show()
                }

                try {

                    // The count is recomputed from the whole table after the change, e.g. 3 rows
                    // before an insert gives 4; a failure here is only logged and does not undo
                    // the insert or delete.
                    val cursor1 = productList.sqLiteDatabase!!.rawQuery("select * from wishlist", null)

                    cursor1.moveToFirst()

                    productList.diyaSharedPreference.putInt(adapter.activity, "USER_WISHLIST_COUNT", cursor1.count)

                    println("Error count : " + cursor1.count)

                    cursor1.close()
                } catch (e: Exception) {
                    e.printStackTrace()

                    println("Error : " + e.message)
                }

                cursor.close()

                // Reached only if every step above succeeded; an exception anywhere earlier skips
                // this callback and is only logged.
                productList.onClickCallbackFromFragment!!.onClick()
            } catch (e: Exception) {
                e.printStackTrace()

                println("Error : " + e.message)
            }

        }
    }

    override fun unLiked(likeButton: LikeButton) {

        if (productList.diyaSharedPreference.getString(adapter.activity, "USER_REG_STATUS") == "SUCCESS") if (UseMe.isNetworkAvailable(adapter.activity)) {
            adapter.addWishlist(position, adapter.arrayListAdapter!![position]!!.wishlist_in, adapter.arrayListAdapter!![position]!!.id)
        } else {
            UseMe.toast_center(adapter.activity, UseString.NET_CHECK)
        }
        else {
            val id = adapter.arrayListAdapter!![position]!!.id

            try {

                val cursor = productList.sqLiteDatabase!!.rawQuery("select * from wishlist where wishlist_id = ?", arrayOf(id.toString()))

                cursor.moveToFirst()

                if (cursor.count == 0) {
                    productList.sqLiteDatabase!!.execSQL("Insert into wishlist (wishlist_id) values (?)", arrayOf(id.toString()))
                    // Unlike liked, this path also sets the button's like and unlike drawables to
                    // match the new state: favourite after an insert, unfavourite after a delete.
                    likeButton.setLikeDrawableRes(R.drawable.diya_icon_fav)
                    likeButton.setUnlikeDrawableRes(R.drawable.diya_icon_unfav)

                    val snackbar = Snackbar.make(productList.parentLayout!!, "Added to Wishlist", Snackbar.LENGTH_SHORT)
                    snackbar.setAction("Go to Wishlist", ProductClickListener(productList, 4))
                    snackbar.show()
                } else {
                    productList.sqLiteDatabase!!.execSQL("Delete from wishlist where wishlist_id = ?", arrayOf(id.toString()))

                    likeButton.setLikeDrawableRes(R.drawable.diya_icon_unfav)
                    likeButton.setUnlikeDrawableRes(R.drawable.diya_icon_fav)

                    Snackbar.make(productList.parentLayout!!, "Removed from Wishlist", Snackbar.LENGTH_SHORT).show()
                }

                try {

                    val cursor1 = productList.sqLiteDatabase!!.rawQuery("select * from wishlist", null)

                    cursor1.moveToFirst()

                    productList.diyaSharedPreference.putInt(adapter.activity, "USER_WISHLIST_COUNT", cursor1.count)

                    println("Error count : " + cursor1.count)

                    cursor1.close()
                } catch (e: Exception) {
                    e.printStackTrace()

                    println("Error : " + e.message)
                }

                cursor.close()

                productList.onClickCallbackFromFragment!!.onClick()
            } catch (e: Exception) {
                e.printStackTrace()

                println("Error : " + e.message)
            }

        }
    }

    /**
     * Both helpers behave the same: they open DiyaMyWishList when a network is available and
     * otherwise show the NET_CHECK toast.
     */
    companion object {
        @JvmStatic
        fun unLikedClick(productList: DiyaFragmentProductList, view: View) {
            if (UseMe.isNetworkAvailable(productList.requireActivity())) {
                productList.startActivity(Intent(productList.activity, DiyaMyWishList::class.java))
            } else UseMe.toast_center(productList.activity, UseString.NET_CHECK)
        }

        @JvmStatic
        fun likedClick(productList: DiyaFragmentProductList, view: View) {
            if (UseMe.isNetworkAvailable(productList.requireActivity())) {
                productList.startActivity(Intent(productList.activity, DiyaMyWishList::class.java))
            } else UseMe.toast_center(productList.activity, UseString.NET_CHECK)
        }
    }
}
