/*
 * Dispatches taps on DiyaMyAccount views to that screen's static handlers, passing the account
 * screen held at construction and the tapped view. Kind 0 runs onWarningActionClick, 1 runs
 * onAddAddressClick, and any other value runs onStateSpinnerClick.
 */
package brinoria.diya_library.activity;

import android.view.View;

/**
 * Click listener for {@link DiyaMyAccount}; {@code kind} selects which handler runs.
 */
public final class MyAccountClickListener implements View.OnClickListener {
    public final int kind;

    public final DiyaMyAccount account;

    public MyAccountClickListener(DiyaMyAccount diyaMyAccount, int kind) {
        this.kind = kind;
        this.account = diyaMyAccount;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            default: {
                DiyaMyAccount.onStateSpinnerClick(this.account, v);
                break;
            }
            case 1: {
                DiyaMyAccount.onAddAddressClick(this.account, v);
                break;
            }
            case 0: {
                DiyaMyAccount.onWarningActionClick(this.account, v);
                break;
            }
        }
    }
}
