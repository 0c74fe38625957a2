/*
 * Mutable holder for one shape's render state: status bits, a transform element, visibility, the
 * source shape and a timestamp, each with a plain getter and setter that does no validation.
 */
package com.aspose.slides;

class ShapeRenderState extends AdjustmentBase
{
    // Rendering status flags
    public byte getStatus() {
        return status;
    }
    public void setStatus(byte value) {
        status = value;
    }
    /**
     * Starts with bits 1 and 8 set, value 9; setStatus replaces the whole byte.
     */
    private byte status = (byte)(0 | 1 | 8);
    // Transform element for this shape
    public com.aspose.slides.internal.odf.ElementBase2 getTransform() {
        return transform;
    }
    public void setTransform(com.aspose.slides.internal.odf.ElementBase2 value) {
        transform = value;
    }
    private com.aspose.slides.internal.odf.ElementBase2 transform;
    // Whether the shape is visible
    public boolean isVisible() {
        return visible;
    }
    public void setVisible(boolean value) {
        visible = value;
    }
    /**
     * A new state stays hidden until setVisible(true) is called.
     */
    private boolean visible = false;
    // Source shape
    public IShape getShape() {
        return shape;
    }
    public void setShape(IShape value) {
        shape = value;
    }
    private IShape shape;

    // Timestamp for this element
    public long getTimestamp() {
        return timestamp;
    }
    public void setTimestamp(long value) {
        timestamp = value;
    }
    private long timestamp;


    public ShapeRenderState() {
    }
}
