package com.aspose.slides.internal.imaging;

/**
 * Thrown when the data of an embedded image is damaged; the presentation loader reports the image as corrupted and goes on.
 */
public class CorruptedImageException extends com.aspose.slides.exceptions.Exception {
    public CorruptedImageException(String message) {
        super(message);
    }

    public CorruptedImageException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
