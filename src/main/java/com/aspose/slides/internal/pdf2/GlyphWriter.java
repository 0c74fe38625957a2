package com.aspose.slides.internal.pdf2;

/**
 * One kind of page resource: the name of its sub-dictionary in /Resources (Font, Pattern, ...)
 * and the prefix of the names given to its entries (F1, P1, ...).
 */
final class GlyphWriter {
    final String typeName;
    final String prefix;

    GlyphWriter(String typeName, String prefix) {
        this.typeName = typeName;
        this.prefix = prefix;
    }
}
