/*
 * Carries a checkout screen, a string array and a type code, and when run hands the screen and the
 * array unchanged to one of five handler companions picked by that code.
 */
package brinoria.book.store.library.activity;

/**
 * Posted work for BrinoriaBookStore_Check_out. The type picks which loader result is processed with
 * the items array.
 */
public final class CheckOutRunnable implements Runnable {
    public final int type;
    public final BrinoriaBookStore_Check_out checkOut;
    public final String[] items;

    public CheckOutRunnable(BrinoriaBookStore_Check_out checkOut, String[] items, int type) {
        this.type = type;
        this.checkOut = checkOut;
        this.items = items;
    }

    /**
     * Takes the same three values as the constructor above in another order; both build identical
     * objects, so callers may use either.
     */
    public CheckOutRunnable(String[] items, BrinoriaBookStore_Check_out checkOut, int type) {
        this.type = type;
        this.items = items;
        this.checkOut = checkOut;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: CodConformHandler.Companion.processOrderResult(checkOut, items); break;
            case 1: DataLoadHandler.Companion.onDataLoaded(checkOut, items); break;
            case 2: MainBookDataLoadHandler.Companion.onMainBookDataLoaded(checkOut, items); break;
            case 3: FirstLoadHandler.Companion.onFirstLoadResult(checkOut, items); break;
            // Every type outside 0 to 3, negatives included, lands here, so an unknown code
            // reaches the quantity loader handler rather than failing.
            default: QtyLoaderHandler.Companion.onQtyLoaded(checkOut, items); break;
        }
    }
}
