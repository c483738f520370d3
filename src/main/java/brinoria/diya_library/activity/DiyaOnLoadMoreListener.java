package brinoria.diya_library.activity;

/**
 * Has no arguments, so implementers keep their own paging state.
 */
public interface DiyaOnLoadMoreListener {
    void onLoadMore();
}
