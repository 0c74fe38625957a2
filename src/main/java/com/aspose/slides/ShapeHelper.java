package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.ole2.AnchorRecord;
import com.aspose.slides.internal.ole2.EmuAnchorRecord;
import com.aspose.slides.internal.ole2.UnitAnchorRecord;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.ole2.PropertyContainer;
import com.aspose.slides.internal.records.ShapeGroupRecord;
import com.aspose.slides.internal.ole2.ShapeProperty;
import com.aspose.slides.internal.ole2.ShapeTextInfo;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

class ShapeHelper extends ShapeRecordBuilder {
    static void applyShapeFlags(ShapeRecordContext record) {
        GroupShape shape = ((GroupShapeLoader)record.getHandler()).getGroupShape();

        writeShape(record);
        PlaceholderHelper.applyPlaceholder(record);
        IPlaceholder placeholder = shape.getPlaceholder();
        if (placeholder != null) {
            // Placeholders of type 4, 5 or 6, and of type 8 with index -1, are removed only after
            // the placeholder has been written.
            if ((placeholder.getType() == 8 && (int) placeholder.getIndex()  == -1) ||
                placeholder.getType() == 4 ||placeholder.getType() == 5 || placeholder.getType() == 6)
            {
                shape.removePlaceholder();
            }
        }
    }

