/*
 * Holds a long value, starting at 0xFFFFFFFF, and invalidates the owner's link on change when the
 * owner is a PVIObject.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class PortionValueHolder extends AdjustmentBase {
    private long value = 0xFFFFFFFFL;
    private IBasePortionFormat owner;

    public PortionValueHolder(IBasePortionFormat owner) {
        this.owner = owner;
    }

    public final long getValue() {
        return value;
    }

    public final void setValue(long value) {
        // Both values pass through the same TypeCasts.convert call before comparing; only a
        // difference stores the value and notifies.
        if (!ObjectUtil.areEqual(TypeCasts.convert(this.value, 10), TypeCasts.convert(value, 10))) {
            this.value = value;
            notifyChanged();
        }
    }

    private void notifyChanged() {
        if (TypeCasts.isInstance(owner, PVIObject.class))
            ((PVIObject) owner).getLink().invalidate();
    }
}
