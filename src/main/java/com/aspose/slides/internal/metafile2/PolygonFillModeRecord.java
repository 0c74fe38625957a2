/*
 * Carries one long polygon fill mode on an EmfBoundsRecord base and shows it in toString as a
 * PolyFillMode value through EnumFormatter. Records are compared and hashed by the base fields
 * plus that value.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.wmfenums.PolyFillMode;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class PolygonFillModeRecord extends EmfBoundsRecord {
    private long polygonFillMode;

    public final long getPolygonFillMode() {
        return polygonFillMode;
    }

    public final void setPolygonFillMode(long value) {
        polygonFillMode = value;
    }

    public PolygonFillModeRecord(RecordHeader parent) {
        super(parent);
    }

    @Override
    public String toString() {
        return StringHelper.format("{0}, PolygonFillMode: {1}", super.toString(), EnumFormatter.formatEnum(PolyFillMode.class, getPolygonFillMode()));
    }

    protected final boolean fieldsEqual(PolygonFillModeRecord other) {
        // The base fields are checked first through equalsFields, so records that differ there are
        // unequal whatever their fill mode.
        return super.equalsFields(other) && polygonFillMode == other.polygonFillMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return fieldsEqual((PolygonFillModeRecord) obj);
    }

    @Override
    public int hashCode() {
        // Only the low 32 bits of the long reach the hash. With base hash 0 and a fill mode of 1,
        // the result is 0 ^ 1 = 1.
        return (super.hashCode() * 397) ^ (int) polygonFillMode;
    }
}
