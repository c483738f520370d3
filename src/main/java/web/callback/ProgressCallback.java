/*
 * Receives load progress updates and load errors with their code, description and URL.
 */
package web.callback;

public interface ProgressCallback {

    void onProgress(int progress);

    void onReceivedError(int errorCode, String description, String urlNewString);
}
