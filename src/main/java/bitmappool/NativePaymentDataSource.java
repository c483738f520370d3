package bitmappool;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.widget.d4_2;
import androidx.fragment.app.b1_2;
import androidx.lifecycle.w0_2;
import androidx.lifecycle.y0_2;

import app.gesture.ResponseAdapter;
import assetpacks.AssetPackCallback;
import assetpacks.AssetPackSync;
import binder.ServiceConnector;
import callbacks.ZoomCallback;
import card.CardDetails;
import ic.PaymentUtils;
import channel.ChannelInfo;
import charsets.TextCharsets;
import components.ComponentCreator;
import dialogs.PaymentDialogDismissListener;
import helpers.AppUpdateServiceProxy;
import helpers.AppUpdateServiceStub;
import helpers.BinderInterfaceFactory;
import helpers.Checks;
import helpers.IAppUpdateService;
import http.BackoffRetryPolicy;
import json.JsonEncoder;
import loaders.Loader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.PassThroughLoader;
import lookup.ValueLookup;
import mapping.IntMapper;
import messaging.MessengerRpc;
import payment.ui.PaymentDetails;
import network.ApiRequest;
import app.bridge.TypedHolder;
import options.LoadKey;
import options.LoadOptions;
import app.payment.CheckoutMarker;
import app.payment.PaymentCallbackAdapter;
import app.payment.TransactionRequestTask;
import paymentdata.PaymentRepositoryProvider;
import res.Strings;
import resources.LoadedResource;
import rpc.CallDeadline;
import rpc.CallStatus;
import rpc.ChannelTracing;
import rpc.DecompressorLookup;
import rpc.MessageCompressor;
import rpc.StatusCodeMarshaller;
import strategy.DefaultStrategy;
import strategy.Strategy;
import strategy.StrategyProvider;
import tasks.FailureListener;
import text.StringUtils;
import transaction.NoInternetListener;
import paymentresponse.TransactionHandler;
import transaction.UpiStatusCallback;
import transport.CallStream;
import transport.CallStreamListener;
import transport.TimeoutInsight;
import app.resolve.ResolvedApp;
import app.payment2.TheiaUrls;
import viewmodel.ModelExtras;
import wrappers.CollectInterceptorWrapper;
import wrappers.FlagRegistry;
import wrappers.IntTransform;
import wrappers.ValueSupplier;

import com.google.android.gms.internal.measurement.q6_2;
import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.gms.internal.measurement.x6_2;
import com.google.android.gms.internal.measurement.z6_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import net.one97.paytm.nativesdk.base.DependencyProvider;
import net.one97.paytm.nativesdk.base.EventLogger;
import net.one97.paytm.nativesdk.base.TranscationListener;
import net.one97.paytm.nativesdk.base.VisaHelper;
import net.one97.paytm.nativesdk.common.Constants.SDKConstants;
import net.one97.paytm.nativesdk.common.model.CustomVolleyError;
import net.one97.paytm.nativesdk.dataSource.PaymentDataSource;
import net.one97.paytm.nativesdk.dataSource.models.CardRequestModel;
import net.one97.paytm.nativesdk.dataSource.models.TokenizedCardRequestModel;
import net.one97.paytm.nativesdk.dataSource.models.UPICollectInterceptor;
import net.one97.paytm.nativesdk.instruments.upicollect.models.Body;
import net.one97.paytm.nativesdk.instruments.upicollect.models.ExtendInfo;
import net.one97.paytm.nativesdk.paymethods.datasource.PaymentMethodDataSource;
import net.one97.paytm.nativesdk.transcation.PayUtility;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class keeps no fields, so every instance behaves the same. The constants below differ only
 * in the role their names give them.
 */
public class NativePaymentDataSource implements BitmapProvider, BinderInterfaceFactory, y0_2, AssetPackCallback, ServiceConnector, PaymentDataSource, CheckoutMarker, LoaderFactory, PaymentDialogDismissListener, ValueLookup, IntMapper, Continuation, SuccessContinuation, IntTransform, ValueSupplier, FailureListener, ComponentCreator, StrategyProvider, StatusCodeMarshaller, CallStream {

    public static final NativePaymentDataSource VIEW_MODEL_FACTORY = new NativePaymentDataSource();
    public static final NativePaymentDataSource PAYMENT_DATA_SOURCE = new NativePaymentDataSource();
    public static final NativePaymentDataSource BITMAP_POOL = new NativePaymentDataSource();
    public static final NativePaymentDataSource STATUS_MARSHALLER = new NativePaymentDataSource();
    public static final NativePaymentDataSource NOOP_STREAM = new NativePaymentDataSource();
    public static final NativePaymentDataSource LOADER_FACTORY = new NativePaymentDataSource();
    public static final NativePaymentDataSource TRANSCODER = new NativePaymentDataSource();
    public static final NativePaymentDataSource BINDER_CONVERTER = new NativePaymentDataSource();
    /**
     * The array has zero length, so sharing one instance exposes nothing to change.
     */
    public static final String[] EMPTY_NAMES = new String[0];
    public static final NativePaymentDataSource ASSET_PACK_FAILURE_LISTENER = new NativePaymentDataSource();
    public static final NativePaymentDataSource MESSENGER_CONTINUATION = new NativePaymentDataSource();
    public static final NativePaymentDataSource RPC_CONTINUATION = new NativePaymentDataSource();
    public static final NativePaymentDataSource COMPONENT_CREATOR = new NativePaymentDataSource();
    public static final NativePaymentDataSource FLAG_SUPPLIER = new NativePaymentDataSource();
    public static final NativePaymentDataSource IDENTITY_MAPPER = new NativePaymentDataSource();
    public static final NativePaymentDataSource STRATEGY_PROVIDER = new NativePaymentDataSource();
    public static final NativePaymentDataSource NULL_LOOKUP = new NativePaymentDataSource();
    public static final NativePaymentDataSource WEBKIT_BOUNDARY = new NativePaymentDataSource();
    public static final NativePaymentDataSource CHECKOUT_MARKER = new NativePaymentDataSource();

    public NativePaymentDataSource() {}

    public NativePaymentDataSource(int kind) {
        Object value = t3_2.f;
    }

    public NativePaymentDataSource(int[] values, ValueAnimator animator) {}

    public NativePaymentDataSource(SSLSession session) {
        session.getCipherSuite();
        Certificate[] localCertificates = session.getLocalCertificates();
        // Per SSLSession, this is null when no local certificate was sent.
        if (localCertificates != null) {
            Certificate certificate = localCertificates[0];
        }
        // The peer lookup throws SSLPeerUnverifiedException when the peer was not authenticated.
        // That case is only logged at FINE, and construction still completes.
        try {
            Certificate[] peerCertificates = session.getPeerCertificates();
            if (peerCertificates != null) {
                Certificate certificate = peerCertificates[0];
            }
        } catch (SSLPeerUnverifiedException e) {
            ChannelTracing.LOGGER.log(Level.FINE, String.format("Peer cert not available for peerHost=%s", session.getPeerHost()), e);
        }
    }

    @Override
    public w0_2 create(Class modelClass, ModelExtras extras) {
        // extras are ignored.
        return create(modelClass);
    }

    @Override
    public w0_2 create(Class modelClass) {
        // Every model class gets a new b1_2(true), whatever class is asked for.
        return new b1_2(true);
    }

    @Override
    public void onFailure(Exception exc) {
        // The failure is only logged; nothing is retried or rethrown.
        AssetPackSync.LOGGER.error(String.format("Could not sync active asset packs. %s", exc), new Object[0]);
    }

