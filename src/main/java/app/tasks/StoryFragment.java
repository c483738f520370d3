package app.tasks;

import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.callbacks.ActionClickListener2;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

/**
 * One story page of Main_Story_view. Its "title" argument is "id'title'content" (as
 * Main_story1.storyTitles holds it); the share button lists the apps that take text
 * (ActionClickListener2 kind 14) and sends the story's text.
 */
public class StoryFragment extends Fragment {
    public static int mode = 0;
    public List<ResolveInfo> shareApps;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.story_page, container, false);
        String[] parts = requireArguments().getString("title", "''").split("'", 3);
        String title = parts.length > 1 ? parts[1] : "";
        String content = parts.length > 2 ? parts[2] : "";
        ((TextView) view.findViewById(R.id.story_page_title)).setText(title);
        ((WebView) view.findViewById(R.id.story_page_text)).loadDataWithBaseURL("", "<html><head><meta charset=UTF-8></head><body>" + content + "</body></html>", "text/html", "utf-8", null);
        view.findViewById(R.id.story_page_share).setOnClickListener(new ActionClickListener2(14, this, new String[]{parts[0], title, content}));
        return view;
    }
}