    /**
     * Runs the processor over every registered entry and collects those whose handler is a
     * GroupShapeLoader with an owner group and handler type 1.
     */
    static void applyGroupShapes(SlideLoader entry) {
        List<ShapeRecordContext> lateAddedShapes = new List<ShapeRecordContext>();

        Iterator iterator = entry.getSlideEntries().iterator();
        try {
            while (iterator.hasNext()) {
                ShapeRecordContext record = (ShapeRecordContext) iterator.next();
                // The container is updated for every entry, including unregistered ones that are
                // skipped right after.
                record.getParentCollection().getDeserializationContext().getInterruptionToken().throwIfInterruptionRequested();

                if (!record.isRegistered()) {
                    continue;
                }

                ShapeLoader.loadShape(record);
                GroupShapeLoader gfrLoader = TypeCasts.cast(record.getHandler(),GroupShapeLoader.class);

                if (gfrLoader != null && gfrLoader.getTextContext() != null 
                        && record.getHandlerType() == 1) {
                    // Inserting at the front reverses the order, so the second pass visits the
                    // collected groups last-seen first.
                    lateAddedShapes.insertItem(0, record);
                }
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Transforms of the collected group shapes are set once all entries are processed
        Iterator lateIterator = lateAddedShapes.iterator();
        try {
            while (lateIterator.hasNext()) {
                ShapeRecordContext record = (ShapeRecordContext) lateIterator.next();
                // An interruption request aborts between groups, leaving the earlier ones with
                // their transforms already set.
                entry.getDeserializationContext().getInterruptionToken().throwIfInterruptionRequested();
                GroupShape gfr = TypeCasts.cast(record.getHandler().getComponent(), GroupShape.class);
                if (gfr == null) {
                    continue;
                }
                gfr.setTransform(ShapeTransformFactory.createPaddedTransform(record.dataContainer()));
            }
        } finally {
            if (TypeCasts.isInstance(lateIterator, IDisposable.class)) {
                ((IDisposable) lateIterator).dispose();
            }
        }

        // Then each group's children are mapped into its parent's coordinates, outer groups first
        // (the list holds them inner first), so a nested group's frame is mapped before its own
        // children are.
        for (int i = lateAddedShapes.size() - 1; i >= 0; i--) {
            GroupShape gfr = TypeCasts.cast(lateAddedShapes.get_Item(i).getHandler().getComponent(), GroupShape.class);
            if (gfr != null) {
                mapChildAnchors(gfr);
            }
        }
    }

    /**
     * A child anchor lies in the group's own coordinate space, whose rectangle (the group record)
     * stands for the group's frame. Each child is mapped from that rectangle onto the frame, and
     * the child rectangle then becomes the frame. A quarter-turned child's anchor holds its box
     * turned, so its width takes the vertical scale and its height the horizontal one. An empty
     * rectangle, as written for a group whose child rectangle was never set, leaves the children
     * as read.
     */
    private static void mapChildAnchors(GroupShape gfr) {
        GroupShape.GroupFrame.ChildFrame child = gfr.getChildFrame();
        if (child.getWidth() <= 0 || child.getHeight() <= 0) {
            return;
        }
        ShapeFrame frame = gfr.getShapeFrame();
        double sx = frame.getWidth() / child.getWidth();
        double sy = frame.getHeight() / child.getHeight();
        for (IShape item : gfr.getShapes()) {
            Shape shape = (Shape) item;
            ShapeFrame f = shape.getRawFrame();
            float rot = f.getRotation();
            boolean turned = (rot >= 45 && rot < 135) || (rot >= 225 && rot < 315);
            double width = f.getWidth() * (turned ? sy : sx);
            double height = f.getHeight() * (turned ? sx : sy);
            double centerX = frame.getX() + (f.getX() + f.getWidth() / 2d - child.getLeft()) * sx;
            double centerY = frame.getY() + (f.getY() + f.getHeight() / 2d - child.getTop()) * sy;
            shape.setRawFrame(new ShapeFrame(centerX - width / 2d, centerY - height / 2d, width, height,
                    f.getFlipH(), f.getFlipV(), (double) rot));
        }
        gfr.getGroupFrame().setChildFrame(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight());
    }

    /**
     * Writes a group's child coordinates, rotation, attributes, flags and anchor, then its
     * animation entry.
     */
    public static void applyShapeTransform(
            GroupShapeConverter record
            )
    {
        // Falls back to the converter's group shape when the source shape is not a GroupShape.
        GroupShape gfr = TypeCasts.cast(record.getShape(), GroupShape.class);
        if (gfr == null) {
            gfr = (GroupShape)record.getShape();
        }
        OleDocumentSummaryProperty shape = record.getEffectState();

        ShapeGroupRecord transform = ShapeGroupRecord.find(shape);
        // Child extents are stored in EMU at 12700 per point, so a child left of 1.5 points
        // becomes 19050.
        transform.setLeft(TypeCasts.toInt32(SystemMath.round(gfr.getGroupFrame().getChildLeft() * 12700.0), 14));
        transform.setTop(TypeCasts.toInt32(SystemMath.round(gfr.getGroupFrame().getChildTop() * 12700.0), 14));
        transform.setRight(TypeCasts.toInt32(SystemMath.round(gfr.getGroupFrame().getChildRight() * 12700.0), 14));
        transform.setBottom(TypeCasts.toInt32(SystemMath.round(gfr.getGroupFrame().getChildBottom() * 12700.0), 14));

        PropertyContainer propSet = shape.getProperties();

        float rot = gfr.getGroupFrame().getRotation();
        // Exactly one flip reverses the direction of turn, as a shape's angle is written
        // (ShapeRecordBuilder) and every angle is read back (ShapeTransformFactory), which tells a
        // quarter turn by the angle written; so that angle decides it here too.
        boolean oneFlip = (gfr.getGroupFrame().getFlipHorizontal() == 1) != (gfr.getGroupFrame().getFlipVertical() == 1);
        float written = oneFlip ? (360 - rot) % 360 : rot;
        boolean turned = (written >= 45 && written < 135) || (written >= 225 && written < 315);

        // Rotations within 1e-06 of zero write no rotation property at all.
        if (SystemMath.abs(rot) > 1e-06) {
            // The flips the anchor below swaps for a quarter turn differ from the group's by a
            // half turn.
            float angle = oneFlip ? (turned ? 180 : 360) - rot : rot;
            // Rotation is normalized to -180..179 by shifting by 180, taking modulo 360 and
            // shifting back. It is then stored as a 16.16 fixed-point value masked to 32 bits, so
            // 90 gives 90 << 16 = 5898240, and 270 becomes -90, stored as 0xFFA60000.
            ShapeProperty rotateProperty = new ShapeProperty(4, false, ((((((TypeCasts.toUInt32(Float.valueOf(angle + 180), 13)) & 0xFFFFFFFFL) % 360L) & 0xFFFFFFFFL) - 180L) & 0xFFFFFFFFL) << 16 & 0xFFFFFFFFL);
            propSet.getPropertyTable().add(rotateProperty);
        }

        applyShapeAttributes(record);
        writeLinkedGraphicFrame(record);
        LockBinder.bind(record);
        ShapeTextInfo prop = shape.getShapeFlags();
        prop.setGroup(true);
        // The group counts as a child only when it is not top level and is grouped; this picks a
        // ChildAnchor in EMU over a ClientAnchor in eighths of a point.
        prop.setChild(record.hasParent() == false && gfr.isGrouped());

        if (prop.isChild() == false) {
            // Client anchor: coordinates in points scaled by 8
            double offx = 0d;
            double offy = 0d;
            double extx = 0d;
            double exty = 0d;
            // Between 45 and 135 or 225 and 315 degrees the anchor holds the box turned a quarter,
            // so width and height trade places around the same centre and the flips swap. Width
            // 100 and height 40 at x 10 give offx 10 - (40 - 100) / 2 = 40 and extx 40.
            if (turned) //Rectangle should be swapped h w
            {
                offx = (gfr.getX() - ((gfr.getHeight() - gfr.getWidth()) / 2f)) * 8.0F;
                offy = (gfr.getY() - ((gfr.getWidth() - gfr.getHeight()) / 2f)) * 8.0F;
                extx = gfr.getHeight() * 8.0F;
                exty = gfr.getWidth() * 8.0F;

                shape.getShapeFlags().setFlipHorizontal((gfr.getGroupFrame().getFlipVertical() == 1));
                shape.getShapeFlags().setFlipVertical((gfr.getGroupFrame().getFlipHorizontal() == 1));
            }
            else {
                // A group at x 12.5 points gets an offset of 100.
                offx = gfr.getX() * 8.0F;
                offy = gfr.getY() * 8.0F;
                extx = gfr.getWidth() * 8.0F;
                exty = gfr.getHeight() * 8.0F;

                shape.getShapeFlags().setFlipHorizontal((gfr.getGroupFrame().getFlipHorizontal() == 1));
                shape.getShapeFlags().setFlipVertical((gfr.getGroupFrame().getFlipVertical() == 1));
            }

            UnitAnchorRecord trans =  new UnitAnchorRecord();
            trans.setRectangle(new IntRectangle
                    (TypeCasts.toInt32(Double.valueOf(SystemMath.round(offx)), 14), TypeCasts.toInt32(Double.valueOf(SystemMath.round(offy)), 14), 
                            TypeCasts.toInt32(Double.valueOf(SystemMath.round(extx)), 14), TypeCasts.toInt32(Double.valueOf(SystemMath.round(exty)), 14)));
            shape.addEntry(trans);
        }
        else {
            double offx = 0d;
            double offy = 0d;
            double extx = 0d;
            double exty = 0d;
            // Same swap as the top-level branch, but in EMU and taken from the group frame instead
            // of the shape's own position.
            if (turned) {
                offx = (gfr.getGroupFrame().getX() - ((gfr.getGroupFrame().getHeight() - gfr.getGroupFrame().getWidth()) / 2d)) * 12700d;
                offy = (gfr.getGroupFrame().getY() - ((gfr.getGroupFrame().getWidth() - gfr.getGroupFrame().getHeight()) / 2d)) * 12700d;
                extx = gfr.getGroupFrame().getHeight() * 12700d;
                exty = gfr.getGroupFrame().getWidth() * 12700d;

                shape.getShapeFlags().setFlipHorizontal((gfr.getGroupFrame().getFlipVertical() == 1));
                shape.getShapeFlags().setFlipVertical((gfr.getGroupFrame().getFlipHorizontal() == 1));
            }
            else {
                offx = gfr.getGroupFrame().getX() * 12700d;
                offy = gfr.getGroupFrame().getY() * 12700d;
                extx = gfr.getGroupFrame().getWidth() * 12700d;
                exty = gfr.getGroupFrame().getHeight() * 12700d;

                shape.getShapeFlags().setFlipHorizontal((gfr.getGroupFrame().getFlipHorizontal() == 1));
                shape.getShapeFlags().setFlipVertical((gfr.getGroupFrame().getFlipVertical() == 1));
            }

            EmuAnchorRecord trans =  new EmuAnchorRecord();

            trans.setRectangle(new IntRectangle
                    (TypeCasts.toInt32(Double.valueOf(SystemMath.round(offx)), 14), TypeCasts.toInt32(Double.valueOf(SystemMath.round(offy)), 14), 
                            TypeCasts.toInt32(Double.valueOf(SystemMath.round(extx)), 14), TypeCasts.toInt32(Double.valueOf(SystemMath.round(exty)), 14)));
            shape.addEntry(trans);
        }

        // An unset child frame leaves the children unmapped (as read and as drawn), so the group is
        // written over its children's anchors, as its coordinate space and as its anchor alike:
        // every reader then maps the children onto themselves.
        if ((gfr.getChildFrame().getWidth() <= 0 || gfr.getChildFrame().getHeight() <= 0) && gfr.getShapes().size() > 0) {
            com.aspose.slides.internal.drawing2.FloatRectangle bounds = gfr.getChildAnchorBounds();
            transform.setRectangle(scaleBounds(bounds, 12700.0));
            AnchorRecord anchor = prop.isChild() ? AnchorRecord.childAnchorOf(shape) : AnchorRecord.clientAnchorOf(shape);
            anchor.setRectangle(scaleBounds(bounds, prop.isChild() ? 12700.0 : 8.0));
        }

        AnimationWriter.writeShapeEffectEntry(record);
    }

    /** The rectangle in points scaled to a record's unit (12700 for EMU, 8 for master units). */
    private static IntRectangle scaleBounds(com.aspose.slides.internal.drawing2.FloatRectangle bounds, double scale) {
        return new IntRectangle(TypeCasts.toInt32(SystemMath.round(bounds.getX() * scale), 14), TypeCasts.toInt32(SystemMath.round(bounds.getY() * scale), 14),
                TypeCasts.toInt32(SystemMath.round(bounds.getWidth() * scale), 14), TypeCasts.toInt32(SystemMath.round(bounds.getHeight() * scale), 14));
    }
}
