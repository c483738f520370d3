package stubs;

/**
 * Test-side only: records a bought PDF book in the replacement server's records (PdfRoutes.USERS),
 * as a confirmed payment would. Nothing under stubs/ or src/main can do this; every payment there
 * stays unpaid.
 */
public final class PdfPurchases {
    private PdfPurchases() {
    }

    public static void record(String mobile, String productId) {
        synchronized (PdfRoutes.class) {
            PdfRoutes.user(mobile).books.add(productId);
        }
    }
}
