package com.aspose.slides;

import com.aspose.slides.internal.odf.ShapeLockExtension;
import com.aspose.slides.internal.odf.VmlShape;

/**
 * Writes the locks of a graphic frame as the o:lock child of a VML shape.
 */
class VmlLockWriter
{
    /**
     * Adds an o:lock v:ext="edit" child with aspectratio, position, selection and grouping set to
     * "t" for each lock that is on. Nothing is added when none of them is on; VML has no size or
     * drilldown lock.
     */
    public static void writeLock(VmlShape shape, GraphicalObjectLock locks)
    {
        if (locks == null)
            return;
        if (!locks.getAspectRatioLocked() && !locks.getPositionLocked() && !locks.getSelectLocked() && !locks.getGroupingLocked())
            return;

        ShapeLockExtension lock = (ShapeLockExtension) shape.getChildTable().get("lock").getElement();
        // 2 is "edit" for v:ext and 1 is "t" for the flags.
        lock.setExtension(2);
        if (locks.getAspectRatioLocked())
            lock.setAspectRatio(1);
        if (locks.getPositionLocked())
            lock.setPosition(1);
        if (locks.getSelectLocked())
            lock.setSelection(1);
        if (locks.getGroupingLocked())
            lock.setGrouping(1);
    }
}
