package com.aspose.slides;

/**
 * Converts the bytes stored in an attribute of the package XML (such as a font's panose) to and
 * from their hexadecimal text, two digits per byte.
 */
class EmbeddedDataCodec {
    /**
     * The bytes of the hexadecimal text; null for null text.
     */
    static byte[] decodeBytes(String text) {
        if (text == null)
            return null;
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * The bytes as upper-case hexadecimal text; null for null bytes.
     */
    static String encodeBytes(byte[] bytes) {
        if (bytes == null)
            return null;
        return com.aspose.slides.ms.System.ByteBoxing.toHexString(bytes);
    }
}
