/*
 * Drives a two-step print-to-file run and then shares the PDF. It acts as a reflective
 * InvocationHandler, so each print callback arrives in invoke and is told apart by method name. On
 * onLayoutFinished it builds a WriteResultCallback proxy that routes back to this same handler,
 * opens outputFile, and asks the adapter to write every page into it. When writing finishes or
 * fails, the descriptor is closed first. A finished write with printHolder set opens a share
 * chooser, and both outcomes re-enable the menu item held in printHolder.
 */
package app.shoplist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.view.MenuItem;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import app.proxy.ProxyFactory;
import app.messaging.TypedHolder;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.Preview_Activity;

// Receives the print adapter's layout and write callbacks and shares the written PDF.
public final class PrintCallbackHandler implements InvocationHandler {
    public final Context context;
    public final PrintDocumentAdapter printAdapter;
    /**
     * Attributes for an A4 page at 300 by 300 dpi with no minimum margins.
     */
    public final PrintAttributes printAttributes = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setColorMode(2).setResolution(new PrintAttributes.Resolution("1", "Foo", 300, 300)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
    /**
     * Set by the caller before writing ends: extra is the Preview_Activity, ctx is the MenuItem to
     * re-enable and ref is the File to share. While it is null, callbacks only close the
     * descriptor.
     */
    public TypedHolder printHolder;
    public final File outputFile;
    /**
     * Open only between onLayoutFinished and the write outcome.
     */
    private ParcelFileDescriptor outputDescriptor;

    public PrintCallbackHandler(Context context, PrintDocumentAdapter printDocumentAdapter, File file) {
        this.context = context;
        this.printAdapter = printDocumentAdapter;
        this.outputFile = file;
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) throws FileNotFoundException {
        // Releases the descriptor before the file is shared or the failure is reported, whichever
        // way the write ends.
        if (method != null && ("onWriteFinished".equals(method.getName()) || "onWriteFailed".equals(method.getName()))) {
            closeOutputDescriptor();
        }
        if (method != null && "onLayoutFinished".equals(method.getName())) {
            ProxyFactory proxyFactory = new ProxyFactory(PrintDocumentAdapter.WriteResultCallback.class);
            proxyFactory.handler = this;
            // The factory gets this handler and the app-private "dex-cache" directory, which
            // getDir creates if absent, so the write callbacks come back into invoke.
            proxyFactory.dexCache = this.context.getDir("dex-cache", 0);
            PrintDocumentAdapter.WriteResultCallback writeResultCallback = (PrintDocumentAdapter.WriteResultCallback) proxyFactory.build();
            ParcelFileDescriptor open = ParcelFileDescriptor.open(this.outputFile, 805306368);
            this.outputDescriptor = open;
            // The null cancellation signal means the write cannot be cancelled from here.
            this.printAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, open, null, writeResultCallback);
        } else if (method != null && "onWriteFinished".equals(method.getName())) {
            TypedHolder typedHolder = this.printHolder;
            if (typedHolder != null) {
                // The authority is the manifest's one FileProvider (package name +
                // ".imagepicker.provider", whose paths cover the files directory), as the app's other
                // shares use. The shared file is printHolder.ref, not outputFile.
                Uri uriForFile = FileProvider.getUriForFile(((Preview_Activity) typedHolder.extra).getApplicationContext(), ((Preview_Activity) this.printHolder.extra).getApplicationContext().getPackageName() + ".imagepicker.provider", (File) this.printHolder.ref);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("application/pdf");
                intent.putExtra("android.intent.extra.STREAM", uriForFile);
                intent.putExtra("android.intent.extra.SUBJECT", "மகளிர் மட்டும் செயலி.");
                intent.putExtra("android.intent.extra.TEXT", "இது போன்று பெண்களுக்கு தேவையான அனைத்து தகவல்களையும் கொண்ட  அருவி மகளிர் மட்டும் செயலியை இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள்.\n\nhttps://app.example/download");
                ((Preview_Activity) this.printHolder.extra).startActivity(Intent.createChooser(intent, "Share"));
                ((MenuItem) this.printHolder.ctx).setEnabled(true);
                return null;
            }
        } else if (method != null && "onWriteFailed".equals(method.getName()) && this.printHolder != null) {
            // A failed write shares nothing; it only logs and re-enables the menu item.
            String str = "dir==   onWriteFailed";
            System.out.println(str);
            ((MenuItem) this.printHolder.ctx).setEnabled(true);
        }
        return null;
    }

    private void closeOutputDescriptor() {
        ParcelFileDescriptor descriptor = this.outputDescriptor;
        this.outputDescriptor = null;
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
        }
    }
}
