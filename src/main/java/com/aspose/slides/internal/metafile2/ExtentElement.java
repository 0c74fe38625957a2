/*
 * Record that adds one LongPoint extent to the EmfBoundsRecord base. toString prints the extent
 * after the base text, and the extent is part of equality and hashing.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.LongPoint;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class ExtentElement extends EmfBoundsRecord {
    public ExtentElement(RecordHeader header) {
        super(header);
    }

    private LongPoint extent;

    public final LongPoint getExtent() {
        return extent;
    }

    public final void setExtent(LongPoint value) {
        extent = value;
    }

    @Override
    public String toString() {
        return StringHelper.format("{0}, Extent: {1}", super.toString(), getExtent());
    }

    protected final boolean isEqualTo(ExtentElement other) {
        return super.isEqualTo(other)
                && ObjectUtil.areEqual(extent, other.extent);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // The types must match exactly, so an ExtentElement never equals an ExtentItem, even with
        // the same base fields and the same extent.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return isEqualTo((ExtentElement) obj);
    }

    @Override
    public int hashCode() {
        // The base hash is multiplied by 397 and then XORed with the extent hash. A null extent
        // adds 0.
        return super.hashCode() * 397 ^ ((extent != null) ? extent.hashCode() : 0);
    }
}
