package com.aspose.slides.internal.emfplus;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

/**
 * An EMF+ brush object: graphics version, 32-bit brush type, then the type's brush data.
 */
public class Brush extends RecordVersion {
    private int type;
    private BrushBase brushData;

    public final int getType() {
        return type;
    }

    public final void setType(int value) {
        type = value;
    }

    public final BrushBase getBrushData() {
        return brushData;
    }

    public final void setBrushData(BrushBase value) {
        brushData = value;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && type == ((Brush) obj).type && ObjectUtil.areEqual(brushData, ((Brush) obj).brushData);
    }

    @Override
    public int hashCode() {
        return ((super.hashCode() * 397) ^ type) * 397 ^ (brushData == null ? 0 : brushData.hashCode());
    }

    @Override
    public String toString() {
        return StringHelper.format("{0}, Type: {1}, BrushData: {2}", super.toString(), type, brushData);
    }

    @Override
    public int getSize() {
        // Version and type take 4 bytes each.
        return 8 + (brushData == null ? 0 : brushData.getSize());
    }
}
