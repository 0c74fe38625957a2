package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;

/**
 * One edge list per level: the constrained edges of each nesting depth, or of each region.
 */
final class EdgeLevels {
    private List<EdgeList> levels;

    public EdgeLevels() {
        levels = new List<EdgeList>();
    }

    public EdgeLevels(int initialCapacity) {
        levels = new List<EdgeList>(initialCapacity);
    }

    public final void addLevel(EdgeList level) {
        levels.addItem(level);
    }

    public final EdgeList getLevel(int index) {
        return levels.get_Item(index);
    }

    /**
     * Replaces the list at an existing index.
     */
    public final void setLevel(int index, EdgeList level) {
        levels.set_Item(index, level);
    }
}