    @Override
    public void fetchBinDetails(String cardSixDigits, PaymentMethodDataSource.Callback callback) {
        Checks.requireParameter(cardSixDigits, "cardSixDigits");
        Checks.requireParameter(callback, "callback");
        // A token must exist before any request is built. Without one, a checked Exception escapes
        // undeclared through sneakyThrow.
        if (DependencyProvider.getMerchantHelper().getToken() == null) {
            throw sneakyThrow(new Exception("SDK builder not initialized"));
        }
        String token = DependencyProvider.getMerchantHelper().getToken();
        Checks.requireNonNull(token);
        // The defaults are the TXN_TOKEN token type, the merchant's mid and no reference id.
        fetchBinDetails(cardSixDigits, token, "TXN_TOKEN", DependencyProvider.getMerchantHelper().getMid(), null, callback);
    }

    @Override
    public void fetchBinDetails(String cardSixDigits, String token, String tokenType, String mid, String referenceId, PaymentMethodDataSource.Callback callback) {
        String bin;
        String url;
        Checks.requireParameter(cardSixDigits, "cardSixDigits");
        Checks.requireParameter(token, "token");
        Checks.requireParameter(tokenType, "tokenType");
        Checks.requireParameter(mid, "mid");
        Checks.requireParameter(callback, "callback");
        // Input shorter than six characters goes to the error callback with the received length in
        // the message, and no request is made.
        if (cardSixDigits.length() < 6) {
            callback.onErrorResponse(new CustomVolleyError(Checks.concat(Integer.valueOf(cardSixDigits.length()), "Card length expected 6 received ")), null);
            return;
        }
        // Longer input is cut to its first six characters, e.g. "4111111111111111" becomes
        // "411111". Digits are not checked.
        if (cardSixDigits.length() > 6) {
            String substring = cardSixDigits.substring(0, 6);
            Checks.requireExpression(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            bin = substring;
        } else {
            bin = cardSixDigits;
        }
        net.one97.paytm.nativesdk.paymethods.datasource.g_2 dataSource = net.one97.paytm.nativesdk.paymethods.datasource.g_2.c();
        try {
            // TXN_TOKEN requests use the URL built by TheiaUrls. Other token types build it inline
            // with referenceId as a query parameter.
            if ("TXN_TOKEN".equals(tokenType)) {
                url = TheiaUrls.buildBinDetailUrl(mid, referenceId);
            } else {
                url = TheiaUrls.getBaseUrl() + "/api/v1/fetchBinDetail?mid=" + mid + "&referenceId=" + referenceId;
            }
            JSONObject requestJson = new JSONObject();
            JSONObject head = PayUtility.e(DependencyProvider.getAppContext(), token, tokenType);
            JSONObject body = new JSONObject();
            body.put(SDKConstants.BIN, bin);
            if (TextUtils.isEmpty(mid)) {
            }
            body.put("mid", mid);
            requestJson.put(SDKConstants.HEAD, head);
            requestJson.put(SDKConstants.BODY, body);
            ApiRequest request = new ApiRequest(url, null, null, requestJson.toString(), new net.one97.paytm.nativesdk.paymethods.datasource.a_2(callback), new net.one97.paytm.nativesdk.paymethods.datasource.b_2(callback), JSONObject.class);
            dataSource.a(request);
        } catch (Exception e) {
            if (DependencyProvider.getEventLogger() != null) {
                DependencyProvider.getEventLogger().sendCrashLogs("net.one97.paytm.nativesdk.data", "fetchBinDetails", e);
            }
            callback.onErrorResponse(new CustomVolleyError("Error in creating bin json."), null);
        }
    }

    @Override
    public void getNBList(String mid, String tokenType, String token, String referenceId, PaymentMethodDataSource.Callback callback) {
        Checks.requireParameter(mid, "mid");
        Checks.requireParameter(tokenType, "tokenType");
        Checks.requireParameter(token, "token");
        Checks.requireParameter(callback, "callback");
        net.one97.paytm.nativesdk.paymethods.datasource.g_2.c().b(tokenType, mid, tokenType, token, referenceId, new ResponseAdapter(callback, 2));
    }

    @Override
    public void getNBList(PaymentMethodDataSource.Callback callback) {
        Checks.requireParameter(callback, "callback");
        net.one97.paytm.nativesdk.paymethods.datasource.g_2 dataSource = net.one97.paytm.nativesdk.paymethods.datasource.g_2.c();
        String mid = DependencyProvider.getMerchantHelper().getMid();
        String token = DependencyProvider.getMerchantHelper().getToken();
        String orderId = DependencyProvider.getMerchantHelper().getOrderId();
        // This overload always uses merchant-helper state: the TXN_TOKEN token with the current
        // order id as reference.
        dataSource.b("MERCHANT", mid, "TXN_TOKEN", token, orderId, new ZoomCallback(callback, 28));
    }

    @Override
    public void doPaytmWalletTransaction(Context context) throws JSONException {
        Checks.requireParameter(context, "context");
        HashMap hashMap = new HashMap();
        hashMap.put("mid", DependencyProvider.getMerchantHelper().getMid());
        hashMap.put("orderId", DependencyProvider.getMerchantHelper().getOrderId());
        hashMap.put("channelId", "WAP");
        hashMap.put("paymentMode", "BALANCE");
        hashMap.put("txnToken", DependencyProvider.getMerchantHelper().getToken());
        String mid = DependencyProvider.getMerchantHelper().getMid();
        String orderId = DependencyProvider.getMerchantHelper().getOrderId();
        PaymentDetails paymentDetails = new PaymentDetails(TheiaUrls.buildTransactionUrl(mid, orderId), hashMap);
        paymentDetails.paymentType = "WALLET";
        paymentDetails.variant = "default";
        // Native_plus is chosen only when the helper supports native JSON requests. Most flows
        // below use the same switch.
        paymentDetails.requestVersion = DependencyProvider.getPaytmHelper().isNativeJsonRequestSupported() ? "Native_plus" : "Native";
        TransactionHandler handler = new TransactionHandler(context, "WALLET", paymentDetails);
        // The wallet transaction starts directly, unlike the post-paid flow, which hands off
        // through an Intent.
        handler.start();
    }

    @Override
    public void doPostPaidTransaction(Context context, String paymentMode, String pin, String paymentFlow) {
        Checks.requireParameter(context, "context");
        Checks.requireParameter(paymentMode, "paymentMode");
        Checks.requireParameter(pin, "pin");
        Checks.requireParameter(paymentFlow, "paymentFlow");
        String mid = DependencyProvider.getMerchantHelper().getMid();
        String orderId = DependencyProvider.getMerchantHelper().getOrderId();
        String url = TheiaUrls.buildTransactionUrl(mid, orderId);
        HashMap hashMap = new HashMap();
        hashMap.put("mid", DependencyProvider.getMerchantHelper().getMid());
        hashMap.put("orderId", DependencyProvider.getMerchantHelper().getOrderId());
        hashMap.put("channelId", "WAP");
        hashMap.put("txnToken", DependencyProvider.getMerchantHelper().getToken());
        hashMap.put("paymentMode", paymentMode);
        hashMap.put("mpin", pin);
        PayUtility.a(hashMap, null);
        // This is put after PayUtility.a, so it replaces any REQUEST_TYPE added there whenever AOA
        // is enabled.
        if (DependencyProvider.getMerchantHelper().isAoaEnabled()) {
            hashMap.put("REQUEST_TYPE", "UNI_PAY");
        }
        Intent intent = new Intent();
        PaymentDetails paymentDetails = new PaymentDetails(url, hashMap);
        paymentDetails.paymentType = "BALANCE";
        paymentDetails.variant = "default";
        // No handler is started here. The details travel in this Intent extra to the activity
        // opened by the flow navigator.
        intent.putExtra("Recharge_Payment_info", paymentDetails);
        DependencyProvider.getFlowNavigator().openPayActivityNew(intent, context);
    }

    /**
     * Builds the UPI collect request for both doUpiCollectTransaction overloads but does not start
     * it.
     */
    public static PaymentDetails buildUpiCollectRequest(String payerAccount, String paymentFlow, Boolean storeInstrument) {
        String storeInstrumentFlag;
        // pay_clicked is sent only when isOpeningAuto is set. The label is Hybrid or New.
        if (DependencyProvider.getPaytmHelper().isOpeningAuto()) {
            if (DependencyProvider.getPaytmHelper().isHybridCase()) {
                DependencyProvider.getPaytmHelper().sendGaEvents(DependencyProvider.getPaytmHelper().getGenericEventParams("", "pay_clicked", "UPI_COLLECT", "Hybrid", System.currentTimeMillis() + "", ""));
            } else {
                DependencyProvider.getPaytmHelper().sendGaEvents(DependencyProvider.getPaytmHelper().getGenericEventParams("", "pay_clicked", "UPI_COLLECT", "New", System.currentTimeMillis() + "", ""));
            }
        }
        String mid = DependencyProvider.getMerchantHelper().getMid();
        String orderId = DependencyProvider.getMerchantHelper().getOrderId();
        String url = TheiaUrls.buildTransactionUrl(mid, orderId);
        // A null storeInstrument counts as false and is sent as "0".
        if (storeInstrument != null && storeInstrument.booleanValue()) {
            storeInstrumentFlag = "1";
        } else {
            storeInstrumentFlag = "0";
        }
        HashMap hashMap = new HashMap();
        hashMap.put("mid", DependencyProvider.getMerchantHelper().getMid());
        hashMap.put("orderId", DependencyProvider.getMerchantHelper().getOrderId());
        hashMap.put("channelId", "WAP");
        hashMap.put("txnToken", DependencyProvider.getMerchantHelper().getToken());
        hashMap.put("paymentMode", "UPI");
        hashMap.put("channelCode", "collect");
        hashMap.put("payerAccount", payerAccount);
        hashMap.put("storeInstrument", storeInstrumentFlag);
        PayUtility.a(hashMap, paymentFlow);
        if (DependencyProvider.getMerchantHelper().isAoaEnabled()) {
            hashMap.put("REQUEST_TYPE", "UNI_PAY");
        }
        PaymentDetails paymentDetails = new PaymentDetails(url, hashMap);
        paymentDetails.paymentType = "UPI";
        paymentDetails.variant = "default";
        paymentDetails.requestVersion = DependencyProvider.getPaytmHelper().isNativeJsonRequestSupported() ? "Native_plus" : "Native";
        return paymentDetails;
    }

    /** Checks whether the given range of bytes is well-formed UTF-8. */
    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // Any non-negative byte is a complete one-byte character, so a leading ASCII run is
        // skipped fast. An all-ASCII range returns true.
        for (; index < limit && bytes[index] >= 0; index++) {}
        // valid is never set, so every return below yields true only when state is zero.
        boolean valid = false;
        int state;
        if (index < limit) {
            while (index < limit) {
                int next = index + 1;
                // state holds the signed lead byte. Comparisons use signed values, e.g. -62 is
                // 0xC2, -65 is 0xBF and -96 is 0xA0.
                state = bytes[index];
                check: {
                    if (state < 0) {
                        // Bytes below -32 (0x80..0xDF) are either a two-byte lead or a stray
                        // continuation byte.
                        if (state < -32) {
                            // A two-byte lead as the last byte of the range is truncated. state is
                            // negative there, so the result is false.
                            if (next >= limit) {
                                return state == 0 ? true : valid;
                            }
                            // At least -62 (0xC2) rejects stray continuation bytes and the
                            // overlong leads 0xC0 and 0xC1. index moves past both bytes before the
                            // check, but a failed check returns false anyway.
                            if (state >= -62) {
                                index = next + 1;
                                // Continuation bytes are 0x80..0xBF, which is -128..-65 as signed
                                // bytes.
                                if (bytes[next] <= -65) {
                                    continue;
                                }
                            }
                        } else if (state < -16) {
                            // Leads 0xE0..0xEF need two more bytes. With fewer left, the tail goes
                            // to q6_2.a and a zero result counts as valid.
                            if (next >= limit - 1) {
                                state = q6_2.a(bytes, next, limit);
                                return state == 0 ? true : valid;
                            }
                            int second = next + 1;
                            byte secondByte = bytes[next];
                            // After lead 0xE0 the second byte must be at least 0xA0, which rejects
                            // overlong forms. After 0xED it must stay below 0xA0, which rejects
                            // the surrogate range U+D800..U+DFFF.
                            if (secondByte <= -65 && (state != -32 || secondByte >= -96) && (state != -19 || secondByte < -96)) {
                                index = second + 1;
                                if (bytes[second] <= -65) {
                                    continue;
                                }
                            }
                        } else {
                            // Leads 0xF0 and above need three more bytes. A shorter tail is
                            // handled like the three-byte case.
                            if (next >= limit - 2) {
                                state = q6_2.a(bytes, next, limit);
                                return state == 0 ? true : valid;
                            }
                            int second = next + 1;
                            int secondByte = bytes[next];
                            if (secondByte <= -65) {
                                secondByte += 112;
                                // Adding 112 maps a continuation byte to -16..47, and the shift
                                // puts the lead's low nibble in the top bits. The sum shifted
                                // right by 30 is zero only for allowed pairs. Lead 0xF0 shifts to
                                // 0, so second byte 0x8F gives -1 (overlong, rejected) and 0x90
                                // gives 0. Lead 0xF4 shifts to 0x40000000, so 0x8F gives 0 and
                                // 0x90 gives 1 (above U+10FFFF). Leads 0xF5 and up never give
                                // zero.
                                if (secondByte + (state << 28) >> 30 == 0) {
                                    int third = second + 1;
                                    if (bytes[second] <= -65) {
                                        next = third + 1;
                                        if (bytes[third] <= -65) {
                                            // next already points past the fourth byte, so leaving
                                            // the block resumes scanning there.
                                            break check;
                                        }
                                    }
                                }
                            }
                        }
                        // Any malformed or misplaced byte ends the scan with false.
                        state = -1;
                        return state == 0 ? true : valid;
                    }
                }
                index = next;
            }
        }
        // Reaching the limit with every sequence complete means the range is valid.
        state = 0;
        return state == 0 ? true : valid;
    }

