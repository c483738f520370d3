/*
 * Serves two unrelated groups of callers. One group is an abstract base for instruction formats
 * plus static helpers. They range-check and pack opcodes, bytes and nibbles, write shorts, and
 * render registers, offsets, constants and index references as text. The other group handles
 * payments and app plumbing. It routes each PaymentRequestModel subtype to
 * NativePaymentDataSource, an explicit external activity or a web redirection service. It also
 * builds card PaymentDetails, lists and ranks installed payment apps, queries a font content
 * provider after checking its signatures, and wires SavedStateHandles to ViewModels. Any owner
 * must pass through enableSavedStateHandles2 before createSavedStateHandle2 can find its provider.
 */
package ic

import bitmappool.NativePaymentDataSource
import a8.Operand
import a8.OperandList
import af.R
import android.app.Activity
import android.content.ComponentName
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.ViewModelStoreProvider
import android.text.TextUtils
import androidx.appcompat.app.FontFamilyResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.SavedStateHandleAttacher
import androidx.lifecycle.SavedStateHandlesProvider
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelStoreOwner
import b8.CstLong
import b8.CstNull
import b8.CstString
import b8.Constant
import bb.EmptyStateEnum as EmptyState
import com.bumptech.glide.FontCertificates
import d8.BinaryWriter
import d8.OutputSink
import app.resolve.ResolvedApp
import if_.ChannelInfo
import j1.CreationExtras
import j1.InitializerViewModelFactory
import j1.ViewModelInitializer
import payment.ui.PaymentDetails
import ma.JsonSerializer
import net.one97.paytm.nativesdk.base.DependencyProvider
import net.one97.paytm.nativesdk.dataSource.models.CardRequestModel
import net.one97.paytm.nativesdk.dataSource.models.MGVRequestModel
import net.one97.paytm.nativesdk.dataSource.models.NetBankingRequestModel
import net.one97.paytm.nativesdk.dataSource.models.PaymentRequestModel
import net.one97.paytm.nativesdk.dataSource.models.PaytmDigitalRequestModel
import net.one97.paytm.nativesdk.dataSource.models.PaytmPaymentsBankModel
import net.one97.paytm.nativesdk.dataSource.models.TokenizedCardRequestModel
import net.one97.paytm.nativesdk.dataSource.models.UpiCollectRequestModel
import net.one97.paytm.nativesdk.dataSource.models.UpiIntentRequestModel
import net.one97.paytm.nativesdk.dataSource.models.UpiPushRequestModel
import net.one97.paytm.nativesdk.dataSource.models.WalletRequestModel
import net.one97.paytm.nativesdk.transcation.PayUtility
import app.encoding.SavedStateHandleFactory
import p0.FontInfo
import p0.FontRequest
import p0.FontsContract
import p0.SortComparator
import app.payment2.TheiaUrls
import app.share.task.DialogListener
import app.utils.CommonUtils
import s1.SavedStateRegistryOwner
import v7.ConstRef
import v7.SuccessListenerWrapper
import v7.WantedListFragment
import w7.CustomOperation
import xe.MerchantDetails
import java.util.ArrayList
import java.util.Arrays
import java.util.BitSet
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import kotlin.collections.dropLastWhile
import kotlin.math.sign

/**
 * Subclasses describe one instruction format; the companion holds stateless helpers whose only
 * shared state is the lookup keys and the signature comparator declared at its top.
 */
public abstract class PaymentUtils {

    /**
     * Defaults to an empty BitSet, so a format that does not override this reports no used bits.
     */
    public open fun getUsedBits(op: WantedListFragment): BitSet = BitSet()

    /**
     * Answers from the runtime type of this format instance; the argument is not consulted.
     */
    public open fun isSpecialOp(requestInstanceId: SuccessListenerWrapper): Boolean {
        return this is CustomOperation
    }

    /**
     * Implemented per format; the companion helpers do not call it.
     */
    public abstract fun size(): Int

    /**
     * Each format decides for itself which instructions end a block.
     */
    public abstract fun isTerminator(op: WantedListFragment): Boolean

    /**
     * Output of the companion formatters such as formatHexValue, formatIndexRef and toRangeString
     * can be assembled here.
     */
    public abstract fun toDisplayString(op: WantedListFragment): String

    /**
     * Encoders may use writeShorts, which emits an opcode short followed by an argument short in
     * that order.
     */
    public abstract fun write(visitor: BinaryWriter, op: WantedListFragment)

    /**
     * Paired with toDisplayString; each format supplies its own textual form.
     */
    public abstract fun toSourceString(op: WantedListFragment): String

