/*
 * Keeps a connector shape's geometry in step with the two shapes it may be attached to. The
 * setters for the attached shapes and site indices validate through the update helpers and then
 * call updateRouting, which also runs before each render context is returned. updateRouting skips
 * work when the attached shapes' versions and the site indices match the snapshot taken by
 * saveState. Otherwise it reads the current site points and does one of three things: rebuilds a
 * straight frame, routes an elbow or curved connector in a frame turned by the start site's angle,
 * or shifts the frame when only one end is attached. Removal listeners registered on each attached
 * shape clear that end's state.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Connector represents a kind of Shape which can be "tied" to another 2
 * shapes with its endpoints. When connected, it becomes reactive to changes
 * (e.g. movements) of connected shapes and "automatically" aligns its
 * endpoints in order to be always attached to connected shapes.
 */
public class Connector extends GeometryShape implements IConnector {
    /**
     * Attached shapes, where null leaves that end free. They are set only through updateStartShape
     * and updateEndShape and are cleared by the removal handlers. The cast to Shape there means
     * any attached IShape must be a Shape.
     */
    private Shape startShape = null;
    private Shape endShape = null;
    /**
     * Site indices are held in a long, but every comparison masks them with 0xffffffffL and so
     * treats them as unsigned 32-bit values. With no shape attached any value is accepted; with
     * one attached, the update helpers keep the index below its connection site count.
     */
    private long startSiteIndex;
    private long endSiteIndex;
    /**
     * Endpoint positions applied by the last routing pass, in the coordinates of the connection
     * site points. updateRouting compares fresh site locations with them to decide whether
     * anything moved, and the removal handlers reset them to PointD.Empty.
     */
    private com.aspose.slides.internal.drawing2.PointD startPoint = com.aspose.slides.internal.drawing2.PointD.Empty.copy();
    private com.aspose.slides.internal.drawing2.PointD endPoint = com.aspose.slides.internal.drawing2.PointD.Empty.copy();
    /**
     * Snapshot of the attached shapes' getVersion values, with 0 standing for a missing shape.
     * saveState writes it and updateRouting compares against it to skip rerouting.
     */
    private long startShapeVersion;
    private long endShapeVersion;
    /**
     * The initial -1 can never equal a masked, non-negative site index, so the first updateRouting
     * call always gets past the cache check.
     */
    private int startSiteCache = -1;
    private int endSiteCache = -1;
    /**
     * updateStartShape subscribes this to the start shape's removedEvent and unsubscribes it when
     * the start shape is replaced; it forwards to onStartShapeRemoved. Keeping one instance in a
     * final field lets remove() receive the same object that add() got.
     */
    private final Shape.ShapeRemovedListener startShapeRemovedHandler = new Shape.ShapeRemovedListener() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.Connector.OnStartConnectedShapeRemoved(Aspose.Slides.Shape)";
        }

        @Override
        public void invoke(Shape sender) {
            onStartShapeRemoved(sender);
        }
    };
    /**
     * Same role for the end shape, forwarding to onEndShapeRemoved.
     */
    private final Shape.ShapeRemovedListener endShapeRemovedHandler = new Shape.ShapeRemovedListener() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.Connector.OnEndConnectedShapeRemoved(Aspose.Slides.Shape)";
        }

        @Override
        public void invoke(Shape sender) {
            onEndShapeRemoved(sender);
        }
    };
    /**
     * Returns lock of connector Shape.
     */
    @Override
    public final IConnectorLock getShapeLock() {
        // Narrows the base lock to IConnectorLock; the constructor hands a ConnectorLock to the
        // base class for this.
        return (IConnectorLock) super.getShapeLock();
    }

    /**
     * Returns lock of connector Shape.
     */
    @Override
    public final IConnectorLock getConnectorLock() {
        // Same object as getShapeLock, reached by the same cast.
        return (IConnectorLock) super.getShapeLock();
    }

    /**
     * The type of the shape.
     */
    @Override
    public int getShapeType() {
        return super.getShapeType();
    }

    @Override
    public void setShapeType(int value) {
        // Only the codes in connectorShapeTypes (1 and 96 to 104) are accepted; anything else
        // throws PptxEditException naming the ShapeType value before the base type changes.
        // updateRouting then runs, but its cache check ignores the shape type, so the route is
        // rebuilt only if an attached shape or a site index changed since the last snapshot.
        if (!connectorShapeTypes.containsKey(value)) {
            throw new PptxEditException(StringHelper.concat("Incorrect ShapeType value for Connector specified: ", EnumFormatter.formatEnum(ShapeType.class, value)));
        }

        super.setShapeType(value);
        updateRouting();
    }

    /**
     * The shape which starts connector (null if not so). When you set this
     * property, then, StartShapeConnectionSiteIndex property will have valid value
     * in range from 0 to getStartShapeConnectedTo().ConnectionSiteCount-1 and
     * connector routing will be updated. 
     */
    @Override
    public final IShape getStartShapeConnectedTo() {
        return startShape;
    }

    @Override
    public final void setStartShapeConnectedTo(IShape value) {
        // Routing runs only when updateStartShape reports a real change, so assigning the same
        // shape again does nothing. An exception from the helper is thrown before any field
        // changes.
        if (updateStartShape(value)) {
            updateRouting();
        }

    }

    /**
     * The shape which ends connector (null if not so). When you set this
     * property, then, EndShapeConnectionSiteIndex property will have valid value in
     * range from 0 to EndShapeConnectedTo.ConnectionSiteCount-1 and connector
     * routing will be updated. 
     */
    @Override
    public final IShape getEndShapeConnectedTo() {
        return endShape;
    }

    @Override
    public final void setEndShapeConnectedTo(IShape value) {
        if (updateEndShape(value)) {
            updateRouting();
        }

    }

    /**
     * Index of connection site of StartShapeConnectedTo to which this connector is
     * tied. 
     */
    @Override
    public final long getStartShapeConnectionSiteIndex() {
        return startSiteIndex;
    }

    @Override
    public final void setStartShapeConnectionSiteIndex(long value) {
        // Routing runs only when the index differs under the unsigned comparison; an out-of-range
        // index throws ArgumentException before anything is stored.
        if (updateStartSiteIndex(value)) {
            updateRouting();
        }

    }

    /**
     * Index of connection site of EndShapeConnectedTo to which this connector is
     * tied. 
     */
    @Override
    public final long getEndShapeConnectionSiteIndex() {
        return endSiteIndex;
    }

    @Override
    public final void setEndShapeConnectionSiteIndex(long value) {
        if (updateEndSiteIndex(value)) {
            updateRouting();
        }

    }

    /**
     * Connects connector to nearest connection sites of StartShapeConnectedTo and
     * EndShapeConnectedTo. 
     */
    @Override
    public final void reroute() {
        // Needs both ends attached; otherwise it returns without touching indices or geometry.
        if (endShape == null || startShape == null) {
            return;
        }

        // Brute-force search over every pair of start and end sites for the smallest Euclidean
        // distance. The strict < keeps the first pair found on ties. Example: start sites (0,0)
        // and (10,0) with end sites (12,0) and (30,0) give distances 12, 30, 2 and 20, so indices
        // 1 and 0 win. If a site array is empty the loops do not run and both indices become 0.
        com.aspose.slides.internal.drawing2.PointD[] startPoints = startShape.getConnectionSitePoints();
        com.aspose.slides.internal.drawing2.PointD[] endPoints = endShape.getConnectionSitePoints();
        long lNewStSiteIdx = 0, lNewEndSiteIdx = 0;
        double fMinDistance = Double.MAX_VALUE;
        for (long i = 0; (i & 0xffffffffL) < startPoints.length; i += 1) {
            com.aspose.slides.internal.drawing2.PointD startSiteLoc = startPoints[(int) i].copy();
            for (long j = 0; (j & 0xffffffffL) < endPoints.length; j += 1) {
                com.aspose.slides.internal.drawing2.PointD endSiteLoc = endPoints[(int) j].copy();
                double dist = distanceBetween(startSiteLoc.copy(), endSiteLoc.copy());
                if (dist < fMinDistance) {
                    fMinDistance = dist;
                    lNewStSiteIdx = i;
                    lNewEndSiteIdx = j;
                }

            }

        }

        // Assigned directly, bypassing the update helpers, because both values come from the
        // arrays' own ranges. updateRouting then compares them with the cached indices.
        startSiteIndex = lNewStSiteIdx;
        endSiteIndex = lNewEndSiteIdx;
        updateRouting();
    }

    /**
     * The connector's geometry record is the base class one; getGeometry and getPathGeometry both
     * return it through here.
     */
    final ShapeRecord getConnectorGeometry() {
        return super.getGeometry();
    }

    /**
     * Starts with an empty ShapeRecord and a ConnectorLock, with neither end attached.
     */
    Connector(PresentationParent parent) {
        super(parent, new ShapeRecord(), new ConnectorLock());
    }

    @Override
    ShapeTransform getRenderContext() {
        // Routing is refreshed lazily here, so a renderer sees the connector follow shapes moved
        // since the last update. The version cache keeps repeated calls cheap when nothing moved.
        updateRouting();
        return super.getRenderContext();
    }

    /**
     * Returns true only when the start shape reference changes. A new shape with zero connection
     * sites is rejected before any field changes. Next, the old shape's listener is removed and
     * the index reset to 0. The new shape is then subscribed, and an index at or beyond its site
     * count is reset to 0. For example, index 5 becomes 0 on a shape with 4 sites, while index 2
     * is kept when attaching where nothing was attached.
     */
    final boolean updateStartShape(IShape value) {
        if (value != startShape) {
            if (value != null && value.getConnectionSiteCount() == 0) {
                throw new ArgumentException("Connected shape doesn't has any connection sites (IShape.ConnectionSiteCount equals zero)");
            }

            if (startShape != null) {
                startShape.removedEvent.remove(startShapeRemovedHandler);
                startSiteIndex = 0;
            }

            startShape = (Shape) value;
            if (value != null) {
                startShape.removedEvent.add(startShapeRemovedHandler);
                if ((startSiteIndex & 0xffffffffL) >= value.getConnectionSiteCount()) {
                    startSiteIndex = 0;
                }

            }

            return true;
        }

        return false;
    }

    /**
     * Compares as unsigned 32-bit values, and equal values return false without checks. With a
     * start shape attached, an index equal to or above its site count throws, for example value 4
     * with 4 sites. With no shape attached any value is stored.
     */
    final boolean updateStartSiteIndex(long value) {
        if ((startSiteIndex & 0xffffffffL) != (value & 0xffffffffL)) {
            if (startShape != null && startShape.getConnectionSiteCount() <= (value & 0xffffffffL)) {
                throw new ArgumentException("Index of connection site must be less than StartShapeConnectedTo.ConnectionSiteCount");
            }

            startSiteIndex = value;
            return true;
        }

        return false;
    }

    /**
     * Same contract as updateStartShape, except the end index is not reset when the old shape is
     * detached. It is reset to 0 only if it is out of range for the new shape.
     */
    final boolean updateEndShape(IShape value) {
        if (value != endShape) {
            if (value != null && value.getConnectionSiteCount() == 0) {
                throw new ArgumentException("Connected shape doesn't has any connection sites (IShape.ConnectionSiteCount equals zero)");
            }

            if (endShape != null) {
                endShape.removedEvent.remove(endShapeRemovedHandler);
            }

            endShape = (Shape) value;
            if (value != null) {
                endShape.removedEvent.add(endShapeRemovedHandler);
                if ((endSiteIndex & 0xffffffffL) >= value.getConnectionSiteCount()) {
                    endSiteIndex = 0;
                }

            }

            return true;
        }

        return false;
    }

    /**
     * Same contract as updateStartSiteIndex, checked against the end shape.
     */
    final boolean updateEndSiteIndex(long value) {
        if ((endSiteIndex & 0xffffffffL) != (value & 0xffffffffL)) {
            if (endShape != null && endShape.getConnectionSiteCount() <= (value & 0xffffffffL)) {
                throw new ArgumentException("Index of connection site must be less than EndShapeConnectedTo.ConnectionSiteCount");
            }

            endSiteIndex = value;
            return true;
        }

        return false;
    }

    /**
     * Copies the current site locations of both ends into the stored endpoints, with PointD.Empty
     * for a free end. It then snapshots versions and indices so the next updateRouting can return
     * early.
     */
    final void refreshEndpoints() {
        PointD newStart = getSiteLocation(startShape, startSiteIndex);
        newStart.copyTo(startPoint);
        PointD newEnd = getSiteLocation(endShape, endSiteIndex);
        newEnd.copyTo(endPoint);
        saveState();
    }

    /**
     * The cache key is the pair of shape versions plus both site indices; neither the shape type
     * nor the connector's own frame is part of it.
     */
    private void updateRouting() {
        long startVersion = startShape != null ? startShape.getVersion() : 0;
        long endVersion = endShape != null ? endShape.getVersion() : 0;
        if (startVersion == startShapeVersion && endVersion == endShapeVersion && (startSiteIndex & 0xffffffffL) == startSiteCache && (endSiteIndex & 0xffffffffL) == endSiteCache) {
            return;
        }

        // The snapshot is taken before any geometry change. setVariant calls setShapeType, which
        // calls updateRouting again, and that nested call finds the cache matching and returns, as
        // long as the attached shapes' versions have not changed in the meantime.
        saveState();
        int xFlipType = 0, yFlipType = 0;
        boolean[] isStartConnected = new boolean[] { false };
        boolean[] isEndConnected = new boolean[] { false };
        // The one-element arrays act as out parameters carrying the two connected flags.
        ConnectorRect newBounds = buildEndpoints(isStartConnected, isEndConnected).copy();
        boolean startConnected = isStartConnected[0];
        boolean endConnected = isEndConnected[0];
        // nothing to reroute while both endpoints stay where they were placed last time
        if (!PointD.notEquals(newBounds.getTopLeft(), startPoint) && !PointD.notEquals(newBounds.getBottomRight(), endPoint)) {
            return;
        }

        // With both ends attached, straight connectors take the box spanned by the two sites; the
        // other types also need both sites' direction angles.
        if (startConnected && endConnected) {
            // both ends are attached to shapes
            if (isStraight()) {
                applyStraightFrame(newBounds.copy());
            } else {
                // If either shape lacks an angle for its site index, no frame is applied here, yet
                // refreshEndpoints below still records the new endpoints.
                float[] startAngles = startShape.getConnectionSiteAngles();
                float[] endAngles = endShape.getConnectionSiteAngles();
                if (startAngles != null && startAngles.length > (startSiteIndex & 0xffffffffL)) {
                    if (endAngles != null && endAngles.length > (endSiteIndex & 0xffffffffL)) {
                        int iStartAngleAdd = 0;
                        // The rotation is reduced to [0, 360) and snapped to a quarter turn that
                        // is added to the site's angle. For -100: -100 % 360 is -100, plus 360
                        // gives 260, which falls in [225, 315) and adds 270. Values of 315 and
                        // above keep the initial 0, as does anything below 45.
                        float fStShapeRotation = startShape.getShapeFrame().getRotation();
                        fStShapeRotation = fStShapeRotation % 360;
                        if (fStShapeRotation < 0) {
                            fStShapeRotation += 360;
                        }

                        if (fStShapeRotation < 45) {
                            iStartAngleAdd = 0;
                        } else if (fStShapeRotation < 135) {
                            iStartAngleAdd = 90;
                        } else if (fStShapeRotation < 225) {
                            iStartAngleAdd = 180;
                        } else if (fStShapeRotation < 315) {
                            iStartAngleAdd = 270;
                        }

                        float startAngle = startAngles[(int) startSiteIndex] + iStartAngleAdd;
                        int iEndAngleAdd = 0;
                        // Same quarter-turn snapping for the end shape's rotation.
                        float fEndShapeRotation = endShape.getShapeFrame().getRotation();
                        fEndShapeRotation = fEndShapeRotation % 360;
                        if (fEndShapeRotation < 0) {
                            fEndShapeRotation += 360;
                        }

                        if (fEndShapeRotation < 45) {
                            iEndAngleAdd = 0;
                        } else if (fEndShapeRotation < 135) {
                            iEndAngleAdd = 90;
                        } else if (fEndShapeRotation < 225) {
                            iEndAngleAdd = 180;
                        } else if (fEndShapeRotation < 315) {
                            iEndAngleAdd = 270;
                        }

                        float endAngle = endAngles[(int) endSiteIndex] + iEndAngleAdd;
                        applyRotatedRoute(newBounds.copy(), startAngle, endAngle);
                    }

                }

            }

        } else if (startConnected || endConnected) {
            // With one end attached, the frame is translated by how far that end's site moved
            // since the stored endpoint. Size, flips and rotation are kept, so the free end
            // travels by the same offset. For example, a start site moving from (10,10) to (15,8)
            // shifts the frame by (5,-2).
            float vdX = 0, vdY = 0;
            if (startConnected) {
                vdX = newBounds.getLeft() - startPoint.getX();
                vdY = newBounds.getTop() - startPoint.getY();
                newBounds.getTopLeft().copyTo(startPoint);
            } else if (endConnected) {
                vdX = newBounds.getRight() - endPoint.getX();
                vdY = newBounds.getBottom() - endPoint.getY();
                newBounds.getBottomRight().copyTo(endPoint);
            }

            // Moves of 0.0001 or less on both axes leave the frame untouched.
            if (SystemMath.abs(vdX) > 0.0001 || SystemMath.abs(vdY) > 0.0001) {
                ShapeFrame frm = getShapeFrame();
                setFrame(new ShapeFrame(frm.getX() + vdX, frm.getY() + vdY, frm.getWidth(), frm.getHeight(), frm.getFlipH(), frm.getFlipV(), frm.getRotation()));
            }

        }

        // Every path that passes the two early returns reaches this call, so the stored endpoints
        // and the cache reflect this pass.
        refreshEndpoints();
    }

    /**
     * Indices are narrowed to int for the caches; updateRouting compares those caches against the
     * masked long values.
     */
    private void saveState() {
        startShapeVersion = startShape != null ? startShape.getVersion() : 0;
        endShapeVersion = endShape != null ? endShape.getVersion() : 0;
        startSiteCache = (int) startSiteIndex;
        endSiteCache = (int) endSiteIndex;
    }

    /**
     * A connector exposes no connection sites of its own. getSiteLocation treats a null array as
     * having no site and returns PointD.Empty.
     */
    @Override
    com.aspose.slides.internal.drawing2.PointD[] getConnectionSitePoints() {
        return null;
    }

    @Override
    float[] getConnectionSiteAngles() {
        return null;
    }

    /**
     * An end counts as connected only when its computed site location differs from PointD.Empty.
     * This covers a null shape, a null site array and an out-of-range index alike. The rectangle
     * keeps the start point as left/top and the end point as right/bottom, unsorted.
     */
    private ConnectorRect buildEndpoints(boolean[] isStartConnected, boolean[] isEndConnected) {
        PointD newStart = getSiteLocation(startShape, startSiteIndex).copy();
        PointD newEnd = getSiteLocation(endShape, endSiteIndex).copy();
        isStartConnected[0] = PointD.notEquals(newStart, PointD.Empty);
        isEndConnected[0] = PointD.notEquals(newEnd, PointD.Empty);
        return new ConnectorRect(newStart.copy(), newEnd.copy());
    }

    /**
     * The frame is the normalized box, with flips recording direction and rotation 0. Example:
     * with start (100,50) and end (40,80), left 100 > right 40 gives flipH 1 and top 50 < bottom
     * 80 gives flipV 0. The frame is then x 40, y 50, width 60, height 30.
     */
    private void applyStraightFrame(ConnectorRect bounds) {
        byte xFlipType = (byte) (bounds.getLeft() > bounds.getRight() ? 1 : 0);
        byte yFlipType = (byte) (bounds.getTop() > bounds.getBottom() ? 1 : 0);
        setFrame(new ShapeFrame(bounds.getMinX(), bounds.getMinY(), bounds.getWidth(), bounds.getHeight(), xFlipType, yFlipType, 0.0f));
    }

    private void applyRotatedRoute(ConnectorRect bounds, float startAngle, float endAngle) {
        // The angle difference is folded into [-180, 180]. For start 270 and end 0, -270 + 360
        // gives 90, which selects routeRightAngle. A difference of -90, or any that is not a
        // multiple of 90, falls to routeCrossing.
        float dAngle = endAngle - startAngle;
        if (dAngle < -180) {
            dAngle += 360;
        }

        if (dAngle > 180) {
            dAngle -= 360;
        }

        // Rotating by -startAngle about the endpoints' center turns the endpoints and both shapes'
        // bounding boxes into one frame. The route helpers can then compare plain left, right, top
        // and bottom edges.
        Matrix rotate = new Matrix();
        rotate.rotateAround(-startAngle, bounds.getCenter().copy());
        ConnectorRect newBounds = bounds.transformBy(rotate).copy();
        com.aspose.slides.internal.drawing2.FloatRectangle startShapeBounds = getRotatedBounds(rotate, startShape).copy();
        com.aspose.slides.internal.drawing2.FloatRectangle endShapeBounds = getRotatedBounds(rotate, endShape).copy();
        ConnectorFlip bFlipType = new ConnectorFlip();
        // The branches test exact float equality, so a difference such as 89.9 goes to
        // routeCrossing.
        if (SystemMath.abs(dAngle) == 180) {
            routeOppositeSides(startShapeBounds.copy(), endShapeBounds.copy(), newBounds.copy()).copyTo(bFlipType);
        } else if (SystemMath.abs(dAngle) == 0) {
            routeSameSide(startShapeBounds.copy(), endShapeBounds.copy(), newBounds.copy()).copyTo(bFlipType);
        } else if (dAngle == 90f) {
            routeRightAngle(startShapeBounds.copy(), endShapeBounds.copy(), newBounds.copy()).copyTo(bFlipType);
        } else {
            routeCrossing(startShapeBounds.copy(), endShapeBounds.copy(), newBounds.copy()).copyTo(bFlipType);
        }

        byte xFlipType = (byte) (bFlipType.flipH ? 1 : 0);
        byte yFlipType = (byte) (bFlipType.flipV ? 1 : 0);
        // Safe sizes keep a degenerate box at least 1 unit wide and high, and the frame carries
        // startAngle as its rotation.
        setFrame(new ShapeFrame(newBounds.getMinX(), newBounds.getMinY(), newBounds.getSafeWidth(), newBounds.getSafeHeight(), xFlipType, yFlipType, startAngle));
    }

    /**
     * Adjustment values are scaled by xFactor and yFactor so that 100000 spans the rotated box's
     * full width or height; 18 units of clearance recur in every detour. When the start shape lies
     * wholly left of the end shape, variant 1 with adjustment 0 at 50000, the box midpoint, is
     * used. Otherwise variant 3 sets three adjustments.
     */
    private ConnectorFlip routeOppositeSides(com.aspose.slides.internal.drawing2.FloatRectangle startShapeBounds, com.aspose.slides.internal.drawing2.FloatRectangle endShapeBounds, ConnectorRect bounds) {
        ConnectorFlip bFlipType = new ConnectorFlip();
        if (startShapeBounds.getRight() < endShapeBounds.getLeft()) {
            if (bounds.getTop() > bounds.getBottom()) {
                bFlipType.flipV = true;
            } else {
                bFlipType.flipV = false;
            }

            setVariant(1);
            getAdjustments().get_Item(0).setValue(50000);
        } else {
            double xFactor = bounds.getScaleX();
            double yFactor = bounds.getScaleY();
            setVariant(3);
            if (bounds.getLeft() > bounds.getRight()) {
                // For a reversed box (left > right), adjustments 0 and 2 sit 18 units beyond each
                // end, at -18*xFactor and 100000 + 18*xFactor, with flipH.
                getAdjustments().get_Item(0).setValue(TypeCasts.toInt64(-xFactor * 18, 14));
                getAdjustments().get_Item(2).setValue(TypeCasts.toInt64(100000 + xFactor * 18, 14));
                bFlipType.flipH = true;
            } else {
                // Example: with width 100, xFactor is 1000 and dX is (36 - 100) / 2 * 1000 =
                // -32000. Adjustment 0 becomes 18000 and adjustment 2 becomes 82000, which is 18
                // units in from each side.
                long dX = TypeCasts.toInt64((36 - bounds.getWidth()) / 2 * xFactor, 14);
                getAdjustments().get_Item(0).setValue((50000 + dX));
                getAdjustments().get_Item(2).setValue(50000 - dX);
            }

            // When the shapes do not overlap vertically, adjustment 1 places the middle segment
            // halfway through the gap between them. When they overlap, it sits 18 units past the
            // highest top for a vertically flipped box, or past the lowest bottom otherwise.
            if (startShapeBounds.getTop() > endShapeBounds.getBottom()) {
                getAdjustments().get_Item(1).setValue(TypeCasts.toInt64(yFactor * (bounds.getTop() - startShapeBounds.getTop() + (startShapeBounds.getTop() - endShapeBounds.getBottom()) / 2), 14));
                bFlipType.flipV = true;
            } else {
                if (endShapeBounds.getTop() > startShapeBounds.getBottom()) {
                    getAdjustments().get_Item(1).setValue(TypeCasts.toInt64(yFactor * (startShapeBounds.getBottom() - bounds.getTop() + (endShapeBounds.getTop() - startShapeBounds.getBottom()) / 2), 14));
                } else {
                    if (bounds.getTop() > bounds.getBottom()) {
                        getAdjustments().get_Item(1).setValue(TypeCasts.toInt64(yFactor * (bounds.getTop() - SystemMath.min(startShapeBounds.getTop(), endShapeBounds.getTop()) + 18), 14));
                        bFlipType.flipV = true;
                    } else {
                        getAdjustments().get_Item(1).setValue(TypeCasts.toInt64(yFactor * (SystemMath.max(startShapeBounds.getBottom(), endShapeBounds.getBottom()) - bounds.getTop() + 18), 14));
                    }

                }

            }

        }

        return bFlipType;
    }

    /**
     * dX is the distance from the rightmost connector end to the rightmost shape edge plus 18
     * units, scaled. The first branch handles a start shape wholly left of the end shape. After
     * that the choice depends on whether the shapes overlap horizontally, and on whether the end
     * point's y falls inside the start shape's vertical span.
     */
    private ConnectorFlip routeSameSide(com.aspose.slides.internal.drawing2.FloatRectangle startShapeBounds, com.aspose.slides.internal.drawing2.FloatRectangle endShapeBounds, ConnectorRect bounds) {
        ConnectorFlip bFlipType = new ConnectorFlip();
        double xFactor = bounds.getScaleX();
        double yFactor = bounds.getScaleY();
        long dX = TypeCasts.toInt64((SystemMath.max(startShapeBounds.getRight(), endShapeBounds.getRight()) - SystemMath.max(bounds.getRight(), bounds.getLeft()) + 18) * xFactor, 14);
        if (startShapeBounds.getRight() < endShapeBounds.getLeft()) {
            if (bounds.getTop() > bounds.getBottom()) {
                bFlipType.flipV = true;
                if (bounds.getTop() > endShapeBounds.getBottom()) {
                    setVariant(1);
                    getAdjustments().get_Item(0).setValue(TypeCasts.toInt64(100000 + xFactor * 18, 14));
                } else {
                    setVariant(3);
                    getAdjustments().get_Item(0).setValue(TypeCasts.toInt64((bounds.getWidth() - endShapeBounds.getHeight() - (startShapeBounds.getRight() - bounds.getLeft())) / 2 * xFactor, 14));
                    getAdjustments().get_Item(1).setValue(TypeCasts.toInt64(100000 + (bounds.getBottom() - endShapeBounds.getTop() + 18) * yFactor, 14));
                    getAdjustments().get_Item(2).setValue(TypeCasts.toInt64(100000 + xFactor * 18, 14));
                }

            } else {
                // A box under 1 unit tall is marked as flipped vertically even though its top is
                // not below its bottom.
                if (bounds.getHeight() < 1) {
                    bFlipType.flipV = true;
                }

                if (bounds.getTop() < endShapeBounds.getTop()) {
                    setVariant(1);
                    getAdjustments().get_Item(0).setValue(TypeCasts.toInt64(100000 + xFactor * 18, 14));
                } else {
                    setVariant(3);
                    getAdjustments().get_Item(0).setValue(TypeCasts.toInt64((bounds.getWidth() - endShapeBounds.getHeight() - (startShapeBounds.getRight() - bounds.getLeft())) / 2 * xFactor, 14));
                    getAdjustments().get_Item(1).setValue(TypeCasts.toInt64((endShapeBounds.getTop() - bounds.getTop() - 18) * yFactor, 14));
                    getAdjustments().get_Item(2).setValue(TypeCasts.toInt64(100000 + xFactor * 18, 14));
                }

            }

        } else if (startShapeBounds.getLeft() <= endShapeBounds.getRight()) {
            setVariant(1);
            if (bounds.getLeft() < bounds.getRight()) {
                // 100000 + dX places adjustment 0 past the box's right edge. A reversed box uses
                // -dX with flipH instead.
                getAdjustments().get_Item(0).setValue(100000 + dX);
            } else {
                getAdjustments().get_Item(0).setValue(-dX);
                bFlipType.flipH = true;
            }

            if (bounds.getTop() > bounds.getBottom()) {
                bFlipType.flipV = true;
            }

        } else if (bounds.getBottom() >= startShapeBounds.getTop() && bounds.getBottom() <= startShapeBounds.getBottom()) {
            setVariant(3);
            // dX2 is the distance from the start point's y to the start shape's bottom plus 18
            // units, negated for a vertically flipped box.
            long dX2 = TypeCasts.toInt64((startShapeBounds.getBottom() - bounds.getTop() + 18) * yFactor, 14);
            getAdjustments().get_Item(0).setValue(-dX);
            getAdjustments().get_Item(2).setValue(TypeCasts.toInt64(100000 - (bounds.getWidth() - startShapeBounds.getHeight()) / 2 * xFactor, 14));
            if (bounds.getTop() > bounds.getBottom()) {
                getAdjustments().get_Item(1).setValue(-dX2);
                bFlipType.flipV = true;
            } else {
                getAdjustments().get_Item(1).setValue(dX2);
                if (bounds.getHeight() < 1) {
                    bFlipType.flipV = true;
                }

            }

            bFlipType.flipH = true;
        } else {
            setVariant(1);
            getAdjustments().get_Item(0).setValue(-dX);
            bFlipType.flipH = true;
            if (bounds.getBottom() < startShapeBounds.getTop()) {
                bFlipType.flipV = true;
            }

        }

        return bFlipType;
    }

    /**
     * Uses variant 0, which needs no adjustments, when the start shape is left of the end shape
     * and the box is flipped vertically. Otherwise it uses variant 2 with adjustments that centre
     * a segment in the horizontal gap or clear the shapes by 18 units.
     */
    private ConnectorFlip routeRightAngle(com.aspose.slides.internal.drawing2.FloatRectangle startShapeBounds, com.aspose.slides.internal.drawing2.FloatRectangle endShapeBounds, ConnectorRect bounds) {
        ConnectorFlip bFlipType = new ConnectorFlip();
        double xFactor = bounds.getScaleX();
        double yFactor = bounds.getScaleY();
        if (startShapeBounds.getRight() < endShapeBounds.getLeft() || (startShapeBounds.getRight() < bounds.getRight() && bounds.getTop() > bounds.getBottom())) {
            if (bounds.getTop() > bounds.getBottom()) {
                setVariant(0);
                bFlipType.flipV = true;
            } else {
                setVariant(2);
                getAdjustments().get_Item(0).setValue(TypeCasts.toInt64(((bounds.getWidth() - (bounds.getRight() - endShapeBounds.getLeft()) - (startShapeBounds.getRight() - bounds.getLeft())) / 2) * xFactor, 14));
                getAdjustments().get_Item(1).setValue(TypeCasts.toInt64(100000 + yFactor * 18, 14));
            }

        } else if (endShapeBounds.getBottom() < startShapeBounds.getTop()) {
            // dcX is half the distance from the end point's y to the start shape's top, measured
            // back from the far edge as 100000 - dcX. dX is an 18-unit horizontal offset, negated
            // with flipH for a reversed box.
            long dcX = TypeCasts.toInt64((startShapeBounds.getTop() - bounds.getBottom()) / 2 * yFactor, 14);
            long dX = TypeCasts.toInt64(18 * xFactor, 14);
            setVariant(2);
            bFlipType.flipV = true;
            if (bounds.getLeft() > bounds.getRight()) {
                getAdjustments().get_Item(0).setValue(-dX);
                getAdjustments().get_Item(1).setValue(100000 - dcX);
                bFlipType.flipH = true;
            } else {
                getAdjustments().get_Item(0).setValue(dX);
                getAdjustments().get_Item(1).setValue(100000 - dcX);
            }

        } else {
            setVariant(2);
            // dY and dX carry the path 18 units past the lowest shape bottom and past the
            // rightmost shape edge, with signs and flips following the box orientation.
            long dY = TypeCasts.toInt64((SystemMath.max(startShapeBounds.getBottom(), endShapeBounds.getBottom()) - bounds.getTop() + 18) * yFactor, 14);
            long dX = TypeCasts.toInt64((SystemMath.max(startShapeBounds.getRight(), endShapeBounds.getRight()) - SystemMath.max(bounds.getRight(), bounds.getLeft()) + 18) * xFactor, 14);
            if (bounds.getLeft() < bounds.getRight()) {
                getAdjustments().get_Item(0).setValue(100000 + dX);
            } else {
                getAdjustments().get_Item(0).setValue(-dX);
                bFlipType.flipH = true;
            }

            if (bounds.getTop() > bounds.getBottom()) {
                getAdjustments().get_Item(1).setValue(-dY);
                bFlipType.flipV = true;
            } else {
                getAdjustments().get_Item(1).setValue(dY);
            }

        }

        return bFlipType;
    }

    /**
     * Follows the same three-way split as routeRightAngle with the vertical tests reversed:
     * variant 0 for an unflipped box, and otherwise variant 2 with adjustments.
     */
    private ConnectorFlip routeCrossing(com.aspose.slides.internal.drawing2.FloatRectangle startShapeBounds, com.aspose.slides.internal.drawing2.FloatRectangle endShapeBounds, ConnectorRect bounds) {
        ConnectorFlip bFlipType = new ConnectorFlip();
        double xFactor = bounds.getScaleX();
        double yFactor = bounds.getScaleY();
        if (startShapeBounds.getRight() < endShapeBounds.getLeft() || (startShapeBounds.getRight() < bounds.getRight() && bounds.getTop() < bounds.getBottom())) {
            if (bounds.getTop() < bounds.getBottom()) {
                setVariant(0);
            } else {
                bFlipType.flipV = true;
                setVariant(2);
                getAdjustments().get_Item(0).setValue(TypeCasts.toInt64(((bounds.getWidth() - (bounds.getRight() - endShapeBounds.getLeft()) - (startShapeBounds.getRight() - bounds.getLeft())) / 2) * xFactor, 14));
                getAdjustments().get_Item(1).setValue(TypeCasts.toInt64(100000 + (bounds.getTop() - SystemMath.min(startShapeBounds.getTop(), bounds.getBottom()) - bounds.getHeight() + 18) * yFactor, 14));
            }

        } else if (endShapeBounds.getTop() > startShapeBounds.getBottom()) {
            // dY is half the vertical gap between the start shape's bottom and the end shape's
            // top, measured back from the far edge as 100000 - dY.
            long dY = TypeCasts.toInt64((endShapeBounds.getTop() - startShapeBounds.getBottom()) / 2 * yFactor, 14);
            long dX = TypeCasts.toInt64(18 * xFactor, 14);
            setVariant(2);
            if (bounds.getLeft() > bounds.getRight()) {
                getAdjustments().get_Item(0).setValue(-dX);
                getAdjustments().get_Item(1).setValue(100000 - dY);
                bFlipType.flipH = true;
            } else {
                getAdjustments().get_Item(0).setValue(dX);
                getAdjustments().get_Item(1).setValue(100000 - dY);
            }

        } else {
            setVariant(2);
            // Here dY already includes the 100000 offset. It is stored as is for a vertically
            // flipped box and negated otherwise.
            long dY = TypeCasts.toInt64(100000 + (bounds.getTop() - SystemMath.min(startShapeBounds.getTop(), bounds.getBottom()) - bounds.getHeight() + 18) * yFactor, 14);
            long dX = TypeCasts.toInt64((SystemMath.max(startShapeBounds.getRight(), endShapeBounds.getRight()) - SystemMath.max(bounds.getRight(), bounds.getLeft()) + 18) * xFactor, 14);
            if (bounds.getLeft() < bounds.getRight()) {
                getAdjustments().get_Item(0).setValue(100000 + dX);
            } else {
                getAdjustments().get_Item(0).setValue(-dX);
                bFlipType.flipH = true;
            }

            if (bounds.getTop() > bounds.getBottom()) {
                getAdjustments().get_Item(1).setValue(dY);
                bFlipType.flipV = true;
            } else {
                getAdjustments().get_Item(1).setValue(-dY);
            }

        }

        return bFlipType;
    }

    /**
     * Type families by code: 1 and 96 are straight, 97 to 100 curved and 101 to 104 elbow, which
     * together are exactly the keys of connectorShapeTypes.
     */
    private boolean isStraight() {
        return getShapeType() == 1 || getShapeType() == 96;
    }

    private boolean isCurved() {
        return getShapeType() >= 97 && getShapeType() <= 100;
    }

    private boolean isElbow() {
        return getShapeType() >= 101 && getShapeType() <= 104;
    }

    /**
     * Variants 0 to 3 map onto the current family; for example, variant 2 gives 103 on an elbow
     * and 99 on a curve, while straight connectors keep their type. The change goes through
     * setShapeType, so it is validated and triggers the nested updateRouting.
     */
    private void setVariant(int variant) {
        if (isElbow()) {
            setShapeType(101 + variant);
        } else if (isCurved()) {
            setShapeType(97 + variant);
        }

    }

    /**
     * Clears the start end: no shape, index 0, endpoint Empty, and version 0 to match what
     * updateRouting reads for a missing shape. No routing happens here.
     */
    private void onStartShapeRemoved(Shape sender) {
        startShape = null;
        startSiteIndex = 0;
        PointD.Empty.copyTo(startPoint);
        startShapeVersion = 0;
    }

    /**
     * Clears the end side the same way.
     */
    private void onEndShapeRemoved(Shape sender) {
        endShape = null;
        endSiteIndex = 0;
        PointD.Empty.copyTo(endPoint);
        endShapeVersion = 0;
    }

    /**
     * Returns a copy of PointD.Empty for a null shape, a null site array or an index at or past
     * the array length (unsigned comparison). This lets buildEndpoints use Empty as its
     * not-connected marker.
     */
    private static com.aspose.slides.internal.drawing2.PointD getSiteLocation(Shape shape, long index) {
        com.aspose.slides.internal.drawing2.PointD pt = com.aspose.slides.internal.drawing2.PointD.Empty.copy();
        if (shape != null) {
            com.aspose.slides.internal.drawing2.PointD[] points = shape.getConnectionSitePoints();
            if (points != null && points.length > (index & 0xffffffffL)) {
                points[(int) index].copyTo(pt);
            }

        }

        return pt;
    }

    /**
     * Computes the axis-aligned bounds of the shape's frame rectangle after the transform: all
     * four corners are transformed, their extremes taken, and the result rounded to 3 decimals.
     * For example, a 90-degree rotation of a 10 by 20 rectangle yields a 20 by 10 box. A non-null
     * shape is required; applyRotatedRoute calls this only when both ends are attached.
     */
    private static com.aspose.slides.internal.drawing2.FloatRectangle getRotatedBounds(Matrix m, Shape shape) {
        com.aspose.slides.internal.drawing2.FloatRectangle bounds = shape.getShapeFrame().getRectangle().copy();
        float minX = bounds.getLeft(), minY = bounds.getTop(), maxX = bounds.getRight(), maxY = bounds.getBottom();
        PointD[] points = new PointD[] { new com.aspose.slides.internal.drawing2.PointD(minX, minY), new com.aspose.slides.internal.drawing2.PointD(maxX, minY), new com.aspose.slides.internal.drawing2.PointD(minX, maxY), new com.aspose.slides.internal.drawing2.PointD(maxX, maxY) };
        m.transformPoints(points);
        minX = maxX = points[0].getX();
        minY = maxY = points[0].getY();
        for (int ind = 1; ind < points.length; ind++) {
            com.aspose.slides.internal.drawing2.PointD pt = points[ind].copy();
            if (minX > pt.getX()) {
                minX = pt.getX();
            }

            if (maxX < pt.getX()) {
                maxX = pt.getX();
            }

            if (minY > pt.getY()) {
                minY = pt.getY();
            }

            if (maxY < pt.getY()) {
                maxY = pt.getY();
            }

        }

        return new com.aspose.slides.internal.drawing2.FloatRectangle((float) SystemMath.round(minX, 3), (float) SystemMath.round(minY, 3), (float) SystemMath.round(maxX - minX, 3), (float) SystemMath.round(maxY - minY, 3));
    }

    /**
     * Euclidean distance; for example, (0,0) to (3,4) gives 5.
     */
    private static double distanceBetween(com.aspose.slides.internal.drawing2.PointD sp1, com.aspose.slides.internal.drawing2.PointD sp2) {
        double d1 = sp1.getX() - sp2.getX();
        double d2 = sp1.getY() - sp2.getY();
        return SystemMath.sqrt(d1 * d1 + d2 * d2);
    }

    /**
     * Keys are the connector type codes that setShapeType accepts.
     */
    final static Dictionary<Integer, Integer> connectorShapeTypes = toLookup(1, 96, 97, 98, 99, 100, 101, 102, 103, 104);

    /**
     * Holds a start point as left/top and an end point as right/bottom without sorting, so left
     * can exceed right and top can exceed bottom. The route helpers read that order as direction,
     * while getMinX, getMinY, getWidth and getHeight give the normalized box.
     */
    private static class ConnectorRect extends com.aspose.slides.internal.xmlnames.ValueBase {
        public ConnectorRect() {
        }

        private float left;

        public final float getLeft() {
            return this.left;
        }

        private float top;

        public final float getTop() {
            return this.top;
        }

        private float right;

        public final float getRight() {
            return this.right;
        }

        private float bottom;

        public final float getBottom() {
            return this.bottom;
        }

        public final float getMinX() {
            return SystemMath.min(this.getLeft(), this.getRight());
        }

        public final float getMinY() {
            return SystemMath.min(this.getTop(), this.getBottom());
        }

        public final float getWidth() {
            return SystemMath.abs(this.getRight() - this.getLeft());
        }

        public final float getHeight() {
            return SystemMath.abs(this.getBottom() - this.getTop());
        }

        public final com.aspose.slides.internal.drawing2.PointD getCenter() {
            return new com.aspose.slides.internal.drawing2.PointD(this.getMinX() + this.getWidth() / 2, this.getMinY() + this.getHeight() / 2);
        }

        public final com.aspose.slides.internal.drawing2.PointD getTopLeft() {
            return new com.aspose.slides.internal.drawing2.PointD(this.getLeft(), this.getTop());
        }

        public final com.aspose.slides.internal.drawing2.PointD getBottomRight() {
            return new com.aspose.slides.internal.drawing2.PointD(this.getRight(), this.getBottom());
        }

        /**
         * Substitutes 1 for a zero size so the scale factors never divide by zero; a zero-width
         * box gets xFactor 100000.
         */
        public final float getSafeWidth() {
            return this.getWidth() == 0 ? 1 : this.getWidth();
        }

        public final float getSafeHeight() {
            return this.getHeight() == 0 ? 1 : this.getHeight();
        }

        /**
         * Converts units to adjustment values, with 100000 spanning the box; width 250 gives 400
         * per unit, so 18 units become 7200.
         */
        public final double getScaleX() {
            return 100000f / this.getSafeWidth();
        }

        public final double getScaleY() {
            return 100000f / this.getSafeHeight();
        }

        public ConnectorRect(com.aspose.slides.internal.drawing2.PointD st, com.aspose.slides.internal.drawing2.PointD end) {
            this.left = st.getX();
            this.top = st.getY();
            this.right = end.getX();
            this.bottom = end.getY();
        }

        /**
         * Only the two endpoints are transformed, which keeps their start and end roles; the
         * result is not the bounding box of the transformed rectangle.
         */
        public final ConnectorRect transformBy(Matrix m) {
            com.aspose.slides.internal.drawing2.PointD[] pts = new com.aspose.slides.internal.drawing2.PointD[] { this.getTopLeft(), this.getBottomRight() };
            m.transformPoints(pts);
            return new ConnectorRect(pts[0].copy(), pts[1].copy());
        }

        /**
         * copy and copyTo give value semantics, so the many copy() calls in Connector pass
         * independent instances.
         */
        public void copyTo(ConnectorRect target) {
            target.left = this.left;
            target.top = this.top;
            target.right = this.right;
            target.bottom = this.bottom;
        }

        public ConnectorRect copy() {
            ConnectorRect target = new ConnectorRect();
            this.copyTo(target);
            return target;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        /**
         * Compares all four coordinates with exact float equality.
         */
        private boolean sameAs(ConnectorRect other) {
            return other.left == this.left && other.top == this.top && other.right == this.right && other.bottom == this.bottom;
        }

        @Override
        public boolean equals(Object obj) {
            if (ObjectUtil.referenceEquals(null, obj)) {
                return false;
            }

            if (ObjectUtil.referenceEquals(this, obj)) {
                return true;
            }

            if (!(obj instanceof ConnectorRect)) {
                return false;
            }

            return sameAs((ConnectorRect) obj);
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object target) {
            copyTo((ConnectorRect) target);
        }
    }


    /**
     * Pair of flip flags returned by the route helpers and turned into the frame's 0/1 flip bytes
     * by applyRotatedRoute.
     */
    private static class ConnectorFlip extends com.aspose.slides.internal.xmlnames.ValueBase {
        boolean flipH;

        boolean flipV;

        public ConnectorFlip() {
        }

        public void copyTo(ConnectorFlip target) {
            target.flipH = this.flipH;
            target.flipV = this.flipV;
        }

        public ConnectorFlip copy() {
            ConnectorFlip target = new ConnectorFlip();
            this.copyTo(target);
            return target;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        private boolean sameAs(ConnectorFlip other) {
            return other.flipH == this.flipH && other.flipV == this.flipV;
        }

        @Override
        public boolean equals(Object obj) {
            if (ObjectUtil.referenceEquals(null, obj)) {
                return false;
            }

            if (ObjectUtil.referenceEquals(this, obj)) {
                return true;
            }

            if (!(obj instanceof ConnectorFlip)) {
                return false;
            }

            return sameAs((ConnectorFlip) obj);
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object target) {
            copyTo((ConnectorFlip) target);
        }
    }


    /**
     * Both geometry views return the same record as getConnectorGeometry.
     */
    @Override
    ShapeRecord getGeometry() {
        return getConnectorGeometry();
    }

    @Override
    ShapeRecord getPathGeometry() {
        return getConnectorGeometry();
    }
}
