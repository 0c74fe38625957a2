package com.aspose.slides.internal.encodererrors;

/**
 * A failed step of an image encoder, with the step named in the message.
 */
public class EncoderStageException extends EncoderException {
    public EncoderStageException(String message) {
        super(message);
    }
}
