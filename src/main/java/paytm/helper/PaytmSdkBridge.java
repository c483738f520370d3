/*
 * Acts as one object with several roles, chosen by the integer type set at construction: it
 * creates and shuts down thread pools, reads counts and marks from entries, skips or copies bytes
 * from a buffer, filters objects, and answers the Paytm native SDK's navigator and helper
 * callbacks. Type 4 selects a scheduled timer pool, type 0 selects MarkedEntry and type 2 selects
 * skipping, while other types take the default branch. Most SDK callbacks return fixed answers,
 * while ids pass through BasePaytmSDK's static methods. Static helpers convert keyboard-encoded
 * text to Tamil, check indexes and return PribeLorFragment2's web view.
 */
package paytm.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import filters.ObjectFilter;

import kotlinrt.Intrinsics;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import localbroadcast.LocalBroadcastManager;

import app.pribelor.PribeLorFragment2;

import net.one97.paytm.nativesdk.BasePaytmSDK;
import net.one97.paytm.nativesdk.base.FlowNavigator;
import net.one97.paytm.nativesdk.base.OneClickTransactionInfo;
import net.one97.paytm.nativesdk.base.PaytmHelper;
import net.one97.paytm.nativesdk.common.Constants.SDKConstants;
import net.one97.paytm.nativesdk.directpages.NativePlusPayActivity;
import net.one97.paytm.nativesdk.transcation.PayActivityNew;

import org.json.JSONObject;

import payment.ui.PaymentScreen;

import rpc.BufferReadOperation;
import rpc.ReadBuffer;
import rpc.SafeReadOperation;
import rpc.SharedResource;
import rpc.ThreadFactories;

/**
 * Every switch here reads the same type field, so each role works only when the type matches what
 * the caller passes in; for example a type-0 instance given a CountedEntry fails its cast in
 * countOf.
 */
