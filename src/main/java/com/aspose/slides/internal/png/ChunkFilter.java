package com.aspose.slides.internal.png;

import java.util.ArrayList;
import java.util.List;

final class ChunkFilter {
    private ChunkFilter() {
    }

    /**
     * The chunks of list that the predicate matches, in list order.
     */
    static List<Chunk> filter(List<Chunk> list, ChunkPredicate predicate) {
        List<Chunk> result = new ArrayList<>();
        for (Chunk chunk : list) {
            if (predicate.matches(chunk)) {
                result.add(chunk);
            }
        }
        return result;
    }
}
