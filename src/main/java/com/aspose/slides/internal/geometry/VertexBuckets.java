package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;

/**
 * One vertex list per region of a split mesh; bucket i holds the vertices of region i.
 */
final class VertexBuckets {
    private List<Polygon> buckets;

    public VertexBuckets(int initialCapacity) {
        buckets = new List<Polygon>(initialCapacity);
    }

    public final void addBucket(Polygon bucket) {
        buckets.addItem(bucket);
    }

    public final Polygon getBucket(int index) {
        return buckets.get_Item(index);
    }
}
