package com.aspose.slides.internal.imaging;

/**
 * Thrown when image data breaks its format or uses a feature that is not supported.
 */
public class ImageFormatException extends com.aspose.slides.exceptions.Exception {
    public ImageFormatException() {
    }

    public ImageFormatException(String message) {
        super(message);
    }

    public ImageFormatException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
