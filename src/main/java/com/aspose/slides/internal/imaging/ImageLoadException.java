package com.aspose.slides.internal.imaging;

/**
 * Thrown when an image cannot be loaded; the presentation loader reports it as a warning and goes on.
 */
public class ImageLoadException extends com.aspose.slides.exceptions.Exception {
    public ImageLoadException() {
    }

    public ImageLoadException(String message) {
        super(message);
    }

    public ImageLoadException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
