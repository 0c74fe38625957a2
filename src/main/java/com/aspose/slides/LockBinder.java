/*
 * Reads a shape's locks from its binary protection property into the shape's lock object, and
 * writes lock values back into a property container. Reading goes through
 * bind(ShapeRecordContext). Writing goes through bind(ShapeEffectHolder), which hands the shape's
 * lock and the holder's properties to bind(IBaseShapeLock, PropertyContainer). Both directions use
 * one loop over the same eight bit numbers. The per-kind lookups in setLock and getLock decide
 * which bits a given lock kind takes part in. No state is kept between calls, so the methods can
 * be called in any order.
 */
package com.aspose.slides;

import com.aspose.slides.internal.ole2.PropertyContainer;
import com.aspose.slides.internal.ole2.ShapeProperty;

/**
 * Binds the locks of a shape to shape property 127 (MS-ODRAW protection booleans). Each lock has a
 * value bit in the low 16 bits and a bit 16 higher that tells the value is given: grouping (0),
 * adjust handles (1), text (2), vertices (3), cropping (4), selection (5), position (6), aspect
 * ratio (7), rotation (8), ungrouping (9). A lock whose bit is not given keeps its value.
 */
final class LockBinder
{
    /**
     * Shape property id read and written by both directions.
     */
    private static final int PROTECTION = 127;
    /**
     * Each constant is a value bit; its "given" flag is the same bit plus 16, so grouping uses
     * bits 0 and 16.
     */
    private static final int GROUPING = 0;
    private static final int ADJUST_HANDLES = 1;
    private static final int VERTICES = 3;
    private static final int SELECT = 5;
    private static final int POSITION = 6;
    private static final int ASPECT_RATIO = 7;
    private static final int ROTATION = 8;
    private static final int UNGROUPING = 9;

    private LockBinder()
    {
    }

    /** Reads the locks of the shape of a binary shape record from its property 127. */
    static void bind(ShapeRecordContext context)
    {
        // A record without a data container or shape properties leaves the shape's locks
        // untouched.
        if (context.getDataContainer() == null || context.getDataContainer().getShapeProperties() == null)
            return;
        // Only a handler component taken as a Shape has a lock to fill; anything else is skipped.
        Shape shape = com.aspose.slides.internal.xmlnames.TypeCasts.as(context.getHandler().getComponent(), Shape.class);
        if (shape == null)
            return;
        // Without property 127 every lock keeps its current value.
        ShapeProperty protection = context.getDataContainer().getShapeProperties().getProperties().getProperty(PROTECTION);
        if (protection == null)
            return;
        long value = protection.getValue();
        IBaseShapeLock lock = shape.getShapeLock();
        // Bits 2 and 4 are not in this list, so they are never read into a lock even when given.
        for (int bit : new int[] { GROUPING, ADJUST_HANDLES, VERTICES, SELECT, POSITION, ASPECT_RATIO, ROTATION, UNGROUPING })
        {
            // Example: value 0x00400040 has bit 22 (given) and bit 6 set, so the position lock
            // becomes true. 0x00400000 would make it false. Bits whose given flag is clear are
            // skipped.
            if ((value & (1L << (bit + 16))) != 0)
                setLock(lock, bit, (value & (1L << bit)) != 0);
        }
    }

    /** Writes the locks of the holder's shape into its property 127, keeping the bits present. */
    static void bind(ShapeEffectHolder holder)
    {
        if (holder.getShape() == null)
            return;
        // A null property container from the holder makes the next bind return without writing.
        bind(holder.getShape().getShapeLock(), holder.getProperties());
    }

    /** Writes the locks into property 127 of properties, keeping the bits already present. */
    static void bind(IBaseShapeLock lock, PropertyContainer properties)
    {
        // A missing lock or container means there is nothing to write.
        if (lock == null || properties == null)
            return;
        ShapeProperty protection = properties.getProperties().getProperty(PROTECTION);
        // Starting from the existing value keeps bits outside the loop, such as 2 and 4, as they
        // were.
        long value = protection != null ? protection.getValue() : 0L;
        for (int bit : new int[] { GROUPING, ADJUST_HANDLES, VERTICES, SELECT, POSITION, ASPECT_RATIO, ROTATION, UNGROUPING })
        {
            // A null from getLock means this lock kind has no such lock, so neither the given flag
            // nor the value bit is touched.
            Boolean locked = getLock(lock, bit);
            if (locked == null)
                continue;
            value |= 1L << (bit + 16);
            // Example: an AutoShapeLock with only the position lock set yields given bits 16, 17,
            // 19, 21, 22, 23 and 24 plus value bit 6, which is 0x01EB0040.
            value = locked ? value | (1L << bit) : value & ~(1L << bit);
        }
        // A zero value can only come from a lock kind with no known locks and no nonzero existing
        // property. Nothing is added then, so no empty property is created.
        if (value == 0L)
            return;
        if (protection != null)
            protection.setValue(value & 0xFFFFFFFFL);
        else
            properties.getProperties().addProperty(new ShapeProperty(PROTECTION, value & 0xFFFFFFFFL));
    }

