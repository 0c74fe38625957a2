package com.aspose.slides.internal.imaging;

/**
 * Thrown when a JPEG coefficient is outside the range its Huffman coding can express.
 */
public class InvalidCoefficientException extends com.aspose.slides.exceptions.Exception {
    public InvalidCoefficientException(String message) {
        super(message);
    }
}
