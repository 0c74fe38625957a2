package com.aspose.slides.internal.xmpmodel;

/**
 * A part of an XMP packet that writes itself as XML text.
 */
public interface XmpSerializable {
    String toXmlString();
}
