// Stand-in for the Paytm web payment SDK (not served here): the transaction answers failed, so no payment completes.
package order;

public class PaytmOrderParams {
    public PaytmOrderParams(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
    }
}
