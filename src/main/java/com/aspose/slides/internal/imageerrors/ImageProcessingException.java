package com.aspose.slides.internal.imageerrors;

/**
 * Thrown when image data cannot be processed, e.g. an unsupported interlace mode or too little
 * memory for the image buffer.
 */
public class ImageProcessingException extends com.aspose.slides.exceptions.Exception {
    public ImageProcessingException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
