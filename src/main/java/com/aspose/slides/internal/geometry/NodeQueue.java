package com.aspose.slides.internal.geometry;

import java.util.ArrayDeque;

/**
 * First-in first-out queue of triangles for a flood fill over a mesh.
 */
final class NodeQueue {
    private final ArrayDeque<Triangle> nodes;

    public NodeQueue(int initialCapacity) {
        nodes = new ArrayDeque<Triangle>(Math.max(initialCapacity, 1));
    }

    public final void push(Triangle node) {
        nodes.addLast(node);
    }

    /**
     * Takes the oldest triangle; null when the queue is empty.
     */
    public final Triangle pop() {
        return nodes.pollFirst();
    }
}
