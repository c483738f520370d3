/*
 * Backs the rows of one of eight screens, chosen by which constructor runs. viewType fixes the
 * screen's kind, source holds the screen, and payload holds its PackageManager or, for type 1, a
 * filter list. Types 0 and 2 to 7 show resolved apps, each row an icon, label and package name
 * read from a ResolveInfo through the PackageManager, and reuse recycled rows through a holder
 * kept in the view tag. Type 1 builds a new checkbox row on each call from a FilterItem's name and
 * selected flag and attaches a CheckedChangeHandler given this adapter. getCount, getItem and
 * getView all switch on viewType and cast source to match it.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import app.callbacks.FilterItem;
import app.callbacks.ItemViewHolder;
import app.chip.support.CheckedChangeHandler;
import app.feedback.AllStoryFragment;
import app.feedback.AllStoryFragment2;
import app.feedback.ArticleViewHolder;
import app.feedback.SellerViewHolder;
import app.forum.support.AnswerViewHolder;
import app.onboarding.ViewHolder;
import app.tasks.StoryFragment;
import app.tasks.StoryShareViewHolder;

import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.ST_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vanga_New;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Detail_Content_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Answer_Acvtivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.swipe_activity.OnBoardingActivity;

public final class ShareAppAdapter extends BaseAdapter {
    /**
     * 0 to 7, one per constructor; any value outside 0 to 6 takes the default OnBoardingActivity
     * branch in every switch.
     */
    public final int viewType;
    /**
     * The screen whose list supplies the rows; for type 1 it only serves as the context for
     * inflating.
     */
    public final Object source;
    /**
     * A PackageManager for every type but 1, where it is the filter list; the type 1 constructor
     * assigns it twice.
     */
    public Object payload;

    /**
     * Reads the size of the source's list on every call, so the count follows that list; the view
     * still redraws only after notifyDataSetChanged.
     */
    @Override
    public final int getCount() {
        switch (viewType) {
            case 0:
                return ((ST_Activity) source).resolvedApps.size();
            case 1:
                // Type 1 counts the list it was given, not a field of the screen.
                return ((ArrayList) payload).size();
            case 2:
                return ((Detail_Content_Activity) source).list.size();
            case 3:
                return ((AllStoryFragment) source).list.size();
            case 4:
                return ((AllStoryFragment2) source).shareTargets.size();
            case 5:
                return ((StoryFragment) source).shareApps.size();
            case 6:
                return ((Answer_Acvtivity) source).answers.size();
            default:
                return ((OnBoardingActivity) source).items.size();
        }
    }

    /**
     * App types return the ResolveInfo at position; type 1 returns the position itself, boxed as
     * an Integer, not the FilterItem.
     */
    @Override
    public final Object getItem(int position) {
        switch (viewType) {
            case 0:
                return ((ST_Activity) source).resolvedApps.get(position);
            case 1:
                return position;
            case 2:
                return ((Detail_Content_Activity) source).list.get(position);
            case 3:
                return ((AllStoryFragment) source).list.get(position);
            case 4:
                return ((AllStoryFragment2) source).shareTargets.get(position);
            case 5:
                return ((StoryFragment) source).shareApps.get(position);
            case 6:
                return ((Answer_Acvtivity) source).answers.get(position);
            default:
                return ((OnBoardingActivity) source).items.get(position);
        }
    }

    /**
     * Only type 1 gives distinct ids, equal to the position; every other type returns 0 for all
     * rows.
     */
    @Override
    public final long getItemId(int position) {
        switch (viewType) {
            case 1:
                return position;
            default:
                return 0;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        int viewType = this.viewType;
        Object payload = this.payload;
        switch (viewType) {

            case 0:
                AppViewHolder holder;
                View view;
                // With no row to recycle, the layout is inflated, its three views are found once
                // and kept in the tag; otherwise the tag hands them back.
                if (convertView == null) {
                    holder = new AppViewHolder();
                    // attachToRoot is false so the parent only supplies layout params; the list
                    // adds the row itself.
                    view = LayoutInflater.from((ST_Activity) source).inflate(R.layout.gk_layout_share_app, parent, false);
                    holder.logo = view.findViewById(R.id.iv_logo);
                    holder.appName = view.findViewById(R.id.tv_app_name);
                    holder.packageName = view.findViewById(R.id.tv_app_package_name);
                    view.setTag(holder);
                } else {
                    holder = (AppViewHolder) convertView.getTag();
                    view = convertView;
                }
                // The icon and label are loaded on every bind rather than kept in the holder, so a
                // recycled row shows the app at its new position.
                ResolveInfo info = (ResolveInfo) ((ST_Activity) source).resolvedApps.get(position);
                // The cast needs payload to be the PackageManager, which the type 0 constructor
                // sets.
                holder.logo.setImageDrawable(info.loadIcon((PackageManager) payload));
                holder.appName.setText(info.loadLabel((PackageManager) payload));
                holder.packageName.setText(info.activityInfo.packageName);
                return view;
            case 1:
                // The activity serves only as a context; the inflater is taken from its
                // application context.
                Context context = (Activity_Vanga_New) source;
                LayoutInflater inflater = (LayoutInflater) context.getApplicationContext()
                        .getSystemService(context.getApplicationContext().LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent and never recycled, so every call builds a new row
                // and convertView is ignored; the XML root's layout params are not applied without
                // a parent.
                View view1 = inflater.inflate(R.layout.spinner_item, null);

                CheckBox checkBox = view1.findViewById(R.id.checkbox);
                checkBox.setText(((ArrayList<FilterItem>) payload).get(position).name);
                // The saved state is restored before a listener is attached, so setting it does
                // not fire the handler.
                checkBox.setChecked(((ArrayList<FilterItem>) payload).get(position).selected);
                // Keeps the row's position on the checkbox itself; the listener below receives
                // this checkbox when it changes.
                checkBox.setTag(position);
                checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(this, 4));

                return view1;
            case 2:
                ItemViewHolder item;
                View view2;

                if (convertView == null) {
                    item = new ItemViewHolder();
                    // Types 2, 3, 4 and 6 inflate layout_share_app while 0, 5 and the default use
                    // gk_layout_share_app; both layouts must contain iv_logo, tv_app_name and
                    // tv_app_package_name.
                    view2 = LayoutInflater.from(((Detail_Content_Activity) source).getApplicationContext()).inflate(R.layout.layout_share_app, parent, false);
                    item.image = view2.findViewById(R.id.iv_logo);
                    item.title = view2.findViewById(R.id.tv_app_name);
                    item.subtitle = view2.findViewById(R.id.tv_app_package_name);
                    view2.setTag(item);
                } else {
                    item = (ItemViewHolder) convertView.getTag();
                    view2 = convertView;
                }

                ResolveInfo info1 = (ResolveInfo) ((Detail_Content_Activity) source).list.get(position);

                item.image.setImageDrawable(info1.loadIcon((PackageManager) payload));
                item.title.setText(info1.loadLabel((PackageManager) payload));
                item.subtitle.setText(info1.activityInfo.packageName);

                return view2;

            case 3:
                ArticleViewHolder article;
                View view5;
                if (convertView == null) {
                    article = new ArticleViewHolder();
                    // getActivity() returns null once the fragment is detached, so rows can only
                    // be built while it is attached.
                    view5 = LayoutInflater.from(((AllStoryFragment) source).getActivity()).inflate(R.layout.layout_share_app, parent, false);
                    article.image = view5.findViewById(R.id.iv_logo);
                    article.title = view5.findViewById(R.id.tv_app_name);
                    article.subtitle = view5.findViewById(R.id.tv_app_package_name);
                    view5.setTag(article);
                } else {
                    article = (ArticleViewHolder) convertView.getTag();
                    view5 = convertView;
                }
                ResolveInfo info4 = (ResolveInfo) ((AllStoryFragment) source).list.get(position);
                article.image.setImageDrawable(info4.loadIcon((PackageManager) payload));
                article.title.setText(info4.loadLabel((PackageManager) payload));
                article.subtitle.setText(info4.activityInfo.packageName);
                return view5;

            case 4:
                SellerViewHolder seller;
                View view6;
                if (convertView == null) {
                    seller = new SellerViewHolder();
                    view6 = LayoutInflater.from(((AllStoryFragment2) source).getActivity()).inflate(R.layout.layout_share_app, parent, false);
                    seller.image = view6.findViewById(R.id.iv_logo);
                    seller.title = view6.findViewById(R.id.tv_app_name);
                    seller.subtitle = view6.findViewById(R.id.tv_app_package_name);
                    view6.setTag(seller);
                } else {
                    seller = (SellerViewHolder) convertView.getTag();
                    view6 = convertView;
                }

                // Type 4 reads the fragment's shareTargets, not a list field as type 3 does.
                ResolveInfo info5 = (ResolveInfo) ((AllStoryFragment2) source).shareTargets.get(position);
                seller.image.setImageDrawable(info5.loadIcon((PackageManager) payload));
                seller.title.setText(info5.loadLabel((PackageManager) payload));
                seller.subtitle.setText(info5.activityInfo.packageName);
                return view6;

            case 5:
                StoryShareViewHolder all_year_view_holder;
                View view7;
                if (convertView == null) {
                    all_year_view_holder = new StoryShareViewHolder();
                    view7 = LayoutInflater.from(((StoryFragment) source).getActivity()).inflate(R.layout.gk_layout_share_app, parent, false);
                    all_year_view_holder.logo = view7.findViewById(R.id.iv_logo);
                    all_year_view_holder.appName = view7.findViewById(R.id.tv_app_name);
                    all_year_view_holder.packageName = view7.findViewById(R.id.tv_app_package_name);
                    view7.setTag(all_year_view_holder);
                } else {
                    all_year_view_holder = (StoryShareViewHolder) convertView.getTag();
                    view7 = convertView;
                }

                ResolveInfo info6 = (ResolveInfo) ((StoryFragment) source).shareApps.get(position);
                all_year_view_holder.logo.setImageDrawable(info6.loadIcon((PackageManager) payload));
                all_year_view_holder.appName.setText(info6.loadLabel((PackageManager) payload));
                all_year_view_holder.packageName.setText(info6.activityInfo.packageName);
                return view7;

            case 6:
                AnswerViewHolder viewHolder;
                View view8;
                if (convertView == null) {
                    viewHolder = new AnswerViewHolder();
                    // Like type 2, this inflates through the application context, so the
                    // activity's theme is not applied to these rows.
                    view8 = LayoutInflater.from(((Answer_Acvtivity) source).getApplicationContext()).inflate(R.layout.layout_share_app, parent, false);
                    viewHolder.image = view8.findViewById(R.id.iv_logo);
                    viewHolder.title = view8.findViewById(R.id.tv_app_name);
                    // This holder calls the third view detail, but it is the same package-name
                    // text view.
                    viewHolder.detail = view8.findViewById(R.id.tv_app_package_name);
                    view8.setTag(viewHolder);
                } else {
                    viewHolder = (AnswerViewHolder) convertView.getTag();
                    view8 = convertView;
                }

                ResolveInfo info7 = (ResolveInfo) ((Answer_Acvtivity) source).answers.get(position);

                viewHolder.image.setImageDrawable(info7.loadIcon((PackageManager) payload));
                viewHolder.title.setText(info7.loadLabel((PackageManager) payload));
                viewHolder.detail.setText(info7.activityInfo.packageName);

                return view8;

            // Handles type 7 and any other value, always treating source as an OnBoardingActivity.
            default:
                ViewHolder holder1;
                View view9;
                if (convertView == null) {
                    holder1 = new ViewHolder();
                    view9 = LayoutInflater.from(((OnBoardingActivity) source)).inflate(R.layout.gk_layout_share_app, parent, false);
                    holder1.thumbnail = view9.findViewById(R.id.iv_logo);
                    holder1.title = view9.findViewById(R.id.tv_app_name);
                    holder1.subtitle = view9.findViewById(R.id.tv_app_package_name);
                    view9.setTag(holder1);
                } else {
                    holder1 = (ViewHolder) convertView.getTag();
                    view9 = convertView;
                }

                ResolveInfo item2 = (ResolveInfo) ((OnBoardingActivity) source).items.get(position);
                holder1.thumbnail.setImageDrawable(item2.loadIcon((PackageManager) payload));
                holder1.title.setText(item2.loadLabel((PackageManager) payload));
                holder1.subtitle.setText(item2.activityInfo.packageName);
                return view9;
        }
    }

    /**
     * The PackageManager is fetched once here and reused for every icon and label in getView.
     */
    public ShareAppAdapter(ST_Activity activity) {
        viewType = 0;
        source = activity;
        payload = activity.getPackageManager();
    }

    /**
     * The given list itself becomes payload, replacing the empty list made first, so later changes
     * to it show after notifyDataSetChanged.
     */
    public ShareAppAdapter(Activity_Vanga_New context, ArrayList arraylist_state_vng) {
        viewType = 1;
        source = context;
        payload = new ArrayList<FilterItem>();
        payload = arraylist_state_vng;
    }

    public ShareAppAdapter(Detail_Content_Activity detailContentActivity) {
        viewType = 2;
        source = detailContentActivity;
        payload = detailContentActivity.getPackageManager();
    }

    /**
     * getActivity() must be non-null here, so this and the next two constructors need an attached
     * fragment.
     */
    public ShareAppAdapter(AllStoryFragment allStoryFragment) {
        viewType = 3;
        source = allStoryFragment;
        payload = allStoryFragment.getActivity().getPackageManager();
    }

    public ShareAppAdapter(AllStoryFragment2 allStoryFragment) {
        viewType = 4;
        source = allStoryFragment;
        payload = allStoryFragment.getActivity().getPackageManager();
    }

    public ShareAppAdapter(StoryFragment allStoryFragment) {
        viewType = 5;
        source = allStoryFragment;
        payload = allStoryFragment.getActivity().getPackageManager();
    }

    /**
     * The PackageManager here comes through the application context rather than the activity.
     */
    public ShareAppAdapter(Answer_Acvtivity answerAcvtivity) {
        viewType = 6;
        source = answerAcvtivity;
        payload = answerAcvtivity.getApplicationContext().getPackageManager();
    }

    /**
     * Type 7, which every switch reaches through its default branch.
     */
    public ShareAppAdapter(OnBoardingActivity onBoardingActivity) {
        viewType = 7;
        source = onBoardingActivity;
        payload = onBoardingActivity.getPackageManager();
    }
}
