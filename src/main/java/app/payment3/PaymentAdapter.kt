/*
 * Feeds an AdapterView with one row per element of items, each showing a ResolvedApp's label and
 * icon, a check mark when the matching selected flag is true, and a section header on some rows.
 * The kind passed at construction picks one of three view-holder types and the code handed to
 * MultiClickListener on each row's card click; all three inflate the same layout and bind it in
 * the same way. Rows are recycled through the view's tag, so a reused view is expected to carry a
 * holder of the type its kind created.
 */
package app.payment3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.fragment.app.FragmentActivity
import app.resolve.ResolvedApp
import brinoria.book.store.library.activity.MultiClickListener

// Payment adapter
class PaymentAdapter(
    context: FragmentActivity,
    items: ArrayList<*>,
    selected: ArrayList<Boolean>,
    @JvmField val kind: Int
) : BaseAdapter() {
  @JvmField val context: Context = context
  @JvmField val items: List<*> = items
  /**
   * Parallel to items: selected[i] decides whether row i shows its check mark, so it must hold at
   * least as many entries as items or getView throws IndexOutOfBoundsException. It is a var so a
   * new list can be assigned; rows already on screen keep their old badge until the list asks for
   * views again, for example after notifyDataSetChanged.
   */
  @JvmField var selected: List<Boolean> = selected

  /**
   * All three kinds count every element of items, so an empty list shows no rows and getView is
   * not called.
   */
  override fun getCount(): Int = when (kind) {
    0 -> items.size
    1 -> items.size
    else -> items.size
  }

  override fun getItem(position: Int): Any? = when (kind) {
    0 -> items[position]
    1 -> items[position]
    else -> items[position]
  }

  /**
   * Every row reports id 0, so ids cannot tell rows apart.
   */
  override fun getItemId(position: Int): Long = 0

  /**
   * Binding follows the same steps for every kind: reuse or inflate, set the label, decide the
   * header, set the badge and icon, then attach a fresh click listener carrying this row's
   * position.
   */
  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    return when (kind) {
      0 -> {
        val viewHolder: CardItemViewHolderAlt
        val view: View
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // child views are looked up once and cached in the holder stored as the view's tag; later
        // binds of that view skip findViewById.
        if (convertView == null) {
          viewHolder = CardItemViewHolderAlt()
          val inflater = LayoutInflater.from(context)
          view = inflater.inflate(LayoutIds.brinoria_pdf_layout_payment_list_item, parent, false)
          viewHolder.cardView = view.findViewById(ViewIds.item_crd)
          viewHolder.titleView = view.findViewById(ViewIds.item_text)
          viewHolder.subtitleView = view.findViewById(ViewIds.item_title)
          viewHolder.imageView = view.findViewById(ViewIds.item_img)
          viewHolder.badgeView = view.findViewById(ViewIds.item_check)
          view.tag = viewHolder
        } else {
          // The cast relies on kind being a val: every view this adapter tagged holds a holder of
          // the same type.
          viewHolder = convertView.tag as CardItemViewHolderAlt
          view = convertView
        }
        // Items must be ResolvedApp. Any other element makes this cast throw ClassCastException.
        viewHolder.titleView!!.text = (items[position] as ResolvedApp).label
        // Header rule: a row labelled exactly "Debit Card" gets the "Other Payment Mode" header,
        // otherwise only position 0 gets "UPI Apps" and every other row hides it. For labels [A,
        // B, Debit Card], row 0 shows "UPI Apps", row 1 shows nothing and row 2 shows "Other
        // Payment Mode". Each path sets visibility explicitly because a recycled view may still
        // show the header of its previous row.
        if ((items[position] as ResolvedApp).label == "Debit Card") {
          viewHolder.subtitleView!!.text = "Other Payment Mode"
          viewHolder.subtitleView!!.visibility = View.VISIBLE
        } else {
          viewHolder.subtitleView!!.visibility = View.GONE
          if (position == 0) {
            viewHolder.subtitleView!!.text = "UPI Apps"
            viewHolder.subtitleView!!.visibility = View.VISIBLE
          } else {
            viewHolder.subtitleView!!.visibility = View.GONE
          }
        }
        // Set both ways so a recycled row does not keep the check mark of the row it last showed.
        if (selected[position]) {
          viewHolder.badgeView!!.visibility = View.VISIBLE
        } else {
          viewHolder.badgeView!!.visibility = View.GONE
        }
        viewHolder.imageView!!.setImageDrawable((items[position] as ResolvedApp).icon)
        // A new listener is built on every bind so the position it holds matches the row now
        // shown; kind 0 passes 12, kind 1 passes 14 and other kinds pass 15, each together with
        // this adapter.
        viewHolder.cardView!!.setOnClickListener(MultiClickListener(position, 12, this))
        view
      }
      1 -> {
        val viewHolder: ItemViewHolder
        val view: View
        if (convertView == null) {
          viewHolder = ItemViewHolder()
          val inflater = LayoutInflater.from(context)
          view = inflater.inflate(LayoutIds.brinoria_pdf_layout_payment_list_item, parent, false)
          viewHolder.cardView = view.findViewById(ViewIds.item_crd)
          viewHolder.titleText = view.findViewById(ViewIds.item_text)
          viewHolder.detailText = view.findViewById(ViewIds.item_title)
          viewHolder.thumbnail = view.findViewById(ViewIds.item_img)
          viewHolder.badge = view.findViewById(ViewIds.item_check)
          view.tag = viewHolder
        } else {
          viewHolder = convertView.tag as ItemViewHolder
          view = convertView
        }
        // Same binding as kind 0, through ItemViewHolder's fields and Java-style setters.
        viewHolder.titleText!!.setText((items[position] as ResolvedApp).label)
        if ((items[position] as ResolvedApp).label == "Debit Card") {
          viewHolder.detailText!!.setText("Other Payment Mode")
          viewHolder.detailText!!.setVisibility(View.VISIBLE)
        } else {
          viewHolder.detailText!!.setVisibility(View.GONE)
          if (position == 0) {
            viewHolder.detailText!!.setText("UPI Apps")
            viewHolder.detailText!!.setVisibility(View.VISIBLE)
          } else {
            viewHolder.detailText!!.setVisibility(View.GONE)
          }
        }
        if (selected[position]) {
          viewHolder.badge!!.setVisibility(View.VISIBLE)
        } else {
          viewHolder.badge!!.setVisibility(View.GONE)
        }
        viewHolder.thumbnail!!.setImageDrawable((items[position] as ResolvedApp).icon)
        viewHolder.cardView!!.setOnClickListener(MultiClickListener(position, 14, this))
        view
      }
      else -> {
        // Any kind other than 0 or 1 lands here, not only 2.
        val viewHolder: CardItemViewHolder
        val view: View
        if (convertView == null) {
          viewHolder = CardItemViewHolder()
          val inflater = LayoutInflater.from(context)
          view = inflater.inflate(LayoutIds.brinoria_pdf_layout_payment_list_item, parent, false)
          viewHolder.cardView = view.findViewById(ViewIds.item_crd)
          viewHolder.titleView = view.findViewById(ViewIds.item_text)
          viewHolder.subtitleView = view.findViewById(ViewIds.item_title)
          viewHolder.imageView = view.findViewById(ViewIds.item_img)
          viewHolder.badgeView = view.findViewById(ViewIds.item_check)
          view.tag = viewHolder
        } else {
          viewHolder = convertView.tag as CardItemViewHolder
          view = convertView
        }
        viewHolder.titleView!!.text = (items[position] as ResolvedApp).label
        if ((items[position] as ResolvedApp).label == "Debit Card") {
          viewHolder.subtitleView!!.text = "Other Payment Mode"
          viewHolder.subtitleView!!.visibility = View.VISIBLE
        } else {
          viewHolder.subtitleView!!.visibility = View.GONE
          if (position == 0) {
            viewHolder.subtitleView!!.text = "UPI Apps"
            viewHolder.subtitleView!!.visibility = View.VISIBLE
          } else {
            viewHolder.subtitleView!!.visibility = View.GONE
          }
        }
        if (selected[position]) {
          viewHolder.badgeView!!.visibility = View.VISIBLE
        } else {
          viewHolder.badgeView!!.visibility = View.GONE
        }
        viewHolder.imageView!!.setImageDrawable((items[position] as ResolvedApp).icon)
        viewHolder.cardView!!.setOnClickListener(MultiClickListener(position, 15, this))
        view
      }
    }
  }

  companion object {
    /**
     * Value 0 selects the CardItemViewHolderAlt branch in getView and click code 12.
     */
    const val DEFAULT_KIND: Int = 0
  }
}
