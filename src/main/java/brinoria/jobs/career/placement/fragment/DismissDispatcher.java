/*
 * Runs a follow-up step when a dialog closes, using kind to decide which screen class the target
 * is. Each kind casts target to that screen and argument to a String. Only the string "submit"
 * triggers an action. Kinds 1 and 3 go back on the screen, while 2 and every other nonzero kind
 * open New_Seller_Activity and finish the screen.
 */
package brinoria.jobs.career.placement.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_Viyapari_Product_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_selling_Product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_wanted_product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.Edit_selling_Product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Activity;

public final class DismissDispatcher implements DialogInterface.OnDismissListener
{

    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void onDismiss(DialogInterface dialogInterface)
    {
        switch (kind)
        {
            case 0:        // not created: no caller passes kind 0 (Job_lib_Preferred_Job_Location_Fragment.onFilterDismiss does not exist)
            return;
            case 1:
            {
                Add_Viyapari_Product_Activity activity = (Add_Viyapari_Product_Activity) target;
                String type = (String) argument;
                final int ZERO = Add_Viyapari_Product_Activity.ZERO;
                // getClass throws NullPointerException here when target is null, before argument
                // is read.
                activity.getClass();
                // A null argument throws here, and any string other than "submit" closes the
                // dialog with the screen left as it is.
                if (type.equals("submit"))
                {
                    activity.onBackPressed();
                }
                return;
            }
            case 2:
            {
                Add_selling_Product activity = (Add_selling_Product) target;
                String type = (String) argument;
                final int ZERO = Add_selling_Product.ZERO;
                activity.getClass();
                if (type.equals("submit"))
                {
                    // The seller screen is started before finish so that it opens as this screen
                    // leaves the stack.
                    Intent i = new Intent(activity, New_Seller_Activity.class);
                    activity.startActivity(i);
                    activity.finish();
                }
                return;
            }
            case 3:
            {
                Add_wanted_product activity = (Add_wanted_product) target;
                String type = (String) argument;
                final int DEFAULT_MODE = Add_wanted_product.DEFAULT_MODE;
                activity.getClass();
                if (type.equals("submit"))
                {
                    activity.onBackPressed();
                }
                return;
            }
            // Kind 4 and every unlisted value reach this branch, so target must then be an
            // Edit_selling_Product or the cast throws ClassCastException.
            default:
            {
                Edit_selling_Product activity = (Edit_selling_Product) target;
                String type = (String) argument;
                final int ZERO = Edit_selling_Product.ZERO;
                activity.getClass();
                if (type.equals("submit"))
                {
                    Intent i = new Intent(activity, New_Seller_Activity.class);
                    activity.startActivity(i);
                    activity.finish();
                }
                return;
            }


        }


    }


    /**
     * kind must match the class of target and argument must be a String, because onDismiss casts
     * both by kind.
     */
    public DismissDispatcher(final int kind, final Object target, final Object argument)
    {
        this.kind = kind;
        this.target = target;


        this.argument = argument;
    }
}
