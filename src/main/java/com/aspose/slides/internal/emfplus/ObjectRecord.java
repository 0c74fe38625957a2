package com.aspose.slides.internal.emfplus;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

/**
 * An EMF+ brush object: graphics version, 32-bit brush type (0 solid, 1 hatch, 2 texture,
 * 3 path gradient, 4 linear gradient), then the brush data of that type.
 */
public class ObjectRecord extends RecordVersion {
    private long type;
    private PrimitiveData object;

    public final long getType() {
        return type;
    }

    public final void setType(long value) {
        type = value;
    }

    /**
     * The brush data, of the class that the type names.
     */
    public final PrimitiveData getObject() {
        return object;
    }

    public final void setObject(PrimitiveData value) {
        object = value;
    }

    @Override
    public String toString() {
        return StringHelper.format("{0}, Type: {1}, BrushData: {2}", super.toString(), type, object);
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && type == ((ObjectRecord) obj).type && ObjectUtil.areEqual(object, ((ObjectRecord) obj).object);
    }

    @Override
    public int hashCode() {
        return ((super.hashCode() * 397) ^ (int) type) * 397 ^ (object != null ? object.hashCode() : 0);
    }

    @Override
    public int getSize() {
        // Version and type take 4 bytes each.
        return 8 + (object != null ? object.getSize() : 0);
    }
}
