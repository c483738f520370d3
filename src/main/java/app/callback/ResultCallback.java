package app.callback;

/** What a print callback's target is: ReportCallback carries the screen, handler, name and mode. */
public interface ResultCallback {
}
