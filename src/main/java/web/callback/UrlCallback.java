package web.callback;

/**
 * Callback with URL
 */
public interface UrlCallback {

    /**
     * Called with the URL once loading has produced it.
     */
    void onUrlLoaded(String url);

}
