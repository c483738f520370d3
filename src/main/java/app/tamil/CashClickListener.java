/*
 * Handles button taps on the Main_cash screen, where mode picks one of three actions plus a
 * fallback. Mode 0 empties the thirteen denomination labels and inputs and the three total views,
 * zeroes the nine note amount and count fields, and then focuses the first visible input. Mode 1
 * sends the thirteen input texts to add_Activity when at least one is not blank. Mode 2 applies
 * the thirteen checkboxes of infoDialog to the row layouts, and any other mode only dismisses that
 * dialog. All working state lives on the shared screen object; the listener itself holds only its
 * two final fields.
 */
package app.tamil;

import android.content.Intent;
import android.view.View;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally.Main_cash;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally.add_Activity;

/**
 * One instance is built per button with a fixed mode, so several listeners can share the same
 * screen and differ only in the branch onClick takes.
 */
public final class CashClickListener implements View.OnClickListener {

	/**
	 * Activity whose public views, counters, helper and dialog are read and written directly; it
	 * must be non-null for every mode, including the fallback, which calls infoDialog.dismiss on
	 * it.
	 */
	public final Main_cash         screen;
	/**
	 * Selects the onClick branch: 0 resets, 1 submits, 2 applies the checkbox choices, and any
	 * other value dismisses infoDialog.
	 */
	public final int                mode;
	
