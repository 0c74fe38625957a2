package com.aspose.slides.internal.errors;

/**
 * Thrown when data is appended to a fixed-size buffer that is already full or that the data would
 * overflow.
 */
public class BufferException extends com.aspose.slides.exceptions.Exception {
    public BufferException(String message) {
        super(message);
    }
}
