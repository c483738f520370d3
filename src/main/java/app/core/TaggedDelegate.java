/*
 * Collects many unrelated callback implementations in one class: each instance is tagged with kind
 * when built, and target holds the object its methods act on. Most methods cast target to the type
 * they need, so calling a method on an instance built for another purpose fails with
 * ClassCastException. toString, o, createResourceLoader, onMenuItemSelected and onPanelClosed
 * switch on kind to pick a variant. The reflection caches for View.setFrame and mViewFlags are
 * static, so all instances share them. The stream-wrapping constructor links the stream back to
 * this delegate, so nested message bodies are written through the same instance.
 */
package app.core;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.RectF;
import android.os.Build;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.d2_2;
import androidx.fragment.app.s0_2;

import app.bridge.TypedHolder;
import app.playback.ProgressControl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationBarView;
import com.google.protobuf.m1_2;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import net.one97.paytm.nativesdk.base.VisaListener;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Web_Activity;

import payment.ui.PaymentScreen;
import payment.ui.WebBridge;

import viewcompat.InsetsSnapshot;

/**
 * Shared delegate whose behaviour depends on {@code kind}; {@code target} holds the object
 * the selected behaviour works on.
 */
public class TaggedDelegate implements d2_2, MenuCallback, imaging.ImageTypeParser, loading.ResourceProvider, loading.AssetSource, com.google.android.gms.common.api.internal.n_2, viewcompat.TouchListener, callbacks.ResultCallback, listeners.ResultListener, listeners.ErrorListener, ProgressControl, ad.CloseListener, VisaListener, MaxAdListener {
    /**
     * Set after the first lookup attempt, even a failed one, so the reflective search runs at most
     * once per process.
     */
    public static boolean setFrameLookedUp = false;
    /**
     * Stays null if the lookup failed, and setViewFrame then does nothing.
     */
    public static Method setFrameMethod;
    /**
     * Set after the first lookup attempt for the flags field, whether or not the field was found.
     */
    public static boolean viewFlagsLookedUp = false;
    /**
     * Null when the field could not be found, which makes setViewFlags do nothing.
     */
    public static Field viewFlagsField;
    /**
     * Fixed at construction; it decides which branch the switching methods take and what type
     * target must have.
     */
    public final int kind;
    /**
     * Its type depends on kind, and each method casts it to the type it expects.
     */
    public Object target;

    public TaggedDelegate(Field field) {
        this.kind = 22;
        Objects.requireNonNull(field);
        this.target = field;
    }

    public TaggedDelegate() {
        this.kind = 4;
        this.target = Build.VERSION.SDK_INT >= 28 ? new androidx.emoji2.text.d_2() : new androidx.emoji2.text.c_2();
    }

    /**
     * Kind 10 gets a TypedHolder built with null, kind 11 gets an empty deque that recycleHolder
     * uses as its pool, and kind 21 gets a SettingsHolder for the setA to setK setters. Any other
     * kind leaves target null.
     */
    public TaggedDelegate(int i) {
        this.kind = i;
        if (i == 10) {
            this.target = new TypedHolder((Object) null);
        } else if (i == 11) {
            char[] chars = helpers.CharTable.CHARS;
            this.target = new ArrayDeque(0);
        } else if (i != 21) {
        } else {
            this.target = new settings.SettingsHolder();
        }
    }

    /**
     * Kind 23. Setting output.k to this links the stream back to this delegate, and writeGroup
     * relies on that link to write the nested body. A null stream throws NullPointerException with
     * the message "output" before any field is assigned.
     */
    public TaggedDelegate(com.google.protobuf.r_2 output) {
        this.kind = 23;
        Charset charset = com.google.protobuf.j0_2.a;
        if (output != null) {
            this.target = output;
            output.k = this;
            return;
        }
        throw new NullPointerException("output");
    }

    /**
     * Slicing makes offset 0 match the buffer's position at construction, so the offsets passed to
     * updateDigests count from there and getCapacity reports only the bytes that remained.
     */
    public TaggedDelegate(ByteBuffer byteBuffer) {
        this.kind = 17;
        this.target = byteBuffer.slice();
    }

    @Override
    public final void stop() {
        ((UCropActivity) this.target).C.i();
    }

