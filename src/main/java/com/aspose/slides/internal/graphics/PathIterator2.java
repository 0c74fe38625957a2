package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.path2.PathItem;
import com.aspose.slides.internal.path2.PathItemList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Writes path item lists to a GraphicsPath. Type codes: 2 move, 4 line, 6 quadratic, 8 cubic,
 * 10 close.
 */
public final class PathIterator2 {
    private PathIterator2() {
    }

    /**
     * Emits the items in list order.
     */
    public static void emitForward(PathItemList items, GraphicsPath target) {
        Iterator<PathItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            PathItem item = iterator.next();
            float[] c = item.getCoords();
            switch (item.getType()) {
                case 2:
                    target.moveTo(c[0], c[1]);
                    break;
                case 4:
                    target.lineTo(c[0], c[1]);
                    break;
                case 6:
                    target.quadTo(c[0], c[1], c[2], c[3]);
                    break;
                case 8:
                    target.cubicTo(c[0], c[1], c[2], c[3], c[4], c[5]);
                    break;
                case 10:
                    target.closeFigure();
                    break;
            }
        }
    }

    /**
     * Emits the items traversed from the last to the first, continuing the current figure: the
     * end point of the first item is where the reversed side ends, and the last item's end point
     * is joined by a line. Example: lineTo(0,0), lineTo(5,0), lineTo(5,5) gives lineTo(5,5),
     * lineTo(5,0), lineTo(0,0). Close items are skipped.
     */
    public static void emitBackward(PathItemList items, GraphicsPath target) {
        List<PathItem> list = new ArrayList<>(items.size());
        Iterator<PathItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            PathItem item = iterator.next();
            if (item.getType() != 10)
                list.add(item);
        }
        if (list.isEmpty())
            return;

        float[] last = endPoint(list.get(list.size() - 1));
        target.lineTo(last[0], last[1]);
        for (int i = list.size() - 1; i > 0; i--) {
            PathItem item = list.get(i);
            float[] c = item.getCoords();
            // Each segment ends where it began in the source, the end point of the item before it.
            float[] begin = endPoint(list.get(i - 1));
            switch (item.getType()) {
                case 6:
                    target.quadTo(c[0], c[1], begin[0], begin[1]);
                    break;
                case 8:
                    target.cubicTo(c[2], c[3], c[0], c[1], begin[0], begin[1]);
                    break;
                default:
                    target.lineTo(begin[0], begin[1]);
                    break;
            }
        }
    }

    private static float[] endPoint(PathItem item) {
        float[] c = item.getCoords();
        switch (item.getType()) {
            case 6:
                return new float[]{c[2], c[3]};
            case 8:
                return new float[]{c[4], c[5]};
            default:
                return new float[]{c[0], c[1]};
        }
    }
}
