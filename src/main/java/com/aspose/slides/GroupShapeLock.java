package com.aspose.slides;

/**
 * The locks a group shape can carry: each flag forbids one kind of change in an editor.
 */
class GroupShapeLock implements IBaseShapeLock
{
    private boolean groupingLocked;
    private boolean ungroupingLocked;
    private boolean selectLocked;
    private boolean rotationLocked;
    private boolean aspectRatioLocked;
    private boolean positionLocked;
    private boolean sizeLocked;

    final boolean getGroupingLocked() { return groupingLocked; }

    final void setGroupingLocked(boolean value) { groupingLocked = value; }

    final boolean getUngroupingLocked() { return ungroupingLocked; }

    final void setUngroupingLocked(boolean value) { ungroupingLocked = value; }

    final boolean getSelectLocked() { return selectLocked; }

    final void setSelectLocked(boolean value) { selectLocked = value; }

    final boolean getRotationLocked() { return rotationLocked; }

    final void setRotationLocked(boolean value) { rotationLocked = value; }

    final boolean getAspectRatioLocked() { return aspectRatioLocked; }

    final void setAspectRatioLocked(boolean value) { aspectRatioLocked = value; }

    final boolean getPositionLocked() { return positionLocked; }

    final void setPositionLocked(boolean value) { positionLocked = value; }

    final boolean getSizeLocked() { return sizeLocked; }

    final void setSizeLocked(boolean value) { sizeLocked = value; }

    /**
     * True when no lock is set.
     */
    final boolean isEmpty()
    {
        return !(groupingLocked || ungroupingLocked || selectLocked || rotationLocked || aspectRatioLocked
                || positionLocked || sizeLocked);
    }
}
