package com.aspose.slides.ms.System.Xml;

/**
 * Encodes bytes as base64 text (RFC 4648 alphabet with padding, no line breaks).
 */
final class Base64Encoder {
    private Base64Encoder() {
    }

    static String encode(byte[] buffer, int index, int count) {
        if (index < 0 || count < 0 || index + count > buffer.length) {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("count");
        }
        byte[] part = index == 0 && count == buffer.length ? buffer : java.util.Arrays.copyOfRange(buffer, index, index + count);
        return java.util.Base64.getEncoder().encodeToString(part);
    }
}
