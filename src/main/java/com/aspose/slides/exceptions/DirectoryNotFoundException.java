/*
 * Signals a directory that cannot be found; the no-argument form keeps IOException's default
 * message, "I/O error occurred."
 */
package com.aspose.slides.exceptions;

public class DirectoryNotFoundException extends IOException {
    public DirectoryNotFoundException() {
    }

    public DirectoryNotFoundException(String message) {
        super(message);
    }

    public DirectoryNotFoundException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
