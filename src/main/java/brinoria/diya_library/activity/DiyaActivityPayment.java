/*
 * Opens a payment page inside the app by posting the cart, the order total and the saved user
 * profile to the payment URL in a WebView. Cart rows, item totals and user details are read as
 * JSON from DiyaSharedPreference under three keys and parsed with Gson. The cart rows are
 * flattened into comma-joined id and quantity strings, and every value is URL-encoded into a form
 * body. After loading, the page talks back through the JavaScript object "Android", whose
 * showToast method closes this screen or opens the home, orders or cart screen depending on
 * keywords in its message.
 */
package brinoria.diya_library.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

import brinoria.diya_library.DiyaSharedPreference;
import brinoria.diya_library.R;
import brinoria.diya_library.UseMe;
import brinoria.diya_library.UseString;
import brinoria.diya_library.pojo.DiyaCartList;
import brinoria.diya_library.pojo.DiyaOtpCheck;
import brinoria.diya_library.rectrofit.DiyaAPIInterface;
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance;

/**
 * Screen that holds the payment WebView; its state is filled once in onCreate and read by the
 * WebView client and the JavaScript bridge.
 */
public final class DiyaActivityPayment extends AppCompatActivity {
	/**
	 * Throws IllegalStateException if called before onCreate has assigned the toolbar from the
	 * layout.
	 */
	public final Toolbar getToolbar() {
		Toolbar toolbar = this.toolbar;
		if (toolbar == null) {
			throw new IllegalStateException("lateinit property toolbar has not been initialized");
		}
		return toolbar;
	}

	public final void setToolbar(Toolbar toolbar) {
		this.toolbar = toolbar;
	}

	public final DiyaSharedPreference getDiyaSharedPreference() {
		return this.diyaSharedPreference;
	}

	public final void setDiyaSharedPreference(DiyaSharedPreference diyaSharedPreference) {
		this.diyaSharedPreference = diyaSharedPreference;
	}

	/**
	 * Same guard as getToolbar: throws until onCreate has set the WebView, so call it only after
	 * setContentView.
	 */
	public final WebView getWebView() {
		WebView webView = this.webView;
		if (webView == null) {
			throw new IllegalStateException("lateinit property webView has not been initialized");
		}
		return webView;
	}

	public final void setWebView(WebView webView) {
		this.webView = webView;
	}

