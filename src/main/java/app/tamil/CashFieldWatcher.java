package app.tamil;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import util.ErrorLogger;

import java.text.NumberFormat;
import java.util.Locale;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally.Main_cash1;

// Recalculates the amount of one denomination whenever its count field changes.
public final class CashFieldWatcher implements TextWatcher {
    /**
     * Selects the denomination: 0 to 3 are the 10, 5, 2 and 1 coins; 4 to 11 are the 2000, 1000,
     * 500, 200, 100, 50, 20 and 10 notes; any other value is the 5 note.
     */
    public final int index;
    /**
     * Holds the counts, amounts and label views that every branch writes into.
     */
    public final Main_cash1 activity;

    public CashFieldWatcher(Main_cash1 activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * The before and after callbacks do nothing; all recalculation happens in onTextChanged.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Runs on every change, including one that clears the field. Non-empty text is parsed as a
     * count, and amount is count times face value. The amount is shown with Locale.US grouping,
     * then the coin or note totals are refreshed. Empty text resets both count and amount to 0.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.index) {
            case 0: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        // parseInt runs before either field is assigned. On bad input, such as
                        // letters or a value beyond Integer.MAX_VALUE, count and amount keep their
                        // previous values and only the toast appears. The long factor keeps the
                        // product from wrapping at int range: 2147483647 × 10 gives 21474836470. A
                        // leading minus sign parses, so "-3" gives an amount of -30.
                        activity.coinTenAmount = (activity.coinTenCount = Integer.parseInt(text)) * 10L;
                        // Locale.US fixes the grouping regardless of the device locale, e.g. 150
                        // coins of 10 show as "1,500".
                        activity.coinTenText.setText(NumberFormat.getInstance(Locale.US).format(activity.coinTenAmount));
                        // The coin fields, cases 0 to 3, refresh the coin totals; the note fields
                        // refresh the note totals.
                        activity.updateCoinTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The label is set to 0 before the try, so it reads 0 even if the totals
                    // refresh throws.
                    ErrorLogger.setFormattedNumber(Locale.US, 0L, activity.coinTenText);
                    try {
                        activity.coinTenAmount = 0L;
                        activity.coinTenCount = 0L;
                        activity.updateCoinTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 1: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        activity.coinFiveAmount = (activity.coinFiveCount = Integer.parseInt(text)) * 5L;
                        activity.coinFiveText.setText(NumberFormat.getInstance(Locale.US).format(activity.coinFiveAmount));
                        activity.updateCoinTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ErrorLogger.setFormattedNumber(Locale.US, 0L, activity.coinFiveText);
                    try {
                        activity.coinFiveAmount = 0L;
                        activity.coinFiveCount = 0L;
                        activity.updateCoinTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 2: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        activity.coinTwoAmount = (activity.coinTwoCount = Integer.parseInt(text)) * 2L;
                        activity.coinTwoText.setText(NumberFormat.getInstance(Locale.US).format(activity.coinTwoAmount));
                        activity.updateCoinTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ErrorLogger.setFormattedNumber(Locale.US, 0L, activity.coinTwoText);
                    try {
                        activity.coinTwoAmount = 0L;
                        activity.coinTwoCount = 0L;
                        activity.updateCoinTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 3: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        // For the one-unit coin the amount equals the count, so no multiplication
                        // is needed.
                        activity.coinOneAmount = activity.coinOneCount = Integer.parseInt(text);
                        activity.coinOneText.setText(NumberFormat.getInstance(Locale.US).format(activity.coinOneAmount));
                        activity.updateCoinTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ErrorLogger.setFormattedNumber(Locale.US, 0L, activity.coinOneText);
                    try {
                        activity.coinOneAmount = 0L;
                        activity.coinOneCount = 0L;
                        activity.updateCoinTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 4: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        // Integer.valueOf(...).intValue() parses the same way as parseInt and
                        // throws on the same inputs.
                        activity.note2000Amount = (activity.note2000Count = Integer.valueOf(text).intValue()) * 2000L;
                        System.out.println("dzbvhk" + activity.note2000Amount);
                        activity.note2000Text.setText(NumberFormat.getInstance(Locale.US).format(activity.note2000Amount));
                        activity.updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The 2000 and 1000 note labels are set to a plain "0" rather than passed
                    // through the formatter.
                    activity.note2000Text.setText(Integer.toString(0));
                    try {
                        activity.note2000Amount = 0L;
                        activity.note2000Count = 0L;
                        activity.updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 5: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        activity.note1000Amount = (activity.note1000Count = Integer.parseInt(text)) * 1000L;
                        activity.note1000Text.setText(NumberFormat.getInstance(Locale.US).format(activity.note1000Amount));
                        activity.updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    activity.note1000Text.setText(Integer.toString(0));
                    try {
                        activity.note1000Amount = 0L;
                        activity.note1000Count = 0L;
                        activity.updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 6: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        activity.note500Amount = (activity.note500Count = Integer.parseInt(text)) * 500L;
                        activity.note500Text.setText(NumberFormat.getInstance(Locale.US).format(activity.note500Amount));
                        activity.updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ErrorLogger.setFormattedNumber(Locale.US, 0L, activity.note500Text);
                    try {
                        activity.note500Amount = 0L;
                        activity.note500Count = 0L;
                        activity.updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 7: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        activity.note200Amount = (activity.note200Count = Integer.parseInt(text)) * 200L;
                        activity.note200Text.setText(NumberFormat.getInstance(Locale.US).format(activity.note200Amount));
                        activity.updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ErrorLogger.setFormattedNumber(Locale.US, 0L, activity.note200Text);
                    try {
                        activity.note200Amount = 0L;
                        activity.note200Count = 0L;
                        activity.updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 8: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        activity.note100Amount = (activity.note100Count = Integer.parseInt(text)) * 100L;
                        activity.note100Text.setText(NumberFormat.getInstance(Locale.US).format(activity.note100Amount));
                        activity.updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ErrorLogger.setFormattedNumber(Locale.US, 0L, activity.note100Text);
                    try {
                        activity.note100Amount = 0L;
                        activity.note100Count = 0L;
                        activity.updateNoteTotals();
                        // Only this empty-field branch also rewrites totalText here. The sum
                        // covers all thirteen amounts, nine notes and four coins; e.g. one 500
                        // note plus three 2-coins gives "506".
                        activity.totalText.setText(NumberFormat.getInstance(Locale.US)
                                .format(activity.note2000Amount + activity.note1000Amount + activity.note500Amount
                                        + activity.note200Amount + activity.note100Amount + activity.note50Amount
                                        + activity.note20Amount + activity.note10Amount + activity.note5Amount
                                        + activity.coinTenAmount + activity.coinFiveAmount + activity.coinTwoAmount
                                        + activity.coinOneAmount));
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 9: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        activity.note50Amount = (activity.note50Count = Integer.parseInt(text)) * 50L;
                        activity.note50Text.setText(NumberFormat.getInstance(Locale.US).format(activity.note50Amount));
                        activity.updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ErrorLogger.setFormattedNumber(Locale.US, 0L, activity.note50Text);
                    try {
                        activity.note50Amount = 0L;
                        activity.note50Count = 0L;
                        activity.updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 10: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        activity.note20Amount = (activity.note20Count = Integer.parseInt(text)) * 20L;
                        activity.note20Text.setText(NumberFormat.getInstance(Locale.US).format(activity.note20Amount));
                        activity.updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ErrorLogger.setFormattedNumber(Locale.US, 0L, activity.note20Text);
                    try {
                        activity.note20Amount = 0L;
                        activity.note20Count = 0L;
                        activity.updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 11: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        activity.note10Amount = (activity.note10Count = Integer.parseInt(text)) * 10L;
                        activity.note10Text.setText(NumberFormat.getInstance(Locale.US).format(activity.note10Amount));
                        activity.updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ErrorLogger.setFormattedNumber(Locale.US, 0L, activity.note10Text);
                    try {
                        activity.note10Amount = 0L;
                        activity.note10Count = 0L;
                        activity.updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            // Covers index 12 and any unexpected index, which all write to the 5-note fields.
            default: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        activity.note5Amount = (activity.note5Count = Integer.parseInt(text)) * 5L;
                        activity.note5Text.setText(NumberFormat.getInstance(Locale.US).format(activity.note5Amount));
                        activity.updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ErrorLogger.setFormattedNumber(Locale.US, 0L, activity.note5Text);
                    try {
                        activity.note5Amount = 0L;
                        activity.note5Count = 0L;
                        activity.updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
        }
    }
}
