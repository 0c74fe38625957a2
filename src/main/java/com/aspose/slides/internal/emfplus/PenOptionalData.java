package com.aspose.slides.internal.emfplus;

/**
 * The optional settings of an EMF+ pen. Each is present in the record only when its bit of the
 * pen data flags is set: 0x1 transform, 0x2 start cap, 0x4 end cap, 0x8 join, 0x10 miter limit,
 * 0x20 dash style, 0x40 dash cap, 0x80 dash offset (the dash scale here), 0x100 dash pattern,
 * 0x200 alignment, 0x400 compound line, 0x800 custom start cap and 0x1000 custom end cap.
 */
public class PenOptionalData
{
    private TransformMatrix transform;
    private int startCap;
    private int endCap;
    private int lineJoin;
    private float miterLimit;
    private int dashStyle;
    private int dashCap;
    private float dashScale;
    private DashedLineData dashedLine;
    private int alignment;
    private CompoundLineData compoundLine;
    private CustomEndCapInfo customStartCap;
    private CustomEndCapInfo customEndCap;

    public final TransformMatrix getTransform() { return transform; }
    public final void setTransform(TransformMatrix value) { transform = value; }
    public final int getStartCap() { return startCap; }
    public final void setStartCap(int value) { startCap = value; }
    public final int getEndCap() { return endCap; }
    public final void setEndCap(int value) { endCap = value; }
    public final int getLineJoin() { return lineJoin; }
    public final void setLineJoin(int value) { lineJoin = value; }
    public final float getMiterLimit() { return miterLimit; }
    public final void setMiterLimit(float value) { miterLimit = value; }
    public final int getDashStyle() { return dashStyle; }
    public final void setDashStyle(int value) { dashStyle = value; }
    public final int getDashCap() { return dashCap; }
    public final void setDashCap(int value) { dashCap = value; }
    public final float getDashScale() { return dashScale; }
    public final void setDashScale(float value) { dashScale = value; }
    public final DashedLineData getDashedLine() { return dashedLine; }
    public final void setDashedLine(DashedLineData value) { dashedLine = value; }
    public final int getAlignment() { return alignment; }
    public final void setAlignment(int value) { alignment = value; }
    public final CompoundLineData getCompoundLine() { return compoundLine; }
    public final void setCompoundLine(CompoundLineData value) { compoundLine = value; }

    /**
     * The custom start cap; it has the layout of the custom end cap.
     */
    public final CustomEndCapInfo getCustomStartCap() { return customStartCap; }
    public final void setCustomStartCap(CustomEndCapInfo value) { customStartCap = value; }
    public final CustomEndCapInfo getCustomEndCap() { return customEndCap; }
    public final void setCustomEndCap(CustomEndCapInfo value) { customEndCap = value; }

    /**
     * The size in bytes of the settings that the flags mark present.
     */
    public final int getDataSize(long flags)
    {
        int size = 0;
        if ((flags & 0x1) != 0) size += transform.getSize();
        if ((flags & 0x2) != 0) size += 4;
        if ((flags & 0x4) != 0) size += 4;
        if ((flags & 0x8) != 0) size += 4;
        if ((flags & 0x10) != 0) size += 4;
        if ((flags & 0x20) != 0) size += 4;
        if ((flags & 0x40) != 0) size += 4;
        if ((flags & 0x80) != 0) size += 4;
        if ((flags & 0x100) != 0) size += dashedLine.getSize();
        if ((flags & 0x200) != 0) size += 4;
        if ((flags & 0x400) != 0) size += compoundLine.getSize();
        if ((flags & 0x800) != 0) size += customStartCap.getSize();
        if ((flags & 0x1000) != 0) size += customEndCap.getSize();
        return size;
    }
}
