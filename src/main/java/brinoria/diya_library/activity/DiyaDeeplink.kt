/*
 * Routes an incoming deep link to a screen in the app. onCreate first makes sure the private
 * "diya_database" has its wishlist and addtocart tables. For a VIEW intent it then checks the link
 * text against ordered tests: the bare shop home URLs, category links, product or shop-host links,
 * an index.php link, any other https link, and finally a fallback. Each branch may save language,
 * campaign or link values through DiyaSharedPreference, starts DiyaMainPage, DiyaProductView or
 * DiyaPrivacyPolicy, and finishes itself.
 */
package brinoria.diya_library.activity

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import brinoria.diya_library.DiyaSharedPreference
import brinoria.diya_library.UseMe

class DiyaDeeplink:AppCompatActivity() {
    /**
     * Shared-preference helper used for every stored value here: language, campaign, source,
     * medium, deeplink_url and DIYA_OTHERS.
     */
    var diyaSharedPreference : DiyaSharedPreference = DiyaSharedPreference()
    /**
     * Only assigned and used inside onCreate, where it is opened, given its two tables and closed
     * again.
     */
    lateinit var sqLiteDatabase: SQLiteDatabase
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent1 = intent
        val action = intent1.action
        val string = intent1.dataString

       val indata =  intent.data

        println(" "+indata)

