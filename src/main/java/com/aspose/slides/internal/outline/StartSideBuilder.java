package com.aspose.slides.internal.outline;

import com.aspose.slides.internal.curves.PathAlignment;
import com.aspose.slides.internal.path2.PathItem;
import com.aspose.slides.internal.path2.PathItemList;

/**
 * Finds where a path starts and the direction in which it leaves that point, for the cap at its
 * start. Segments of zero length are passed over.
 */
public class StartSideBuilder {
    private final PathAlignment alignment;

    public StartSideBuilder(PathAlignment alignment) {
        this.alignment = alignment;
    }

    /**
     * The context at the start of the path; null when no segment of the path has a length.
     */
    public ShapeContext build(PathItemList path) {
        SegmentOffsets directions = new SegmentOffsets();
        float startX = 0;
        float startY = 0;
        float x = 0;
        float y = 0;
        boolean started = false;
        for (java.util.Iterator<PathItem> it = path.iterator(); it.hasNext(); ) {
            PathItem item = it.next();
            float[] c = item.getCoords();
            float[] d = null;
            float endX = x;
            float endY = y;
            switch (item.getType()) {
                case 2:
                    x = c[0];
                    y = c[1];
                    if (!started) {
                        startX = x;
                        startY = y;
                    }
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
            started = true;
            if (d[0] != 0 || d[1] != 0) {
                return ShapeContext.create(alignment, startX, startY, d[0], d[1]);
            }
            x = endX;
            y = endY;
        }
        return null;
    }
}
