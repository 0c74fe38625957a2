package com.aspose.slides.internal.base64;

/**
 * Decodes base64 text. White space (space, tab, carriage return, line feed) is skipped; the rest
 * must be a padded base64 sequence whose length is a multiple of 4.
 */
public final class Base64Decoder {
    private Base64Decoder() {
    }

    /**
     * Returns the decoded bytes, or null when the text is not valid base64.
     */
    public static byte[] decode(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder compact = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                compact.append(c);
            }
        }
        if (compact.length() % 4 != 0) {
            return null;
        }
        try {
            return java.util.Base64.getDecoder().decode(compact.toString());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
