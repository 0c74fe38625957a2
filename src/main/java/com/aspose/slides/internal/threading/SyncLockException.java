package com.aspose.slides.internal.threading;

import com.aspose.slides.exceptions.SystemException;

/**
 * A monitor operation called without holding the object's lock.
 */
public class SyncLockException extends SystemException {
    public SyncLockException(String message) {
        super(message);
    }
}
