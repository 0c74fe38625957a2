/*
 * Base for input/output errors; DirectoryNotFoundException, EndOfStreamException and
 * FileNotFoundException extend it, and it extends SystemException.
 */
package com.aspose.slides.exceptions;

public class IOException extends SystemException {
    public IOException() {
        super("I/O error occurred.");
    }

    public IOException(String message) {
        super(message);
    }

    public IOException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
