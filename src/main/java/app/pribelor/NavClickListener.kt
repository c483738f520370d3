/*
 * Handles taps on the forward and back arrows of the item-rates screen. Each tap moves the static
 * selectedPosition kept on ItemRatesFragment, updates arrow visibility and the spinner on the
 * given fragment, then queries daily_detail_table for rows whose item_name equals the newly
 * selected item. A non-empty result goes to the fragment's loadDetails.
 */
package app.pribelor

import android.graphics.Color
import android.view.View
import android.widget.TextView

class NavClickListener(private val variationHandler: ItemRatesFragment, private val direction: Int) :
    View.OnClickListener {


    // Direction 0 moves to the next item, any other value to the previous one
    override fun onClick(view: View) {
        when (direction) {
            0 -> {
                // The pre-increment writes the new value back to the shared companion index before
                // the bounds check. Example: with 3 items at position 1, it becomes 2, passes the
                // check, and hides the right arrow because 2 == size - 1.
                val selectedPosition = ++ItemRatesFragment.selectedPosition
                if (selectedPosition < ItemRatesFragment.availableItems.size) {
                    variationHandler.leftImageView.visibility = View.VISIBLE
                    if (ItemRatesFragment.selectedPosition == ItemRatesFragment.availableItems.size - 1) {
                        variationHandler.rightImageView.visibility = View.INVISIBLE
                    }
                    variationHandler.marketName.setSelection(ItemRatesFragment.selectedPosition, true)
                    // The selected view is read after setSelection, so the black text colour
                    // applies to the item just selected.
                    val textView = variationHandler.marketName.selectedView as TextView
                    textView.setTextColor(Color.BLACK)
                    // The item name is passed as a bound argument rather than joined into the SQL
                    // text.
                    val cursor2Table = variationHandler.sqlDb.rawQuery(
                        "select * from daily_detail_table where item_name=?",
                        arrayOf(ItemRatesFragment.availableItems[ItemRatesFragment.selectedPosition])
                    )

                    // Only a non-empty cursor reaches loadDetails; an empty one is closed here.
                    if (cursor2Table.count > 0) variationHandler.loadDetails(cursor2Table) else cursor2Table.close()
                }
            }
            else -> {
                // Decrements first and then tests the result. Example: moving back from position 1
                // gives 0, which passes the check and hides the left arrow.
                if (--ItemRatesFragment.selectedPosition >= 0) {
                    variationHandler.rightImageView.visibility = View.VISIBLE
                    if (ItemRatesFragment.selectedPosition == 0) {
                        variationHandler.leftImageView.visibility = View.INVISIBLE
                    }
                    variationHandler.marketName.setSelection(ItemRatesFragment.selectedPosition, true)
                    val textView = variationHandler.marketName.selectedView as TextView
                    textView.setTextColor(Color.BLACK)
                    val cursor2Table = variationHandler.sqlDb.rawQuery(
                        "select * from daily_detail_table where item_name=?",
                        arrayOf(ItemRatesFragment.availableItems[ItemRatesFragment.selectedPosition])
                    )
                    if (cursor2Table.count > 0) variationHandler.loadDetails(cursor2Table) else cursor2Table.close()
                }
            }
        }
    }
}