    /** Sets the lock of the bit, where the lock kind has it. */
    private static void setLock(IBaseShapeLock lock, int bit, boolean value)
    {
        // Auto shapes, picture frames and connectors take the same seven locks; ungrouping is not
        // one of them.
        if (lock instanceof AutoShapeLock)
        {
            AutoShapeLock l = (AutoShapeLock) lock;
            switch (bit)
            {
                case GROUPING: l.setGroupingLocked(value); break;
                case ADJUST_HANDLES: l.setAdjustHandlesLocked(value); break;
                case VERTICES: l.setEditPointsLocked(value); break;
                case SELECT: l.setSelectLocked(value); break;
                case POSITION: l.setPositionLocked(value); break;
                case ASPECT_RATIO: l.setAspectRatioLocked(value); break;
                case ROTATION: l.setRotationLocked(value); break;
                // A bit the kind does not support is ignored.
                default: break;
            }
        }
        else if (lock instanceof PictureFrameLock)
        {
            PictureFrameLock l = (PictureFrameLock) lock;
            switch (bit)
            {
                case GROUPING: l.setGroupingLocked(value); break;
                case ADJUST_HANDLES: l.setAdjustHandlesLocked(value); break;
                case VERTICES: l.setEditPointsLocked(value); break;
                case SELECT: l.setSelectLocked(value); break;
                case POSITION: l.setPositionLocked(value); break;
                case ASPECT_RATIO: l.setAspectRatioLocked(value); break;
                case ROTATION: l.setRotationLocked(value); break;
                default: break;
            }
        }
        else if (lock instanceof ConnectorLock)
        {
            ConnectorLock l = (ConnectorLock) lock;
            switch (bit)
            {
                case GROUPING: l.setGroupingLocked(value); break;
                case ADJUST_HANDLES: l.setAdjustHandlesLocked(value); break;
                case VERTICES: l.setEditPointsLocked(value); break;
                case SELECT: l.setSelectLocked(value); break;
                case POSITION: l.setPositionLocked(value); break;
                case ASPECT_RATIO: l.setAspectRatioLocked(value); break;
                case ROTATION: l.setRotationLocked(value); break;
                default: break;
            }
        }
        else if (lock instanceof GroupShapeLock)
        {
            // Group shapes take ungrouping but not adjust handles or vertices.
            GroupShapeLock l = (GroupShapeLock) lock;
            switch (bit)
            {
                case GROUPING: l.setGroupingLocked(value); break;
                case UNGROUPING: l.setUngroupingLocked(value); break;
                case SELECT: l.setSelectLocked(value); break;
                case POSITION: l.setPositionLocked(value); break;
                case ASPECT_RATIO: l.setAspectRatioLocked(value); break;
                case ROTATION: l.setRotationLocked(value); break;
                default: break;
            }
        }
        else if (lock instanceof GraphicalObjectLock)
        {
            // Graphic frames take only grouping, selection, position and aspect ratio.
            GraphicalObjectLock l = (GraphicalObjectLock) lock;
            switch (bit)
            {
                case GROUPING: l.setGroupingLocked(value); break;
                case SELECT: l.setSelectLocked(value); break;
                case POSITION: l.setPositionLocked(value); break;
                case ASPECT_RATIO: l.setAspectRatioLocked(value); break;
                default: break;
            }
        }
    }

    /** The lock of the bit, or null where the lock kind has none. */
    private static Boolean getLock(IBaseShapeLock lock, int bit)
    {
        // Each case boxes the lock's value, so only unsupported bits give null.
        if (lock instanceof AutoShapeLock)
        {
            AutoShapeLock l = (AutoShapeLock) lock;
            switch (bit)
            {
                case GROUPING: return l.getGroupingLocked();
                case ADJUST_HANDLES: return l.getAdjustHandlesLocked();
                case VERTICES: return l.getEditPointsLocked();
                case SELECT: return l.getSelectLocked();
                case POSITION: return l.getPositionLocked();
                case ASPECT_RATIO: return l.getAspectRatioLocked();
                case ROTATION: return l.getRotationLocked();
                default: return null;
            }
        }
        if (lock instanceof PictureFrameLock)
        {
            PictureFrameLock l = (PictureFrameLock) lock;
            switch (bit)
            {
                case GROUPING: return l.getGroupingLocked();
                case ADJUST_HANDLES: return l.getAdjustHandlesLocked();
                case VERTICES: return l.getEditPointsLocked();
                case SELECT: return l.getSelectLocked();
                case POSITION: return l.getPositionLocked();
                case ASPECT_RATIO: return l.getAspectRatioLocked();
                case ROTATION: return l.getRotationLocked();
                default: return null;
            }
        }
        if (lock instanceof ConnectorLock)
        {
            ConnectorLock l = (ConnectorLock) lock;
            switch (bit)
            {
                case GROUPING: return l.getGroupingLocked();
                case ADJUST_HANDLES: return l.getAdjustHandlesLocked();
                case VERTICES: return l.getEditPointsLocked();
                case SELECT: return l.getSelectLocked();
                case POSITION: return l.getPositionLocked();
                case ASPECT_RATIO: return l.getAspectRatioLocked();
                case ROTATION: return l.getRotationLocked();
                default: return null;
            }
        }
        // Mirrors setLock's group case, so a bit read here is also one that can be set there.
        if (lock instanceof GroupShapeLock)
        {
            GroupShapeLock l = (GroupShapeLock) lock;
            switch (bit)
            {
                case GROUPING: return l.getGroupingLocked();
                case UNGROUPING: return l.getUngroupingLocked();
                case SELECT: return l.getSelectLocked();
                case POSITION: return l.getPositionLocked();
                case ASPECT_RATIO: return l.getAspectRatioLocked();
                case ROTATION: return l.getRotationLocked();
                default: return null;
            }
        }
        if (lock instanceof GraphicalObjectLock)
        {
            GraphicalObjectLock l = (GraphicalObjectLock) lock;
            switch (bit)
            {
                case GROUPING: return l.getGroupingLocked();
                case SELECT: return l.getSelectLocked();
                case POSITION: return l.getPositionLocked();
                case ASPECT_RATIO: return l.getAspectRatioLocked();
                default: return null;
            }
        }
        // A lock of any other kind reports no locks, and bind then writes nothing for it.
        return null;
    }
}
