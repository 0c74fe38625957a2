package com.aspose.slides.internal.imaging3;

/**
 * The parameters handed to an image encoder, each a FrameBuffer holding an encoder GUID (one of
 * FrameDimension2) and its value. A new set has one empty slot.
 */
public final class EncoderParameters {
    private FrameBuffer[] parameters;

    public EncoderParameters() {
        this(1);
    }

    public EncoderParameters(int count) {
        parameters = new FrameBuffer[count];
    }

    /**
     * The slots themselves, which callers fill in place.
     */
    public FrameBuffer[] getParameters() {
        return parameters;
    }
}
