/*
 * Fragment listing the current trader's own products. onCreateView reads the ismarketer
 * preference: 0 shows the no-data text and hides the list. Any other value calls loadUserProducts,
 * which clears fifteen parallel lists and starts a MarketerThread to refill them, with a
 * ProgressHandler told when it ends. Each list holds one field per listing at the same index, and
 * ItemClickListener reads them to build a detail intent. loadProducts and verifyAccount instead
 * show a non-cancelable progress dialog and start a RequestThread that reports to a
 * FragmentHandler2.
 */
package app.marketplace;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.ui.PrefsHelper;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_Viyapari_Product_Activity;

public class ViyapariTabFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;


    /**
     * Written by MarketerThread: "NoData" for a no-data load reply, or "YesData" / "Nodata" after
     * a delete.
     */
    public String status = "";
    public String id = "", otp = "", accountState = "";
    public int viyapari_click = 0;
    /**
     * The fifteen lists below are kept in step by index and filled together per row. Add to or
     * clear one only together with all the others, or index k stops naming one listing.
     */
    public final ArrayList ids = new ArrayList();
    public final ArrayList names = new ArrayList();
    
    public final ArrayList marketNames = new ArrayList();
    

    public final ArrayList productNames = new ArrayList();
    

    public final ArrayList exchangeRates = new ArrayList();
    
    
    public final ArrayList qualities = new ArrayList();
    
    
    public final ArrayList descriptions = new ArrayList();
    

    public final ArrayList userIds = new ArrayList();
    

    public final ArrayList products = new ArrayList();
    
    
    public final ArrayList phones = new ArrayList();
    
    
    public final ArrayList districts = new ArrayList();
    
    
    public final ArrayList taluks = new ArrayList();
    
   
    public final ArrayList addresses = new ArrayList();
    
    public final ArrayList dates = new ArrayList();
    
    public final ArrayList altPhones = new ArrayList();

    public FloatingActionButton addButton;
    /**
     * Row count of the last load reply as set by MarketerThread; it stays 0 when nothing was
     * loaded. onAddProductClick allows adding only while it is below 5.
     */
    public int listLength = 0;
    public final PrefsHelper prefs = new PrefsHelper();
    public ListView listView;

    public TextView noDataText;

    public FragmentActivity activity;

    public ProgressDialog progressDialog;
    public Dialog dialog;

    public ListingAdapter adapter;
    public String selectedId = "";
    public int selectedIndex = 0;
    public int tabLayout = 0;
    public final String logTag = "MainActivity";

    

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup viewGroup,
            Bundle bundle
    ) {
        
        View view = inflater.inflate(R.layout.fragment_tab__fragment2_viyapari, viewGroup, false);
        

        addButton = view.findViewById(R.id.fab);
        listView = view.findViewById(R.id.list_l);
        TextView textView = view.findViewById(R.id.no_data);
        noDataText = textView;
        
        BaseBundle bundle1 = getArguments();
        if (bundle1 != null) {
            // Bundle.getInt returns 0 when "tab_lay" is absent, so tabLayout keeps 0 in that case
            // too.
            tabLayout = bundle1.getInt("tab_lay");
        }
        this.activity = getActivity();
        int ismarketer = prefs.getIntPref(getActivity(), "ismarketer");
        // A value of 0 loads nothing. The list is set INVISIBLE rather than GONE, so it still
        // takes its space in the layout.
        if (ismarketer == 0) {
            noDataText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
        } else {
            String userId = prefs.getStringPref(getActivity(), "user_id");
            loadUserProducts(userId);
        }
        
        
        
        addButton.setOnClickListener(new ActionClickListener(this, 0));
        System.out.println("user_id sout : " + prefs.getStringPref(getActivity(), "user_id"));

        return view;
    }

    public int pendingPosition = 0;
    public String pendingName = "";
    public String pendingPhone = "";
    public String pendingTag = "";
    public int pendingCount = 0;

    
    public final void loadProducts() {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("தகவல்கள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        

        // Mode 1 here pairs with RequestThread mode 0, and verifyAccount uses the reverse pairing.
        // The handler delivers on the looper of the thread calling this method.
        FragmentHandler2 caseName = new FragmentHandler2(this, Looper.myLooper(), 1);
        new RequestThread(this, caseName, 0).start();
    }

    
    public final void verifyAccount() {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("தங்களின் கணக்கை சரிபார்க்கிறது காத்திருக்கவும்...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        FragmentHandler2 caseName = new FragmentHandler2(this, Looper.myLooper(), 0);
        new RequestThread(this, caseName, 1).start();
    }

    

    
    /** After the trader accepts the terms, the account check goes on. */
    public final void continueAfterTerms() {
        verifyAccount();
    }

    public final void onAddProductClick() {
        System.out.println("**************length_list" + listLength);

        // For example, with 4 listings loaded the add screen opens and the hosting activity
        // finishes. At 5 or more, only a dialog with a single dismiss button is shown.
        if (listLength < 5) {
            startActivity(new Intent(getActivity(), Add_Viyapari_Product_Activity.class));
            getActivity().finish();
        } else {
            AlertDialog.Builder aalertDialog = new AlertDialog.Builder(getActivity());
            aalertDialog.setMessage("பதிவு செய்வதற்கான மொத்த வரம்பை அடைந்து விட்டீர்கள்\n" + "மீண்டும் பதிவிட பழைய தகவல்களை நீக்கவும்.  ");
            aalertDialog.setPositiveButton("சரி", new DismissClickListener(0));
            aalertDialog.create().show();
        }
    }

    
    public final void loadUserProducts(String userId) {
        // Unlike the dialogs above, this one stays cancelable. It is held only by the
        // ProgressHandler and not in the progressDialog field.
        ProgressDialog loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage("தகவல்கள் பதிவிறக்கமாகிறது காத்திருக்கவும்...");
        loadingDialog.show();
        // Clearing before the thread starts lets MarketerThread append rows for any user id other
        // than "0" without duplicating earlier ones.
        ids.clear();
        names.clear();
        marketNames.clear();
        productNames.clear();
        exchangeRates.clear();
        qualities.clear();
        descriptions.clear();
        userIds.clear();
        products.clear();
        phones.clear();
        districts.clear();
        taluks.clear();
        addresses.clear();
        dates.clear();
        altPhones.clear();

        // Looper.myLooper() ties the handler to the calling thread, which is the main thread when
        // reached from onCreateView. Its message and the lambda MarketerThread posts with
        // runOnUiThread then land on the same queue.
        ProgressHandler handler = new ProgressHandler(this, Looper.myLooper(), loadingDialog, 0);
        new MarketerThread(this, userId, handler, 0).start();
    }
}
