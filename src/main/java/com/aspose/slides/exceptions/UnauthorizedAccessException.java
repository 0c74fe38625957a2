/*
 * Signals denied access; its one constructor requires a message.
 */
package com.aspose.slides.exceptions;

public class UnauthorizedAccessException extends SystemException {
    public UnauthorizedAccessException(String message) {
        super(message);
    }
}
