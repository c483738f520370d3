package app.messaging;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.StringHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.drawable.IconCompat;

import base.Preconditions;

import blocks.Block;
import blocks.BlockList;
import blocks.Insn;
import blocks.PaytmRequest;

import channels.ChannelCompat;

import checks.Guard;

import code.CatchEntry;
import code.CodeAddress;
import code.HandlerList;

import com.applovin.impl.sdk.tasks.IndexedRunnable;
import com.bumptech.glide.manager.SuccessListenerWrapper;
import com.google.android.gms.common.api.internal.LoadMoreListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import compat.Services;

import core.Path;
import core.TreeRef;
import core.WriteSet;
import core.WriteTree;

import corecompat.BigTextStyle;
import corecompat.ContextHelper;
import corecompat.NotificationBuilder;
import corecompat.ResultHandler;

import encoders.Encoder;
import encoders.EncodingException;
import encoders.ObjectEncoder;

import encoding.EncoderContext;

import installations.ResponseCode;
import installations.TokenResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import jobs.IndexedJob;

import json.JsonSerializer;

import links.LinkService;

import net.one97.paytm.nativesdk.base.VisaListener;
import net.one97.paytm.nativesdk.paymethods.model.processtransaction.TxnInfo;
import net.one97.paytm.nativesdk.transcation.PayUtility;

import notifications.ImageDownload;
import notifications.NotificationHelper;
import notifications.ResultHandler2;

import org.json.JSONArray;
import org.json.JSONException;

import paymentresponse.TransactionHandler;

import pdf.DictionaryObject;
import pdf.DrawableIds;
import pdf.FormField;
import pdf.NameKey;
import pdf.PaymentDialogIds;
import pdf.PdfWriter;
import pdf.ProgressUpdateHandler;
import pdf.Rectangle;

import platform.AppHandle;

import query.ReviewContext;

import render.PageInfo;
import render.WriteException;

import resources.Strings;

import rop.MethodCode;

import rpc.AddressResult;
import rpc.AddressUpdate;
import rpc.CallAttributes;
import rpc.ServiceConfig;
import rpc.Status;
import rpc.StreamOption;
import rpc.Trailers;

import snapshot.DataNode;
import snapshot.DialogHost;
import snapshot.NodeKey;
import snapshot.PaymentDialogDismissListener;

import stream.ListenerAdapter;
import stream.ListenerTask;
import stream.PayloadCloser;
import stream.PayloadRunner;
import stream.PayloadSource;
import stream.PaymentDialogLayouts;
import stream.SerialExecutor;
import stream.StreamState;
import stream.StreamTask;
import stream.TransportWrapper;

import support.PdfListFragment;

import transport.StreamListener;

import utilities.Checks;
import utilities.ProductListFragment;
import utilities.TreeVisitor;

import view.ChildSource;

/**
 * One holder type that plays many roles; ref, ctx and extra are cast according to the role, so
 * calling a method meant for another kind fails with ClassCastException. Kinds set here: 1
 * native-library extraction, 3 block addresses, 4 method with order and addresses, 5 app context,
 * 6 tree node, 8 link builder, 12 notification display, 13 text and number list, 14 page elements,
 * 15 status with trailers, 16 and 17 address lists, 18 stream listener.
 */
public class TypedHolder implements ZipProcessor, LibraryProcessor, ChildSource, PaymentDialogLayouts, VisaListener {
    // Selects which role this holder plays; the meaning of the three slots below depends on it.
    public int kind;
    public Object ref;
    public Object ctx;
    public Object extra;

    public TypedHolder(int kind, int unused) {
        this.kind = kind;
    }

    /**
     * Returns a public method callable through reflection, or null. A public method reached
     * through a non-public class can still fail on invoke, so the search climbs to the nearest
     * public superclass before calling getMethod.
     */
    public static Method findPublicMethod(Class cls, String str, Class[] clsArr) {
        if (cls == null) {
            return null;
        }
        Method method;
        try {
            // 1 is Modifier.PUBLIC.
            if ((cls.getModifiers() & 1) == 0) {
                return findPublicMethod(cls.getSuperclass(), str, clsArr);
            }
            method = cls.getMethod(str, clsArr);
        } catch (NoSuchMethodException e) {
            return null;
        }
        // Once a public class is reached, no further superclass is tried; a missing method there
        // yields null.
        return (method.getModifiers() & 1) != 0 ? method : null;
    }

    /**
     * Both arrays are indexed by block label, so addresses must come from the MethodCode
     * constructor (kind 3), and both labels must lie within its arrays.
     */
    public static CatchEntry createPair(Block start, Block end, HandlerList handlers, TypedHolder addresses) {
        return new CatchEntry(((CodeAddress[]) addresses.ctx)[start.label].address(), ((CodeAddress[]) addresses.extra)[end.label].address(), handlers);
    }

    /**
     * Keeps a kind 6 node's parent map in step with the node: an empty node (no value, no
     * children) is removed from its parent and a non-empty one is inserted, then the parent
     * repeats the check. Propagation stops at the root (null ctx) or as soon as the parent's map
     * already matches.
     */
    public final void propagateMapUpdate() {
        TypedHolder parent = (TypedHolder) this.ctx;
        if (parent != null) {
            NodeKey key = (NodeKey) this.ref;
            ProductListFragment fragment = (ProductListFragment) this.extra;
            boolean empty = fragment.value == null && fragment.children.isEmpty();
            boolean containsKey = ((ProductListFragment) parent.extra).children.containsKey(key);
            // Only a change of state moves up the tree; a node that stays non-empty and is already
            // present does not touch its ancestors.
            if (empty && containsKey) {
                ((ProductListFragment) parent.extra).children.remove(key);
                parent.propagateMapUpdate();
            } else if (!empty && !containsKey) {
                ((ProductListFragment) parent.extra).children.put(key, (ProductListFragment) this.extra);
                parent.propagateMapUpdate();
            }
        }
    }

