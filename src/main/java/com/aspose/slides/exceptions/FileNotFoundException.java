/*
 * Signals a file that cannot be found and can name it; only the (message, fileName) constructor
 * sets the name, so getFileName returns null after any other constructor.
 */
package com.aspose.slides.exceptions;

public class FileNotFoundException extends IOException {
    private String fileName;

    public FileNotFoundException() {
        super("Unable to find the specified file.");
    }

    public FileNotFoundException(String message) {
        super(message);
    }

    public FileNotFoundException(String message, Throwable innerException) {
        super(message, innerException);
    }

    public FileNotFoundException(String message, String fileName) {
        super(message);
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
