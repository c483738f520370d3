package store;

import brinoria.pdf.store.library.MainProductView;

/** The PDF store's UPI order: the request code its payment answer comes back under. */
public final class PdfOrderTask {
    public static final int requestCode = MainProductView.UPI_REQUEST;

    private PdfOrderTask() {
    }
}
