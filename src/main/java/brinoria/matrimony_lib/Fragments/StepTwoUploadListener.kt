/*
 * Stores a successful upload's reply in result_result for StepTwoUploadHandler to parse. A failed
 * upload leaves the previous value unchanged.
 */
package brinoria.matrimony_lib.Fragments

import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment.Companion.result_result
import unnamed.UploadListener

class StepTwoUploadListener : UploadListener {
    override fun onFileUploadingSuccess(response: String) {
        result_result = response
    }

    override fun onFileUploadingFailed(requestCode: Int) {
    }
}
