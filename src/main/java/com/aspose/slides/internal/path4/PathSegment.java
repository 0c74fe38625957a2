package com.aspose.slides.internal.path4;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.StrokeFillPaths;
import com.aspose.slides.internal.path2.PathItemList;

/**
 * Trims one end of a path for its line cap.
 */
interface PathSegment {
    /**
     * Walks source and returns the trimmed items with the cap's anchor point and direction.
     */
    Result walk(PathItemList source);

    /**
     * What a walk gives back: the path items, the custom cap paths rotated to the path (null when
     * none), the point the cap sits on and the direction it points in (null when no walker set
     * them).
     */
    class Result {
        public PathItemList items;
        public StrokeFillPaths fillBounds;
        public PointD point;
        public PointD tangent;
    }
}
