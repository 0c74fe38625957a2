package com.aspose.slides;

/**
 * A point leaf of a chart layout tree. It holds a data value pair (x, y), their logarithmic forms
 * for log axes, and the position the axes map them to; update() moves the node to that position.
 */
class TrendPoint extends SceneNode
{
    private double x;
    private double y;
    private double logX = Double.NaN;
    private double logY = Double.NaN;
    private float positionX;
    private float positionY;
    private float value = Float.NaN;

    public final double getX()
    {
        return x;
    }

    public final void setX(double value)
    {
        x = value;
    }

    public final double getY()
    {
        return y;
    }

    public final void setY(double value)
    {
        y = value;
    }

    public final double getLogX()
    {
        return logX;
    }

    public final void setLogX(double value)
    {
        logX = value;
    }

    public final double getLogY()
    {
        return logY;
    }

    public final void setLogY(double value)
    {
        logY = value;
    }

    public final float getPositionX()
    {
        return positionX;
    }

    public final void setPositionX(float value)
    {
        positionX = value;
    }

    public final float getPositionY()
    {
        return positionY;
    }

    public final void setPositionY(float value)
    {
        positionY = value;
    }

    /**
     * The single data value of the point; NaN while it has none.
     */
    public final float getValue()
    {
        return value;
    }

    public final void setValue(float value)
    {
        this.value = value;
    }

    /**
     * Places the node at the mapped position, relative to its parent.
     */
    public final void update()
    {
        setOffsetX(positionX);
        setOffsetY(positionY);
        markUpdated();
    }

    /**
     * Sets the position the point is moved to by update, relative to its parent.
     */
    public final void setPosition(PointF position)
    {
        positionX = position.getX();
        positionY = position.getY();
    }

    /**
     * The absolute position of the point on the chart.
     */
    public final com.aspose.slides.internal.drawing2.PointD getPoint()
    {
        return new com.aspose.slides.internal.drawing2.PointD(getAbsoluteX(), getAbsoluteY());
    }

    /**
     * Runs the apply pass for a point that is not a child of the node that sizes it.
     */
    public final void applyOffset(PointF size)
    {
        applyState(size);
    }
}
