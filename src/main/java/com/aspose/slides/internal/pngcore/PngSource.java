package com.aspose.slides.internal.pngcore;

import java.io.InputStream;

/**
 * The stream a PNG is read from, shared by the chunks read out of it.
 */
public class PngSource {
    private final InputStream input;

    public PngSource(InputStream input) {
        this.input = input;
    }

    public final InputStream getInput() {
        return input;
    }
}
