package com.aspose.slides.internal.geometry2;

/**
 * Font kind that gives its own font for the lengths.
 */
final class ByteReader extends FontKind {
    private final FontInfo value;

    public ByteReader(FontInfo value) {
        this.value = value;
    }

    public FontInfo getValue() {
        return value;
    }

    @Override
    public ByteReader copy() {
        return new ByteReader(value);
    }
}
