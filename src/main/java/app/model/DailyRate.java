package app.model;

import java.util.ArrayList;

/** One day of a market-rate report: its date ("cdate") and one rate per market, in row order. */
public final class DailyRate {
    public String date = "";
    public ArrayList<MarketRate> rates = new ArrayList<>();
}