	public CashClickListener(Main_cash screen, int mode) { this.screen = screen; this.mode = mode; }

//onClick(View)
	@Override
	public final void onClick(View v) {
		switch(mode) { case 0: {

			// Labels, totals and inputs are set to the empty string rather than "0", so every
			// reset field shows blank.
			screen.twoThousandLabel.setText("");
			screen.oneThousandLabel.setText("");
			screen.fiveHundredLabel.setText("");
			screen.twoHundredLabel.setText("");
			screen.oneHundredLabel.setText("");
			screen.fiftyLabel.setText("");
			screen.twentyLabel.setText("");
			screen.tenLabel.setText("");
			screen.fiveLabel.setText("");
			screen.calTotalView.setText("");

			screen.noteTotalView.setText("");
			screen.coinTenLabel.setText("");
			screen.coinFiveLabel.setText("");
			screen.coinTwoLabel.setText("");
			screen.coinOneLabel.setText("");
			screen.coinTotalView.setText("");
			screen.twoThousandInput.setText("");
			screen.oneThousandInput.setText("");
			screen.fiveHundredInput.setText("");
			screen.twoHundredInput.setText("");
			screen.oneHundredInput.setText("");
			screen.fiftyInput.setText("");
			screen.twentyInput.setText("");
			screen.tenInput.setText("");
			screen.fiveInput.setText("");
			screen.coinTenInput.setText("");
			screen.coinFiveInput.setText("");
			screen.coinTwoInput.setText("");
			screen.coinOneInput.setText("");
			// Only the nine note amount fields and the nine note count fields are zeroed here.
			screen.twoThousandAmount = 0;
			screen.oneThousandAmount = 0;
			screen.fiveHundredAmount = 0;
			screen.twoHundredAmount = 0;
			screen.oneHundredAmount = 0;
			screen.fiftyAmount = 0;
			screen.twentyAmount = 0;
			screen.tenAmount = 0;
			screen.fiveAmount = 0;
			screen.twoThousandCount = 0;
			screen.oneThousandCount = 0;
			screen.fiveHundredCount = 0;
			screen.twoHundredCount = 0;
			screen.oneHundredCount = 0;
			screen.fiftyCount = 0;
			screen.twentyCount = 0;
			screen.tenCount = 0;
			screen.fiveCount = 0;

			// Focus goes to the first visible input, checked in order from twoThousandInput down
			// to coinOneInput, so rows hidden by mode 2 are skipped. For example, with the first
			// two rows GONE, focus lands on fiveHundredInput. If no input is visible, focus is not
			// moved.
			if (screen.twoThousandInput.getVisibility() == View.VISIBLE) {
				screen.twoThousandInput.requestFocus();
			} else if (screen.oneThousandInput.getVisibility() == View.VISIBLE) {
				screen.oneThousandInput.requestFocus();
			} else if (screen.fiveHundredInput.getVisibility() == View.VISIBLE) {
				screen.fiveHundredInput.requestFocus();
			} else if (screen.twoHundredInput.getVisibility() == View.VISIBLE) {
				screen.twoHundredInput.requestFocus();
			} else if (screen.oneHundredInput.getVisibility() == View.VISIBLE) {
				screen.oneHundredInput.requestFocus();
			} else if (screen.fiftyInput.getVisibility() == View.VISIBLE) {
				screen.fiftyInput.requestFocus();
			} else if (screen.twentyInput.getVisibility() == View.VISIBLE) {
				screen.twentyInput.requestFocus();
			} else if (screen.tenInput.getVisibility() == View.VISIBLE) {
				screen.tenInput.requestFocus();
			} else if (screen.fiveInput.getVisibility() == View.VISIBLE) {
				screen.fiveInput.requestFocus();
			} else if (screen.coinTenInput.getVisibility() == View.VISIBLE) {
				screen.coinTenInput.requestFocus();
			} else if (screen.coinFiveInput.getVisibility() == View.VISIBLE) {
				screen.coinFiveInput.requestFocus();
			} else if (screen.coinTwoInput.getVisibility() == View.VISIBLE) {
				screen.coinTwoInput.requestFocus();
			} else if (screen.coinOneInput.getVisibility() == View.VISIBLE) {
				screen.coinOneInput.requestFocus();
			}

		} break; case 1: {

			// The result of StringHelpers.trimmedLengthOf is checked for all thirteen inputs. Only when every result is
			// zero or less is the message shown; in that case add_Activity is not opened and
			// nothing is stored.
			if (util.StringHelpers.trimmedLengthOf(screen.twoThousandInput) <= 0 && util.StringHelpers.trimmedLengthOf(screen.oneThousandInput) <= 0
					&& util.StringHelpers.trimmedLengthOf(screen.fiveHundredInput) <= 0 && util.StringHelpers.trimmedLengthOf(screen.twoHundredInput) <= 0
					&& util.StringHelpers.trimmedLengthOf(screen.oneHundredInput) <= 0 && util.StringHelpers.trimmedLengthOf(screen.fiftyInput) <= 0
					&& util.StringHelpers.trimmedLengthOf(screen.twentyInput) <= 0 && util.StringHelpers.trimmedLengthOf(screen.tenInput) <= 0
					&& util.StringHelpers.trimmedLengthOf(screen.fiveInput) <= 0 && util.StringHelpers.trimmedLengthOf(screen.coinTenInput) <= 0
					&& util.StringHelpers.trimmedLengthOf(screen.coinFiveInput) <= 0 && util.StringHelpers.trimmedLengthOf(screen.coinTwoInput) <= 0
					&& util.StringHelpers.trimmedLengthOf(screen.coinOneInput) <= 0) {
				util.AppUtils.showToast(screen, "தகவல் ஏதும் பதிவிடப்படவில்லை");
			} else {

				// The cash_id preference is written through screen.helper before the Intent is
				// built and started, so it already holds no when add_Activity is launched.
				screen.helper.putStringPref(screen, "cash_id", "no");

				// Extras ext1 to ext13 follow the input order from twoThousandInput to
				// coinOneInput and carry the raw text, untrimmed even though the check above
				// trims. Blank fields travel as empty strings. Example: if only fiveHundredInput
				// holds 4, ext3 is "4" and the other twelve extras are empty.
				Intent iix = new Intent(screen, add_Activity.class);
				iix.putExtra("ext1", "" + screen.twoThousandInput.getText().toString());
				iix.putExtra("ext2", "" + screen.oneThousandInput.getText().toString());
				iix.putExtra("ext3", "" + screen.fiveHundredInput.getText().toString());
				iix.putExtra("ext4", "" + screen.twoHundredInput.getText().toString());
				iix.putExtra("ext5", "" + screen.oneHundredInput.getText().toString());
				iix.putExtra("ext6", "" + screen.fiftyInput.getText().toString());
				iix.putExtra("ext7", "" + screen.twentyInput.getText().toString());
				iix.putExtra("ext8", "" + screen.tenInput.getText().toString());
				iix.putExtra("ext9", "" + screen.fiveInput.getText().toString());
				iix.putExtra("ext10", "" + screen.coinTenInput.getText().toString());
				iix.putExtra("ext11", "" + screen.coinFiveInput.getText().toString());
				iix.putExtra("ext12", "" + screen.coinTwoInput.getText().toString());
				iix.putExtra("ext13", "" + screen.coinOneInput.getText().toString());
				screen.startActivity(iix);
			}
			
		}  break; case 2: {

										// At least one of the thirteen checkboxes must be ticked.
										// Otherwise the dialog stays open, no row changes, and a
										// toast is shown instead.
										if (screen.infoCheckbox1.isChecked() || screen.infoCheckbox2.isChecked() || screen.infoCheckbox3.isChecked()
						|| screen.infoCheckbox4.isChecked() || screen.infoCheckbox5.isChecked() || screen.infoCheckbox6.isChecked()
						|| screen.infoCheckbox7.isChecked() || screen.infoCheckbox8.isChecked() || screen.infoCheckbox9.isChecked()
						|| screen.infoCheckbox10.isChecked() || screen.infoCheckbox11.isChecked() || screen.infoCheckbox12.isChecked() || screen.infoCheckbox13.isChecked()) {

					// All nine note rows are first made visible, and each unchecked row is hidden
					// again below, so a row that was hidden earlier reappears once its box is
					// ticked.
					screen.onlyLayout.setVisibility(View.VISIBLE);
					screen.twoLayout.setVisibility(View.VISIBLE);
					screen.threeLayout.setVisibility(View.VISIBLE);
					screen.fourLayout.setVisibility(View.VISIBLE);
					screen.fiveLayout.setVisibility(View.VISIBLE);
					screen.sixLayout.setVisibility(View.VISIBLE);
					screen.sevenLayout.setVisibility(View.VISIBLE);
					screen.eightLayout.setVisibility(View.VISIBLE);
					screen.nineLayout.setVisibility(View.VISIBLE);

					// Each checkbox pairs with one row and one input and label: infoCheckbox1 with
					// onlyLayout and the twoThousand fields, through infoCheckbox9 with nineLayout
					// and the five fields. An unchecked row is set GONE and its input and label
					// are emptied, so a hidden denomination contributes only an empty extra in
					// mode 1 and is skipped by the focus search in mode 0.
					if (screen.infoCheckbox1.isChecked()) {
						screen.infoCheckbox1.setChecked(true);
						screen.onlyLayout.setVisibility(View.VISIBLE);
					} else {
						screen.infoCheckbox1.setChecked(false);
						screen.onlyLayout.setVisibility(View.GONE);
						screen.twoThousandInput.setText("");
						screen.twoThousandLabel.setText("");
					}
					if (screen.infoCheckbox2.isChecked()) {
						screen.infoCheckbox2.setChecked(true);
						screen.twoLayout.setVisibility(View.VISIBLE);
					} else {
						screen.infoCheckbox2.setChecked(false);
						screen.twoLayout.setVisibility(View.GONE);
						screen.oneThousandInput.setText("");
						screen.oneThousandLabel.setText("");
					}

					if (screen.infoCheckbox3.isChecked()) {
						screen.infoCheckbox3.setChecked(true);
						screen.threeLayout.setVisibility(View.VISIBLE);
					} else {
						screen.infoCheckbox3.setChecked(false);
						screen.threeLayout.setVisibility(View.GONE);
						screen.fiveHundredInput.setText("");
						screen.fiveHundredLabel.setText("");
					}
					if (screen.infoCheckbox4.isChecked()) {
						screen.infoCheckbox4.setChecked(true);
						screen.fourLayout.setVisibility(View.VISIBLE);
					} else {
						screen.infoCheckbox4.setChecked(false);
						screen.fourLayout.setVisibility(View.GONE);
						screen.twoHundredInput.setText("");
						screen.twoHundredLabel.setText("");
					}
					if (screen.infoCheckbox5.isChecked()) {
						screen.infoCheckbox5.setChecked(true);
						screen.fiveLayout.setVisibility(View.VISIBLE);
					} else {
						screen.infoCheckbox5.setChecked(false);
						screen.fiveLayout.setVisibility(View.GONE);
						screen.oneHundredInput.setText("");
						screen.oneHundredLabel.setText("");
					}
					if (screen.infoCheckbox6.isChecked()) {
						screen.infoCheckbox6.setChecked(true);
						screen.sixLayout.setVisibility(View.VISIBLE);
					} else {
						screen.infoCheckbox6.setChecked(false);
						screen.sixLayout.setVisibility(View.GONE);
						screen.fiftyInput.setText("");
						screen.fiftyLabel.setText("");
					}
					if (screen.infoCheckbox7.isChecked()) {
						screen.infoCheckbox7.setChecked(true);
						screen.sevenLayout.setVisibility(View.VISIBLE);
					} else {
						screen.infoCheckbox7.setChecked(false);
						screen.sevenLayout.setVisibility(View.GONE);
						screen.twentyInput.setText("");
						screen.twentyLabel.setText("");
					}
					if (screen.infoCheckbox8.isChecked()) {
						screen.infoCheckbox8.setChecked(true);
						screen.eightLayout.setVisibility(View.VISIBLE);
					} else {
						screen.infoCheckbox8.setChecked(false);
						screen.eightLayout.setVisibility(View.GONE);
						screen.tenInput.setText("");
						screen.tenLabel.setText("");
					}
					if (screen.infoCheckbox9.isChecked()) {
						screen.infoCheckbox9.setChecked(true);
						screen.nineLayout.setVisibility(View.VISIBLE);
					} else {
						screen.infoCheckbox9.setChecked(false);
						screen.nineLayout.setVisibility(View.GONE);
						screen.fiveInput.setText("");
						screen.fiveLabel.setText("");
					}
					// The four coin rows follow the same show-then-hide pattern: infoCheckbox10 to
					// infoCheckbox13 map to tenLayout through thirteenLayout and to the coinTen
					// through coinOne fields.
					screen.tenLayout.setVisibility(View.VISIBLE);
					screen.elevenLayout.setVisibility(View.VISIBLE);
					screen.twelveLayout.setVisibility(View.VISIBLE);
					screen.thirteenLayout.setVisibility(View.VISIBLE);
					if (screen.infoCheckbox10.isChecked()) {
						screen.infoCheckbox10.setChecked(true);
						screen.tenLayout.setVisibility(View.VISIBLE);
					} else {
						screen.infoCheckbox10.setChecked(false);
						screen.tenLayout.setVisibility(View.GONE);
						screen.coinTenInput.setText("");
						screen.coinTenLabel.setText("");
					}

					if (screen.infoCheckbox11.isChecked()) {
						screen.infoCheckbox11.setChecked(true);
						screen.elevenLayout.setVisibility(View.VISIBLE);
					} else {
						screen.infoCheckbox11.setChecked(false);
						screen.elevenLayout.setVisibility(View.GONE);
						screen.coinFiveInput.setText("");
						screen.coinFiveLabel.setText("");
					}
					if (screen.infoCheckbox12.isChecked()) {
						screen.infoCheckbox12.setChecked(true);
						screen.twelveLayout.setVisibility(View.VISIBLE);
					} else {
						screen.infoCheckbox12.setChecked(false);
						screen.twelveLayout.setVisibility(View.GONE);
						screen.coinTwoInput.setText("");
						screen.coinTwoLabel.setText("");
					}

					if (screen.infoCheckbox13.isChecked()) {
						screen.infoCheckbox13.setChecked(true);
						screen.thirteenLayout.setVisibility(View.VISIBLE);
					} else {
						screen.infoCheckbox13.setChecked(false);
						screen.thirteenLayout.setVisibility(View.GONE);
						screen.coinOneInput.setText("");
						screen.coinOneLabel.setText("");
					}
					// Dismissed only after all thirteen rows have been applied, so the screen
					// already shows the chosen layout when the dialog closes.
					screen.infoDialog.dismiss();
				} else {
					util.AppUtils.showToast(screen, "ஏதேனும் ஒன்றை தேர்வு செய்யவும்");
				}

			}  break; default: 
				screen.infoDialog.dismiss(); } 
	}

}
