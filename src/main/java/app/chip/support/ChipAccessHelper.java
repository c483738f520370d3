/*
 * Exposes a chip to accessibility services as two virtual views, mapping touch points, the visible
 * list, click actions, node text and selection onto the chip's fields and methods. The chip
 * argument supplies all state, while host is handed to the parent helper. View 0 is always listed;
 * view 1 is listed, hit and described only when the chip's conditions for it hold.
 */
package app.chip.support;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import app.accessibility.NodeAction;
import app.accessibility.PaytmRequest;
import app.drawable.StringIds;
import app.touch.VirtualViewTouchHelper;

// Virtual view 0 is the chip itself, virtual view 1 its close icon
public final class ChipAccessHelper extends VirtualViewTouchHelper {

    public final Chip chip;

    public ChipAccessHelper(
            Chip chip, Chip host
    ) {
        super(host);
        this.chip = chip;
    }

    /**
     * Returns 1 only when chip.d() is true and the point lies inside the rectangle from
     * Chip.a(chip). Every other point, including one outside the chip, maps to 0.
     */
    @Override public final int getVirtualViewAt(
            float x, float y
    ) {
        int i;
        Chip chip = this.chip;
        i    = Chip.N;
        if (chip.d() && Chip.a(chip).contains(x, y)) return 1;
        else return 0;
    }

    @Override public final void getVisibleVirtualViews(ArrayList virtualViewIds) {
        virtualViewIds.add(0);
        boolean isGeneric = false;
        int     i         = Chip.N;
        // View 1 is listed only when chip.d() holds, chip.m exists with closeIconVisible set, and
        // chip.p holds a listener. If any of these is missing, only view 0 is listed.
        if (chip.d() && (chip.m != null && chip.m.closeIconVisible)) isGeneric = true;
        if (isGeneric && chip.p != null) virtualViewIds.add(1);
    }

    @Override public final boolean performActionForVirtualView(
            int virtualViewId, int action, Bundle arguments
    ) {
        boolean handled = false;
        // Only action 16 is handled; any other action, or a view id other than 0 or 1, returns
        // false. For view 1 the result is true only when a listener ran, although the sound plays
        // and the event may be sent either way.
        if (action == 16) {
            Chip chip = this.chip;
            if (virtualViewId == 0) return chip.performClick();
            else if (virtualViewId == 1) {
                chip.playSoundEffect(0);
                View.OnClickListener onCloseIconClickListener = chip.p;
                if (onCloseIconClickListener != null) {
                    onCloseIconClickListener.onClick(chip);
                    handled = true;
                }
                if (chip.J) {
                    chip.I.sendEventForVirtualView(
                            1,
                            1
                    );
                }
            }
        }
        return handled;
    }

    @Override public final void onInitializeNodeInfo(PaytmRequest nodeInfo) {
        Chip chip = this.chip;
        boolean checkable = false;
        ResponseCallback callback = chip.m;
        if (callback != null && callback.checkable) checkable = true;
        final AccessibilityNodeInfo infoCompat = nodeInfo.info;
        infoCompat.setCheckable(checkable);
        infoCompat.setClickable(chip.isClickable());
        nodeInfo.setClassName(chip.getAccessibilityClassName());
        final CharSequence text = chip.getText();
        if (Build.VERSION.SDK_INT >= 23) nodeInfo.setText(text);
        else nodeInfo.setContentDescription(text);
    }

    @Override public final void onPopulateNodeForVirtualView(
            int virtualViewId, PaytmRequest nodeInfo
    ) {
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            final CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) nodeInfo.setContentDescription(closeIconContentDescription);
            else {
                final CharSequence text = chip.getText();
                // With no close icon description set, one is built from a string resource with the
                // chip text, or with an empty string when there is no text. The result is trimmed
                // so an empty text leaves no stray spaces.
                nodeInfo.setContentDescription(chip.getContext()
                        .getString(StringIds.mtrl_chip_close_icon_content_description,
                                !TextUtils.isEmpty(text) ? text : "").trim());
            }
            nodeInfo.setBoundsInParent(Chip.b(chip));
            nodeInfo.addAction(NodeAction.ACTION_CLICK);
            final boolean enabled = chip.isEnabled();
            final AccessibilityNodeInfo infoCompat = nodeInfo.info;
            infoCompat.setEnabled(enabled);
        } else {
            nodeInfo.setContentDescription("");
            nodeInfo.setBoundsInParent(Chip.O);
        }
    }

    @Override public final void setVirtualViewSelected(
            int virtualViewId, boolean selected
    ) {
        if (virtualViewId == 1) {
            Chip chip        = this.chip;
            // Only view 1 records selection, in chip.B; the drawable state is then refreshed so
            // the chip redraws with it.
            chip.B = selected;
            chip.refreshDrawableState();
        }
    }
}
