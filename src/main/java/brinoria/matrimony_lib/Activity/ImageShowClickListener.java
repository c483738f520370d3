/*
 * Forwards view clicks to one of five static Mat_Image_show forwarders chosen by caseIndex, and
 * passes on the stored screen and the clicked view.
 */
package brinoria.matrimony_lib.Activity;

import android.view.View;

public final class ImageShowClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Mat_Image_show imageShow;

    public ImageShowClickListener(Mat_Image_show imageShow, int caseIndex) {
        this.caseIndex = caseIndex;
        this.imageShow = imageShow;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        Mat_Image_show imageShow = this.imageShow;
        // Indexes 0 to 3 map to the call, download, share and next forwarders. Index 4 and any
        // value outside 0 to 3 go to forwardPreviousClick.
        switch (i) {
            case 0: Mat_Image_show.forwardCallClick(imageShow, view);
             break; 
            case 1: Mat_Image_show.forwardDownloadClick(imageShow, view);
             break; 
            case 2: Mat_Image_show.forwardShareClick(imageShow, view);
             break; 
            case 3: Mat_Image_show.forwardNextClick(imageShow, view);
             break; 
            default: Mat_Image_show.forwardPreviousClick(imageShow, view);
        }
    }
}