    @Override
    public final void reset2() {
        ((UCropActivity) this.target).C.setImageToWrapCropBounds();
    }

    @Override
    public final void setProgress(float f) {
        if (f > 0.0f) {
            GestureCropImageView gestureCropImageView = ((UCropActivity) this.target).C;
            float currentScale = gestureCropImageView.getCurrentScale() + ((((UCropActivity) this.target).C.getMaxScale() - ((UCropActivity) this.target).C.getMinScale()) / 15000.0f * f);
            RectF rectF = gestureCropImageView.I;
            gestureCropImageView.l(currentScale, rectF.centerX(), rectF.centerY());
            return;
        }
        // Zero or negative f takes this branch.
        GestureCropImageView gestureCropImageView2 = ((UCropActivity) this.target).C;
        float currentScale2 = gestureCropImageView2.getCurrentScale() + ((((UCropActivity) this.target).C.getMaxScale() - ((UCropActivity) this.target).C.getMinScale()) / 15000.0f * f);
        RectF rectF2 = gestureCropImageView2.I;
        float centerX = rectF2.centerX();
        float centerY = rectF2.centerY();
        // Shrinking is skipped when it would go below the minimum scale. Otherwise k gets the
        // ratio of new scale to current scale, so current 2 and new 1.5 pass 0.75.
        if (currentScale2 >= gestureCropImageView2.getMinScale()) {
            gestureCropImageView2.k(currentScale2 / gestureCropImageView2.getCurrentScale(), centerX, centerY);
        }
    }

    /**
     * The setA to setK methods work only for kind 21, where target is a SettingsHolder. Each one
     * stores its value, including null, into the field of the same letter.
     */
    public final void setA(Float f) {
        ((settings.SettingsHolder) this.target).a = f;
    }

    public final void setB(Float f) {
        ((settings.SettingsHolder) this.target).b = f;
    }

    public final void setC(Integer num) {
        ((settings.SettingsHolder) this.target).c = num;
    }

    public final void setD(Integer num) {
        ((settings.SettingsHolder) this.target).d = num;
    }

    public final void setE(Integer num) {
        ((settings.SettingsHolder) this.target).e = num;
    }

    public final void setF(Integer num) {
        ((settings.SettingsHolder) this.target).f = num;
    }

    public final void setG(Integer num) {
        ((settings.SettingsHolder) this.target).g = num;
    }

    public final void setH(Integer num) {
        ((settings.SettingsHolder) this.target).h = num;
    }

    public final void setI(Boolean bool) {
        ((settings.SettingsHolder) this.target).i = bool;
    }

    public final void setJ(Boolean bool) {
        ((settings.SettingsHolder) this.target).j = bool;
    }

    public final void setK(Boolean bool) {
        ((settings.SettingsHolder) this.target).k = bool;
    }

    /**
     * Fields b and c are cleared before the entry goes back to the queue, so pooled entries keep
     * no references. Synchronizing guards the deque shared by threads that return entries.
     */
    public final synchronized void recycleHolder(pool.PoolEntry poolEntry) {
        poolEntry.b = null;
        poolEntry.c = null;
        ((Queue) this.target).offer(poolEntry);
    }

    @Override
    public final long getCapacity() {
        // This is the capacity of the slice taken in the constructor, not of the original buffer.
        return ((ByteBuffer) this.target).capacity();
    }

    /**
     * Digests bytes j to j + i - 1 of the slice; j 100 and i 20 cover offsets 100 to 119.
     */
    @Override
    public final void updateDigests(MessageDigest[] messageDigestArr, long j, int i) {
        ByteBuffer slice;
        // Position and limit are shared state on the buffer, so they are set and sliced under its
        // lock. The buffer keeps the new position and limit afterwards.
        synchronized (((ByteBuffer) this.target)) {
            ((ByteBuffer) this.target).position((int) j);
            ((ByteBuffer) this.target).limit(((int) j) + i);
            slice = ((ByteBuffer) this.target).slice();
        }
        for (MessageDigest messageDigest : messageDigestArr) {
            // MessageDigest.update consumes the slice, so it is rewound before each digest and
            // every digest sees the same bytes.
            slice.position(0);
            messageDigest.update(slice);
        }
    }

