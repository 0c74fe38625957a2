package com.aspose.slides.internal.cssom;

/**
 * Makes a font when asked, so that a system font is read only when it is used.
 */
public interface FontSupplier {
    Object create();
}
