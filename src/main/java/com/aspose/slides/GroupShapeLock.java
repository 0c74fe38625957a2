/*
 * Stores seven independent lock flags for a group shape, each false on a new instance. isEmpty
 * reports whether none is set, which lets GroupShapeHandler skip writing a locking element for an
 * unlocked group.
 */
package com.aspose.slides;

/**
 * The locks a group shape can carry: each flag forbids one kind of change in an editor.
 */
public class GroupShapeLock implements IBaseShapeLock
{
    /**
     * The field order follows the noGroup, noUngroup, noSelect, noRotate, noChangeAspect, noMove
     * and noResize pairs that GroupShapeHandler reads and writes.
     */
    private boolean groupingLocked;
    private boolean ungroupingLocked;
    private boolean selectLocked;
    private boolean rotationLocked;
    private boolean aspectRatioLocked;
    private boolean positionLocked;
    private boolean sizeLocked;

    public final boolean getGroupingLocked() { return groupingLocked; }

    public final void setGroupingLocked(boolean value) { groupingLocked = value; }

    public final boolean getUngroupingLocked() { return ungroupingLocked; }

    public final void setUngroupingLocked(boolean value) { ungroupingLocked = value; }

    public final boolean getSelectLocked() { return selectLocked; }

    public final void setSelectLocked(boolean value) { selectLocked = value; }

    public final boolean getRotationLocked() { return rotationLocked; }

    public final void setRotationLocked(boolean value) { rotationLocked = value; }

    public final boolean getAspectRatioLocked() { return aspectRatioLocked; }

    public final void setAspectRatioLocked(boolean value) { aspectRatioLocked = value; }

    public final boolean getPositionLocked() { return positionLocked; }

    public final void setPositionLocked(boolean value) { positionLocked = value; }

    public final boolean getSizeLocked() { return sizeLocked; }

    public final void setSizeLocked(boolean value) { sizeLocked = value; }

    /**
     * True when no lock is set.
     */
    final boolean isEmpty()
    {
        // Any single true flag makes this false. For example, with only sizeLocked set the OR is
        // true, so isEmpty returns false.
        return !(groupingLocked || ungroupingLocked || selectLocked || rotationLocked || aspectRatioLocked
                || positionLocked || sizeLocked);
    }
}
