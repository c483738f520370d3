/*
 * Shows a form for a user's contact and address details. When the "click" extra is not "add", the
 * form is filled from the first record of the JSON user list stored in shared preferences; when it
 * is "add", the form starts blank. Tapping the state field loads the state list from the server
 * once, caches it, and opens a searchable picker; the chosen state's name becomes the field's text
 * and its id becomes the field's tag. addDetails validates the fields in a fixed order, then
 * addUser posts them, replaces the stored user list with the server's reply, and moves on
 * according to the "activity_from" extra.
 */
package brinoria.diya_library.register;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import util.TextHelpers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import brinoria.diya_library.DiyaSharedPreference;
import brinoria.diya_library.R;
import brinoria.diya_library.UseMe;
import brinoria.diya_library.UseString;
import brinoria.diya_library.activity.DiyaActivityPlaceOrder;
import brinoria.diya_library.activity.DiyaMyAccount;
import brinoria.diya_library.pojo.DiyaOtpCheck;
import brinoria.diya_library.pojo.DiyaStateList;
import brinoria.diya_library.pojo.DiyaStatePojo;
import brinoria.diya_library.rectrofit.DiyaAPIInterface;
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance;
import brinoria.book.store.library.searchdialog.BrinoriaBookStore_ContactSearchDialogCompat;
import brinoria.book.store.library.searchdialog.core.BrinoriaBookStore_BaseSearchDialogCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The lifecycle code, the Retrofit callbacks and the static listener helpers all share the form
 * state kept in this activity's fields; the helpers reach it through their activity parameter.
 */
public final class DiyaActivityUserReg extends AppCompatActivity {

   /**
    * Reads and writes the preference keys "ARRAY_USER_DETAILS", "USER_ID", "USER_MOBILE" and
    * "USER_NAME" for this screen.
    */
   private DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();
   /**
    * After a successful save, "my_place_order" opens the place-order screen and "my_account" opens
    * the account screen; any other value keeps this screen open.
    */
   private String activity_from = "";
   /**
    * In update mode edit_id holds the stored record's id, and in add mode it is empty; addUser
    * sends it as "edit_id" either way.
    */
   private String click = "", user_id = "", edit_id = "";

   private DiyaAPIInterface diyaApiInterface;
   /**
    * Filled by getState; once it is non-empty, later taps on the state field open the picker
    * without a network request.
    */
   private ArrayList<DiyaStatePojo> state_arrayList = new ArrayList();
   /**
    * Set to 1 by the first tap on the state field and never reset here; getState opens the picker
    * after loading only when this is 1.
    */
   private int click_val = 0;

