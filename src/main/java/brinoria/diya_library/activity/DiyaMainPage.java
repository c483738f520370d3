package brinoria.diya_library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brinoria.diya_library.DiyaSharedPreference;
import brinoria.diya_library.R;
import brinoria.diya_library.UseMe;
import brinoria.diya_library.UseString;
import brinoria.diya_library.autoimageslider.SliderAdapterExample;
import brinoria.diya_library.autoimageslider.SliderView;
import brinoria.diya_library.fragment.DiyaFragmentProductList;
import brinoria.diya_library.pojo.DiyaHome;
import brinoria.diya_library.pojo.DiyaOtpCheck;
import brinoria.diya_library.pojo.DiyaSliderItem;
import brinoria.diya_library.rectrofit.DiyaAPIInterface;
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance;
import brinoria.diya_library.register.DiyaActivityMobileVerify;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shop home: a drawer, a banner slider and one tab per category, each tab a
 * {@link DiyaFragmentProductList}. The toolbar shows the cart with its badge.
 */
public class DiyaMainPage extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        DiyaFragmentProductList.OnClickCallbackFromFragment {

    /** Set to 1 by other screens when the cart or wishlist changed, so the lists reload on resume. */
    public static int load_resume = 0;

    public DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();
    private DiyaAPIInterface diyaApiInterface;
    private DrawerLayout drawerLayout;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private SliderView sliderView;
    private SliderAdapterExample sliderAdapter;
    private TextView textCartItemCount;
    private final List<DiyaHome.Category> categories = new ArrayList<>();
    private String categoryIdFrom = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getIntent().getStringExtra("category_id_from") != null) {
            categoryIdFrom = getIntent().getStringExtra("category_id_from");
        }

        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.diya_app_name, R.string.diya_app_name);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        View header = navigationView.getHeaderView(0);
        header.findViewById(R.id.icon_back).setOnClickListener(new MainPageClickListener(this, 0));

        findViewById(R.id.search_layout).setOnClickListener(new MainPageClickListener(this, 4));
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager);
        sliderView = findViewById(R.id.imageSlider);
        sliderAdapter = new SliderAdapterExample(this);
        sliderView.setSliderAdapter(sliderAdapter);

        diyaApiInterface = DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface.class);
        loadHome();
    }

    /** Loads categories, banners, counts and the user's details, then builds one tab per category. */
    private void loadHome() {
        if (!UseMe.isNetworkAvailable(this)) {
            UseMe.toast_center(this, UseString.NET_CHECK);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "get_home");
        params.put("mobileno", "" + diyaSharedPreference.getString(this, "USER_MOBILE"));
        params.put("user_id", "" + diyaSharedPreference.getString(this, "USER_ID"));
        params.put("from_app", "" + diyaSharedPreference.getString(this, "USER_APP"));
        params.put("lang", "" + diyaSharedPreference.getString(this, "USER_LANGUAGE"));
        diyaApiInterface.getHome(params).enqueue(new Callback<List<DiyaHome>>() {
            @Override
            public void onResponse(@NonNull Call<List<DiyaHome>> call, @NonNull Response<List<DiyaHome>> response) {
                if (response.body() == null || response.body().isEmpty()) {
                    UseMe.toast_center(DiyaMainPage.this, UseString.RESPONSE_MSG);
                    return;
                }
                showHome(response.body().get(0));
            }

            @Override
            public void onFailure(@NonNull Call<List<DiyaHome>> call, @NonNull Throwable t) {
                call.cancel();
                UseMe.toast_center(DiyaMainPage.this, UseString.RESPONSE_MSG);
            }
        });
    }

    private void showHome(DiyaHome home) {
        if (home.getCartWishlist() != null && !home.getCartWishlist().isEmpty()) {
            DiyaHome.CartWishlist counts = home.getCartWishlist().get(0);
            diyaSharedPreference.putInt(this, "USER_CART_COUNT", Integer.parseInt(counts.getCartItem()));
            diyaSharedPreference.putInt(this, "USER_WISHLIST_COUNT", Integer.parseInt(counts.getWislistItem()));
            invalidateOptionsMenu();
        }
        if (home.getOtherDetails() != null && !home.getOtherDetails().isEmpty()) {
            diyaSharedPreference.putString(this, "USER_ANY_QUERIES", "" + home.getOtherDetails().get(0).getContact());
        }
        List<DiyaSliderItem> slides = new ArrayList<>();
        if (home.getSlidar() != null) {
            for (DiyaHome.Slidar slide : home.getSlidar()) {
                DiyaSliderItem item = new DiyaSliderItem();
                item.setImageUrl(slide.getImageUrl());
                item.setImageUrlClick(slide.getLink());
                slides.add(item);
            }
        }
        sliderAdapter.renewItems(slides);
        sliderView.setVisibility(slides.isEmpty() ? View.GONE : View.VISIBLE);

        categories.clear();
        if (home.getCategory() != null) {
            categories.addAll(home.getCategory());
        }
        viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getId().equals(categoryIdFrom)) {
                viewPager.setCurrentItem(i);
            }
        }
    }

    /** One {@link DiyaFragmentProductList} per category, given the category id as "cat_id". */
    private class CategoryPagerAdapter extends FragmentStatePagerAdapter {
        CategoryPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            DiyaFragmentProductList fragment = new DiyaFragmentProductList();
            Bundle args = new Bundle();
            args.putString("cat_id", categories.get(position).getId());
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getCategory();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        invalidateOptionsMenu();
    }

    /** A fragment changed the cart or wishlist: refresh the badge. */
    @Override
    public void onClick() {
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.diya_toolmenu_dash, menu);
        MenuItem itemCart = menu.findItem(R.id.action_cart);
        View cartView = itemCart.getActionView();
        textCartItemCount = cartView.findViewById(R.id.cart_badge);
        cartView.setOnClickListener(new MainPageClickListener(this, 1));
        updateBadge();
        return super.onCreateOptionsMenu(menu);
    }

    private void updateBadge() {
        int count = diyaSharedPreference.getInt(this, "USER_CART_COUNT");
        if (count == 0) {
            textCartItemCount.clearAnimation();
            textCartItemCount.setVisibility(View.GONE);
        } else {
            textCartItemCount.setVisibility(View.VISIBLE);
            Animation blink = AnimationUtils.loadAnimation(this, R.anim.blink);
            textCartItemCount.startAnimation(blink);
            textCartItemCount.setText("" + count);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            onSearchClick(this, null);
            return true;
        } else if (id == R.id.action_share) {
            onShareClick(this, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        drawerLayout.closeDrawer(GravityCompat.START);
        if (id == R.id.nav_my_account) {
            onMyAccountClick(this, null);
        } else if (id == R.id.nav_my_order) {
            onMyOrdersClick(this, null);
        } else if (id == R.id.nav_my_cart) {
            onCartClick(this, null);
        } else if (id == R.id.nav_wish_list) {
            startActivity(new Intent(this, DiyaMyWishList.class));
        } else if (id == R.id.nav_privacy) {
            openPage(UseString.URL_PRIVACY);
        } else if (id == R.id.nav_terms) {
            openPage(UseString.URL_TERMS);
        } else if (id == R.id.nav_query) {
            // The stored user's number is shown with the contact, when the user has logged in.
            String json = diyaSharedPreference.getString(this, "ARRAY_USER_DETAILS");
            ArrayList<DiyaOtpCheck.UserDtail> users = json.trim().isEmpty() ? null
                    : new Gson().fromJson(json, new TypeToken<ArrayList<DiyaOtpCheck.UserDtail>>() {
            }.getType());
            String contact = diyaSharedPreference.getString(this, "USER_ANY_QUERIES");
            UseMe.toast_center(this, users != null && !users.isEmpty() ? contact + " (" + users.get(0).getLoginMobile() + ")" : contact);
        }
        return true;
    }

    private void openPage(String url) {
        Intent intent = new Intent(this, DiyaPrivacyPolicy.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /** Opens the login gate for a screen that needs a registered user. */
    private static boolean needsLogin(DiyaMainPage page, String clickFrom) {
        if (!"SUCCESS".equals(page.diyaSharedPreference.getString(page, "USER_REG_STATUS"))) {
            Intent intent = new Intent(page, DiyaActivityMobileVerify.class);
            intent.putExtra("click_from", clickFrom);
            page.startActivity(intent);
            return true;
        }
        return false;
    }

    public static void onShareClick(DiyaMainPage page, View v) {
        String content = UseMe.getShareContentFromMetaData(page) + "\n\n" + UseString.BASE_URL;
        UseMe.shareDialog(page, content);
        if (UseMe.getShareDialog() != null) {
            UseMe.getShareDialog().show();
        }
    }

    public static void onSearchClick(DiyaMainPage page, View v) {
        page.startActivity(new Intent(page, DiyaSearchProduct.class));
    }

    public static void onMyAccountClick(DiyaMainPage page, View v) {
        if (!needsLogin(page, "my_account")) {
            page.startActivity(new Intent(page, DiyaMyAccount.class));
        }
    }

    public static void onMyOrdersClick(DiyaMainPage page, View v) {
        if (!needsLogin(page, "my_order")) {
            Intent intent = new Intent(page, DiyaMyOrder.class);
            intent.putExtra("activity_from", "home");
            page.startActivity(intent);
        }
    }

    public static void onCartClick(DiyaMainPage page, View v) {
        if (!needsLogin(page, "my_cart")) {
            page.startActivity(new Intent(page, DiyaMyCard.class));
        }
    }

    public static void onBackClick(DiyaMainPage page, View v) {
        if (page.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            page.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            page.finish();
        }
    }

    /** A slider indicator was clicked: show that banner. */
    public static void onIndicatorSelected(DiyaMainPage page, int position) {
        page.sliderView.getSliderPager().setCurrentItem(position);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
