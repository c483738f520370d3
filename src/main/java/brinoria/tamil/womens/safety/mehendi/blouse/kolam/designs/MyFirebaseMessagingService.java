/*
 * Receives push messages and registration tokens. onMessageReceived reopens the private "myDB"
 * database, makes sure the noti_cal table exists, builds fresh helper objects and passes the data
 * payload to handleNotificationData as a JSONObject. handleNotificationData routes by the "type"
 * field. A "mat" payload picks localised text and goes to the main or group notification helper.
 * Other types first pass a repeat check, then may insert a row into noti_cal, update stored
 * preferences or show a notification. onNewToken saves a changed token in shared preferences and
 * then registers it with the server.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import web.PushTokenRegistration;
import util.AppUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import brinoria.matrimony_lib.Mat_SharedPreference;
import brinoria.matrimony_lib.Mat_Utils;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.PrefsHelper;
import app.ui.NotificationHelper;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Opened anew for every incoming message; some branches of handleNotificationData close it,
     * others leave it open until the next message arrives.
     */
    public SQLiteDatabase db;
    public PrefsHelper prefs;
    /**
     * Id read back after an insert into noti_cal, then used as the notification id so a shown
     * notification matches its stored row.
     */
    public int lastInsertId;
    public NotificationHelper notifier;
    public Mat_SharedPreference matPrefs;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e("MyFirebaseMessagingService", "From: " + remoteMessage.getFrom());
        // The "u", "ins", "ap" and "h" branches never close the database, so a handle left open by
        // an earlier message is closed here before it is replaced.
        if (db != null && db.isOpen()) {
            db.close();
        }
        db = MyFirebaseMessagingService.this.openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        notifier = new NotificationHelper(MyFirebaseMessagingService.this);
        // Same schema as the list screen creates; whichever runs first creates the table, and IF
        // NOT EXISTS makes the other call do nothing.
        String CREATE_NOTIFY_TABLE = "CREATE TABLE IF NOT EXISTS noti_cal (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + "title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,"
                + "isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);";
        db.execSQL(CREATE_NOTIFY_TABLE);
        prefs = new PrefsHelper();
        matPrefs = new Mat_SharedPreference();

        // A message whose data map is empty is only logged by its sender line and otherwise
        // ignored.
        if (remoteMessage.getData().size() > 0) {
            Log.e("Data Payload: ", remoteMessage.getData().toString());

            try {
                Map<String, ? extends Object> yourMap = remoteMessage.getData();
                // Every data value is a string, so each field is read back with getString. The
                // catch below also logs exceptions that handleNotificationData lets through, such
                // as a NumberFormatException from a "u" payload.
                JSONObject json = new JSONObject(yourMap);
                Log.e("JSON_OBJECT", json.toString());
                handleNotificationData(json);
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("Exception: ", ex.getMessage());
            }

        }

    }

    /**
     * Called when a new registration token is issued; stores it and sends it
     * to the server when it differs from the stored one.
     */
    @Override
    public void onNewToken(String token) {

        Log.e("MyFirebaseMessagingService", "sendRegistrationToServer: " + token);
        System.out.println("sendRegistrationToServer: " + token);
        String gcmId = getSharedPreferences("", MODE_PRIVATE).getString("token", "");
        // A token is only stored and registered when it differs from the one saved under "token"
        // in this preferences file.
        if (!gcmId.equals(token)) {
            SharedPreferences prefs;
            prefs = getSharedPreferences("", MODE_PRIVATE);
            SharedPreferences.Editor e = prefs.edit();
            e.putString("token", token);
            // commit writes synchronously, so the new token is saved before registration starts. A
            // later call with the same token then matches and is not sent again, even if this
            // registration failed.
            e.commit();
            PushTokenRegistration.register(token, AppUtils.androidId(this), AppUtils.appName(this), AppUtils.versionCode(this), this);

        }
    }

    /**
     * Returns true when getPackageInfo finds the package and false when it throws
     * NameNotFoundException; the "ap" branch uses it to skip promoting an app already on the
     * device.
     */
    public boolean isPackageInstalled(String packageName) {
        PackageManager packageManager = getPackageManager();
        boolean b = true;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            b = false;
        }
        return b;
    }

    // Stores and shows a notification described by a data payload.
    public void handleNotificationData(JSONObject data) {
        try {

            // getString throws JSONException for any missing key, so all nine fields must be
            // present for every type, even fields a branch never uses such as "pac"; the catch at
            // the end then drops the whole message.
            String msg = data.getString("message");
            String title = data.getString("title");
            String date = data.getString("date");
            String time = data.getString("time");
            String type = data.getString("type");
            String bm = data.getString("bm");
            String ntype = data.getString("ntype");
            String url = data.getString("url");
            String pac = data.getString("pac");
            // The cast keeps only the low 32 bits of the millisecond clock, so the value can be
            // negative; it only has to differ between notifications.
            int id = (int) System.currentTimeMillis();

            if (type.equals("mat")) {

                String goto_link = data.getString("goto");
                String pro_user_id = data.getString("user_id");
                String action = data.getString("action");
                String imgurl = data.getString("verified_photo_fcm");
                JSONObject json = null;
                // An empty "language" field keeps the top-level title, message and bm. Otherwise
                // "language" holds JSON text keyed by language code, and each value is again JSON
                // text with title, message and bm.
                if (data.getString("language").equals("")){
                    title = data.getString("title");
                    msg = data.getString("message");
                    bm = data.getString("bm");
                }else if(matPrefs.getString(MyFirebaseMessagingService.this,"mat_lang").equals("en")) {
                     json = new JSONObject(data.getString("language"));
                     json = new JSONObject(json.getString("en"));
                     title = json.getString("title");
                     msg = json.getString("message");
                     bm = json.getString("bm");

                }else if(matPrefs.getString(MyFirebaseMessagingService.this,"mat_lang").equals("ta")) {
                     json = new JSONObject(data.getString("language"));
                     json = new JSONObject(json.getString("ta"));
                     title = json.getString("title");
                    msg = json.getString("message");
                    bm = json.getString("bm");
                }else {
                    json = new JSONObject(data.getString("language"));
                    json = new JSONObject(json.getString("en"));
                    title = json.getString("title");
                    msg = json.getString("message");
                    bm = json.getString("bm");
                }

                try {
                    bm = URLDecoder.decode(bm, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // These two actions get a time-based id and are not saved through Mat_Utils; every
                // other action is saved first and then takes its id from Mat_Utils.noti_id.
                if (action.equals("plan_show") || action.equals("referer")) {
                    id = (int) System.currentTimeMillis();
                } else {

                    Mat_Utils.mat_noti_save(data, MyFirebaseMessagingService.this);
                    id = Mat_Utils.noti_id(MyFirebaseMessagingService.this);
                }


                // Only "bt" payloads are shown: a photo request uses the main notification with bm
                // as its body, and the rest use a group notification. The return below keeps every
                // "mat" payload out of the repeat check and the noti_cal table.
                if (ntype.equals("bt")) {
                    if (action.equals("photo_request")) {
                        notifier.showMainNotification(id, title, bm, goto_link, pro_user_id, action, imgurl);
                        return;
                    }
                    notifier.showGroupNotification(id, title, msg, imgurl, bm, goto_link, pro_user_id, action);
                }

                return;
            }


            // Skip a repeat of the last shown notification
            if (prefs.getStringPref(getApplicationContext(), "old_msg").equals(msg) && prefs.getStringPref(getApplicationContext(), "old_tit").equals(title)) {
                return;
            }
            // The pair is saved before the title is URL-decoded, and only the latest pair is kept,
            // so A, A shows once but A, B, A shows three times.
            prefs.putStringPref(getApplicationContext(), "old_msg", msg);
            prefs.putStringPref(getApplicationContext(), "old_tit", title);

            try {
                if (type.equals("s")) ;
            } catch (Exception e) {
                type = "s";
            }

            try {
                if (pac.equals("s")) ;
            } catch (Exception e) {
                pac = "no";
            }

            try {
                if (bm.equals("s")) ;
            } catch (Exception e) {
                bm = "no";
            }
            try {
                if (ntype.equals("s")) ;
            } catch (Exception e) {
                ntype = "no";
            }


            try {

                // The title is decoded once for all branches, while bm is decoded inside each
                // branch that uses it.
                title = URLDecoder.decode(title, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // "u" stores an update code; "s", "st", "w" and "ns" insert a row into noti_cal; "ins"
            // and "ap" only show a notification; "h" shows one that opens MainActivity. Any other
            // type does nothing after the repeat check.
            switch (type) {
                case "u":
                    // Here msg carries a number: "42" stores 42 under "gcmvcode" and sets
                    // "isvupdate" to 1. Non-numeric text throws NumberFormatException, which only
                    // onMessageReceived catches.
                    prefs.putIntPref(MyFirebaseMessagingService.this, "gcmvcode", Integer.parseInt(msg));
                    prefs.putIntPref(MyFirebaseMessagingService.this, "isvupdate", 1);
                    break;


                case "s":

                    try {
                        bm = URLDecoder.decode(bm, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String INSERT_Cal_NOTIFY_TABLE = "INSERT INTO noti_cal(title,message,date,time,"
                            + "isclose,type,bm,ntype,url) values (?,?,?,?,'0','s',?,?,?);";
                    // Each new row starts with isclose 0 and the type column set to 's'.
                    db.execSQL(INSERT_Cal_NOTIFY_TABLE, new Object[]{title, msg, date, time, bm, ntype, url});
                    prefs.putIntPref(MyFirebaseMessagingService.this, "typee", 0);
                    // The id of the last row this select returns is taken as the id of the row
                    // just inserted.
                    Cursor cursor = db.rawQuery("select id from noti_cal", null);
                    cursor.moveToLast();
                    lastInsertId = cursor.getInt(0);
                    cursor.close();

                    // The database is closed before the notification is shown, so nothing after
                    // this point in the branch may use db.
                    db.close();
                    // "bt" and "bi" show a custom notification in that style that opens
                    // ST_Activity; any other ntype falls back to a sound notification in "bt"
                    // style.
                    if (ntype.equals("bt")) {
                        prefs.getIntPref(MyFirebaseMessagingService.this, "sund_chk1");
                        notifier.showCustomNotification(lastInsertId, title, msg, url, "bt", bm, ST_Activity.class);
                    } else {
                        if (ntype.equals("bi")) {
                            prefs.getIntPref(MyFirebaseMessagingService.this, "sund_chk1");
                            notifier.showCustomNotification(lastInsertId, title, msg, url, "bi", bm, ST_Activity.class);

                        } else {
                            prefs.getIntPref(MyFirebaseMessagingService.this, "sund_chk1");
                            notifier.showSoundNotification(lastInsertId, title, msg, url, "bt", bm);
                        }
                    }
                    break;
                case "st":

                    try {
                        bm = URLDecoder.decode(bm, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String INSERT_Cal_NOTIFY_TABLE_st = "INSERT INTO noti_cal(title,message,date,time,"
                            + "isclose,type,bm,ntype,url) values (?,?,?,?,'0','s',?,?,?);";
                    // "st" rows are stored with type 's', the same as "s" rows.
                    db.execSQL(INSERT_Cal_NOTIFY_TABLE_st, new Object[]{title, msg, date, time, bm, ntype, url});
                    prefs.putIntPref(MyFirebaseMessagingService.this, "typee", 0);
                    Cursor c_st = db.rawQuery("select id from noti_cal", null);
                    c_st.moveToLast();
                    lastInsertId = c_st.getInt(0);
                    c_st.close();

                    c_st = db.rawQuery("select id from noti_cal where isclose = '0'", null);
                    c_st.getCount();
                    c_st.close();
                    db.close();
                    // Unlike "s", every ntype here ends in a sound notification, and only "bi"
                    // keeps the "bi" style.
                    if (ntype.equals("bt")) {
                        prefs.getIntPref(MyFirebaseMessagingService.this, "sund_chk1");
                        notifier.showSoundNotification(lastInsertId, title, msg, url, "bt", bm);
                    } else {
                        if (ntype.equals("bi")) {
                            prefs.getIntPref(MyFirebaseMessagingService.this, "sund_chk1");
                            notifier.showSoundNotification(lastInsertId, title, msg, url, "bi", bm);

                        } else {
                            prefs.getIntPref(MyFirebaseMessagingService.this, "sund_chk1");
                            notifier.showSoundNotification(lastInsertId, title, msg, url, "bt", bm);
                        }
                    }
                    break;

                case "ins":
                    try {
                        bm = URLDecoder.decode(bm, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    prefs.getIntPref(MyFirebaseMessagingService.this, "sund_chk1");
                    // Uses the time-based id because no row is stored for this type.
                    notifier.showBigNotification(id, title, msg, url, "bi", bm);

                    break;

                case "ap":
                    // Only advertise apps that are not installed yet
                    if (isPackageInstalled(pac)) {
                        return;
                    }

                    // "bt" and "n" show a big notification in "bt" style, "bi" and "w" one in "bi"
                    // style; other ntype values show nothing.
                    switch (ntype) {
                        case "bt":
                            try {
                                bm = URLDecoder.decode(bm, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            prefs.getIntPref(MyFirebaseMessagingService.this, "sund_chk1");
                            notifier.showBigNotification(id, title, msg, url, "bt", bm);
                            break;
                        case "bi":
                            try {
                                bm = URLDecoder.decode(bm, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            prefs.getIntPref(MyFirebaseMessagingService.this, "sund_chk1");
                            notifier.showBigNotification(id, title, msg, url, "bi", bm);
                            break;
                        case "n":
                            try {
                                bm = URLDecoder.decode(bm, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            prefs.getIntPref(MyFirebaseMessagingService.this, "sund_chk1");
                            notifier.showBigNotification(id, title, msg, url, "bt", bm);
                            break;
                        case "w":
                            try {
                                bm = URLDecoder.decode(bm, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            prefs.getIntPref(MyFirebaseMessagingService.this, "sund_chk1");
                            notifier.showBigNotification(id, title, msg, url, "bi", bm);
                            break;
                    }
                    break;
                case "h":

                    try {
                        bm = URLDecoder.decode(bm, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (ntype.equals("bt")) {
                        prefs.getIntPref(MyFirebaseMessagingService.this, "sund_chk1");
                        // Id 0 is shared by every "h" notification; ntype values other than "bt"
                        // and "bi" show nothing.
                        notifier.showCustomNotification(0, title, msg, url, "bt", bm, MainActivity.class);
                    } else if (ntype.equals("bi")) {
                        prefs.getIntPref(MyFirebaseMessagingService.this, "sund_chk1");
                        notifier.showCustomNotification(0, title, msg, url, "bi", bm, MainActivity.class);
                    }
                    break;
                case "w":

                    try {
                        bm = URLDecoder.decode(bm, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Stored with type 'w' rather than 's'; the display rules after the insert
                    // match those of "s".
                    String INSERT_Cal = "INSERT INTO noti_cal(title,message,date,time,"
                            + "isclose,type,bm,ntype,url) values (?,?,?,?,'0','w',?,?,?);";
                    db.execSQL(INSERT_Cal, new Object[]{title, msg, date, time, bm, ntype, url});
                    prefs.putIntPref(MyFirebaseMessagingService.this, "typee", 0);
                    cursor = db.rawQuery("select id from noti_cal", null);
                    cursor.moveToLast();
                    lastInsertId = cursor.getInt(0);
                    cursor.close();

                    cursor = db.rawQuery("select id from noti_cal where isclose = '0'", null);
                    cursor.getCount();
                    cursor.close();
                    db.close();
                    if (ntype.equals("bt")) {
                        prefs.getIntPref(MyFirebaseMessagingService.this, "sund_chk1");
                        notifier.showCustomNotification(lastInsertId, title, msg, url, "bt", bm, ST_Activity.class);
                    } else {
                        if (ntype.equals("bi")) {
                            prefs.getIntPref(MyFirebaseMessagingService.this, "sund_chk1");
                            notifier.showCustomNotification(lastInsertId, title, msg, url, "bi", bm, ST_Activity.class);

                        } else {
                            prefs.getIntPref(MyFirebaseMessagingService.this, "sund_chk1");
                            notifier.showSoundNotification(lastInsertId, title, msg, url, "bt", bm);
                        }
                    }
                    break;
                case "ns":

                    // This row keeps bm as received, because decoding happens only after the
                    // insert; "ns" payloads are stored but never shown as a notification.
                    String INSERT_noti = "INSERT INTO noti_cal(title,message,date,time,"
                            + "isclose,type,bm,ntype,url) values (?,?,?,?,'0','ns',?,?,?);";
                    db.execSQL(INSERT_noti, new Object[]{title, msg, date, time, bm, ntype, url});
                    cursor = db.rawQuery("select id from noti_cal", null);
                    cursor.moveToLast();
                    lastInsertId = cursor.getInt(0);
                    cursor.close();
                    try {
                        bm = URLDecoder.decode(bm, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    cursor = db.rawQuery("select id from noti_cal where isclose = '0'", null);
                    cursor.getCount();
                    cursor.close();
                    db.close();
                    break;
            }


        } catch (JSONException e) {
            // Missing fields and malformed language JSON are detected before any row is written,
            // so such a message ends here without a stored row or a notification.
            System.out.println("EEEEE  " + e.getMessage());
            e.printStackTrace();
        }
    }
}