public final class PaytmSdkBridge implements EntryInspector, SafeReadOperation, SharedResource, BufferReadOperation,
        ObjectFilter, FlowNavigator, PaytmHelper {

    /**
     * Stores the role selector as given, with no range check, so any value that no case matches
     * takes each switch's default branch.
     */
    public PaytmSdkBridge(int i) {
        this.type = i;
        return;
    }

    /**
     * Must receive the object that create returned on an instance of the same type: type 4 casts
     * to ScheduledExecutorService, every other type to ExecutorService, and a mismatched object
     * throws ClassCastException. Shutdown lets tasks already submitted finish but accepts no new
     * ones.
     */
    @Override
    public final void close(Object obj) {
        switch (this.type) {
            case 4:
                ((ScheduledExecutorService) obj).shutdown();
                return;
            default:
                ((ExecutorService) obj).shutdown();
                return;
        }
    }

    /**
     * Type 0 reads the count from a MarkedEntry and every other type from a CountedEntry, so the
     * argument must be of the matching class or the cast throws.
     */
    @Override
    public final int countOf(Object obj) {
        switch (this.type) {
            case 0:
                return ((MarkedEntry) obj).count();
            default:
                return ((CountedEntry) obj).count();
        }
    }

    /**
     * Uses the same type split as countOf, so calling both on one entry reads both answers from
     * the same class of entry.
     */
    @Override
    public final boolean isMarked(Object obj) {
        switch (this.type) {
            case 0:
                return ((MarkedEntry) obj).isMarked();
            default:
                return ((CountedEntry) obj).isMarked();
        }
    }

    // Maps legacy keyboard-encoded text to Tamil Unicode characters.
    public static String mapLetters(String filteredString) {
        // Runs one fixed sequence of String.replace calls, each rewriting every occurrence in the
        // whole string before the next starts, so later patterns see the output of earlier ones.
        // Within each consonant group the three-character forms come first, then the two-character
        // forms, then the bare consonant. For "nfh" the "nfh" rule yields "கொ"; if the bare "f"
        // rule had run first, the text would be "nகh" and no later rule would match it. Empty
        // input comes back unchanged, and null input throws NullPointerException at the first
        // replace.
        String converted = filteredString;

        filteredString = converted.replace("=", "ஸ்ரீ");
        // The prefix keys n, N and i typed before a consonant key are read together with it and
        // give that consonant with the matching vowel sign, so "n[" becomes "ஜெ".
        filteredString = filteredString.replace("n[s", "ஜௌ");
        filteredString = filteredString.replace("N[h", "ஜோ");
        filteredString = filteredString.replace("n[h", "ஜொ");
        filteredString = filteredString.replace("[h", "ஜா");
        filteredString = filteredString.replace("[p", "ஜி");
        filteredString = filteredString.replace("[P", "ஜீ");
        filteredString = filteredString.replace("[{", "ஜு");
        filteredString = filteredString.replace("[_", "ஜூ");
        filteredString = filteredString.replace("n[", "ஜெ");
        filteredString = filteredString.replace("N[", "ஜே");
        filteredString = filteredString.replace("i[", "ஜை");
        filteredString = filteredString.replace("[;", "ஜ்");
        // The bare key is replaced last in its group, after every pair that starts or ends with it
        // has been consumed.
        filteredString = filteredString.replace("[", "ஜ");

        // Groups are ordered as well as rules: the trailing "s" of "nfs" is used here before the ள
        // group further down turns any remaining "s" into ள, so "nfs" becomes "கௌ" rather than
        // "கெள".
        filteredString = filteredString.replace("nfs", "கௌ");
        filteredString = filteredString.replace("Nfh", "கோ");
        filteredString = filteredString.replace("nfh", "கொ");
        filteredString = filteredString.replace("fh", "கா");
        filteredString = filteredString.replace("fp", "கி");
        filteredString = filteredString.replace("fP", "கீ");
        // Some syllables have a key of their own rather than a consonant-plus-vowel pair: "F"
        // gives "கு" and "$" gives "கூ".
        filteredString = filteredString.replace("F", "கு");
        filteredString = filteredString.replace("$", "கூ");
        filteredString = filteredString.replace("nf", "கெ");
        filteredString = filteredString.replace("Nf", "கே");
        filteredString = filteredString.replace("if", "கை");
        filteredString = filteredString.replace("f;", "க்");
        filteredString = filteredString.replace("f", "க");

        filteredString = filteredString.replace("nqs", "ஙௌ");
        filteredString = filteredString.replace("Nqh", "ஙோ");
        filteredString = filteredString.replace("nqh", "ஙொ");
        filteredString = filteredString.replace("qh", "ஙா");
        filteredString = filteredString.replace("qp", "ஙி");
        filteredString = filteredString.replace("qP", "ஙீ");
        filteredString = filteredString.replace("qு", "ஙு");
        filteredString = filteredString.replace("q+", "ஙூ");
        filteredString = filteredString.replace("nq", "ஙெ");
        filteredString = filteredString.replace("Nq", "ஙே");
        filteredString = filteredString.replace("iq", "ஙை");
        filteredString = filteredString.replace("q;", "ங்");
        filteredString = filteredString.replace("q", "ங");

        filteredString = filteredString.replace("nrs", "சௌ");
        filteredString = filteredString.replace("Nrh", "சோ");
        filteredString = filteredString.replace("nrh", "சொ");
        filteredString = filteredString.replace("rh", "சா");
        filteredString = filteredString.replace("rp", "சி");
        filteredString = filteredString.replace("rP", "சீ");
        filteredString = filteredString.replace("R", "சு");
        filteredString = filteredString.replace("R+", "சு");
        // "R" has already become "சு", so a "+" typed after it is matched here in its converted
        // form and joined into "சூ".
        filteredString = filteredString.replace("சு+", "சூ");
        filteredString = filteredString.replace("#", "சூ");
        filteredString = filteredString.replace("nr", "செ");
        filteredString = filteredString.replace("Nr", "சே");
        filteredString = filteredString.replace("ir", "சை");
        filteredString = filteredString.replace("r;", "ச்");
        filteredString = filteredString.replace("r", "ச");

        filteredString = filteredString.replace("nQs", "ஞௌ");
        filteredString = filteredString.replace("NQh", "ஞோ");
        filteredString = filteredString.replace("nQh", "ஞொ");
        filteredString = filteredString.replace("Qh", "ஞா");
        filteredString = filteredString.replace("Qp", "ஞி");
        filteredString = filteredString.replace("QP", "ஞீ");
        filteredString = filteredString.replace("Qு", "ஞு");
        filteredString = filteredString.replace("Qூ", "ஞூ");
        filteredString = filteredString.replace("nQ", "ஞெ");
        filteredString = filteredString.replace("NQ", "ஞே");
        filteredString = filteredString.replace("iQ", "ஞை");
        filteredString = filteredString.replace("Q;", "ஞ்");
        filteredString = filteredString.replace("Q", "ஞ");

        filteredString = filteredString.replace("nls", "டௌ");
        filteredString = filteredString.replace("Nlh", "டோ");
        filteredString = filteredString.replace("nlh", "டொ");
        filteredString = filteredString.replace("lh", "டா");
        // The ட group uses single keys for its short i, long i, u and uu syllables, so "b" becomes
        // "டி" without any "l" in the input.
        filteredString = filteredString.replace("b", "டி");
        filteredString = filteredString.replace("B", "டீ");
        filteredString = filteredString.replace("L", "டு");
        filteredString = filteredString.replace("^", "டூ");
        filteredString = filteredString.replace("nl", "டெ");
        filteredString = filteredString.replace("Nl", "டே");
        filteredString = filteredString.replace("il", "டை");
        filteredString = filteredString.replace("l;", "ட்");
        filteredString = filteredString.replace("l", "ட");

        filteredString = filteredString.replace("nzs", "ணௌ");
        filteredString = filteredString.replace("Nzh", "ணோ");
        filteredString = filteredString.replace("nzh", "ணொ");
        filteredString = filteredString.replace("zh", "ணா");
        filteredString = filteredString.replace("zp", "ணி");
        filteredString = filteredString.replace("zP", "ணீ");
        filteredString = filteredString.replace("Z", "ணு");
        filteredString = filteredString.replace("Z}", "ணூ");
        filteredString = filteredString.replace("ணு}", "ணூ");
        filteredString = filteredString.replace("nz", "ணெ");
        filteredString = filteredString.replace("Nz", "ணே");
        filteredString = filteredString.replace("iz", "ணை");
        filteredString = filteredString.replace("z;", "ண்");
        filteredString = filteredString.replace("z", "ண");

        filteredString = filteredString.replace("njs", "தௌ");
        filteredString = filteredString.replace("Njh", "தோ");
        filteredString = filteredString.replace("njh", "தொ");
        filteredString = filteredString.replace("jh", "தா");
        filteredString = filteredString.replace("jp", "தி");
        filteredString = filteredString.replace("jP", "தீ");
        // Here the "}" pair is matched before the bare "J", so "J}" converts straight to "தூ" and
        // needs no follow-up rule on the Tamil form.
        filteredString = filteredString.replace("J}", "தூ");
        filteredString = filteredString.replace("J", "து");
        filteredString = filteredString.replace("nj", "தெ");
        filteredString = filteredString.replace("Nj", "தே");
        filteredString = filteredString.replace("ij", "தை");
        filteredString = filteredString.replace("j;", "த்");
        filteredString = filteredString.replace("j", "த");

        filteredString = filteredString.replace("nes", "நௌ");
        filteredString = filteredString.replace("Neh", "நோ");
        filteredString = filteredString.replace("neh", "நொ");
        filteredString = filteredString.replace("eh", "நா");
        filteredString = filteredString.replace("ep", "நி");
        filteredString = filteredString.replace("eP", "நீ");
        filteredString = filteredString.replace("E", "நு");
        filteredString = filteredString.replace("E}", "நூ");
        filteredString = filteredString.replace("நு}", "நூ");
        filteredString = filteredString.replace("ne", "நெ");
        filteredString = filteredString.replace("Ne", "நே");
        filteredString = filteredString.replace("ie", "நை");
        filteredString = filteredString.replace("e;", "ந்");
        filteredString = filteredString.replace("e", "ந");

        filteredString = filteredString.replace("nds", "னௌ");
        filteredString = filteredString.replace("Ndh", "னோ");
        filteredString = filteredString.replace("ndh", "னொ");
        filteredString = filteredString.replace("dh", "னா");
        filteredString = filteredString.replace("dp", "னி");
        filteredString = filteredString.replace("dP", "னீ");
        filteredString = filteredString.replace("D", "னு");
        filteredString = filteredString.replace("D}", "னூ");
        filteredString = filteredString.replace("னு}", "னூ");
        filteredString = filteredString.replace("nd", "னெ");
        filteredString = filteredString.replace("Nd", "னே");
        filteredString = filteredString.replace("id", "னை");
        filteredString = filteredString.replace("d;", "ன்");
        filteredString = filteredString.replace("d", "ன");

        filteredString = filteredString.replace("ngs", "பௌ");
        filteredString = filteredString.replace("Ngh", "போ");
        filteredString = filteredString.replace("ngh", "பொ");
        filteredString = filteredString.replace("gh", "பா");
        filteredString = filteredString.replace("gp", "பி");
        filteredString = filteredString.replace("gP", "பீ");
        filteredString = filteredString.replace("G", "பு");
        filteredString = filteredString.replace("G+", "பூ");
        filteredString = filteredString.replace("பு+", "பூ");
        filteredString = filteredString.replace("g+", "பூ");
        filteredString = filteredString.replace("ng", "பெ");
        filteredString = filteredString.replace("Ng", "பே");
        filteredString = filteredString.replace("ig", "பை");
        filteredString = filteredString.replace("g;", "ப்");
        filteredString = filteredString.replace("g", "ப");

        filteredString = filteredString.replace("nks", "மௌ");
        filteredString = filteredString.replace("Nkh", "மோ");
        filteredString = filteredString.replace("nkh", "மொ");
        filteredString = filteredString.replace("kh", "மா");
        filteredString = filteredString.replace("kp", "மி");
        filteredString = filteredString.replace("kP", "மீ");
        filteredString = filteredString.replace("K", "மு");
        filteredString = filteredString.replace("%", "மூ");
        filteredString = filteredString.replace("nk", "மெ");
        filteredString = filteredString.replace("Nk", "மே");
        filteredString = filteredString.replace("ik", "மை");
        filteredString = filteredString.replace("k;", "ம்");
        filteredString = filteredString.replace("k", "ம");

        filteredString = filteredString.replace("nas", "யௌ");
        filteredString = filteredString.replace("Nah", "யோ");
        filteredString = filteredString.replace("nah", "யொ");
        filteredString = filteredString.replace("ah", "யா");
        filteredString = filteredString.replace("ap", "யி");
        filteredString = filteredString.replace("aP", "யீ");
        filteredString = filteredString.replace("A", "யு");
        filteredString = filteredString.replace("a+", "யூ");
        filteredString = filteredString.replace("A+", "யூ");
        filteredString = filteredString.replace("யு+", "யூ");
        filteredString = filteredString.replace("na", "யெ");
        filteredString = filteredString.replace("Na", "யே");
        filteredString = filteredString.replace("ia", "யை");
        filteredString = filteredString.replace("a;", "ய்");
        filteredString = filteredString.replace("a", "ய");

        filteredString = filteredString.replace("nus", "ரௌ");
        filteredString = filteredString.replace("Nuh", "ரோ");
        filteredString = filteredString.replace("nuh", "ரொ");
        filteredString = filteredString.replace("uh", "ரா");
        filteredString = filteredString.replace("up", "ரி");
        filteredString = filteredString.replace("uP", "ரீ");
        filteredString = filteredString.replace("U", "ரு");
        filteredString = filteredString.replace("&", "ரூ");
        filteredString = filteredString.replace("nu", "ரெ");
        filteredString = filteredString.replace("Nu", "ரே");
        filteredString = filteredString.replace("iu", "ரை");
        // "H" is a separate key for "ர்", while "u;" turns into "ர;" once the bare "u" is
        // converted, and the rule after that joins it into "ர்".
        filteredString = filteredString.replace("H", "ர்");
        filteredString = filteredString.replace("u", "ர");
        filteredString = filteredString.replace("ர;", "ர்");

        filteredString = filteredString.replace("nys", "லௌ");
        filteredString = filteredString.replace("Nyh", "லோ");
        filteredString = filteredString.replace("nyh", "லொ");
        filteredString = filteredString.replace("yh", "லா");
        filteredString = filteredString.replace("yp", "லி");
        filteredString = filteredString.replace("yP", "லீ");
        filteredString = filteredString.replace("Y", "லு");
        filteredString = filteredString.replace("Y}", "லூ");
        filteredString = filteredString.replace("லு}", "லூ");
        filteredString = filteredString.replace("ny", "லெ");
        filteredString = filteredString.replace("Ny", "லே");
        filteredString = filteredString.replace("iy", "லை");
        filteredString = filteredString.replace("y;", "ல்");
        filteredString = filteredString.replace("y", "ல");

        filteredString = filteredString.replace("nss", "ளௌ");
        filteredString = filteredString.replace("Nsh", "ளோ");
        filteredString = filteredString.replace("nsh", "ளொ");
        filteredString = filteredString.replace("sh", "ளா");
        filteredString = filteredString.replace("sp", "ளி");
        filteredString = filteredString.replace("sP", "ளீ");
        filteredString = filteredString.replace("S", "ளு");
        filteredString = filteredString.replace("ளுh", "ளூ");
        filteredString = filteredString.replace("S+", "ளூ");
        filteredString = filteredString.replace("ns", "ளெ");
        filteredString = filteredString.replace("Ns", "ளே");
        filteredString = filteredString.replace("is", "ளை");
        filteredString = filteredString.replace("s;", "ள்");
        filteredString = filteredString.replace("s", "ள");

        filteredString = filteredString.replace("nts", "வௌ");
        filteredString = filteredString.replace("Nth", "வோ");
        filteredString = filteredString.replace("nth", "வொ");
        filteredString = filteredString.replace("th", "வா");
        filteredString = filteredString.replace("tp", "வி");
        filteredString = filteredString.replace("tP", "வீ");
        filteredString = filteredString.replace("T+", "வூ");
        filteredString = filteredString.replace("t+", "வூ");
        filteredString = filteredString.replace("nt", "வெ");
        filteredString = filteredString.replace("Nt", "வே");
        filteredString = filteredString.replace("it", "வை");
        filteredString = filteredString.replace("t;", "வ்");
        filteredString = filteredString.replace("t", "வ");

        filteredString = filteredString.replace("nos", "ழௌ");
        filteredString = filteredString.replace("Noh", "ழோ");
        filteredString = filteredString.replace("noh", "ழொ");
        filteredString = filteredString.replace("oh", "ழா");
        filteredString = filteredString.replace("op", "ழி");
        filteredString = filteredString.replace("oP", "ழீ");
        filteredString = filteredString.replace("O", "ழு");
        filteredString = filteredString.replace("*", "ழூ");
        filteredString = filteredString.replace("no", "ழெ");
        filteredString = filteredString.replace("No", "ழே");
        filteredString = filteredString.replace("io", "ழை");
        filteredString = filteredString.replace("o;", "ழ்");
        filteredString = filteredString.replace("o", "ழ");

        filteredString = filteredString.replace("nws", "றௌ");
        filteredString = filteredString.replace("Nwh", "றோ");
        filteredString = filteredString.replace("nwh", "றொ");
        filteredString = filteredString.replace("wh", "றா");
        filteredString = filteredString.replace("wp", "றி");
        filteredString = filteredString.replace("wP", "றீ");
        filteredString = filteredString.replace("W", "று");
        filteredString = filteredString.replace("W}", "றூ");
        filteredString = filteredString.replace("று}", "றூ");
        filteredString = filteredString.replace("nw", "றெ");
        filteredString = filteredString.replace("Nw", "றே");
        filteredString = filteredString.replace("iw", "றை");
        filteredString = filteredString.replace("w;", "ற்");
        filteredString = filteredString.replace("w", "ற");

        // Unlike the other groups, the "`h" pair comes after "`;", but the two share no character
        // after the backtick, so their order does not change the result.
        filteredString = filteredString.replace("n`s", "ஹௌ");
        filteredString = filteredString.replace("N`h", "ஹோ");
        filteredString = filteredString.replace("n`h", "ஹொ");
        filteredString = filteredString.replace("`p", "ஹி");
        filteredString = filteredString.replace("`P", "ஹீ");
        filteredString = filteredString.replace("`{", "ஹு");
        filteredString = filteredString.replace("`_", "ஹூ");
        filteredString = filteredString.replace("n`", "ஹெ");
        filteredString = filteredString.replace("N`", "ஹே");
        filteredString = filteredString.replace("i`", "ஹை");
        filteredString = filteredString.replace("`;", "ஹ்");
        filteredString = filteredString.replace("`h", "ஹா");
        filteredString = filteredString.replace("`", "ஹ");

        filteredString = filteredString.replace("n~s", "ஷௌ");
        filteredString = filteredString.replace("N~h", "ஷோ");
        filteredString = filteredString.replace("n~h", "ஷொ");
        filteredString = filteredString.replace("~h", "ஷா");
        filteredString = filteredString.replace("~p", "ஷி");
        filteredString = filteredString.replace("~P", "ஷீ");
        filteredString = filteredString.replace("~{", "ஷு");
        filteredString = filteredString.replace("~_", "ஷூ");
        filteredString = filteredString.replace("n~", "ஷெ");
        filteredString = filteredString.replace("N~", "ஷே");
        filteredString = filteredString.replace("i~", "ஷை");
        filteredString = filteredString.replace("~;", "ஷ்");
        filteredString = filteredString.replace("~", "ஷ");

        filteredString = filteredString.replace("n]s", "ஸௌ");
        filteredString = filteredString.replace("N]h", "ஸோ");
        filteredString = filteredString.replace("n]h", "ஸொ");
        filteredString = filteredString.replace("]h", "ஸா");
        filteredString = filteredString.replace("]p", "ஸி");
        filteredString = filteredString.replace("]P", "ஸீ");
        filteredString = filteredString.replace("]{", "ஸு");
        filteredString = filteredString.replace("]_", "ஸூ");
        filteredString = filteredString.replace("n]", "ஸெ");
        filteredString = filteredString.replace("N]", "ஸே");
        filteredString = filteredString.replace("i]", "ஸை");
        filteredString = filteredString.replace("];", "ஸ்");
        filteredString = filteredString.replace("]", "ஸ");

        // Independent vowels map one key to one letter: "m" gives "அ" and "M" gives "ஆ".
        filteredString = filteredString.replace("m", "அ");
        filteredString = filteredString.replace("M", "ஆ");
        // The comma is converted to "இ" before ">" is turned into a comma, so a typed ">" ends as
        // a literal comma instead of also becoming "இ".
        filteredString = filteredString.replace(",", "இ");
        filteredString = filteredString.replace(">", ",");
        filteredString = filteredString.replace("<", "ஈ");
        filteredString = filteredString.replace("c", "உ");
        filteredString = filteredString.replace("C", "ஊ");
        filteredString = filteredString.replace("v", "எ");
        filteredString = filteredString.replace("V", "ஏ");
        filteredString = filteredString.replace("I", "ஐ");
        filteredString = filteredString.replace("x", "ஒ");
        filteredString = filteredString.replace("X", "ஓ");
        filteredString = filteredString.replace("xs", "ஔ");
        filteredString = filteredString.replace("/", "ஃ");

        // A bare "T" becomes "வு" only here, after the வ group has run. The rules that follow
        // repeat earlier joins on text in its converted form, so they change only text that still
        // holds such a pair at this point.
        filteredString = filteredString.replace("T", "வு");
        filteredString = filteredString.replace("சு+", "சூ");
        filteredString = filteredString.replace("வு+", "வூ");
        filteredString = filteredString.replace("வ+", "வூ");
        filteredString = filteredString.replace("G+", "பூ");
        filteredString = filteredString.replace("ப+", "பூ");
        filteredString = filteredString.replace("பு+", "பூ");
        filteredString = filteredString.replace("A+", "யூ");
        filteredString = filteredString.replace("யு+", "யூ");
        filteredString = filteredString.replace("ய+", "யூ");
        filteredString = filteredString.replace("ணு}", "ணூ");
        filteredString = filteredString.replace("ளுh", "ளூ");
        filteredString = filteredString.replace("நு}", "நூ");
        filteredString = filteredString.replace("னு}", "னூ");
        // A "p" left after "தௌ" means "njs" was consumed before the ள group could read "sp" as
        // "ளி"; this rule splits it again, so typed "njsp" ends as "தெளி".
        filteredString = filteredString.replace("தௌp", "தெளி");
        // A "P" followed by "M" had its "M" turned into "ஆ" by the vowel rules, and this restores
        // the Latin pair "PM".
        filteredString = filteredString.replace("Pஆ", "PM");
        filteredString = filteredString.replace("Nழா", "ழோ");
        filteredString = filteredString.replace("ர;", "ர்");
        filteredString = filteredString.replace("லு}", "லூ");
        filteredString = filteredString.replace("று}", "றூ");
        filteredString = filteredString.replace("க%", "மூ");
        // The result can still hold keys that no rule covers, such as a lone "p" or "h", and these
        // are returned unchanged.
        return filteredString;
    }

    /**
     * Returns the web view held in PribeLorFragment2's static field. When that field is unset,
     * Intrinsics.O is called with a label and the method then throws, so callers never receive
     * null.
     */
    public static WebView getWebView() {
        WebView webView = PribeLorFragment2.webView;
        if (webView == null) {
            Intrinsics.O("web_frag1");
            throw null;
        }
        return webView;
    }

    public PaytmSdkBridge() {
        this(1);
        return;
    }

    /**
     * Valid element indexes run from 0 to size - 1: with size 3, index 2 passes, while index 3 or
     * any negative index throws IndexOutOfBoundsException. TextHelpers.joinNumbers builds the
     * message from the index and the size.
     */
    public static void checkElementIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException(util.TextHelpers.joinNumbers("index: ", i, ", size: ", i2));
        }
        return;
    }

    /**
     * Position indexes may also equal size, the slot just past the last element: with size 3,
     * index 3 passes and 4 throws. With size 0 this accepts only index 0, while checkElementIndex
     * rejects every index.
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(util.TextHelpers.joinNumbers("index: ", i, ", size: ", i2));
        }
        return;
    }

    /**
     * Each call builds a new PaymentScreen, gives it the caller's bundle as its arguments, hands
     * it to a transaction on the given fragment manager with container id i and PaymentScreen's
     * simple class name, and then calls h on that transaction.
     */
    @Override
    public final void addPayFragment(int i, FragmentManager supportFragmentManager, Bundle bundle) {
        Intrinsics.h(supportFragmentManager, "supportFragmentManager");
        Fragment paymentFragment = new PaymentScreen();
        paymentFragment.setArguments(bundle);
        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(supportFragmentManager);
        fragmentTransaction.c(i, paymentFragment, PaymentScreen.class.getSimpleName(), 1);
        fragmentTransaction.h();
        return;
    }

    /**
     * Does nothing, and the type field is left as it is.
     */
    @Override
    public final void clearInstance() {
        return;
    }

    /**
     * The app-invoke and hybrid checks both answer false, so the SDK sees a flow that is neither.
     */
    @Override
    public final boolean isAppInvokeFlow() {
        return false;
    }

    /**
     * Always reports support for native JSON requests, and the answer does not depend on the
     * a_2.a() call.
     */
    @Override
    public final boolean isNativeJsonRequestSupported() {
        net.one97.paytm.nativesdk.a_2.a().getClass();
        return true;
    }

    @Override
    public final boolean isHybridCase() {
        return false;
    }

    /**
     * Returns null, so no one-click transaction listener is supplied.
     */
    @Override
    public final OneClickTransactionInfo oneClickTranscationListener() {
        net.one97.paytm.nativesdk.a_2.a().getClass();
        return null;
    }

    // Types other than the ones listed here fall back to 8.
    public PaytmSdkBridge(int type, int i) {
        // The second argument is not used; type 12, for instance, becomes 8, while 15 is kept.
        this(type == 9 || type == 10 || type == 13 || type == 15 || type == 16 || type == 17 ? type : 8);
        return;
    }

    /**
     * Reports "NONE" as the available payment flow whatever the SDK state.
     */
    @Override
    public final String getPaymentFlowAvailable() {
        net.one97.paytm.nativesdk.a_2.a().getClass();
        return "NONE";
    }

    /**
     * Returns field b of the object from a_2.a() as it stands.
     */
    @Override
    public final String getCallingBridge() {
        return net.one97.paytm.nativesdk.a_2.a().b;
    }

    /**
     * Type 2 discards i bytes from the source, and every other type copies i bytes into obj, which
     * must then be an OutputStream. Both branches return 0, i1 is not read, and an IOException
     * from the source reaches the caller.
     */
    @Override
    public final int read(ReadBuffer source, int i, Object obj, int i1) throws IOException {
        switch (this.type) {
            case 2:
                source.skipBytes(i);
                return 0;
            default:
                source.readBytes((OutputStream) obj, i);
                return 0;
        }
    }

    /**
     * Always false, so no Paytm wallet counts as checked.
     */
    @Override
    public final boolean isPaytmWalletChecked() {
        return false;
    }

    /**
     * Always false, so recording is never reported as disabled.
     */
    @Override
    public final boolean isRecordingDisable() {
        return false;
    }

    /**
     * Callers receive null rather than an empty map of extra PTC parameters.
     */
    @Override
    public final HashMap getExtraParamsPTC() {
        net.one97.paytm.nativesdk.a_2.a().getClass();
        return null;
    }

    /**
     * Always true, and the a_2.a() call does not change the answer.
     */
    @Override
    public final boolean isOpeningAuto() {
        net.one97.paytm.nativesdk.a_2.a().getClass();
        return true;
    }

    /**
     * Never reports the given context as the Paytm app, whatever it is.
     */
    @Override
    public final boolean isPaytmApp(Context context) {
        Intrinsics.h(context, "context");
        return false;
    }

    /**
     * Returns null instead of a map of GTM values.
     */
    @Override
    public final HashMap gtmStringValues() {
        net.one97.paytm.nativesdk.a_2.a().getClass();
        return null;
    }

    /**
     * Ignores the view it receives, and showPaymentProgressBar below does the same.
     */
    @Override
    public final void hideProgressBar(View view) {
        return;
    }

    /**
     * Without an application context there is no manager to reach, so the call returns without
     * broadcasting.
     */
    @Override
    public final void killPaytmSDK() {
        if (BasePaytmSDK.getApplicationContext() == null) {
            return;
        }
        // Builds an intent with action "kill" and extra "save_activity" set to "none", then passes
        // it to b on the LocalBroadcastManager instance for the application context.
        Intent intent = new Intent("kill");
        intent.putExtra("save_activity", "none");
        LocalBroadcastManager.getInstance(BasePaytmSDK.getApplicationContext()).b(intent);
        return;
    }

    /**
     * Always false, so the SDK is never asked to create an order.
     */
    @Override
    public final boolean isToCreateOrderPaytmSdk() {
        return false;
    }

    /**
     * The context must be an Activity because it is cast to start the screen for a result. The
     * given intent is retargeted at NativePlusPayActivity and keeps its extras, and the result
     * returns to that activity under SDKConstants.PAYACTIVITY_REQUEST_CODE. Always returns true.
     */
    @Override
    public final boolean openNativePlus(Intent intent, Context context) {
        Intrinsics.h(intent, "intent");
        Intrinsics.h(context, "context");
        intent.setClass(context, NativePlusPayActivity.class);
        ((Activity) context).startActivityForResult(intent, SDKConstants.PAYACTIVITY_REQUEST_CODE);
        return true;
    }

    @Override
    public final void showPaymentProgressBar(View view) {
        return;
    }

    /**
     * Same launch as openNativePlus but aimed at PayActivityNew and with no return value; a
     * non-Activity context throws ClassCastException.
     */
    @Override
    public final void openPayActivityNew(Intent intent, Context context) {
        Intrinsics.h(intent, "intent");
        Intrinsics.h(context, "context");
        intent.setClass(context, PayActivityNew.class);
        ((Activity) context).startActivityForResult(intent, SDKConstants.PAYACTIVITY_REQUEST_CODE);
        return;
    }

    /**
     * Stored through BasePaytmSDK's static setter, so getCashierRequestId on any bridge instance
     * reads it back.
     */
    @Override
    public final void setCashierRequestId(String id) {
        BasePaytmSDK.setCashierRequestId(id);
        return;
    }

    /**
     * Goes to BasePaytmSDK statically, so getTransId on any instance returns this value.
     */
    @Override
    public final void setTransId(String transactionID) {
        BasePaytmSDK.setTransId(transactionID);
        return;
    }

    /**
     * No VPA list is supplied, and the result is null, not an empty list.
     */
    @Override
    public final List getAllVpas() {
        return null;
    }

    /**
     * Always false, so the wallet balance is never treated as enough to pay.
     */
    @Override
    public final boolean isWalletAmountSufficientToPay() {
        return false;
    }

    /**
     * Reads back what setTransId passed to BasePaytmSDK.
     */
    @Override
    public final String getTransId() {
        return BasePaytmSDK.getTransId();
    }

    /**
     * Pulls content.partnerOriginalTransactionID out of the JSON request:
     * {"content":{"partnerOriginalTransactionID":"T1"}} yields "T1". Malformed JSON, a missing
     * object or key, or any other exception gives the empty string instead.
     */
    @Override
    public final String getCorrelationId(String request) {
        try {
            return new JSONObject(request).getJSONObject("content").getString("partnerOriginalTransactionID");
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Type 4 creates the timer pool that close later shuts down. Every other type creates a cached
     * pool that starts threads on demand and reuses idle ones, built with ThreadFactories.named
     * and the pattern "grpc-okhttp-%d".
     */
    @Override
    public final Object create() {
        switch (this.type) {
            case 4:
                {
                    // A core size of one means scheduled tasks run one after another on a single
                    // thread.
                    ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1, ThreadFactories.named("grpc-timer-%d"));
                    try {
                        // The setter is looked up by reflection and called with true, so cancelled
                        // tasks leave the queue at once instead of staying until their delay runs
                        // out.
                        scheduledExecutorService.getClass().getMethod("setRemoveOnCancelPolicy", Boolean.TYPE).invoke(scheduledExecutorService, Boolean.TRUE);
                    } catch (NoSuchMethodException ignored) {
                        // The policy setter is optional; keep the executor's default when it is absent.
                    } catch (RuntimeException runtimeException) {
                        // Runtime failures from the lookup pass through unchanged, while checked
                        // ones such as IllegalAccessException or InvocationTargetException are
                        // wrapped in RuntimeException so create declares no checked exceptions.
                        throw runtimeException;
                    } catch (Exception exception) {
                        throw new RuntimeException(exception);
                    }
                    // The wrapper hides the pool's configuration methods, so callers can schedule
                    // and shut down tasks but cannot change its settings; close still works
                    // because shutdown is part of the wrapped interface.
                    return Executors.unconfigurableScheduledExecutorService(scheduledExecutorService);
                }
            default:
                return Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"));
        }
    }

    /**
     * Same extraction as getCorrelationId but for content.authCode. The value is returned as
     * found, with no decryption, and any failure yields "".
     */
    @Override
    public final String getEncryptedAuthCode(String request) {
        try {
            return new JSONObject(request).getJSONObject("content").getString("authCode");
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Returns a new empty LinkedHashMap on each call, so callers can fill it without affecting
     * other calls; the three arguments are only passed to Intrinsics.h.
     */
    @Override
    public final Map getGenericEventParams(String verticalName, String eventAction, String eventLabel) {
        Intrinsics.h(verticalName, "verticalName");
        Intrinsics.h(eventAction, "eventAction");
        Intrinsics.h(eventLabel, "eventLabel");
        return new LinkedHashMap();
    }

    /**
     * Events are dropped: the map goes to Intrinsics.h and nothing else is done with it.
     */
    @Override
    public final void sendGaEvents(Map gaEvent) {
        Intrinsics.h(gaEvent, "gaEvent");
        return;
    }

    /**
     * Reads field a from the object a_2.a() returns and passes it to Intrinsics.g before returning
     * it.
     */
    @Override
    public final String getRequestId() {
        String id = net.one97.paytm.nativesdk.a_2.a().a;
        Intrinsics.g(id, "getInstance().requestId");
        return id;
    }

    /**
     * Gives the same empty result as the three-argument form, and label, value, category and
     * detail are not read.
     */
    @Override
    public final Map getGenericEventParams(String verticalName, String eventAction, String label, String value,
            String category, String detail) {
        Intrinsics.h(verticalName, "verticalName");
        Intrinsics.h(eventAction, "eventAction");
        return new LinkedHashMap();
    }

    /**
     * Returns what setCashierRequestId last stored through BasePaytmSDK.
     */
    @Override
    public final String getCashierRequestId() {
        return BasePaytmSDK.getCashierRequestId();
    }

    /**
     * Rejects every object, so a filter built on this instance lets nothing through.
     */
    @Override
    public final boolean accept(Object obj) {
        return false;
    }

    /**
     * No UPI push is started: the arguments go only to Intrinsics.h, and payload is not read.
     */
    @Override
    public final void startUpiPush(Context context, Object payload, String flowType, String txnAmount, String paymentFlow) {
        Intrinsics.h(context, "context");
        Intrinsics.h(flowType, "flowType");
        Intrinsics.h(txnAmount, "txnAmount");
        Intrinsics.h(paymentFlow, "paymentFlow");
        return;
    }

    /**
     * Gives the same empty map as the other overloads, and label and value are not read.
     */
    @Override
    public final Map getGenericEventParams(String verticalName, String eventAction, String label, String value) {
        Intrinsics.h(verticalName, "verticalName");
        Intrinsics.h(eventAction, "eventAction");
        return new LinkedHashMap();
    }

    /**
     * Public and mutable, and changing it after create changes which cast close applies, so an
     * executor from create must be closed while type still holds the value it had at creation.
     */
    public int type;
}
