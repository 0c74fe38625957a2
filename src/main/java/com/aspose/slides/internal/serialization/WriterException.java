package com.aspose.slides.internal.serialization;

/**
 * Thrown when a node tree cannot be serialized; the code tells why (82: serialization error).
 */
public class WriterException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final int code;

    public WriterException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
