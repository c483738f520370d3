/*
 * Handles taps on the controls of the Main_cash1 cash tally screen, with each instance bound to
 * one action by the index given at construction. For index 0 it blanks every input and result view
 * on the activity, zeroes its stored long values, and moves focus to the first visible count
 * field. For any other index it checks that at least one count field holds text. If so, it packs
 * the field texts into Intent extras and opens add_Activity; if not, it shows a toast.
 */
package app.tamil;

import android.content.Intent;
import util.StringHelpers;
import android.view.View;

import util.AppUtils;

import util.ErrorLogger;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally.Main_cash1;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally.add_Activity;

// Index 0 clears all fields; any other index sends the entered counts to add_Activity.
public final class TallyClickListener
  implements View.OnClickListener
{
  /**
   * The activity whose views and fields onClick reads and writes; it is fixed for the life of the
   * listener.
   */
  public final Main_cash1 activity;
  /**
   * Only 0 is checked, so every other value, negative ones included, takes the send branch.
   */
  public final int index;

  public TallyClickListener(Main_cash1 activity, int index)
  {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
      Main_cash1 cash = activity;
      switch (index) {
          case 0:
              // The a1 to a5, v-prefixed and cct views are cleared first, then the thirteen count
              // inputs, from v2000et down to cone.
              cash.a1.setText("");
              cash.a2.setText("");
              cash.a3.setText("");
              cash.a4.setText("");
              cash.a5.setText("");
              cash.v500.setText("");
              cash.v200.setText("");
              cash.v100.setText("");
              cash.v50.setText("");
              cash.v2.setText("");
              cash.v1000.setText("");
              cash.vct.setText("");
              cash.vcf.setText("");
              cash.vctwo.setText("");
              cash.vcone.setText("");
              cash.cct.setText("");
              cash.v2000et.setText("");
              cash.v1000et.setText("");
              cash.v500et.setText("");
              cash.v200et.setText("");
              cash.v100et.setText("");
              cash.v50et.setText("");
              cash.v20et.setText("");
              cash.v10et.setText("");
              cash.v5et.setText("");
              cash.ct.setText("");
              cash.cf.setText("");
              cash.ctwo.setText("");
              cash.cone.setText("");
              // Each stored long value is set back to 0 in the same step as the text, so the
              // stored numbers and the blank fields agree after a reset.
              cash.va2000 = 0L;
              cash.va1000t = 0L;
              cash.va5001 = 0L;
              cash.va2002 = 0L;
              cash.va1003 = 0L;
              cash.va504 = 0L;
              cash.va205 = 0L;
              cash.va10 = 0L;
              cash.va5 = 0L;
              cash.vanp2000 = 0L;
              cash.vanp1000 = 0L;
              cash.vanp500 = 0L;
              cash.vanp200 = 0L;
              cash.vanp100 = 0L;
              cash.vanp50 = 0L;
              cash.vanp20 = 0L;
              cash.vanp10 = 0L;
              cash.vanp5 = 0L;
              // getVisibility() == 0 is View.VISIBLE, so focus goes to the first shown input in
              // the order 2000 down to cone. For example, if v2000et and v1000et are hidden,
              // v500et gets focus. If every input is hidden, no focus is requested.
              if (cash.v2000et.getVisibility() == 0) {
                  cash.v2000et.requestFocus();
              } else if (cash.v1000et.getVisibility() == 0) {
                  cash.v1000et.requestFocus();
              } else if (cash.v500et.getVisibility() == 0) {
                  cash.v500et.requestFocus();
              } else if (cash.v200et.getVisibility() == 0) {
                  cash.v200et.requestFocus();
              } else if (cash.v100et.getVisibility() == 0) {
                  cash.v100et.requestFocus();
              } else if (cash.v50et.getVisibility() == 0) {
                  cash.v50et.requestFocus();
              } else if (cash.v20et.getVisibility() == 0) {
                  cash.v20et.requestFocus();
              } else if (cash.v10et.getVisibility() == 0) {
                  cash.v10et.requestFocus();
              } else if (cash.v5et.getVisibility() == 0) {
                  cash.v5et.requestFocus();
              } else if (cash.ct.getVisibility() == 0) {
                  cash.ct.requestFocus();
              } else if (cash.cf.getVisibility() == 0) {
                  cash.cf.requestFocus();
              } else if (cash.ctwo.getVisibility() == 0) {
                  cash.ctwo.requestFocus();
              } else if (cash.cone.getVisibility() == 0) {
                  cash.cone.requestFocus();
              }
              break;

          default:
              // The OR chain stops at the first field whose helper result is positive, so a single
              // filled field is enough. When all thirteen give 0, the toast branch below runs
              // instead.
              if (StringHelpers.trimmedLengthOf(cash.v2000et) > 0
                      || StringHelpers.trimmedLengthOf(cash.v1000et) > 0
                      || StringHelpers.trimmedLengthOf(cash.v500et) > 0
                      || StringHelpers.trimmedLengthOf(cash.v200et) > 0
                      || StringHelpers.trimmedLengthOf(cash.v100et) > 0
                      || StringHelpers.trimmedLengthOf(cash.v50et) > 0
                      || StringHelpers.trimmedLengthOf(cash.v20et) > 0
                      || StringHelpers.trimmedLengthOf(cash.v10et) > 0
                      || StringHelpers.trimmedLengthOf(cash.v5et) > 0
                      || StringHelpers.trimmedLengthOf(cash.ct) > 0
                      || StringHelpers.trimmedLengthOf(cash.cf) > 0
                      || StringHelpers.trimmedLengthOf(cash.ctwo) > 0
                      || StringHelpers.trimmedLengthOf(cash.cone) > 0) {
                  // The static flag on Main_cash1 is set before the new activity starts.
                  Main_cash1.finishRequested = 1;
                  Intent intent = new Intent(activity, add_Activity.class);
                  StringBuilder extra = new StringBuilder("");
                  // Each appendExtra call gets the field, the running builder, the intent and its
                  // key, and returns the builder for the next call. Keys ext1 to ext12 follow the
                  // same field order as the check above, so the calls must keep this order.
                  extra = ErrorLogger.appendExtra(cash.v2000et, extra, intent, "ext1", "");
                  extra = ErrorLogger.appendExtra(cash.v1000et, extra, intent, "ext2", "");
                  extra = ErrorLogger.appendExtra(cash.v500et, extra, intent, "ext3", "");
                  extra = ErrorLogger.appendExtra(cash.v200et, extra, intent, "ext4", "");
                  extra = ErrorLogger.appendExtra(cash.v100et, extra, intent, "ext5", "");
                  extra = ErrorLogger.appendExtra(cash.v50et, extra, intent, "ext6", "");
                  extra = ErrorLogger.appendExtra(cash.v20et, extra, intent, "ext7", "");
                  extra = ErrorLogger.appendExtra(cash.v10et, extra, intent, "ext8", "");
                  extra = ErrorLogger.appendExtra(cash.v5et, extra, intent, "ext9", "");
                  extra = ErrorLogger.appendExtra(cash.ct, extra, intent, "ext10", "");
                  extra = ErrorLogger.appendExtra(cash.cf, extra, intent, "ext11", "");
                  extra = ErrorLogger.appendExtra(cash.ctwo, extra, intent, "ext12", "");
                  // The last field is appended to the builder by hand instead of through
                  // appendExtra. ext13 therefore holds whatever the earlier calls left in the
                  // builder, followed by cone's text.
                  extra.append(cash.cone.getText().toString());
                  intent.putExtra("ext13", extra.toString());
                  cash.startActivity(intent);
              } else {
                  // Shows a fixed toast message; nothing is sent and no activity is started.
                  AppUtils.showToast(cash, "\u0ba4\u0b95\u0bb5\u0bb2\u0bcd \u0b8f\u0ba4\u0bc1\u0bae\u0bcd \u0baa\u0ba4\u0bbf\u0bb5\u0bbf\u0b9f\u0baa\u0bcd\u0baa\u0b9f\u0bb5\u0bbf\u0bb2\u0bcd\u0bb2\u0bc8");
              }
              break;
      }
  }

}
