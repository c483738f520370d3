// Stand-in for the image picker library's registration: picked images come back to the callback as a list of lb.FileItem.
package results;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import lb.FileItem;
import observers.ResponseCallback;

public final class ResultRegistrar {
    private ResultRegistrar() {
    }

    public static ResponseCallback register(final ComponentActivity activity, Object owner, final Function1<Object, Object> callback) {
        final ResponseCallback[] holder = new ResponseCallback[1];
        holder[0] = new ResponseCallback(activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != android.app.Activity.RESULT_OK || result.getData() == null) {
                return;
            }
            Intent data = result.getData();
            ArrayList<Uri> uris = new ArrayList<>();
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            ArrayList<FileItem> items = new ArrayList<>();
            int max = Math.max(holder[0].config.maxSize, 1);
            for (Uri uri : uris) {
                if (items.size() >= max) {
                    break;
                }
                File file = toFile(activity, uri, items.size());
                if (file != null) {
                    items.add(new FileItem(file));
                }
            }
            callback.invoke(items);
        }));
        return holder[0];
    }

    static File toFile(ComponentActivity activity, Uri uri, int index) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File out = new File(activity.getCacheDir(), "picked-" + System.nanoTime() + "-" + index);
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return out;
        } catch (Exception e) {
            return null;
        }
    }
}
