package brinoria.matrimony_lib.Interface;

import java.util.List;

import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify;

/**
 * Gets the status and message rows parsed from a verify-style reply.
 */
public interface CustomCallback {
    void onSucess(List<Mat_Delete_Report_Verify> resp);
}
