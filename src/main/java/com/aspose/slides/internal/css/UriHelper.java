package com.aspose.slides.internal.css;

/**
 * Reads the address out of a URI value as style properties give it: "url(a.png)",
 * "url('a.png')" or a bare address.
 */
public final class UriHelper {
    private UriHelper() {
    }

    /**
     * The address inside url(...) without its quotes and surrounding white space; a value without
     * url(...) is only trimmed and unquoted. Null stays null.
     */
    public static String normalizeUri(String value) {
        if (value == null) {
            return null;
        }
        String text = value.trim();
        if (text.length() >= 5 && text.regionMatches(true, 0, "url(", 0, 4) && text.endsWith(")")) {
            text = text.substring(4, text.length() - 1).trim();
        }
        if (text.length() >= 2) {
            char first = text.charAt(0);
            if ((first == '\'' || first == '"') && text.charAt(text.length() - 1) == first) {
                text = text.substring(1, text.length() - 1);
            }
        }
        return text;
    }
}
