/*
 * Callback interface with one no-argument method, `onLoadMore`.
 */
package app.payment3;

public interface OnLoadMoreListener {
    void onLoadMore();
}
