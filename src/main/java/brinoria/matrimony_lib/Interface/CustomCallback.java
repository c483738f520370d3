package brinoria.matrimony_lib.Interface;

import android.app.ProgressDialog;

import java.util.List;

import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify;

/**
 * Gets the status and message rows parsed from a verify-style reply.
 * Callers implement the one member their reply needs: the parsed rows, an "ok" close, the reply's
 * text, or a message with its kind.
 */
public interface CustomCallback {
    default void onSucess(List<Mat_Delete_Report_Verify> resp) {
    }

    default void okDialog() {
    }

    default void setCustomObjectListener(String object) {
    }

    default void message(String message, String what) {
    }

    default void response_get(String response, String extra, String what, ProgressDialog dialog) {
    }

    default void failure_get(String error, String extra, String what, ProgressDialog dialog) {
    }

    /** fav_interest's reply: "Success" when done, else the reply's status. */
    default void fav_interest(String result) {
    }

    /** fav_interest's reply row as JSON text when the server answered. */
    default void onSuccess(String value) {
    }

    /** fav_interest's failure message when the server could not be reached. */
    default void onFailure(String value) {
    }
}