    /**
     * The raw bit pattern goes through p0, the same call writeFixed64 and writeInt64 use.
     */
    public final void writeDouble(double d, int i) throws IOException {
        ((com.google.protobuf.r_2) this.target).p0(i, Double.doubleToRawLongBits(d));
    }

    public final void writeFixed32Pair(int i, int i2) throws IOException {
        ((com.google.protobuf.r_2) this.target).r0(i, i2);
    }

    /**
     * The raw bits go through n0, the same call writeInt32 and writeSFixed32 use.
     */
    public final void writeFloat(float f, int i) throws IOException {
        ((com.google.protobuf.r_2) this.target).n0(i, Float.floatToRawIntBits(f));
    }

    public final void writeInt32(int i, int i2) throws IOException {
        ((com.google.protobuf.r_2) this.target).n0(i, i2);
    }

    public final void writeSFixed32(int i, int i2) throws IOException {
        ((com.google.protobuf.r_2) this.target).n0(i, i2);
    }

    public final void writeFixed64(int i, long j) throws IOException {
        ((com.google.protobuf.r_2) this.target).p0(i, j);
    }

    /**
     * Zigzag maps 0 to 0, -1 to 1, 1 to 2 and -2 to 3, which keeps small negative numbers short in
     * the y0 encoding.
     */
    public final void writeSInt32(int i, int i2) throws IOException {
        // zigzag encoding
        ((com.google.protobuf.r_2) this.target).y0(i, (i2 >> 31) ^ (i2 << 1));
    }

    /**
     * The 64-bit form of the mapping; -3 becomes 5 and 3 becomes 6 before reaching A0.
     */
    public final void writeSInt64Encoded(int i, long j) throws IOException {
        // zigzag encoding
        ((com.google.protobuf.r_2) this.target).A0(i, (j >> 63) ^ (j << 1));
    }

    public final void writeInt64(int i, long j) throws IOException {
        ((com.google.protobuf.r_2) this.target).p0(i, j);
    }

    public final void writeFixed32(int i, int i2) throws IOException {
        ((com.google.protobuf.r_2) this.target).r0(i, i2);
    }

    /**
     * Unlike writeSInt32, the value reaches y0 unchanged.
     */
    public final void writeUInt32(int i, int i2) throws IOException {
        ((com.google.protobuf.r_2) this.target).y0(i, i2);
    }

    public final void writeUInt64(int i, long j) throws IOException {
        ((com.google.protobuf.r_2) this.target).A0(i, j);
    }

    public final void writeBool(int i, boolean z) throws IOException {
        ((com.google.protobuf.r_2) this.target).j0(i, z);
    }

    public final void writeMessage(int i, m1_2 schema, Object obj) throws IOException {
        ((com.google.protobuf.r_2) this.target).t0(i, (com.google.protobuf.b_2) obj, schema);
    }

    /**
     * Wire types 3 and 4 open and close a protobuf group under field number i.
     */
    public final void writeGroup(int i, m1_2 schema, Object obj) throws IOException {
        com.google.protobuf.r_2 stream = (com.google.protobuf.r_2) this.target;
        com.google.protobuf.b_2 message = (com.google.protobuf.b_2) obj;
        // start-group and end-group tags around the message body
        stream.x0(i, 3);
        // The schema writes the body through stream.k. For a stream wrapped by this class's stream
        // constructor that is this delegate, so nested fields come back through these write
        // methods.
        schema.e(message, stream.k);
        stream.x0(i, 4);
    }

    /**
     * The value reaches A0 without the zigzag step that writeSInt64Encoded applies.
     */
    public final void writeSInt64(int i, long j) throws IOException {
        ((com.google.protobuf.r_2) this.target).A0(i, j);
    }

    public final void writeBytes(int i, com.google.protobuf.j_2 bytes) throws IOException {
        ((com.google.protobuf.r_2) this.target).l0(i, bytes);
    }