    @Override
    public void doNewCardTransaction(Context context, CardRequestModel paymentRequestModel, String paymentMode, String payMethodType) throws JSONException {
        Boolean enrolled = Boolean.FALSE;
        CardDetails cardDetails;
        VisaHelper oneClickVisaHelper;
        TranscationListener listener = null;
        Checks.requireParameter(context, "context");
        Checks.requireParameter(paymentRequestModel, "paymentRequestModel");
        Checks.requireParameter(paymentMode, "paymentMode");
        Checks.requireParameter(payMethodType, "payMethodType");
        if (paymentRequestModel.isSingleClickEnable() || paymentRequestModel.getCardCvv() != null) {
            PaymentDetails paymentDetails = PaymentUtils.buildCardPaymentRequest(paymentRequestModel, paymentMode, false, payMethodType);
            ChannelInfo channelInfo = PaymentUtils.buildAuthParams(paymentRequestModel.getBankCode(), paymentRequestModel.getAuthMode(), payMethodType, paymentRequestModel.getChannelCode());
            if (paymentRequestModel.isSingleClickEnable()) {
                String newCardNumber = paymentRequestModel.getNewCardNumber();
                // The card number must have at least six characters here. The next lines take the
                // last four, e.g. "4111111111111111" gives "411111" and "1111".
                String firstSixDigits = newCardNumber != null ? newCardNumber.substring(0, 6) : null;
                String newCardNumber2 = paymentRequestModel.getNewCardNumber();
                String lastFourDigits = newCardNumber2 != null ? newCardNumber2.substring(paymentRequestModel.getNewCardNumber().length() - 4, paymentRequestModel.getNewCardNumber().length()) : null;
                cardDetails = new CardDetails(firstSixDigits, lastFourDigits);
                VisaHelper visaHelper = DependencyProvider.getVisaHelper();
                // Without a VisaHelper, enrolled becomes null. areEqual then treats it the same as
                // false.
                if (visaHelper == null) {
                    enrolled = null;
                } else {
                    Checks.requireExpression(firstSixDigits, "cardDetails.firstSixDigit");
                    Checks.requireExpression(lastFourDigits, "cardDetails.lastFourDigit");
                    String customerId = DependencyProvider.getMerchantHelper().getCustomerId();
                    Checks.requireNonNull(customerId);
                    enrolled = visaHelper.isEnrollmentSucess(firstSixDigits, lastFourDigits, "", customerId);
                }
                // The one-click listener is attached only after a successful enrollment check.
                if (Checks.areEqual(enrolled, Boolean.TRUE) && (oneClickVisaHelper = DependencyProvider.getVisaHelper()) != null) {
                    listener = oneClickVisaHelper.getOneClickHelper(context, paymentRequestModel.getChannelCode());
                }
            } else {
                cardDetails = null;
            }
            TransactionHandler handler = new TransactionHandler(context, "CARD", paymentDetails);
            handler.channelInfo = channelInfo;
            handler.singleClickEnabled = paymentRequestModel.isSingleClickEnable();
            handler.enrolled = Checks.areEqual(enrolled, Boolean.TRUE);
            handler.transactionListener = listener;
            handler.cardDetails = cardDetails;
            handler.eligibleForCoft = paymentRequestModel.isEligibleForCoFT();
            // New cards take the save flag from getShouldSaveCard. Saved cards use
            // isUserConsentGiven instead.
            handler.saveCard = paymentRequestModel.getShouldSaveCard();
            handler.cardPtcInfoRequired = paymentRequestModel.isCardPTCInfoRequired();
            handler.start();
            return;
        }
        throw sneakyThrow(new Exception("Card CVV cannot be null"));
    }

