/*
 * Empty interface in the OTP package, declaring no methods.
 */
package paytm.nativeotp;

public interface  OtpEventListener {
}
