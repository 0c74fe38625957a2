/*
 * Signals a malformed URI; its no-argument form keeps FormatException's default invalid-format
 * message.
 */
package com.aspose.slides.exceptions;

public class UriFormatException extends FormatException {
    public UriFormatException() {
    }

    public UriFormatException(String message) {
        super(message);
    }

    public UriFormatException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
