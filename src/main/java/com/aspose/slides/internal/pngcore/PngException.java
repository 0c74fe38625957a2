package com.aspose.slides.internal.pngcore;

/**
 * Thrown when PNG data is malformed (a chunk of the wrong length, a chunk that may appear only
 * once found twice) or cannot be decoded.
 */
public class PngException extends RuntimeException {
    public PngException(String message) {
        super(message);
    }
}