    @Override
    public void doSavedCardTransaction(Context context, CardRequestModel paymentRequestModel, String paymentMode, String payMethodType) throws JSONException {
        Boolean enrolled = Boolean.FALSE;
        CardDetails cardDetails;
        VisaHelper oneClickVisaHelper;
        TranscationListener listener = null;
        Checks.requireParameter(context, "context");
        Checks.requireParameter(paymentRequestModel, "paymentRequestModel");
        Checks.requireParameter(paymentMode, "paymentMode");
        Checks.requireParameter(payMethodType, "payMethodType");
        if (paymentRequestModel.isSingleClickEnable() || paymentRequestModel.getCardCvv() != null) {
            // true selects the saved-card variant of the request.
            PaymentDetails paymentDetails = PaymentUtils.buildCardPaymentRequest(paymentRequestModel, paymentMode, true, payMethodType);
            ChannelInfo channelInfo = PaymentUtils.buildAuthParams(paymentRequestModel.getBankCode(), paymentRequestModel.getAuthMode(), payMethodType, paymentRequestModel.getChannelCode());
            if (paymentRequestModel.isSingleClickEnable()) {
                // Single click on a saved card needs both stored first six and last four digits. A
                // missing one throws before any handler starts.
                if (!TextUtils.isEmpty(paymentRequestModel.getFirstSixDigits())) {
                    if (!TextUtils.isEmpty(paymentRequestModel.getLastFourDigits())) {
                        String firstSixDigits = paymentRequestModel.getFirstSixDigits();
                        String lastFourDigits = paymentRequestModel.getLastFourDigits();
                        cardDetails = new CardDetails(firstSixDigits, lastFourDigits);
                        VisaHelper visaHelper = DependencyProvider.getVisaHelper();
                        if (visaHelper == null) {
                            enrolled = null;
                        } else {
                            Checks.requireExpression(firstSixDigits, "cardDetails.firstSixDigit");
                            Checks.requireExpression(lastFourDigits, "cardDetails.lastFourDigit");
                            String customerId = DependencyProvider.getMerchantHelper().getCustomerId();
                            Checks.requireNonNull(customerId);
                            enrolled = visaHelper.isEnrollmentSucess(firstSixDigits, lastFourDigits, "", customerId);
                        }
                        if (Checks.areEqual(enrolled, Boolean.TRUE) && (oneClickVisaHelper = DependencyProvider.getVisaHelper()) != null) {
                            listener = oneClickVisaHelper.getOneClickHelper(context, paymentRequestModel.getChannelCode());
                        }
                    } else {
                        throw sneakyThrow(new Exception("Last Four are required in case in single click transaction"));
                    }
                } else {
                    throw sneakyThrow(new Exception("First Six digits are required in case in single click transaction"));
                }
            } else {
                cardDetails = null;
            }
            TransactionHandler handler = new TransactionHandler(context, "CARD", paymentDetails);
            handler.channelInfo = channelInfo;
            handler.singleClickEnabled = paymentRequestModel.isSingleClickEnable();
            handler.enrolled = Checks.areEqual(enrolled, Boolean.TRUE);
            handler.transactionListener = listener;
            handler.cardDetails = cardDetails;
            handler.cardPtcInfoRequired = paymentRequestModel.isCardPTCInfoRequired();
            handler.eligibleForCoft = paymentRequestModel.isEligibleForCoFT();
            handler.saveCard = paymentRequestModel.isUserConsentGiven();
            handler.start();
            return;
        }
        throw sneakyThrow(new Exception("Card CVV cannot be null"));
    }

    @Override
    public void doTokenizedCardTransaction(Context context, TokenizedCardRequestModel paymentRequestModel, String paymentMode, String payMethodType) throws JSONException {
        String emiTypeKey;
        Checks.requireParameter(context, "context");
        Checks.requireParameter(paymentRequestModel, "paymentRequestModel");
        Checks.requireParameter(paymentMode, "paymentMode");
        Checks.requireParameter(payMethodType, "payMethodType");
        // A CVV is always required on this path; there is no single-click exception.
        if (paymentRequestModel.getCardCvv() != null) {
            // The CVV sits between empty pipe-separated fields, e.g. CVV "123" gives "||123|".
            String cardInfo = "||" + paymentRequestModel.getCardCvv() + "|";
            boolean isCreditCard = paymentMode.equals("CREDIT_CARD");
            String paymentFlow = paymentRequestModel.getPaymentFlow();
            String authMode = paymentRequestModel.getAuthMode();
            String emiPlanId = paymentRequestModel.getEmiPlanId();
            HashMap hashMap = PayUtility.d(paymentFlow, authMode, paymentMode, cardInfo, null, emiPlanId);
            String emiPlanId2 = paymentRequestModel.getEmiPlanId();
            // The EMI type is added only with an EMI plan. The key is emiType for native JSON and
            // EMI_TYPE otherwise, and its value is payMethodType.
            if (!TextUtils.isEmpty(emiPlanId2)) {
                if (DependencyProvider.getPaytmHelper().isNativeJsonRequestSupported()) {
                    emiTypeKey = "emiType";
                } else {
                    emiTypeKey = "EMI_TYPE";
                }
                hashMap.put(emiTypeKey, payMethodType);
            }
            PaymentDetails paymentDetails = new PaymentDetails(TheiaUrls.buildTransactionUrl(DependencyProvider.getMerchantHelper().getMid(), DependencyProvider.getMerchantHelper().getOrderId()), hashMap);
            String authMode2 = paymentRequestModel.getAuthMode();
            if (!TextUtils.isEmpty(authMode2) && !StringUtils.equals(paymentRequestModel.getAuthMode(), "otp", true)) {
                StringUtils.equals(paymentRequestModel.getAuthMode(), "pin", true);
            }
            // Credit is decided from paymentMode but debit from payMethodType. Anything else is
            // sent as COD.
            paymentDetails.paymentType = isCreditCard ? "CREDIT_CARD" : !payMethodType.equals("DEBIT_CARD") ? "COD" : "DEBIT_CARD";
            paymentDetails.requestVersion = DependencyProvider.getPaytmHelper().isNativeJsonRequestSupported() ? "Native_plus" : "Native";
            String requestBody = paymentDetails.requestBody;
            // If PaymentDetails built no body, the parameter map is encoded instead, so
            // cardTokenInfo always has a JSON object to join.
            if (requestBody == null) {
                requestBody = new JsonEncoder().toJson(hashMap);
            }
            JSONObject requestJson = new JSONObject(requestBody);
            JSONObject cardTokenInfo = new JSONObject();
            cardTokenInfo.put("cardToken", paymentRequestModel.getCardToken());
            cardTokenInfo.put("tokenExpiry", paymentRequestModel.getTokenExpiry());
            cardTokenInfo.put("TAVV", paymentRequestModel.getTAVV());
            cardTokenInfo.put("cardSuffix", paymentRequestModel.getLastFourDigits());
            cardTokenInfo.put("panUniqueReference", paymentRequestModel.getPar());
            requestJson.put("cardTokenInfo", cardTokenInfo);
            paymentDetails.requestBody = requestJson.toString();
            ChannelInfo channelInfo = PaymentUtils.buildAuthParams(paymentRequestModel.getBankCode(), paymentRequestModel.getAuthMode(), payMethodType, paymentRequestModel.getChannelCode());
            TransactionHandler handler = new TransactionHandler(context, "CARD", paymentDetails);
            handler.channelInfo = channelInfo;
            handler.start();
            return;
        }
        throw sneakyThrow(new Exception("Card CVV cannot be null"));
    }

