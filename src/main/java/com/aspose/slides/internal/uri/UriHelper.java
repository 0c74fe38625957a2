package com.aspose.slides.internal.uri;

/**
 * Helpers for writing relationship targets into canonical XML text.
 */
public final class UriHelper {
    private UriHelper() {
    }

    /**
     * Escapes an external target for use as an attribute value in canonical XML (C14N): '&amp;',
     * '&lt;' and '"' become entity references and tab, line feed and carriage return become
     * character references; every other character is kept. Null gives null.
     */
    public static String encode(String value) {
        if (value == null) return null;
        StringBuilder sb = null;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            String replacement;
            switch (c) {
                case '&': replacement = "&amp;"; break;
                case '<': replacement = "&lt;"; break;
                case '"': replacement = "&quot;"; break;
                case '\t': replacement = "&#x9;"; break;
                case '\n': replacement = "&#xA;"; break;
                case '\r': replacement = "&#xD;"; break;
                default: replacement = null; break;
            }
            if (replacement == null) {
                if (sb != null) sb.append(c);
            } else {
                if (sb == null) {
                    sb = new StringBuilder(value.length() + 16);
                    sb.append(value, 0, i);
                }
                sb.append(replacement);
            }
        }
        return sb == null ? value : sb.toString();
    }
}
