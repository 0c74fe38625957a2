package com.aspose.slides.internal.storage;

import com.aspose.slides.exceptions.IOException;

/**
 * Stored data that cannot be kept or read back, such as a temporary file that cannot be created.
 */
public class StorageException extends IOException {
    public StorageException(String message) {
        super(message);
    }

    public StorageException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
