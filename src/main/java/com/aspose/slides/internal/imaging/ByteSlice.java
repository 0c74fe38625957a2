package com.aspose.slides.internal.imaging;

/**
 * A source that several readers may share; they lock on its sync root while they move its
 * position and read.
 */
public interface ByteSlice {
    /**
     * The object to lock on around position changes and reads.
     */
    Object getSyncRoot();
}
