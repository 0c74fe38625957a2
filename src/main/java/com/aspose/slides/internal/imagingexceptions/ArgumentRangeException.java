package com.aspose.slides.internal.imagingexceptions;

/**
 * Thrown when an image field holds a value outside its allowed range.
 */
public class ArgumentRangeException extends com.aspose.slides.exceptions.ArgumentException {
    public ArgumentRangeException(String message) {
        super(message);
    }
}
