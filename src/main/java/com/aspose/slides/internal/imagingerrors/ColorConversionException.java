package com.aspose.slides.internal.imagingerrors;

/**
 * Thrown when pixel colours cannot be converted to the target colour space.
 */
public class ColorConversionException extends com.aspose.slides.exceptions.Exception {
    public ColorConversionException(String message) {
        super(message);
    }
}
