// Callers: new CommunityListAdapter(owner, kind) in PostExecuteTask (2 Activity_Thevai_Grid, 3 Activity_Vanga_New), Activity_Vanga_New (3), AllStoryFragment (4), AllStoryFragment2 (5), New_Seller_Activity (6), New_Seller_Wanted_Activity (7), mimetec SpinnerSelectionListener (8 MimetecFragment), StoryFragment (9), StoryListFragment (10), Address_showing (11, from SpinnerItemSelectedListener); members owner, lastKind, context read by the row listeners.
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.util.List;

import app.callbacks.ActionClickListener2;
import app.callbacks.SellerItem;
import app.feedback.AllStoryFragment;
import app.feedback.AllStoryFragment2;
import app.feedback.DialogClickListener;
import app.feedback.ItemClickListener;
import app.feedback.SellerActionListener;
import app.forum.support.ForumItem;
import app.stories.AnswerClickListener;
import app.stories.ItemActionListener;
import app.stories.StoryFragment;
import app.stories.StoryListFragment;
import brinoria.book.store.library.activity.MultiClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.address_showing.Address_showing;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Thevai_Grid;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vanga_New;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Wanted_Activity;
import mimetec.MimetecFragment;

/**
 * List adapter shared by the community lists; the kind picks the owner's list and row. Rows read
 * the owner's list at bind time, so notifyDataSetChanged shows what a loader thread added.
 */
public final class CommunityListAdapter extends BaseAdapter {
    public static int lastKind;
    public final Object owner;
    public final int kind;
    public final Context context;

