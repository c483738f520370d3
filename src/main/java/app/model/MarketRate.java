package app.model;

/** One market's price in a DailyRate. */
public final class MarketRate {
    public String price = "";
}