    @Override
    public void doPaymentsBankTransaction(Context context, String paymentMode, String mpin, String paymentFlow) throws JSONException {
        Checks.requireParameter(context, "context");
        Checks.requireParameter(paymentMode, "paymentMode");
        Checks.requireParameter(paymentFlow, "paymentFlow");
        String mid = DependencyProvider.getMerchantHelper().getMid();
        String orderId = DependencyProvider.getMerchantHelper().getOrderId();
        String url = TheiaUrls.buildTransactionUrl(mid, orderId);
        HashMap hashMap = new HashMap();
        hashMap.put("mid", DependencyProvider.getMerchantHelper().getMid());
        hashMap.put("orderId", DependencyProvider.getMerchantHelper().getOrderId());
        hashMap.put("channelId", "WAP");
        hashMap.put("txnToken", DependencyProvider.getMerchantHelper().getToken());
        hashMap.put("paymentMode", paymentMode);
        hashMap.put("mpin", mpin);
        PayUtility.a(hashMap, paymentFlow);
        PaymentDetails paymentDetails = new PaymentDetails(url, hashMap);
        paymentDetails.paymentType = "PPBL";
        paymentDetails.variant = "default";
        paymentDetails.requestVersion = DependencyProvider.getPaytmHelper().isNativeJsonRequestSupported() ? "Native_plus" : "Native";
        // The handler is tagged PPB while paymentType says PPBL. No UNI_PAY flag is added in this
        // flow.
        new TransactionHandler(context, "PPB", paymentDetails).start();
    }

    @Override
    public void doUpiCollectTransaction(Context context, String upiId, String paymentFlow, Boolean storeInstrument) throws JSONException {
        Checks.requireParameter(context, "context");
        Checks.requireParameter(upiId, "upiId");
        Checks.requireParameter(paymentFlow, "paymentFlow");
        PaymentDetails paymentDetails = buildUpiCollectRequest(upiId, paymentFlow, storeInstrument);
        new TransactionHandler(context, "UPI_COLLECT", paymentDetails).start();
    }

    @Override
    public void doUpiCollectTransaction(Context context, String upiId, String paymentFlow, Boolean storeInstrument, boolean showPolling, long pollingTime, long pollingInterval, UPICollectInterceptor interceptor) throws JSONException {
        Checks.requireParameter(context, "context");
        Checks.requireParameter(upiId, "upiId");
        Checks.requireParameter(paymentFlow, "paymentFlow");
        PaymentDetails paymentDetails = buildUpiCollectRequest(upiId, paymentFlow, storeInstrument);
        TransactionHandler handler = new TransactionHandler(context, "UPI_COLLECT", paymentDetails);
        handler.upiCollectFlow = true;
        // The polling settings only reach the handler through the interceptor; without one they
        // are ignored.
        if (interceptor != null) {
            handler.collectInterceptor = new CollectInterceptorWrapper(interceptor, showPolling, context, pollingTime, pollingInterval);
        }
        handler.start();
    }

    @Override
    public void doUpiIntentTransaction(Context context, String selectedAppName, ActivityInfo activityInfo) throws JSONException {
        boolean installed;
        Checks.requireParameter(context, "context");
        Checks.requireParameter(selectedAppName, "selectedAppName");
        Checks.requireParameter(activityInfo, "activityInfo");
        String selectedPackageName = activityInfo.packageName;
        HashMap<String, String> hashMap = new HashMap<>();
        String packageName = activityInfo.packageName;
        Checks.requireExpression(packageName, "activityInfo.packageName");
        hashMap.put("PspApp", packageName);
        // Earlier transaction and cashier request ids are cleared first.
        // makeUPITransactionStatusRequest therefore cannot fall back to a previous transaction's
        // id.
        DependencyProvider.getPaytmHelper().setTransId(null);
        DependencyProvider.getPaytmHelper().setCashierRequestId(null);
        // When offline, only a toast is shown and no handler is created.
        if (!DependencyProvider.getUtilitiesHelper().isNetworkAvailable(context)) {
            Toast.makeText(context, context.getString(Strings.paytm_no_connection), 1).show();
            return;
        }
        try {
            Checks.requireExpression(selectedPackageName, "selectedPackageName");
            PackageManager packageManager = context.getPackageManager();
            try {
                // Any lookup failure, including runtime errors from the package manager, counts as
                // not installed.
                packageManager.getPackageInfo(selectedPackageName, 1);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                EventLogger eventLogger = DependencyProvider.getEventLogger();
                if (eventLogger != null) {
                    eventLogger.sendCrashLogs("net.one97.paytm.nativesdk.data", "appInstalledOrNot", e);
                }
                installed = false;
            } catch (RuntimeException e) {
                EventLogger eventLogger = DependencyProvider.getEventLogger();
                if (eventLogger != null) {
                    eventLogger.sendCrashLogs("net.one97.paytm.nativesdk.data", "appInstalledOrNot", e);
                }
                installed = false;
            }
            // The failure is logged with the PSP package name and the user gets the not-installed
            // toast. No request is sent.
            if (!installed) {
                hashMap.put("status", "fail");
                EventLogger eventLogger = DependencyProvider.getEventLogger();
                if (eventLogger != null) {
                    eventLogger.sendLogs("CUI_SDK_PG", "PSP_App_invoke", hashMap);
                }
                Toast.makeText(context, context.getString(Strings.paytm_app_not_installed), 1).show();
                return;
            }
        } catch (Exception e) {
            EventLogger eventLogger = DependencyProvider.getEventLogger();
            if (eventLogger != null) {
                eventLogger.sendCrashLogs("net.one97.paytm.nativesdk.data", "doUpiIntentTransaction", e);
            }
            Toast.makeText(context, context.getString(Strings.paytm_app_not_installed), 1).show();
            return;
        }
        String mid = DependencyProvider.getMerchantHelper().getMid();
        String orderId = DependencyProvider.getMerchantHelper().getOrderId();
        // The URL and the parameter map stay null; the whole request lives in the JSON body set
        // below.
        PaymentDetails paymentDetails = new PaymentDetails(null, null);
        Body body = new Body();
        body.setMid(DependencyProvider.getMerchantHelper().getMid());
        body.setOrderId(DependencyProvider.getMerchantHelper().getOrderId());
        body.setPaymentMode("UPI_INTENT");
        // The helper's available flow is sent only when the wallet is selected and cannot cover
        // the amount; otherwise the flow is NONE.
        body.setPaymentFlow(DependencyProvider.getPaytmHelper().isPaytmWalletChecked()
                && !DependencyProvider.getPaytmHelper().isWalletAmountSufficientToPay()
                ? DependencyProvider.getPaytmHelper().getPaymentFlowAvailable() : "NONE");
        body.setRequestType("NATIVE");
        body.setRefUrl("");
        body.setTxnNote("");
        ExtendInfo extendInfo = new ExtendInfo();
        extendInfo.setUdf1("");
        extendInfo.setSdkType("CUI_SDK_PG");
        extendInfo.setUdf2("");
        extendInfo.setUdf3("");
        extendInfo.setPayerPSPApp(selectedAppName);
        extendInfo.setComments("NA");
        extendInfo.setMercUnqRef("");
        body.setExtendInfo(extendInfo);
        String json = new JsonEncoder().toJson(body);
        Checks.requireExpression(json, "Gson().toJson(body)");
        paymentDetails.requestBody = json;
        paymentDetails.paymentType = "UPI";
        paymentDetails.variant = "default";
        paymentDetails.requestVersion = DependencyProvider.getPaytmHelper().isNativeJsonRequestSupported() ? "Native_plus" : "Native";
        TransactionHandler handler = new TransactionHandler(context, "UPI_INTENT", paymentDetails);
        handler.intentLauncher = new util.PrefStore(12, context, activityInfo);
        handler.start();
    }

