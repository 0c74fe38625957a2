package com.aspose.slides.internal.emfplus;

/**
 * Base of the EMF+ data objects stored inside records; each knows the number of bytes it
 * takes in a record.
 */
public abstract class PrimitiveData {
    /**
     * The size of this object in a record, in bytes.
     */
    public abstract int getSize();
}
