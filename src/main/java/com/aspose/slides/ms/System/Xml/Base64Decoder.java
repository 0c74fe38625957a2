package com.aspose.slides.ms.System.Xml;

/**
 * Decodes base64 text. The four XML whitespace characters are skipped when allowed; any other
 * character outside the alphabet, or wrong padding, is a FormatException.
 */
final class Base64Decoder {
    private Base64Decoder() {
    }

    static byte[] decode(char[] chars, boolean allowWhitespace) {
        StringBuilder text = new StringBuilder(chars.length);
        for (char c : chars) {
            if (c == ' ' || c == '\t' || c == '\n' || c == '\r') {
                if (!allowWhitespace) {
                    throw new com.aspose.slides.exceptions.FormatException("The input is not a valid Base-64 string as it contains a non-base 64 character.");
                }
                continue;
            }
            text.append(c);
        }
        try {
            return java.util.Base64.getDecoder().decode(text.toString());
        } catch (IllegalArgumentException e) {
            throw new com.aspose.slides.exceptions.FormatException("The input is not a valid Base-64 string: " + e.getMessage());
        }
    }
}