    @Override
    public void doMGVTransaction(Context context, String paymentMode, String templateId, String paymentFlow) throws JSONException {
        Checks.requireParameter(context, "context");
        Checks.requireParameter(paymentMode, "paymentMode");
        Checks.requireParameter(templateId, "templateId");
        Checks.requireParameter(paymentFlow, "paymentFlow");
        HashMap hashMap = new HashMap();
        hashMap.put("mid", DependencyProvider.getMerchantHelper().getMid());
        hashMap.put("orderId", DependencyProvider.getMerchantHelper().getOrderId());
        hashMap.put("channelId", "WAP");
        hashMap.put("paymentMode", paymentMode);
        hashMap.put("txnToken", DependencyProvider.getMerchantHelper().getToken());
        // templateId is non-null after the check but may be empty. An empty one is left out of the
        // map.
        if (!TextUtils.isEmpty(templateId)) {
            hashMap.put("templateId", templateId);
        }
        PayUtility.a(hashMap, paymentFlow);
        PaymentDetails paymentDetails = new PaymentDetails(TheiaUrls.buildTransactionUrl(DependencyProvider.getMerchantHelper().getMid(), DependencyProvider.getMerchantHelper().getOrderId()), hashMap);
        paymentDetails.paymentType = "GIFT_VOUCHER";
        paymentDetails.variant = "default";
        paymentDetails.requestVersion = DependencyProvider.getPaytmHelper().isNativeJsonRequestSupported() ? "Native_plus" : "Native";
        new TransactionHandler(context, "GIFT_VOUCHER", paymentDetails).start();
    }

    @Override
    public void doNBTransaction(Context context, String paymentFlow, String selectedChannelCode) throws JSONException {
        Checks.requireParameter(context, "context");
        Checks.requireParameter(paymentFlow, "paymentFlow");
        Checks.requireParameter(selectedChannelCode, "selectedChannelCode");
        HashMap hashMap = new HashMap();
        hashMap.put("mid", DependencyProvider.getMerchantHelper().getMid());
        hashMap.put("orderId", DependencyProvider.getMerchantHelper().getOrderId());
        hashMap.put("channelId", "WAP");
        hashMap.put("txnToken", DependencyProvider.getMerchantHelper().getToken());
        hashMap.put("paymentMode", "NET_BANKING");
        hashMap.put("channelCode", selectedChannelCode);
        PayUtility.a(hashMap, paymentFlow);
        if (DependencyProvider.getMerchantHelper().isAoaEnabled()) {
            hashMap.put("REQUEST_TYPE", "UNI_PAY");
        }
        ChannelInfo channelInfo = new ChannelInfo();
        // An empty channel code leaves channelInfo.channelCode unset, while the map still carries
        // the empty value.
        if (!TextUtils.isEmpty(selectedChannelCode)) {
            channelInfo.channelCode = selectedChannelCode;
        }
        channelInfo.type = "NB";
        PaymentDetails paymentDetails = new PaymentDetails(TheiaUrls.buildTransactionUrl(DependencyProvider.getMerchantHelper().getMid(), DependencyProvider.getMerchantHelper().getOrderId()), hashMap);
        paymentDetails.paymentType = "NET_BANKING";
        paymentDetails.variant = "default";
        // Native JSON support selects the redirection variant here, not Native_plus.
        paymentDetails.requestVersion = DependencyProvider.getPaytmHelper().isNativeJsonRequestSupported() ? "Native_Plus_Redirection" : "Native";
        TransactionHandler handler = new TransactionHandler(context, "NB", paymentDetails);
        handler.channelInfo = channelInfo;
        handler.start();
    }

    @Override
    public ArrayList getUpiAppsInstalled(Context context) {
        Checks.requireParameter(context, "context");
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("upi").authority("pay");
        ArrayList<ResolvedApp> arrayList = (ArrayList) DependencyProvider.getUtilitiesHelper().getUpiAppsInstalled(context, builder.toString());
        HashMap<String, String> hashMap = new HashMap<>();
        StringBuilder appNames = new StringBuilder();
        for (ResolvedApp resolvedApp : arrayList) {
            appNames.append(resolvedApp.label);
            appNames.append(",");
        }
        // This drops the trailing comma, so labels A and B give "A,B". With no apps, the empty
        // string is still logged.
        if (appNames.length() > 0) {
            appNames.replace(appNames.length() - 1, appNames.length(), "");
        }
        String appNameList = appNames.toString();
        Checks.requireExpression(appNameList, "appNames.toString()");
        hashMap.put("PspAppList", appNameList);
        EventLogger eventLogger = DependencyProvider.getEventLogger();
        if (eventLogger != null) {
            eventLogger.sendLogs("CUI_SDK_PG", "PSP_App_exists", hashMap);
        }
        // The list is returned as received; only the logged event uses the joined names.
        return arrayList;
    }

    @Override
    public void getTransactionStatus(Context context, String txnToken, String orderId, String merchantId, PaymentMethodDataSource.Callback callback) {
        Checks.requireParameter(context, "context");
        Checks.requireParameter(txnToken, "txnToken");
        Checks.requireParameter(orderId, "orderId");
        Checks.requireParameter(merchantId, "merchantId");
        Checks.requireParameter(callback, "callback");
        // The arguments go in token, merchant id, order id order, which differs from this method's
        // parameter order.
        PaymentRepositoryProvider.get(context).makeTransactionRequest(txnToken, merchantId, orderId, callback);
    }

    @Override
    public void makeUPITransactionStatusRequest(Context context, String paymentFlow) {
        Checks.requireParameter(context, "context");
        Checks.requireParameter(paymentFlow, "paymentFlow");
        // A null id makes the next overload use the id stored by the helper.
        makeUPITransactionStatusRequest(context, paymentFlow, null);
    }

