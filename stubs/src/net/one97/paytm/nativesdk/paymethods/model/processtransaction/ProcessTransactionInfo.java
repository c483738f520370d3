// Stand-in for the Paytm native SDK (not served here): no UPI app is offered and no payment ever completes.
package net.one97.paytm.nativesdk.paymethods.model.processtransaction;

public class ProcessTransactionInfo {
}
