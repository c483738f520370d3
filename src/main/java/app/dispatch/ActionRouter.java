package app.dispatch;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.d4_2;
import androidx.fragment.app.w1_2;

import com.applovin.exoplayer2.a.v_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;
import com.nguyenhoanglam.imagepicker.ui.camera.CameraActivity;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import ktsupport.Intrinsics;

import listing.FilterItem;
import listing.ListingListener;

import messaging.ServiceQueue;
import messaging.WakefulIntents;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import brinoria.diya_library.activity.DiyaMainPage;
import brinoria.diya_library.activity.DiyaMyCard;
import brinoria.diya_library.activity.DiyaMyOrder;
import brinoria.diya_library.activity.DiyaMyOrderView;
import brinoria.diya_library.activity.DiyaMyWishList;
import brinoria.diya_library.autoimageslider.IndicatorView.draw.controller.DrawController;
import brinoria.diya_library.pojo.DiyaStatePojo;
import brinoria.diya_library.register.DiyaActivityUserReg;
import brinoria.diya_library.search_dialog.core.BaseSearchDialogCompat;
import brinoria.diya_library.search_dialog.core.SearchResultListener;
import brinoria.jobs.career.placement.activity.Job_lib_JobsMainActivity;
import brinoria.jobs.career.placement.activity.Job_lib_Single_Job_View_Activity;
import brinoria.jobs.career.placement.activity.Job_lib_Single_Job_View_Activity_New;
import brinoria.jobs.career.placement.fragment.Job_lib_Preferred_Job_Location_Fragment;
import brinoria.matrimony_lib.Fragments.Mat_Blocked_profile;
import brinoria.matrimony_lib.Fragments.Mat_Dashboard;
import brinoria.matrimony_lib.Fragments.Mat_Dontshow_profile;
import brinoria.matrimony_lib.Fragments.Mat_Filter_profile;
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile;
import brinoria.matrimony_lib.Fragments.Mat_Other_Service;
import brinoria.matrimony_lib.Fragments.Mat_See_profile;
import brinoria.matrimony_lib.Fragments.Mat_Step_three_fragment;
import brinoria.matrimony_lib.payment.MatInstrumentActivity;
import brinoria.matrimony_lib.payment.MatUpiAppListAdapter;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vanga_New;

import inapp.InAppMessaging;

import viewsupport.ViewContent;

import inputhooks.CommitContentHook;

import network.ResponseListener;

import inappinternal.FlagStore;
import inappinternal.ImpressionLoader;
import inappinternal.ImpressionRequest;
import inappinternal.TestDeviceTracker;
import inappinternal.ValueHolder;

/**
 * Shared callback object: {@code kind} selects the behaviour and {@code target} is the captured object.
 */
