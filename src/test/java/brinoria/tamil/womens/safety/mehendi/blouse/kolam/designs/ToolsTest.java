package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.dalnetra.DateDifference;

/**
 * Tools: the rules the tools rest on. The per-tool tests from the tools screen are in
 * ToolsTest.java.draft until the screens and the dispatchers they use are in the shared build.
 */
public class ToolsTest {

    private static String age(int y1, int m1, int d1, int y2, int m2, int d2) {
        DateDifference diff = new DateDifference();
        diff.endYear = y2;
        diff.endMonth = m2;
        diff.endDay = d2;
        diff.setStartDate(y1, m1 - 1, d1);
        diff.calculateYears();
        diff.calculateMonths();
        diff.calculateDays();
        return diff.formatDifference();
    }

    /** Age calculator: borrowing a year and a month, with the end month's length (March: 31). */
    @Test
    public void ageBorrowsFromTheEndMonth() {
        assertEquals("33/9/16", age(1990, 5, 20, 2024, 3, 5));
        assertEquals("23/11/26", age(2000, 3, 10, 2024, 3, 5));
        assertEquals("0/0/0", age(2024, 3, 5, 2024, 3, 5));
        assertEquals("05", DateDifference.padTwoDigits(5));
    }
}
