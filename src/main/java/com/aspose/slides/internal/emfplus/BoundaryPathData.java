/*
 * Holds a boundary as a PathData plus a separately stored path size, with value equality over
 * both, hashing, a computed size and a readable string.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public final class BoundaryPathData extends PathBase {
    private PathData path;
    /**
     * Compared in equals and shown by toString, but getSize ignores it and computes from path
     * instead.
     */
    private int pathSize;

    public final PathData getPath() {
        return path;
    }

    public final void setPath(PathData value) {
        path = value;
    }

    public final int getPathSize() {
        return pathSize;
    }

    public final void setPathSize(int value) {
        pathSize = value;
    }

    private boolean pathEquals(BoundaryPathData other) {
        return ObjectUtil.areEqual(path, other.path) && pathSize == other.pathSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // Any BoundaryPathData instance passes the type check, then path and pathSize must both
        // match.
        return TypeCasts.isInstance2(obj, BoundaryPathData.class) && pathEquals((BoundaryPathData) obj);
    }

    @Override
    public int hashCode() {
        return (path != null ? path.hashCode() : 0) * 397 ^ pathSize;
    }

    @Override
    public int getSize() {
        // 4 plus the nested path's size; path must be set.
        return 4 + path.getSize();
    }

    @Override
    public String toString() {
        return StringHelper.format("BoundaryPathData: {0}, BoundaryPathSize: {1}", path, pathSize);
    }
}
