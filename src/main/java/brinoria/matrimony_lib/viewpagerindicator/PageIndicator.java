package brinoria.matrimony_lib.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * This is also a page change listener, so an indicator can be registered on the ViewPager it
 * tracks.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
	/**
	 * Bind the indicator to a ViewPager.
	 *
	 * @param view 
	 */
	void setViewPager(ViewPager view);

	/**
	 * Bind the indicator to a ViewPager.
	 *
	 * @param view 
	 * @param initialPosition 
	 */
	void setViewPager(ViewPager view, int initialPosition);

	/**
	 * <p>Set the current page of both the ViewPager and indicator.</p>
	 *
	 * @param item 
	 */
	void setCurrentItem(int item);

	/**
	 * Set a page change listener.
	 *
	 * @param listener 
	 */
	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

	/**
	 * Notify the indicator that the data set has changed.
	 */
	void notifyDataSetChanged();

	/**
	 * The argument is a ViewPager scroll state constant, not a page index, despite its name.
	 */
	@Override
	void onPageScrollStateChanged(int position);

	@Override
	void onPageScrolled(int position,
			float positionOffset, int positionOffsetPixels);

	@Override
	void onPageSelected(int position);
}
