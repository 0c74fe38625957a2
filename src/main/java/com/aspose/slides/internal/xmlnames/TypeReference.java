package com.aspose.slides.internal.xmlnames;

/**
 * A holder whose anonymous subclasses carry an initializer block, run once where the holder is
 * created (used to build static values in a given order).
 */
public abstract class TypeReference<T> {
    protected TypeReference() {
    }
}
