package app.dalnetra;

/**
 * Holds a start and an end date and the years/months/days between them. Call calculateYears, then
 * calculateMonths, then calculateDays: each later step overwrites its own field and adjusts the
 * fields set before it.
 */
public final class DateDifference {

    public int startYear, startMonth, startDay;
    public int endYear, endMonth, endDay;
    public int years, months, days;

    /**
     * Values below 10, negatives included, get a "0" prefix through StringHelpers.withNumber; all others get an empty
     * prefix.
     */
    public static String padTwoDigits(int n) {
        return (n < 10)
                ? util.StringHelpers.withNumber("0", n)
                : util.StringHelpers.withNumber("", n);
    }

    /**
     * When endDay is below startDay, borrows a month of 31 or 30 days, taken from the month before
     * endMonth, with February counted as 30. Example: start day 20, end day 5, endMonth 4 gives
     * 5 - 20 + 31 = 16.
     */
    public final void calculateDays() {
        if (endDay >= startDay) {
            days = endDay - startDay;
        } else {
            days = endDay - startDay;
            int prevMonth = (endMonth == 1) ? 12 : endMonth - 1;
            boolean thirtyOneDayMonth =
                    (prevMonth == 1 || prevMonth == 3 || prevMonth == 5
                            || prevMonth == 7 || prevMonth == 8
                            || prevMonth == 10 || prevMonth == 12);
            if (thirtyOneDayMonth) {
                days += 31;
            } else {
                days += 30;
            }
            // When the months are equal, calculateMonths has already taken this borrow through its
            // +11.
            if (endMonth != startMonth) {
                months--;
            }
        }
    }

    /**
     * Example: start month 5, end month 2 in a later year gives 2 - 5 + 12 = 9, with one year
     * taken back. Same month with an earlier end day gives 11.
     */
    public final void calculateMonths() {
        if (endMonth > startMonth) {
            months = endMonth - startMonth;
        } else {
            months = endMonth - startMonth;
            if (endMonth == startMonth) {
                if (endDay < startDay) {
                    months += 11;
                    years--;
                }
            }
            if (endYear != startYear) {
                if (endMonth != startMonth) {
                    months += 12;
                    years--;
                }
            }
        }
    }

    public final void setStartDate(int year, int month, int day) {
        startYear = year;
        // Callers pass a 0-based month. It is stored 1-based so the 31-day month list in
        // calculateDays matches.
        startMonth = month + 1;
        startDay = day;
    }

    public final void calculateYears() {
        years = endYear - startYear;
    }

    public final String formatDifference() {
        return "" + years + "/" + months + "/" + days;
    }
}
