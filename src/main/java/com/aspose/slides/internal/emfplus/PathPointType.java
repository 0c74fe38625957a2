package com.aspose.slides.internal.emfplus;

import com.aspose.slides.ms.System.StringHelper;

/**
 * One byte of an EMF+ path's point types: the point type in the low 4 bits (0 start, 1 line,
 * 3 Bezier) and its flags in the high 4 bits (2 dash, 4 marker, 8 close subpath).
 */
public final class PathPointType extends PointData {
    private int type;
    private int flags;

    public final void setType(int value) {
        type = value & 0x0F;
    }

    public final void setFlags(int value) {
        flags = value & 0x0F;
    }

    /**
     * The byte as stored: flags << 4 | type. For example flags 8 and type 1 give 0x81.
     */
    public final int getPointType() {
        return flags << 4 | type;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    protected boolean isEqualTo(PointData obj) {
        PathPointType other = (PathPointType) obj;
        return type == other.type && flags == other.flags;
    }

    @Override
    public int hashCode() {
        return getPointType();
    }

    @Override
    public String toString() {
        return StringHelper.format("Type: {0}, Flags: {1}", type, flags);
    }
}
