package com.aspose.slides.internal.encodererrors;

/**
 * An image encoder that cannot produce its output from the data it was given.
 */
public class EncoderException extends com.aspose.slides.exceptions.Exception {
    public EncoderException(String message) {
        super(message);
    }
}
