/*
 * Lets the user pick a home district and city plus one or more districts they want jobs in, then
 * saves these choices and reports them to the host through Job_lib_My_Interface. onCreateView
 * wires the views, restores earlier choices from Job_lib_SharedPreference and starts GetData,
 * whose POST response fills the district rows, the district-to-area tree and the city list for the
 * saved city. Set_Data is the callback this fragment hands to every
 * Job_lib_Common_Spinner_Adapter. It receives picks keyed by VIEW_TYPE and updates district_id,
 * city_id, the city list or the toggled selection, then redraws the chips through Add_Dynamic.
 * Filter_Dialog and the search boxes filter those same lists in place. Common_List holds the
 * unfiltered copy that dismissal and Set_Data put back. The continue button checks the inputs,
 * writes three preference keys and hands the comma-joined district IDs to the host.
 */
package brinoria.jobs.career.placement.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import brinoria.jobs.career.placement.Job_lib_SharedPreference;
import brinoria.jobs.career.placement.adapter.Job_lib_Common_Spinner_Adapter;
import brinoria.jobs.career.placement.databinding.JobLibLayoutDynamicItemBinding;
import brinoria.jobs.career.placement.databinding.JobsLibFragmentPreferredJobLocationBinding;
import brinoria.jobs.career.placement.databinding.JobsLibJobSpinnerDialogLayoutBinding;
import brinoria.jobs.career.placement.interface_.Job_lib_My_Interface;
import brinoria.jobs.career.placement.job_common_helper.Job_lib_FlexboxLayout;
import brinoria.jobs.career.placement.job_common_helper.Job_lib_Helper;
import brinoria.jobs.career.placement.job_common_helper.Jobs_lib_MySingleton;
import brinoria.jobs.career.placement.pojo.Jobs_lib_ArrayItem;
import brinoria.jobs.career.placement.pojo.Jobs_lib_Item;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Job_lib_Preferred_Job_Location_Fragment extends Fragment implements Job_lib_My_Interface {
    
    private Activity activity;
    private Job_lib_My_Interface myInterface;
    public JobsLibFragmentPreferredJobLocationBinding binding;
    public Dialog filter_dialog;
    private HashMap<String, Object> hashMap;
    /**
     * One row per server district with keys id, title, position, is_shown, count and select_count;
     * the main recycler and the district dialog both show and filter this same list object.
     */
    private ArrayList<HashMap<String, String>> district_hashMap = new ArrayList<>();
    /**
     * Districts chosen for job search, each a map with id and, once GetData matches it, title;
     * chips, the select counts and the saved JOB_PREFERRED_DISTRICT value all come from this list.
     */
    private ArrayList<HashMap<String, String>> Select_district_List = new ArrayList<>();
    /**
     * Parsed district tree from the server: each entry's id and name plus its areas, used to
     * rebuild city_hashMap and to find the district of a saved city.
     */
    private ArrayList<Jobs_lib_ArrayItem> district_list = new ArrayList<>();
    private Job_lib_SharedPreference sp = new Job_lib_SharedPreference();
    /**
     * Saved city (area) id read in onCreateView; GetData uses it to preselect the district and
     * city.
     */
    private String native_location = "0";
    /**
     * "0" means no home district chosen yet; the continue button refuses to proceed while it is
     * "0".
     */
    private String district_id = "0";
    private String city_id = "0";
    public Job_lib_Common_Spinner_Adapter common_adapter;
    /**
     * Unfiltered copy of whatever list the open dialog shows, taken in Filter_Dialog and copied
     * back by Set_Data and by the dismiss listener.
     */
    private ArrayList<HashMap<String, String>> Common_List = new ArrayList<>();
    /**
     * Areas of the currently chosen district as id/title maps; empty until a district is known,
     * which the city spinner checks before opening.
     */
    private ArrayList<HashMap<String, String>> city_hashMap = new ArrayList<>();
    private ArrayList<HashMap<String, String>> month_hasmap = new ArrayList<>();
    private boolean language = true;
    
    
    
    /**
     * Keeps the host activity and callback given by the caller; every inflation, toast, preference
     * access and request queue call here goes through this activity reference, and myInterface
     * receives the GO_BACK and JOB_LOCATION_PAGE results.
     */
    public Job_lib_Preferred_Job_Location_Fragment(Activity activity, Job_lib_My_Interface myInterface , HashMap<String, Object> hashMap) {
        super();
        this.activity = activity;
        this.myInterface = myInterface;
        this.hashMap = hashMap;
    }
    
    /**
     * Inflates one chip per entry of list into DynamicLay, appending to whatever views are there,
     * so callers clear the layout first. With self the title is URL-decoded and a delete icon
     * tagged with the entry's index is shown.
     */
    public void Add_Dynamic(final Job_lib_FlexboxLayout DynamicLay, ArrayList<HashMap<String, String>> list, boolean self) {
        for (int i = 0; i < list.size(); i++) {
            try {
                JobLibLayoutDynamicItemBinding dynamicBinding = JobLibLayoutDynamicItemBinding.inflate(LayoutInflater.from(activity));
                if (self) {
                    // Titles are stored URL-encoded and decoded as UTF-8 here. The checked
                    // UnsupportedEncodingException is caught per entry, so a failure skips only
                    // that chip's remaining steps.
                    dynamicBinding.txtTitle.setText(URLDecoder.decode(list.get(i).get("title"), "UTF-8"));
                } else {
                    dynamicBinding.txtTitle.setText(list.get(i).get("district_name"));
                }
                
                DynamicLay.addView(dynamicBinding.getRoot());
                if (self) {
                    dynamicBinding.deleteImg.setVisibility(View.VISIBLE);
                    // The tag records the entry's position in the list at build time; the delete
                    // handler reads it back to know which selection to drop.
                    dynamicBinding.deleteImg.setTag(i);
                }
                
                dynamicBinding.deleteImg.setOnClickListener(view -> {
                    // The id is read before the removal below, because afterwards the same index
                    // points at the next entry.
                    String s = Select_district_List.get(Integer.parseInt(dynamicBinding.deleteImg.getTag().toString())).get("id");
                    Select_district_List.remove(Integer.parseInt(dynamicBinding.deleteImg.getTag().toString()));
                    for (HashMap<String, String> district : district_hashMap) {
                        
                        // Clears the highlight flag on the matching district row, and every row
                        // gets the new selection size as select_count, so the main list redraws
                        // with the right state.
                        if (Objects.equals(s, district.get("id"))) {
                            district.put("is_shown", "0");
                        }
                        district.put("select_count", String.valueOf(Select_district_List.size()));
                        
                    }
                    RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
                    if(adapter != null) adapter.notifyDataSetChanged();
                    
                    // Rebuilding all chips renumbers the tags. Example: chips for [A,B,C] and
                    // deleting B (tag 1) leaves [A,C] with tags 0 and 1. Without the rebuild, C
                    // would keep tag 2, which is past the end of the shorter list.
                    DynamicLay.removeAllViews();
                    Add_Dynamic(DynamicLay, Select_district_List, self);
                });
                
                Log.e("======", URLDecoder.decode(list.get(i).get("title"), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            
        }
        
    }
    
    /**
     * Receives picks from the spinner adapters and dialogs. VIEW_TYPE selects the branch: DISTRICT
     * and CITY come from Filter_Dialog, and DISTRICT_SELECT comes from the main multi-select list.
     */
    @Override
    public void Set_Data(HashMap<String, Object> hashMap, String page_name, View view) {
        if (Objects.equals(hashMap.get("VIEW_TYPE"), "DISTRICT")) {
            binding.districtSpinnerTxt.setText(String.valueOf(hashMap.get("TITLE")));
            binding.citySpinnerTxt.setText("");
            // The dialog's search filtered district_hashMap in place, so the full list is copied
            // back from Common_List before the dialog closes.
            district_hashMap.clear();
            district_hashMap.addAll(Common_List);
            filter_dialog.dismiss();
            city_hashMap.clear();
            // Finds the picked district by display name rather than id and rebuilds the city list
            // from its areas. city_id drops to "0" so a city from the old district cannot survive
            // a district change.
            for (int i = 0; i < district_list.size(); i++) {
                if (Objects.equals(district_list.get(i).getItem(), String.valueOf(hashMap.get("TITLE")))) {
                    district_id = String.valueOf(district_list.get(i).getId());
                    city_id = "0";
                    for (int j = 0; j < district_list.get(i).getList().size(); j++) {
                        Map<String, String> map = new HashMap<>();
                        map.put("id", String.valueOf(district_list.get(i).getList().get(j).getId()));
                        map.put("title", district_list.get(i).getList().get(j).getItem());
                        city_hashMap.add((HashMap<String, String>) map);
                    }
                }
            }
        } else if (Objects.equals(hashMap.get("VIEW_TYPE"), "CITY")) {
            // As with districts, the dialog search may have shrunk city_hashMap, so the unfiltered
            // snapshot is restored before recording the picked ID.
            city_hashMap.clear();
            binding.citySpinnerTxt.setText(String.valueOf(hashMap.get("TITLE")));
            city_hashMap.addAll(Common_List);
            filter_dialog.dismiss();
            city_id = String.valueOf(hashMap.get("ID"));
            
        } else if (Objects.equals(hashMap.get("VIEW_TYPE"), "DISTRICT_SELECT")) {
            // Toggle: an already selected district is removed, otherwise it is added
            boolean isCheckedPrefSkill = true;
            int i = 0;
            for (HashMap<String, String> selected : Select_district_List){
                if (Objects.equals(selected.get("id"), String.valueOf(hashMap.get("ID")))) {
                    // Removing inside the for-each is followed at once by break, so the iterator
                    // is not advanced after the list changes.
                    Select_district_List.remove(i);
                    isCheckedPrefSkill = false;
                    break;
                }
                i++;
            }
                
                // The map is built every time but added only when no existing entry had this id; a
                // second tap on the same district therefore removes it.
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(hashMap.get("ID")));
                map.put("title", String.valueOf(hashMap.get("TITLE")));
            if(isCheckedPrefSkill){
                Select_district_List.add((HashMap<String, String>) map);
            }
                
                // Every row carries the same select_count, the current selection size; for
                // example, after picking two districts each row holds "2".
                for (HashMap<String, String> district : district_hashMap) {
                    district.put("select_count", "" + Select_district_List.size());
            }
                
                RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
                if(adapter != null) adapter.notifyDataSetChanged();
                
                // Chips are rebuilt from scratch so their index tags match the updated selection
                // order.
                binding.disDynamic.removeAllViews();
                Add_Dynamic(binding.disDynamic, Select_district_List, true);
            
        }
        
        
    }
    
    /**
     * Fixed HTML for the page title in dark mode: a bold white first span, a line break, then a
     * red second span.
     */
    private static String darkTitle() {
        return "<b><font color=#ffffff>\u0ba8\u0bc0\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0bb5\u0bc7\u0bb2\u0bc8 \u0ba4\u0bc7\u0b9f \u0bb5\u0bbf\u0bb0\u0bc1\u0bae\u0bcd\u0baa\u0bc1\u0bae\u0bcd </font><br><font color=#ff3a52>\u0bae\u0bc2\u0ba9\u0bcd\u0bb1\u0bc1 \u0bae\u0bbe\u0bb5\u0b9f\u0bcd\u0b9f\u0b99\u0bcd\u0b95\u0bb3\u0bcd</font></b>";
    }
    
    /**
     * Header markup for dark mode: a white span followed by a red span on the same line.
     */
    private static String darkHead() {
        return "<b><font color=#ffffff>\u0ba8\u0bc0\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0bb5\u0b9a\u0bbf\u0b95\u0bcd\u0b95\u0bc1\u0bae\u0bcd </font><font color=#ff3a52>\u0bae\u0bbe\u0bb5\u0b9f\u0bcd\u0b9f\u0bae\u0bcd & \u0ba8\u0b95\u0bb0\u0bae\u0bcd</font></b>";
    }
    
    /**
     * Same layout as darkTitle with the first span in black for light mode.
     */
    private static String lightTitle() {
        return "<b><font color=#000000>\u0ba8\u0bc0\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0bb5\u0bc7\u0bb2\u0bc8 \u0ba4\u0bc7\u0b9f \u0bb5\u0bbf\u0bb0\u0bc1\u0bae\u0bcd\u0baa\u0bc1\u0bae\u0bcd </font><br><font color=#ff3a52>\u0bae\u0bc2\u0ba9\u0bcd\u0bb1\u0bc1 \u0bae\u0bbe\u0bb5\u0b9f\u0bcd\u0b9f\u0b99\u0bcd\u0b95\u0bb3\u0bcd</font></b>";
    }
    
    /**
     * Same layout as darkHead with the first span in black for light mode.
     */
    private static String lightHead() {
        return "<b><font color=#000000>\u0ba8\u0bc0\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0bb5\u0b9a\u0bbf\u0b95\u0bcd\u0b95\u0bc1\u0bae\u0bcd </font><font color=#ff3a52>\u0bae\u0bbe\u0bb5\u0b9f\u0bcd\u0b9f\u0bae\u0bcd & \u0ba8\u0b95\u0bb0\u0bae\u0bcd</font></b>";
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching to container, as Fragment.onCreateView expects;
        // the fragment framework adds the returned root.
        binding = JobsLibFragmentPreferredJobLocationBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        
        // Dark or light markup is chosen per Job_lib_Helper's dark-mode check. API 24 and newer
        // use the flag-taking Html.fromHtml; older releases use the single-argument form.
        if(Job_lib_Helper.INSTANCE.isDarkModeOn(activity)){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.titleTxt.setText(Html.fromHtml(darkTitle(), Html.FROM_HTML_MODE_COMPACT));
                binding.headTxt.setText(Html.fromHtml(darkHead(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.titleTxt.setText(Html.fromHtml(darkTitle()));
                binding.headTxt.setText(Html.fromHtml(darkHead()));
            }
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.titleTxt.setText(Html.fromHtml(lightTitle(), Html.FROM_HTML_MODE_COMPACT));
                binding.headTxt.setText(Html.fromHtml(lightHead(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.titleTxt.setText(Html.fromHtml(lightTitle()));
                binding.headTxt.setText(Html.fromHtml(lightHead()));
            }
        }
        
        
        native_location = String.valueOf(sp.getString(activity, "NATIVE_LOCATION"));
        // With no saved city there is no earlier step to return to, so the back control is hidden.
        if (native_location.length() == 0) {
            binding.goBackLay.setVisibility(View.GONE);
        }
        
        // Saved preferred districts are a comma-joined id string such as "3,7". Each id becomes a
        // map with only an id; GetData later adds titles and drops ids the server does not know.
        // The -1 limit keeps trailing empty pieces, and those are dropped the same way.
        String district = String.valueOf(sp.getString(activity, "JOB_PREFERRED_DISTRICT"));
        if (district.trim().length() > 0) {
            for (String id : district.split(",", -1)) {
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                Select_district_List.add((HashMap<String, String>) map);
            }
        }
        
        
        // Any dialog already showing is closed before a new one is built, because Filter_Dialog
        // creates a fresh Dialog each time and overwrites filter_dialog.
        binding.districtSpinnerTxt.setOnClickListener(v -> {
            if (filter_dialog != null && filter_dialog.isShowing()) {
                filter_dialog.dismiss();
            }
            
            Filter_Dialog("Choose Your District", (district_hashMap), "DISTRICT");
        });
        
        binding.citySpinnerTxt.setOnClickListener(v -> {
            // Cities are unknown until a district is picked or restored, so an empty city list
            // shows a hint instead of an empty dialog.
            if (city_hashMap.isEmpty()) {
                
                Job_lib_Helper.INSTANCE.MY_TOAST_CENTER(activity, "Choose District first", 1);
            } else {
                if (filter_dialog != null && filter_dialog.isShowing()) {
                    filter_dialog.dismiss();
                }
                Filter_Dialog("Choose Your City", (city_hashMap), "CITY");
            }
            
            
        });
        
        // Clearing the field also fires onTextChanged with an empty query, which reinstalls the
        // full district list; the visibility calls reset the no-data state right away.
        binding.textInputLay.setEndIconOnClickListener(view -> {
            binding.searchEdit.setText("");
            binding.noDataLay.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        });
        
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                
            }
            
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty or blank query shows all of district_hashMap through a new adapter.
                // Otherwise rows are copied into a separate list, so the shared district_hashMap
                // stays whole.
                String query = String.valueOf(charSequence).toLowerCase(Locale.getDefault());
                if (query.trim().length() == 0) {
                    common_adapter = new Job_lib_Common_Spinner_Adapter(getHostActivity(), district_hashMap, "DISTRICT_SELECT", Job_lib_Preferred_Job_Location_Fragment.this);
                    binding.recyclerView.setAdapter(common_adapter);
                    binding.noDataLay.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    ArrayList<HashMap<String, String>> hashMap_list = new ArrayList<>();
                    hashMap_list.clear();
                    for (HashMap<String, String> h : district_hashMap) {
                        // Both sides are lowercased and lose dots and spaces before a substring
                        // test. Example: title "St. Mary" becomes "stmary", query "st m" becomes
                        // "stm", and the row matches.
                        String name = String.valueOf(h.get("title")).toLowerCase(Locale.ROOT).replace(".", "").replace(" ", "");
                        String names = query.toLowerCase(Locale.ROOT).replace(".", "").replace(" ", "");
                        if (name.contains(names)) {
                            hashMap_list.add(h);
                        }
                    }
                    // The no-data view replaces the list when nothing matches; the adapter is
                    // still replaced with the empty result.
                    if (hashMap_list.isEmpty()) {
                        binding.noDataLay.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    } else {
                        binding.noDataLay.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                    }
                    common_adapter = new Job_lib_Common_Spinner_Adapter(getHostActivity(), hashMap_list, "DISTRICT_SELECT", Job_lib_Preferred_Job_Location_Fragment.this);
                    binding.recyclerView.setAdapter(common_adapter);
                }
                
                if (common_adapter != null) {
                    common_adapter.notifyDataSetChanged();
                }
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            
            }
        });
        
        
        // Reports a GO_BACK status to the host and leaves all navigation to it.
        binding.goBackLay.setOnClickListener(view -> {
            HashMap<String, Object> myhashmap = new HashMap<>();
            myhashmap.put("STATUS", "GO_BACK");
            myInterface.Set_Data(myhashmap, "GO_BACK",view);
            
        });
        
        binding.countinueCrd.setOnClickListener(view -> {
            // Checks run in order: network, home district, home city, then at least one preferred
            // district. The first failure shows a toast and stops, so nothing is saved or sent
            // until all pass.
            if (!Job_lib_Helper.INSTANCE.isNetworkAvailable(getContext())) {
                Job_lib_Helper.INSTANCE.MY_TOAST_CENTER(activity, "\u0b87\u0ba3\u0bc8\u0baf \u0b87\u0ba3\u0bc8\u0baa\u0bcd\u0baa\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd", 3);
                return;
            }
            if (Objects.equals(district_id, "0")) {
                Job_lib_Helper.INSTANCE.MY_TOAST_CENTER(activity, "Choose your district", 3);
                return;
            }
            if (Objects.equals(city_id, "0")) {
                Job_lib_Helper.INSTANCE.MY_TOAST_CENTER(activity, "Choose your city", 3);
                return;
            }
            if (Select_district_List.isEmpty()) {
                Job_lib_Helper.INSTANCE.MY_TOAST_CENTER(activity, "Choose atleast one job needed District", 3);
                return;
            }
            
            HashMap<String, Object> myhashmap = new HashMap<>();
            myhashmap.put("STATUS", "SUCCESS");
            // Selected ids are joined in selection order. Example: entries with ids 3 and 7 give
            // "3,7", the same format onCreateView splits when restoring.
            ArrayList<String> ids = new ArrayList<>();
            for (HashMap<String,String> sall : Select_district_List){
                ids.add(String.valueOf(sall.get("id")));
            }
            myhashmap.put("job-preferred-district", TextUtils.join(",", ids));
            
            // The city id is saved under NATIVE_LOCATION, so the next visit's GetData can locate
            // it among the areas; the district id and the joined list are stored alongside.
            sp.putString(activity, "NATIVE_LOCATION", city_id);
            sp.putString(activity, "NATIVE_DISTRICT", district_id);
            sp.putString(activity, "JOB_PREFERRED_DISTRICT", String.valueOf(myhashmap.get("job-preferred-district")));
            
            // The host receives SUCCESS and the joined ids under job-preferred-district with page
            // name JOB_LOCATION_PAGE.
            myInterface.Set_Data(myhashmap, "JOB_LOCATION_PAGE",view);
        });
        
        binding.languageCrd.setVisibility(View.GONE);
       
        // Loading starts after the saved selection is read, because the response handler matches
        // each saved id against the server districts.
        GetData();
        return binding.getRoot();
    }
    
    private void GetData() {
        // Parses a JSON object whose list array holds districts with dist_id, district and an
        // areas array; any JSONException outside the per-area loop abandons the rest of the
        // response after the lists were cleared.
        Job_lib_Locations_Request stringRequest = new Job_lib_Locations_Request(response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                
                // Both district containers are emptied first, so a repeated response rebuilds them
                // rather than appending duplicates.
                district_hashMap.clear();
                district_list.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo = jsonArray.getJSONObject(i);
                    Jobs_lib_ArrayItem arrayItem = new Jobs_lib_ArrayItem();
                    arrayItem.setId(Integer.parseInt(jo.getString("dist_id")));
                    arrayItem.setItem(jo.getString("district"));
                    
                    
                    JSONArray array = jo.getJSONArray("areas");
                    
                    Map<String, String> map = new HashMap<>();
                    map.put("id", jo.getString("dist_id"));
                    map.put("title", jo.getString("district"));
                    map.put("position", String.valueOf(i));
                    // A district is marked shown ("1") when its id is in the saved selection, and
                    // that selection entry gets its server title here, since restored entries
                    // start with only an id.
                    map.put("is_shown", "0");
                    for (HashMap<String, String> list : Select_district_List){
                            if (Objects.equals(list.get("id"), jo.getString("dist_id"))) {
                                list.put("title", jo.getString("district"));
                                map.put("is_shown", "1");
                                break;
                            }
                    }
                        
                    // These counts use the selection size before unmatched ids are pruned; they
                    // are rewritten once the pruning below is done.
                    map.put("count", String.valueOf(Select_district_List.size()));
                    map.put("select_count", String.valueOf(Select_district_List.size()));
                    
                    ((ArrayList) district_hashMap).add(map);
                    List<Jobs_lib_Item> list = new ArrayList<>();
                    for (int j = 0; j < array.length(); j++) {
                        // Each area is parsed in its own try, so one malformed area is skipped
                        // while the district and its other areas are kept.
                        try {
                            JSONObject c = array.getJSONObject(j);
                            Jobs_lib_Item obj = new Jobs_lib_Item();
                            obj.setId(c.getInt("id"));
                            obj.setItem(c.getString("area_name"));
                            list.add(obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    arrayItem.setList(list);
                    district_list.add(arrayItem);
                }
                
                
                // Scans every district's areas for the saved city id. There is no break, so if the
                // id appeared in several districts the last match would set the ids and the
                // spinner texts.
                if (!Objects.equals(native_location, "")) {
                    for (int i = 0; i < district_list.size(); i++) {
                        for (Jobs_lib_Item j : district_list.get(i).getList()) {
                            if (Objects.equals(String.valueOf(j.getId()), native_location)) {
                                district_id = String.valueOf(district_list.get(i).getId());
                                binding.districtSpinnerTxt.setText(district_list.get(i).getItem());
                                city_id = String.valueOf(j.getId());
                                binding.citySpinnerTxt.setText(j.getItem());
                            }
                            
                        }
                        
                    }
                    
                    
                    // The city list is rebuilt for whichever district name the spinner now shows;
                    // if no saved city matched, the spinner text matches no district and the list
                    // stays empty.
                    city_hashMap.clear();
                    for (int i = 0; i < district_list.size(); i++) {
                        if (Objects.equals(district_list.get(i).getItem(), String.valueOf(binding.districtSpinnerTxt.getText()))) {
                            int district_id = district_list.get(i).getId();
                            for (int j = 0; j < district_list.get(i).getList().size(); j++) {
                                Map<String, String> map = new HashMap<>();
                                map.put("id", String.valueOf(district_list.get(i).getList().get(j).getId()));
                                map.put("title", district_list.get(i).getList().get(j).getItem());
                                city_hashMap.add((HashMap<String, String>) map);
                            }
                            
                        }
                    }
                    
                    
                }
                
                // Saved IDs missing from the server list got no title above and are dropped.
                for (int i = Select_district_List.size() - 1; i >= 0; i--) {
                    if (Select_district_List.get(i).get("title") == null) Select_district_List.remove(i);
                }
                // Recomputed after pruning so count and select_count reflect only selections that
                // exist on the server.
                for (HashMap<String, String> row : district_hashMap) {
                    row.put("count", String.valueOf(Select_district_List.size()));
                    row.put("select_count", String.valueOf(Select_district_List.size()));
                }
                
                // Chips are drawn only after pruning, so every entry passed to Add_Dynamic has a
                // title to decode.
                binding.disDynamic.removeAllViews();
                Add_Dynamic(binding.disDynamic, Select_district_List, true);
                
                // The main list gets an adapter only once the data has arrived; before that, the
                // recycler stays empty unless the search box installs one.
                common_adapter = new Job_lib_Common_Spinner_Adapter(activity, district_hashMap, "DISTRICT_SELECT", this);
                binding.recyclerView.setAdapter(common_adapter);
                
                
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("Profile_Register2_=====", String.valueOf(e.getMessage()));
            }
            
        }, error -> {
            // Network or server errors log the message and show a retry toast; the lists keep
            // whatever they held before.
            Log.e("Profile_Register2_=====", String.valueOf(error.getMessage()));
            Job_lib_Helper.INSTANCE.MY_TOAST_CENTER(activity, "Could not load districts, please try again", 3);
        });
        
        // Hands the request to the shared Volley queue from Jobs_lib_MySingleton; the handlers
        // above run when it completes.
        Jobs_lib_MySingleton.getInstance(activity).addToRequestQue(stringRequest);
    }
    
    /**
     * Shows a searchable picker over hashMap_list with title for_what. viewType is passed to the
     * adapter, and picks come back through Set_Data, which also closes the dialog.
     */
    private void Filter_Dialog(String for_what, ArrayList<HashMap<String, String>> hashMap_list, String viewType) {
        JobsLibJobSpinnerDialogLayoutBinding bindingDia = JobsLibJobSpinnerDialogLayoutBinding.inflate(getLayoutInflater(), null, false);
        // A new Dialog replaces filter_dialog on each call; the transparent window background lets
        // the layout's own shape show.
        filter_dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        filter_dialog.setContentView(bindingDia.getRoot());
        Window window = filter_dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        
        
        bindingDia.dialogTitle.setText(for_what);
        
        bindingDia.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        bindingDia.recyclerView.setItemAnimator(new DefaultItemAnimator());
        Job_lib_Common_Spinner_Adapter adapter = new Job_lib_Common_Spinner_Adapter(activity, hashMap_list, viewType, this);
        bindingDia.recyclerView.setAdapter(adapter);
        
        // Snapshot of the full list before any filtering; the search below and the callers restore
        // from it.
        Common_List.clear();
        Common_List.addAll(hashMap_list);
        
        // Any way of closing the dialog puts the full list back into the caller's list, since the
        // search rewrote that same object.
        filter_dialog.setOnDismissListener(dialog -> {
            hashMap_list.clear();
            hashMap_list.addAll(Common_List);
        });
        
        
        bindingDia.searchview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String query = String.valueOf(charSequence).toLowerCase(Locale.getDefault());
                // The search rebuilds the caller's list in place from Common_List and the adapter
                // is notified; this shrinks district_hashMap or city_hashMap themselves until they
                // are restored. Unlike the main search, both sides are also trimmed.
                hashMap_list.clear();
                if (query.trim().length() == 0) {
                    hashMap_list.addAll(Common_List);
                } else {
                    for (HashMap<String, String> h : Common_List) {
                        String name = String.valueOf(h.get("title")).toLowerCase(Locale.ROOT).trim().replace(".", "").replace(" ", "");
                        String names = query.toLowerCase(Locale.ROOT).trim().replace(".", "").replace(" ", "");
                        if (name.contains(names)) {
                            hashMap_list.add(h);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
            
            @Override
            public void afterTextChanged(Editable editable) {
            
            }
        });
        
        // The guard keeps a second show call off a dialog that is already open.
        if (!filter_dialog.isShowing()) {
            filter_dialog.show();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Each return to the page starts the district list at the top.
        binding.recyclerView.scrollToPosition(0);
    }
    
    /**
     * Gives the stored activity to code, such as the search listener, that needs the host as a
     * context.
     */
    public final Activity getHostActivity() {
        return activity;
    }
    
    public final void setActivity(Activity activity) {
        this.activity = activity;
    }
    
    public final JobsLibFragmentPreferredJobLocationBinding getBinding() {
        return binding;
    }
    
    public final void setBinding(JobsLibFragmentPreferredJobLocationBinding binding) {
        this.binding = binding;
    }
    
    public final ArrayList<HashMap<String, String>> getCity_hashMap() {
        return city_hashMap;
    }
    
    public final void setCity_hashMap(ArrayList<HashMap<String, String>> city_hashMap) {
        this.city_hashMap = city_hashMap;
    }
    
    public final String getCity_id() {
        return city_id;
    }
    
    public final void setCity_id(String city_id) {
        this.city_id = city_id;
    }
    
    public final ArrayList<HashMap<String, String>> getCommon_List() {
        return Common_List;
    }
    
    /**
     * Replaces the snapshot object that Set_Data and the dismiss listener copy from.
     */
    public final void setCommon_List(ArrayList<HashMap<String, String>> list) {
        Common_List = list;
    }
    
    public final Job_lib_Common_Spinner_Adapter getCommon_adapter() {
        return common_adapter;
    }
    
    public final void setCommon_adapter(Job_lib_Common_Spinner_Adapter common_adapter) {
        this.common_adapter = common_adapter;
    }
    
    public final ArrayList<HashMap<String, String>> getDistrict_hashMap() {
        return district_hashMap;
    }
    
    /**
     * Replaces the list the main search, GetData and Set_Data work on; adapters already created
     * keep whatever list they were given.
     */
    public final void setDistrict_hashMap(ArrayList<HashMap<String, String>> district_hashMap) {
        this.district_hashMap = district_hashMap;
    }
    
    public final String getDistrict_id() {
        return district_id;
    }
    
    public final void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }
    
    public final ArrayList<Jobs_lib_ArrayItem> getDistrict_list() {
        return district_list;
    }
    
    public final void setDistrict_list(ArrayList<Jobs_lib_ArrayItem> district_list) {
        this.district_list = district_list;
    }
    
    public final Dialog getFilter_dialog() {
        return filter_dialog;
    }
    
    public final void setFilter_dialog(Dialog filter_dialog) {
        this.filter_dialog = filter_dialog;
    }
    
    public final HashMap<String, Object> getHashMap() {
        return hashMap;
    }
    
    public final void setHashMap(HashMap<String, Object> hashMap) {
        this.hashMap = hashMap;
    }
    
    public final boolean getLanguage() {
        return language;
    }
    
    public final void setLanguage(boolean language) {
        this.language = language;
    }
    
    public final ArrayList<HashMap<String, String>> getMonth_hasmap() {
        return month_hasmap;
    }
    
    public final void setMonth_hasmap(ArrayList<HashMap<String, String>> month_hasmap) {
        this.month_hasmap = month_hasmap;
    }
    
    public final Job_lib_My_Interface getMyInterface() {
        return myInterface;
    }
    
    public final void setMyInterface(Job_lib_My_Interface myInterface) {
        this.myInterface = myInterface;
    }
    
    public final String getNative_location() {
        return native_location;
    }
    
    public final void setNative_location(String native_location) {
        this.native_location = native_location;
    }
    
    public final ArrayList<HashMap<String, String>> getSelect_district_List() {
        return Select_district_List;
    }
    
    /**
     * The delete handler in Add_Dynamic and the continue button read this field when they run, so
     * they use the new list from then on.
     */
    public final void setSelect_district_List(ArrayList<HashMap<String, String>> list) {
        Select_district_List = list;
    }
    
    public final Job_lib_SharedPreference getSp() {
        return sp;
    }
    
    public final void setSp(Job_lib_SharedPreference sp) {
        this.sp = sp;
    }
    
}
