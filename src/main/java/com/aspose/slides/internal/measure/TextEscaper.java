package com.aspose.slides.internal.measure;

/**
 * Escapes text for XML character content: {@code &}, {@code <} and {@code >} become entity
 * references, so that text containing them is written literally.
 */
public final class TextEscaper {
    private TextEscaper() {
    }

    /**
     * For example, {@code a < b & c} becomes {@code a &lt; b &amp; c}. Null gives null.
     */
    public static String escape(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = null;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String replacement;
            switch (c) {
                case '&':
                    replacement = "&amp;";
                    break;
                case '<':
                    replacement = "&lt;";
                    break;
                case '>':
                    replacement = "&gt;";
                    break;
                default:
                    replacement = null;
                    break;
            }
            if (replacement != null) {
                if (sb == null) {
                    sb = new StringBuilder(text.length() + 16);
                    sb.append(text, 0, i);
                }
                sb.append(replacement);
            } else if (sb != null) {
                sb.append(c);
            }
        }
        return sb == null ? text : sb.toString();
    }
}
