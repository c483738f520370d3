package app.payment3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.jalvovio.PdfActionClickListener;
import app.jalvovio.PdfItemClickListener;
import app.jalvovio.ProductPdfAdapter;
import app.quadevik.QuadeVikUtils;

/**
 * A screen that lists PDF books with a ProductPdfAdapter. The adapter reports each tap here, and
 * each tap runs the row listener that does that work: details, sample, share or buy.
 */
public interface QuadeVikView {
    ProductPdfAdapter getPdfAdapter();

    RecyclerView getPdfList();

    default void onResult(String response) {
    }

    /** The server's "new" payment type: the payment goes through the UPI token flow. */
    default void requestPaymentToken(String productId) {
    }

    default void onNewPaymentType(String productId) {
        requestPaymentToken(productId);
    }

    default void onProductDetails(int position) {
        new PdfItemClickListener(getPdfAdapter(), position, 1).onClick(null);
    }

    default void onViewPdf(int position, int button, boolean fromList) {
        new PdfItemClickListener(getPdfAdapter(), position,
                button == QuadeVikUtils.PRODUCT_BUTTON_SAMPLE ? 2 : 3).onClick(null);
    }

    default void onShareClick(int position) {
        new PdfItemClickListener(getPdfAdapter(), position, 4).onClick(null);
    }

    default void onBuyPdf(int position, int button, boolean fromList) {
        RecyclerView.ViewHolder holder = getPdfList().findViewHolderForAdapterPosition(position);
        View row = holder == null ? null : holder.itemView;
        new PdfActionClickListener(getPdfAdapter(), holder, position,
                button == QuadeVikUtils.PRODUCT_BUTTON_PDF ? 0 : 1).onClick(row);
    }
}
