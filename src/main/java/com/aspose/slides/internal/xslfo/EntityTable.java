/*
 * Builds a single shared lookup of HTML entity names from a flat array of alternating names and
 * code points, along with one ENTITY declaration per name. getInstance returns the one table made
 * at class initialisation. getInternalSubset gives the joined declarations. tryMatch checks
 * whether the ampersand at a given index in a text begins a numeric or named reference, and
 * reports the named entity it found.
 */
package com.aspose.slides.internal.xslfo;

import java.util.HashMap;
import java.util.Locale;

/**
 * The 252 named character references of HTML 4. The XSL-FO document declares them all in its
 * internal subset, so a reference such as &amp;nbsp; written into the text stays a reference and the
 * FO reader resolves it.
 */
public final class EntityTable {
    /**
     * Read two at a time by the constructor, so the array must have even length, with a String at
     * each even index and an Integer after it, or the casts fail.
     */
    private static final Object[] ENTITIES = {
			"quot", 34, "amp", 38, "lt", 60, "gt", 62,
			"nbsp", 160, "iexcl", 161, "cent", 162, "pound", 163,
			"curren", 164, "yen", 165, "brvbar", 166, "sect", 167,
			"uml", 168, "copy", 169, "ordf", 170, "laquo", 171,
			"not", 172, "shy", 173, "reg", 174, "macr", 175,
			"deg", 176, "plusmn", 177, "sup2", 178, "sup3", 179,
			"acute", 180, "micro", 181, "para", 182, "middot", 183,
			"cedil", 184, "sup1", 185, "ordm", 186, "raquo", 187,
			"frac14", 188, "frac12", 189, "frac34", 190, "iquest", 191,
			"Agrave", 192, "Aacute", 193, "Acirc", 194, "Atilde", 195,
			"Auml", 196, "Aring", 197, "AElig", 198, "Ccedil", 199,
			"Egrave", 200, "Eacute", 201, "Ecirc", 202, "Euml", 203,
			"Igrave", 204, "Iacute", 205, "Icirc", 206, "Iuml", 207,
			"ETH", 208, "Ntilde", 209, "Ograve", 210, "Oacute", 211,
			"Ocirc", 212, "Otilde", 213, "Ouml", 214, "times", 215,
			"Oslash", 216, "Ugrave", 217, "Uacute", 218, "Ucirc", 219,
			"Uuml", 220, "Yacute", 221, "THORN", 222, "szlig", 223,
			"agrave", 224, "aacute", 225, "acirc", 226, "atilde", 227,
			"auml", 228, "aring", 229, "aelig", 230, "ccedil", 231,
			"egrave", 232, "eacute", 233, "ecirc", 234, "euml", 235,
			"igrave", 236, "iacute", 237, "icirc", 238, "iuml", 239,
			"eth", 240, "ntilde", 241, "ograve", 242, "oacute", 243,
			"ocirc", 244, "otilde", 245, "ouml", 246, "divide", 247,
			"oslash", 248, "ugrave", 249, "uacute", 250, "ucirc", 251,
			"uuml", 252, "yacute", 253, "thorn", 254, "yuml", 255,
			"OElig", 338, "oelig", 339, "Scaron", 352, "scaron", 353,
			"Yuml", 376, "fnof", 402, "circ", 710, "tilde", 732,
			"Alpha", 913, "Beta", 914, "Gamma", 915, "Delta", 916,
			"Epsilon", 917, "Zeta", 918, "Eta", 919, "Theta", 920,
			"Iota", 921, "Kappa", 922, "Lambda", 923, "Mu", 924,
			"Nu", 925, "Xi", 926, "Omicron", 927, "Pi", 928,
			"Rho", 929, "Sigma", 931, "Tau", 932, "Upsilon", 933,
			"Phi", 934, "Chi", 935, "Psi", 936, "Omega", 937,
			"alpha", 945, "beta", 946, "gamma", 947, "delta", 948,
			"epsilon", 949, "zeta", 950, "eta", 951, "theta", 952,
			"iota", 953, "kappa", 954, "lambda", 955, "mu", 956,
			"nu", 957, "xi", 958, "omicron", 959, "pi", 960,
			"rho", 961, "sigmaf", 962, "sigma", 963, "tau", 964,
			"upsilon", 965, "phi", 966, "chi", 967, "psi", 968,
			"omega", 969, "thetasym", 977, "upsih", 978, "piv", 982,
			"ensp", 8194, "emsp", 8195, "thinsp", 8201, "zwnj", 8204,
			"zwj", 8205, "lrm", 8206, "rlm", 8207, "ndash", 8211,
			"mdash", 8212, "lsquo", 8216, "rsquo", 8217, "sbquo", 8218,
			"ldquo", 8220, "rdquo", 8221, "bdquo", 8222, "dagger", 8224,
			"Dagger", 8225, "bull", 8226, "hellip", 8230, "permil", 8240,
			"prime", 8242, "Prime", 8243, "lsaquo", 8249, "rsaquo", 8250,
			"oline", 8254, "frasl", 8260, "euro", 8364, "image", 8465,
			"weierp", 8472, "real", 8476, "trade", 8482, "alefsym", 8501,
			"larr", 8592, "uarr", 8593, "rarr", 8594, "darr", 8595,
			"harr", 8596, "crarr", 8629, "lArr", 8656, "uArr", 8657,
			"rArr", 8658, "dArr", 8659, "hArr", 8660, "forall", 8704,
			"part", 8706, "exist", 8707, "empty", 8709, "nabla", 8711,
			"isin", 8712, "notin", 8713, "ni", 8715, "prod", 8719,
			"sum", 8721, "minus", 8722, "lowast", 8727, "radic", 8730,
			"prop", 8733, "infin", 8734, "ang", 8736, "and", 8743,
			"or", 8744, "cap", 8745, "cup", 8746, "int", 8747,
			"there4", 8756, "sim", 8764, "cong", 8773, "asymp", 8776,
			"ne", 8800, "equiv", 8801, "le", 8804, "ge", 8805,
			"sub", 8834, "sup", 8835, "nsub", 8836, "sube", 8838,
			"supe", 8839, "oplus", 8853, "otimes", 8855, "perp", 8869,
			"sdot", 8901, "lceil", 8968, "rceil", 8969, "lfloor", 8970,
			"rfloor", 8971, "lang", 9001, "rang", 9002, "loz", 9674,
			"spades", 9824, "clubs", 9827, "hearts", 9829, "diams", 9830,
    };
    /**
     * Created during class initialisation; static fields initialise in textual order, so this must
     * stay after ENTITIES or the constructor would find the array null.
     */
    private static final EntityTable instance = new EntityTable();

