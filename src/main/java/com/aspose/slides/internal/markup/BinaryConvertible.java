package com.aspose.slides.internal.markup;

/**
 * A property value of a property set that serializes itself to the bytes stored in the set.
 */
public interface BinaryConvertible
{
    byte[] toBytes();
}
