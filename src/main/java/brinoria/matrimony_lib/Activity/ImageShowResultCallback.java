/*
 * Receives activity-result callbacks for Mat_Image_show and forwards them by caseIndex, casting
 * the untyped result to the type each forwarder takes.
 */
package brinoria.matrimony_lib.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ImageShowResultCallback implements ActivityResultCallback {
    public final int caseIndex;
    public final Mat_Image_show imageShow;

    public ImageShowResultCallback(Mat_Image_show imageShow, int caseIndex) {
        this.caseIndex = caseIndex;
        this.imageShow = imageShow;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Whatever registers this must deliver the matching type: an ActivityResult for index 0
        // and a Boolean for any other index. Otherwise the cast throws ClassCastException.
        switch (this.caseIndex) {
            case 0: Mat_Image_show.forwardLauncherResult((Mat_Image_show)this.imageShow, (ActivityResult)result);
             break; 
            default: Mat_Image_show.forwardPermissionResult((Mat_Image_show)this.imageShow, (Boolean)result);
        }
    }
}