   @Override public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
   setContentView(R.layout.diya_layout_user_reg);
   // One Retrofit service per creation, shared by getState and addUser.
   diyaApiInterface = DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface.class);

   toolbar = findViewById(R.id.toolbar);
   setSupportActionBar(toolbar);
   // getSupportActionBar returns the toolbar registered on the previous line, so these calls must
   // stay after setSupportActionBar.
   getSupportActionBar().setDisplayHomeAsUpEnabled(true);
   getSupportActionBar().setDisplayShowHomeEnabled(true);

   getSupportActionBar().setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow);

   text_add = findViewById(R.id.text_add);
   editTextName = findViewById(R.id.editTextName);
   editTextMobile = findViewById(R.id.editTextMobile);
   editTextMobilealter = findViewById(R.id.editTextMobilealter);
   editTextEmail = findViewById(R.id.editTextEmail);
   editTextAddress = findViewById(R.id.editTextAddress);
   editTextPincode = findViewById(R.id.editTextPincode);
   editTextDoor = findViewById(R.id.editTextDoor);
   editTextStreet = findViewById(R.id.editTextStreet);
   editTextTwon = findViewById(R.id.editTextTwon);
   editTextDistrict = findViewById(R.id.editTextDistrict);
   state_spinner = findViewById(R.id.state_spinner);

   // Both extras are read before the mode branch below, because that branch and the post-save
   // navigation depend on them.
   Intent intent = getIntent();
   if (intent != null) {
   click = intent.getStringExtra("click");
   activity_from = intent.getStringExtra("activity_from");
   }

   // The address field scrolls inside its parent; see onAddressTouch.
   editTextAddress.setOnTouchListener((v, event) -> onAddressTouch(this, v, event));

   if (!click.equals("add")) {
   getSupportActionBar().setTitle("Update User Details");
   text_add.setText("Update");
   Gson gson1 = new Gson();
   // The stored value is a JSON array, so a TypeToken supplies the full generic list type that
   // Gson needs to build UserDtail elements.
   String json1 = diyaSharedPreference.getString(DiyaActivityUserReg.this, "ARRAY_USER_DETAILS");
   Type type1 = new TypeToken<ArrayList<DiyaOtpCheck.UserDtail>>() {
   }.getType();
   arrayListUser = gson1.fromJson(json1, type1);

   // Only the first stored record fills the form; the "" + prefix turns each getter's value into a
   // String for setText.
   editTextName.setText("" + arrayListUser.get(0).getName());
   editTextMobile.setText("" + arrayListUser.get(0).getLoginMobile());
   editTextMobilealter.setText("" + arrayListUser.get(0).getMobile());
   editTextEmail.setText("" + arrayListUser.get(0).getEmail());
   editTextPincode.setText("" + arrayListUser.get(0).getPincode());
   editTextAddress.setText("" + arrayListUser.get(0).getAddress());
   editTextDoor.setText("" + arrayListUser.get(0).getDoor_number());
   editTextStreet.setText("" + arrayListUser.get(0).getStreet());
   editTextTwon.setText("" + arrayListUser.get(0).getTown_city());
   editTextDistrict.setText("" + arrayListUser.get(0).getDistrict());
   state_spinner.setText("" + arrayListUser.get(0).getState_name());
   // The tag holds the state id that addUser sends; the visible text holds only the state name.
   state_spinner.setTag("" + arrayListUser.get(0).getState_id());
   edit_id = "" + arrayListUser.get(0).getId();
   user_id = "" + arrayListUser.get(0).getUser_id();

   } else {

   // Add mode still reads the stored list, but only to take user_id from its first record.
   Gson gson1 = new Gson();
   String json1 = diyaSharedPreference.getString(DiyaActivityUserReg.this, "ARRAY_USER_DETAILS");
   Type type1 = new TypeToken<ArrayList<DiyaOtpCheck.UserDtail>>() {
   }.getType();
   arrayListUser = gson1.fromJson(json1, type1);


   getSupportActionBar().setTitle("Add User Details");
   text_add.setText("Add");
   editTextName.setText("");
   editTextMobile.setText("");
   editTextMobilealter.setText("");
   editTextEmail.setText("");
   editTextPincode.setText("");
   editTextAddress.setText("");
   editTextMobile.setText("");
   editTextDoor.setText("");
   editTextStreet.setText("");
   editTextTwon.setText("");
   editTextDistrict.setText("");
   // The mobile field is enabled in both modes, again just after the branch.
   editTextMobile.setEnabled(true);
   edit_id = "";
   user_id = "" + arrayListUser.get(0).getUser_id();
   }


   editTextMobile.setEnabled(true);

   // The state field acts as a button; its text and tag change only through onStateSelected.
   state_spinner.setOnClickListener(v -> onStateSpinnerClick(this, v));
   }

   /**
    * Shows a non-cancelable progress dialog and requests "action" = "get_state". On a body, it
    * rebuilds the cache from each item's id and English name. Both callbacks dismiss the dialog. A
    * null body leaves the cache as it was and opens nothing.
    */
   private void getState(Context context) {
   final ProgressDialog progress = new ProgressDialog(context);
   progress.setMessage("Loading");
   progress.setCancelable(false);
   progress.show();

         HashMap<String, String> map = TextHelpers.singleEntryMap("action", "get_state");
   Call<List<DiyaStateList>> getcountry = diyaApiInterface.getStateList(map);
   getcountry.enqueue(new Callback<List<DiyaStateList>>() {

   @Override public void onResponse(Call<List<DiyaStateList>> call, final Response<List<DiyaStateList>> response1) {
   if (response1.body() != null) {
   // Clearing first keeps a repeated load from duplicating states in the picker.
   state_arrayList.clear();
   for (int i = 0; i < response1.body().size(); i++) {
   System.out.println("=== getCountry " + response1.body().get(i).getStatus());
   System.out.println("=== getCountry " + response1.body().get(i).getId());
   System.out.println("=== getCountry " + response1.body().get(i).getEnglish());
   String id = response1.body().get(i).getId();
   String country = response1.body().get(i).getEnglish();

   DiyaStatePojo countryName = new DiyaStatePojo(id, country);
   state_arrayList.add(countryName);
   }

   // Opens the picker right after loading only when the load came from a tap and returned at least
   // one state.
   if (click_val == 1 && state_arrayList.size() != 0) {
   state_list();
   }
   }
   progress.dismiss();
   }

   @Override public void onFailure(Call<List<DiyaStateList>> call, Throwable t) {
   progress.dismiss();
   // On failure the cache stays empty, so the next tap tries the request again.
   call.cancel();
   UseMe.toast_center(context, UseString.RESPONSE_MSG);
   }
   });
   }

   /**
    * Opens a searchable dialog over the cached states; selecting one calls onStateSelected, which
    * fills the state field.
    */
   private void state_list() {

   if (!state_arrayList.isEmpty()) {

   new BrinoriaBookStore_ContactSearchDialogCompat<DiyaStatePojo>(DiyaActivityUserReg.this, "Select State", "Search State", null, state_arrayList, (dialog, item, position) -> onStateSelected(this, dialog, item, position)).show();

   }
   }

   /**
    * Clears the in-memory user list before the request, so on success it holds exactly the
    * server's reply. The form values are sent trimmed; the state is sent by its tag id, and the
    * login mobile and user id come from preferences rather than from the form.
    */
   private void addUser(final Context context) {
   arrayListUser.clear();
   final ProgressDialog progress = new ProgressDialog(context);
   progress.setMessage("Adding...");
   progress.setCancelable(false);
   progress.show();

   System.out.println("== diya name " + editTextName.getText().toString().trim());
   System.out.println("== diya mobile " + editTextMobile.getText().toString().trim());
   System.out.println("== diya email " + editTextEmail.getText().toString().trim());
   System.out.println("== diya address " + editTextAddress.getText().toString().trim());
   System.out.println("== diya pincode " + editTextPincode.getText().toString().trim());
   System.out.println("== diya state name " + state_spinner.getText().toString().trim());
   System.out.println("== diya state id " + state_spinner.getTag().toString().trim());
   System.out.println("== diya user_id " + diyaSharedPreference.getString(context, "USER_ID"));
   System.out.println("== diya edit_id " + edit_id);


   HashMap<String, String> map = new HashMap<>();
   map.put("action", "add_address");
   map.put("name", "" + editTextName.getText().toString().trim());
   // Taken from the stored "USER_MOBILE" value, not from the mobile field, which is sent
   // separately as "mobile".
   map.put("login_mobile", "" + diyaSharedPreference.getString(DiyaActivityUserReg.this, "USER_MOBILE"));
   map.put("mobile", "" + editTextMobile.getText().toString().trim());
   map.put("email", "" + editTextEmail.getText().toString().trim());
   map.put("address", "" + editTextAddress.getText().toString().trim());
   map.put("pincode", "" + editTextPincode.getText().toString().trim());
   map.put("door_number", "" + editTextDoor.getText().toString().trim());
   map.put("street", "" + editTextStreet.getText().toString().trim());
   map.put("town_city", "" + editTextTwon.getText().toString().trim());
   map.put("district", "" + editTextDistrict.getText().toString().trim());
   // Sends the tag, which is the state id set from the stored record or the picker, not the
   // displayed name.
   map.put("state", "" + state_spinner.getTag().toString().trim());
   map.put("edit_id", "" + edit_id);
   // Sent from the "USER_ID" preference; the user_id field filled in onCreate is not used here.
   map.put("user_id", "" + diyaSharedPreference.getString(context, "USER_ID"));
   // Every request marks the address as primary.
   map.put("primary", "1");


   System.out.println("Response send: " + map);
   final Call<List<DiyaOtpCheck.UserDtail>> otpCheckPojoCall = diyaApiInterface.addUser(map);
   otpCheckPojoCall.enqueue(new Callback<List<DiyaOtpCheck.UserDtail>>() {
   @Override public void onResponse(@NonNull Call<List<DiyaOtpCheck.UserDtail>> call, @NonNull Response<List<DiyaOtpCheck.UserDtail>> response) {

   System.out.println("Response : " + new Gson().toJson(response.body()));
   if (response.body() != null) {
   System.out.println("== diya user_status " + response.body().get(0).getUser_status());
   System.out.println("== diya user_status " + response.body().get(0).getName());

   // The reply becomes the whole user list, and its first record's name is stored as "USER_NAME".
   arrayListUser.addAll(response.body());
   diyaSharedPreference.putString(context, "USER_NAME", "" + response.body().get(0).getName());
   Gson gson = new Gson();
   String json = gson.toJson(arrayListUser);
   // Overwrites the stored list that onCreate reads when this screen opens again.
   diyaSharedPreference.putString(context, "ARRAY_USER_DETAILS", json);
   progress.dismiss();
   // After saving, this screen is finished only for the two known origins, so Back cannot return
   // to a submitted form.
   if (activity_from.equals("my_place_order")) {
   Intent intent = new Intent(DiyaActivityUserReg.this, DiyaActivityPlaceOrder.class);
   startActivity(intent);
   finish();
   } else if (activity_from.equals("my_account")) {
   Intent intent = new Intent(DiyaActivityUserReg.this, DiyaMyAccount.class);
   intent.putExtra("activity_from", "home");
   startActivity(intent);
   finish();
   }
   } else {
   progress.dismiss();
   UseMe.toast_center(context, UseString.RESPONSE_MSG);
   }

   }

   @Override public void onFailure(@NonNull Call<List<DiyaOtpCheck.UserDtail>> call, @NonNull Throwable t) {
   call.cancel();
   progress.dismiss();
   UseMe.toast_center(context, UseString.RESPONSE_MSG);
   }
   });
   }

   @Override public boolean onOptionsItemSelected(MenuItem menuItem) {
   // The toolbar's back arrow acts like the system Back key.
   if (menuItem.getItemId() == android.R.id.home) {
   onBackPressed();
   }
   return super.onOptionsItemSelected(menuItem);
   }

   /**
    * Checks the network first, then validates in a fixed order and shows a toast for the first
    * failure only. For example, a 9-character mobile passes the empty check, fails length < 10,
    * and stops there. A 6-character pincode passes, since only its length is checked. Email,
    * address and the alternate mobile are not validated. Only when every check passes does addUser
    * run.
    */
   public void addDetails(View view) {
   if (UseMe.isNetworkAvailable(view.getContext())) {

   if (editTextName.getText().toString().trim().length() == 0) {
   UseMe.toast_center(view.getContext(), "Enter Name");
   } else if (editTextMobile.getText().toString().trim().length() == 0) {
   UseMe.toast_center(view.getContext(), "Enter Mobile Number");
   } else if (editTextMobile.getText().toString().trim().length() < 10) {
   UseMe.toast_center(view.getContext(), "Enter Vaild Mobile Number");
   } else if (editTextDoor.getText().toString().trim().length() == 0) {
   UseMe.toast_center(view.getContext(), "Enter Door Number, Flat Number, Building Name");
   } else if (editTextStreet.getText().toString().trim().length() == 0) {
   UseMe.toast_center(view.getContext(), "Enter Street, Area, Sector, Village, Road Name, Colony");
   } else if (editTextTwon.getText().toString().trim().length() == 0) {
   UseMe.toast_center(view.getContext(), "Enter Town/City");
   } else if (editTextDistrict.getText().toString().trim().length() == 0) {
   UseMe.toast_center(view.getContext(), "Enter District");
   } else if (state_spinner.getText().toString().trim().length() == 0) {
   UseMe.toast_center(view.getContext(), "Select State");
   } else if (editTextPincode.getText().toString().trim().length() == 0) {
   UseMe.toast_center(view.getContext(), "Enter Pincode");
   } else if (editTextPincode.getText().toString().trim().length() < 6) {
   UseMe.toast_center(view.getContext(), "Enter Vaild Pincode");
   } else {
   addUser(view.getContext());
   }
   } else {
   UseMe.toast_center(view.getContext(), UseString.NET_CHECK);
   }

   }

   /**
    * Marks that the user asked for the picker, then shows the cached list or, if it is empty,
    * loads it; getState opens the picker itself once the data arrives.
    */
   private static void onStateSpinnerClick(DiyaActivityUserReg activity, View v) {
   activity.click_val = 1;
   if (UseMe.isNetworkAvailable(v.getContext())) {
   if (activity.state_arrayList.size() != 0) {
   activity.state_list();
   } else {
   activity.getState(v.getContext());

   }
   } else {
   UseMe.toast_center(v.getContext(), UseString.NET_CHECK);
   }
   }

   /**
    * Hides the keyboard, stores the chosen state's name as text and its id as tag for addUser,
    * then closes the dialog.
    */
   private static void onStateSelected(DiyaActivityUserReg activity, BrinoriaBookStore_BaseSearchDialogCompat dialog, DiyaStatePojo item, int position) {
   UseMe.hideKeyboardFrom(activity, activity.state_spinner);
   activity.state_spinner.setText("" + item.getState_name());
   activity.state_spinner.setTag("" + item.getState_id());
   dialog.dismiss();
   }

         // Keeps touches in the focused address field so it can scroll inside the parent
         private static boolean onAddressTouch(DiyaActivityUserReg activity, View v, MotionEvent event) {
             // Only a focused address field claims the gesture, so touches on an unfocused field
             // still let the parent scroll.
             if (activity.editTextAddress.hasFocus()) {
   v.getParent().requestDisallowInterceptTouchEvent(true);
                 switch (event.getAction() & MotionEvent.ACTION_MASK) {
                     case MotionEvent.ACTION_UP:
   // Lifting the finger gives interception back to the parent.
   v.getParent().requestDisallowInterceptTouchEvent(false);
   break;
   }
   }
   // Returning false lets the EditText handle the touch itself, so cursor placement and text
   // scrolling still work.
   return false;
   }

     /**
      * These accessors read and replace fields directly; setters touch neither the views nor the
      * stored preferences.
      */
     public String getActivity_from() {
         return activity_from;
     }

     public void setActivity_from(String activity_from) {
         this.activity_from = activity_from;
     }

     public ArrayList<DiyaOtpCheck.UserDtail> getArrayListUser() {
         return arrayListUser;
     }

     /**
      * Replacing this list changes what addUser clears and refills, and what it serializes back to
      * preferences.
      */
     public void setArrayListUser(ArrayList<DiyaOtpCheck.UserDtail> arrayListUser) {
         this.arrayListUser = arrayListUser;
     }

     public String getClick() {
         return click;
     }

     public void setClick(String click) {
         this.click = click;
     }

     public int getClick_val() {
         return click_val;
     }

     public void setClick_val(int click_val) {
         this.click_val = click_val;
     }

     public DiyaAPIInterface getDiyaApiInterface() {
         return diyaApiInterface;
     }

     public void setDiyaApiInterface(DiyaAPIInterface diyaApiInterface) {
         this.diyaApiInterface = diyaApiInterface;
     }

     public DiyaSharedPreference getDiyaSharedPreference() {
         return diyaSharedPreference;
     }

     public void setDiyaSharedPreference(DiyaSharedPreference diyaSharedPreference) {
         this.diyaSharedPreference = diyaSharedPreference;
     }

     public AppCompatEditText getEditTextAddress() {
         return editTextAddress;
     }

     public void setEditTextAddress(AppCompatEditText editTextAddress) {
         this.editTextAddress = editTextAddress;
     }

     public AppCompatEditText getEditTextDistrict() {
         return editTextDistrict;
     }

     public void setEditTextDistrict(AppCompatEditText editTextDistrict) {
         this.editTextDistrict = editTextDistrict;
     }

     public AppCompatEditText getEditTextDoor() {
         return editTextDoor;
     }

     public void setEditTextDoor(AppCompatEditText editTextDoor) {
         this.editTextDoor = editTextDoor;
     }

     public AppCompatEditText getEditTextEmail() {
         return editTextEmail;
     }

     public void setEditTextEmail(AppCompatEditText editTextEmail) {
         this.editTextEmail = editTextEmail;
     }

     public AppCompatEditText getEditTextMobile() {
         return editTextMobile;
     }

     public void setEditTextMobile(AppCompatEditText editTextMobile) {
         this.editTextMobile = editTextMobile;
     }

     public AppCompatEditText getEditTextMobilealter() {
         return editTextMobilealter;
     }

     public void setEditTextMobilealter(AppCompatEditText editTextMobilealter) {
         this.editTextMobilealter = editTextMobilealter;
     }

     public AppCompatEditText getEditTextName() {
         return editTextName;
     }

     public void setEditTextName(AppCompatEditText editTextName) {
         this.editTextName = editTextName;
     }

     public AppCompatEditText getEditTextPincode() {
         return editTextPincode;
     }

     public void setEditTextPincode(AppCompatEditText editTextPincode) {
         this.editTextPincode = editTextPincode;
     }

     public AppCompatEditText getEditTextStreet() {
         return editTextStreet;
     }

     public void setEditTextStreet(AppCompatEditText editTextStreet) {
         this.editTextStreet = editTextStreet;
     }

     public AppCompatEditText getEditTextTwon() {
         return editTextTwon;
     }

     public void setEditTextTwon(AppCompatEditText editTextTwon) {
         this.editTextTwon = editTextTwon;
     }

     public String getEdit_id() {
         return edit_id;
     }

     public void setEdit_id(String edit_id) {
         this.edit_id = edit_id;
     }

     public ArrayList<DiyaStatePojo> getState_arrayList() {
         return state_arrayList;
     }

     /**
      * Passing a non-empty list here makes the next tap on the state field open the picker without
      * a request.
      */
     public void setState_arrayList(ArrayList<DiyaStatePojo> state_arrayList) {
         this.state_arrayList = state_arrayList;
     }

     public TextView getState_spinner() {
         return state_spinner;
     }

     public void setState_spinner(TextView state_spinner) {
         this.state_spinner = state_spinner;
     }

     public TextView getText_add() {
         return text_add;
     }

     public void setText_add(TextView text_add) {
         this.text_add = text_add;
     }

     public Toolbar getToolbar() {
         return toolbar;
     }

     public void setToolbar(Toolbar toolbar) {
         this.toolbar = toolbar;
     }

     public String getUser_id() {
         return user_id;
     }

     public void setUser_id(String user_id) {
         this.user_id = user_id;
     }

     /**
      * These views are assigned in onCreate and are null before it runs.
      */
     public AppCompatEditText editTextName, editTextMobile, editTextMobilealter, editTextEmail, editTextAddress, editTextPincode, editTextDoor, editTextStreet, editTextTwon, editTextDistrict;
     public TextView state_spinner, text_add;
   /**
    * Holds the stored user records; onCreate reads index 0, and addUser replaces the contents with
    * the server reply.
    */
   private ArrayList<DiyaOtpCheck.UserDtail> arrayListUser = new ArrayList<>();
   private Toolbar toolbar;
 }
