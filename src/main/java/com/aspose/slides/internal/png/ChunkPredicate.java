/*
 * A test on one chunk; ChunkFilter.filter keeps the chunks it matches.
 */
package com.aspose.slides.internal.png;

public interface ChunkPredicate {
    /**
     * True keeps the chunk, in list order.
     */
    boolean matches(Chunk chunk);
}
