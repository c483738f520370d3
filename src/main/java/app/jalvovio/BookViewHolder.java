/*
 * Caches the child views of one book row so that data can be bound to them without looking them up
 * again. The constructor finds each view by its ViewIds id, checks that it is not null and casts
 * it to its widget type. The public final fields are then read directly by any code that fills in
 * the row.
 */
package app.jalvovio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;

import app.payment3.ViewIds;

/**
 * Instances are built once per inflated row, and only the constructor sets the fields.
 */
public final class BookViewHolder extends RecyclerView.ViewHolder {
    public final ImageView bookImage;
    public final TextView bookName;
    public final TextView bookPrice;
    public final TextView bookDiscount;
    /**
     * The view and buy actions each have two separate views, txt_viewbook with txt_viewbook1 and
     * txt_buybook with txt_buybook1, so each needs its own binding.
     */
    public final TextView viewBookButton;
    public final TextView viewBookAltButton;
    public final TextView buyBookButton;
    public final TextView buyBookAltButton;
    public final TextView detailBookButton;
    /**
     * The txt_share view is cast to FloatingActionButton, so the layout must declare that type
     * there or construction fails.
     */
    public final FloatingActionButton shareButton;

    /**
     * itemView must be a row layout that contains every id below, because any lookup that fails
     * stops construction.
     */
    public BookViewHolder(View itemView) {
        super(itemView);
        // A missing id makes Intrinsics throw, with the lookup text in the message, so no field is
        // ever left null.
        View view = itemView.findViewById(ViewIds.book_image);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.book_image)");
        // If the view under this id has a different type, the cast throws ClassCastException.
        this.bookImage = (ImageView)view;
        view = itemView.findViewById(ViewIds.txt_bookname);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.txt_bookname)");
        this.bookName = (TextView)view;
        view = itemView.findViewById(ViewIds.txt_bookprice);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.txt_bookprice)");
        this.bookPrice = (TextView)view;
        view = itemView.findViewById(ViewIds.txt_bookdiscount);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.txt_bookdiscount)");
        this.bookDiscount = (TextView)view;
        view = itemView.findViewById(ViewIds.txt_viewbook);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.txt_viewbook)");
        this.viewBookButton = (TextView)view;
        view = itemView.findViewById(ViewIds.txt_viewbook1);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.txt_viewbook1)");
        this.viewBookAltButton = (TextView)view;
        view = itemView.findViewById(ViewIds.txt_buybook);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.txt_buybook)");
        this.buyBookButton = (TextView)view;
        view = itemView.findViewById(ViewIds.txt_buybook1);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.txt_buybook1)");
        this.buyBookAltButton = (TextView)view;
        view = itemView.findViewById(ViewIds.txt_detailbook);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.txt_detailbook)");
        this.detailBookButton = (TextView)view;
        view = itemView.findViewById(ViewIds.txt_share);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.txt_share)");
        this.shareButton = (FloatingActionButton)view;
    }
}
