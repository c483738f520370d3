/*
 * Keeps the Main_cash tally in step with its count inputs as the user types: each watcher is bound
 * to one input by index, and each index stands for one denomination. On every text change it
 * parses the whole text as an int and widens it to long. It stores the count, multiplies it by
 * that denomination's value, shows the amount with US digit grouping, and asks the activity to
 * recompute its totals. Indexes 0 to 3 are coins and call updateCoinTotals; 4 upward are notes and
 * call updateTotals. Empty text resets that denomination to zero, and a parse or recompute failure
 * shows a short toast.
 */
package app.tamil;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import util.ErrorLogger;

import java.text.NumberFormat;
import java.util.Locale;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally.Main_cash;

// Recomputes the amount of one denomination when its count field changes; index selects the denomination.
public final class TallyTextWatcher
  implements TextWatcher
{
  /**
   * The activity whose count, amount and label fields each case updates; each watcher touches only
   * the fields for its own index.
   */
  public final Main_cash activity;
  /**
   * Chooses the case in onTextChanged; 12 and any value past 11 fall to the five-unit default
   * case.
   */
  public final int index;

  public TallyTextWatcher(Main_cash mainCash, int index)
  {
    this.index = index;
    this.activity = mainCash;
  }

  /**
   * Left empty because TextWatcher requires it. All work happens in onTextChanged, which receives
   * the full new text.
   */
  @Override
  public final void afterTextChanged(Editable editable)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence sequence, int start, int count, int after)
  {
  }

  /**
   * Runs on every keystroke, so the count, amount and label always reflect the latest text, and
   * totals are recomputed each time.
   */
  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count) {
      int i = index;
      Main_cash cash = activity;
      switch (i) {
          case 0:
              // Coin of value 10. For example, "12" gives count 12 and amount 120, shown as "120";
              // "150" gives 1500, shown as "1,500" because of US grouping.
              String s = text.toString();
              if (s.length() != 0) {
                  try {
                      // parseInt throws on anything that is not an optional minus sign followed by
                      // digits, such as "1 2" or "3.5", and on values beyond int range. The catch
                      // then shows the toast, and count, amount and label keep their previous
                      // values.
                      int parsed1 = Integer.parseInt(s);
                      cash.coinTenCount = ((long) parsed1);
                      cash.coinTenAmount = cash.coinTenCount * 10L;
                      cash.coinTenLabel.setText(NumberFormat.getInstance(Locale.US).format(cash.coinTenAmount));
                      // The count and amount are set before this call so that the recompute sees
                      // them. Because the catch also wraps this call, an exception from it shows
                      // the same toast after the fields have already changed.
                      cash.updateCoinTotals();
                  } catch (Exception e) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              } else {
                  // On empty text the label shows a formatted 0 first. Then the count and amount
                  // are reset and totals recomputed, so clearing a field removes its share from
                  // the totals.
                  ErrorLogger.setFormattedText(Locale.US, 0L, cash.coinTenLabel);
                  try {
                      cash.coinTenAmount = 0L;
                      cash.coinTenCount = 0L;
                      cash.updateCoinTotals();
                  } catch (Exception e2) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              }
              break;
          // Coin of value 5; same steps as case 0 with factor 5, so "7" gives 35.
          case 1:
              String s2 = text.toString();
              if (s2.length() != 0) {
                  try {
                      int parsed2 = Integer.parseInt(s2);
                      cash.coinFiveCount = ((long) parsed2);
                      cash.coinFiveAmount = cash.coinFiveCount * 5L;
                      cash.coinFiveLabel.setText(NumberFormat.getInstance(Locale.US).format(cash.coinFiveAmount));
                      cash.updateCoinTotals();
                  } catch (Exception e3) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              } else {
                  ErrorLogger.setFormattedText(Locale.US, 0L, cash.coinFiveLabel);
                  try {
                      cash.coinFiveAmount = 0L;
                      cash.coinFiveCount = 0L;
                      cash.updateCoinTotals();
                  } catch (Exception e4) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              }
              break;
          // Coin of value 2; "40" gives 80.
          case 2:
              String s3 = text.toString();
              if (s3.length() != 0) {
                  try {
                      int parsed3 = Integer.parseInt(s3);
                      cash.coinTwoCount = ((long) parsed3);
                      cash.coinTwoAmount = cash.coinTwoCount * 2L;
                      cash.coinTwoLabel.setText(NumberFormat.getInstance(Locale.US).format(cash.coinTwoAmount));
                      cash.updateCoinTotals();
                  } catch (Exception e5) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              } else {
                  ErrorLogger.setFormattedText(Locale.US, 0L, cash.coinTwoLabel);
                  try {
                      cash.coinTwoAmount = 0L;
                      cash.coinTwoCount = 0L;
                      cash.updateCoinTotals();
                  } catch (Exception e6) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              }
              break;
          // Coin of value 1: the amount equals the count, so no multiplication is needed.
          case 3:
              String s4 = text.toString();
              if (s4.length() != 0) {
                  try {
                      int parsed4 = Integer.parseInt(s4);
                      cash.coinOneCount = ((long) parsed4);
                      cash.coinOneAmount = cash.coinOneCount;
                      cash.coinOneLabel.setText(NumberFormat.getInstance(Locale.US).format(cash.coinOneAmount));
                      cash.updateCoinTotals();
                  } catch (Exception e7) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              } else {
                  ErrorLogger.setFormattedText(Locale.US, 0L, cash.coinOneLabel);
                  try {
                      cash.coinOneAmount = 0L;
                      cash.coinOneCount = 0L;
                      cash.updateCoinTotals();
                  } catch (Exception e8) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              }
              break;
          // First note case and the first to call updateTotals instead of updateCoinTotals. The
          // count is widened to long before multiplying, so even the int maximum 2147483647 times
          // 2000 gives 4294967294000, which fits in a long.
          case 4:
              String s5 = text.toString();
              if (s5.length() != 0) {
                  try {
                      int parsed5 = Integer.parseInt(s5);
                      cash.twoThousandCount = ((long) parsed5);
                      cash.twoThousandAmount = cash.twoThousandCount * 2000L;
                      System.out.println("dzbvhk" + cash.twoThousandAmount);
                      cash.twoThousandLabel.setText(NumberFormat.getInstance(Locale.US).format(cash.twoThousandAmount));
                      cash.updateTotals();
                  } catch (Exception e9) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              } else {
                  // Writes "0" directly instead of calling ErrorLogger.setFormattedText as the
                  // other cases do; case 5 does the same.
                  cash.twoThousandLabel.setText(Integer.toString(0));
                  try {
                      cash.twoThousandAmount = 0L;
                      cash.twoThousandCount = 0L;
                      cash.updateTotals();
                  } catch (Exception e10) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              }
              break;
          // Note of value 1000; "3" gives 3000, shown as "3,000".
          case 5:
              String s6 = text.toString();
              if (s6.length() != 0) {
                  try {
                      int parsed6 = Integer.parseInt(s6);
                      cash.oneThousandCount = ((long) parsed6);
                      cash.oneThousandAmount = cash.oneThousandCount * 1000L;
                      cash.oneThousandLabel.setText(NumberFormat.getInstance(Locale.US).format(cash.oneThousandAmount));
                      cash.updateTotals();
                  } catch (Exception e11) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              } else {
                  cash.oneThousandLabel.setText(Integer.toString(0));
                  try {
                      cash.oneThousandAmount = 0L;
                      cash.oneThousandCount = 0L;
                      cash.updateTotals();
                  } catch (Exception e12) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              }
              break;
          // Note of value 500; "4" gives 2000, shown as "2,000".
          case 6:
              String s7 = text.toString();
              if (s7.length() != 0) {
                  try {
                      int parsed7 = Integer.parseInt(s7);
                      cash.fiveHundredCount = ((long) parsed7);
                      cash.fiveHundredAmount = cash.fiveHundredCount * 500L;
                      cash.fiveHundredLabel.setText(NumberFormat.getInstance(Locale.US).format(cash.fiveHundredAmount));
                      cash.updateTotals();
                  } catch (Exception e13) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              } else {
                  ErrorLogger.setFormattedText(Locale.US, 0L, cash.fiveHundredLabel);
                  try {
                      cash.fiveHundredAmount = 0L;
                      cash.fiveHundredCount = 0L;
                      cash.updateTotals();
                  } catch (Exception e14) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              }
              break;
          // Note of value 200; "5" gives 1000, shown as "1,000".
          case 7:
              String s8 = text.toString();
              if (s8.length() != 0) {
                  try {
                      int parsed8 = Integer.parseInt(s8);
                      cash.twoHundredCount = ((long) parsed8);
                      cash.twoHundredAmount = cash.twoHundredCount * 200L;
                      cash.twoHundredLabel.setText(NumberFormat.getInstance(Locale.US).format(cash.twoHundredAmount));
                      cash.updateTotals();
                  } catch (Exception e15) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              } else {
                  ErrorLogger.setFormattedText(Locale.US, 0L, cash.twoHundredLabel);
                  try {
                      cash.twoHundredAmount = 0L;
                      cash.twoHundredCount = 0L;
                      cash.updateTotals();
                  } catch (Exception e16) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              }
              break;
          // Note of value 100; "25" gives 2500, shown as "2,500".
          case 8:
              String s9 = text.toString();
              if (s9.length() != 0) {
                  try {
                      int parsed9 = Integer.parseInt(s9);
                      cash.oneHundredCount = ((long) parsed9);
                      cash.oneHundredAmount = cash.oneHundredCount * 100L;
                      cash.oneHundredLabel.setText(NumberFormat.getInstance(Locale.US).format(cash.oneHundredAmount));
                      cash.updateTotals();
                  } catch (Exception e17) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              } else {
                  ErrorLogger.setFormattedText(Locale.US, 0L, cash.oneHundredLabel);
                  try {
                      cash.oneHundredAmount = 0L;
                      cash.oneHundredCount = 0L;
                      cash.updateTotals();
                      // Only this case's empty branch also writes calTotalView itself, after
                      // updateTotals. It sums all thirteen note and coin amounts, read after this
                      // denomination was zeroed. For example, if only fiftyAmount 250 and
                      // coinTenAmount 30 are nonzero, it shows "280".
                      cash.calTotalView.setText(NumberFormat.getInstance(Locale.US).format(cash.twoThousandAmount + cash.oneThousandAmount +
                              cash.fiveHundredAmount + cash.twoHundredAmount + cash.oneHundredAmount + cash.fiftyAmount +
                              cash.twentyAmount + cash.tenAmount + cash.fiveAmount + cash.coinTenAmount + cash.coinFiveAmount +
                              cash.coinTwoAmount + cash.coinOneAmount));
                  } catch (Exception e18) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              }
              break;
          // Note of value 50; "5" gives 250.
          case 9:
              String s10 = text.toString();
              if (s10.length() != 0) {
                  try {
                      int parsed10 = Integer.parseInt(s10);
                      cash.fiftyCount = ((long) parsed10);
                      cash.fiftyAmount = cash.fiftyCount * 50L;
                      cash.fiftyLabel.setText(NumberFormat.getInstance(Locale.US).format(cash.fiftyAmount));
                      cash.updateTotals();
                  } catch (Exception e19) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              } else {
                  ErrorLogger.setFormattedText(Locale.US, 0L, cash.fiftyLabel);
                  try {
                      cash.fiftyAmount = 0L;
                      cash.fiftyCount = 0L;
                      cash.updateTotals();
                  } catch (Exception e20) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              }
              break;
          // Note of value 20; "6" gives 120.
          case 10:
              String s11 = text.toString();
              if (s11.length() != 0) {
                  try {
                      int parsed11 = Integer.parseInt(s11);
                      cash.twentyCount = ((long) parsed11);
                      cash.twentyAmount = cash.twentyCount * 20L;
                      cash.twentyLabel.setText(NumberFormat.getInstance(Locale.US).format(cash.twentyAmount));
                      cash.updateTotals();
                  } catch (Exception e21) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              } else {
                  ErrorLogger.setFormattedText(Locale.US, 0L, cash.twentyLabel);
                  try {
                      cash.twentyAmount = 0L;
                      cash.twentyCount = 0L;
                      cash.updateTotals();
                  } catch (Exception e22) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              }
              break;
          // Note of value 10: the same factor as case 0, but it uses the note fields and
          // updateTotals instead of the coin fields.
          case 11:
              String s12 = text.toString();
              if (s12.length() != 0) {
                  try {
                      int parsed12 = Integer.parseInt(s12);
                      cash.tenCount = ((long) parsed12);
                      cash.tenAmount = cash.tenCount * 10L;
                      cash.tenLabel.setText(NumberFormat.getInstance(Locale.US).format(cash.tenAmount));
                      cash.updateTotals();
                  } catch (Exception e23) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              } else {
                  ErrorLogger.setFormattedText(Locale.US, 0L, cash.tenLabel);
                  try {
                      cash.tenAmount = 0L;
                      cash.tenCount = 0L;
                      cash.updateTotals();
                  } catch (Exception e24) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              }
              break;
          // Covers index 12 and any other unmatched index: a value-5 note with its own fields,
          // separate from the case 1 coin. "9" gives 45.
          default:
              String s13 = text.toString();
              if (s13.length() != 0) {
                  try {
                      int parsed13 = Integer.parseInt(s13);
                      cash.fiveCount = ((long) parsed13);
                      cash.fiveAmount = cash.fiveCount * 5L;
                      cash.fiveLabel.setText(NumberFormat.getInstance(Locale.US).format(cash.fiveAmount));
                      cash.updateTotals();
                  } catch (Exception e25) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              } else {
                  // As in the other empty branches, the label is zeroed before the fields so that
                  // the display is reset even if the recompute throws.
                  ErrorLogger.setFormattedText(Locale.US, 0L, cash.fiveLabel);
                  try {
                      cash.fiveAmount = 0L;
                      cash.fiveCount = 0L;
                      cash.updateTotals();
                  } catch (Exception e26) {
                      Toast.makeText(cash, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                  }
              }
              break;
      }
  }
}
