package com.aspose.slides.internal.styles;

/**
 * A request for an external resource, such as a font file, named by its URI (possibly relative
 * to the document that refers to it).
 */
public class ByteStreamWrapper {
    private final String uri;

    public ByteStreamWrapper(String uri) {
        this.uri = uri;
    }

    public final String getUri() {
        return uri;
    }
}
