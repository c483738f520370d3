package app.tamil;

import android.content.Intent;
import android.support.v4.media.c_2;
import android.view.View;

import com.bumptech.glide.d_2;

import util.ErrorLogger;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally.Main_cash1;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally.add_Activity;

// Index 0 clears all fields; any other index sends the entered counts to add_Activity.
public final class TallyClickListener
  implements View.OnClickListener
{
  /**
   * The screen whose inputs, labels and stored counts this listener clears or reads.
   */
  public final Main_cash1 activity;
  /**
   * Fixed at construction. 0 selects the clear action; any other value selects the send action.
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
          // Clears the amount labels, the totals and all thirteen count inputs. It then zeroes the
          // stored amounts and counts of the nine notes; coin values are cleared on screen only.
          case 0:
              cash.tvTwoThousand.setText("");
              cash.tvThousand.setText("");
              cash.tvFiveHundred.setText("");
              cash.tvTwoHundred.setText("");
              cash.tvOneHundred.setText("");
              cash.tvFifty.setText("");
              cash.tvTwenty.setText("");
              cash.tvTen.setText("");
              cash.tvFive.setText("");
              cash.tvCalTotal.setText("");
              cash.tvNoteTotal.setText("");
              cash.tvCoinTen.setText("");
              cash.tvCoinFive.setText("");
              cash.tvCoinTwo.setText("");
              cash.tvCoinOne.setText("");
              cash.tvCoinTotal.setText("");
              cash.etTwoThousand.setText("");
              cash.etThousand.setText("");
              cash.etFiveHundred.setText("");
              cash.etTwoHundred.setText("");
              cash.etOneHundred.setText("");
              cash.etFifty.setText("");
              cash.etTwenty.setText("");
              cash.etTen.setText("");
              cash.etFive.setText("");
              cash.etCoinTen.setText("");
              cash.etCoinFive.setText("");
              cash.etCoinTwo.setText("");
              cash.etCoinOne.setText("");
              cash.amount2000 = 0L;
              cash.amount1000 = 0L;
              cash.amount500 = 0L;
              cash.amount200 = 0L;
              cash.amount100 = 0L;
              cash.amount50 = 0L;
              cash.amount20 = 0L;
              cash.amount10 = 0L;
              cash.amount5 = 0L;
              cash.count2000 = 0L;
              cash.count1000 = 0L;
              cash.count500 = 0L;
              cash.count200 = 0L;
              cash.count100 = 0L;
              cash.count50 = 0L;
              cash.count20 = 0L;
              cash.count10 = 0L;
              cash.count5 = 0L;
              // 0 is View.VISIBLE. Focus goes to the first visible input, from the largest note
              // down to the one coin, so hidden denominations are skipped. If none is visible,
              // focus stays where it was.
              if (cash.etTwoThousand.getVisibility() == 0) {
                  cash.etTwoThousand.requestFocus();
              } else if (cash.etThousand.getVisibility() == 0) {
                  cash.etThousand.requestFocus();
              } else if (cash.etFiveHundred.getVisibility() == 0) {
                  cash.etFiveHundred.requestFocus();
              } else if (cash.etTwoHundred.getVisibility() == 0) {
                  cash.etTwoHundred.requestFocus();
              } else if (cash.etOneHundred.getVisibility() == 0) {
                  cash.etOneHundred.requestFocus();
              } else if (cash.etFifty.getVisibility() == 0) {
                  cash.etFifty.requestFocus();
              } else if (cash.etTwenty.getVisibility() == 0) {
                  cash.etTwenty.requestFocus();
              } else if (cash.etTen.getVisibility() == 0) {
                  cash.etTen.requestFocus();
              } else if (cash.etFive.getVisibility() == 0) {
                  cash.etFive.requestFocus();
              } else if (cash.etCoinTen.getVisibility() == 0) {
                  cash.etCoinTen.requestFocus();
              } else if (cash.etCoinFive.getVisibility() == 0) {
                  cash.etCoinFive.requestFocus();
              } else if (cash.etCoinTwo.getVisibility() == 0) {
                  cash.etCoinTwo.requestFocus();
              } else if (cash.etCoinOne.getVisibility() == 0) {
                  cash.etCoinOne.requestFocus();
              }
              break;

          default:
              // The || chain stops at the first input whose check is above zero. All thirteen must
              // fail before the message branch runs.
              if (c_2.b(cash.etTwoThousand) > 0
                      || c_2.b(cash.etThousand) > 0
                      || c_2.b(cash.etFiveHundred) > 0
                      || c_2.b(cash.etTwoHundred) > 0
                      || c_2.b(cash.etOneHundred) > 0
                      || c_2.b(cash.etFifty) > 0
                      || c_2.b(cash.etTwenty) > 0
                      || c_2.b(cash.etTen) > 0
                      || c_2.b(cash.etFive) > 0
                      || c_2.b(cash.etCoinTen) > 0
                      || c_2.b(cash.etCoinFive) > 0
                      || c_2.b(cash.etCoinTwo) > 0
                      || c_2.b(cash.etCoinOne) > 0) {
                  // This flag on Main_cash1 is set before the new screen is started.
                  Main_cash1.finishRequested = 1;
                  Intent intent = new Intent(activity, add_Activity.class);
                  // One builder is passed through all twelve calls, and each result replaces it.
                  // The thirteenth input is appended directly, and the final text goes out under
                  // ext13. Keys ext1 to ext13 follow the input order, largest note first and one
                  // coin last.
                  StringBuilder extra = new StringBuilder("");
                  extra = ErrorLogger.appendExtra(cash.etTwoThousand, extra, intent, "ext1", "");
                  extra = ErrorLogger.appendExtra(cash.etThousand, extra, intent, "ext2", "");
                  extra = ErrorLogger.appendExtra(cash.etFiveHundred, extra, intent, "ext3", "");
                  extra = ErrorLogger.appendExtra(cash.etTwoHundred, extra, intent, "ext4", "");
                  extra = ErrorLogger.appendExtra(cash.etOneHundred, extra, intent, "ext5", "");
                  extra = ErrorLogger.appendExtra(cash.etFifty, extra, intent, "ext6", "");
                  extra = ErrorLogger.appendExtra(cash.etTwenty, extra, intent, "ext7", "");
                  extra = ErrorLogger.appendExtra(cash.etTen, extra, intent, "ext8", "");
                  extra = ErrorLogger.appendExtra(cash.etFive, extra, intent, "ext9", "");
                  extra = ErrorLogger.appendExtra(cash.etCoinTen, extra, intent, "ext10", "");
                  extra = ErrorLogger.appendExtra(cash.etCoinFive, extra, intent, "ext11", "");
                  extra = ErrorLogger.appendExtra(cash.etCoinTwo, extra, intent, "ext12", "");
                  extra.append(cash.etCoinOne.getText().toString());
                  intent.putExtra("ext13", extra.toString());
                  cash.startActivity(intent);
              } else {
                  // Nothing is sent and no state changes; a fixed message is shown instead.
                  d_2.J(cash, "\u0ba4\u0b95\u0bb5\u0bb2\u0bcd \u0b8f\u0ba4\u0bc1\u0bae\u0bcd \u0baa\u0ba4\u0bbf\u0bb5\u0bbf\u0b9f\u0baa\u0bcd\u0baa\u0b9f\u0bb5\u0bbf\u0bb2\u0bcd\u0bb2\u0bc8");
              }
              break;
      }
  }

}
