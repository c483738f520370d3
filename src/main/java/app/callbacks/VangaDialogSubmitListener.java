/*
 * Submit action for the district, taluk and product pickers that VangaDialogClickListener opens.
 * It closes the dialog and joins with commas the names of the selected FilterItems, skipping the
 * "all" entry at index 0. It writes the result into the matching text field: mode 0 for products,
 * mode 1 for districts and any other mode for taluks. Submitting districts also clears the taluk
 * field, because taluks picked earlier may not belong to the new districts.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

public final class VangaDialogSubmitListener implements View.OnClickListener {
    public final int mode;
    public final VangaUiHandler holder;
    public final Dialog dialog;

    public VangaDialogSubmitListener(VangaUiHandler holder, Dialog dialog,int mode){
        this.mode = mode;
        this.holder = holder;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        switch(this.mode){
            case 0:{
                this.dialog.dismiss();
                // comma-separated names of the selected entries, skipping the "all" entry
                StringBuilder name = new StringBuilder();
                int i = 0;
                // Example: [all, "A" selected, "B", "C" selected] gives "A,C"; if nothing but
                // "all" is selected, the field is set to "".
                while (this.holder.activity.products.size() > i) {
                    if (i!= 0 && this.holder.activity.products.get(i).selected) {
                        if (name.toString().equals("")) {
                            name = new StringBuilder(this.holder.activity.products.get(i).name);
                        } else {
                            name.append(",").append(this.holder.activity.products.get(i).name);
                        }
                    }
                    i++;
                }
                this.holder.activity.productSpinner.setText(name.toString());
            }
            break;
            case 1:{
                this.dialog.dismiss();
                StringBuilder name = new StringBuilder();
                int i = 0;

                while (this.holder.activity.districts.size() > i) {
                    if (i != 0 && this.holder.activity.districts.get(i).selected) {
                        if (name.toString().equals("")) {
                            name = new StringBuilder(this.holder.activity.districts.get(i).name);
                        } else {
                            name.append(",").append(this.holder.activity.districts.get(i).name);
                        }
                    }
                    i++;
                }
                this.holder.activity.districtSpinner.setText(name.toString());
                // The click listener's mode 2 lists taluks only for the districts named in
                // districtSpinner, so clearing the taluk field here keeps the two consistent.
                this.holder.activity.talukSpinner.setText("");
            }
            break;
            default:{
                this.dialog.dismiss();
                StringBuilder name = new StringBuilder();
                int i = 0;
                while (this.holder.activity.taluks.size() > i) {
                    if (i != 0 && this.holder.activity.taluks.get(i).selected) {
                        if (name.toString().equals("")) {
                            name = new StringBuilder(this.holder.activity.taluks.get(i).name);
                        } else {
                            name.append(",").append(this.holder.activity.taluks.get(i).name);
                        }
                    }
                    i++;
                }
                // Taluk names are joined the same way; the district field is left untouched.
                this.holder.activity.talukSpinner.setText(name.toString());
            }
        }
    }
}