	/**
	 * Created with the field, so it is ready before onCreate reads preferences and before the
	 * bridge reads DIRECT_APP.
	 */
	private DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();
	/**
	 * The empty lists are replaced in onCreate by whatever Gson returns, so their contents come
	 * entirely from the stored JSON.
	 */
	private ArrayList<DiyaOtpCheck.UserDtail> arrayListUser = new ArrayList<>();
	private ArrayList<DiyaCartList.ItemDetail> arrayItemDetail = new ArrayList<>();
	private ArrayList<DiyaCartList.CartListDetail> arrayCartListDetail = new ArrayList<>();
	/**
	 * These three start empty and are filled only by the loop in onCreate, so the "" check there
	 * can tell the first value from later ones.
	 */
	private String pro_id = "";
	private String cart_id = "";
	private String quantity = "";
	public WebView webView;
	private DiyaAPIInterface diyaApiInterface;
	/**
	 * Reused for three different generic list types in turn; only the last one assigned stays here
	 * after onCreate.
	 */
	private Type type;
	private Gson gson;
	public Toolbar toolbar;
	/**
	 * Set to the payment URL in onCreate and used as the POST target.
	 */
	private String url = "";

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.diya_layout_web);
		// The API interface is created but not called anywhere in this class.
		this.diyaApiInterface = DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface.class);
		this.gson = new Gson();
		View view = this.findViewById(R.id.toolbar);
		this.setToolbar((Toolbar) view);
		this.setSupportActionBar(this.getToolbar());
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.getSupportActionBar().setDisplayShowHomeEnabled(true);
		this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow);
		view = this.findViewById(R.id.web);
		this.setWebView((WebView) view);
		// A missing or malformed value for any of these keys makes Gson return null or throw, so
		// the lists below depend on earlier screens saving them.
		String json = this.diyaSharedPreference.getString(this, "ARRAY_USER_DETAILS");
		String jsonPlaceOrder = this.diyaSharedPreference.getString(this, "ARRAY_USER_PLACE_ORDER_LIST");
		String jsonPayment = this.diyaSharedPreference.getString(this, "ARRAY_USER_PAY_DETAILS");
		// The TypeToken keeps the generic element type, which Gson needs to build a list of the
		// right objects rather than raw maps.
		this.type = (new TypeToken<ArrayList<DiyaOtpCheck.UserDtail>>() {
		}).getType();
		this.arrayListUser = this.gson.fromJson(json, this.type);
		this.type = (new TypeToken<ArrayList<DiyaCartList.CartListDetail>>() {
		}).getType();
		this.arrayCartListDetail = this.gson.fromJson(jsonPlaceOrder, this.type);
		this.type = (new TypeToken<ArrayList<DiyaCartList.ItemDetail>>() {
		}).getType();
		this.arrayItemDetail = this.gson.fromJson(jsonPayment, this.type);
		// The loop runs over the cart rows only; item details are read just at index 0 further
		// down.
		int size = this.arrayCartListDetail.size();

		// Comma-joined product ids, cart ids and quantities of the ordered items
		for (int i = 0; i < size; ++i) {
			// Two rows with ids 12 and 15 give "12", then "12,15". If a value is empty the
			// accumulator stays "", so the next value starts the list without a leading comma.
			if ("".equals(this.pro_id)) {
				this.pro_id = this.arrayCartListDetail.get(i).getId();
			} else {
				this.pro_id = this.pro_id + "," + this.arrayCartListDetail.get(i).getId();
			}

			if ("".equals(this.cart_id)) {
				this.cart_id = this.arrayCartListDetail.get(i).getCartId();
			} else {
				this.cart_id = this.cart_id + "," + this.arrayCartListDetail.get(i).getCartId();
			}

			if ("".equals(this.quantity)) {
				this.quantity = this.arrayCartListDetail.get(i).getQty();
			} else {
				this.quantity = this.quantity + "," + this.arrayCartListDetail.get(i).getQty();
			}
		}

		System.out.println("== diya USER_CAMPAIGN " + this.diyaSharedPreference.getString(this, "USER_CAMPAIGN").trim());
		// Fixed URL from UseString; the POST body below is built for this endpoint.
		this.url = UseString.URL_PAYMENT;

		String postData;
		try {
			System.out.println("== diya login_mobile " + this.arrayListUser.get(0).getLoginMobile());
			System.out.println("== diya mobile " + this.arrayListUser.get(0).getMobile());
			System.out.println("== diya url " + this.url);
			System.out.println("== diya c " + this.diyaSharedPreference.getString(this, "USER_CAMPAIGN").trim());
			System.out.println("== diya s " + this.diyaSharedPreference.getString(this, "USER_SOURCE").trim());
			System.out.println("== diya m " + this.diyaSharedPreference.getString(this, "USER_MEDIUM").trim());
			String encoding = "UTF-8";
			StringBuilder builder = new StringBuilder();
			// Each value is URL-encoded with UTF-8 so commas, spaces and symbols survive form
			// encoding. The "" prefix turns a null into the text "null" rather than failing.
			builder.append("pro_id[]=").append(URLEncoder.encode("" + this.pro_id, encoding)).append("&card_id[]=");
			builder.append(URLEncoder.encode("" + this.cart_id, encoding)).append("&total_qty[]=");
			builder.append(URLEncoder.encode("" + this.quantity, encoding)).append("&total_amt=");
			// Only the first item-detail entry supplies the total; an empty list throws
			// IndexOutOfBoundsException here.
			builder.append(URLEncoder.encode("" + this.arrayItemDetail.get(0).getTotalAmt(), encoding)).append("&from_app=");
			builder.append(URLEncoder.encode("" + this.diyaSharedPreference.getString(this, "USER_APP"), encoding)).append("&lang_id=");
			builder.append(URLEncoder.encode("" + this.diyaSharedPreference.getString(this, "USER_LANGUAGE"), encoding)).append("&user_id=");
			// Every user field comes from the first stored user, so an empty user list also throws
			// at this point.
			builder.append(URLEncoder.encode("" + this.arrayListUser.get(0).getUser_id(), encoding)).append("&name=");
			builder.append(URLEncoder.encode("" + this.arrayListUser.get(0).getName(), encoding)).append("&mobile=");
			builder.append(URLEncoder.encode("" + this.arrayListUser.get(0).getMobile(), encoding)).append("&login_mobile=");
			builder.append(URLEncoder.encode("" + this.arrayListUser.get(0).getLoginMobile(), encoding)).append("&state=");
			builder.append(URLEncoder.encode("" + this.arrayListUser.get(0).getState_id(), encoding)).append("&email=");
			builder.append(URLEncoder.encode("" + this.arrayListUser.get(0).getEmail(), encoding)).append("&address=");
			builder.append(URLEncoder.encode("" + this.arrayListUser.get(0).getAddress(), encoding)).append("&pincode=");
			builder.append(URLEncoder.encode("" + this.arrayListUser.get(0).getPincode(), encoding)).append("&door_no=");
			builder.append(URLEncoder.encode("" + this.arrayListUser.get(0).getDoor_number(), encoding)).append("&street_name=");
			builder.append(URLEncoder.encode("" + this.arrayListUser.get(0).getStreet(), encoding)).append("&city=");
			builder.append(URLEncoder.encode("" + this.arrayListUser.get(0).getTown_city(), encoding)).append("&district=");
			builder.append(URLEncoder.encode("" + this.arrayListUser.get(0).getDistrict(), encoding)).append("&c=");
			// Campaign, source and medium are trimmed before encoding, so stray whitespace saved
			// with them is not sent.
			builder.append(URLEncoder.encode("" + this.diyaSharedPreference.getString(this, "USER_CAMPAIGN").trim(), encoding)).append("&s=");
			builder.append(URLEncoder.encode("" + this.diyaSharedPreference.getString(this, "USER_SOURCE").trim(), encoding)).append("&m=");
			builder.append(URLEncoder.encode("" + this.diyaSharedPreference.getString(this, "USER_MEDIUM").trim(), encoding));
			postData = builder.toString();
		} catch (UnsupportedEncodingException e) {
			// URLEncoder declares this exception for unknown charset names; it is not expected for
			// UTF-8.
			e.printStackTrace();
			postData = null;
		}

		System.out.println("== diya postData " + postData);
		Charset charset = StandardCharsets.UTF_8;
		byte[] bytes = postData.getBytes(charset);
		System.out.println("== diya postData " + bytes);
		WebView webView = this.getWebView();
		// postUrl sends the bytes as the body of a POST request, so the page receives the form
		// fields rather than a query string.
		webView.postUrl(this.url, postData.getBytes(charset));
		// Exposed to page scripts as window.Android; only methods marked @JavascriptInterface on
		// WebAppInterface can be called from them.
		this.getWebView().addJavascriptInterface(new WebAppInterface(this), "Android");
		this.getWebView().setInitialScale(1);
		this.getWebView().getSettings().setLoadWithOverviewMode(true);
		this.getWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		this.getWebView().getSettings().setUseWideViewPort(true);
		this.getWebView().getSettings().setJavaScriptEnabled(true);
		// Clearing history, form data and cache, then setting the cache mode, keeps this WebView
		// from showing stored pages or autofill from earlier sessions.
		this.getWebView().clearHistory();
		this.getWebView().clearFormData();
		this.getWebView().clearCache(true);
		WebSettings settings = this.getWebView().getSettings();
		settings.setCacheMode(2);
		// The start and finish callbacks only call the default behaviour, and load errors are
		// ignored without any message.
		this.getWebView().setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap bitmap) {
				super.onPageStarted(view, url, bitmap);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			}

			// Returning true in every case means this client handles each link itself instead of
			// leaving it to the system.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				System.out.println("==== link " + url);
				// tel: links open the dialer with the number filled in; any failure to start it is
				// ignored.
				if (url.startsWith("tel:")) {
					try {
						Intent intent = new Intent(Intent.ACTION_DIAL);
						intent.setData(Uri.parse(url));
						DiyaActivityPayment.this.startActivity(intent);
					} catch (Exception e) {
					}
				} else {
					// Every other link loads in this same WebView, so the user never leaves the
					// app for a browser.
					try {
						view.loadUrl(url);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				return true;
			}
		});
		// Returning true consumes long presses, so the WebView shows no text-selection or context
		// actions.
		this.getWebView().setOnLongClickListener(v -> true);
		// Dark rendering follows the app's dark-mode setting. On API 29 and above the named
		// constant is tried first, with a raw mode value as a fallback only when FORCE_DARK is
		// supported.
		if (UseMe.isDarkModeOn(this)) {
			if (Build.VERSION.SDK_INT >= 29) {
				try {
					WebSettingsCompat.setForceDark(this.getWebView().getSettings(), WebSettingsCompat.FORCE_DARK_ON);
				} catch (Exception e) {
					e.printStackTrace();
					if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
						WebSettingsCompat.setForceDark(this.getWebView().getSettings(), 2);
					}
				}
			} else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
				WebSettingsCompat.setForceDark(this.getWebView().getSettings(), 2);
			}
		} else if (Build.VERSION.SDK_INT >= 29) {
			try {
				WebSettingsCompat.setForceDark(this.getWebView().getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
			} catch (Exception e) {
				e.printStackTrace();
				if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
					WebSettingsCompat.setForceDark(this.getWebView().getSettings(), 0);
				}
			}
		} else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
			WebSettingsCompat.setForceDark(this.getWebView().getSettings(), 0);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Left empty, so the back button does nothing and the screen closes only through the page
	 * calling the bridge.
	 */
	@Override
	public void onBackPressed() {
	}

	public final ArrayList<DiyaOtpCheck.UserDtail> getArrayListUser() {
		return this.arrayListUser;
	}

	public final void setArrayListUser(ArrayList<DiyaOtpCheck.UserDtail> arrayListUser) {
		this.arrayListUser = arrayListUser;
	}

	public final ArrayList<DiyaCartList.ItemDetail> getArrayItemDetail() {
		return this.arrayItemDetail;
	}

	public final void setArrayItemDetail(ArrayList<DiyaCartList.ItemDetail> arrayItemDetail) {
		this.arrayItemDetail = arrayItemDetail;
	}

	public final ArrayList<DiyaCartList.CartListDetail> getArrayCartListDetail() {
		return this.arrayCartListDetail;
	}

	public final void setArrayCartListDetail(ArrayList<DiyaCartList.CartListDetail> arrayCartListDetail) {
		this.arrayCartListDetail = arrayCartListDetail;
	}

	public final DiyaAPIInterface getDiyaApiInterface() {
		return this.diyaApiInterface;
	}

	public final void setDiyaApiInterface(DiyaAPIInterface diyaApiInterface) {
		this.diyaApiInterface = diyaApiInterface;
	}

	/**
	 * Holds whichever TypeToken type onCreate set last.
	 */
	public final Type getType() {
		return this.type;
	}

	public final void setType(Type type) {
		this.type = type;
	}

	public final Gson getGson() {
		return this.gson;
	}

	public final void setGson(Gson gson) {
		this.gson = gson;
	}

	public final String getPro_id() {
		return this.pro_id;
	}

	public final void setPro_id(String pro_id) {
		this.pro_id = pro_id;
	}

	public final String getCart_id() {
		return this.cart_id;
	}

	public final void setCart_id(String cart_id) {
		this.cart_id = cart_id;
	}

	public final String getQuantity() {
		return this.quantity;
	}

	public final void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public final String getUrl() {
		return this.url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	// Bridge called by the payment page's JavaScript to navigate inside the app
	public final class WebAppInterface {
		/**
		 * Set to the owning activity, so network checks, toasts and preference reads use that
		 * activity's context.
		 */
		private Context context;

		public WebAppInterface(DiyaActivityPayment diyaActivityPayment) {
			this.context = diyaActivityPayment;
		}

		public final Context getContext() {
			return this.context;
		}

		public final void setContext(Context context) {
			this.context = context;
		}

		/**
		 * Called from the page's JavaScript on a WebView background thread, not the UI thread.
		 */
		@JavascriptInterface
		public final void showToast(String s) {
			System.out.println("== diya response : " + s);
			// Locale.ROOT keeps lowercasing the same on every device locale, so "MY_ORDER" always
			// matches "my_order".
			String lower = s.toLowerCase(Locale.ROOT);
			// The keyword checks are independent, so a message with several keywords runs each
			// matching branch, and finish here does not stop the ones below.
			if (lower.contains("try_again")) {
				DiyaActivityPayment.this.finish();
			}

			Intent intent;
			// Each navigation branch needs a network connection; without one it shows the
			// NET_CHECK toast and stays on the page.
			if (lower.contains("home")) {
				if (UseMe.isNetworkAvailable(this.context)) {
					// DIRECT_APP 0 returns to the library's main page; any other value returns to
					// the activity supplied by UseMe.getOpenActivity.
					if (DiyaActivityPayment.this.getDiyaSharedPreference().getInt(this.context, "DIRECT_APP") == 0) {
						intent = new Intent(this.context, DiyaMainPage.class);
						// These flags clear the existing task, so the new screen becomes its only
						// activity and back cannot return here.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						intent.putExtra("activity_from", "payment");
						DiyaActivityPayment.this.startActivity(intent);
						DiyaActivityPayment.this.finish();
					} else if (UseMe.getOpenActivity(this.context) != null) {
						intent = new Intent(this.context, UseMe.getOpenActivity(this.context));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						intent.putExtra("activity_from", "home");
						DiyaActivityPayment.this.startActivity(intent);
						DiyaActivityPayment.this.finish();
					}
				} else {
					UseMe.toast_center(this.context, UseString.NET_CHECK);
				}
			}

			// "my_order" opens the order list and tags the intent with activity_from "payment" so
			// that screen knows where it came from.
			if (lower.contains("my_order")) {
				if (UseMe.isNetworkAvailable(this.context)) {
					intent = new Intent(this.context, DiyaMyOrder.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.putExtra("activity_from", "payment");
					DiyaActivityPayment.this.startActivity(intent);
					DiyaActivityPayment.this.finish();
				} else {
					UseMe.toast_center(this.context, UseString.NET_CHECK);
				}
			}

			// "my_cart" opens the cart screen without an activity_from extra, unlike the other two
			// navigation branches.
			if (lower.contains("my_cart")) {
				if (UseMe.isNetworkAvailable(this.context)) {
					intent = new Intent(this.context, DiyaMyCard.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					DiyaActivityPayment.this.startActivity(intent);
					DiyaActivityPayment.this.finish();
				} else {
					UseMe.toast_center(this.context, UseString.NET_CHECK);
				}
			}

		}
	}
}
