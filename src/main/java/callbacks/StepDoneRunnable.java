package callbacks;

/**
 * The app's capture-free UI callbacks, chosen by kind. Each runs after its caller has already done
 * the visible work (toast, list update, dialog), so it only reports that the step ended:
 * 3 feedback sent (ActivityHandler mode 1), 4 no wanted products found (Add_wanted_product),
 * 5 share text copied (share2.ShareClickListener), 7 to 9 market report PDF failed
 * (PrintCallbackHandler, one kind per screen).
 */
public final class StepDoneRunnable implements Runnable {
    public final int kind;

    public StepDoneRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                System.out.println("onPostExecute");
                break;
            case 4:
                System.out.println("NoData");
                break;
            case 5:
                System.out.println("copied");
                break;
            default:
                System.out.println("pdf failed");
                break;
        }
    }
}