    /**
     * Returns the child nearest to the given listener in comparator order: the smallest one
     * strictly after it, or with reverse the largest one strictly before it. Example: children 1,
     * 3, 5 and listener 2 give 3, or 1 with reverse.
     */
    @Override
    public final PaymentDialogDismissListener findNearest(DialogHost paymentDialog, PaymentDialogDismissListener paymentDialogDismissListener, boolean reverse) {
        // A predecessor stored in extra takes precedence over the context's current node.
        DataNode predecessor = (DataNode) extra;
        if (predecessor == null) {
            ReviewContext context = (ReviewContext) ctx;
            predecessor = context.currentNode();
        }
        TreeRef treeRef = (TreeRef) ref;
        WriteTree writeTree = (WriteTree) treeRef.tree;
        Path path = (Path) treeRef.path;
        WriteSet writes = writeTree.writes.childWrites(path);
        Iterable paymentDialogDismissListenerIterable = writes.childrenAt(Path.EMPTY);
        PaymentDialogDismissListener child = null;
        // Without children at the root of the writes, a predecessor is needed to find candidates;
        // with neither, the result is null.
        if (paymentDialogDismissListenerIterable == null) {
            if (predecessor == null) {
                return child;
            }
            paymentDialogDismissListenerIterable = writes.childrenOf(predecessor);
        }
        // Swapping the compare arguments under reverse turns "smallest greater" into "largest
        // smaller" without a second loop.
        for (PaymentDialogDismissListener candidate : (Iterable<PaymentDialogDismissListener>) paymentDialogDismissListenerIterable) {
            if ((reverse ? paymentDialog.compare(paymentDialogDismissListener, candidate) : paymentDialog.compare(candidate, paymentDialogDismissListener)) > 0
                    && (child == null || (reverse ? paymentDialog.compare(child, candidate) : paymentDialog.compare(candidate, child)) < 0)) {
                child = candidate;
            }
        }
        return child;
    }

    // Adds a number to the list, merging it with a number appended directly before.
    public final void appendNumber(float value) {
        // Zero is ignored and does not end the current text run. A number merges only with a
        // number appended directly before. Example: 1.5 then 2 leaves one entry 3.5; 2 then -2
        // removes the entry.
        if (value != 0.0F) {
            Float pending = (Float) this.extra;
            if (pending != null) {
                Float sum = new Float(pending.floatValue() + value);
                this.extra = sum;
                ArrayList list = (ArrayList) this.ref;
                if (sum.floatValue() != 0.0F) {
                    list.set(list.size() - 1, sum);
                } else {
                    // A merge that sums to zero drops the entry, and clearing extra makes the next
                    // number start a new entry instead of adding to a removed one.
                    list.remove(list.size() - 1);
                    this.extra = null;
                }
            } else {
                Float number = new Float(value);
                this.extra = number;
                ((ArrayList) this.ref).add(number);
            }
            // Ends any text run, so text appended after a number becomes a new element.
            this.ctx = null;
        }
    }

    /**
     * Extracted files are collected into a fresh set and added only after processLibraries
     * returns, so if it throws, the shared set is left unchanged.
     */
    @Override
    public final void collectEntries(ZipFile zipFile, HashSet entries) throws IOException {
        Set extractedFiles = (Set) this.ref;
        WantedListFragment wantedSplits = (WantedListFragment) this.extra;
        KeyboardController splitInstallSupervisor = (KeyboardController) this.ctx;
        HashSet splitInstallSessionStates = new HashSet<>();
        wantedSplits.processLibraries(splitInstallSupervisor, entries, new TypedHolder(splitInstallSessionStates, splitInstallSupervisor, zipFile));
        extractedFiles.addAll(splitInstallSessionStates);
    }

    /**
     * The closed flag is set at once on the calling thread; the close work itself runs later on
     * the executor in ref, queued behind any start, payload or event tasks already submitted.
     */
    @Override
    public final void close() {
        ((StreamState) extra).closed = true;
        ((SerialExecutor) this.ref).execute(new SuccessListenerWrapper(this, new StreamTask(this, 1), 0));
    }

    /**
     * Shares the list with appendNumber. An empty string is ignored; consecutive text is
     * concatenated into the last element. Example: "ab" then "cd" leaves one element "abcd".
     */
    public final void appendText(String text) {
        if (text.length() > 0) {
            if ((String) this.ctx != null) {
                this.ctx = StringHelper.concat(new StringBuilder(), (String) this.ctx, text);
                ArrayList arrayList = (ArrayList) this.ref;
                arrayList.set(arrayList.size() - 1, (String) this.ctx);
            } else {
                this.ctx = text;
                ((ArrayList) this.ref).add(text);
            }
            // Ends any number run, so a number after text starts a new entry.
            this.extra = null;
        }
    }

    @Override
    public final void setStreamParameter(int value) {
        ((StreamState) extra).parameter = value;
    }

    /**
     * Adds the field and then, depth first, each unwritten descendant. A written kid is skipped
     * with its whole subtree, but the field passed in is added even if it is written.
     */
    public final void addFieldTree(FormField field) {
        ((ArrayList) ctx).add(field);
        ArrayList kids = field.kids;
        if (kids != null) {
            for (int i = 0; i < kids.size(); i++) {
                FormField kid = (FormField) kids.get(i);
                if (!kid.isWritten) {
                    addFieldTree(kid);
                }
            }
        }
    }