    @Override
    public void makeUPITransactionStatusRequest(Context context, String paymentFlow, String transId) {
        String resolvedTransId;
        Checks.requireParameter(context, "context");
        Checks.requireParameter(paymentFlow, "paymentFlow");
        // Falls back to the id stored by the last UPI intent flow. A null or blank id ends the
        // call silently with no request.
        if (transId == null) {
            resolvedTransId = DependencyProvider.getPaytmHelper().getTransId();
        } else {
            resolvedTransId = transId;
        }
        if (!(resolvedTransId == null || StringUtils.isBlank(resolvedTransId))) {
            String url = TheiaUrls.getBaseUrl() + "/transactionStatus";
            String mid = DependencyProvider.getMerchantHelper().getMid();
            String orderId = DependencyProvider.getMerchantHelper().getOrderId();
            String cashierRequestId = DependencyProvider.getPaytmHelper().getCashierRequestId();
            HashMap hashMap = new HashMap();
            hashMap.put("mid", DependencyProvider.getMerchantHelper().getMid());
            hashMap.put("merchantId", DependencyProvider.getMerchantHelper().getMid());
            hashMap.put("orderId", DependencyProvider.getMerchantHelper().getOrderId());
            hashMap.put("channelId", "WAP");
            hashMap.put("txnToken", DependencyProvider.getMerchantHelper().getToken());
            hashMap.put("paymentMode", "UPI");
            hashMap.put("transId", resolvedTransId);
            hashMap.put("cashierRequestId", cashierRequestId);
            hashMap.put("paymentFlow", paymentFlow);
            PaymentDetails paymentDetails = new PaymentDetails(url, hashMap);
            paymentDetails.paymentType = "Upi Intent";
            paymentDetails.variant = "Default";
            paymentDetails.requestVersion = DependencyProvider.getPaytmHelper().isNativeJsonRequestSupported() ? "Native_plus" : "Native";
            TransactionHandler handler = new TransactionHandler(context, "UPI_INTENT", paymentDetails);
            // When offline, the handler is failed and the no-internet dialog is shown. The
            // progress bar appears only when the request actually goes out.
            if (!DependencyProvider.getUtilitiesHelper().isNetworkAvailable(context)) {
                handler.fail(null);
                DependencyProvider.getUtilitiesHelper().showNoInternetDialog(context, new NoInternetListener(2));
                return;
            }
            DependencyProvider.getPaytmHelper().showPaymentProgressBar(null);
            PaymentRepositoryProvider.get(context).makeUpiTransactionStatusRequest(resolvedTransId, new UpiStatusCallback(handler));
        }
    }

    @Override
    public void getEMIDetails(Context context, String channelCode, String emiType, PaymentMethodDataSource.Callback callback) {
        Checks.requireParameter(context, "context");
        Checks.requireParameter(channelCode, "channelCode");
        Checks.requireParameter(emiType, "emiType");
        Checks.requireParameter(callback, "callback");
        try {
            HashMap hashMap = new HashMap();
            hashMap.put("Content-Type", "application/json");
            ApiRequest request = new ApiRequest(TheiaUrls.buildEmiDetailUrl(DependencyProvider.getMerchantHelper().getMid(), DependencyProvider.getMerchantHelper().getOrderId()), hashMap, null, Checks.emiRequestBody(channelCode, emiType), new PaymentCallbackAdapter(callback, 0), new PaymentCallbackAdapter(callback, 1), JSONObject.class);
            // Both EMI methods build the same request. This one queues it on the given context's
            // holder with callback adapters 0 and 1.
            request.setRetryPolicy(new BackoffRetryPolicy(1.0f, 2500, 2));
            TypedHolder.getInstance(context).enqueueRequest(request);
        } catch (Exception e) {
            EventLogger eventLogger = DependencyProvider.getEventLogger();
            if (eventLogger != null) {
                eventLogger.sendCrashLogs("net.one97.paytm.nativesdk.data", "getEMIDetails", e);
            }
            callback.onErrorResponse(new CustomVolleyError("error in initializing request data."), null);
        }
    }

    @Override
    public void fetchEMIDetails(String channelCode, String emiType, PaymentMethodDataSource.Callback callback) {
        Checks.requireParameter(channelCode, "channelCode");
        Checks.requireParameter(emiType, "emiType");
        Checks.requireParameter(callback, "callback");
        try {
            HashMap hashMap = new HashMap();
            hashMap.put("Content-Type", "application/json");
            ApiRequest request = new ApiRequest(TheiaUrls.buildEmiDetailUrl(DependencyProvider.getMerchantHelper().getMid(), DependencyProvider.getMerchantHelper().getOrderId()), hashMap, null, Checks.emiRequestBody(channelCode, emiType), new PaymentCallbackAdapter(callback, 2), new PaymentCallbackAdapter(callback, 3), JSONObject.class);
            // Same request as getEMIDetails, but queued on the application context with adapters 2
            // and 3.
            request.setRetryPolicy(new BackoffRetryPolicy(1.0f, 2500, 2));
            TypedHolder.getInstance(DependencyProvider.getAppContext()).enqueueRequest(request);
        } catch (Exception e) {
            EventLogger eventLogger = DependencyProvider.getEventLogger();
            if (eventLogger != null) {
                eventLogger.sendCrashLogs("net.one97.paytm.nativesdk.data", "fetchEMIDetails", e);
            }
            callback.onErrorResponse(new CustomVolleyError("error in initializing request data."), null);
        }
    }

