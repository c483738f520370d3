/*
 * Backs a list or grid view in one of two modes chosen by the constructor: mode 1 shows installed
 * apps from a list of ResolveInfo, and mode 0 shows a fixed 20-key calculator keypad. The items
 * field holds either that List or a KeypadKey array, and every adapter method casts it according
 * to mode. The extra field serves both modes: in app mode it is the PackageManager used to load
 * icons and labels, and in keypad mode it is cast to the click listener set on each key button.
 * The keypad constructor leaves extra unset, so it has to be assigned before buttons are built for
 * the keys to respond to clicks.
 */
package app.keypad;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import share.ShareAppHolder;

public final class KeypadOrAppAdapter extends BaseAdapter {
    public Object extra;
    public final Object items;
    /**
     * 1 for the app list and 0 for the keypad; every method tests only mode != 0, so any non-zero
     * value behaves as app mode.
     */
    public final int mode;
    public final Context context;

    public KeypadOrAppAdapter(AppCompatActivity context, List<ResolveInfo> apps, PackageManager pm) {
        this.mode = 1;
        this.items = apps;
        this.context = context;
        this.extra = pm;
    }

    public KeypadOrAppAdapter(Context context) {
        this.mode = 0;
        // Twenty keys in display order; taken four at a time they form rows ending in +, -, * and
        // /, and a last row of blank, 0, = and ok.
        this.items = new KeypadKey[]{KeypadKey.C, KeypadKey.BACKSPACE, KeypadKey.DECIMAL_SEP, KeypadKey.PLUS,
                KeypadKey.ONE, KeypadKey.TWO, KeypadKey.THREE, KeypadKey.MINUS, KeypadKey.FOUR, KeypadKey.FIVE,
                KeypadKey.SIX, KeypadKey.MULTIPLY, KeypadKey.SEVEN, KeypadKey.EIGHT, KeypadKey.NINE, KeypadKey.DIV,
                KeypadKey.DUMMY, KeypadKey.ZERO, KeypadKey.CALCULATE, KeypadKey.OK};
        this.context = context;
    }

    @Override
    public final int getCount() {
        if (this.mode != 0) {
            return ((List) this.items).size();
        }
        return ((KeypadKey[]) this.items).length;
    }

    @Override
    public final Object getItem(int i) {
        if (this.mode != 0) {
            return ((List) this.items).get(i);
        }
        return ((KeypadKey[]) this.items)[i];
    }

    @Override
    public final long getItemId(int i) {
        // App rows use their position as id, while every keypad key reports 0, so ids cannot tell
        // keys apart.
        return this.mode != 0 ? i : 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View inflate;
        Button button;
        if (this.mode != 0) {
            ShareAppHolder shareAppHolder;
            // With no row to recycle, the layout is inflated and its three child views are cached
            // in a holder stored as the tag; a recycled row reuses that holder and skips the
            // lookups.
            if (view == null) {
                shareAppHolder = new ShareAppHolder();
                inflate = LayoutInflater.from(this.context).inflate(R.layout.layout_share_app, viewGroup, false);
                shareAppHolder.icon = (ImageView) inflate.findViewById(R.id.iv_logo);
                shareAppHolder.name = (TextView) inflate.findViewById(R.id.tv_app_name);
                shareAppHolder.packageName = (TextView) inflate.findViewById(R.id.tv_app_package_name);
                inflate.setTag(shareAppHolder);
            } else {
                shareAppHolder = (ShareAppHolder) view.getTag();
                inflate = view;
            }
            ResolveInfo info = (ResolveInfo) ((List) this.items).get(i);
            // Icon and label are loaded again through the PackageManager in extra each time a row
            // is bound.
            shareAppHolder.icon.setImageDrawable(info.loadIcon((PackageManager) extra));
            shareAppHolder.name.setText(info.loadLabel((PackageManager) extra));
            shareAppHolder.packageName.setText(info.activityInfo.packageName);
            return inflate;
        }
        // A new button is built when there is nothing to recycle or the recycled button was made
        // for another key, because background and click behaviour depend on the key. Example: a
        // button tagged PLUS offered for position 7 (MINUS) is discarded and rebuilt.
        if (view == null || view.getTag() != ((KeypadKey[]) this.items)[i]) {
            Button button2 = new Button(this.context);
            button2.setTextColor(Color.BLACK);
            KeypadKey keypadKey = ((KeypadKey[]) this.items)[i];
            // The background is picked from the key's category through ordinalOf. Unmatched values
            // fall back to the same drawable as case 1.
            // Categories 1 to 7 pick backgrounds 0 to 6.
            switch (keypadKey.category - 1) {
                case 0:
                    button2.setBackgroundResource(R.drawable.keypadmembuffer1);
                    break;
                case 1:
                    button2.setBackgroundResource(R.drawable.keypad1);
                    break;
                case 2:
                    button2.setBackgroundResource(R.drawable.keypadop1);
                    break;
                case 3:
                    button2.setBackgroundResource(R.drawable.appvertical1);
                    break;
                case 4:
                    button2.setBackgroundResource(R.drawable.keypadclear1);
                    break;
                case 5:
                    button2.setBackgroundResource(R.drawable.keypadresult1);
                    break;
                case 6:
                    button2.setBackgroundResource(R.drawable.keypadother1);
                    break;
                default:
                    // Reached only for categories outside 1 to 7, which no key in KeypadKey has.
                    button2.setBackgroundResource(R.drawable.keypad1);
                    break;
            }
            // The blank key gets a background but no listener and is made non-clickable, so it
            // fills its cell without reacting.
            if (keypadKey == KeypadKey.DUMMY) {
                button2.setClickable(false);
            } else {
                button2.setOnClickListener((View.OnClickListener) extra);
            }
            // The tag records which key this button was built for, and it is what the recycling
            // check compares.
            button2.setTag(keypadKey);
            button = button2;
        } else {
            // A recycled button built for this same key keeps the background, clickability and tag
            // it was built with; only the text below is updated.
            button = (Button) view;
        }
        // Labels are set on every bind; operator labels include spaces around the sign, for
        // example " + ".
        button.setText(((KeypadKey[]) this.items)[i].label);
        return button;
    }
}
