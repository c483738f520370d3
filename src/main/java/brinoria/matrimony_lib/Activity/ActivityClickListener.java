/*
 * Routes clicks from views of Mat_Match_List_New to static methods of that class, so one class
 * serves as nine different handlers. The int given to the constructor picks the handler and never
 * changes. Every click passes the stored activity as the first argument, followed by the clicked
 * view.
 */
package brinoria.matrimony_lib.Activity;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final int switching_field;
    public final Mat_Match_List_New matchList;

    public ActivityClickListener(Mat_Match_List_New obj, int i) {
        this.switching_field = i;
        this.matchList = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 7 each reach one method. The case order does not follow the numeric suffixes:
        // for example, code 3 goes to lambda$closeFilterOptionsCard$19 and code 4 goes to
        // lambda$setListeners$3.
        switch (this.switching_field) {
            case 0:
                Mat_Match_List_New.lambda$setListeners$10(this.matchList, view);
                break;
            case 1:
                Mat_Match_List_New.lambda$setListeners$11(this.matchList, view);
                break;
            case 2:
                Mat_Match_List_New.lambda$setListeners$17(this.matchList, view);
                break;
            case 3:
                Mat_Match_List_New.lambda$closeFilterOptionsCard$19(this.matchList, view);
                break;
            case 4:
                Mat_Match_List_New.lambda$setListeners$3(this.matchList, view);
                break;
            case 5:
                Mat_Match_List_New.lambda$setListeners$4(this.matchList, view);
                break;
            case 6:
                Mat_Match_List_New.lambda$setListeners$5(this.matchList, view);
                break;
            case 7:
                Mat_Match_List_New.lambda$setListeners$9(this.matchList, view);
                break;
            // Any code outside 0 to 7, such as 8 or -1, runs lambda$setListeners$2 here rather
            // than doing nothing.
            default:
                Mat_Match_List_New.lambda$setListeners$2(this.matchList, view);
                break;
        }
    }
}
