package brinoria.diya_library;

/**
 * Turns text typed in the Bamini font encoding (Latin keys that the Bamini font draws as Tamil
 * letters) into Tamil Unicode, for content shared as plain text.
 */
public final class DiyaCodetoTamilUtil {

    private DiyaCodetoTamilUtil() {
    }

    // consonant keys, with the keys that stand for a consonant with the u and uu signs
    private static final String CONSONANT_KEYS = "fqrQlzjegkautyoswd[\"]`";
    private static final String[] CONSONANTS = {"க", "ங", "ச", "ஞ", "ட", "ண", "த", "ந", "ப", "ம", "ய", "ர",
            "வ", "ல", "ழ", "ள", "ற", "ன", "ஜ", "ஷ", "ஸ", "ஹ"};
    private static final String U_KEYS = "FRLZJEGKAUTYOSWD";
    private static final String[] U_LETTERS = {"கு", "சு", "டு", "ணு", "து", "நு", "பு", "மு", "யு", "ரு", "வு",
            "லு", "ழு", "ளு", "று", "னு"};
    private static final String VOWEL_KEYS = "mM,<cCvVIxX/";
    private static final String[] VOWELS = {"அ", "ஆ", "இ", "ஈ", "உ", "ஊ", "எ", "ஏ", "ஐ", "ஒ", "ஓ", "ஃ"};

    /**
     * fontType 0 is Bamini, the only encoding the shop's content uses; the text is returned as it
     * is for any other type.
     */
    public static String convertToTamil(int fontType, String text) {
        if (text == null || fontType != 0) {
            return text;
        }
        StringBuilder out = new StringBuilder();
        int i = 0;
        int n = text.length();
        while (i < n) {
            char c = text.charAt(i);
            // signs written before the consonant: n (e), N (ee), i (ai); with a following h or s
            // they make o, oo and au
            if ((c == 'n' || c == 'N' || c == 'i') && i + 1 < n && CONSONANT_KEYS.indexOf(text.charAt(i + 1)) >= 0) {
                String consonant = CONSONANTS[CONSONANT_KEYS.indexOf(text.charAt(i + 1))];
                i += 2;
                String sign;
                if (c == 'i') {
                    sign = "ை";
                } else if (i < n && text.charAt(i) == 'h') {
                    sign = c == 'n' ? "ொ" : "ோ";
                    i++;
                } else if (c == 'n' && i < n && text.charAt(i) == 's') {
                    sign = "ௌ";
                    i++;
                } else {
                    sign = c == 'n' ? "ெ" : "ே";
                }
                out.append(consonant).append(sign);
                continue;
            }
            if (c == 'x' && i + 1 < n && text.charAt(i + 1) == 's') {
                out.append("ஔ");
                i += 2;
                continue;
            }
            int k;
            if ((k = CONSONANT_KEYS.indexOf(c)) >= 0) {
                out.append(CONSONANTS[k]);
            } else if ((k = U_KEYS.indexOf(c)) >= 0) {
                out.append(U_LETTERS[k]);
            } else if ((k = VOWEL_KEYS.indexOf(c)) >= 0) {
                out.append(VOWELS[k]);
            } else if (c == 'h') {
                out.append("ா");
            } else if (c == 'p') {
                out.append("ி");
            } else if (c == 'P') {
                out.append("ீ");
            } else if (c == ';') {
                out.append("்");
            } else if (c == '+') {
                out.append("ூ");
            } else {
                out.append(c);
            }
            i++;
        }
        return out.toString();
    }
}