public final class ActionRouter implements app.callbacks.ScrollListener, Continuation, OnCompleteListener, androidx.activity.result.b_2,
        DrawController.ClickListener, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, SearchResultListener, ResponseListener,
        MatUpiAppListAdapter.OnClickUpiApp, ListingListener, cancellation.CancelListener,
        com.applovin.exoplayer2.e.a_2.d_2, com.applovin.exoplayer2.c.i_2.a_2,
        com.applovin.exoplayer2.m.m_2.b_2.a_2, com.applovin.impl.privacy.a.c_2.a_2, guard.GuardedWork,
        eventstore.CursorFunction, CommitContentHook, inputhooks.ViewHook, app.callback.Listener,
        reactive.ValueConsumer, reactive.ValueFunction, subscriptions.EmitterSource, components.ComponentFactory,
        reactive.ValuePredicate {
    /**
     * Each interface method reads kind on its own, so the same number means different things in
     * different methods. For example, 9 is a cleanup in execute and a refresh in onRefresh. target
     * must have the type the chosen branch casts to, or a ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    @Override
    public void a(Object obj) {
        int i = this.kind;
        Object value_ = this.target;
        switch (i) {
            case 5: {
                CameraActivity this$0 = (CameraActivity) value_;
                androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) obj;
                int i2 = CameraActivity.p;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A result code of -1 is Activity.RESULT_OK. Any other result finishes the camera
                // with an empty list, so the caller still gets a callback.
                if (activityResult.a == -1) {
                    pickermodel.ImagePickerConfig imagePickerConfig = this$0.b;
                    if (imagePickerConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("config");
                        throw null;
                    }
                    pickerresult.CaptureCallback callback = new pickerresult.CaptureCallback(this$0, 0);
                    this$0.d.d(this$0, imagePickerConfig, callback);
                    return;
                }
                this$0.r(new ArrayList());
                return;
            }
            case 6: {
                ImagePickerActivity this$02 = (ImagePickerActivity) value_;
                androidx.activity.result.a_2 it = (androidx.activity.result.a_2) obj;
                int i3 = ImagePickerActivity.s;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Unlike the camera case, a cancelled capture here just returns, with no callback.
                if (it.a == -1) {
                    pickermodel.ImagePickerConfig imagePickerConfig2 = this$02.d;
                    if (imagePickerConfig2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("config");
                        throw null;
                    }
                    pickerresult.CaptureCallback callback2 = new pickerresult.CaptureCallback(this$02, 1);
                    this$02.n.d(this$02, imagePickerConfig2, callback2);
                    return;
                }
                return;
            }
            case 7: {
                functional.core.OneArgFunction oneArgFunction = (functional.core.OneArgFunction) value_;
                androidx.activity.result.a_2 it2 = (androidx.activity.result.a_2) obj;
                Intrinsics.checkNotNullParameter(oneArgFunction, "$callback");
                Intent data = it2.b;
                ArrayList parcelableArrayListExtra;
                // No result Intent gives an empty list. An Intent without the ImagePickerImages
                // extra fails checkNotNull instead.
                if (data != null) {
                    parcelableArrayListExtra = data.getParcelableArrayListExtra("ImagePickerImages");
                    Intrinsics.checkNotNull(parcelableArrayListExtra);
                } else {
                    parcelableArrayListExtra = new ArrayList<>();
                }
                oneArgFunction.invoke(parcelableArrayListExtra);
                return;
            }
            default:
                Mat_Step_three_fragment.onPickerResult((Mat_Step_three_fragment) value_, (androidx.activity.result.a_2) obj);
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        int i = this.kind;
        Object value_ = this.target;
        switch (i) {
            case 0: {
                InAppMessaging this$0 = (InAppMessaging) value_;
                inappmodel.TriggeredMessage campaignTrigger = (inappmodel.TriggeredMessage) obj;
                FirebaseInAppMessagingDisplay firebaseInAppMessagingDisplay = this$0.display;
                // With no display attached, the trigger is dropped silently and no callbacks are
                // built.
                if (firebaseInAppMessagingDisplay != null) {
                    inappmodel.InAppMessage inAppMessage = campaignTrigger.message;
                    String str = campaignTrigger.trigger;
                    inappinternal.CallbackDependencies deps = this$0.dependencies;
                    firebaseInAppMessagingDisplay.displayMessage(inAppMessage, new inappdisplay.DisplayCallbacks(deps.impressionStorage, deps.clock, deps.schedulers, deps.rateLimiter, deps.campaignCache, deps.rateLimit, deps.metricsLogger, deps.dataCollection, inAppMessage, str));
                    return;
                }
                return;
            }
            case 1:
                ((TaskCompletionSource) value_).setResult(obj);
                return;
            case 2: {
                inappinternal.TriggerSync this$02 = (inappinternal.TriggerSync) value_;
                inappfetch.FetchResponse settings = (inappfetch.FetchResponse) obj;
                this$02.getClass();
                // A HashSet collapses repeated event names, and empty names are skipped, so
                // listeners get each analytics event once.
                HashSet hashSet = new HashSet();
                Iterator it = settings.messages().iterator();
                while (it.hasNext()) {
                    for (inapp.TriggerCondition condition : (Iterable<inapp.TriggerCondition>) ((campaigns.CampaignImpressionList) it.next()).triggers()) {
                        if (!TextUtils.isEmpty(condition.event().name())) {
                            hashSet.add(condition.event().name());
                        }
                    }
                }
                // The count checked here is the number of distinct event names after filtering.
                if (hashSet.size() > 50) {
                    app.share.task.CollectionUtils.info("Too many contextual triggers defined - limiting to 50");
                }
                app.share.task.CollectionUtils.debug("Updating contextual triggers for the following analytics events: " + hashSet);
                this$02.listener.updateEvents(hashSet);
                return;
            }
            case 3: {
                TestDeviceTracker this$03 = (TestDeviceTracker) value_;
                inappfetch.FetchResponse settings2 = (inappfetch.FetchResponse) obj;
                // Once the device is marked as a test device, no later fetch changes either flag.
                if (!this$03.testDevice) {
                    boolean z = this$03.freshInstall;
                    FlagStore flagStore = this$03.flags;
                    // Launches are counted only while freshInstall is true. On the fifth counted
                    // fetch (launches 4 to 5) the flag is cleared in memory and in flagStore, so
                    // counting stops.
                    if (z) {
                        int i2 = this$03.launches + 1;
                        this$03.launches = i2;
                        if (i2 >= 5) {
                            this$03.freshInstall = false;
                            flagStore.putBoolean("fresh_install", false);
                        }
                    }
                    Iterator it2 = settings2.messages().iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        } else if (((campaigns.CampaignImpressionList) it2.next()).isTestMessage()) {
                            this$03.testDevice = true;
                            flagStore.putBoolean("test_device", true);
                            app.share.task.CollectionUtils.info("Setting this device as a test device");
                            break;
                        }
                    }
                }
                return;
            }
            default: {
                campaigns.CampaignImpressionList campaignImpressionList = (campaigns.CampaignImpressionList) value_;
                Boolean bool = (Boolean) obj;
                // Only payload kinds 1 and 2 are logged. Any other kind is ignored.
                if (enums.EnumSupport.same(campaignImpressionList.payloadKind(), 1)) {
                    app.share.task.CollectionUtils.info(String.format("Already impressed campaign %s ? : %s", new Object[]{campaignImpressionList.vanillaPayload().campaignId(), bool}));
                    return;
                } else if (enums.EnumSupport.same(campaignImpressionList.payloadKind(), 2)) {
                    app.share.task.CollectionUtils.info(String.format("Already impressed experiment %s ? : %s", new Object[]{campaignImpressionList.experimentPayload().experimentId(), bool}));
                    return;
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        // Checked exceptions from openConnection, getResponseCode, new URL or stream reads are
        // rethrown unwrapped, although apply declares none.
        try {
            int i = this.kind;
            Object value_ = this.target;
            switch (i) {
                case 8: {
                    backend.CctBackend cctBackend = (backend.CctBackend) value_;
                    backend.HttpRequest request = (backend.HttpRequest) obj;
                    cctBackend.getClass();
                    URL url = request.url;
                    String tag = logging.ParcelWriter.tag("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(cctBackend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.1.9"}));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String str3 = request.apiKey;
                    if (str3 != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", str3);
                    }
                    // Resources close in reverse order, so the gzip stream writes its trailer
                    // before the connection stream closes. The body is complete before
                    // getResponseCode runs.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        cctBackend.encoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        logging.ParcelWriter.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        // Connection failures are turned into a 500 response with no redirect and
                        // zero wait, rather than thrown, so callers handle them like a server
                        // error.
                        return new backend.HttpResponse(500, null, 0L);
                    } catch (encoding.EncodingException | IOException e2) {
                        logging.ParcelWriter.error("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        return new backend.HttpResponse(400, null, 0L);
                    }
                    int responseCode = httpURLConnection.getResponseCode();
                    Integer code = responseCode;
                    String statusTag = logging.ParcelWriter.tag("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", code));
                    }
                    logging.ParcelWriter.debug(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    logging.ParcelWriter.debug(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    // Redirects are not followed automatically because setInstanceFollowRedirects
                    // is false. The Location URL is returned so the caller can resend. If a 301,
                    // 302 or 307 has no Location header, new URL(null) throws, and that propagates
                    // through rethrowUnchecked.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String headerField = httpURLConnection.getHeaderField("Location");
                        return new backend.HttpResponse(responseCode, new URL(headerField), 0L);
                    } else if (responseCode != 200) {
                        return new backend.HttpResponse(responseCode, null, 0L);
                    }
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                         InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream) : inputStream) {
                        long waitMillis = wire.ServerResponse.parse(new BufferedReader(new InputStreamReader(responseStream))).waitMillis;
                        return new backend.HttpResponse(responseCode, null, waitMillis);
                    }
                }
                case 15: {
                    Map map = (Map) value_;
                    Cursor cursor = (Cursor) obj;
                    transport.Encoding encoding = eventstore.EventStore.defaultEncoding;
                    // Rows are grouped by the id in column 0. Each id gets one set of entries
                    // built from columns 1 and 2. The map passed in is filled in place, and null
                    // is returned.
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(0);
                        Set set = (Set) map.get(Long.valueOf(j));
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(Long.valueOf(j), set);
                        }
                        set.add(new eventstore.MetadataEntry(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
                case 24: {
                    TaskCompletionSource source = (TaskCompletionSource) value_;
                    Throwable th6 = (Throwable) obj;
                    // setException accepts only Exception, so Errors and other Throwables are
                    // wrapped in a RuntimeException.
                    if (th6 instanceof Exception) {
                        source.setException((Exception) th6);
                    } else {
                        source.setException(new RuntimeException(th6));
                    }
                    return unit.Unit.INSTANCE;
                }
                default: {
                    ImpressionLoader this$0 = (ImpressionLoader) value_;
                    ImpressionRequest it = (ImpressionRequest) obj;
                    operators.Source source = this$0.store.load(it);
                    androidx.fragment.app.f_2 onSuccess = new androidx.fragment.app.f_2(26, this$0, it);
                    hooks.Hook emptyHook = rxsupport.Defaults.emptyHook;
                    return new operators.ObservedSource(source, emptyHook, onSuccess);
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public void sendPayload(byte[] bArr) {
        transport.PayloadCallback value_ = (transport.PayloadCallback) this.target;
        // The payload carries the raw bytes with null as its second argument, and completes the
        // settable result.
        transport.Payload payload = new transport.Payload(bArr, null);
        ((futures.SettableResult) value_).set(payload);
    }

    @Override
    public void deliver(app.callback.Supplier provider) {
        switch (this.kind) {
            // Cases 21 and 22 read the provider once, then clear pending so the slot does not
            // deliver again.
            case 21: {
                deferredref.DeferredSlot this$0 = (deferredref.DeferredSlot) this.target;
                android.support.v4.media.c_2.v(provider.get());
                this$0.pending.set(null);
                return;
            }
            case 22: {
                deferredref.DeferredSlot this$02 = (deferredref.DeferredSlot) this.target;
                android.support.v4.media.c_2.v(provider.get());
                this$02.pending.set(null);
                return;
            }
            default: {
                ValueHolder this$03 = (ValueHolder) this.target;
                // The default case keeps the supplied value for later reads.
                this$03.value = provider.get();
                return;
            }
        }
    }

    @Override
    public void handleEvent(emitters.Emitter emitter) {
        ((ResultHandler2) this.target).delegate.getClass();
    }

    public boolean onCommitContent(int i, Bundle bundle, inputcontent.InputContent content) {
        View view = (View) this.target;
        // On API 25 and later, when bit 1 of the flags is set, the read permission is requested
        // before the URI is handed on. If the request fails, false is returned and the content is
        // not inserted.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                ((inputimpl.InputContentImpl) content.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((inputimpl.InputContentImpl) content.impl).unwrap();
            // The caller's Bundle is copied rather than changed. A null bundle becomes a new empty
            // one so the content info can always be attached.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        contentinfo.ContentInfoBuilder contentInfoBuilder = new contentinfo.ContentInfoBuilder(new ClipData(((inputimpl.InputContentImpl) content.impl).getDescription(), new ClipData.Item(((inputimpl.InputContentImpl) content.impl).getContentUri())), 2);
        Uri uri = ((inputimpl.InputContentImpl) content.impl).getLinkUri();
        ((viewsupport.ContentBuilder) contentInfoBuilder.builder).setLinkUri(uri);
        ((viewsupport.ContentBuilder) contentInfoBuilder.builder).setExtras(bundle);
        // A null result from performReceiveContent counts as all content consumed. Any leftover
        // content reports false.
        return ViewContent.performReceiveContent(view, ((viewsupport.ContentBuilder) contentInfoBuilder.builder).build()) == null;
    }

    @Override
    public Object execute() {
        int i = this.kind;
        Object value_ = this.target;
        switch (i) {
            case 9: {
                eventstore.EventStore store = (eventstore.EventStore) (eventstore.EventCleaner) value_;
                // Events older than maxAgeMs are removed. For example, with now 1,000,000 and
                // maxAgeMs 600,000, the cutoff is 400,000. The returned count comes from the
                // transaction.
                long cutoff = ((clock.Clock) store.clock).getTime() - store.config.maxAgeMs;
                return ((Integer) store.inTransaction(new com.applovin.exoplayer2.a.l_2(store, cutoff, 1))).intValue();
            }
            case 10: {
                eventstore.EventStore store = (eventstore.EventStore) ((scheduling.Uploader) value_).eventStore;
                store.getClass();
                store.inTransaction(new eventstore.StoreTask(store, 0));
                return null;
            }
            case 11: {
                eventstore.EventStore store = (eventstore.EventStore) (eventstore.MetricsSource) value_;
                store.getClass();
                int version = metrics.ClientMetrics.version;
                messaging.Accumulator accumulator = new messaging.Accumulator(8);
                HashMap hashMap = new HashMap();
                SQLiteDatabase db = store.getDb();
                // If the query or the mapping throws, setTransactionSuccessful is skipped and
                // endTransaction in finally rolls back the read.
                db.beginTransaction();
                metrics.ClientMetrics clientMetrics;
                try {
                    clientMetrics = (metrics.ClientMetrics) eventstore.EventStore.tryWithCursor(db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new v_2(store, hashMap, accumulator, 7));
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return clientMetrics;
            }
            default: {
                scheduling.WorkInitializer initializer = (scheduling.WorkInitializer) value_;
                eventstore.EventStore store = (eventstore.EventStore) initializer.store;
                store.getClass();
                // Every transport context returned by the store is scheduled again with attempt 1,
                // so pending work resumes.
                for (destinations.TransportContext transportContext : (Iterable<destinations.TransportContext>) store.inTransaction(new com.applovin.exoplayer2.m.t_2(3))) {
                    ((scheduling.WorkScheduler) initializer.scheduler).schedule(transportContext, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) this.target;
        int i = BottomSheetDragHandleView.s;
        return bottomSheetDragHandleView.c();
    }

    @Override
    public Object create(d4_2 container) {
        int i = this.kind;
        Object value_ = this.target;
        switch (i) {
            case 0: {
                components.QualifiedKey key = (components.QualifiedKey) value_;
                // The executor is looked up by the qualified key held as target, not by type.
                return new installations.Installations((Context) container.a(Context.class), ((appcore.AppInstance) container.a(appcore.AppInstance.class)).getPersistenceKey(),
                        container.i(installations.HeartBeatSource.class), container.d(platform.UserAgentSource.class), (Executor) container.e(key));
            }
            case 1:
                return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) value_, container);
            default:
                return FirebaseInAppMessagingDisplayRegistrar.a((FirebaseInAppMessagingDisplayRegistrar) value_, container);
        }
    }

    @Override
    public boolean test(Object obj) {
        int i = this.kind;
        boolean z = true;
        Object value_ = this.target;
        switch (i) {
            case 23: {
                inappinternal.CampaignCache cache = (inappinternal.CampaignCache) value_;
                inappfetch.FetchResponse response = (inappfetch.FetchResponse) obj;
                cache.getClass();
                long expiresAt = response.expiresAt();
                cache.clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                File file = new File(cache.application.getApplicationContext().getFilesDir(),
                        "fiam_eligible_campaigns_cache_file");
                // A non-zero expiresAt decides alone: true strictly before it, false at or after
                // it.
                if (expiresAt != 0L) {
                    if (currentTimeMillis < expiresAt) {
                        return z;
                    }
                } else {
                    if (!file.exists()) {
                        return z;
                    }
                    long lastModified = file.lastModified();
                    // When the response has no expiry, the cache file stays valid for one day
                    // after its last write. For example, lastModified 0 stays valid until now
                    // reaches 86,400,000 ms. A missing file also returns true.
                    if (currentTimeMillis < TimeUnit.DAYS.toMillis(1L) + lastModified) {
                        return z;
                    }
                }
                return false;
            }
            default: {
                String eventName = (String) value_;
                campaigns.CampaignImpressionList campaign = (campaigns.CampaignImpressionList) obj;
                // For ON_FOREGROUND, a test message always matches without looking at its
                // triggers. Otherwise a campaign matches if any trigger's name or event name
                // equals eventName. A campaign with no triggers never matches.
                if (!eventName.equals("ON_FOREGROUND") || !campaign.isTestMessage()) {
                    for (inapp.TriggerCondition condition : (Iterable<inapp.TriggerCondition>) campaign.triggers()) {
                        if (!condition.trigger().toString().equals(eventName) && !condition.event().name().equals(eventName)) {
                            continue;
                        }
                        app.share.task.CollectionUtils.debug(String.format("The event %s is contained in the list of triggers", eventName));
                        return z;
                    }
                    z = false;
                }
                return z;
            }
        }
    }

    @Override
    public void onCancel() {
        w1_2 this$0 = (w1_2) this.target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.a();
    }

    @Override
    public void onComplete(Task task) {
        int i = this.kind;
        Object value_ = this.target;
        switch (i) {
            // The wakeful intent is completed whatever the task's outcome.
            case 2:
                WakefulIntents.complete((Intent) value_);
                return;
            case 3: {
                messaging.PendingTask pendingTask = (messaging.PendingTask) value_;
                int instances = ServiceQueue.instances;
                // trySetResult does nothing if the completion is already set, so a repeated
                // completion does not throw.
                pendingTask.completion.trySetResult(null);
                return;
            }
            default:
                ((ScheduledFuture) value_).cancel(false);
                return;
        }
    }

    @Override
    public void onRefresh() {
        switch (this.kind) {
            case 9:
                DiyaMyCard.onSwipeRefresh((DiyaMyCard) this.target);
                return;
            case 10:
                DiyaMyOrder.onRefreshLayoutRefresh((DiyaMyOrder) this.target);
                return;
            case 11:
                DiyaMyOrderView.onSwipeRefresh((DiyaMyOrderView) this.target);
                return;
            case 12:
                DiyaMyWishList.handleSwipeRefresh((DiyaMyWishList) this.target);
                return;
            case 14:
                Job_lib_JobsMainActivity.onSwipeRefresh((Job_lib_JobsMainActivity) this.target);
                return;
            case 15:
                Job_lib_Single_Job_View_Activity.onSwipeRefresh((Job_lib_Single_Job_View_Activity) this.target);
                return;
            case 16:
                Job_lib_Single_Job_View_Activity_New.refreshJobs((Job_lib_Single_Job_View_Activity_New) this.target);
                return;
            case 18:
                Mat_Blocked_profile.onSwipeRefresh((Mat_Blocked_profile) this.target);
                return;
            case 19:
                Mat_Dashboard.onSwipeRefresh((Mat_Dashboard) this.target);
                return;
            case 20:
                Mat_Dontshow_profile.onSwipeRefresh((Mat_Dontshow_profile) this.target);
                return;
            case 21:
                Mat_Filter_profile.onSwipeRefresh((Mat_Filter_profile) this.target);
                return;
            case 22:
                Mat_Matched_profile.onSwipeRefresh((Mat_Matched_profile) this.target);
                return;
            case 23:
                Mat_Other_Service.handleSwipeRefresh((Mat_Other_Service) this.target);
                return;
            case 24:
                Mat_See_profile.refreshProfiles((Mat_See_profile) this.target);
                return;
            // Every filter field, spinner text and checked flag goes back to its default before
            // the reload. The list is then loaded from scratch with the default sort order.
            case 27: {
                Activity_Vanga_New avn = (Activity_Vanga_New) this.target;
                avn.categoryIndex = 0;
                avn.talukId = 0;
                avn.districtId = 0;
                avn.sortOrder = "st.cdate desc";
                avn.filterMode = 0;
                avn.informationButton.setImageResource(R.drawable.filter);
                avn.districtSpinner.setText("");
                avn.talukSpinner.setText("");
                avn.categorySpinner.setText("");
                avn.productSpinner.setText("");
                avn.porulFlag = 0;
                for (int i = 0; i < avn.categories.size(); i++) {
                    if (((FilterItem) avn.categories.get(i)).checked) {
                        ((FilterItem) avn.categories.get(i)).checked = false;
                    }
                }
                for (int i2 = 0; i2 < avn.products.size(); i2++) {
                    if (((FilterItem) avn.products.get(i2)).checked) {
                        ((FilterItem) avn.products.get(i2)).checked = false;
                    }
                }
                // Items are cleared and the adapter notified before loadItems, so old rows are not
                // shown alongside the new page.
                avn.items.clear();
                avn.listView.removeFooterView(avn.footerView);
                avn.adapter.notifyDataSetChanged();
                avn.loadItems("", "", "" + avn.category, "", avn.sortOrder);
                return;
            }
            default: {
                app.feedback.AllStoryFragment fragment = (app.feedback.AllStoryFragment) this.target;
                int loadMode = app.feedback.AllStoryFragment.loadMode;
                // When offline, the refresh spinner is stopped and a toast is shown. The current
                // list is left in place apart from its footer.
                if (com.bumptech.glide.d_2.s(fragment.getActivity())) {
                    // Resetting currentId to "0" and dropping the adapter makes loadStories start
                    // from the first page.
                    fragment.currentId = "0";
                    fragment.storyList.removeFooterView(fragment.footerView);
                    fragment.adapter = null;
                    fragment.storyList.setAdapter(null);
                    fragment.loadStories();
                    return;
                }
                fragment.swipeRefresh.setRefreshing(false);
                fragment.storyList.removeFooterView(fragment.footerView);
                Toast.makeText(fragment.getActivity(), "இணைய சேவையை சரிபார்க்கவும்...", 0).show();
                return;
            }
        }
    }

    @Override
    public Object then(Task task) {
        try {
            Object value_ = this.target;
            ((androidx.appcompat.widget.v_2) value_).getClass();
            Object result;
            // getResult(IOException.class) rethrows an IOException from the task directly. Other
            // task failures arrive wrapped.
            Bundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle != null) {
                // registration_id is preferred over unregistered. Only when both are missing is
                // the error field read.
                String string = bundle.getString("registration_id");
                if (string != null) {
                    result = string;
                } else {
                    String string2 = bundle.getString("unregistered");
                    if (string2 != null) {
                        result = string2;
                    } else {
                        String string3 = bundle.getString("error");
                        // An RST error is reported as INSTANCE_ID_RESET. Any other error string
                        // becomes the exception message.
                        if ("RST".equals(string3)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        } else if (string3 != null) {
                            throw new IOException(string3);
                        } else {
                            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                }
                return result;
            }
            // A null bundle is treated like an unrecognised one: SERVICE_NOT_AVAILABLE.
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public ActionRouter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onClick(app.resolve.ResolvedApp resolvedApp, boolean z) {
        MatInstrumentActivity.onUpiAppSelected((MatInstrumentActivity) this.target, resolvedApp, z);
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) this.target, display);
    }

    @Override
    public void onFlowCompleted(com.applovin.impl.privacy.a.a_2 a_2) {
        com.applovin.impl.privacy.a.c_2.d((com.applovin.impl.privacy.a.c_2) this.target, a_2);
    }

    @Override
    public void onIndicatorClicked(int i) {
        DiyaMainPage.onIndicatorSelected((DiyaMainPage) this.target, i);
    }

    @Override
    public void onResponse(Object obj) {
        Job_lib_Preferred_Job_Location_Fragment.onDataLoaded((Job_lib_Preferred_Job_Location_Fragment) this.target, (String) obj);
    }

    @Override
    public void onSelected(BaseSearchDialogCompat baseSearchDialogCompat, Object obj, int i) {
        DiyaActivityUserReg.onStateSelected((DiyaActivityUserReg) this.target, baseSearchDialogCompat, (DiyaStatePojo) obj, i);
    }

    @Override
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 i_2) {
        int i = this.kind;
        Object value_ = this.target;
        switch (i) {
            case 4:
                com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) value_, (com.applovin.exoplayer2.i.k_2) i_2);
                return;
            default:
                ((com.applovin.exoplayer2.i.d_2) value_).releaseOutputBuffer((com.applovin.exoplayer2.i.k_2) i_2);
                return;
        }
    }

    @Override
    public long timeUsToTargetTime(long j) {
        return ((com.applovin.exoplayer2.e.p_2) this.target).an(j);
    }

    // Lets checked exceptions pass through methods whose interfaces do not declare them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this throws the original throwable unchanged,
        // checked or not. The RuntimeException return type is never produced; it only lets callers
        // write "throw rethrowUnchecked(...)" so the compiler sees the branch end.
        throw (T) thrown;
    }
}
