package com.aspose.slides.internal.clipping;

import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.elements.GlyphWriter;
import com.aspose.slides.internal.elements.TextLine;

import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns a clip region into a path node: every closed outline of the region becomes one polygon
 * child of the returned node. Curved outlines are flattened.
 */
public final class ClipPathConverter {
    private static final double FLATNESS = 0.25;

    private ClipPathConverter() {
    }

    public static TextLine toPath(PathSegmentList region) {
        TextLine result = new TextLine();
        List<PointD> figure = new ArrayList<PointD>();
        double[] coords = new double[6];
        for (PathIterator it = region.toShape().getPathIterator(null, FLATNESS); !it.isDone(); it.next()) {
            switch (it.currentSegment(coords)) {
                case PathIterator.SEG_MOVETO:
                    addFigure(result, figure);
                    figure.add(new PointD((float) coords[0], (float) coords[1]));
                    break;
                case PathIterator.SEG_LINETO:
                    figure.add(new PointD((float) coords[0], (float) coords[1]));
                    break;
                case PathIterator.SEG_CLOSE:
                    addFigure(result, figure);
                    break;
                default:
                    break;
            }
        }
        addFigure(result, figure);
        return result;
    }

    // A figure needs three points to enclose anything; shorter ones are dropped.
    private static void addFigure(TextLine result, List<PointD> figure) {
        if (figure.size() >= 3) {
            result.addChild(GlyphWriter.fromPoints(figure.toArray(new PointD[0]), true));
        }
        figure.clear();
    }
}