    /**
     * Only the expiration timestamp is required; a null token or response code still builds.
     */
    public final TokenResult build() {
        String missing;
        if ((Long) ctx == null) {
            missing = " tokenExpirationTimestamp";
        } else {
            missing = "";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new TokenResult((String) ref, (Long) ctx, (ResponseCode) extra);
    }

    /**
     * The API key comes from the app options in the constructor, so it is missing whenever the
     * options have none. Either a domain prefix or a full dynamic link must be set.
     */
    public final Task buildDynamicLink() {
        if (((Bundle) ctx).getString("apiKey") == null) {
            throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
        }
        LinkService service = (LinkService) ref;
        Bundle parameters = (Bundle) ctx;
        Uri dynamicLink = (Uri) parameters.getParcelable("dynamicLink");
        if (TextUtils.isEmpty(parameters.getString("domainUriPrefix")) && dynamicLink == null) {
            throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
        }
        LoadMoreListener call = new LoadMoreListener(parameters);
        return service.api.runTask(1, call);
    }

    /**
     * The target file is recorded even when it already exists; only a missing one is copied out of
     * the zip entry.
     */
    @Override
    public final void extractNativeLibrary(ResponseCallback library, File file, boolean exists) throws IOException {
        ((Set) this.ref).add(file);
        if (!exists) {
            KeyboardController splitFile = (KeyboardController) this.ctx;
            ZipEntry zipEntry = library.entry;
            Log.i("CyneNex", String.format("NativeLibraryExtractor: split '%s' has native library '%s' that does not exist; extracting from '%s!%s' to '%s'",
                    new Object[] { splitFile.splitId, library.libraryName, splitFile.apkFile.getAbsolutePath(), zipEntry.getName(), file.getAbsolutePath() }));
            ZipFile zipFile = (ZipFile) this.extra;
            byte[] array = new byte[4096];
            // Removes a leftover file so the copy starts from an empty file.
            if (file.exists()) {
                file.delete();
            }
            InputStream inputStream = zipFile.getInputStream(zipEntry);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    // Write permission is dropped for the owner and then for everyone after the
                    // stream is already open; the open stream can still write the copy.
                    file.setWritable(false, true);
                    file.setWritable(false, false);
                    while (true) {
                        int read = inputStream.read(array);
                        // read returns -1 at the end of the entry; with a 4096-byte buffer it
                        // never returns 0 before that.
                        if (read <= 0) {
                            break;
                        }
                        fileOutputStream.write(array, 0, read);
                    }
                } catch (Throwable throwable) {
                    try {
                        fileOutputStream.close();
                    } catch (Throwable ignored) {
                    }
                    throw throwable;
                }
                fileOutputStream.close();
            } catch (Throwable throwable) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable ignored) {
                    }
                }
                throw throwable;
            }
            inputStream.close();
        }
    }

    /**
     * A null value writes nothing. The encoder is found by exact runtime class, so a subclass
     * without its own entry fails even when its superclass has one.
     */
    public final void encode(Object value, ByteArrayOutputStream stream) throws IOException {
        Map objectEncoders;
        EncoderContext dataEncoderContext = new EncoderContext(stream, objectEncoders = (Map) this.ref, (Map) this.ctx, (ObjectEncoder) this.extra);
        if (value != null) {
            Encoder objectEncoder = (ObjectEncoder) objectEncoders.get(value.getClass());
            if (objectEncoder == null) {
                throw new EncodingException("No encoder for " + String.valueOf(value.getClass()));
            }
            objectEncoder.encode(value, dataEncoderContext);
        }
    }

    public final void forEachEntry(TreeVisitor visitor) {
        // Works on a copy so that the visitor may change the children.
        Object[] entries = ((ProductListFragment) extra).children.entrySet().toArray();
        for (int i = 0; i < entries.length; i++) {
            Map.Entry entry = (Map.Entry) entries[i];
            // Children are wrapped as kind 6 holders with this as parent, so changes the visitor
            // makes can be pushed up with propagateMapUpdate.
            visitor.visit(new TypedHolder((NodeKey) entry.getKey(), this, (ProductListFragment) entry.getValue(), 6));
        }
    }

    /**
     * ctx holds the method name, extra the parameter types, ref an optional required return type.
     * A null name or an unmatched method gives null.
     */
    public final Method findMethodFor(Class cls) {
        String methodName = (String) ctx;
        if (methodName != null) {
            Method method = findPublicMethod(cls, methodName, (Class[]) extra);
            if (method == null) {
                return method;
            }
            Class returnType = (Class) ref;
            // A null return type accepts any method; otherwise a method returning a subtype of the
            // required type also matches.
            if (returnType == null || returnType.isAssignableFrom(method.getReturnType())) {
                return method;
            }
        }
        return null;
    }

    /**
     * Mode and response are stored on the transaction before proceed reads it.
     */
    @Override
    public final void onRequestEnd(boolean isSuccess, String response) throws JSONException {
        TransactionHandler transactionHandler = (TransactionHandler) extra;
        transactionHandler.transaction.mode = transactionHandler.mode;
        transactionHandler.transaction.response = response;
        transactionHandler.proceed((View) ctx, (String) ref, response);
    }

    /**
     * With failOnError the transaction ends as a failure; otherwise the flow continues with a null
     * response.
     */
    @Override
    public final void onRequestError(String str, String methodName, String errMsg) throws JSONException {
        TransactionHandler transactionHandler = (TransactionHandler) extra;
        if (transactionHandler.failOnError) {
            transactionHandler.hideLoader((View) ctx);
            PayUtility.finishTransaction((Activity) ((TransactionHandler) extra).context,
                    new JsonSerializer().toJson(new TxnInfo("TXN_FAILURE", "GOOGLE_SAFTEYNET_ERROR",
                            ((TransactionHandler) extra).context.getString(Strings.paytm_one_click_error))),
                    null, "TXN_FAILURE", "GOOGLE_SAFTEYNET_ERROR");
        } else {
            transactionHandler.proceed((View) ctx, (String) ref, null);
        }
    }

    /**
     * Builds the path from the root down by recursing through parents; recursion depth equals node
     * depth. Example: root (no key) -> a -> b gives the path a/b.
     */
    public final Path resolveNode() {
        TypedHolder parent = (TypedHolder) ctx;
        if (parent != null) {
            // Only the root may lack a key; any other node without one fails this check.
            Checks.check((NodeKey) ref != null);
            return ((TypedHolder) ctx).resolveNode().child((NodeKey) ref);
        }
        return (NodeKey) ref != null ? new Path((NodeKey) ref) : Path.EMPTY;
    }

    /**
     * Returns true when the message is handled here (no-UI flag, or notification shown) and false
     * only when the app is in the foreground with the screen unlocked, in which case nothing is
     * shown.
     */
    public final boolean showNotification() {
        if (((ResultHandler2) extra).getBoolean("gcm.n.noui")) {
            return true;
        }
        boolean inForeground = false;
        // A locked screen counts as background even when this process is in the foreground.
        if (!((KeyguardManager) ((Context) this.ctx).getSystemService("keyguard")).inKeyguardRestrictedInputMode()) {
            int myPid = android.os.Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) ((Context) this.ctx)
                    .getSystemService("activity")).getRunningAppProcesses();
            if (runningAppProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                    if (info.pid == myPid) {
                        // 100 is IMPORTANCE_FOREGROUND.
                        inForeground = info.importance == 100;
                        break;
                    }
                }
            }
        }
        if (inForeground) {
            return false;
        }
        String imageUrl = ((ResultHandler2) extra).getString("gcm.n.image");
        ImageDownload download = null;
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                download = new ImageDownload(new URL(imageUrl));
            } catch (MalformedURLException ex) {
                Log.w("FirebaseMessaging", "Not downloading image, bad URL: " + imageUrl);
            }
        }
        // The image download starts before the notification is built, so both run in parallel; it
        // is awaited at the end.
        if (download != null) {
            ExecutorService service = (ExecutorService) this.ref;
            TaskCompletionSource source = new TaskCompletionSource<>();
            download.future = service.submit(new IndexedRunnable(28, download, source));
            download.task = source.getTask();
        }
        Context context = (Context) ctx;
        ResultHandler2 params = (ResultHandler2) extra;
        PackageManager packageManager = context.getPackageManager();
        String ownPackageName = context.getPackageName();
        Bundle metaData = null;
        try {
            // 128 is GET_META_DATA; without it metaData is null.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ownPackageName, 128);
            if (applicationInfo != null) {
                metaData = applicationInfo.metaData;
            }
        } catch (PackageManager.NameNotFoundException ex) {
            Log.w("FirebaseMessaging", "Couldn't get own application info: " + ex);
        }
        // An empty bundle lets the manifest lookups below fall back to their defaults instead of
        // null checks.
        if (metaData == null) {
            metaData = Bundle.EMPTY;
        }
        String channelId = params.getString("gcm.n.android_channel_id");
        resolveChannel:
        {
            // Channels apply only on API 26+ when the app also targets 26+; otherwise the channel
            // is null. Order: the message's channel if it exists, then the manifest default if it
            // exists, then the fallback channel, which is created if missing.
            if (Build.VERSION.SDK_INT >= 26) {
                boolean targetsOreo;
                try {
                    targetsOreo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).targetSdkVersion >= 26;
                } catch (PackageManager.NameNotFoundException ex) {
                    targetsOreo = false;
                }
                if (targetsOreo) {
                    NotificationManager manager = (NotificationManager) Services.getNotificationManager(context);
                    if (!TextUtils.isEmpty(channelId)) {
                        if (manager.getNotificationChannel(channelId) != null) {
                            break resolveChannel;
                        }
                        Log.w("FirebaseMessaging", "Notification Channel requested (" + channelId
                                + ") has not been created by the app. Manifest configuration, or default, value will be used.");
                    }
                    channelId = metaData.getString("com.google.firebase.messaging.default_notification_channel_id");
                    if (!TextUtils.isEmpty(channelId)) {
                        if (manager.getNotificationChannel(channelId) != null) {
                            break resolveChannel;
                        }
                        Log.w("FirebaseMessaging", "Notification Channel set in AndroidManifest.xml has not been created by the app. Default value will be used.");
                    } else {
                        Log.w("FirebaseMessaging", "Missing Default Notification Channel metadata in AndroidManifest. Default value will be used.");
                    }
                    if (ChannelCompat.findFallbackChannel(manager) == null) {
                        int labelId = context.getResources().getIdentifier("fcm_fallback_notification_channel_label", "string", context.getPackageName());
                        String label;
                        // getIdentifier returns 0 when the resource does not exist.
                        if (labelId == 0) {
                            Log.e("FirebaseMessaging", "String resource \"fcm_fallback_notification_channel_label\" is not found. Using default string channel name.");
                            label = "Misc";
                        } else {
                            label = context.getString(labelId);
                        }
                        PdfListFragment.verify();
                        manager.createNotificationChannel(ChannelCompat.createFallbackChannel(label));
                    }
                    channelId = "fcm_fallback_notification_channel";
                    break resolveChannel;
                }
            }
            channelId = null;
        }
        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        PackageManager packageManager1 = context.getPackageManager();
        NotificationBuilder builder = new NotificationBuilder(context, channelId);
        String title = params.getLocalizedString(resources, packageName, "gcm.n.title");
        if (!TextUtils.isEmpty(title)) {
            builder.setContentTitle(title);
        }
        String body = params.getLocalizedString(resources, packageName, "gcm.n.body");
        if (!TextUtils.isEmpty(body)) {
            builder.setContentText(body);
            // The body also becomes the expanded text, so long bodies are not cut to one line.
            BigTextStyle style = new BigTextStyle();
            style.bigText(body);
            builder.setStyle(style);
        }
        String iconName = params.getString("gcm.n.icon");
        int iconId;
        resolveIcon:
        {
            // Icon order: named drawable, named mipmap, manifest default, app icon, then the
            // platform default icon. Every candidate must pass isValidIcon.
            if (!TextUtils.isEmpty(iconName)) {
                iconId = resources.getIdentifier(iconName, "drawable", packageName);
                if (iconId != 0 && NotificationHelper.isValidIcon(resources, iconId)) {
                    break resolveIcon;
                }
                iconId = resources.getIdentifier(iconName, "mipmap", packageName);
                if (iconId != 0 && NotificationHelper.isValidIcon(resources, iconId)) {
                    break resolveIcon;
                }
                Log.w("FirebaseMessaging", "Icon resource " + iconName + " not found. Notification will use default icon.");
            }
            iconId = metaData.getInt("com.google.firebase.messaging.default_notification_icon", 0);
            if (iconId == 0 || !NotificationHelper.isValidIcon(resources, iconId)) {
                try {
                    iconId = packageManager1.getApplicationInfo(packageName, 0).icon;
                } catch (PackageManager.NameNotFoundException ex) {
                    Log.w("FirebaseMessaging", "Couldn't get own application info: " + ex);
                }
            }
            // Also reached when reading the app info failed, leaving the manifest value to be
            // rechecked.
            if (iconId == 0 || !NotificationHelper.isValidIcon(resources, iconId)) {
                iconId = android.R.drawable.sym_def_app_icon;
            }
        }
        Notification notification = builder.notification;
        notification.icon = iconId;
        String sound = params.getString("gcm.n.sound2");
        // sound2 takes precedence over sound.
        if (TextUtils.isEmpty(sound)) {
            sound = params.getString("gcm.n.sound");
        }
        Uri soundUri;
        if (TextUtils.isEmpty(sound)) {
            soundUri = null;
        } else if (!"default".equals(sound) && resources.getIdentifier(sound, "raw", packageName) != 0) {
            soundUri = Uri.parse("android.resource://" + packageName + "/raw/" + sound);
        } else {
            soundUri = RingtoneManager.getDefaultUri(2);
        }
        if (soundUri != null) {
            builder.setSound(soundUri);
        }
        String clickAction = params.getString("gcm.n.click_action");
        Intent intent;
        if (!TextUtils.isEmpty(clickAction)) {
            // A click action opens inside this package only; 268435456 is FLAG_ACTIVITY_NEW_TASK.
            // Without one, link_android, then link, then the launcher intent are tried.
            intent = new Intent(clickAction);
            intent.setPackage(packageName);
            intent.setFlags(268435456);
        } else {
            String link = params.getString("gcm.n.link_android");
            if (TextUtils.isEmpty(link)) {
                link = params.getString("gcm.n.link");
            }
            Uri linkUri;
            if (!TextUtils.isEmpty(link)) {
                linkUri = Uri.parse(link);
            } else {
                linkUri = null;
            }
            if (linkUri != null) {
                intent = new Intent("android.intent.action.VIEW");
                intent.setPackage(packageName);
                intent.setData(linkUri);
            } else {
                intent = packageManager1.getLaunchIntentForPackage(packageName);
                if (intent == null) {
                    Log.w("FirebaseMessaging", "No activity found to launch app");
                }
            }
        }
        PendingIntent contentIntent;
        if (intent == null) {
            contentIntent = null;
        } else {
            // 67108864 is FLAG_ACTIVITY_CLEAR_TOP.
            intent.addFlags(67108864);
            Bundle data = params.data;
            // Keys are removed from a copy while iterating the original, so the key set is never
            // changed during iteration.
            Bundle extras = new Bundle(data);
            // Notification-only keys are not passed on to the opened activity.
            for (String key : data.keySet()) {
                if (key.startsWith("google.c.") || key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) {
                    extras.remove(key);
                }
            }
            intent.putExtras(extras);
            if (params.getBoolean("google.c.a.e")) {
                intent.putExtra("gcm.n.analytics_data", params.analyticsBundle());
            }
            // A fresh request code each time keeps PendingIntents of different notifications from
            // being matched as the same one. 1140850688 is FLAG_ONE_SHOT | FLAG_IMMUTABLE, used
            // only from API 23 where FLAG_IMMUTABLE exists; below that only FLAG_ONE_SHOT
            // (1073741824).
            contentIntent = PendingIntent.getActivity(context, NotificationHelper.requestCodes.incrementAndGet(), intent,
                    Build.VERSION.SDK_INT >= 23 ? 1140850688 : 1073741824);
        }
        builder.contentIntent = contentIntent;
        PendingIntent deleteIntent;
        // A dismiss broadcast is sent only when analytics is enabled for the message; the dismiss
        // intent travels wrapped inside a RECEIVE intent for this package.
        if (!params.getBoolean("google.c.a.e")) {
            deleteIntent = null;
        } else {
            Intent dismissIntent = new Intent("com.google.firebase.messaging.NOTIFICATION_DISMISS").putExtras(params.analyticsBundle());
            deleteIntent = PendingIntent.getBroadcast(context, NotificationHelper.requestCodes.incrementAndGet(),
                    new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName())
                            .putExtra("wrapped_intent", dismissIntent),
                    Build.VERSION.SDK_INT >= 23 ? 1140850688 : 1073741824);
        }
        if (deleteIntent != null) {
            notification.deleteIntent = deleteIntent;
        }
        String colorName = params.getString("gcm.n.color");
        Integer color;
        resolveColor:
        {
            // An unparsable color falls through to the manifest default color; with neither, the
            // builder's color stays unset.
            if (!TextUtils.isEmpty(colorName)) {
                try {
                    color = Color.parseColor(colorName);
                    break resolveColor;
                } catch (IllegalArgumentException ex) {
                    Log.w("FirebaseMessaging", "Color is invalid: " + colorName + ". Notification will use default color.");
                }
            }
            int colorRes = metaData.getInt("com.google.firebase.messaging.default_notification_color", 0);
            if (colorRes != 0) {
                try {
                    color = ContextHelper.getColor(context, colorRes);
                } catch (Resources.NotFoundException ex) {
                    Log.w("FirebaseMessaging", "Cannot find the color resource referenced in AndroidManifest.");
                    color = null;
                }
            } else {
                color = null;
            }
        }
        if (color != null) {
            builder.color = color;
        }
        builder.setAutoCancel(!params.getBoolean("gcm.n.sticky"));
        builder.localOnly = params.getBoolean("gcm.n.local_only");
        String ticker = params.getString("gcm.n.ticker");
        if (ticker != null) {
            builder.notification.tickerText = NotificationBuilder.limitLength(ticker);
        }
        Integer priority = params.getInteger("gcm.n.notification_priority");
        // Out-of-range values are skipped, not clamped: priority must be -2..2, visibility -1..1,
        // count 0 or more.
        if (priority != null && (priority.intValue() < -2 || priority.intValue() > 2)) {
            Log.w("FirebaseMessaging", "notificationPriority is invalid " + priority + ". Skipping setting notificationPriority.");
            priority = null;
        }
        if (priority != null) {
            builder.priority = priority;
        }
        Integer visibility = params.getInteger("gcm.n.visibility");
        if (visibility != null && (visibility.intValue() < -1 || visibility.intValue() > 1)) {
            Log.w("NotificationParams", "visibility is invalid: " + visibility + ". Skipping setting visibility.");
            visibility = null;
        }
        if (visibility != null) {
            builder.visibility = visibility;
        }
        Integer count = params.getInteger("gcm.n.notification_count");
        if (count != null && count.intValue() < 0) {
            Log.w("FirebaseMessaging", "notificationCount is invalid: " + count + ". Skipping setting notificationCount.");
            count = null;
        }
        if (count != null) {
            builder.number = count;
        }
        String eventTimeValue = params.getString("gcm.n.event_time");
        Long eventTime;
        if (!TextUtils.isEmpty(eventTimeValue)) {
            try {
                eventTime = Long.parseLong(eventTimeValue);
            } catch (NumberFormatException ex) {
                Log.w("NotificationParams", "Couldn't parse value of " + ResultHandler2.userFriendlyKey("gcm.n.event_time") + "(" + eventTimeValue + ") into a long");
                eventTime = null;
            }
        } else {
            eventTime = null;
        }
        // The timestamp is shown only when the message gives a parsable event time.
        if (eventTime != null) {
            builder.showWhen = true;
            notification.when = eventTime;
        }
        JSONArray vibrateTimings = params.getJSONArray("gcm.n.vibrate_timings");
        long[] vibrate;
        if (vibrateTimings != null) {
            try {
                // At least two timings are needed, for example [0, 300, 200, 300]; optLong yields
                // 0 for an entry that is not a number.
                if (vibrateTimings.length() <= 1) {
                    throw new JSONException("vibrateTimings have invalid length");
                }
                int length = vibrateTimings.length();
                vibrate = new long[length];
                for (int i = 0; i < length; i++) {
                    vibrate[i] = vibrateTimings.optLong(i);
                }
            } catch (JSONException | NumberFormatException ex) {
                Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + vibrateTimings + ". Skipping setting vibrateTimings.");
                vibrate = null;
            }
        } else {
            vibrate = null;
        }
        if (vibrate != null) {
            notification.vibrate = vibrate;
        }
        JSONArray lightSettings = params.getJSONArray("gcm.n.light_settings");
        int[] lights;
        if (lightSettings != null) {
            lights = new int[3];
            try {
                // Exactly three entries are expected: color, on time and off time in milliseconds.
                if (lightSettings.length() != 3) {
                    throw new JSONException("lightSettings don't have all three fields");
                }
                int lightColor = Color.parseColor(lightSettings.optString(0));
                if (lightColor == -16777216) {
                    throw new IllegalArgumentException("Transparent color is invalid");
                }
                lights[0] = lightColor;
                lights[1] = lightSettings.optInt(1);
                lights[2] = lightSettings.optInt(2);
            } catch (JSONException ex) {
                Log.w("NotificationParams", "LightSettings is invalid: " + lightSettings + ". Skipping setting LightSettings");
                lights = null;
            } catch (IllegalArgumentException ex) {
                Log.w("NotificationParams", "LightSettings is invalid: " + lightSettings + ". " + ex.getMessage()
                        + ". Skipping setting LightSettings");
                lights = null;
            }
        } else {
            lights = null;
        }
        if (lights != null) {
            int argb = lights[0];
            int onMs = lights[1];
            int offMs = lights[2];
            notification.ledARGB = argb;
            notification.ledOnMS = onMs;
            notification.ledOffMS = offMs;
            // Bit 1 (FLAG_SHOW_LIGHTS) is set only when both times are non-zero and cleared
            // otherwise; other flag bits are kept. Example: on 500, off 0 clears it.
            notification.flags = (onMs != 0 && offMs != 0 ? 1 : 0) | ~1 & notification.flags;
        }
        // Bits 1, 2 and 4 are DEFAULT_SOUND, DEFAULT_VIBRATE and DEFAULT_LIGHTS; all three give 7.
        int defaults = params.getBoolean("gcm.n.default_sound") ? 1 : 0;
        if (params.getBoolean("gcm.n.default_vibrate_timings")) {
            defaults |= 2;
        }
        if (params.getBoolean("gcm.n.default_light_settings")) {
            defaults |= 4;
        }
        Notification builtNotification = builder.notification;
        builtNotification.defaults = defaults;
        // Default lights still need FLAG_SHOW_LIGHTS to show.
        if ((defaults & 4) != 0) {
            builtNotification.flags |= 1;
        }
        String tagValue = params.getString("gcm.n.tag");
        // notify replaces an earlier notification with the same tag and id 0, so a message without
        // a tag gets a tag from the uptime clock and always shows as a new notification.
        String tag = TextUtils.isEmpty(tagValue) ? "FCM-Notification:" + SystemClock.uptimeMillis() : tagValue;
        if (download != null) {
            try {
                Task task = download.task;
                Guard.notNull(task);
                // Waits at most 5 seconds. A failed, interrupted or late download leaves the
                // notification without an image rather than dropping it.
                Bitmap bitmap = (Bitmap) Tasks.await(task, 5L, TimeUnit.SECONDS);
                builder.setLargeIcon(bitmap);
                ResultHandler pictureStyle = new ResultHandler();
                IconCompat compat;
                if (bitmap == null) {
                    compat = null;
                } else {
                    compat = new IconCompat(1);
                    compat.mObj1 = bitmap;
                }
                pictureStyle.picture = compat;
                pictureStyle.bigLargeIcon = null;
                pictureStyle.bigLargeIconSet = true;
                builder.setStyle(pictureStyle);
            } catch (ExecutionException ex) {
                Log.w("FirebaseMessaging", "Failed to download image: " + ex.getCause());
            } catch (InterruptedException ex) {
                Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it");
                // Restores the interrupt status after closing the download.
                download.close();
                Thread.currentThread().interrupt();
            } catch (TimeoutException ex) {
                Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it");
                download.close();
            }
        }
        // 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Showing notification");
        }
        ((NotificationManager) ((Context) this.ctx).getSystemService("notification")).notify(tag, 0, builder.build());
        return true;
    }

    /**
     * A missing method raises AssertionError; an exception from the target leaves this method
     * unwrapped as InvocationTargetException.
     */
    public final Object invokeMethod(Object target, Object... args) {
        Method method = findMethodFor(target.getClass());
        if (method == null) {
            throw new AssertionError("Method " + (String) ctx + " not supported for object " + target);
        }
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException ex) {
            AssertionError error = new AssertionError("Unexpectedly could not call: " + method);
            error.initCause(ex);
            throw error;
        } catch (InvocationTargetException ex) {
            // Passed on undeclared; invokeChecked unwraps it.
            throw sneakyThrow(ex);
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 6: {
                NodeKey key = (NodeKey) ref;
                return StringHelper.builderOf("", key == null ? "<anon>" : key.name, "\n")
                        .append(((ProductListFragment) extra).describe("\t")).toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * A missing method or an access failure is ignored silently. A RuntimeException from the
     * target is rethrown as is; any other throwable, including an Error, is wrapped in
     * AssertionError.
     */
    public final void invokeQuietly(Object target, Object... args) {
        try {
            Method method = findMethodFor(target.getClass());
            if (method != null) {
                try {
                    method.invoke(target, args);
                } catch (IllegalAccessException ignored) {
                }
            }
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getTargetException();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(cause);
            throw error;
        }
    }

    /**
     * Unwraps what invokeMethod passes on: a RuntimeException from the target is rethrown directly
     * and other causes become AssertionError.
     */
    public final Object invokeChecked(Object target, Object... args) {
        try {
            return this.invokeMethod(target, args);
        } catch (Throwable thrown) {
            // Anything that did not come from the target, such as the AssertionError for a missing
            // method, passes through unchanged.
            if (!(thrown instanceof InvocationTargetException)) {
                throw sneakyThrow(thrown);
            }
            Throwable cause = ((InvocationTargetException) thrown).getTargetException();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(cause);
            throw error;
        }
    }

    /**
     * Writes elements on the current page and earlier, and moves elements for later pages to the
     * extra list. The returned array holds annotation dictionaries only for elements not deferred.
     */
    public final PaymentDialogIds applyConstraints(PdfWriter writer, PageInfo drawContext) {
        PaymentDialogIds annotations = new PaymentDialogIds();
        // Only 90, 180 and 270 transform the rectangle; any other result leaves it unchanged.
        int rawRotation = drawContext.rotation() % 360;
        int currentPage = writer.currentPage;
        for (int i = 0; i < ((ArrayList) ctx).size(); i++) {
            DrawableIds element = (DrawableIds) ((ArrayList) ctx).get(i);
            if (element.page > currentPage) {
                ((ArrayList) extra).add(element);
            } else {
                // An unwritten field queues its linked objects for writing, and only top-level
                // fields (no parent) go into the form's field array.
                if (element.isField) {
                    if (!element.isWritten) {
                        HashSet linkedObjects = element.linkedObjects;
                        if (linkedObjects != null) {
                            ((ProgressUpdateHandler) ref).pendingObjects.addAll(linkedObjects);
                        }
                    }
                    FormField textNode = (FormField) element;
                    if (textNode.parent == null) {
                        ProgressUpdateHandler form = (ProgressUpdateHandler) ref;
                        DictionaryObject dictionary = textNode.dictionary();
                        form.fieldArray.add(dictionary);
                    }
                }
                if (element.isAnnotation) {
                    annotations.add(element.dictionary());
                    if (!element.isWritten) {
                        NameKey rectKey = NameKey.RECT;
                        PaymentDialogIds quadPoints = element.getArray(rectKey);
                        // A rectangle is read from four numbers, or from two when RECT does not
                        // hold exactly four.
                        Rectangle rect = quadPoints.size() == 4
                                ? new Rectangle((float) quadPoints.numberAt(0).value, (float) quadPoints.numberAt(1).value, (float) quadPoints.numberAt(2).value, (float) quadPoints.numberAt(3).value)
                                : new Rectangle((float) quadPoints.numberAt(0).value, (float) quadPoints.numberAt(1).value);
                        float left = rect.left;
                        float bottom = rect.bottom;
                        float right = rect.right;
                        float top = rect.top;
                        // Turns the rectangle back into the unrotated page's space.
                        if (rawRotation != 90) {
                            // Example: for rotation 180 on a 600 x 800 page, (100, 200, 300, 400)
                            // becomes (300, 400, 500, 600). The rotation is applied only to
                            // elements not yet written, so no rectangle is turned twice.
                            if (rawRotation != 180) {
                                if (rawRotation == 270) {
                                    float width = drawContext.width;
                                    element.putRect(rectKey, new Rectangle(top, width - right, bottom, width - left));
                                }
                            } else {
                                float width = drawContext.width;
                                float height = drawContext.height;
                                element.putRect(rectKey, new Rectangle(width - right, height - top, width - left, height - bottom));
                            }
                        } else {
                            float height = drawContext.height;
                            element.putRect(rectKey, new Rectangle(height - top, right, height - bottom, left));
                        }
                    }
                }
                // Each element is written once; written elements are still listed as annotations.
                if (!element.isWritten) {
                    element.prepareWrite();
                    try {
                        writer.writeObject(element, element.dictionary());
                    } catch (IOException ex) {
                        // Wrapped in the unchecked WriteException because this method declares no
                        // checked exceptions.
                        throw new WriteException(ex);
                    }
                }
            }
        }
        return annotations;
    }

    /**
     * Lookup never changes the tree. Missing children get a fresh, detached empty fragment, which
     * is attached only when propagateMapUpdate later finds it non-empty.
     */
    public final TypedHolder pathFor(Path path) {
        NodeKey key = path.front();
        TypedHolder holder = this;
        while (key != null) {
            ProductListFragment fragment = ((ProductListFragment) holder.extra).children.containsKey(key)
                    ? (ProductListFragment) ((ProductListFragment) holder.extra).children.get(key)
                    : new ProductListFragment();
            // Each step becomes a kind 6 holder whose parent is the previous holder, so
            // resolveNode and propagateMapUpdate can walk back up.
            holder = new TypedHolder(key, holder, fragment, 6);
            path = path.popFront();
            key = path.front();
        }
        return holder;
    }

    /**
     * Argument order differs from the next constructor: the first argument goes to extra and the
     * second to ref.
     */
    public TypedHolder(Object o, Serializable serializable, Object o2, int kind) {
        this.kind = kind;
        this.extra = o;
        this.ref = serializable;
        this.ctx = o2;
    }

    public TypedHolder(Object o, Object o2, Object o3, int kind) {
        this.kind = kind;
        this.ref = o;
        this.ctx = o2;
        this.extra = o3;
    }

    public TypedHolder(HashSet extractedFiles, KeyboardController splitFile, ZipFile zipFile) {
        this.kind = 1;
        this.ref = extractedFiles;
        this.ctx = splitFile;
        this.extra = zipFile;
    }

    public TypedHolder(Status status, Object object, Trailers trailers, int unused) {
        this(status, object, trailers);
    }

    /**
     * The argument is ignored; the holder is kind 10 with all slots null.
     */
    public TypedHolder(Object obj) {
        this(10, 0);
    }

    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                break;
            case 13:
                this.ref = new ArrayList<>();
                break;
            case 16:
                this.ctx = CallAttributes.EMPTY;
                break;
            case 17:
                this.ref = Collections.emptyList();
                this.ctx = CallAttributes.EMPTY;
                break;
            // Any kind not listed becomes a kind 6 root node with an empty fragment.
            default:
                this.kind = 6;
                this.extra = new ProductListFragment();
                break;
        }
    }

    /**
     * Kind 18: the state's listener is set to the same adapter held in ctx.
     */
    public TypedHolder(StreamListener listener, StreamListener wrappedListener, StreamState state) {
        this.kind = 18;
        TransportWrapper wrapper = new TransportWrapper(listener);
        this.ref = wrapper;
        ListenerAdapter adapter = new ListenerAdapter(wrapper, wrappedListener);
        this.ctx = adapter;
        state.listener = adapter;
        this.extra = state;
    }

    public TypedHolder(Status status, Object object, Trailers trailers) {
        this.kind = 15;
        Preconditions.checkNotNull(status, "status");
        this.ref = status;
        this.ctx = object;
        this.extra = trailers;
    }

    /**
     * Kind 3: per-label addresses. ref holds each block's first instruction; ctx and extra each
     * get their own object for the position of the block's last instruction.
     */
    public TypedHolder(MethodCode method) {
        this.kind = 3;
        BlockList blockList = (BlockList) method.blocks;
        int maxLabel = blockList.maxLabel();
        // Arrays are sized by maxLabel, so every block label must be below it or the stores below
        // throw ArrayIndexOutOfBoundsException.
        this.ref = new CodeAddress[maxLabel];
        this.ctx = new CodeAddress[maxLabel];
        this.extra = new CodeAddress[maxLabel];
        int length = blockList.items.length;
        for (int i = 0; i < length; i++) {
            Block block = blockList.get(i);
            Insn first = block.instructions.insnAt(0);
            CodeAddress start = new CodeAddress(first.position);
            int label = block.label;
            ((CodeAddress[]) this.ref)[label] = start;
            Insn last = block.lastInstruction();
            PaytmRequest position = last.position;
            ((CodeAddress[]) this.ctx)[label] = new CodeAddress(position);
            ((CodeAddress[]) this.extra)[label] = new CodeAddress(position);
        }
    }

    /**
     * Kind 5: a null app is logged and rejected; a deleted app fails before its context is read.
     */
    public TypedHolder(AppHandle app) {
        this.kind = 5;
        this.ref = new HashSet<>();
        this.extra = app;
        if (app == null) {
            Log.e("FirebaseDatabase",
                    "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
            Log.e("FirebaseDatabase",
                    "ERROR: You must call FirebaseApp.initializeApp() before using Firebase Database.");
            Log.e("FirebaseDatabase",
                    "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
            throw new RuntimeException("You need to call FirebaseApp.initializeApp() before using Firebase Database.");
        }
        app.checkNotDeleted();
        this.ctx = app.applicationContext;
    }

    public TypedHolder(Context context, ResultHandler2 params, ExecutorService executorService) {
        this.kind = 12;
        this.ref = executorService;
        this.ctx = context;
        this.extra = params;
    }

    public TypedHolder(MethodCode method, int[] order, TypedHolder addresses) {
        this.kind = 4;
        if (method == null) {
            throw new NullPointerException("method == null");
        }
        if (order == null) {
            throw new NullPointerException("order == null");
        }
        if (addresses == null) {
            throw new NullPointerException("addresses == null");
        }
        this.ref = method;
        this.ctx = order;
        this.extra = addresses;
    }

    /**
     * Kind 13: an empty string leaves the list empty.
     */
    public TypedHolder(String str) {
        this.kind = 13;
        this.ref = new ArrayList<>();
        appendText(str);
    }

    /**
     * Kind 14: ctx holds the elements to place, extra collects those deferred to later pages.
     */
    public TypedHolder(PdfWriter writer) {
        this.kind = 14;
        this.ctx = new ArrayList<>();
        this.extra = new ArrayList<>();
        this.ref = new ProgressUpdateHandler(writer);
    }

    /**
     * Kind 8: the same parameters Bundle object is stored in extra and nested under "parameters"
     * in ctx, so edits through extra show up in ctx.
     */
    public TypedHolder(LinkService service) {
        this.kind = 8;
        this.ref = service;
        Bundle bundle = new Bundle();
        this.ctx = bundle;
        AppHandle app = service.app;
        app.checkNotDeleted();
        bundle.putString("apiKey", app.options.apiKey);
        Bundle parameters = new Bundle();
        this.extra = parameters;
        ((Bundle) this.ctx).putBundle("parameters", parameters);
    }

    public TypedHolder() {
        this(2, 0);
    }

    /**
     * Payload, event and start callbacks all go through the same executor.
     */
    @Override
    public final void onPayload(PayloadSource source) {
        ((SerialExecutor) this.ref).execute(new ListenerTask(this, new PayloadRunner(1, this, source), new PayloadCloser(source)));
    }

    @Override
    public final void onEvent(int event) {
        ((SerialExecutor) this.ref).execute(new SuccessListenerWrapper(this, new IndexedJob(event, 6, this), 0));
    }

    public final AddressResult createRouter() {
        return new AddressResult((List) this.ref, (CallAttributes) this.ctx, this.extra);
    }

    public final AddressUpdate createCollector() {
        return new AddressUpdate((List) this.ref, (CallAttributes) this.ctx, (ServiceConfig) this.extra);
    }

    @Override
    public final void onRequestStart() {}

    @Override
    public final void sendResult(StreamOption option) {
        ((StreamState) this.extra).sendResult(option);
    }

    @Override
    public final void scheduleStart() {
        ((SerialExecutor) this.ref).execute(new SuccessListenerWrapper(this, new StreamTask(this, 0), 0));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased and never checked, so any throwable leaves here while the caller's T
        // is inferred as RuntimeException. The return type only lets callers write "throw
        // sneakyThrow(...)"; this method never returns.
        throw (T) thrown;
    }
}