    /**
     * Exact-case lookup, one entry per name.
     */
    private final HashMap<String, Entity> byName = new HashMap<String, Entity>();
    /**
     * Lower-cased names, used when the exact lookup fails.
     */
    private final HashMap<String, Entity> byLowerName = new HashMap<String, Entity>();
    private final String internalSubset;
    /**
     * Caps how many characters tryMatch collects for a name; it is set only in the constructor.
     */
    private int longestName;

    private EntityTable() {
        StringBuilder subset = new StringBuilder();
        for (int i = 0; i < ENTITIES.length; i += 2) {
            Entity entity = new Entity((String) ENTITIES[i], (Integer) ENTITIES[i + 1]);
            byName.put(entity.getName(), entity);
            String lower = entity.getName().toLowerCase(Locale.ROOT);
            // Of two names differing in case only (Aacute, aacute) the lower-case one is kept
            // for case-insensitive matches.
            if (!byLowerName.containsKey(lower) || lower.equals(entity.getName())) {
                // For example, Aacute is first stored under aacute and then replaced by aacute
                // itself. Yuml is listed after yuml and is never stored here, so a
                // case-insensitive match of YUML yields yuml.
                byLowerName.put(lower, entity);
            }
            longestName = Math.max(longestName, entity.getName().length());
            // Each declaration maps the name to its numeric character reference, as in <!ENTITY
            // nbsp "&#160;">, with no separator between declarations.
            subset.append("<!ENTITY ").append(entity.getName()).append(" \"&#").append(entity.getCodePoint()).append(";\">");
        }
        internalSubset = subset.toString();
    }

    public static EntityTable getInstance() {
        return instance;
    }

    /**
     * The ENTITY declarations of every name, for the document type's internal subset.
     */
    public String getInternalSubset() {
        // The same string, built once in the constructor, is returned on every call.
        return internalSubset;
    }

    /**
     * Tells whether the '&amp;' at index starts a reference: a numeric one (&amp;#65; or &amp;#x41;),
     * which gives no entity, or a known name, the longest that matches, exactly or else ignoring
     * case, which is returned in entity[0].
     */
    public boolean tryMatch(String text, int index, Entity[] entity) {
        // The result slot is cleared first, so a numeric reference or a failed match leaves null
        // there. The array needs at least one element, and the character at index itself is not
        // examined.
        entity[0] = null;
        int start = index + 1;
        // Numeric branch: a '#', an optional x or X, then digits; &#65; and &#x41; match, while
        // &#; and a trailing &#65 without ';' do not.
        if (start < text.length() && text.charAt(start) == '#') {
            int i = start + 1;
            boolean hex = i < text.length() && (text.charAt(i) == 'x' || text.charAt(i) == 'X');
            if (hex) {
                i++;
            }
            int digits = i;
            // Character.isDigit accepts any Unicode decimal digit, and Character.digit with radix
            // 16 accepts those plus a to f in either case.
            while (i < text.length() && (hex ? Character.digit(text.charAt(i), 16) >= 0 : Character.isDigit(text.charAt(i)))) {
                i++;
            }
            // At least one digit and a closing ';' are required; the number's value itself plays
            // no part.
            return i > digits && i < text.length() && text.charAt(i) == ';';
        }
        int end = start;
        // Named branch: collects up to longestName letters or digits after the '&', and unlike the
        // numeric branch it requires no ';'.
        while (end < text.length() && end - start < longestName && Character.isLetterOrDigit(text.charAt(end))) {
            end++;
        }
        // Tries the longest candidate first and shortens it one character at a time: in "&notin;"
        // the name notin wins over not, while in "&notit" the search falls back from notit and
        // noti to not.
        for (int length = end - start; length > 0; length--) {
            String name = text.substring(start, start + length);
            Entity found = byName.get(name);
            // Exact case first, then ignoring case, so &Alpha; gives Alpha while &ALPHA; gives
            // alpha through the lower-case map.
            if (found == null) {
                found = byLowerName.get(name.toLowerCase(Locale.ROOT));
            }
            if (found != null) {
                entity[0] = found;
                return true;
            }
        }
        // No letter or digit after the '&', or no known name among the candidates, gives false
        // with entity[0] still null.
        return false;
    }
}
