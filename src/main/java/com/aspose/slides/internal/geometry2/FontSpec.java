/*
 * Holds a typeface name as a text style; copy builds a new instance with the same name, even null.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Start style given by a typeface name.
 */
final class FontSpec extends TextStyle {
    private final String typeface;

    public FontSpec(String typeface) {
        this.typeface = typeface;
    }

    public String getTypeface() {
        return typeface;
    }

    @Override
    public FontSpec copy() {
        return new FontSpec(typeface);
    }
}