    /**
     * Helpers here read only their arguments, DependencyProvider and the few constants declared
     * below, so they can be called without an instance.
     */
    public companion object {

        /**
         * Keys into CreationExtras.map; createSavedStateHandle2 reads the registry owner, the
         * store owner and the default Bundle through these three instances.
         */
        @JvmField
        public val savedStateRegistryOwnerKey: bitmappool.NativePaymentDataSource = NativePaymentDataSource()

        @JvmField
        public val viewModelStoreOwnerKey: bitmappool.NativePaymentDataSource = NativePaymentDataSource()

        @JvmField
        public val defaultArgsKey: bitmappool.NativePaymentDataSource = NativePaymentDataSource()

        @JvmField
        public val CLOSED_EMPTY: EmptyState = EmptyState("CLOSED_EMPTY", 27)

        /**
         * Shared by fetchFontFamilyResult so the provider's signatures and each requested
         * certificate set are sorted by the same order before they are compared element by
         * element.
         */
        @JvmField
        public val signatureComparator: SortComparator = SortComparator(0)

        /**
         * Accepts opcodes 255..65535 and returns their low 16 bits as a Short, so values above
         * 32767 come back negative, e.g. 65280 (0xFF00) yields -256 with the same bit pattern.
         */
        @JvmStatic
        public fun extendedOpcode(requestInstanceId: WantedListFragment): Short {
            val opnum = requestInstanceId.opcode.value

            // The bounds are inclusive; anything outside them throws IllegalArgumentException
            // before any narrowing takes place.
            if ((opnum < 255) || (opnum > 65535)) {
                throw IllegalArgumentException("extended opcode out of range 255..65535")
            }

            return opnum.toShort()
        }

        /**
         * Renders a register list in braces: size 0 gives "{}", size 1 gives "{" + regString of
         * the single operand + "}", and larger lists give the first and last registers joined by
         * "..".
         */
        @JvmStatic
        public fun toRangeString(list: OperandList): String {
            val size: Int = list.specs.size
            val sb = StringBuilder(30)

            sb.append('{')

            when (size) {
                0 -> {
                }
                1 -> {
                    sb.append(list.get(0).regString())
                }
                else -> {
                    // Only the first and last operands are read, so gaps between them do not show;
                    // isContiguous is the check for that.
                    var last = list.get(size - 1)

                    // A category-2 operand spans two registers, so it is replaced by an operand of
                    // the same type one register higher, and the range ends at the second register
                    // it occupies.
                    if (last.category() == 2) {
                        val a = last.reg + 1

                        if (last.reg != a) {
                            last = Operand.make(a, last.type)
                        }
                    }

                    sb.append(list.get(0).regString())
                    sb.append("..")
                    sb.append(last.regString())
                }
            }

            sb.append('}')

            return sb.toString()
        }

        /**
         * Dispatches on the runtime subtype of the request, and Kotlin's when takes the first
         * matching branch, so the order of the is-checks decides which branch runs for any type
         * that matches more than one. An unknown subtype throws IllegalArgumentException.
         */
        @JvmStatic
        public fun startPayment(context: Context, paymentRequestModel: PaymentRequestModel) {
            val instance = NativePaymentDataSource.instance

            when (paymentRequestModel) {
                is CardRequestModel -> {
                    val cardRequestModel = paymentRequestModel

                    val paymentMode = cardRequestModel.paymentMode
                    // A non-empty emiPlanId turns the method type into "EMI"; otherwise the
                    // request's own paymentMode is passed through unchanged.
                    val payMethodType = if (TextUtils.isEmpty(cardRequestModel.emiPlanId)) paymentMode else "EMI"
                    // Only a case-insensitive "DEBIT_CARD" yields a debit wallet; every other
                    // mode, including null or "EMI", falls to "CREDIT_CARD".
                    val paymentWallet = if ("DEBIT_CARD".equals(cardRequestModel.paymentMode, true)) "DEBIT_CARD" else "CREDIT_CARD"

                    // A saved card id is checked first, so a request carrying both a card id and a
                    // new number goes down the saved-card path. One with neither throws a plain
                    // Exception.
                    if (!TextUtils.isEmpty(cardRequestModel.cardId)) {
                        instance.doSavedCardTransaction(context, cardRequestModel, payMethodType, paymentWallet)
                    } else if (cardRequestModel.newCardNumber != null) {
                        instance.doNewCardTransaction(context, cardRequestModel, payMethodType, paymentWallet)
                    } else {
                        throw Exception("Card Number is null")
                    }
                }
                is TokenizedCardRequestModel -> {
                    val paymentMode = paymentRequestModel.paymentMode
                    val payMethodType = if (TextUtils.isEmpty(paymentRequestModel.emiPlanId)) paymentMode else "EMI"
                    val paymentWallet = if ("DEBIT_CARD".equals(paymentRequestModel.paymentMode, true)) "DEBIT_CARD" else "CREDIT_CARD"

                    instance.doTokenizedCardTransaction(context, paymentRequestModel, payMethodType, paymentWallet)
                }
                is NetBankingRequestModel -> {
                    instance.doNBTransaction(context, paymentRequestModel.paymentFlow, paymentRequestModel.bankCode)
                }
                is WalletRequestModel -> {
                    instance.doPaytmWalletTransaction(context)
                }
                is MGVRequestModel -> {
                    instance.doMGVTransaction(context, "GIFT_VOUCHER", paymentRequestModel.templateId, paymentRequestModel.paymentFlow)
                }
                is PaytmDigitalRequestModel -> {
                    instance.doPostPaidTransaction(context, "PAYTM_DIGITAL_CREDIT", paymentRequestModel.pin, paymentRequestModel.paymentFlow)
                }
                is PaytmPaymentsBankModel -> {
                    instance.doPaymentsBankTransaction(context, "PPBL", paymentRequestModel.pin, paymentRequestModel.paymentFlow)
                }
                is UpiPushRequestModel -> {

                    // Collects analytics properties for both outcomes: savedBankAccounts and
                    // collectFlow always, and paytmAppVersion only when the package is installed.
                    val customProperties = HashMap<String, String>()
                    customProperties["savedBankAccounts"] = if (!TextUtils.isEmpty(paymentRequestModel.bankAccountJson)) "Yes" else "No"

                    // The logger is optional; every use goes through ?. so a missing logger skips
                    // logging without failing the payment.
                    val eventLogger = DependencyProvider.getEventLogger()
                    eventLogger?.init(DependencyProvider.getMerchantHelper().orderId, DependencyProvider.getMerchantHelper().mid)
                    DependencyProvider.getEventLogger()?.sendLogs("CUI_SDK_PG", "upi_push_start", null)

                    // The in-app push flow runs only when the package is installed and its version
                    // compares at or above the literal threshold; in every other case control
                    // falls through to the collect flow below.
                    if (isPaytmInstalled(context)) {
                        val paytmVersion = getPaytmVersion(context)
                        customProperties["paytmAppVersion"] = paytmVersion ?: "N/A"

                        // compareVersions works part by part, so "8.11" passes this threshold
                        // while "8.9.99" does not. Because an empty version string makes
                        // compareVersions return 1, an empty versionName passes too.
                        if (compareVersions(paytmVersion!!, "8.10.8") >= 0) {
                            customProperties["collectFlow"] = "NO"

                            JsonSerializer().fromJson(MerchantDetails::class.java, paymentRequestModel.merchantDetailsJson)

                            // Builds an explicit intent for a fixed component; all merchant fields
                            // come from DependencyProvider's merchant helper, and the amount is
                            // sent both as a Double and in its original form.
                            val intentAJR = Intent()
                            intentAJR.component = ComponentName("net.one97.paytm", "net.one97.paytm.AJRRechargePaymentActivity")
                            intentAJR.putExtra("nativeSdkForMerchantAmount", DependencyProvider.getMerchantHelper().amount.toDouble())
                            intentAJR.putExtra("amount", DependencyProvider.getMerchantHelper().amount)
                            intentAJR.putExtra("price", DependencyProvider.getMerchantHelper().amount)
                            intentAJR.putExtra("orderid", DependencyProvider.getMerchantHelper().orderId)
                            intentAJR.putExtra("txnToken", DependencyProvider.getMerchantHelper().token)
                            intentAJR.putExtra("mid", DependencyProvider.getMerchantHelper().mid)
                            intentAJR.putExtra("custSdkVersion", DependencyProvider.getMerchantHelper().custSDKVersion)
                            val payMode = 2
                            intentAJR.putExtra("paymentmode", payMode)

                            intentAJR.putExtra("nativeSdkEnabled", true)
                            intentAJR.putExtra("native_plus_enabled", DependencyProvider.getPaytmHelper().isNativeJsonRequestSupported)

                            intentAJR.putExtra("paytm_invoke", true)

                            // startActivity throws ActivityNotFoundException if the component
                            // cannot be resolved; nothing here catches it.
                            context.startActivity(intentAJR)
                            DependencyProvider.getEventLogger()?.sendLogs("CUI_SDK_PG", "upi_push_flow", customProperties)
                            // Returning here keeps the push path from also starting the collect
                            // transaction below.
                            return
                        }
                    }

                    // Reached when the package is absent, its version is below the threshold, or
                    // no in-app flow was started.
                    customProperties["collectFlow"] = "YES"

                    // The custom-polling variant passes the polling fields of a freshly built
                    // UpiCollectRequestModel, so their values come from that model's constructor;
                    // the plain variant always asks to save the VPA.
                    if (paymentRequestModel.enableCollectCustomPolling) {
                        val upiCollectRequestModel =
                            UpiCollectRequestModel(paymentRequestModel.paymentFlow, paymentRequestModel.upiId, true)
                        instance.doUpiCollectTransaction(context, upiCollectRequestModel.upiId, upiCollectRequestModel.paymentFlow,
                            upiCollectRequestModel.saveVPA, upiCollectRequestModel.autoTransactionStatus,
                            upiCollectRequestModel.maxPollingTime, upiCollectRequestModel.intervalTime, upiCollectRequestModel.collectInterceptor)
                    } else {
                        instance.doUpiCollectTransaction(context, paymentRequestModel.upiId, paymentRequestModel.paymentFlow, true)
                    }
                    // The event name is the same as on the push path; the two outcomes are told
                    // apart by the collectFlow property.
                    DependencyProvider.getEventLogger()?.sendLogs("CUI_SDK_PG", "upi_push_flow", customProperties)

                }
                is UpiCollectRequestModel -> {

                    val eventLogger = DependencyProvider.getEventLogger()
                    eventLogger?.sendLogs("CUI_SDK_PG", "upi_collect_flow", null)

                    // customBankPage selects the overload that also takes auto-status, polling
                    // time, interval and interceptor; otherwise only the id, flow and save flag
                    // are sent.
                    if (paymentRequestModel.customBankPage) {
                        instance.doUpiCollectTransaction(context, paymentRequestModel.upiId, paymentRequestModel.paymentFlow, paymentRequestModel.saveVPA,
                            paymentRequestModel.autoTransactionStatus, paymentRequestModel.maxPollingTime, paymentRequestModel.intervalTime, paymentRequestModel.collectInterceptor)
                    } else {
                        instance.doUpiCollectTransaction(context, paymentRequestModel.upiId, paymentRequestModel.paymentFlow, paymentRequestModel.saveVPA)
                    }

                }
                is UpiIntentRequestModel -> {
                    instance.doUpiIntentTransaction(context, paymentRequestModel.selectedAppName, paymentRequestModel.activityInfo)
                }
                else -> {
                    // Reached for any PaymentRequestModel subtype not matched above.
                    throw IllegalArgumentException("Invalid PaymentRequestMode")
                }
            }
        }

        /**
         * Prefers the web flow whenever a redirection provider is registered; only without one is
         * the insufficient-balance dialog shown.
         */
        @JvmStatic
        public fun showInsufficientBalance(activity: Activity) {
            if (DependencyProvider.getWebRedirectionProvider() != null) {
                startWebPayment(activity)
            } else {
                val utilitiesHelper = DependencyProvider.getUtilitiesHelper()
                utilitiesHelper.showDialog(activity, activity.getString(R.string.insufficient_balance_msg), DialogListener(activity, 2))
            }
        }

        /**
         * Reads order id, amount, mid, token and callback URL from the merchant helper to build
         * the order parameters.
         */
        @JvmStatic
        public fun startWebPayment(context: Context) {
            val requestParams = PayUtility.getOrderParams(DependencyProvider.getMerchantHelper().orderId,
                DependencyProvider.getMerchantHelper().amount,
                DependencyProvider.getMerchantHelper().mid,
                DependencyProvider.getMerchantHelper().token,
                DependencyProvider.getMerchantHelper().callBackUrl)

            // With no redirection provider, nothing is started and the call returns silently.
            // Otherwise the service is initialized before assist mode is set and the transaction
            // is started.
            if (DependencyProvider.getWebRedirectionProvider() != null) {
                val redirectionProvider = DependencyProvider.getWebRedirectionProvider()
                val transactionService = redirectionProvider!!.getPaymentService()
                transactionService.initialize(requestParams)
                transactionService.setAssistEnabled(DependencyProvider.getMerchantHelper().isPaytmAssistEnabled)
                transactionService.startPaymentTransaction(context)
            }
        }

        /**
         * True only for 0..255; any negative value fails because masking clears its sign bits,
         * e.g. -1 and 0xff gives 255, which is not -1.
         */
        @JvmStatic
        public fun fitsInByte(value: Int): Boolean {
            return value == (value and 0xff)
        }

        /**
         * True only for 0..15, by the same masking test as fitsInByte.
         */
        @JvmStatic
        public fun fitsInNibble(value: Int): Boolean {
            return value == (value and 0xf)
        }

        /**
         * True only for 0..65535; 65536 masks to 0 and fails.
         */
        @JvmStatic
        public fun fitsInUnsignedShort(value: Int): Boolean {
            return value == (value and 0xffff)
        }

        /**
         * Returns -1, 0 or 1 like a comparator. Parts are split on '.', and trailing empty parts
         * are dropped.
         */
        @JvmStatic
        public fun compareVersions(version1: String, version2: String): Int {
            // An empty argument on either side makes the result 1 even when both are empty, so an
            // empty version always ranks as newer.
            if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
                return 1
            } else {
                val version1Parts = version1.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val version2Parts = version2.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                var i = 0
                // Skips leading parts that match as text, ignoring case; the first differing part
                // decides the result.
                while (i < version1Parts.size && i < version2Parts.size && version1Parts[i].equals(version2Parts[i], true)) {
                    ++i
                }
                // When both lists still have a part at i, they are compared as integers, so
                // "8.10.8" versus "8.9.12" stops at index 1 and 10 > 9 gives 1. A part that is not
                // a number makes toInt throw NumberFormatException.
                return if (i < version1Parts.size && i < version2Parts.size) {
                    Integer.valueOf(version1Parts[i].toInt()).compareTo(version2Parts[i].toInt()).sign
                } else {
                    (version1Parts.size - version2Parts.size).sign
                }
            }
        }

