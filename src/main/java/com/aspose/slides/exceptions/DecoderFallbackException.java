package com.aspose.slides.exceptions;

/**
 * Raised when bytes cannot be decoded; keeps the bytes that failed and their index in the input.
 */
public class DecoderFallbackException extends ArgumentException {
    private byte[] bytesUnknown;

    private int index;

    public DecoderFallbackException() {
        super("Value does not fall within the expected range.");
    }

    public DecoderFallbackException(String message) {
        super(message);
    }

    public DecoderFallbackException(String message, Throwable innerException) {
        super(message, innerException);
    }

    public DecoderFallbackException(String message, byte[] bytesUnknown, int index) {
        super(message);
        this.bytesUnknown = bytesUnknown;
        this.index = index;
    }

    public byte[] getBytesUnknown() {
        return bytesUnknown;
    }

    public int getIndex() {
        return index;
    }
}
