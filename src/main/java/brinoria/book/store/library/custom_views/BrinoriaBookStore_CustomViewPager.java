package brinoria.book.store.library.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The store home's pager: pages change through the tabs. */
public class BrinoriaBookStore_CustomViewPager extends ViewPager {

    public BrinoriaBookStore_CustomViewPager(Context context) {
        super(context);
    }

    public BrinoriaBookStore_CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The page listener the store home registers. */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }
}
