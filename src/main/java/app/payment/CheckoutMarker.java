/*
 * Empty marker interface that declares no methods for implementers.
 */
package app.payment;

public interface CheckoutMarker {
}
