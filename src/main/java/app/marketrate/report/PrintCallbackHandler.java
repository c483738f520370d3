/*
 * Drives an Android PrintDocumentAdapter to write its document into a file, then reports success
 * or failure back to the screen that asked for it. A caller starts with startLayout or
 * startReportLayout, which stores the request in target and asks the adapter for a layout. Layout
 * and write results come back through callback objects built by ProxyFactory with this object as
 * their handler, so invoke sees each result. onLayoutFinished leads to writePdf, and
 * onWriteFinished or onWriteFailed posts follow-up work or shows an error. kind, fixed at
 * construction, decides what target must hold: a ShareRequest for 0, a ReportCallback otherwise.
 */
package app.marketrate.report;

import android.content.Context;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.ResultCallback;
import app.market.rates.ReportCallback;
import app.quadevik.QuadeVikUtils;
import app.proxy.ProxyFactory;
import app.tasks.TaskRunnable;

import callbacks.StepDoneRunnable;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import brinoria.diya_library.activity.MultiActionTask;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Market1;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Market_Material;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Monthly_ratereport_Activity;
import brinoria.tamilnadu.market.rates.library.activity.PribeLorMaterialView;
import brinoria.tamilnadu.market.rates.library.activity.PribeLorReport;
import brinoria.tamilnadu.market.rates.library.activity.PribeLorView;

public final class PrintCallbackHandler implements InvocationHandler {
    /**
     * Set by startLayout or startReportLayout before each layout and never cleared, so a later
     * callback reads the most recent request; invoke casts it according to kind.
     */
    public Object target;

    /**
     * Passed as both the old and the new attributes to onLayout.
     */
    public final PrintAttributes printAttributes;
    public final Context context;
    public final PrintDocumentAdapter adapter;
    public final File file;

    /**
     * 0 selects the ShareRequest branch of invoke and any other value the ReportCallback branch;
     * the constructor, writePdf and both factory methods do the same work for every kind.
     */
    public final int kind;

    /**
     * Open only between writePdf and the next callback whose name starts with onWrite; invoke then
     * closes it and sets it to null.
     */
    private ParcelFileDescriptor writeDescriptor;

