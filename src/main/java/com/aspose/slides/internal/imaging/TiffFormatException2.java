package com.aspose.slides.internal.imaging;

/**
 * Thrown when TIFF or embedded JPEG data is malformed or uses an unsupported feature. The inner
 * exception, when given, tells which part was wrong.
 */
public class TiffFormatException2 extends com.aspose.slides.exceptions.Exception {
    public TiffFormatException2() {
    }

    public TiffFormatException2(String message) {
        super(message);
    }

    public TiffFormatException2(String message, Throwable innerException) {
        super(message, innerException);
    }
}
