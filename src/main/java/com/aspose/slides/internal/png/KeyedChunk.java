package com.aspose.slides.internal.png;

/**
 * A chunk that carries a key, such as the keyword of a text chunk.
 */
public interface KeyedChunk {
    String getKey();
}
