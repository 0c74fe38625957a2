package com.aspose.slides.internal.metadata;

import com.aspose.slides.exceptions.SystemException;

/**
 * An error in image metadata, such as a property that cannot be set.
 */
public class MetadataException extends SystemException {
    public MetadataException(String message) {
        super(message);
    }

    public MetadataException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
