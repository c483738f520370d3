package brinoria.diya_library.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;
import java.util.ArrayList;

import app.text.LetterMapper;

import app.tasks.StoryFragment;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.swipe_activity.OnBoardingActivity;

public final class ShareTargetClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    /**
     * A StoryFragment for kind 1 and an OnBoardingActivity for other non-zero kinds; it is cast on
     * each click, so a wrong type throws ClassCastException.
     */
    public final Object target;
    /**
     * For kind 1 a String array with at least three elements, of which only index 2 is read; for
     * other non-zero kinds the message String.
     */
    public final Serializable payload;
    public final Dialog dialog;

    public ShareTargetClickListener(Object target, Serializable payload, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        Serializable payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                // not created: DiyaSearchProduct holds its search item click inline
                return;
            case 1:
                StoryFragment storyFragment = (StoryFragment) target;
                String[] parts = (String[]) payload;
                int mode = StoryFragment.mode;
                storyFragment.getClass();
                String text = parts[2].toString();
                // Collect the <tt>...</tt> segments so they survive the HTML-to-text conversion
                String[] codeParts;
                if (text != null && !TextUtils.isEmpty("<tt>") && !TextUtils.isEmpty("</tt>")) {
                    int length = text.length();
                    if (length == 0) {
                        codeParts = new String[0];
                    } else {
                        ArrayList<String> list = new ArrayList<>();
                        int end;
                        // from advances to end + 5, just past </tt>, and the loop stops once fewer
                        // than six characters remain. For a<tt>x</tt>b (length 12): start 1
                        // becomes 5, end is 6, x is added, from becomes 11, which is not below 7,
                        // so the loop ends.
                        for (int from = 0; from < length - 5; from = end + 5) {
                            int start = text.indexOf("<tt>", from);
                            if (start < 0) {
                                break;
                            }
                            start += 4;
                            end = text.indexOf("</tt>", start);
                            if (end < 0) {
                                break;
                            }
                            // Empty pairs such as <tt></tt> add nothing.
                            if (end > start) {
                                list.add(text.substring(start, end));
                            }
                        }
                        // With no segments codeParts stays null, so the plain branch below
                        // converts the whole text.
                        if (!list.isEmpty()) {
                            codeParts = list.toArray(new String[list.size()]);
                        } else {
                            codeParts = null;
                        }
                    }
                } else {
                    codeParts = null;
                }
                String result;
                if (codeParts != null) {
                    Log.e("strrr", codeParts.length + "");
                    for (int index = 0; index < codeParts.length; index++) {
                        // Every occurrence of each segment is swapped for a numbered placeholder,
                        // not only the one between the tags; with segment x, a<tt>x</tt>b becomes
                        // a<tt>((?))0((?))</tt>b.
                        text = text.replace(codeParts[index], "((?))" + index + "((?))");
                        Log.e("strrrr1", text);
                    }
                    // HTML conversion drops the tags and mapLetters runs on the rest; the
                    // placeholders are then swapped back for each segment converted from HTML, so
                    // those segments never pass through mapLetters.
                    result = LetterMapper.mapLetters(Html.fromHtml(text).toString());
                    for (int index = 0; index < codeParts.length; index++) {
                        result = result.replace("((?))" + index + "((?))", String.valueOf(Html.fromHtml(codeParts[index])));
                        Log.e("strrrr2", result);
                    }
                } else {
                    result = LetterMapper.mapLetters(Html.fromHtml(text).toString());
                }
                // Runs after the HTML conversion, so it only touches entities still present as
                // literal text. Both &#8242; and &#39; become a prime.
                String[] entities = {"&#36;", "&#8242;", "&#39;"};
                String[] symbols = {"$", "\u2032", "\u2032"};
                for (int index = 0; index < 3; index++) {
                    result = result.replace(entities[index], symbols[index]);
                }
                // Escapes characters that would cut or alter the URI's text query, for example A&B
                // #1+2 becomes A%26B %231%2B2; the plus is escaped in the pattern because + is a
                // regex quantifier. This copy goes only into the WhatsApp URI, while other apps
                // get result unescaped.
                String encoded = result.replaceAll("&", "%26").replaceAll("\\+", "%2B").replaceAll("#", "%23");
                // position must index shareApps in the same order as the list the dialog shows.
                ResolveInfo resolveInfo = (ResolveInfo) storyFragment.shareApps.get(position);
                if (resolveInfo.activityInfo.packageName.equals("com.whatsapp")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/*");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "மகளிர் மட்டும் செயலி.\n\n");
                    Uri uri = Uri.parse("whatsapp://send?text=Acme மகளிர் மட்டும் செயலி வழியாக பகிரப்பட்டது. இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள். \n\nhttps://download.example/app\n\n" + encoded + "\n\nஇது போன்று பெண்களுக்கு தேவையான அனைத்து தகவல்களையும் கொண்ட  Acme மகளிர் மட்டும் செயலியை இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள்.\n\nhttps://download.example/app");
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    intent.setPackage("com.whatsapp");
                    storyFragment.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "மகளிர் மட்டும் செயலி.\n\n");
                    intent.putExtra(Intent.EXTRA_TEXT, "Acme மகளிர் மட்டும் செயலி வழியாக பகிரப்பட்டது. இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள். \n\nhttps://download.example/app\n\n" + result + "\n\nஇது போன்று பெண்களுக்கு தேவையான அனைத்து தகவல்களையும் கொண்ட  Acme மகளிர் மட்டும் செயலியை இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள்.\n\nhttps://download.example/app");
                    intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                    intent.setType("text/*");
                    storyFragment.startActivity(intent);
                }
                // The dialog closes only after startActivity returns; if no activity handles the
                // intent, the exception skips the dismiss.
                dialog.dismiss();
                return;
            default:
                // Every kind other than 0 and 1 lands here; the payload is sent as is, with no
                // HTML conversion or letter mapping.
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) target;
                String message = (String) payload;
                ResolveInfo resolveInfo2 = (ResolveInfo) onBoardingActivity.items.get(position);
                if (resolveInfo2.activityInfo.packageName.equals("com.whatsapp")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/*");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "மகளிர் மட்டும் செயலி");
                    // As in kind 1, message goes into the URI with &, + and # escaped.
                    Uri uri = Uri.parse("whatsapp://send?text=Acme மகளிர் மட்டும் செயலி வழியாக பகிரப்பட்டது. இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள். \n\nhttps://download.example/app\n\n" + message.replaceAll("&", "%26").replaceAll("\\+", "%2B").replaceAll("#", "%23") + "மகளிர் மட்டும் செயலி \n\nஇது போன்று பெண்களுக்கு தேவையான அனைத்து தகவல்களையும் கொண்ட  Acme மகளிர் மட்டும் செயலியை இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள்.\n\nhttps://download.example/app\n\n");
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    intent.setPackage("com.whatsapp");
                    onBoardingActivity.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "மகளிர் மட்டும் செயலி");
                    // Here message is followed directly by the app name text, with no space or
                    // line break between them.
                    intent.putExtra(Intent.EXTRA_TEXT, "Acme மகளிர் மட்டும் செயலி வழியாக பகிரப்பட்டது. இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள். \n\nhttps://download.example/app\n\n" + message + "மகளிர் மட்டும் செயலி \n\nஇது போன்று பெண்களுக்கு தேவையான அனைத்து தகவல்களையும் கொண்ட  Acme மகளிர் மட்டும் செயலியை இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள்.\n\nhttps://download.example/app");
                    intent.setComponent(new ComponentName(resolveInfo2.activityInfo.packageName, resolveInfo2.activityInfo.name));
                    intent.setType("text/*");
                    onBoardingActivity.startActivity(intent);
                }
                dialog.dismiss();
                return;
        }
    }
}