        /**
         * The sink must really be a BinaryWriter or the cast throws ClassCastException; the opcode
         * short is written before the argument short.
         */
        @JvmStatic
        public fun writeShorts(visitor: OutputSink, op: Short, arg: Short) {
            val writer = visitor as BinaryWriter
            writer.writeShort(op)
            writer.writeShort(arg)
        }

        /**
         * Formats the instruction's offset as a signed hex string: a '+' or '-' sign followed by 4
         * digits when the value fits in a Short, otherwise 8 digits.
         */
        @JvmStatic
        public fun formatHexValue(requestInstanceId: WantedListFragment): String {
            val value = (requestInstanceId as SuccessListenerWrapper).offset()
            // The Short round-trip tests for a 16-bit signed range, so -32768..32767 uses 2 bytes;
            // e.g. 74565 (0x12345) needs 4 bytes and prints "+00012345".
            val sizeBytes = if (value == value.toShort().toInt()) 2 else 4
            val digits = (sizeBytes * 2) + 1
            val chars = CharArray(digits)
            var v = value
            // The sign is written into slot 0 and the magnitude is converted, so -3 becomes
            // "-0003" rather than a two's-complement form.
            if (v < 0) {
                v = -v
                chars[0] = '-'
            } else {
                chars[0] = '+'
            }

            // Fills digits from the right, taking the low nibble on each pass; Character.forDigit
            // yields lowercase letters, so 255 prints "+00ff".
            for (i in 0 until digits - 1) {
                chars[digits - 1 - i] = Character.forDigit(v and 0xf, 16)
                v = v shr 4
            }

            return String(chars)
        }

