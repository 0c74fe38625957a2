package com.aspose.slides.internal.linebreak;

/**
 * Escapes text for descriptions: backslashes, quotes and control characters become Java-style
 * escape sequences.
 */
public final class TextEscaper {
    private TextEscaper() {
    }

    public static String escape(String text) {
        if (text == null) {
            return null;
        }
        // The input length is a lower bound for the result, because escaping only ever lengthens
        // the text.
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            switch (ch) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                default:
                    if (ch < 0x20) {
                        sb.append(String.format("\\u%04x", (int) ch));
                    } else {
                        sb.append(ch);
                    }
                    break;
            }
        }
        return sb.toString();
    }
}
