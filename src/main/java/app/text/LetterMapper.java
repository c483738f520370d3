package app.text;

/**
 * The app's converter from legacy keyboard-encoded (Bamini) Tamil text, as the server stores it, to
 * Tamil Unicode, used before text is shared.
 */
public final class LetterMapper {
    private LetterMapper() {
    }

    // Maps legacy keyboard-encoded text to Tamil Unicode characters.
    public static String mapLetters(String filteredString) {
        // The replacements run one after another over the whole string, so each step sees the
        // output of every earlier one, and the order is the mapping. Longer keys go before shorter
        // ones: "nfh" becomes "கொ" only because it is replaced before "fh". Reversed, "fh" would
        // turn into "கா" and leave a stray "n". A null input throws NullPointerException at the
        // first replace, and an empty string comes back empty.
        filteredString = filteredString.replace("=", "ஸ்ரீ");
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
        filteredString = filteredString.replace("[", "ஜ");

        // Each consonant group follows one pattern. A leading "n", "N" or "i" gives the vowel sign
        // written before the letter, a trailing "h" adds the long a, "p" or "P" gives the i forms
        // and ";" the pulli. The bare key comes last so it does not split the longer keys.
        filteredString = filteredString.replace("nfs", "கௌ");
        filteredString = filteredString.replace("Nfh", "கோ");
        filteredString = filteredString.replace("nfh", "கொ");
        filteredString = filteredString.replace("fh", "கா");
        filteredString = filteredString.replace("fp", "கி");
        filteredString = filteredString.replace("fP", "கீ");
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
        // Catches a "}" typed after "Z" once "Z" has become "ணு", giving "ணூ".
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
        filteredString = filteredString.replace("H", "ர்");
        filteredString = filteredString.replace("u", "ர");
        // "u" is already "ர" at this point, so "u;" is matched in its converted form "ர;" and
        // gives "ர்".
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
        // "S" has just become "ளு", so "Sh" arrives here as "ளுh" and gives "ளூ".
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

        filteredString = filteredString.replace("m", "அ");
        filteredString = filteredString.replace("M", "ஆ");
        filteredString = filteredString.replace(",", "இ");
        // "," became "இ" one step earlier, so a ">" turns into a plain comma only after that.
        // Swapping the two lines would turn every ">" into "இ".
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

        // This final pass joins a "+", "}" or "h" left beside an already converted letter into the
        // long-vowel form. For example, "ப" followed by "+" becomes "பூ".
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
        // "njs" has already become "தௌ", so "njsp" arrives here as "தௌp" and is rewritten to
        // "தெளி".
        filteredString = filteredString.replace("தௌp", "தெளி");
        // The vowel step turned the "M" of a Latin "PM" into "ஆ", and this puts it back.
        filteredString = filteredString.replace("Pஆ", "PM");
        filteredString = filteredString.replace("Nழா", "ழோ");
        filteredString = filteredString.replace("ர;", "ர்");
        filteredString = filteredString.replace("லு}", "லூ");
        filteredString = filteredString.replace("று}", "றூ");
        filteredString = filteredString.replace("க%", "மூ");
        return filteredString;
    }
}
