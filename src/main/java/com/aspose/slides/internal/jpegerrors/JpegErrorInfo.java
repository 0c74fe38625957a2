package com.aspose.slides.internal.jpegerrors;

import com.aspose.slides.internal.codec.JpegComponent;

/**
 * Inner exception of a JPEG parse failure that tells what went wrong by a code (1: the data ended
 * before any scan) and carries the components of the frame read so far, so that a caller can
 * rebuild the missing scan (as the TIFF JPEG decoder does from the strips).
 */
public class JpegErrorInfo extends com.aspose.slides.exceptions.Exception {
    private final int errorCode;
    private JpegComponent[] components;

    public JpegErrorInfo(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final JpegComponent[] getComponents() {
        return components;
    }

    public final void setComponents(JpegComponent[] value) {
        components = value;
    }
}
