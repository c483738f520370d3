package unnamed

/** What MultipartUploader.finish reports: the server's reply on HTTP 200, else the status code. */
interface UploadListener {
    fun onFileUploadingSuccess(response: String) {}

    fun onFileUploadingFailed(requestCode: Int) {}

    fun onProgressUpdate(currentpercent: Long, totalpercent: Long, filenumber: Int) {}
}
