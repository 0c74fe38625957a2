package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.ms.System.DeepCloneable;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Represents a customizable line cap style.
 */
public class CustomLineCap extends StrokeFillPaths implements IDisposable, DeepCloneable {
    private boolean filled;
    private float width;
    private float height;
    private float inset;

    /**
     * Setters run only when a value differs from the field, and fields start at zero and false
     * here. Setting width before height means an intermediate ratio may briefly use height 0.
     */
    CustomLineCap(StrokeFillPaths base) {
        StrokeFillPaths.copyState(base, this);

        if (base instanceof CustomLineCap) {
            CustomLineCap other = (CustomLineCap) base;
            this.setWidth(other.getWidth5());
            this.setHeight(other.getHeight());
            this.setFilled(other.isFilled());
            this.setInset(other.getInset());
        }
    }

    /**
     * Initializes a new filled instance of the CustomLineCap class with the
     * specified width and height.
     * 
     * @param width
     *            The width of the LineCap.
     * @param height
     *            The height of the LineCap.
     */
    public CustomLineCap(float width, float height) {
        this(width, height, true);
    }

    /**
     * Initializes a new instance of the CustomLineCap class with the specified
     * width, height and a value that specifies whether the outline is filled.
     * 
     * @param width
     *            The width of the LineCap.
     * @param height
     *            The height of the LineCap.
     * @param filled
     *            Whether the LineCap is filled or stroked.
     */
    public CustomLineCap(float width, float height, boolean filled) {
        // Resets inherited state first, then assigns fields directly so the ratio and path are
        // built only once.
        initialize();

        this.width = width;
        this.height = height;
        this.filled = filled;

        updateRatio();
        rebuildPath();
    }

    private void updateRatio() {
        // strokeWidth stores the height/width ratio. Example: width 4, height 2 gives 0.5. Float
        // division by a zero width gives Infinity or NaN rather than throwing.
        strokeWidth = height / width;
    }

    /**
     * Gets the height of the CustomLineCap.
     * 
     * @return float The height of the custom line cap.
     */
    public float getHeight() {
        return height;
    }

    /**
     * Sets the height of the CustomLineCap.
     * 
     * @param value
     *            The new height.
     */
    public void setHeight(float value) {
        if (value != height) {
            height = value;
            updateRatio();
            rebuildPath();
        }
    }

    /**
     * Gets a value indicating whether the CustomLineCap is filled.
     * 
     * @return boolean {@code true if the CustomLineCap is filled; otherwise, false}.
     */
    public boolean isFilled() {
        return filled;
    }

    /**
     * Sets a value indicating whether the CustomLineCap is filled.
     * 
     * @param value
     *            {@code true if the CustomLineCap is filled; otherwise, false}.
     */
    public void setFilled(boolean value) {
        // Rebuilds the path for the new mode when the value changes.
        if (value != filled) {
            filled = value;
            rebuildPath();
        }
    }

    /**
     * Gets the value of the distance between the beginning of the line and the
     * base cap.
     * 
     * @return float The distance between the beginning of the line and the base
     *         cap.
     */
    public float getInset() {
        return inset;
    }

    /**
     * Sets the value of the distance between the beginning of the line and the
     * base cap.
     * 
     * @param value
     *            Distance between the beginning of the line and the base cap.
     */
    public void setInset(float value) {
        if (value != inset) {
            inset = value;
            rebuildPath();
        }
    }

    /**
     * Gets the width of the CustomLineCap.
     * 
     * @return float The width of the custom line cap.
     */
    public float getWidth5() {
        return width;
    }

    /**
     * Sets the width of the CustomLineCap.
     * 
     * @param value
     *            The new width.
     */
    public void setWidth(float value) {
        if (value != width) {
            width = value;
            updateRatio();
            rebuildPath();
        }
    }

    void initialize() {
        resetState();

        fillRule = 3;
        strokeWidth = 1.0f;
        miterLimit = 1.0f;

        filled = true;
        width = 0.0f;
        height = 0.0f;
        inset = 0.0f;
    }

    /*
     * ----------------------------------------------------------------------
     * Path
     * ----------------------------------------------------------------------
     */

    private void rebuildPath() {
        // Only the path for the current mode is replaced; the other keeps its earlier value.
        if (filled)
            fillPath = buildFilledPath();
        else
            strokePath = buildOpenPath();
    }

    /**
     * Triangle with its apex at the origin and its base at y = -h. Example: width 4, height 3
     * gives (-2,-3), (0,0), (2,-3).
     */
    private CompositeShape buildFilledPath() {
        float halfWidth = width * 0.5f;
        float h = height;
        float i = inset;

        CompositeShape path = new CompositeShape();

        path.addSegment(-halfWidth, -h, 0, 0);
        path.addSegment(0, 0, halfWidth, -h);

        // A nonzero inset adds an edge toward the apex before closing. Example: h 3, inset 1 ends
        // at (0,-2).
        if (i != 0) {
            path.addSegment(halfWidth, -h, 0, -h + i);
        }

        path.close();
        return path;
    }

    /**
     * Two open segments, never closed. Inset is ignored here.
     */
    private CompositeShape buildOpenPath() {
        float halfWidth = width * 0.5f;
        float h = height;

        CompositeShape path = new CompositeShape();
        path.addSegment(-halfWidth, -h, 0, 0);
        path.addSegment(0, 0, halfWidth, -h);

        return path;
    }

    @Override
    public Object deepClone() {
        CustomLineCap copy = new CustomLineCap(width, height, filled);
        StrokeFillPaths.copyState(this, copy);
        // Assigns the field directly, bypassing setInset, so no path rebuild happens here.
        copy.inset = inset;
        return copy;
    }
}
