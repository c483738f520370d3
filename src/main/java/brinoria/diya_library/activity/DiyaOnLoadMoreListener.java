package brinoria.diya_library.activity;

/**
 * Has no arguments, so implementers keep their own paging state.
 */
public interface DiyaOnLoadMoreListener {
    void onLoadMore();

    /** The search list's form, told whether the list has reached its last page. */
    default void onLoadMore(boolean isLastPage) {
        onLoadMore();
    }
}
