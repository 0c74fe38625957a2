package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.StrokeFillPaths;

/**
 * An EMF+ custom line cap object: either a default cap (type 0) drawn from a fill path or a line
 * path, or an adjustable arrow cap (type 1) of a width, a height and a middle inset, filled or
 * outlined.
 */
public class Brush extends RecordVersion
{
    private int type;
    private long flags;
    private int baseCap;
    private float baseInset;
    private PathData fillPath;
    private PathData linePath;
    private float width;
    private float height;
    private float middleInset;
    private boolean filled;

    /** 0 for a default cap, 1 for an adjustable arrow cap. */
    public final int getType() { return type; }
    public final void setType(int value) { type = value; }
    /** The default cap's flags: 1 when a fill path follows, 2 when a line path does. */
    public final long getFlags() { return flags; }
    public final void setFlags(long value) { flags = value; }
    public final int getBaseCap() { return baseCap; }
    public final void setBaseCap(int value) { baseCap = value; }
    public final float getBaseInset() { return baseInset; }
    public final void setBaseInset(float value) { baseInset = value; }
    public final PathData getFillPath() { return fillPath; }
    public final void setFillPath(PathData value) { fillPath = value; }
    public final PathData getLinePath() { return linePath; }
    public final void setLinePath(PathData value) { linePath = value; }
    public final float getWidth() { return width; }
    public final void setWidth(float value) { width = value; }
    public final float getHeight() { return height; }
    public final void setHeight(float value) { height = value; }
    public final float getMiddleInset() { return middleInset; }
    public final void setMiddleInset(float value) { middleInset = value; }
    public final boolean isFilled() { return filled; }
    public final void setFilled(boolean value) { filled = value; }

    /**
     * The cap as pens draw it: the default cap's fill or line path, or the arrow's outline (tip at
     * the origin, pointing along the line), filled or stroked.
     */
    public final StrokeFillPaths toLineCap()
    {
        if (type == 1)
        {
            CompositeShape arrow = new CompositeShape();
            float halfWidth = width / 2f;
            arrow.addLines(new PointD[] {
                    new PointD(-halfWidth, -height),
                    new PointD(0f, 0f),
                    new PointD(halfWidth, -height),
                    new PointD(0f, -height + middleInset) });
            arrow.closeFigure();
            return filled ? new StrokeFillPaths(arrow, null, baseCap, baseInset) : new StrokeFillPaths(null, arrow, baseCap, baseInset);
        }
        CompositeShape fill = (flags & 1) != 0 && fillPath != null ? fillPath.toDataRecord() : null;
        CompositeShape line = (flags & 2) != 0 && linePath != null ? linePath.toDataRecord() : null;
        return new StrokeFillPaths(fill, line, baseCap, baseInset);
    }

    /**
     * The object size: version and type, then 48 bytes of default cap data with its optional
     * paths (each after a 4-byte size), or 52 bytes of arrow cap data.
     */
    @Override
    public int getSize()
    {
        int size = 8;
        if (type == 1)
        {
            return size + 52;
        }
        size += 48;
        if ((flags & 1) != 0 && fillPath != null)
        {
            size += 4 + fillPath.getSize();
        }
        if ((flags & 2) != 0 && linePath != null)
        {
            size += 4 + linePath.getSize();
        }
        return size;
    }
}
