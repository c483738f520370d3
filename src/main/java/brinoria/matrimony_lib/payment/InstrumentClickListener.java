package brinoria.matrimony_lib.payment;

import android.view.View;

/**
 * Click listener for instrument rows; the index selects which
 * handler of the activity receives the click.
 */
public final class InstrumentClickListener implements View.OnClickListener {
    public final int index;

    public final MatInstrumentActivity activity;

    public InstrumentClickListener(MatInstrumentActivity activity, int index) {
        this.index = index; this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes to net banking and 1 to debit card. Any other index, not only 2, goes to credit
        // card.
        switch (index){
            case 0:MatInstrumentActivity.onNetBankingClick(activity, view);break;
            case 1:MatInstrumentActivity.onDebitCardClick(activity, view);break;
            default:MatInstrumentActivity.onCreditCardClick(activity, view);break;
        }
    }
}
