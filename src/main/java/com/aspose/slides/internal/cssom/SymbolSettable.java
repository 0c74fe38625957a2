package com.aspose.slides.internal.cssom;

/**
 * A rule whose symbols can be given as text.
 */
public interface SymbolSettable {
    void setSymbols(String value);
}
