/*
 * Signals a read past the end of a stream; because it is an IOException subtype, a handler that
 * catches IOException also catches it.
 */
package com.aspose.slides.exceptions;

public class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unable to read beyond the end of the stream.");
    }

    public EndOfStreamException(String message) {
        super(message);
    }

    public EndOfStreamException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