    public CommunityListAdapter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        lastKind = kind;
        this.context = owner instanceof Fragment ? ((Fragment) owner).getActivity() : (Context) owner;
    }

    public final List rows() {
        switch (kind) {
            case 2: return ((Activity_Thevai_Grid) owner).names;
            case 3: return ((Activity_Vanga_New) owner).items;
            case 4: return ((AllStoryFragment) owner).items;
            case 5: return ((AllStoryFragment2) owner).stories;
            case 6: return ((New_Seller_Activity) owner).sellerItems;
            case 7: return ((New_Seller_Wanted_Activity) owner).sellerItems;
            case 8: return ((MimetecFragment) owner).titles;
            case 9: return StoryFragment.storyList;
            case 11: return ((Address_showing) owner).areaList;
            default: return ((StoryListFragment) owner).storyList;
        }
    }

    @Override
    public final int getCount() {
        return rows().size();
    }

    @Override
    public final Object getItem(int position) {
        return rows().get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (kind) {
            case 2: {
                Activity_Thevai_Grid grid = (Activity_Thevai_Grid) owner;
                View row = convertView != null ? convertView : inflater.inflate(R.layout.thevai_grid_item, parent, false);
                // CategoryCountLoader keeps the image in names, the category name in imageUrls
                // and the count in ids.
                ((TextView) row.findViewById(R.id.row_title)).setText("" + grid.imageUrls.get(position));
                ((TextView) row.findViewById(R.id.row_count)).setText("" + grid.ids.get(position));
                loadImage((ImageView) row.findViewById(R.id.row_image), "" + grid.names.get(position));
                row.setOnClickListener(new MultiClickListener(position, 18, this));
                return row;
            }
            case 3:
            case 6:
            case 7: {
                SellerItem item = (SellerItem) rows().get(position);
                View row = convertView != null ? convertView : inflater.inflate(R.layout.seller_list_row, parent, false);
                ((TextView) row.findViewById(R.id.row_title)).setText(item.product);
                ((TextView) row.findViewById(R.id.row_subtitle)).setText(item.quantity + "  " + item.rate);
                ((TextView) row.findViewById(R.id.row_place)).setText(item.place + " " + item.taluk + " " + item.district);
                ((TextView) row.findViewById(R.id.row_date)).setText(item.timestamp);
                ImageView image = row.findViewById(R.id.row_image);
                String[] images = item.imageUrl.split(",");
                loadImage(image, images[0]);
                row.setTag(position);
                View edit = row.findViewById(R.id.row_edit);
                View delete = row.findViewById(R.id.row_delete);
                edit.setTag(position);
                delete.setTag(position);
                if (kind == 3) {
                    edit.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                    row.setOnClickListener(new MultiClickListener(position, 19, this));
                } else if (kind == 6) {
                    edit.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.VISIBLE);
                    edit.setOnClickListener(new DialogClickListener(this, 0));
                    delete.setOnClickListener(new DialogClickListener(this, 1));
                    image.setOnClickListener(new ActionClickListener2(9, this, images));
                    row.setOnClickListener(new MultiClickListener(position, 21, this));
                } else {
                    edit.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                    image.setOnClickListener(new ActionClickListener2(11, this, images));
                    row.setOnClickListener(new MultiClickListener(position, 22, this));
                }
                return row;
            }
            case 8: {
                MimetecFragment fragment = (MimetecFragment) owner;
                View row = convertView != null ? convertView : inflater.inflate(R.layout.story_list_row, parent, false);
                ((TextView) row.findViewById(R.id.row_title)).setText("" + fragment.titles.get(position));
                ((TextView) row.findViewById(R.id.row_subtitle)).setText("" + fragment.descriptions.get(position));
                loadImage((ImageView) row.findViewById(R.id.row_image), "https://img.youtube.com/vi/" + fragment.youtubeIds.get(position) + "/0.jpg");
                hideRowActions(row);
                row.setOnClickListener(new MultiClickListener(position, 25, this));
                return row;
            }
            case 11: {
                // Address_showing: name, e-mail and number; the number dials, share sends the
                // entry as text, the mail button writes to its address.
                Address_showing activity = (Address_showing) owner;
                View row = convertView != null ? convertView : inflater.inflate(R.layout.address_row, parent, false);
                ((TextView) row.findViewById(R.id.addr_name)).setText(activity.areaList.get(position));
                ((TextView) row.findViewById(R.id.addr_email)).setText(activity.addList.get(position));
                TextView phone = row.findViewById(R.id.addr_phone);
                phone.setText(activity.phoneList.get(position));
                phone.setOnClickListener(new app.share.TextClickListener(this, phone, 0));
                View mail = row.findViewById(R.id.addr_mail);
                mail.setVisibility(activity.addList.get(position).length() != 0 ? View.VISIBLE : View.GONE);
                mail.setOnClickListener(new app.share.ShareClickListener(this, position, 0));
                row.findViewById(R.id.addr_share).setOnClickListener(new app.share.ShareClickListener(this, position, 1));
                return row;
            }
            default: {
                ForumItem item = (ForumItem) rows().get(position);
                View row = convertView != null ? convertView : inflater.inflate(R.layout.story_list_row, parent, false);
                TextView title = row.findViewById(R.id.row_title);
                TextView subtitle = row.findViewById(R.id.row_subtitle);
                TextView date = row.findViewById(R.id.row_date);
                TextView likeText = row.findViewById(R.id.row_like_count);
                ImageView likeImage = row.findViewById(R.id.row_like);
                ImageView image = row.findViewById(R.id.row_image);
                View share = row.findViewById(R.id.row_share);
                View edit = row.findViewById(R.id.row_edit);
                View delete = row.findViewById(R.id.row_delete);
                title.setText(item.question);
                date.setText(item.date);
                hideRowActions(row);
                if (kind == 4 || kind == 5) {
                    // Articles: heading, writer, like count; the article id is likeCount.
                    subtitle.setText(item.author);
                    likeText.setText(item.status);
                    likeText.setVisibility(View.VISIBLE);
                    image.setVisibility(View.GONE);
                    if (kind == 4) {
                        likeImage.setVisibility(View.VISIBLE);
                        share.setVisibility(View.VISIBLE);
                        row.findViewById(R.id.row_report).setVisibility(View.VISIBLE);
                        row.findViewById(R.id.row_report).setOnClickListener(new ItemClickListener(this, position, 0));
                        likeImage.setOnClickListener(new brinoria.diya_library.activity.ActionClickListener(this, position, likeText, likeImage));
                        share.setOnClickListener(new ItemClickListener(this, position, 2));
                        row.setOnClickListener(new ItemClickListener(this, position, 1));
                    } else {
                        share.setVisibility(View.VISIBLE);
                        edit.setVisibility(View.VISIBLE);
                        delete.setVisibility(View.VISIBLE);
                        share.setOnClickListener(new SellerActionListener(this, position, 3));
                        edit.setOnClickListener(new SellerActionListener(this, position, 2));
                        delete.setOnClickListener(new SellerActionListener(this, position, 1));
                        row.setOnClickListener(new SellerActionListener(this, position, 0));
                    }
                } else {
                    // Questions: asker, answer count, optional image.
                    subtitle.setText(item.name);
                    likeText.setText(item.answerCount);
                    likeText.setVisibility(View.VISIBLE);
                    if (item.imagePath != null && !item.imagePath.equals("")) {
                        image.setVisibility(View.VISIBLE);
                        loadImage(image, item.imagePath);
                    } else {
                        image.setVisibility(View.GONE);
                    }
                    if (kind == 9) {
                        image.setOnClickListener(new AnswerClickListener(this, position, 1));
                        row.setOnClickListener(new AnswerClickListener(this, position, 0));
                    } else {
                        delete.setVisibility(View.VISIBLE);
                        image.setOnClickListener(new ItemActionListener(this, position, 0));
                        delete.setOnClickListener(new ItemActionListener(this, position, 1));
                    }
                }
                return row;
            }
        }
    }

    public static void hideRowActions(View row) {
        row.findViewById(R.id.row_like).setVisibility(View.GONE);
        row.findViewById(R.id.row_like_count).setVisibility(View.GONE);
        row.findViewById(R.id.row_share).setVisibility(View.GONE);
        row.findViewById(R.id.row_edit).setVisibility(View.GONE);
        row.findViewById(R.id.row_delete).setVisibility(View.GONE);
        row.findViewById(R.id.row_report).setVisibility(View.GONE);
    }

    public final void loadImage(ImageView view, String url) {
        if (url == null || url.equals("")) {
            view.setImageResource(R.drawable.logo);
            return;
        }
        Glide.with(view.getContext()).load(url).placeholder(R.drawable.logo).error(R.drawable.logo).into(view);
    }
}