        // Runs before the database setup and before any routing, on every launch of this activity.
        UseMe.insertValues(this)
        // Both tables are created only if absent, so repeated deep links leave existing rows
        // untouched; the handle is closed at once because nothing below reads the database.
        sqLiteDatabase = openOrCreateDatabase("diya_database", Context.MODE_PRIVATE, null)
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS wishlist (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, wishlist_id INTEGER)")
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS addtocart (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, addtocart_id INTEGER)")
        sqLiteDatabase.close()
        // Routing happens only for ACTION_VIEW with a non-null data string; any other intent
        // passes the setup above and then starts nothing and does not call finish().
        if (Intent.ACTION_VIEW == action && string != null) {
            var category = ""
            category = if (indata.toString().contains("https://shop-one.example/")){
                "https://shop-one.example/".toRegex().replace(indata.toString(),"")
            } else if(indata.toString().contains("https://shop-two.example/")){
                "https://shop-two.example/".toRegex().replace(indata.toString(),"")
            } else if(indata.toString().contains("https://shop-three.example/")){
                "https://shop-three.example/".toRegex().replace(indata.toString(),"")
            } else {
                "shopapp://shopapp.example/".toRegex().replace(indata.toString(), "")
            }


            println("== diya : $category")
            // A link that is exactly one of the three home URLs opens the main page; NEW_TASK with
            // CLEAR_TASK makes it the only screen left in the task.
            if (indata.toString() == "https://shop-one.example/"){
                val intent = Intent(this@DiyaDeeplink, DiyaMainPage::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("activity_from","deeplink")
                startActivity(intent)
                finish()
            }else if (indata.toString() == "https://shop-two.example/"){
                val intent = Intent(this@DiyaDeeplink, DiyaMainPage::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("activity_from","deeplink")
                startActivity(intent)
                finish()
            }else if (indata.toString() == "https://shop-three.example/"){
                val intent = Intent(this@DiyaDeeplink, DiyaMainPage::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("activity_from","deeplink")
                startActivity(intent)
                finish()
            } else if (string.contains("?catid=") || string.contains("category_search?id=") ) {
                var langid = ""
                var cat_id = ""
                var split = ""
                var catid = ""
                // Splits on "&" and drops trailing empty pieces, so "a&b&" gives ["a", "b"].
                val split1 = string.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                for (part in split1) {

                   // The language keys are tested before the category keys, so a part holding both
                   // is read only as a language; the trim lambda removes spaces and control
                   // characters.
                   if (part.contains("lang=")) {
                       langid = "lang=".toRegex().replace(part.trim { it <= ' ' },"")
                   }else if (part.contains("langid=")) {
                       langid = "langid=".toRegex().replace(part.trim { it <= ' ' },"")
                   }else {
                       if (part.contains("?catid=")) {
                           split = part.substring(part.indexOf("?catid=")).trim { it <= ' ' }
                           print("cat_id from notification $split")
                           catid = split.trim { it <= ' ' }.replace("?catid=", "")
                           cat_id = catid.replace("?", "")
                           print("cat_id from notification $cat_id")
                       }
                       if (part.contains("category_search?id=")) {
                           split = part.substring(part.indexOf("category_search?id=")).trim { it <= ' ' }
                           print("cat_id from notification $split")
                           catid = split.trim { it <= ' ' }.replace("category_search?id=", "")
                           cat_id = catid.replace("?", "")
                           print("cat_id from notification $cat_id")
                       }
                   }
                }
                println("== diya cat_id : $cat_id")
                println("== diya lang : $langid")

                // A language from the link is saved only while USER_LANGUAGE is blank; with no
                // language in the link, the blank value is filled from the
                // app_language_id_diya_store metadata instead, so an existing choice is never
                // overwritten.
                if (langid.trim { it <= ' ' }.length != 0) {

                    if (diyaSharedPreference.getString(this@DiyaDeeplink,"USER_LANGUAGE").trim { it <= ' ' }.length == 0) {
                        diyaSharedPreference.putString(this@DiyaDeeplink,"USER_LANGUAGE",langid)
                    }
                } else {
                    if (diyaSharedPreference.getString(this@DiyaDeeplink,"USER_LANGUAGE").trim { it <= ' ' }.length == 0) {
                        diyaSharedPreference.putString(this@DiyaDeeplink,"USER_LANGUAGE" ,"" + UseMe.getContentFromMetaData(this@DiyaDeeplink,"app_language_id_diya_store"))
                    }
                }
                // Unlike the other branches, this intent sets no flags, so the main page opens on
                // top of the existing task with the category id as an extra.
                val startActivity = Intent(this@DiyaDeeplink, DiyaMainPage::class.java)
                startActivity.putExtra("activity_from", "deeplink")
                startActivity.putExtra("category_id_from", cat_id)
                startActivity(startActivity)
                finish()
            } else if (string.contains("single-product.php?pro_id") || string.startsWith("https://shop-one.example/") || string.startsWith("https://shop-two.example/")  || string.startsWith("https://shop-three.example/") ) {
                var productId = ""
                var campaign  = ""
                var source  = ""
                var medium  = ""
                var langid1  = ""
                // Each "&" part is matched against the checks below in order, and only the first
                // match applies. "langid=" is checked before the general "id=" test, and "id="
                // before "c=", "s=" and "m=", so "langid=2" is read as a language rather than a
                // product id.
                if (category.isNotEmpty()) {
                    val parts = category.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (part in parts) {


                        println("== diya url : $part")
                        if (part.contains("single-product.php?pro_id")) {
                            // "single-product.php?pro_id=15" is cut from "pro_id=" to "pro_id=15",
                            // leaving productId "15".
                            val productValue = part.substring(part.indexOf("pro_id=")).trim { it <= ' ' }
                            productId = "pro_id=".toRegex().replace(productValue.trim { it <= ' ' }, "")
                        } else if (part.contains("lang=")) {
                            langid1 = "lang=".toRegex().replace(part.substring(part.indexOf("lang=")).trim { it <= ' ' },"")
                        }else if(part.contains("langid=")) {
                            langid1 = "langid=".toRegex().replace(part.substring(part.indexOf("langid=")).trim { it <= ' ' },"")
                        } else if (part.contains("?id=")|| part.contains("id=")) {
                            // For "item?id=42" the substring from "id=" is "id=42", giving
                            // productId "42"; a later matching part would replace the value.
                            val idValue = part.substring(part.indexOf("id=")).trim { it <= ' ' }
                            productId = "id=".toRegex().replace(idValue.trim { it <= ' ' }, "")
                        } else if (part.contains("c=")) {
                             // A non-blank campaign value is saved right away, so for "c=summer"
                             // USER_CAMPAIGN becomes "summer"; source and medium below are handled
                             // the same way.
                             campaign = "c=".toRegex().replace(part.substring(part.indexOf("c=")).trim { it <= ' ' },"")
                            if (campaign.trim { it <= ' ' }.length != 0) {
                                diyaSharedPreference.putString(this@DiyaDeeplink,"USER_CAMPAIGN",campaign)
                            }
                        } else if (part.contains("s=")) {
                            source = "s=".toRegex().replace(part.substring(part.indexOf("s=")).trim { it <= ' ' },"")
                            if (source.trim { it <= ' ' }.length != 0) {
                                diyaSharedPreference.putString(this@DiyaDeeplink,"USER_SOURCE",source)
                            }
                        } else if (part.contains("m=")) {
                            medium = "m=".toRegex().replace(part.substring(part.indexOf("m=")).trim { it <= ' ' },"")
                            if (medium.trim { it <= ' ' }.length != 0) {
                                diyaSharedPreference.putString(this@DiyaDeeplink,"USER_MEDIUM",medium)
                            }
                        }
                    }
                }
                println("== diya pro_id : $productId")
                println("== diya c : $campaign")
                println("== diya s : $source")
                println("== diya m : $medium")
                println("== diya lang : $langid1")
                // Same language rule as the category branch: link value first, metadata fallback,
                // and only when USER_LANGUAGE is still blank.
                if (langid1.trim { it <= ' ' }.length != 0) {
                    if (diyaSharedPreference.getString(this@DiyaDeeplink,"USER_LANGUAGE").trim { it <= ' ' }.length == 0) {
                        diyaSharedPreference.putString(this@DiyaDeeplink,"USER_LANGUAGE",langid1)
                    }
                } else {
                    if (diyaSharedPreference.getString(this@DiyaDeeplink,"USER_LANGUAGE").trim { it <= ' ' }.length == 0) {
                        diyaSharedPreference.putString(this@DiyaDeeplink,"USER_LANGUAGE" ,"" + UseMe.getContentFromMetaData(this@DiyaDeeplink,"app_language_id_diya_store"))
                    }
                }
                // The product screen opens as the only screen in a new task; the id is passed as a
                // string and is empty if no part matched.
                val startActivity = Intent(this@DiyaDeeplink, DiyaProductView::class.java)
                startActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity.putExtra("activity_from", "deeplink")
                startActivity.putExtra("product_id", "" + productId)
                startActivity(startActivity)
                finish()
            } else if (category.contains("shop-one.example/index.php")) {
                // The full link text is stored under deeplink_url before the main page opens,
                // rather than being passed as an extra.
                diyaSharedPreference.putString(this@DiyaDeeplink,"deeplink_url",string)
                val startActivity2 = Intent(this@DiyaDeeplink, DiyaMainPage::class.java)
                startActivity2.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity2.putExtra("activity_from", "deeplink")
                startActivity(startActivity2)
                finish()
            }
            else if (indata.toString().contains("https://")) {
                // Any other https link sets DIYA_OTHERS to 1 and is handed unchanged as the "url"
                // extra to DiyaPrivacyPolicy.
                diyaSharedPreference.putInt(this@DiyaDeeplink,"DIYA_OTHERS",1)
                val startActivity = Intent(this@DiyaDeeplink, DiyaPrivacyPolicy::class.java)
                startActivity.putExtra("url", "$indata")
                startActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(startActivity)
                finish()
            }else {
                // Every remaining VIEW link, such as a shopapp link with no category marker,
                // simply opens the main page with a cleared task.
                val startActivity2 = Intent(this@DiyaDeeplink, DiyaMainPage::class.java)
                startActivity2.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity2.putExtra("activity_from", "deeplink")
                startActivity(startActivity2)
                finish()
            }
        }
    }
}
