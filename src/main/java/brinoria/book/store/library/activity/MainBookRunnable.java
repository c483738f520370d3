/*
 * When run, passes a string array and the main book activity to one of two handler classes, chosen
 * by the action code.
 */
package brinoria.book.store.library.activity;

/**
 * Posted work for BrinoriaBookStore_MainBookActivity. Only action 0 shows the contact dialog.
 */
public final class MainBookRunnable implements Runnable {
    public final int action;
    public final String[] items;
    public final BrinoriaBookStore_MainBookActivity activity;

    public MainBookRunnable(String[] items, BrinoriaBookStore_MainBookActivity activity, int action) {
        this.action = action;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: BrinoriaBookStore_MainBookActivity$get_contact$handler$1.showContactDialog(items, activity); break;
            // Any code other than 0, negatives included, reaches the profile-update handler, with
            // the arguments in the same order.
            default: BrinoriaBookStore_MainBookActivity$otpcheck1$handler$1.processProfileUpdate(items, activity); break;
        }
    }
}
