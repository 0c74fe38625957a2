/*
 * Holds eleven independent lock flags, each with a plain getter and setter that neither validates
 * nor triggers anything else. Every flag starts false, so a new lock restricts nothing.
 * AutoShapeLockConverter.importLock copies each flag from its matching "No" value of the spLocks
 * element, and exportLock writes that element only when at least one flag is true.
 */
package com.aspose.slides;

/**
 * The locks an auto shape can carry (a:spLocks): each flag forbids one kind of change in an
 * editor.
 */
public class AutoShapeLock implements IBaseShapeLock
{
    private boolean groupingLocked;
    private boolean selectLocked;
    private boolean rotationLocked;
    /**
     * The converter pairs this flag with the element's NoChangeAspect value.
     */
    private boolean aspectRatioLocked;
    /**
     * The converter pairs this flag with NoMove, not with a "position" name.
     */
    private boolean positionLocked;
    /**
     * The converter pairs this flag with NoResize.
     */
    private boolean sizeLocked;
    private boolean editPointsLocked;
    private boolean adjustHandlesLocked;
    private boolean arrowheadsLocked;
    private boolean shapeTypeLocked;
    /**
     * The converter pairs this flag with NoTextEdit; it is also one of the flags that makes
     * exportLock write the element.
     */
    private boolean textLocked;

    public final boolean getGroupingLocked() { return groupingLocked; }

    public final void setGroupingLocked(boolean value) { groupingLocked = value; }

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

    public final boolean getEditPointsLocked() { return editPointsLocked; }

    public final void setEditPointsLocked(boolean value) { editPointsLocked = value; }

    public final boolean getAdjustHandlesLocked() { return adjustHandlesLocked; }

    public final void setAdjustHandlesLocked(boolean value) { adjustHandlesLocked = value; }

    public final boolean getArrowheadsLocked() { return arrowheadsLocked; }

    public final void setArrowheadsLocked(boolean value) { arrowheadsLocked = value; }

    public final boolean getShapeTypeLocked() { return shapeTypeLocked; }

    public final void setShapeTypeLocked(boolean value) { shapeTypeLocked = value; }

    public final boolean getTextLocked() { return textLocked; }

    public final void setTextLocked(boolean value) { textLocked = value; }
}
