/*
 * Stores six independent lock flags for a graphic frame. Each getter returns what its setter last
 * stored, with no checks between flags. A new instance has every flag false, because Java
 * zero-initialises boolean fields.
 */
package com.aspose.slides;

/**
 * The locks a graphic frame (table, chart, OLE object, zoom and other frames) can carry: each flag
 * forbids one kind of change in an editor.
 */
public class GraphicalObjectLock implements IBaseShapeLock
{
    private boolean groupingLocked;
    /**
     * Drilldown is a lock that GroupShapeLock does not have, while this class has no rotation or
     * ungrouping flag and no isEmpty test.
     */
    private boolean drilldownLocked;
    private boolean selectLocked;
    private boolean aspectRatioLocked;
    private boolean positionLocked;
    private boolean sizeLocked;

    public final boolean getGroupingLocked() { return groupingLocked; }

    public final void setGroupingLocked(boolean value) { groupingLocked = value; }

    public final boolean getDrilldownLocked() { return drilldownLocked; }

    public final void setDrilldownLocked(boolean value) { drilldownLocked = value; }

    public final boolean getSelectLocked() { return selectLocked; }

    public final void setSelectLocked(boolean value) { selectLocked = value; }

    public final boolean getAspectRatioLocked() { return aspectRatioLocked; }

    public final void setAspectRatioLocked(boolean value) { aspectRatioLocked = value; }

    public final boolean getPositionLocked() { return positionLocked; }

    public final void setPositionLocked(boolean value) { positionLocked = value; }

    public final boolean getSizeLocked() { return sizeLocked; }

    public final void setSizeLocked(boolean value) { sizeLocked = value; }
}
