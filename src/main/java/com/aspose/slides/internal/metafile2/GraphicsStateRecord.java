/*
 * Records a graphics-state snapshot: a bounds rectangle, a graphics mode, x and y scale factors
 * and a GlyphRunInfo, kept on top of the base bounds record. The values are set after
 * construction; toString, equals and hashCode each read all five.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.emf.GlyphRunInfo;
import com.aspose.slides.internal.emfenums.GraphicsMode;
import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class GraphicsStateRecord extends EmfBoundsRecord {

    public GraphicsStateRecord(RecordHeader recordHeader) {
        super(recordHeader);
    }

    private IntBounds bounds;
    /**
     * Stored as a long; toString shows it by name through the GraphicsMode enum, while equals
     * compares the raw number.
     */
    private long graphicsMode;
    /**
     * The scale floats are compared with FloatHelper.equals and hashed with FloatHelper.hashCode,
     * so the two methods treat float values the same way.
     */
    private float exScale;
    private float eyScale;
    private GlyphRunInfo wEmrText;

    public final IntBounds getBounds() {
        return bounds;
    }

    public final void setBounds(IntBounds value) {
        bounds = value;
    }

    public final long getGraphicsMode() {
        return graphicsMode;
    }

    public final void setGraphicsMode(long value) {
        graphicsMode = value;
    }

    public final float getExScale() {
        return exScale;
    }

    public final void setExScale(float value) {
        exScale = value;
    }

    public final float getEyScale() {
        return eyScale;
    }

    public final void setEyScale(float value) {
        eyScale = value;
    }

    public final GlyphRunInfo getWEmrText() {
        return wEmrText;
    }

    public final void setWEmrText(GlyphRunInfo value) {
        wEmrText = value;
    }

    @Override
    public String toString() {
        // Reads the values through the getters rather than the fields; the label IGraphicsMode is
        // the text that appears in the output.
        return StringHelper.format("{0}, Bounds: {1}, IGraphicsMode: {2}, ExScale: {3}, EyScale: {4}, WEmrText: {5}", super.toString(), getBounds(), EnumFormatter.formatEnum(GraphicsMode.class, getGraphicsMode()), getExScale(), getEyScale(), getWEmrText());
    }

    protected final boolean equalsFields(GraphicsStateRecord other) {
        // Object fields go through ObjectUtil.areEqual, the mode through ==, and both scales
        // through FloatHelper.equals.
        return super.equalsFields(other) && ObjectUtil.areEqual(bounds, other.bounds) && graphicsMode == other.graphicsMode && FloatHelper.equals(exScale, other.exScale) && FloatHelper.equals(eyScale, other.eyScale) && ObjectUtil.areEqual(wEmrText, other.wEmrText);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // Exact runtime type is required for equality.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return equalsFields((GraphicsStateRecord) obj);
    }

    @Override
    public int hashCode() {
        // Chains the five fields with multiply-by-397 and XOR; a null bounds or wEmrText
        // contributes 0.
        return ((((((((super.hashCode() * 397) ^ ((bounds != null) ? bounds.hashCode() : 0)) * 397) ^ (int) graphicsMode) * 397) ^ FloatHelper.hashCode(exScale)) * 397) ^ FloatHelper.hashCode(eyScale)) * 397 ^ ((wEmrText != null) ? wEmrText.hashCode() : 0);
    }

}
