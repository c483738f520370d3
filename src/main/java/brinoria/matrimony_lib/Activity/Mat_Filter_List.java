/*
 * Shows a one-page screen of filtered profiles in a window that blocks screenshots, with a toolbar
 * that has an up arrow and a title chosen from the launching intent's "via" extra. onCreate works
 * in order: it looks up the toolbar and title view, picks the title, makes the toolbar the action
 * bar, and then gives the ViewPager2 an adapter that yields a single Mat_Filter_profile fragment.
 * The view fields are late-init: their getters throw if they are read before onCreate assigns
 * them. Each resume logs a "Filter Screen" analytics event.
 */
package brinoria.matrimony_lib.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import brinoria.matrimony_lib.Fragments.Mat_Filter_profile;
import brinoria.matrimony_lib.Mat_Utils;
import brinoria.matrimony_lib.R;

public final class Mat_Filter_List extends AppCompatActivity {

    public Toolbar toolbar;
    public TextView title_main;
    private String via;
    public ViewPager2 viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE: block screenshots
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Runs before setContentView, so anything it changes is already in place when the layout
        // inflates and the strings below are read.
        Mat_Utils.local_lang(this);
        setContentView(R.layout.mat_filter_list);
        View findViewById = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.toolbar)");
        setToolbar((Toolbar) findViewById);
        // The extras may be missing; via then stays null and the else branch below picks the
        // generic title.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.via = extras.getString("via");
        }
        View findViewById2 = findViewById(R.id.tool_titil);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tool_titil)");
        setTitle_main((TextView) findViewById2);
        // areEqual treats a null via as unequal, so only the exact value "profileFilterTable"
        // selects filterd_profile; any other or missing value selects filterd_profile_other. The
        // toolbar and the separate title TextView always get the same string.
        if (Intrinsics.areEqual(this.via, "profileFilterTable")) {
            getToolbar().setTitle(R.string.filterd_profile);
            getTitle_main().setText(getResources().getText(R.string.filterd_profile));
        } else {
            getToolbar().setTitle(R.string.filterd_profile_other);
            getTitle_main().setText(getResources().getText(R.string.filterd_profile_other));
        }
        // The toolbar's title is set before it becomes the support action bar. checkNotNull throws
        // if no action bar results, and the up arrow enabled next is handled in
        // onOptionsItemSelected.
        setSupportActionBar(getToolbar());
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        View findViewById3 = findViewById(R.id.home_pager);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.home_pager)");
        setViewPager((ViewPager2) findViewById3);
        getViewPager().setAdapter(new SimpleFragmentPagerAdapter(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // When the item's id matches this fixed id, the activity finishes, but the item is still
        // passed to the superclass, whose result is returned either way.
        if (item.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final String getVia() {
        return this.via;
    }

    public final void setVia(String str) {
        this.via = str;
    }

    /**
     * Late-init getter: it throws UninitializedPropertyAccessException if called before onCreate
     * sets the toolbar, so the return null after it is never reached. getTitle_main and
     * getViewPager follow the same rule.
     */
    public final Toolbar getToolbar() {
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 != null) {
            return toolbar2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        return null;
    }

    public final void setToolbar(Toolbar toolbar2) {
        Intrinsics.checkNotNullParameter(toolbar2, "<set-?>");
        this.toolbar = toolbar2;
    }

    public final TextView getTitle_main() {
        TextView textView = this.title_main;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("title_main");
        return null;
    }

    public final void setTitle_main(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.title_main = textView;
    }

    public final ViewPager2 getViewPager() {
        ViewPager2 viewPager2 = this.viewPager;
        if (viewPager2 != null) {
            return viewPager2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        return null;
    }

    public final void setViewPager(ViewPager2 viewPager2) {
        Intrinsics.checkNotNullParameter(viewPager2, "<set-?>");
        this.viewPager = viewPager2;
    }

    /**
     * Pager adapter with exactly one page. createFragment ignores the position and builds a new
     * Mat_Filter_profile whenever the pager asks for one.
     */
    public static final class SimpleFragmentPagerAdapter extends FragmentStateAdapter {
        public SimpleFragmentPagerAdapter(FragmentActivity fa) {
            super(fa);
            Intrinsics.checkNotNull(fa);
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public Fragment createFragment(int position) {
            return new Mat_Filter_profile();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen name on every resume, not only the first one, through Mat_Utils.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(mFirebaseAnalytics, "getInstance(this)");
        Mat_Utils.INSTANCE.Fire_base_Analatics(mFirebaseAnalytics, "Filter Screen");
    }
}
