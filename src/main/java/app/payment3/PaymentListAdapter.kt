/*
 * Draws one card per ResolvedApp in a list: its label, its icon, an optional section heading and a
 * check mark. The parallel selected list, indexed by the same position, decides which rows show
 * the check mark. Each card's click is handed to MultiClickListener with the row position, code 13
 * and this adapter, so changes to the selection are made there.
 */
package app.payment3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.TextView
import androidx.cardview.widget.CardView
import brinoria.book.store.library.activity.MultiClickListener
import brinoria.pdf.store.library.MainActivity
import app.resolve.ResolvedApp
import java.util.ArrayList

class PaymentListAdapter : BaseAdapter,
    ListAdapter {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    val context: Context
    val items: List<ResolvedApp>
    /**
     * selected must have at least as many entries as items, because getView reads it at every row
     * position. It is a public JvmField so other code can read it or replace it directly.
     */
    @JvmField
    public var selected: List<Boolean> = ArrayList<Boolean>()

    constructor(activity: MainActivity, items: ArrayList<ResolvedApp>, selected: ArrayList<Boolean>){
        context  = activity
        this.items = items
        this.selected = selected
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(p0: Int): Any {
        return items[p0]
    }

    /**
     * Every row reports id 0, so row ids cannot tell items apart.
     */
    override fun getItemId(p0: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View

        val viewHolder: PaymentViewHolder
        // A new row view is inflated only when no recycled view is passed in. Otherwise the holder
        // stored in its tag is reused, which is why every field below is set again on every call.
        if (convertView == null) {
            viewHolder = PaymentViewHolder()
            val layoutInflater: LayoutInflater = LayoutInflater.from(context)
            view = layoutInflater.inflate(LayoutIds.brinoria_pdf_layout_payment_list_item, parent, false)
            viewHolder.payCard = view.findViewById<View>(ViewIds.item_crd) as CardView
            viewHolder.amountText = view.findViewById<View>(ViewIds.item_text) as TextView
            viewHolder.intimateText = view.findViewById<View>(ViewIds.item_title) as TextView
            viewHolder.logoImage = view.findViewById<View>(ViewIds.item_img) as ImageView
            viewHolder.arrowImage = view.findViewById<View>(ViewIds.item_check) as ImageView
            view.setTag(viewHolder)
        } else {
            view = convertView
            viewHolder = convertView.getTag() as PaymentViewHolder
        }

        viewHolder.amountText!!.setText(items[position].label)

        // A row labelled exactly "Debit Card" gets the heading "Other Payment Mode". Among the
        // other rows, only position 0 gets "UPI Apps". For example, items [A, B, Debit Card] show
        // headings on rows 0 and 2 only.
        if (items[position].label == "Debit Card") {
            viewHolder.intimateText!!.setText("Other Payment Mode")
            viewHolder.intimateText!!.visibility = View.VISIBLE
        } else {
            viewHolder.intimateText!!.visibility = View.GONE
            if (position == 0) {
                viewHolder.intimateText!!.setText("UPI Apps")
                viewHolder.intimateText!!.visibility = View.VISIBLE
            } else viewHolder.intimateText!!.visibility = View.GONE
        }

        // The check mark is set both ways on every bind, so a recycled row never keeps the
        // previous row's mark.
        if (selected[position]) {
            viewHolder.arrowImage!!.visibility = View.VISIBLE
        }
        else {
            viewHolder.arrowImage!!.visibility = View.GONE
        }
        viewHolder.logoImage!!.setImageDrawable(items[position].icon)

        // A new listener is attached on each bind. On a recycled view it replaces the one tied to
        // the row's previous position.
        viewHolder.payCard!!.setOnClickListener(MultiClickListener(position, 13, this))

        return view
    }
}