    /**
     * Returns the insets unchanged. Its only effect is to rebuild the dialog's insets callback for
     * the new insets.
     */
    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        // The old callback is removed from the behaviour's list before it is replaced, so it stops
        // receiving events.
        sheets.InsetsCallback insetsCallback = ((sheets.AppDialog) this.target).insetsCallback;
        if (insetsCallback != null) {
            ((sheets.AppDialog) this.target).behavior.n0.remove(insetsCallback);
        }
        ((sheets.AppDialog) this.target).insetsCallback = new sheets.InsetsCallback(((sheets.AppDialog) this.target).bottomSheet, insets);
        ((sheets.AppDialog) this.target).insetsCallback.attach(((sheets.AppDialog) this.target).getWindow());
        BottomSheetBehavior bottomSheetBehavior = ((sheets.AppDialog) this.target).behavior;
        sheets.InsetsCallback insetsCallback2 = ((sheets.AppDialog) this.target).insetsCallback;
        ArrayList arrayList = bottomSheetBehavior.n0;
        // The contains check stops the same callback from being added twice.
        if (!arrayList.contains(insetsCallback2)) {
            arrayList.add(insetsCallback2);
        }
        return insets;
    }

    @Override
    public final String toString() {
        // Only kind 22 has a Field target to describe; every other kind uses Object.toString.
        switch (this.kind) {
            case 22:
                return ((Field) this.target).toString();
            default:
                return super.toString();
        }
    }

    public TaggedDelegate(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Both branches send a binder transaction. Any throwable, checked ones included, passes
     * through rethrowUnchecked and leaves this method undeclared.
     */
    @Override
    public final void o(remote.RemoteRequest client, Object obj) {
        try {
            switch (this.kind) {
                case 12: {
                    remote.ParcelPayload payload = (remote.ParcelPayload) this.target;
                    remote.RemoteClient remoteClient = (clients.ServiceClient) client;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
                    binders.BaseProxy proxy = (clients.ServiceProxy) remoteClient.getService();
                    Parcel parcelObtain = Parcel.obtain();
                    parcelObtain.writeInterfaceToken(proxy.descriptor);
                    // read only so the helper class gets initialized
                    int i = parcels.ParcelUtil.MARKER;
                    // A leading 1 or 0 tells the receiver whether a payload follows.
                    if (payload == null) {
                        parcelObtain.writeInt(0);
                    } else {
                        parcelObtain.writeInt(1);
                        payload.writeToParcel(parcelObtain, 0);
                    }
                    try {
                        // one-way call
                        proxy.binder.transact(1, parcelObtain, null, 1);
                    } finally {
                        // The parcel goes back to the pool even when transact throws.
                        parcelObtain.recycle();
                    }
                    // The call is one-way and has no reply parcel, so the task completes with null
                    // as soon as the send returns, not when the remote side finishes.
                    taskCompletionSource.setResult(null);
                    return;
                }
                default: {
                    remote.RemoteClient smsClient = (smsretriever.SmsClient) client;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
                    smsretriever.SmsServiceProxy serviceProxy = (smsretriever.SmsServiceProxy) smsClient.getService();
                    // The result arrives later through this callback binder, which completes
                    // taskCompletionSource. This method does not set a result itself.
                    smsretriever.SmsResultCallback resultCallback = new smsretriever.SmsResultCallback(taskCompletionSource);
                    Parcel parcelObtain2 = Parcel.obtain();
                    parcelObtain2.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
                    // read only so the helper class gets initialized
                    int i2 = smsretriever.SmsParcels.MARKER;
                    parcelObtain2.writeStrongBinder(resultCallback);
                    Parcel parcelObtain3 = Parcel.obtain();
                    try {
                        serviceProxy.binder.transact(1, parcelObtain2, parcelObtain3, 0);
                        // Rethrows any exception the remote side wrote into the reply.
                        parcelObtain3.readException();
                    } finally {
                        parcelObtain2.recycle();
                        parcelObtain3.recycle();
                    }
                    return;
                }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final loading.Loader createResourceLoader(loading.LoaderContext loaderContext) {
        // Kind 8 passes this delegate as the AssetSource, so the fetcher builds its data fetchers
        // through createAssetFetcher. Kind 9 pairs Resources with the pass-through instance, and
        // any other kind decodes from the TypedHolder target.
        switch (this.kind) {
            case 8:
                return new loading.AssetFetcher((AssetManager) this.target, this);
            case 9:
                return new loading.ResourceFetcher((Resources) this.target, loading.PassThrough.INSTANCE);
            default:
                return new decoding.ResourceDecoder((TypedHolder) this.target);
        }
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 createAssetFetcher(AssetManager assetManager, String str) {
        // Called by the AssetFetcher built for kind 8, with the asset manager and path it is given
        // and 0 as the third argument.
        return new com.bumptech.glide.load.data.k_2(assetManager, str, 0);
    }

    @Override
    public final void itemAdded(events.Event event) {
        ((dispatch.Dispatcher) this.target).dispatch(event);
    }

    @Override
    public final void onRequestStart() {
    }

    /**
     * Both the end and the error callbacks run the same script in the host's web view whatever
     * their arguments, so the page continues either way.
     */
    @Override
    public final void onRequestEnd(boolean z, String str) {
        int i = PaymentScreen.CODE;
        ((WebBridge) this.target).host.webView.evaluateJavascript("(function() { oneClickEnrollConfirmation(); } )();", null);
    }

    @Override
    public final void onRequestError(String str, String str2, String str3) {
        int i = PaymentScreen.CODE;
        ((WebBridge) this.target).host.webView.evaluateJavascript("(function() { oneClickEnrollConfirmation(); } )();", null);
    }

    /** Calls the hidden View.setFrame through reflection, looking the method up once. */
    public void setViewFrame(View view, int i, int i2, int i3, int i4) {
        // The lookup runs once. The flag is set even when it fails, so a missing method is not
        // searched for again.
        if (!setFrameLookedUp) {
            try {
                Method declaredMethod = View.class.getDeclaredMethod("setFrame", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                setFrameMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e);
            }
            setFrameLookedUp = true;
        }
        Method method = setFrameMethod;
        if (method != null) {
            try {
                // The four ints are passed as boxed arguments in the order left, top, right,
                // bottom.
                method.invoke(view, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4));
            } catch (IllegalAccessException unused) {
            } catch (InvocationTargetException e2) {
                // Errors thrown inside setFrame are rethrown unwrapped from
                // InvocationTargetException. Access errors are ignored and leave the view
                // unchanged.
                throw new RuntimeException(e2.getCause());
            }
        }
    }

    @Override
    public final void h(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((ProductListFragment) this.target).handler.removeCallbacksAndMessages(menuBuilder);
    }

    /**
     * Clears every pending callback, then looks up menuBuilder among the entries by identity. A
     * menu that is not in the list ends the method.
     */
    @Override
    public final void f(MenuBuilder menuBuilder, MenuItemData itemData) {
        ((ProductListFragment) this.target).handler.removeCallbacksAndMessages(null);
        int i = 0;
        while (true) {
            if (i >= ((ProductListFragment) this.target).menus.size()) {
                i = -1;
                break;
            } else if (menuBuilder == ((MenuEntry) ((ProductListFragment) this.target).menus.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        // The entry after the match is handed to the runnable, or null when the match is last;
        // with three entries and a match at index 2 it is null.
        int i2 = i + 1;
        MenuEntry menuEntry = i2 < ((ProductListFragment) this.target).menus.size() ? (MenuEntry) ((ProductListFragment) this.target).menus.get(i2) : null;
        // The posted task is tagged with menuBuilder and runs 200 ms later, so h can cancel it
        // with removeCallbacksAndMessages(menuBuilder).
        WantedListFragment runnable = new WantedListFragment(this, menuEntry, itemData, menuBuilder, 0);
        ((ProductListFragment) this.target).handler.postAtTime(runnable, menuBuilder, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        int i = this.kind;
        boolean z = false;
        // For kind 1 the result is true only when the toolbar's h0 callback exists and reports
        // that it handled the item.
        if (i == 1) {
            MenuCallback menuCallback = ((Toolbar) this.target).h0;
            if (menuCallback != null && menuCallback.onMenuItemSelected(menuBuilder, menuItem)) {
                z = true;
            }
            return z;
        }
        // Every other kind returns false.
        NavigationBarView navigationBarView = (NavigationBarView) this.target;
        int i2 = NavigationBarView.m;
        navigationBarView.getClass();
        ((NavigationBarView) this.target).getClass();
        return false;
    }

    @Override
    public final void onPanelClosed(MenuBuilder menuBuilder) {
        // Only kind 1 has a Toolbar target; the other kinds do nothing here.
        if (this.kind != 1) {
            return;
        }
        androidx.appcompat.widget.l_2 actionPresenter = ((Toolbar) this.target).a.J;
        // Each provider's s is called with the menu when the presenter is null or its m() returns
        // false. h0 is called in either case.
        if (!(actionPresenter != null && actionPresenter.m())) {
            for (viewcompat.MenuSource menuSource : (CopyOnWriteArrayList<viewcompat.MenuSource>) ((Toolbar) this.target).W.providers) {
                ((s0_2) menuSource).a.s(menuBuilder);
            }
        }
        MenuCallback menuCallback = ((Toolbar) this.target).h0;
        if (menuCallback != null) {
            menuCallback.onPanelClosed(menuBuilder);
        }
    }

    @Override
    public final ImageHeaderParser$ImageType decodeImageType(imaging.ImageReader imageReader) throws IOException {
        try {
            return imageReader.readType((InputStream) this.target);
        } finally {
            ((InputStream) this.target).reset();
        }
    }

    /**
     * Sorts the given list in place with the comparator held in target and returns that same list.
     */
    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        Collections.sort(list, (Comparator) this.target);
        return list;
    }

    /**
     * The bytes of each signature go into one list, and singletonList wraps it as a single
     * certificate set. With no signatures the set is one empty list.
     */
    public final fonts.FontQuery buildFontQuery(ProviderInfo providerInfo, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        String authority = providerInfo.authority;
        String packageName = providerInfo.packageName;
        Signature[] signatures = ((signing.SignatureSource) this.target).getSignatures(packageManager, packageName);
        ArrayList arrayList = new ArrayList();
        for (Signature signature : signatures) {
            arrayList.add(signature.toByteArray());
        }
        List certificates = Collections.singletonList(arrayList);
        return new fonts.FontQuery(authority, packageName, "emojicompat-emoji-font", certificates);
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        Log.e("Ins_Ad", "interstitial_Ad_Loded");
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    /**
     * Finishes the activity once the ad is dismissed; the load and failure callbacks only write to
     * the log.
     */
    @Override
    public final void onAdHidden(MaxAd maxAd) {
        ((Web_Activity) this.target).finish();
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        Log.e("ins_LoadFailed", "ins_LoadFailed" + maxError.getMessage());
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.e("ins_ad_DisplayFailed", "ins_ad_DisplayFailed" + maxAd);
        Log.e("ins_DisplayFailed", "ins_DisplayFailed" + maxError);
    }

    /** Replaces the view's mViewFlags bits through reflection, looking the field up once. */
    public void setViewFlags(int i, View view) {
        // Same lookup-once pattern as setViewFrame; the flag is set even if the field is missing.
        if (!viewFlagsLookedUp) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsLookedUp = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                int i2 = field.getInt(view);
                // The mask -13 clears the bits with values 4 and 8, then i is ORed in. Flags 14
                // with i 4 give (14 & ~12) | 4 = 6.
                viewFlagsField.setInt(view, i | (i2 & (-13)));
            } catch (IllegalAccessException unused2) {
            }
        }
    }

    /**
     * Looks through the map for an entry whose d is false and submits a copy with true as the
     * fourth constructor argument. When every entry has d set, it returns null.
     */
    @Override
    public final Object evaluate(dispatch.DispatchScope scope, Object obj, Object obj2) {
        Map map = (Map) obj;
        Void unused = (Void) obj2;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            entries.RequestEntry requestEntry = (entries.RequestEntry) entry.getValue();
            if (!requestEntry.d) {
                ((sinks.RequestSink) this.target).submit(new entries.RequestEntry(requestEntry.a, requestEntry.b, requestEntry.c, true, requestEntry.e));
                throw null;
            }
        }
        return null;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        // T is erased at run time, so this cast does no check and the throwable passes through
        // unchanged. The RuntimeException return type lets callers write throw
        // rethrowUnchecked(th).
        throw (T) e;
    }
}
