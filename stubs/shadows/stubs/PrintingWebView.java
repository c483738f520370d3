// Stand-in for the device's printing (Robolectric's WebView has none): a shadow of WebView, named in
// src/test/resources/robolectric.properties so that every run under Robolectric (the tests and the
// start command) has it, whose print adapter writes the page loaded to a one-page PDF.
package stubs;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Robolectric's WebView has no print engine (createPrintDocumentAdapter gives null). This one, as
 * the device's WebView does, prints the page loaded: its text on one PDF page.
 */
@Implements(WebView.class)
public class PrintingWebView extends ShadowWebView {
    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter(String name) {
        String text = getLastLoadDataWithBaseURL().data.replaceAll("<style>.*</style>|<[^>]*>", " ")
                .replaceAll("\\s+", " ").replaceAll("[^ -~]|[()\\\\]", "?").trim();
        return new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes old, PrintAttributes attributes, CancellationSignal signal, LayoutResultCallback callback, Bundle extras) {
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(name).setPageCount(1).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor out, CancellationSignal signal, WriteResultCallback callback) {
                String page = "BT /F1 10 Tf 20 800 Td (" + text + ") Tj ET";
                String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                        "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                        "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>", "<</Length " + page.length() + ">>stream\n" + page + "\nendstream"};
                StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
                StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
                for (int i = 0; i < objects.length; i++) {
                    xref.append(String.format("%010d 00000 n \n", pdf.length()));
                    pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
                }
                int start = pdf.length();
                pdf.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
                try {
                    new FileOutputStream(out.getFileDescriptor()).write(pdf.toString().getBytes(StandardCharsets.US_ASCII));
                } catch (IOException e) {
                    callback.onWriteFailed(e.toString());
                    return;
                }
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        };
    }
}
