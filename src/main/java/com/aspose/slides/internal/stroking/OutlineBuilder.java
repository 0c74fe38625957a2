package com.aspose.slides.internal.stroking;

import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.outline.Outline;
import com.aspose.slides.internal.outline.OutlinePart;

import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;

/**
 * Strokes the shape of a PathBuilder with the pen of its style, one subpath at a time. The pen
 * outline of a subpath, caps and dashes included, is its body; start and end pieces stay empty.
 * The body is in source space, or in device space when the builder asks for a fill.
 */
public class OutlineBuilder {
    private final PathBuilder builder;

    public OutlineBuilder(PathBuilder builder) {
        this.builder = builder;
    }

    /**
     * The outline as head, body and tail per subpath.
     */
    public Outline build() {
        List<OutlinePart> parts = new ArrayList<OutlinePart>();
        for (StrokeOutline outline : strokeSubpaths()) {
            parts.add(new OutlinePart(outline.first, outline.second, outline.third));
        }
        return new Outline(parts);
    }

    /**
     * The outline as first, second and third piece per subpath.
     */
    public Strokes stroke() {
        return new Strokes(strokeSubpaths());
    }

    private List<StrokeOutline> strokeSubpaths() {
        List<StrokeOutline> result = new ArrayList<StrokeOutline>();
        Shape shape = builder.getShape();
        if (shape == null) {
            return result;
        }
        Pen pen = builder.getStyle().getPen();
        for (Path2D subpath : splitSubpaths(shape)) {
            Shape body = pen.createStrokedShape(subpath);
            if (builder.isSimplify()) {
                body = new Area(body);
            }
            if (builder.isFill() && !builder.getTransform().isIdentity()) {
                body = builder.getTransform().createTransformedShape(body);
            }
            result.add(new StrokeOutline(new Path2D.Float(), body, new Path2D.Float()));
        }
        return result;
    }

    /**
     * Each subpath starts at a move; segments before the first move start at the origin.
     */
    private static List<Path2D> splitSubpaths(Shape shape) {
        List<Path2D> subpaths = new ArrayList<Path2D>();
        PathIterator it = shape.getPathIterator(null);
        Path2D current = null;
        double[] c = new double[6];
        while (!it.isDone()) {
            int type = it.currentSegment(c);
            if (type == PathIterator.SEG_MOVETO || current == null) {
                current = new Path2D.Double(it.getWindingRule());
                subpaths.add(current);
                if (type != PathIterator.SEG_MOVETO) {
                    current.moveTo(0, 0);
                }
            }
            switch (type) {
                case PathIterator.SEG_MOVETO:
                    current.moveTo(c[0], c[1]);
                    break;
                case PathIterator.SEG_LINETO:
                    current.lineTo(c[0], c[1]);
                    break;
                case PathIterator.SEG_QUADTO:
                    current.quadTo(c[0], c[1], c[2], c[3]);
                    break;
                case PathIterator.SEG_CUBICTO:
                    current.curveTo(c[0], c[1], c[2], c[3], c[4], c[5]);
                    break;
                default:
                    current.closePath();
                    break;
            }
            it.next();
        }
        return subpaths;
    }

    /**
     * The stroked pieces of all subpaths, in path order.
     */
    public static final class Strokes {
        private final List<StrokeOutline> outlines;

        Strokes(List<StrokeOutline> outlines) {
            this.outlines = outlines;
        }

        public List<StrokeOutline> getOutlines() {
            return outlines;
        }
    }
}
