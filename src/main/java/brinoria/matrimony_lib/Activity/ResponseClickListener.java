/*
 * Click listener that carries a Mat_Intrest_Activity and a retrofit2 Response. On each click it
 * hands both, with the clicked view, to one of eight static methods of
 * Mat_Intrest_Activity$first_load$1. The int given at construction picks the method and never
 * changes. Two constructors accept the activity and the response in either order and store them
 * the same way.
 */
package brinoria.matrimony_lib.Activity;

import android.view.View;

import retrofit2.Response;

public final class ResponseClickListener implements View.OnClickListener {
    public final int switching_field;
    public final Mat_Intrest_Activity activity;
    /**
     * Every click sees the Response object given at construction, not any response received later.
     */
    public final Response response;

    public ResponseClickListener(Mat_Intrest_Activity obj, Response obj2, int i) {
        this.switching_field = i;
        this.activity = obj;
        this.response = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 6 each select one method. Any other code, whether 7, larger or negative, runs
        // lambda$request_rgs$50.
        switch (this.switching_field) {
            case 0:
                Mat_Intrest_Activity$first_load$1.lambda$first_load$18(this.activity, this.response, view);
                break;
            case 1:
                Mat_Intrest_Activity$first_load$1.lambda$first_load$19(this.activity, this.response, view);
                break;
            case 2:
                Mat_Intrest_Activity$first_load$1.lambda$first_load$20(this.activity, this.response, view);
                break;
            case 3:
                Mat_Intrest_Activity$first_load$1.lambda$first_load$29(this.activity, this.response, view);
                break;
            case 4:
                Mat_Intrest_Activity$first_load$1.lambda$request_rgs$43(this.activity, this.response, view);
                break;
            case 5:
                Mat_Intrest_Activity$first_load$1.lambda$request_rgs$44(this.activity, this.response, view);
                break;
            case 6:
                Mat_Intrest_Activity$first_load$1.lambda$request_rgs$49(this.activity, this.response, view);
                break;
            default:
                Mat_Intrest_Activity$first_load$1.lambda$request_rgs$50(this.activity, this.response, view);
                break;
        }
    }

    /**
     * Sets the same fields as the first constructor, with the parameters swapped. Overload
     * resolution on the static argument types picks between the two; for example, new
     * ResponseClickListener(response, activity, 2) calls this one.
     */
    public ResponseClickListener(Response obj, Mat_Intrest_Activity obj2, int i) {
        this.switching_field = i;
        this.response = obj;
        this.activity = obj2;
    }
}
