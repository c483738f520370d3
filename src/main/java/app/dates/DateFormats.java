package app.dates;

import java.time.format.DateTimeFormatter;

/** The date-time pattern the market-rate shares print under "Date/Time" (as their pre-API-26 fallback). */
public final class DateFormats {
    private DateFormats() {
    }

    public static DateTimeFormatter dateTimeFormatter() {
        return DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm a");
    }
}