        /**
         * Values in 0..65535 survive the Char round-trip and use toHex4; negative or larger
         * addresses use toHex8.
         */
        @JvmStatic
        public fun formatCharLiteral(op: WantedListFragment): String {
            val value =
                (op as SuccessListenerWrapper).target.address()
            return if (value == value.toChar().code) {
                CommonUtils.toHex4(value)
            } else {
                CommonUtils.toHex8(value)
            }
        }

        /**
         * Puts low in bits 0..7 and high in bits 8..15, e.g. low 0x34 and high 0x12 give 0x1234. A
         * high byte of 0x80 or more makes the Short negative.
         */
        @JvmStatic
        public fun packBytes(low: Int, high: Int): Short {
            if ((low and 0xff) != low) {
                throw IllegalArgumentException("low out of range 0..255")
            }

            if ((high and 0xff) != high) {
                throw IllegalArgumentException("high out of range 0..255")
            }

            return (low or (high shl 8)).toShort()
        }

        /**
         * The registry owner, store owner and view-model key must all be present in the extras, or
         * IllegalArgumentException is thrown; the default-args Bundle may be absent.
         */
        @JvmStatic
        public fun createSavedStateHandle2(extras: CreationExtras): SavedStateHandle {
            val extrasMap = extras.map

            val savedStateRegistryOwner =
                extrasMap[savedStateRegistryOwnerKey] as SavedStateRegistryOwner? ?:
                throw IllegalArgumentException("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`")

            val viewModelStoreOwner =
                extrasMap[viewModelStoreOwnerKey] as ViewModelStoreOwner? ?:
                throw IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`")

            // A missing Bundle stays null and is passed through to
            // SavedStateHandleFactory.createHandle as is.
            val defaultArgs = extrasMap[defaultArgsKey] as Bundle?

            val key =
                extrasMap[NativePaymentDataSource.viewModelKey] as String? ?:
                throw IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_KEY`")

            // The provider is registered by enableSavedStateHandles2; if that was never called for
            // this owner, the cast fails and IllegalStateException is thrown.
            val provider = savedStateRegistryOwner.savedStateRegistry.getSavedStateProvider()
            val handlesProvider = provider as? SavedStateHandlesProvider
                ?: throw IllegalStateException("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call")

            // Handles are cached per key in the store owner's SavedStateHandlesVM, so repeated
            // calls with the same key return the same handle.
            val viewModel = getSavedStateViewModel(viewModelStoreOwner).handles

            // The restore block runs only the first time a key is seen; later calls skip it and
            // reuse the cached handle.
            return viewModel.getOrPut(key) {
                handlesProvider.performRestore()
                val bundle = handlesProvider.restoredState?.getBundle(key)
                // The key's bundle is removed after it is read, so saved state feeds only one
                // handle per restore. Once no keys remain, restoredState is set to null.
                handlesProvider.restoredState?.remove(key)

                if (handlesProvider.restoredState?.isEmpty == true) {
                    handlesProvider.restoredState = null
                }

                SavedStateHandleFactory.createHandle(bundle, defaultArgs)
            } as SavedStateHandle
        }

