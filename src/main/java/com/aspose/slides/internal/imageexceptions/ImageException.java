package com.aspose.slides.internal.imageexceptions;

/**
 * Thrown when an image cannot be processed in its current state.
 */
public class ImageException extends com.aspose.slides.exceptions.Exception {
    public ImageException(String message) {
        super(message);
    }
}
