package com.aspose.slides.internal.errors;

/**
 * DOM-style exception that carries a numeric error code, for example 9 (not supported) or
 * 15 (invalid access).
 */
public class CodedException extends com.aspose.slides.exceptions.Exception {
    private final byte code;

    public CodedException(byte code) {
        this.code = code;
    }

    public CodedException(byte code, String message) {
        super(message);
        this.code = code;
    }

    public final byte getCode() {
        return code;
    }
}
