/*
 * Implements many unrelated callback, factory and policy interfaces on one class, where most
 * methods are no-ops or return their argument unchanged. getInstance() opens the private shared
 * preferences and their editor before it publishes the variant-0 singleton. build() picks a loader
 * according to the variant. onResultReceived() turns ProfileInstaller result codes into names and
 * logs them. encode() writes a GIF drawable's raw bytes to a file.
 */
package app.sdk2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.InputFilter;
import android.text.method.KeyListener;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import selection.WantedListFragment;

import states.EmptyStateEnum;

import com.bumptech.glide.manager.f_2;

import loaders.ResultHandler;
import loaders.ResponseCallback;
import loaders.Loader;
import loaders.LoaderFactory;

import encoding.ResourceWriter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.core.MenuCallback;
import app.core.MenuBuilder;

import net.one97.paytm.nativesdk.base.DependencyProvider;

import profiles.ProfileCallback;

import gif.GifFrameDecoder;

import codec.ResultHandler2;
import codec.DataEncoder;

import resources.ResourceHolder;

import animation.AnimatedDrawable;

import app.threads.ExceptionHandler;

import pool.ConfirmDismissListener;
import pool.Recycler;

import modules.KeyboardController;
import modules.ModulePolicy;

public class SdkHelper implements MenuCallback, ProfileCallback, ConfirmDismissListener, ExceptionHandler, LoaderFactory, ResourceWriter, DataEncoder, f_2, Recycler, KeyboardController, ModulePolicy {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor preferencesEditor;
    public final int variant;
    public static volatile SdkHelper instance;

    /**
     * The request is sent with connect() before the connection is returned. A malformed URL or a
     * failed connect throws IOException to the caller.
     */
    public static http.ConnectionResult openConnection2(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new http.ConnectionResult(connection);
    }

    @Override
    public final int getRemoteVersion(Context context, String str, boolean z) {
        return modules.ModuleVersions.getRemoteVersion(context, str, z);
    }

    @Override
    public final Object create() {
        return new resources.PooledItem();
    }

    @Override
    public final WantedListFragment selectModule(Context context, String str, KeyboardController versions) {
        WantedListFragment wantedListFragment = new WantedListFragment();
        // The passed controller is asked, not this object. Remote version 0 gives selection 0, and
        // any other value, such as 3 or -1, gives selection 1.
        int remoteVersion = versions.getRemoteVersion(context, str, false);
        wantedListFragment.remoteVersion = remoteVersion;
        if (remoteVersion == 0) {
            wantedListFragment.selection = 0;
        } else {
            wantedListFragment.selection = 1;
        }
        return wantedListFragment;
    }

    @Override
    public final void onObtainBounds() {
    }

    @Override
    public final void onResultReceived(int code, Object obj) {
        // Codes with no name, such as 0, 9 or 12, leave this empty, so an empty message is logged
        // at debug level.
        String str = "";
        if (code == 1) {
            str = "RESULT_INSTALL_SUCCESS";
        } else if (code != 2) {
            if (code != 3) {
                if (code == 4) {
                    str = "RESULT_NOT_WRITABLE";
                } else if (code != 5) {
                    if (code != 6) {
                        if (code != 7) {
                            if (code == 8) {
                                str = "RESULT_PARSE_EXCEPTION";
                            } else if (code != 10) {
                                if (code == 11) {
                                    str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                                }
                            } else {
                                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                            }
                        } else {
                            str = "RESULT_IO_EXCEPTION";
                        }
                    } else {
                        str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                    }
                } else {
                    str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                }
            } else {
                str = "RESULT_UNSUPPORTED_ART_VERSION";
            }
        } else {
            str = "RESULT_ALREADY_INSTALLED";
        }
        // Codes 6, 7 and 8 are logged as errors with obj as the cause, so for those codes obj must
        // be a Throwable or null, or the cast fails.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        }
    }

    public TransformationMethod applyTransformation(TransformationMethod transformationMethod) {
        return transformationMethod;
    }

    public KeyListener applyKeyListener(KeyListener keyListener) {
        return keyListener;
    }

    public InputFilter[] applyInputFilters(InputFilter[] inputFilters) {
        return inputFilters;
    }

    public void onDetach() {
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final boolean encode(Object obj, File file, ResultHandler2 resultHandler2) {
        // obj must be a ResourceHolder holding an AnimatedDrawable whose frame loader decoder is a
        // GifFrameDecoder. The read-only view has its own position, so writing it does not move
        // the decoder's buffer.
        AnimatedDrawable drawable = (AnimatedDrawable) ((ResourceHolder) obj).get();
        try {
            buffers.BufferFiles.writeToFile(((GifFrameDecoder) drawable.state.frameLoader.decoder).data.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            // Level 5 is Log.WARN, so the failure is logged only when warnings are loggable for
            // this tag; false is returned either way.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    public boolean isSupported() {
        return false;
    }

    @Override
    public final Loader build(ResultHandler resultHandler) {
        // Only variants 16 and 17 have their own loaders. Every other variant, including the
        // singleton's 0, falls through to a StreamLoader built from the Uri-to-InputStream loader
        // that resultHandler supplies.
        switch (this.variant) {
            case 16:
                return new loaders.WrappedLoader(new EmptyStateEnum(this, 9), 0);
            case 17:
                return new ResponseCallback(0);
        }
        return new loaders.StreamLoader(resultHandler.build(Uri.class, InputStream.class), 0);
    }

    @Override
    public final int getEncodeStrategy(ResultHandler2 resultHandler2) {
        // The same strategy value 1 is returned for every handler.
        return 1;
    }

    @Override
    public final int getLocalVersion(Context context, String str) {
        return modules.ModuleVersions.getLocalVersion(context, str);
    }

    @Override
    public final void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        return false;
    }

    public void setEnabled(boolean z) {
    }

    public void setFocused(boolean z) {
    }

    public void reset() {
    }

    @Override
    public final void recycle(Object obj) {
    }

    @Override
    public final void teardown() {
    }

    @Override
    public final void onDecodeComplete(Bitmap bitmap, bitmaps.BitmapStore store) {
    }

    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return inputConnection;
    }

    public SdkHelper(int variant) {
        this.variant = variant;
    }

    public static SdkHelper getInstance() {
        // Double-checked locking on the volatile field: the preferences and editor are assigned
        // before instance is written, so a thread that reads a non-null instance also sees them.
        // Mode 0 is Context.MODE_PRIVATE.
        if (instance == null) {
            synchronized (SdkHelper.class) {
                if (instance == null) {
                    preferences = DependencyProvider.getAppContext().getSharedPreferences("net.one97.paytm.nativesdk_shared_preference", 0);
                    preferencesEditor = preferences.edit();
                    instance = new SdkHelper(0);
                }
            }
        }
        return instance;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
    }
}
