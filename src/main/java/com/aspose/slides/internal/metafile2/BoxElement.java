/*
 * Record that adds one IntBounds box to the EmfBoundsRecord base fields. toString, equals and
 * hashCode each build on the base version, so two records match only when their base fields and
 * their boxes both match.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class BoxElement extends EmfBoundsRecord {
    public BoxElement(RecordHeader header) {
        super(header);
    }

    private IntBounds box;

    public final IntBounds getBox() {
        return box;
    }

    public final void setBox(IntBounds value) {
        box = value;
    }

    @Override
    public String toString() {
        return StringHelper.format("{0}, Box: {1}", super.toString(), getBox());
    }

    protected final boolean isEqualTo(BoxElement other) {
        return super.isEqualTo(other)
                && ObjectUtil.areEqual(box, other.box);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // The runtime types must be exactly the same, so a subclass instance never equals a
        // BoxElement, even when every field is equal.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return isEqualTo((BoxElement) obj);
    }

    @Override
    public int hashCode() {
        // The multiply runs before the XOR. For example, a base hash of 2 and a box hash of 5 give
        // 2*397 = 794, and 794 XOR 5 = 799. A null box adds 0.
        return super.hashCode() * 397 ^ ((box != null) ? box.hashCode() : 0);
    }
}
