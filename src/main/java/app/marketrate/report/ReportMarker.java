/*
 * Declares an empty marker interface with no methods.
 */
package app.marketrate.report;

public interface ReportMarker {
}