    /**
     * Every kind gets the same attributes: North American letter size, colour, 300 by 300 dpi and
     * no minimum margins.
     */
    public PrintCallbackHandler(Context context, PrintDocumentAdapter adapter, File file, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                PrintAttributes attrs = new PrintAttributes.Builder()
                        .setMediaSize(PrintAttributes.MediaSize.NA_LETTER)
                        .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                        .setResolution(new PrintAttributes.Resolution("1", "Foo", 300, 300))
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                        .build();

                this.printAttributes = attrs;
                this.context = context;
                this.adapter = adapter;
                this.file = file;
                break;
            default:
                printAttributes = new PrintAttributes.Builder()
                        .setMediaSize(PrintAttributes.MediaSize.NA_LETTER)
                        .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                        .setResolution(new PrintAttributes.Resolution("1", "Foo", 300, 300))
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                        .build();
                this.context = context;
                this.adapter = adapter;
                this.file = file;
                break;
        }
    }

    /**
     * Called from invoke once layout has finished; it asks the adapter for all pages with no
     * cancellation signal, and the result arrives later as onWriteFinished or onWriteFailed.
     */
    public final void writePdf() {
        try {
            switch (kind) {
                case 0: {
                    PrintDocumentAdapter.WriteResultCallback callback = createWriteCallback(this);
                    // The descriptor is stored in the field before onWrite, so a result delivered
                    // while onWrite is still running still finds it to close.
                    ParcelFileDescriptor descriptor = writeDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY | ParcelFileDescriptor.MODE_WRITE_ONLY);

                    adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor, null, callback);
                    break;
                }
                default: {
                    PrintDocumentAdapter.WriteResultCallback callback = createWriteCallback(this);
                    ParcelFileDescriptor descriptor = writeDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY | ParcelFileDescriptor.MODE_WRITE_ONLY);

                    adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor, null, callback);
                    break;
                }
            }
        } catch (Throwable throwable) {
            // T is inferred as RuntimeException here, so a checked exception such as the
            // IOException from opening the file leaves without a throws clause and keeps its own
            // type.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * ProxyFactory gets the abstract callback class, a private dex-cache directory and the
     * handler, and the object it builds is cast back to WriteResultCallback; writePdf passes this,
     * so invoke is the handler.
     */
    public final PrintDocumentAdapter.WriteResultCallback createWriteCallback(InvocationHandler invocationHandler) {
        switch (kind) {
            case 0: {
                ProxyFactory factory = new ProxyFactory(PrintDocumentAdapter.WriteResultCallback.class);
                Context context = this.context;

                // getDir with mode 0 (private) creates the directory if it does not exist yet.
                factory.dexCache = context.getDir("dex-cache", 0);
                factory.handler = invocationHandler;

                return (PrintDocumentAdapter.WriteResultCallback) factory.build();
            }
            default: {
                ProxyFactory factory = new ProxyFactory(PrintDocumentAdapter.WriteResultCallback.class);
                Context context = this.context;

                factory.dexCache = context.getDir("dex-cache", 0);
                factory.handler = invocationHandler;

                return (PrintDocumentAdapter.WriteResultCallback) factory.build();
            }
        }

    }

    /**
     * Same construction as createWriteCallback, but for the LayoutResultCallback that both start
     * methods hand to onLayout.
     */
    public final PrintDocumentAdapter.LayoutResultCallback createLayoutCallback(InvocationHandler invocationHandler) {
        switch (kind) {
            case 0: {
                ProxyFactory factory = new ProxyFactory(PrintDocumentAdapter.LayoutResultCallback.class);
                Context context = this.context;

                factory.dexCache = context.getDir("dex-cache", 0);
                factory.handler = invocationHandler;

                return (PrintDocumentAdapter.LayoutResultCallback) factory.build();
            }
            default: {
                ProxyFactory factory = new ProxyFactory(PrintDocumentAdapter.LayoutResultCallback.class);
                Context context = this.context;

                factory.dexCache = context.getDir("dex-cache", 0);
                factory.handler = invocationHandler;

                return (PrintDocumentAdapter.LayoutResultCallback) factory.build();
            }
        }
    }

    /**
     * Meant for kind 0, the only branch of invoke that casts target to ShareRequest; onLayout gets
     * no cancellation signal and no extras.
     */
    public final void startLayout(com.google.protobuf.ShareRequest request) {
        this.target = request;

        PrintDocumentAdapter.LayoutResultCallback callback = createLayoutCallback(this);

        adapter.onLayout(printAttributes, printAttributes, null, callback, null);
    }

    /**
     * Meant for a nonzero kind; after the write, invoke reads the callback's mode, handler, title
     * and activity.
     */
    public final void startReportLayout(ReportCallback resultCallback) {
        this.target = resultCallback;

        PrintDocumentAdapter.LayoutResultCallback callback = createLayoutCallback(this);

        adapter.onLayout(printAttributes, printAttributes, null, callback, null);
    }

    // Receives the layout and write callbacks of the print adapter through the generated proxies.
    @Override
    public final Object invoke(Object proxy, Method method, Object[] objArray) {

        // Callbacks are matched by method name only. Any other call, such as onLayoutFailed or
        // onWriteCancelled, does nothing beyond closing the write descriptor and returns null.
        if (method != null && method.getName().startsWith("onWrite") && writeDescriptor != null) {
            try {
                // A failed close is ignored so that the result can still be reported, and the
                // field is cleared either way.
                writeDescriptor.close();
            } catch (IOException ignored) {
            }
            writeDescriptor = null;
        }
        // Both branches handle the same three callbacks: onLayoutFinished starts the write,
        // onWriteFinished posts the next step after 500 ms, and onWriteFailed reports the error.
        switch (kind) {
            case 0: {
                if (method != null && "onLayoutFinished".equals(method.getName())) {

                    writePdf();

                } else if (method != null && "onWriteFinished".equals(method.getName())) {
                    Object marker = target;

                    // With no stored request there is no one to notify, so the result is dropped.
                    if (marker == null) return null;

                    com.google.protobuf.ShareRequest request = (com.google.protobuf.ShareRequest) marker;

                    // request.kind selects the step number and, on failure, the activity class to
                    // cast to: 15 goes with Market1, 16 with Market_Material, and any other value
                    // with Monthly_ratereport_Activity. For example, kind 16 posts TaskRunnable
                    // step 4 on success.
                    switch (request.kind) {
                        case 15: {
                            // The step is posted with a 500 ms delay on the request's own handler
                            // instead of running inside the print callback.
                            request.handler.postDelayed(new TaskRunnable(request, 3), 500);
                            break;
                        }
                        case 16: {
                            request.handler.postDelayed(new TaskRunnable(request, 4), 500);
                            break;
                        }
                        default: {
                            request.handler.postDelayed(new TaskRunnable(request, 7), 500);
                            break;
                        }
                    }
                } else if (method != null && "onWriteFailed".equals(method.getName())) {
                    Object marker = target;

                    if (marker == null) return null;

                    com.google.protobuf.ShareRequest request = (com.google.protobuf.ShareRequest) marker;
                    switch (request.kind) {
                        case 15: {
                            // StepDoneRunnable numbers 7, 8 and 9 pair with kind 15, kind 16 and
                            // the default.
                            request.handler.postDelayed(new StepDoneRunnable(7), 500);
                            Market1 market1 = (Market1) request.activity;
                            Toast.makeText(market1.getApplicationContext(), "Failed to Create Pdf File, Make sure the Application has necessary Permissions", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        case 16: {
                            request.handler.postDelayed(new StepDoneRunnable(8), 500);
                            util.AppUtils.showToast((Market_Material) request.activity, "Failed to Create Pdf File, Make sure the Application has necessary Permissions");
                            break;
                        }
                        default: {
                            request.handler.postDelayed(new StepDoneRunnable(9), 500);
                            Monthly_ratereport_Activity monthlyRateReport = (Monthly_ratereport_Activity) request.activity;
                            Toast.makeText(monthlyRateReport.getApplicationContext(), "Failed to Create Pdf File, Make sure the Application has necessary Permissions", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                }

                // The callback methods return void, so returning null is enough for any method.
                return null;
            }
            default: {
                if (method != null && "onLayoutFinished".equals(method.getName())) {
                    writePdf();
                } else if (method != null && "onWriteFinished".equals(method.getName())) {
                    // A null target ends handling without any message; otherwise it must be a
                    // ReportCallback, which the next cast requires.
                    ResultCallback callback = (ResultCallback) target;
                    if (callback == null) return null;

                    ReportCallback resultCallback = (ReportCallback) callback;

                    int requestCode = resultCallback.mode;
                    Handler handler = resultCallback.wHandler;
                    String title = resultCallback.title;
                    AppCompatActivity context = resultCallback.activity;

                    // 0 and 1 select the material view and report screens. Any other value is cast
                    // to PribeLorView, so the activity's class must match requestCode.
                    switch (requestCode) {
                        case 0: {
                            handler.postDelayed(new MultiActionTask(19, (PribeLorMaterialView) context, title), 500);
                            break;
                        }
                        case 1: {
                            // For example, mode 1 posts MultiActionTask 20 with the PribeLorReport
                            // activity and the callback's title.
                            handler.postDelayed(new MultiActionTask(20, (PribeLorReport) context, title), 500);
                            break;
                        }
                        default: {
                            handler.postDelayed(new MultiActionTask(21, (PribeLorView) context, title), 500);
                            break;
                        }
                    }
                } else if (method != null && "onWriteFailed".equals(method.getName())) {
                    ResultCallback resultCallback = (ResultCallback) target;
                    if (resultCallback == null) return null;

                    ReportCallback callback = (ReportCallback) resultCallback;

                    int requestCode = callback.mode;
                    AppCompatActivity context = callback.activity;
                    switch (requestCode) {
                        case 0: {
                            // The shared loading dialog is dismissed only if it is showing, and it
                            // must exist here, because isShowing is called on it.
                            if (QuadeVikUtils.loadingDialog.isShowing()) {
                                QuadeVikUtils.loadingDialog.dismiss();
                            }
                            PribeLorMaterialView materialView = (PribeLorMaterialView) context;
                            QuadeVikUtils.showToastMessage(materialView, "Failed to Create Pdf File..");
                            // On success the share (MultiActionTask 19) resets it.
                            materialView.pdfState = 0;
                            break;
                        }
                        case 1: {
                            if (QuadeVikUtils.loadingDialog.isShowing()) {
                                QuadeVikUtils.loadingDialog.dismiss();
                            }
                            PribeLorReport ratesReport = (PribeLorReport) context;
                            Toast.makeText(ratesReport, "Failed to Create Pdf File..", Toast.LENGTH_SHORT).show();
                            // Same reset as pdfState on the material view, under this screen's
                            // field name.
                            ratesReport.pdfGenerating = 0;
                            break;
                        }
                        default: {
                            if (QuadeVikUtils.loadingDialog.isShowing()) {
                                QuadeVikUtils.loadingDialog.dismiss();
                            }
                            PribeLorView pribeLorView = (PribeLorView) context;
                            Toast.makeText(pribeLorView, "Sorry please try again...", Toast.LENGTH_SHORT).show();
                            // The generic view sets its pdfInProgress flag back to 0 and shows a
                            // shorter retry message.
                            pribeLorView.pdfInProgress = 0;
                            break;
                        }
                    }
                }

                // Every callback method returns void, so null is returned whatever was handled.
                return null;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
