/*
 * Routes clicks from several views to static handlers on a location fragment. The handler is
 * chosen by an index fixed when the listener is built.
 */
package brinoria.jobs.career.placement.fragment;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener
{
    public final Job_lib_Preferred_Job_Location_Fragment fragment;

    public final int index;

    @Override
    public final void onClick(View view)
    {
        switch (index)
        {
            case 0:
                Job_lib_Preferred_Job_Location_Fragment.onDistrictClick(fragment, view);
                return;
            case 1:
                Job_lib_Preferred_Job_Location_Fragment.onCityClick(fragment, view);
                return;
            case 2:
                Job_lib_Preferred_Job_Location_Fragment.onSearchClearClick(fragment, view);
                return;
            case 3:
                Job_lib_Preferred_Job_Location_Fragment.onBackClick(fragment, view);
                return;
            // Every index other than 0 to 3, negatives included, lands on the continue handler.
            default:
                Job_lib_Preferred_Job_Location_Fragment.onContinueClick(fragment, view);
                return;
        }


    }

    public ClickDispatcher(final Job_lib_Preferred_Job_Location_Fragment fragment, final int index)
    {
        this.index = index;
        this.fragment = fragment;
    }
}
