package brinoria.diya_library;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import adapters.CommunityListAdapter;

import app.feedback.AllStoryFragment;
import app.feedback.AllStoryFragment2;
import app.forum.support.ForumItem;
import app.forum.support.ResultHandler;
import app.galtara.ContentPagerAdapter;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Detail_Content_Activity;

/**
 * Item click in a share dialog's list of apps (ShareAppAdapter): sends the shown text to the chosen
 * app and closes the dialog. kind says what host is: 2 the detail pager's ContentPagerAdapter (the
 * current page's title and content), 3 and 4 the article lists' CommunityListAdapter adapter (the chosen article of
 * AllStoryFragment or AllStoryFragment2), 6 the answers screen's ResultHandler (its shown text).
 */
public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object host;
    public final Dialog dialog;

    public ShareItemClickListener(int kind, Object host, Dialog dialog) {
        this.kind = kind;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Context context;
        String text;
        switch (kind) {
            case 2: {
                Detail_Content_Activity activity = (Detail_Content_Activity) ((ContentPagerAdapter) host).activity;
                int page = activity.imagePager.getCurrentItem();
                context = activity;
                text = activity.titles.get(page) + "\n\n" + Html.fromHtml(String.valueOf(activity.contents.get(page)));
                break;
            }
            case 3: {
                AllStoryFragment fragment = (AllStoryFragment) ((CommunityListAdapter) host).owner;
                ForumItem item = (ForumItem) fragment.items.get(fragment.mode);
                context = fragment.getActivity();
                text = item.question + "\n\n" + item.category;
                break;
            }
            case 4: {
                AllStoryFragment2 fragment = (AllStoryFragment2) ((CommunityListAdapter) host).owner;
                ForumItem item = fragment.stories.get(fragment.selectedPosition);
                context = fragment.getActivity();
                text = item.question + "\n\n" + item.category;
                break;
            }
            default: {
                context = ((ResultHandler) host).activity;
                text = ((ResultHandler) host).activity.text;
                break;
            }
        }
        ResolveInfo info = (ResolveInfo) adapterView.getItemAtPosition(position);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        dialog.dismiss();
    }
}
