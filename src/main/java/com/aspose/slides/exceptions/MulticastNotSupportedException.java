/*
 * Signals an unsupported multicast operation; its no-argument constructor falls back to
 * SystemException's "System error." message.
 */
package com.aspose.slides.exceptions;

public class MulticastNotSupportedException extends SystemException {
    public MulticastNotSupportedException() {
    }

    public MulticastNotSupportedException(String message) {
        super(message);
    }

    public MulticastNotSupportedException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