    @Override
    public void validateVPA(String vpa, String mid, String tokenType, String token, String referenceId,
            PaymentMethodDataSource.Callback callback, String numericId) {
        Checks.requireParameter(mid, "mid");
        Checks.requireParameter(tokenType, "tokenType");
        Checks.requireParameter(token, "token");
        Checks.requireParameter(referenceId, "referenceId");
        Checks.requireParameter(callback, "callback");
        net.one97.paytm.nativesdk.paymethods.datasource.g_2 dataSource = net.one97.paytm.nativesdk.paymethods.datasource.g_2.c();
        boolean txnTokenFlow;
        String url;
        // Any token type other than ACCESS, ignoring case, takes the transaction-token path. The
        // order id goes into both orderId and ORDER_ID, the token is sent as txnToken, and the
        // body gets no mid.
        if (!SDKConstants.ACCESS.equalsIgnoreCase(tokenType)) {
            url = util.StringHelpers.appendPair(new StringBuilder().append(TheiaUrls.getBaseUrl())
                    .append("/api/v1/vpa/validate?mid=").append(mid).append("&orderId=").append(referenceId),
                    "&ORDER_ID=", referenceId);
            txnTokenFlow = true;
        } else {
            // The ACCESS path puts referenceId in the URL, sends tokenType and token in the head,
            // and adds mid to the body.
            url = TheiaUrls.getBaseUrl() + "/api/v1/vpa/validate?mid=" + mid + "&referenceId=" + referenceId;
            txnTokenFlow = false;
        }
        new HashMap<>().put("Content-Type", "application/json");
        JSONObject requestJson = new JSONObject();
        JSONObject head = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            // The timestamp is sent as a decimal string of epoch milliseconds.
            head.put("requestTimestamp", new StringBuilder().append(System.currentTimeMillis()).append("").toString());
            String tokenKey;
            if (!txnTokenFlow) {
                head.put("tokenType", tokenType);
                tokenKey = "token";
            } else {
                tokenKey = "txnToken";
            }
            head.put(tokenKey, token);
            head.put(SDKConstants.VERSION, "1.0");
            head.put("channelId", "WAP");
            if (!txnTokenFlow) {
                body.put("mid", DependencyProvider.getMerchantHelper().getMid());
            }
            String key;
            String value;
            // A non-empty numericId takes precedence over vpa; only one of the two is sent.
            if (TextUtils.isEmpty(numericId)) {
                key = "vpa";
                value = vpa;
            } else {
                key = "numericId";
                value = numericId;
            }
            body.put(key, value);
            requestJson.put(SDKConstants.HEAD, head);
            requestJson.put(SDKConstants.BODY, body);
        } catch (JSONException e) {
            if (DependencyProvider.getEventLogger() != null) {
                DependencyProvider.getEventLogger().sendCrashLogs("net.one97.paytm.nativesdk.data", "createJsonForNBAPI", e);
            }
        }
        String requestBody = requestJson.toString();
        net.one97.paytm.nativesdk.paymethods.datasource.e_2 successListener = new net.one97.paytm.nativesdk.paymethods.datasource.e_2(callback);
        net.one97.paytm.nativesdk.paymethods.datasource.f_2 errorListener = new net.one97.paytm.nativesdk.paymethods.datasource.f_2(callback);
        dataSource.a(new ApiRequest(url, null, null, requestBody, successListener, errorListener, JSONObject.class));
    }

    @Override
    public void hitCloseOrderApi() {
        net.one97.paytm.nativesdk.paymethods.datasource.g_2.c().d();
    }

    @Override
    public Task then(Object obj) {
        Bundle bundle = (Bundle) obj;
        int requestId = MessengerRpc.REQUEST_ID;
        // A bundle carrying google.messenger gives a null result. Any other bundle, including
        // null, passes through.
        boolean hasMessenger = bundle != null && bundle.containsKey("google.messenger");
        return hasMessenger ? Tasks.forResult((Object) null) : Tasks.forResult(bundle);
    }

    @Override
    public Object then(Task task) throws IOException {
        // A failed task becomes IOException SERVICE_NOT_AVAILABLE with the task's exception as
        // cause. The debug line is written only when the Rpc tag is loggable at DEBUG.
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            Log.d("Rpc", "Error making request: ".concat(String.valueOf(task.getException())));
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }

    public static final void scheduleTransactionStatusCheck(Context context, long timeout, long interval, long delay, String orderId) {
        // A check is scheduled only while a token exists and orderId matches the current order,
        // ignoring case; otherwise nothing happens.
        if (DependencyProvider.getMerchantHelper().getToken() != null && StringUtils.equals(orderId, DependencyProvider.getMerchantHelper().getOrderId(), true)) {
            TransactionRequestTask task = new TransactionRequestTask(timeout, interval, delay, context, orderId);
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one. delay is used for posting and is also passed to the task.
            new Handler().postDelayed(task, delay);
        }
    }

    @Override
    public int transform(int value) {
        // Identity mapping.
        return value;
    }

    @Override
    public Object supplyValue() {
        List flags = FlagRegistry.FLAGS;
        ((z6_2) x6_2.b.zza()).getClass();
        return ((Long) z6_2.v.b()).longValue();
    }

    @Override
    public byte[] toBytes(Serializable serializable) {
        // This is the inverse of parseBytes and writes the status code's ASCII digits. Anything
        // other than a CallStatus fails the cast with ClassCastException.
        return ((CallStatus) (Object) serializable).code.asciiBytes;
    }

    /** Parses a status from its ASCII code of one or two digits. */
    @Override
    public Object parseBytes(byte[] bytes) {
        int length = bytes.length;
        int index = 1;
        int tens = 0;
        CallStatus status;
        // A lone ASCII "0" (byte 48) maps straight to OK.
        if (length == 1 && bytes[0] == 48) {
            status = CallStatus.OK;
        } else {
            int digitCount = bytes.length;
            parse: {
                // Only one- or two-byte codes are parsed. Empty input and three or more bytes fall
                // through to UNKNOWN.
                if (digitCount != 1) {
                    if (digitCount != 2) {
                        break parse;
                    }
                    byte first = bytes[0];
                    // The first of two bytes must be an ASCII digit (48..57), otherwise the code
                    // is unknown.
                    if (first < 48 || first > 57) {
                        break parse;
                    }
                    tens = 0 + (first - 48) * 10;
                } else {
                    // A single byte is itself the units digit, so it is read at position 0 instead
                    // of 1.
                    index = 0;
                }
                byte digit = bytes[index];
                if (digit >= 48 && digit <= 57) {
                    // Example: "14" gives tens 10 plus units 4, so code 14. "05" gives 5.
                    int code = digit - 48 + tens;
                    List statuses = CallStatus.BY_CODE;
                    // A code past the end of BY_CODE is not an error. It becomes UNKNOWN carrying
                    // the raw text.
                    if (code < statuses.size()) {
                        return (CallStatus) statuses.get(code);
                    }
                }
            }
            // The received bytes are kept in the description, e.g. "Unknown code 99".
            String message = "Unknown code ".concat(new String(bytes, TextCharsets.ASCII));
            status = CallStatus.UNKNOWN.withDescription(message);
        }
        return status;
    }

    @Override
    public Object asInterface(IBinder binder) {
        int transactionId = AppUpdateServiceStub.TRANSACTION_ID;
        IAppUpdateService service;
        if (binder == null) {
            service = null;
        } else {
            // A same-process binder returns its local implementation, and a remote one is wrapped
            // in a proxy. A null binder gives null.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
            service = localInterface instanceof IAppUpdateService ? (IAppUpdateService) localInterface : new AppUpdateServiceProxy(binder);
        }
        return service;
    }

    @Override
    public void appendTimeoutInsight(TimeoutInsight insight) {
        // The no-op stream only reports "noop" for timeout diagnostics. The other stream calls
        // below do nothing.
        insight.append("noop");
    }

    @Override
    public void clearMemory() {}

    @Override
    public void setMessageCompression(boolean enabled) {}

    @Override
    public void recycle(Bitmap bitmap) {
        // The bitmap is freed at once and must not be drawn or reused afterwards. Nothing is
        // pooled.
        bitmap.recycle();
    }

    @Override
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        // This always allocates a new bitmap. obtainDirty behaves the same, since no pool exists.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void setCompressor(MessageCompressor compressor) {}

    @Override
    public void request(int count) {}

    @Override
    public Strategy getStrategy(LoadKey key) {
        return DefaultStrategy.INSTANCE;
    }

    @Override
    public void setMaxInboundMessageSize(int size) {}

    @Override
    public void flush() {}

    @Override
    public void setMaxOutboundMessageSize(int size) {}

    @Override
    public DropDataContentProviderBoundaryInterface getDropDataProvider() {
        // This always throws. These boundary accessors must not be reached through this instance.
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public void cancel(CallStatus status) {}

    @Override
    public Bitmap obtainDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public boolean isReady() {
        // Always reports not ready.
        return false;
    }

    @Override
    public Object createComponent(d4_2 container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    @Override
    public void setDecompressorLookup(DecompressorLookup decompressors) {}

    @Override
    public void start(CallStreamListener listener) {}

    @Override
    public void setAuthority(String authority) {}

    @Override
    public void setDeadline(CallDeadline deadline) {}

    @Override
    public void halfClose() {}

    @Override
    public Loader build(LoaderRegistry registry) {
        return PassThroughLoader.INSTANCE;
    }

    @Override
    public String[] getNames() {
        // Always the same shared empty array.
        return EMPTY_NAMES;
    }

    @Override
    public String lookup(String key, String defaultValue) {
        // Always null; defaultValue is not returned either.
        return null;
    }

    @Override
    public LoadedResource transcode(LoadedResource resource, LoadOptions options) {
        // Returns the input resource unchanged.
        return resource;
    }

    @Override
    public void writeMessage(InputStream message) {}

    @Override
    public void setOnReadyThreshold(int threshold) {}

    @Override
    public void optimizeForDirectExecutor() {}

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler lets a checked
        // Exception be thrown without a throws clause. The cast is unchecked and never fails at
        // runtime. Callers write "throw sneakyThrow(...)" only so flow analysis sees the statement
        // end; the method itself never returns. A catch (RuntimeException) block will not catch
        // what it throws.
        throw (T) thrown;
    }
}
