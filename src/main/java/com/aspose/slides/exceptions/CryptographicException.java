/*
 * A SystemException for cryptographic failures; its no-argument constructor passes no message to
 * the base class.
 */
package com.aspose.slides.exceptions;

public class CryptographicException extends SystemException {
    public CryptographicException() {
    }

    public CryptographicException(String message) {
        super(message);
    }

    public CryptographicException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
