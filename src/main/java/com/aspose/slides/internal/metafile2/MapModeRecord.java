/*
 * Carries a single long map-mode value and, unlike the other records in this package shown here,
 * extends RecordHeader directly rather than EmfBoundsRecord. toString renders the value through
 * EnumFormatter against MapMode. Equality and hashing cover the header fields plus that value.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.wmfenums.MapMode;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class MapModeRecord extends RecordHeader {
    private long mapMode;

    public final long getMapMode() {
        return mapMode;
    }

    public final void setMapMode(long value) {
        mapMode = value;
    }

    public MapModeRecord(RecordHeader parent) {
        super(parent);
    }

    @Override
    public String toString() {
        return StringHelper.format("{0}, MapMode: {1}", super.toString(), EnumFormatter.formatEnum(MapMode.class, getMapMode()));
    }

    protected final boolean fieldsEqual(MapModeRecord other) {
        return super.equalsFields(other) && mapMode == other.mapMode;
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
        return fieldsEqual((MapModeRecord) obj);
    }

    @Override
    public int hashCode() {
        // The cast keeps only the low 32 bits, so values such as 0x1_0000_0003 and 3 hash alike,
        // while equals still tells them apart.
        return (super.hashCode() * 397) ^ (int) mapMode;
    }
}
