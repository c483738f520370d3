package app.share2;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.data.CategoryData;
import app.data.ListData;
import app.store.model.KeyValuePair;
import app.store.model.TextHolder;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

/**
 * Expandable list of districts and their numbers. Groups are ListData (call taxi: each entry a
 * TextHolder with name and number, copied or shared) or CategoryData (helplines: each entry a
 * KeyValuePair of name and number, dialled or shared).
 */
public final class HelplineAdapter extends BaseExpandableListAdapter {
    public final AppCompatActivity activity;
    public final ArrayList groups;
    public String selectedText = "";
    public List shareApps;

    public HelplineAdapter(AppCompatActivity activity, ArrayList groups) {
        this.activity = activity;
        this.groups = groups;
    }

    /** Apps that take plain text, for the share chooser. */
    public final List getShareApps() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        List<ResolveInfo> apps = activity.getPackageManager().queryIntentActivities(send, 0);
        return apps;
    }

    public final ArrayList entries(int groupPosition) {
        Object group = groups.get(groupPosition);
        return group instanceof ListData ? ((ListData) group).entries : ((CategoryData) group).items;
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        ArrayList list = entries(groupPosition);
        return list == null ? 0 : list.size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return entries(groupPosition).get(childPosition);
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.helpline_group, parent, false);
        }
        Object group = groups.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.group_name)).setText(group instanceof ListData ? ((ListData) group).title : ((CategoryData) group).name);
        return convertView;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.helpline_child, parent, false);
        }
        TextView text = convertView.findViewById(R.id.child_text);
        Button copy = convertView.findViewById(R.id.child_copy);
        Button share = convertView.findViewById(R.id.child_share);
        Object group = groups.get(groupPosition);
        Object child = getChild(groupPosition, childPosition);
        if (child instanceof TextHolder) {
            TextHolder holder = (TextHolder) child;
            text.setText(holder.text);
            copy.setText("நகல்");
            copy.setOnClickListener(new ShareClickListener(this, (ListData) group, holder, 0));
            share.setOnClickListener(new ShareClickListener(this, (ListData) group, holder, 1));
        } else {
            KeyValuePair pair = (KeyValuePair) child;
            text.setText(pair.key + "\n" + pair.value);
            copy.setText("அழை");
            copy.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + pair.value))));
            // the share text is the group's name and this entry
            ListData named = new ListData();
            named.title = ((CategoryData) group).name;
            TextHolder line = new TextHolder();
            line.text = pair.key + " - " + pair.value;
            share.setOnClickListener(new ShareClickListener(this, named, line, 1));
        }
        return convertView;
    }
}
