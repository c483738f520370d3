/*
 * One click handler with two modes, driving the selection state that Noti_Fragment keeps in
 * selectedKey, selectedIds, selectedItems, allCheck and adapter. Mode 0 acts as back: it leaves
 * selection mode if one is active, otherwise it closes the screen. Any other mode acts as delete,
 * in steps. The first tap turns selection mode on, and a later tap either opens a confirmation
 * dialog for the chosen entries or shows a toast when none are chosen.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;


import app.payment3.DismissDialogListener;
import brinoria.matrimony_lib.Fragments.ActionClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Noti_Fragment;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public final class ClearOrDeleteClickListener implements View.OnClickListener
{
    public final int mode;
    public final Noti_Fragment fragment;

    public ClearOrDeleteClickListener(Noti_Fragment fragment, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        int i = this.mode;
        switch (i)
        {
        case 0:
            // An empty selectedKey means no selection mode is active, so back closes the screen.
            // Otherwise back only clears the key and redraws the list.
            if (fragment.selectedKey.equals(""))
            {
                fragment.finish();
            }
            else
            {
                fragment.selectedKey = "";
                fragment.adapter.notifyDataSetChanged();
            }
            return;
        default:
            // The first delete tap only enters selection mode: allCheck becomes visible and the
            // key becomes check_now. Nothing is deleted until a later tap finds selectedIds
            // non-empty.
            if (fragment.allCheck.getVisibility() != View.VISIBLE)
            {
                fragment.allCheck.setVisibility(View.VISIBLE);
                fragment.selectedKey = "check_now";
                fragment.adapter.notifyDataSetChanged();
            }
            else if (fragment.selectedIds.size() > 0)
            {
                final Dialog dialog = new Dialog(fragment, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.nodate_dia);
                // The dialog fills the screen.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Button setButton = (Button) dialog.findViewById(R.id.btnSet);
                Button okButton = (Button) dialog.findViewById(R.id.btnok);
                TextView headView = (TextView) dialog.findViewById(R.id.head_txt);
                TextView messageText = (TextView) dialog.findViewById(R.id.editText1);
                setButton.setText("ஆம்");
                okButton.setText("இல்லை");
                headView.setVisibility(View.GONE);
                // The key check_all selects the whole-list wording. Any other key, check_now
                // included, gets the wording for the chosen entries.
                if (fragment.selectedKey.equals("check_all"))
                {
                    messageText.setText("அனைத்து அறிவிப்புகளையும் நீக்க வேண்டுமா?");
                }
                else
                {
                    messageText.setText("தேர்வு செய்யப்பட்ட பதிவை நீக்க வேண்டுமா?");
                }
                System.out.println("-------jjj ---delete_ID---: " + fragment.selectedItems);
                // The confirm button hands both the fragment and the dialog to ActionClickListener
                // with code 15. The other button only gets the dialog, through
                // DismissDialogListener with code 3.
                setButton.setOnClickListener(new ActionClickListener(fragment, dialog, 15));
                okButton.setOnClickListener(new DismissDialogListener(dialog, 3));
                dialog.show();
            }
            else
            {
                // In selection mode with nothing picked, a short toast appears and no dialog
                // opens.
                Toast.makeText(fragment, "நீக்க வேண்டிய அறிவிப்பை தேர்வு செய்யவும் ", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
