/*
 * Groups four arrays (StyleKey points, DimensionKey segments, LocationKey tags and a raw byte
 * payload) into one plain value object. It has no base class and no constructor of its own, so all
 * four arrays start null until set. Equality compares the arrays through ArrayComparer rather than
 * by reference. hashCode folds the hashes of the wrapped arrays in the same order.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.emf.DimensionKey;
import com.aspose.slides.internal.emf.LocationKey;
import com.aspose.slides.internal.emf.StyleKey;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;

public class PathData {
    private StyleKey[] points;

    public final StyleKey[] getPoints() {
        return points;
    }

    public final void setPoints(StyleKey[] value) {
        points = value;
    }

    private DimensionKey[] segments;

    public final DimensionKey[] getSegments() {
        return segments;
    }

    public final void setSegments(DimensionKey[] value) {
        segments = value;
    }

    private LocationKey[] tags;

    public final LocationKey[] getTags() {
        return tags;
    }

    public final void setTags(LocationKey[] value) {
        tags = value;
    }

    private byte[] payload;

    public final byte[] getPayload() {
        return payload;
    }

    public final void setPayload(byte[] value) {
        payload = value;
    }

    /**
     * There is no super.equalsFields call because PathData extends Object directly. The setters
     * store the given array reference itself, so mutating that array afterwards changes how this
     * object compares.
     */
    protected final boolean fieldsEqual(PathData other) {
        return ArrayComparer.arraysEqual(points, other.points) && ArrayComparer.arraysEqual(segments, other.segments)
                && ArrayComparer.arraysEqual(tags, other.tags) && ArrayComparer.bytesEqual(payload, other.payload);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return fieldsEqual((PathData) obj);
    }

    @Override
    public int hashCode() {
        // Folding starts from the points hash instead of a base hash: hash = ((p * 397 ^ s) * 397
        // ^ t) * 397 ^ b, where each null array contributes 0. With all four arrays null, the
        // result is 0.
        return (((points != null ? SystemArray2.wrap(points).hashCode() : 0) * 397
                ^ (segments != null ? SystemArray2.wrap(segments).hashCode() : 0)) * 397
                ^ (tags != null ? SystemArray2.wrap(tags).hashCode() : 0)) * 397
                ^ (payload != null ? SystemArray2.wrap(payload).hashCode() : 0);
    }
}
