package com.aspose.slides.internal.style;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2d.StrokeFillPaths;

/**
 * The pen of a stroke outline job and the minimum width of a stroke (the length of one device
 * unit in source units): a stroke thinner than that is widened to it, so that it stays visible.
 * Custom caps are sized by the pen width.
 */
public final class PathStyle {
    private final Pen pen;
    private final float minimumWidth;

    public PathStyle(Pen pen, float minimumWidth) {
        this.pen = pen;
        this.minimumWidth = minimumWidth;
    }

    public Pen getPen() {
        return pen;
    }

    /**
     * The pen's custom cap: the end cap when it is custom (255), else the start cap when that is;
     * with neither, a cap without paths (inferred from PathGeometryBuilder and PathBuilder).
     */
    public StrokeFillPaths getFillPaths() {
        // A custom cap code whose cap was never set is passed over, as PathBuilder does.
        try {
            if (pen.getEndCap() == 255) {
                return pen.getCustomEndCap();
            }
        } catch (ArgumentException ignored) {
        }
        try {
            if (pen.getStartCap() == 255) {
                return pen.getCustomStartCap();
            }
        } catch (ArgumentException ignored) {
        }
        return new StrokeFillPaths(null, null);
    }

    /**
     * The thinnest width a stroke is drawn with.
     */
    public float getMinimumWidth() {
        return minimumWidth;
    }

    /**
     * The width below which a cap or curve is too small to draw: the minimum width.
     */
    public float getTolerance() {
        return minimumWidth;
    }

    /**
     * The pen width, by which custom caps are scaled.
     */
    public float getScale() {
        return pen.getWidth();
    }

    /**
     * The pen width, as the unit length of custom caps.
     */
    public float getLength() {
        return pen.getWidth();
    }

    /**
     * The pen width, against which the flattening of curved caps is judged.
     */
    public float getCurvature() {
        return pen.getWidth();
    }

    /**
     * The width the stroke is drawn with: the pen width, but at least the minimum width.
     */
    public float getExtent() {
        return Math.max(pen.getWidth(), minimumWidth);
    }

    /**
     * Same as getExtent.
     */
    public float getWidth() {
        return getExtent();
    }
}
