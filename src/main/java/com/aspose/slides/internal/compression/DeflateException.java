package com.aspose.slides.internal.compression;

import com.aspose.slides.exceptions.IOException;

/**
 * Compression that cannot go on: a codec used out of order or in a broken state.
 */
public class DeflateException extends IOException {
    public DeflateException(String message) {
        super(message);
    }
}
