package com.aspose.slides.internal.png;

/**
 * A chunk that carries a string value.
 */
public interface ValuedChunk {
    String getValue();
}
