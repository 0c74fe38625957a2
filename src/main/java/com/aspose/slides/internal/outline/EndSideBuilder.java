package com.aspose.slides.internal.outline;

import com.aspose.slides.internal.curves.PathAlignment;
import com.aspose.slides.internal.path2.PathItem;
import com.aspose.slides.internal.path2.PathItemList;

/**
 * Finds where a path ends and the direction in which it arrives at that point, for the cap at its
 * end. Segments of zero length are passed over.
 */
public class EndSideBuilder {
    private final PathAlignment alignment;

    public EndSideBuilder(PathAlignment alignment) {
        this.alignment = alignment;
    }

    /**
     * The context at the end of the path; null when no segment of the path has a length.
     */
    public ShapeContext build(PathItemList path) {
        SegmentOffsets directions = new SegmentOffsets();
        ShapeContext result = null;
        float x = 0;
        float y = 0;
        for (java.util.Iterator<PathItem> it = path.iterator(); it.hasNext(); ) {
            PathItem item = it.next();
            float[] c = item.getCoords();
            float[] d;
            float endX;
            float endY;
            switch (item.getType()) {
                case 2:
                    x = c[0];
                    y = c[1];
                    continue;
                case 4:
                    d = directions.lineOffsets(x, y, c[0], c[1]);
                    endX = c[0];
                    endY = c[1];
                    break;
                case 6:
                    d = directions.quadOffsets(x, y, c[0], c[1], c[2], c[3]);
                    endX = c[2];
                    endY = c[3];
                    break;
                case 8:
                    d = directions.cubicOffsets(x, y, c[0], c[1], c[2], c[3], c[4], c[5]);
                    endX = c[4];
                    endY = c[5];
                    break;
                default:
                    continue;
            }
            if (d[2] != 0 || d[3] != 0) {
                result = ShapeContext.create(alignment, endX, endY, d[2], d[3]);
            }
            x = endX;
            y = endY;
        }
        return result;
    }
}