        /**
         * Builds a factory with a single initializer for SavedStateHandlesVM and fetches the model
         * under a fixed key, so each store owner always gets the same instance.
         */
        @JvmStatic
        public fun getSavedStateViewModel(viewModelStoreOwner: ViewModelStoreOwner): SavedStateHandlesVM {
            val initializers = arrayListOf(ViewModelInitializer(SavedStateHandlesVM::class.java))
            val factory = InitializerViewModelFactory(*initializers.toTypedArray())
            return ViewModelStoreProvider(viewModelStoreOwner, factory)
                .get(SavedStateHandlesVM::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as SavedStateHandlesVM
        }

        /**
         * Renders a constant reference as typeName@hex. It returns an empty string when the
         * reference has a negative index.
         */
        @JvmStatic
        public fun formatIndexRef(requestInstanceId: WantedListFragment): String {
            val op = requestInstanceId as ConstRef
            val index: Int = op.index
            // Only op.index is tested here; the hex digits printed below come from indexValue().
            if (index < 0) {
                return ""
            }

            val sb = StringBuilder(20)

            val bytes: Int = op.indexValue()
            sb.append(op.constant.typeName())
            sb.append('@')

            // Values below 65536 get toHex4, and larger ones get toHex8.
            if (bytes < 65536) {
                sb.append(CommonUtils.toHex4(bytes))
            } else {
                sb.append(CommonUtils.toHex8(bytes))
            }
            return sb.toString()
        }

        /**
         * Strings are printed quoted; every other constant uses its toHuman form.
         */
        @JvmStatic
        public fun constantString(op: WantedListFragment): String {
            val constant = (op as ConstRef).constant
            return if (constant is CstString) constant.toQuoted() else constant.toHuman()
        }

        /**
         * Must run while the owner's lifecycle is INITIALIZED or CREATED; require throws
         * IllegalArgumentException in any later state. The lifecycle must also be a
         * LifecycleRegistry, or the cast throws.
         */
        @JvmStatic
        public fun enableSavedStateHandles2(owner: SavedStateRegistryOwner) {
            val currentState = (owner.lifecycle as LifecycleRegistry).state
            require(currentState == Lifecycle.State.INITIALIZED || currentState == Lifecycle.State.CREATED)

            // Registers the provider and its attacher only once, so a repeated call on the same
            // owner changes nothing.
            if (owner.savedStateRegistry.getSavedStateProvider() == null) {
                val provider = SavedStateHandlesProvider(owner.savedStateRegistry, owner as ViewModelStoreOwner)
                owner.savedStateRegistry.registerSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", provider)
                // The attacher observes the lifecycle; createSavedStateHandle2 later finds the
                // provider through getSavedStateProvider().
                owner.lifecycle.addObserver(SavedStateHandleAttacher(provider))
            }
        }

        /**
         * Each field is set only when its input is non-empty, so empty inputs leave ChannelInfo's
         * own defaults in place.
         */
        @JvmStatic
        public fun buildAuthParams(name: String?, authMode: String, selectedPaymentMode: String, extra: String?): ChannelInfo {
            val authPayLoad = ChannelInfo()
            if (!TextUtils.isEmpty(name)) {
                authPayLoad.name = (name)
            }

            // Auth mode is matched ignoring case; any value other than otp or pin leaves
            // channelCode unset.
            if (!TextUtils.isEmpty(authMode)) {
                when {
                    authMode.equals("otp", true) -> {
                        // The payment mode comparison is exact and case-sensitive, so
                        // "credit_card" maps to "DC".
                        authPayLoad.channelCode = (if (selectedPaymentMode == "CREDIT_CARD") "CC" else "DC")
                    }
                    authMode.equals("pin", true) -> {
                        authPayLoad.channelCode = ("ATM")
                    }
                }
            }

            if (!TextUtils.isEmpty(extra)) {
                authPayLoad.extra = (extra)
            }

            return authPayLoad
        }

        /**
         * Builds the PaymentDetails for a card payment from the request, using the merchant helper
         * for the transaction URL and the native JSON flag for the key names and flowType.
         */
        @JvmStatic
        public fun buildCardPaymentRequest(paymentRequestModel: CardRequestModel, paymentMode: String, isSaved: Boolean, payMethodType: String): PaymentDetails {
            val cardType: String? = null
            // A null CVV becomes "", so the card strings below never contain the text "null" for
            // it.
            val cvv = paymentRequestModel.cardCvv ?: ""

            val expiry = if (isSaved) {
                ""
            } else {
                paymentRequestModel.cardExpiry
            }

            var expiryFinal = ""

            // Saved cards send no expiry at all. For new cards, a MAESTRO channel code (exact
            // case) or a BAJAJ one (any case) gets an empty expiry, and every other card gets its
            // expiry rewritten.
            if (!isSaved) {
                expiryFinal = if (paymentRequestModel.channelCode.equals("MAESTRO", false) || "BAJAJ".equals(paymentRequestModel.channelCode, true)) {
                    ""
                } else {
                    var expirySplit: Array<String>? = null
                    if (expiry != null) {
                        expirySplit = expiry.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    }
                    // Splits "MM/YY" and inserts "20" between the parts, so "MM/YY" becomes
                    // "MM20YY".
                    expirySplit?.get(0) + "20" + expirySplit?.get(1)
                }

                // Only the MAESTRO/BAJAJ branch can leave this empty, so those cards end up
                // sending "20" as the expiry.
                if (TextUtils.isEmpty(expiryFinal)) {
                    expiryFinal = "20"
                }
            }

            // Saved cards are encoded as cardId + "||" + trimmed CVV + "|", new cards as "|" +
            // number + "|" + CVV + "|" + expiry. Dashes are stripped from the id or number in both
            // cases.
            val cardNumber: String? = if (isSaved) {
                (paymentRequestModel.cardId?.replace("-", "") ?: cardType.toString()) +
                    "||" + cvv.trim() + "|"
            } else {
                "|" + (paymentRequestModel.newCardNumber?.replace("-", "") ?: cardType.toString()) +
                    "|" + cvv + "|" + expiryFinal
            }

            val isCreditCard = "CREDIT_CARD" == paymentMode
            // "0" only for a new card the user chose not to save; saved cards always send "1".
            val newValue = if (!isSaved && !paymentRequestModel.shouldSaveCard) "0" else "1"

            // The parameter map returned here is modified in the next step before it is wrapped in
            // PaymentDetails.
            val paySubParams = PayUtility.d(paymentRequestModel.paymentFlow,
                paymentRequestModel.authMode,
                paymentMode,
                cardNumber,
                newValue,
                paymentRequestModel.emiPlanId)

            // The key name depends on whether native JSON requests are supported; the value is the
            // EMI-or-mode string computed by the caller.
            paySubParams[if (DependencyProvider.getPaytmHelper().isNativeJsonRequestSupported) "emiType" else "EMI_TYPE"] = payMethodType

            val transactionUrl = TheiaUrls.buildTransactionUrl(DependencyProvider.getMerchantHelper().mid, DependencyProvider.getMerchantHelper().orderId)
            DependencyProvider.getMerchantHelper().mid
            DependencyProvider.getMerchantHelper().orderId

            val paymentDetailsModel = PaymentDetails(transactionUrl, paySubParams)

            val bankCode = if (TextUtils.isEmpty(paymentRequestModel.bankCode)) {
                ""
            } else {
                paymentRequestModel.bankCode
            }

            val authMode = if (!TextUtils.isEmpty(paymentRequestModel.authMode)) {
                when {
                    paymentRequestModel.authMode.equals("otp", true) -> "otp"
                    paymentRequestModel.authMode.equals("pin", true) -> "pin"
                    else -> ""
                }
            } else {
                ""
            }

            val channelCode = if (TextUtils.isEmpty(paymentRequestModel.channelCode)) {
                ""
            } else {
                paymentRequestModel.channelCode
            }

            // Credit is decided by the exact paymentMode. Any other card sends "DEBIT_CARD" only
            // when payMethodType is exactly that, so a debit EMI request, whose payMethodType is
            // "EMI", is sent as "COD".
            if (isCreditCard) {
                paymentDetailsModel.paymentType = "CREDIT_CARD"
            } else {
                paymentDetailsModel.paymentType = if (payMethodType == "DEBIT_CARD") "DEBIT_CARD" else "COD"
            }

            // cardType reflects only the isSaved flag, and flowType reflects only the native JSON
            // flag.
            paymentDetailsModel.cardType = (if (isSaved) "saved" else "new")
            paymentDetailsModel.flowType = if (DependencyProvider.getPaytmHelper().isNativeJsonRequestSupported) "Native_plus" else "Native"

            return paymentDetailsModel
        }

        /**
         * Returns status 1 with no fonts when no certificate set matches the provider's
         * signatures. Otherwise it returns status 0 with one FontInfo per row returned by the
         * query.
         */
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        public fun fetchFontFamilyResult(context: Context, fontRequest: FontRequest): FontFamilyResult {
            val packageManager = context.packageManager
            val resources: Resources = context.resources
            val providerAuthority = fontRequest.authority
            // Resolves the provider from the request's authority; NameNotFoundException is thrown
            // when no provider is found or it belongs to a different package than the request
            // names.
            var info: ProviderInfo? = packageManager.resolveContentProvider(providerAuthority, 0)
                ?: throw PackageManager.NameNotFoundException("No package found for authority: $providerAuthority")
            if (info.packageName != fontRequest.packageName) {
                throw PackageManager.NameNotFoundException("Found content provider $providerAuthority, but package was not ${fontRequest.packageName}")
            }
            val packageInfo = packageManager.getPackageInfo(
                info.packageName, PackageManager.GET_SIGNATURES
            )
            // Collects every signing signature of the provider package as raw bytes and sorts
            // them, so comparison does not depend on the order they were returned in.
            val signatures = arrayListOf<ByteArray>()
            for (signature in packageInfo.signatures) {
                signatures.add(signature.toByteArray())
            }
            val comparator = signatureComparator
            Collections.sort(signatures, comparator)
            // Certificates given inline take precedence; only when they are null are they read
            // from the request's resource id.
            var requestCertificatesList = fontRequest.certificates
            if (requestCertificatesList == null) {
                requestCertificatesList =
                    FontCertificates.readCerts(resources, fontRequest.certificatesRes)
            }
            var validCertificate = false // isValidCertificate
            // Each candidate set is copied and sorted with the same comparator, then it must match
            // in size and in every byte array. The first set that matches ends the loop.
            for (array in requestCertificatesList) {
                val requestSignaturesList = ArrayList<ByteArray>(array)
                Collections.sort(requestSignaturesList, comparator)
                // both sorted lists must hold the same signatures in the same order
                var sameSignatures = false
                if (signatures.size == requestSignaturesList.size) {
                    sameSignatures = true
                    for (i in signatures.indices) {
                        if (!Arrays.equals(signatures[i], requestSignaturesList[i])) {
                            sameSignatures = false
                            break
                        }
                    }
                }
                if (sameSignatures) {
                    validCertificate = true
                    break
                }
            }
            if (!validCertificate) {
                info = null
            }

            // Reached only through the reset above, because a failed lookup has already thrown.
            if (info == null) {
                return FontFamilyResult(1, null)
            }

            val authority = info.authority
            var result: ArrayList<FontInfo> = ArrayList()
            // Font rows are queried from the root URI; file ids are appended to a "file" path
            // under the same authority.
            val uri: Uri = Uri.Builder().scheme("content")
                .authority(authority).build()
            val fileExtrasUri: Uri = Uri.Builder().scheme("content")
                .authority(authority).appendPath("file").build()
            var cursor: Cursor? = null
            try {
                val projection = arrayOf<String>(
                    "_id", "file_id",
                    "font_ttc_index",
                    "font_variation_settings",
                    "font_weight",
                    "font_italic", "result_code"
                )
                // Rows are filtered by the request's query string passed as the selection argument
                // for "query = ?".
                cursor = FontsContract.query(
                    context.contentResolver, uri, projection, "query = ?", arrayOf(fontRequest.query), null, null
                )
                // A null or empty cursor leaves the list empty, and the result is still status 0.
                if (cursor != null && cursor.count > 0) {
                    val resultCodeColumnIndex =
                        cursor.getColumnIndex("result_code")
                    result = ArrayList()
                    val idColumnIndex = cursor.getColumnIndex("_id")
                    val fileIdColumnIndex =
                        cursor.getColumnIndex("file_id")
                    val ttcIndexColumnIndex =
                        cursor.getColumnIndex("font_ttc_index")
                    val weightColumnIndex =
                        cursor.getColumnIndex("font_weight")
                    val italicColumnIndex =
                        cursor.getColumnIndex("font_italic")
                    while (cursor.moveToNext()) {
                        // Every optional column falls back when absent: result code 0, TTC index
                        // 0, weight 400 and italic false.
                        val resultCode = if (resultCodeColumnIndex != -1) {
                            cursor.getInt(resultCodeColumnIndex)
                        } else {
                            0
                        }
                        val ttcIndex = if (ttcIndexColumnIndex != -1) {
                            cursor.getInt(ttcIndexColumnIndex)
                        } else {
                            0
                        }

                        val fontUri = if (fileIdColumnIndex == -1) {
                            val id = cursor.getLong(idColumnIndex)
                            ContentUris.withAppendedId(uri, id)
                        } else {
                            val id = cursor.getLong(fileIdColumnIndex)
                            ContentUris.withAppendedId(fileExtrasUri, id)
                        }
                        val weight = if (weightColumnIndex != -1) {
                            cursor.getInt(weightColumnIndex)
                        } else {
                            400
                        }
                        // Only a stored value of exactly 1 counts as italic.
                        val italic = italicColumnIndex != -1 && cursor.getInt(italicColumnIndex) == 1
                        result.add(
                            FontInfo(
                                fontUri, ttcIndex, weight, italic, resultCode
                            )
                        )
                    }
                }
            } finally {
                // The cursor is closed even if reading a row throws.
                cursor?.close()
            }
            return FontFamilyResult(0, result.toTypedArray())
        }

        /**
         * Builds display entries for apps that resolved a payment intent. It drops unwanted
         * packages, sets a priority for known ones, and sorts the list when it holds more than one
         * entry.
         */
        @JvmStatic
        public fun filterPaymentApps(context: Context, list: List<ResolveInfo>, packageManager: PackageManager, isEmi: Boolean): ArrayList<ResolvedApp> {
            val resolveInfoApps = ArrayList<ResolvedApp>()

            for (resolveInfo in list) {
                val applicationPackage = resolveInfo.activityInfo.packageName

                // A failed lookup leaves applicationInfo null; createAppInfo then falls back to
                // the ResolveInfo for the label and icon.
                var applicationInfo: ApplicationInfo? = null
                try {
                    applicationInfo = packageManager.getApplicationInfo(applicationPackage, 0)
                } catch (e: Exception) {
                    /* do nothing */
                }

                // Entries with an empty package name are skipped entirely, not just left without a
                // priority.
                if (!TextUtils.isEmpty(applicationPackage)) {
                    // Matching is done on the lowercased package name with case-sensitive
                    // contains, so the lowercase literals match any casing. Two substrings are
                    // excluded outright.
                    if (applicationPackage.lowercase(Locale.getDefault()).contains("com.olacabs", false)) {
                        continue
                    }

                    if (applicationPackage.lowercase(Locale.getDefault()).contains("com.dreamplug", false)) {
                        continue
                    }

                    // This one package is matched exactly, ignoring case. It is dropped when the
                    // helper reports no VPAs and isPaytmApp(context) is true, and otherwise gets
                    // the highest priority, 6.
                    if ("net.one97.paytm".equals(applicationPackage, true)) {
                        // Both conditions must hold for the entry to be skipped; VPAs being
                        // present keeps it even inside that app.
                        if (DependencyProvider.getPaytmHelper().allVpas == null && DependencyProvider.getPaytmHelper().isPaytmApp(context)) {
                            continue
                        }
                        resolveInfoApps.add(createAppInfo(applicationInfo, resolveInfo, packageManager, isEmi).apply { priority=6 })
                    } else if (applicationPackage.lowercase(Locale.getDefault()).contains("com.phonepe.app", false)) {
                        resolveInfoApps.add(createAppInfo(applicationInfo, resolveInfo, packageManager, isEmi).apply { priority=5 })
                    } else if (applicationPackage.lowercase(Locale.getDefault()).contains("google", false)) {
                        resolveInfoApps.add(createAppInfo(applicationInfo, resolveInfo, packageManager, isEmi).apply { priority=4 })
                    } else if (applicationPackage.lowercase(Locale.getDefault()).contains("in.org.npci", false)) {
                        resolveInfoApps.add(createAppInfo(applicationInfo, resolveInfo, packageManager, isEmi).apply { priority=3 })
                    } else if (applicationPackage.lowercase(Locale.getDefault()).contains("icici", false)) {
                        resolveInfoApps.add(createAppInfo(applicationInfo, resolveInfo, packageManager, isEmi).apply { priority=2 })
                    } else if (applicationPackage.lowercase(Locale.getDefault()).contains("com.myairtelapp", false)) {
                        resolveInfoApps.add(createAppInfo(applicationInfo, resolveInfo, packageManager, isEmi).apply { priority=1 })
                    } else {
                        resolveInfoApps.add(createAppInfo(applicationInfo, resolveInfo, packageManager, isEmi))
                    }
                }
            }
            // A single entry needs no sorting; the order comes from SortComparator(6).
            if (resolveInfoApps.size > 1) {
                Collections.sort(resolveInfoApps, SortComparator(6))
            }

            return resolveInfoApps
        }

        /**
         * EMI entries get no icon at all. Other entries try the application icon first and fall
         * back to the icon of the resolved activity.
         */
        @JvmStatic
        public fun createAppInfo(applicationInfo: ApplicationInfo?, resolveInfo: ResolveInfo, packageManager: PackageManager, isEmi: Boolean): ResolvedApp {
            var applicationIcon: Drawable? = null
            var isApplicationIconFetched = false

            // The application icon is looked up by package name only when ApplicationInfo was
            // found; any exception from that lookup is swallowed and the fallback is used.
            if (!isEmi) {
                if (applicationInfo != null) {
                    try {
                        applicationIcon = packageManager.getApplicationIcon(resolveInfo.activityInfo.packageName)
                        isApplicationIconFetched = true
                    } catch (ignored: Exception) {
                    }
                }

                if (!isApplicationIconFetched) {
                    applicationIcon = resolveInfo.loadIcon(packageManager)
                }
            }

            // The label comes from ApplicationInfo when available; otherwise the ResolveInfo's own
            // label is used.
            return ResolvedApp(resolveInfo,
                (if (applicationInfo != null) packageManager.getApplicationLabel(applicationInfo) else resolveInfo.loadLabel(packageManager)).toString(),
                applicationIcon)
        }

        /**
         * Method used to check whether Paytm App is installed on device
         * @param context context of current activity
         * @return true if Paytm App is installed on device otherwise false
         */
        @JvmStatic
        public fun isPaytmInstalled(context: Context): Boolean {
            // getPackageInfo throws NameNotFoundException when the package is absent; that and any
            // RuntimeException are logged and turned into false.
            val mPackageManager = context.packageManager

            try {
                mPackageManager.getPackageInfo("net.one97.paytm", 0)
                return true
            } catch (e: PackageManager.NameNotFoundException) {
                DependencyProvider.getEventLogger()?.sendCrashLogs("net.one97.paytm.nativesdk.data", "isPaytmAppInstalled", e)
            } catch (e: RuntimeException) {
                DependencyProvider.getEventLogger()?.sendCrashLogs("net.one97.paytm.nativesdk.data", "isPaytmAppInstalled", e)
            }
            return false
        }

        /**
         * True when each operand starts exactly where the previous one ends. For example, v3 of
         * category 2 followed by v5 passes, while v3 of category 2 followed by v4 fails.
         */
        @JvmStatic
        public fun isContiguous(list: OperandList): Boolean {
            val size: Int = list.specs.size

            // Empty and single-element lists always count as contiguous.
            if (size < 2) {
                return true
            }

            var startReg: Int = list.get(0).reg

            // Index 0 is checked against its own register, which always passes, so the check
            // effectively starts with the second operand.
            for (i in 0 until size) {
                val r: Operand = list.get(i)

                if (r.reg != startReg) {
                    return false
                }

                // Advances by the operand's category, so a wide operand consumes two register
                // numbers.
                startReg += r.category()
            }

            return true
        }

        /**
         * size is a width in bits: 4 prints one hex digit, 8, 16 and 32 go through toHex2, toHex4
         * and toHex8 on the low int, and 64 uses the full long. Any other width throws
         * RuntimeException.
         */
        @JvmStatic
        public fun formatNumericValue(n: Constant, size: Int): String {
            val sb = StringBuffer(20)
            sb.append('#')

            // Only CstLong supplies all 64 bits; other constants are widened from their int bits.
            val value: Long = if (n is CstLong) {
                n.bits
            } else {
                n.intBits().toLong()
            }

            when (size) {
                4 -> {
                    // Keeps only the low nibble, so 0x1B at size 4 prints "#b".
                    val chars = charArrayOf(Character.forDigit(value.toInt() and 0xf, 16))
                    sb.append(String(chars))
                }
                8 -> sb.append(CommonUtils.toHex2(value.toInt()))
                16 -> sb.append(CommonUtils.toHex4(value.toInt()))
                32 -> sb.append(CommonUtils.toHex8(value.toInt()))
                64 -> sb.append(CommonUtils.toHex16(value))
                else -> throw RuntimeException("shouldn't happen")
            }

            return sb.toString()
        }

        /**
         * Puts low in bits 0..3 and high in bits 4..7, e.g. low 3 and high 10 give 0xA3, which is
         * 163.
         */
        @JvmStatic
        public fun packNibbles(low: Int, high: Int): Int {
            if ((low and 0xf) != low) {
                throw IllegalArgumentException("low out of range 0..15")
            }

            if ((high and 0xf) != high) {
                throw IllegalArgumentException("high out of range 0..15")
            }

            return low or (high shl 4)
        }

        /**
         * Prints "#null" for the null constant and "#" + typeName + " " + human form for every
         * other constant.
         */
        @JvmStatic
        public fun describeOperand(n: Constant): String {

            val sb = StringBuffer(100)

            sb.append('#')

            if (n is CstNull) {
                sb.append("null")
            } else {
                sb.append(n.typeName())
                sb.append(' ')
                sb.append(n.toHuman())
            }

            return sb.toString()
        }

        /**
         * Both arg and opcode must fit in 0..255 or IllegalArgumentException is thrown.
         */
        @JvmStatic
        public fun packArgOpcode(arg: Int, h: WantedListFragment): Short {
            if ((arg and 0xff) != arg) {
                throw IllegalArgumentException("arg out of range 0..255")
            }

            val opnum = h.opcode.value

            if ((opnum and 0xff) != opnum) {
                throw IllegalArgumentException("opcode out of range 0..255")
            }

            // The argument goes in the high byte and the opcode in the low byte, e.g. arg 0x12 and
            // opcode 0x34 give 0x1234. An argument of 0x80 or more yields a negative Short.
            return ((arg shl 8) or opnum).toShort()
        }

        /**
         * Returns null when the package is absent or the lookup throws a RuntimeException; both
         * cases are logged first.
         */
        @JvmStatic
        public fun getPaytmVersion(context: Context): String? {
            var paytmAppVersion: String? = null
            val packageManager = context.packageManager
            try {
                val paytmPackageInfo = packageManager.getPackageInfo("net.one97.paytm", 0)
                // versionName can itself be null on an installed package, so a non-null return is
                // not guaranteed even when the package exists.
                paytmAppVersion = paytmPackageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                DependencyProvider.getEventLogger()?.sendCrashLogs("net.one97.paytm.nativesdk.data", "getPaytmVersion", e)
            } catch (e: RuntimeException) {
                DependencyProvider.getEventLogger()?.sendCrashLogs("net.one97.paytm.nativesdk.data", "getPaytmVersion", e)
            }
            return paytmAppVersion
        }
    }

}
