/*
 * Turns each count field on the Main_cash1 screen into an amount on every keystroke. One watcher
 * is attached per field, and its index picks the multiplier, the count and amount fields written
 * on the activity, and the label that shows the amount with US digit grouping. Indexes 0 to 3
 * multiply by 10, 5, 2 and 1 and then call fun1. Indexes 4 to 11, and every other index, multiply
 * by 2000, 1000, 500, 200, 100, 50, 20, 10 and 5 and then call fun. Results go straight into the
 * activity's fields; the watcher itself holds only its index and the activity.
 */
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
     * Selects the branch in onTextChanged; 12, and any value outside 0 to 11 including negatives,
     * falls into the default five-per-unit branch.
     */
    public final int index;
    /**
     * Screen that owns every count and amount field, the amount labels, and the fun and fun1
     * methods the branches call.
     */
    public final Main_cash1 activity;

    public CashFieldWatcher(Main_cash1 activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Left empty, as is beforeTextChanged, because onTextChanged already receives the field's
     * whole new text and does all the work.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Runs after each edit, with s holding the field's full current text. Non-empty text is parsed
     * as an int, stored as the count and multiplied by a long literal, so even the largest int
     * times 2000 cannot overflow. Text that fails to parse, such as "12a" or a number beyond int
     * range, throws before any field is assigned. The count, amount and label then keep their
     * previous values and only a toast appears. A leading minus sign parses and yields a negative
     * amount.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.index) {
            // Ten per unit: typing "3" stores vanp11 = 3 and ca1 = 30, and the label shows "30".
            case 0: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        // The parenthesised assignment stores the count and feeds that same parsed
                        // value into the product, so both fields come from one parse.
                        activity.ca1 = (activity.vanp11 = Integer.parseInt(text)) * 10L;
                        activity.vct.setText(NumberFormat.getInstance(Locale.US).format(activity.ca1));
                        activity.fun1();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ErrorLogger.setFormattedNumber(Locale.US, 0L, activity.vct);
                    try {
                        activity.ca1 = 0L;
                        activity.vanp11 = 0L;
                        activity.fun1();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            // Five per unit: "4" gives ca2 = 20.
            case 1: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        activity.ca2 = (activity.vanp22 = Integer.parseInt(text)) * 5L;
                        activity.vcf.setText(NumberFormat.getInstance(Locale.US).format(activity.ca2));
                        activity.fun1();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ErrorLogger.setFormattedNumber(Locale.US, 0L, activity.vcf);
                    try {
                        activity.ca2 = 0L;
                        activity.vanp22 = 0L;
                        activity.fun1();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            // Two per unit: "7" gives ca3 = 14.
            case 2: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        activity.ca3 = (activity.vanp33 = Integer.parseInt(text)) * 2L;
                        activity.vctwo.setText(NumberFormat.getInstance(Locale.US).format(activity.ca3));
                        activity.fun1();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ErrorLogger.setFormattedNumber(Locale.US, 0L, activity.vctwo);
                    try {
                        activity.ca3 = 0L;
                        activity.vanp33 = 0L;
                        activity.fun1();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            // One per unit: no multiplier is applied, so ca4 equals the parsed count, and "9"
            // gives 9.
            case 3: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        activity.ca4 = activity.vanp44 = Integer.parseInt(text);
                        activity.vcone.setText(NumberFormat.getInstance(Locale.US).format(activity.ca4));
                        activity.fun1();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ErrorLogger.setFormattedNumber(Locale.US, 0L, activity.vcone);
                    try {
                        activity.ca4 = 0L;
                        activity.vanp44 = 0L;
                        activity.fun1();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            // First branch that calls fun, at 2000 per unit: "3" gives va2000 = 6000, shown as
            // "6,000".
            case 4: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        // Integer.valueOf(text).intValue() parses just as Integer.parseInt does in
                        // the other branches, and throws the same exception on bad text.
                        activity.va2000 = (activity.vanp2000 = Integer.valueOf(text).intValue()) * 2000L;
                        System.out.println("dzbvhk" + activity.va2000);
                        activity.a1.setText(NumberFormat.getInstance(Locale.US).format(activity.va2000));
                        activity.fun();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // When cleared, this branch and the 1000-per-unit branch write the plain text
                    // "0" to the label rather than going through ErrorLogger.
                    activity.a1.setText(Integer.toString(0));
                    try {
                        activity.va2000 = 0L;
                        activity.vanp2000 = 0L;
                        activity.fun();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            // 1000 per unit: "2" gives va1000t = 2000, shown as "2,000".
            case 5: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        activity.va1000t = (activity.vanp1000 = Integer.parseInt(text)) * 1000L;
                        activity.a2.setText(NumberFormat.getInstance(Locale.US).format(activity.va1000t));
                        activity.fun();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    activity.a2.setText(Integer.toString(0));
                    try {
                        activity.va1000t = 0L;
                        activity.vanp1000 = 0L;
                        activity.fun();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            // 500 per unit: "5" gives va5001 = 2500, shown as "2,500".
            case 6: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        activity.va5001 = (activity.vanp500 = Integer.parseInt(text)) * 500L;
                        activity.a3.setText(NumberFormat.getInstance(Locale.US).format(activity.va5001));
                        activity.fun();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ErrorLogger.setFormattedNumber(Locale.US, 0L, activity.a3);
                    try {
                        activity.va5001 = 0L;
                        activity.vanp500 = 0L;
                        activity.fun();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            // 200 per unit: "6" gives va2002 = 1200, shown as "1,200".
            case 7: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        activity.va2002 = (activity.vanp200 = Integer.parseInt(text)) * 200L;
                        activity.a4.setText(NumberFormat.getInstance(Locale.US).format(activity.va2002));
                        activity.fun();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ErrorLogger.setFormattedNumber(Locale.US, 0L, activity.a4);
                    try {
                        activity.va2002 = 0L;
                        activity.vanp200 = 0L;
                        activity.fun();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            // 100 per unit: "8" gives va1003 = 800.
            case 8: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        activity.va1003 = (activity.vanp100 = Integer.parseInt(text)) * 100L;
                        activity.a5.setText(NumberFormat.getInstance(Locale.US).format(activity.va1003));
                        activity.fun();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ErrorLogger.setFormattedNumber(Locale.US, 0L, activity.a5);
                    try {
                        activity.va1003 = 0L;
                        activity.vanp100 = 0L;
                        activity.fun();
                        // Only this branch, and only when its field is cleared, also writes a
                        // grand total to totalwor. The total sums the nine va amounts and the four
                        // ca amounts: 6000 from the 2000 line plus 30 from ca1 shows "6,030".
                        activity.totalwor.setText(NumberFormat.getInstance(Locale.US)
                                .format(activity.va2000 + activity.va1000t + activity.va5001
                                        + activity.va2002 + activity.va1003 + activity.va504
                                        + activity.va205 + activity.va10 + activity.va5
                                        + activity.ca1 + activity.ca2 + activity.ca3
                                        + activity.ca4));
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            // 50 per unit: "3" gives va504 = 150.
            case 9: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        activity.va504 = (activity.vanp50 = Integer.parseInt(text)) * 50L;
                        activity.v500.setText(NumberFormat.getInstance(Locale.US).format(activity.va504));
                        activity.fun();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ErrorLogger.setFormattedNumber(Locale.US, 0L, activity.v500);
                    try {
                        activity.va504 = 0L;
                        activity.vanp50 = 0L;
                        activity.fun();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            // 20 per unit: "4" gives va205 = 80.
            case 10: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        activity.va205 = (activity.vanp20 = Integer.parseInt(text)) * 20L;
                        activity.v200.setText(NumberFormat.getInstance(Locale.US).format(activity.va205));
                        activity.fun();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ErrorLogger.setFormattedNumber(Locale.US, 0L, activity.v200);
                    try {
                        activity.va205 = 0L;
                        activity.vanp20 = 0L;
                        activity.fun();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            // Ten per unit, kept apart from the ca1 ten-per-unit line of index 0: "5" gives va10 =
            // 50.
            case 11: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        activity.va10 = (activity.vanp10 = Integer.parseInt(text)) * 10L;
                        activity.v100.setText(NumberFormat.getInstance(Locale.US).format(activity.va10));
                        activity.fun();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ErrorLogger.setFormattedNumber(Locale.US, 0L, activity.v100);
                    try {
                        activity.va10 = 0L;
                        activity.vanp10 = 0L;
                        activity.fun();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            // Five per unit in the group that calls fun, reached by index 12 and by any index not
            // listed above: "9" gives va5 = 45.
            default: {
                String text = s.toString();
                if (text.length() != 0) {
                    try {
                        activity.va5 = (activity.vanp5 = Integer.parseInt(text)) * 5L;
                        activity.v50.setText(NumberFormat.getInstance(Locale.US).format(activity.va5));
                        activity.fun();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ErrorLogger.setFormattedNumber(Locale.US, 0L, activity.v50);
                    try {
                        activity.va5 = 0L;
                        activity.vanp5 = 0L;
                        activity.fun();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
        }
    }
}
