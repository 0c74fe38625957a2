package com.aspose.slides.internal.xmpvalue;

/**
 * A typed XMP property value (a date, a boolean...) written as its XMP text.
 */
public abstract class XmpValue {
    /** The value as XMP writes it. */
    public abstract String toXmpString();

    @Override
    public String toString() {
        return toXmpString();
    }
}
