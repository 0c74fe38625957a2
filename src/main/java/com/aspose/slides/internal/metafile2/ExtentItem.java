/*
 * Holds one LongPoint extent next to the EmfBoundsRecord base fields. The accessors store and
 * return the reference as given. toString, equals and hashCode each extend the base version with
 * the extent.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.LongPoint;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class ExtentItem extends EmfBoundsRecord {
    public ExtentItem(RecordHeader header) {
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

    /**
     * The base fields are compared first, so a base mismatch returns false without the extent
     * being compared.
     */
    protected final boolean isEqualTo(ExtentItem other) {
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
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return isEqualTo((ExtentItem) obj);
    }

    @Override
    public int hashCode() {
        // For example, a base hash of 10 and an extent hash of 3 give 3970, and 3970 XOR 3 = 3969.
        return super.hashCode() * 397 ^ ((extent != null) ? extent.hashCode() : 0);
    }
}
