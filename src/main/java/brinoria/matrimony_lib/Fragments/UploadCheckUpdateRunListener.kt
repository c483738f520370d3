/*
 * Upload listener that stores a successful upload's result string in the companion's shared
 * result_result and ignores failures.
 */
package brinoria.matrimony_lib.Fragments

import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.result_result
import unnamed.UploadListener

class UploadCheckUpdateRunListener : UploadListener {

    override fun onFileUploadingFailed(dataField: Int) {

    }

    override fun onFileUploadingSuccess(result: String) {
        result_result = result
    }

}
