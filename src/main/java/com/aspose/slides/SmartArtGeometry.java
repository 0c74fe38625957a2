/*
 * Turns arc and arrow parameters into a preset shape type with adjustment values on a
 * SmartArtShape and returns the rectangle the shape should occupy. It also builds custom polygon
 * geometry by writing points as scaled path commands and importing them. Flip flags choose the
 * preset: buildFlippedArrow hands three of its four cases to private helpers that rebuild a copy
 * of the arc and fill five adjustments, and buildOffsetShape and buildAdjustedArrow place their
 * rectangle at the point computeArrowTip derives. computeConnectorPoints yields a connector
 * polyline between two nodes, and boundsOfPoints, parseLongPair and applyImageGeometry stand
 * alone. Every method is static and no state is kept between calls.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.odf.LineSegment;
import com.aspose.slides.internal.odf.LineToElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.Path2DElement;
import com.aspose.slides.internal.odf.ShapePropertiesData;
import com.aspose.slides.internal.odf.SinglePointContainer;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.LongHelper;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Geometry helpers for SmartArt shapes.
 * 
 * Provides arc-based arrows, custom geometry paths, connector points, and offset shapes.
 */
class SmartArtGeometry
{
    // Builds an arc shape from the start and sweep angles and returns its bounding square.
    public static DoubleRectangle buildSimpleArrow(SmartArtShape smartArtShape, ArcContext arc)
    {
        // The shape type is set before the adjustments are touched, and both angles are narrowed
        // from double to float and stored as degrees.
        smartArtShape.setShapeType(89);
        smartArtShape.getAdjustments().get_Item(0).setDegrees((float)arc.getStartAngle());
        smartArtShape.getAdjustments().get_Item(1).setDegrees((float)arc.getSweepAngle());
        // Width and height are both the diameter, and the point passed is the arc's center
        // coordinates.
        return new DoubleRectangle(new DoublePoint(arc.getCenterX(), arc.getCenterY()), arc.getDiameter(), arc.getDiameter());
    }

    // Selects the appropriate arrow head variant based on flip state and generates the arc geometry.
    public static DoubleRectangle buildFlippedArrow(SmartArtShape smartArtShape, ArcContext arc, ArrowParams flow)
    {
        // arcObj is overwritten by whichever branch runs, and each helper gets its own copy of
        // arc, so the helpers' in-place rebuilds stay off the caller's arc.
        ArcContext arcObj = arc.copy();
        double baseLength = 0.0d;

        // The four flag combinations exclude one another and cover every case, so exactly one of
        // these branches or the unflipped block below runs. In the single-flip branches,
        // isReversed swaps the heads: flipped Y takes the right head only when reversed, and
        // flipped X only when not reversed.
        if (!flow.isFlippedX() && flow.isFlippedY())
        {
            if (arc.isReversed())
            {
                buildRightArrowHead(smartArtShape, arc.copy(), flow).copyTo(arcObj);
            }
            else
            {
                buildLeftArrowHead(smartArtShape, arc.copy(), flow).copyTo(arcObj);
            }
        }
        else if (flow.isFlippedX() && !flow.isFlippedY())
        {
            if (arc.isReversed())
            {
                buildLeftArrowHead(smartArtShape, arc.copy(), flow).copyTo(arcObj);
            }
            else
            {
                buildRightArrowHead(smartArtShape, arc.copy(), flow).copyTo(arcObj);
            }
        }
        else if (flow.isFlippedX() && flow.isFlippedY())
        {
            // Both flags set ignore isReversed.
            buildCenteredArrowHead(smartArtShape, arc.copy(), flow).copyTo(arcObj);
        }

        // Handle default case: no flipping
        if (!flow.isFlippedX() && !flow.isFlippedY())
        {
            smartArtShape.setShapeType(41);
            baseLength = flow.getBaseLength();
            smartArtShape.getAdjustments().get_Item(0).setDegrees((float)arc.getStartAngle());
            smartArtShape.getAdjustments().get_Item(1).setDegrees((float)arc.getSweepAngle());
            // The radius here is the original one, unlike in the helpers: base 10 and radius 100
            // give 0.2 * 50000 = 10000.
            smartArtShape.getAdjustments().get_Item(2).setValue(TypeCasts.toInt64(baseLength * 2 / arc.getRadius() * 50000, 14));
            // The returned square comes from withAngle called with radius plus base length; radius
            // 100 and base 10 pass 110.
            ArcContext temp = arc.withAngle(arc.getRadius() + flow.getBaseLength());
            temp.copyTo(arcObj);
        }
        return new DoubleRectangle(
            new DoublePoint(arcObj.getCenterX(), arcObj.getCenterY()),
            arcObj.getDiameter(),
            arcObj.getDiameter()
        );
    }

    // Configures preset 65 from the arc, with the remaining sweep and the start angle.
    private static ArcContext buildLeftArrowHead(SmartArtShape smartArtShape, ArcContext arc, ArrowParams flow)
    {
        smartArtShape.setShapeType(65);
        double angle = arc.getArcAngle(flow.getAngle());
        // angle1 is the sweep left after angle; sweep 90 and angle 15 give 75.
        double angle1 = SmartArtMath.normalizeAngle(arc.getSweepAngle() - angle);
        ArcContext arcObj = arc.withAngle(arc.getRadius() + flow.getOffset());
        // copyTo writes the rebuilt arc into the caller-supplied copy, so the radius read next and
        // the start angle in adjustment 3 come from the rebuilt arc.
        arcObj.copyTo(arc);
        double baseLength = flow.getBaseLength() * 2;
        double proportion_w = baseLength / arc.getRadius();
        double proportion_h = flow.getOffset() / arc.getRadius();
        // Adjustment 0 is twice the base over the rebuilt radius times 50000, and adjustment 4 is
        // the offset over that radius times 50000. Base 10, offset 20 and a rebuilt radius of 120
        // give about 8333 for each.
        smartArtShape.getAdjustments().get_Item(0).setValue(TypeCasts.toInt64(proportion_w * 50000.0, 14));
        smartArtShape.getAdjustments().get_Item(1).setDegrees((float)angle);
        smartArtShape.getAdjustments().get_Item(2).setDegrees((float)angle1);
        smartArtShape.getAdjustments().get_Item(3).setDegrees((float)arc.getStartAngle());
        smartArtShape.getAdjustments().get_Item(4).setValue(TypeCasts.toInt64(proportion_h * 50000.0, 14));
        return arc;
    }

    // Configures preset 66 from the arc, with the shifted start and the sweep angle.
    private static ArcContext buildRightArrowHead(SmartArtShape smartArtShape, ArcContext arc, ArrowParams flow)
    {
        smartArtShape.setShapeType(66);
        double angle = arc.getArcAngle(flow.getAngle());
        // The start angle is read before copyTo replaces the arc, whereas the left head reads it
        // afterwards.
        double startAngle = arc.getStartAngle();
        // angle1 is the start moved on by angle: start 30 and angle 15 give 45.
        double angle1 = SmartArtMath.normalizeAngle(startAngle + angle);
        ArcContext arcObj = arc.withAngle(arc.getRadius() + flow.getOffset());
        arcObj.copyTo(arc);
        double baseLength = flow.getBaseLength() * 2;
        double proportion_w = baseLength / arc.getRadius();
        double proportion_h = flow.getOffset() / arc.getRadius();
        smartArtShape.getAdjustments().get_Item(0).setValue(TypeCasts.toInt64(proportion_w * 50000.0, 14));
        smartArtShape.getAdjustments().get_Item(1).setDegrees((float)angle);
        smartArtShape.getAdjustments().get_Item(2).setDegrees((float)angle1);
        // Unlike the left head, adjustment 3 gets the sweep rather than the start angle.
        smartArtShape.getAdjustments().get_Item(3).setDegrees((float)arc.getSweepAngle());
        smartArtShape.getAdjustments().get_Item(4).setValue(TypeCasts.toInt64(proportion_h * 50000.0, 14));
        return arc;
    }

    // Configures preset 67 from the arc, with both the remaining sweep and the shifted start.
    private static ArcContext buildCenteredArrowHead(SmartArtShape smartArtShape, ArcContext arc, ArrowParams flow)
    {
        smartArtShape.setShapeType(67);
        double angle = arc.getArcAngle(flow.getAngle());
        double angle1 = SmartArtMath.normalizeAngle(arc.getSweepAngle() - angle);
        double startAngle = arc.getStartAngle();
        // Fills both derived angles: adjustment 2 gets the remaining sweep as in the left head,
        // and adjustment 3 gets the shifted start as in the right head.
        double angle2 = SmartArtMath.normalizeAngle(startAngle + angle);
        ArcContext arcObj = arc.withAngle(arc.getRadius() + flow.getOffset());
        arcObj.copyTo(arc);
        double baseLength = flow.getBaseLength() * 2;
        double proportion_w = baseLength / arc.getRadius();
        double proportion_h = flow.getOffset() / arc.getRadius();
        smartArtShape.getAdjustments().get_Item(0).setValue(TypeCasts.toInt64(proportion_w * 50000.0, 14));
        smartArtShape.getAdjustments().get_Item(1).setDegrees((float)angle);
        smartArtShape.getAdjustments().get_Item(2).setDegrees((float)angle1);
        smartArtShape.getAdjustments().get_Item(3).setDegrees((float)angle2);
        smartArtShape.getAdjustments().get_Item(4).setValue(TypeCasts.toInt64(proportion_h * 50000.0, 14));
        return arc;
    }

    // Sizes the shape along the arrow's length between the insets, with zero height.
    public static DoubleRectangle buildOffsetShape(SmartArtShape shape, ArrowParams flow)
    {
        shape.setShapeType(1);
        // The diagonal of the rectangle spanned by the two points is their distance: (0,0) to
        // (30,40) gives 50, and insets 5 and 5 leave 40.
        double x = new DoubleRectangle(flow.getStartPoint().copy(), flow.getEndPoint().copy()).
            getDiagonal() - flow.getStartInset() - flow.getEndInset();
        double y = 0.0d;
        // Height stays 0 and the rectangle is placed at the point computeArrowTip derives.
        return new DoubleRectangle(computeArrowTip(flow).copy(), x, y);
    }

    // Picks the arrow preset from the flip flags and sets its adjustments from the arrow's proportions.
    public static DoubleRectangle buildAdjustedArrow(SmartArtShape smartArtShape, ArrowParams arrowParams)
    {
        double x = arrowParams.getBounds().getDiagonal() - arrowParams.getStartInset() - arrowParams.getEndInset();
        // Flipped presets use twice the offset as height; the unflipped branch replaces it with
        // twice the base length.
        double y = arrowParams.getOffset() * 2.0d;
        if (arrowParams.isFlippedX() && arrowParams.isFlippedY())
        {
            smartArtShape.setShapeType(51);
        }
        else if (!arrowParams.isFlippedX() && arrowParams.isFlippedY())
        {
            smartArtShape.setShapeType(44);
        }
        else if (arrowParams.isFlippedX() && !arrowParams.isFlippedY())
        {
            smartArtShape.setShapeType(45);
        }
        else
        {
            smartArtShape.setShapeType(5);
            y = arrowParams.getBaseLength() * 2;
        }

        // Only the unflipped preset skips the adjustments, since each flipped branch sets a type
        // other than 5.
        if (smartArtShape.getShapeType() != 5)
        {
            long rawValue;
            // Base 5 and offset 10 give 50000. An offset of 0 makes the double ratio infinite
            // before conversion, so flipped arrows need a non-zero offset.
            rawValue = TypeCasts.toInt64(arrowParams.getBaseLength() / arrowParams.getOffset() * 100000.0, 14);
            smartArtShape.getAdjustments().get_Item(0).setValue(rawValue);
            // The angle is divided by the shorter side: angle 8 with x 40 and y 20 gives 8 / 20 *
            // 100000 = 40000.
            rawValue = TypeCasts.toInt64(arrowParams.getAngle() / SystemMath.min(x, y) * 100000.0, 14);
            smartArtShape.getAdjustments().get_Item(1).setValue(rawValue);
        }
        return new DoubleRectangle(computeArrowTip(arrowParams).copy(), x, y);
    }

    // Finds the midpoint of the perpendicular-shifted tip between two inset anchor points.
    private static DoublePoint computeArrowTip(ArrowParams arrowParams)
    {
        DoubleRectangle flow_bb = arrowParams.getBounds().copy();
        // Left/top is used as the segment's start and right/bottom as its end, and the insets
        // shift these along the perpendicular.
        Vector2D vector2D = flow_bb.getUnitVector().perpendicular();
        DoublePoint p0 = new DoublePoint(
            flow_bb.getLeft() - vector2D.getX() * arrowParams.getStartInset(), 
            flow_bb.getTop() - vector2D.getY() * arrowParams.getStartInset()
        );
        DoublePoint p1 = new DoublePoint(
            flow_bb.getRight() + vector2D.getX() * arrowParams.getEndInset(), 
            flow_bb.getBottom() + vector2D.getY() * arrowParams.getEndInset()
        );
        // Taking the center as the average of the corners, the result is the segment midpoint
        // moved along the perpendicular by (endInset - startInset) / 2. Equal insets leave it on
        // the midpoint, and insets 2 and 6 move it 2 units.
        return new DoubleRectangle(p0.copy(), p1.copy()).getCenter();
    }

    // Generates a polygon path from a collection of points offset by a reference offset.
    public static void writePolygonPath(GeometryShape geometryShape, DoublePoint offset, DoublePoint[] points)
    {
        LineSegment shapeGeometry =  new LineSegment();
        shapeGeometry.getPathList().getPathCreator().create();
        Path2DElement path = shapeGeometry.getPathList().getPaths()[0];
        // Each point is shifted by subtracting offset before scaling, so offset (10,10) and point
        // (12,13) write (2,3). An empty points array throws ArrayIndexOutOfBoundsException here,
        // and no close command follows the last line.
        addMoveTo(path, new DoublePoint(points[0].getX() - offset.getX(),points[0].getY() - offset.getY()));
        for (int i = 1; i < points.length; i++)
        {
            addLineTo(path, new DoublePoint(points[i].getX() - offset.getX(), points[i].getY() - offset.getY()));
        }
        addCustomGeometry(geometryShape, shapeGeometry);
    }

    // Computes connection points between two nodes using direction vectors and touching edges.
    public static DoublePoint[] computeConnectorPoints(LayoutNode layout, DoubleRectangle bb, SmartArtNode parent, SmartArtNode destination, int orientation)
    {
        ConnectionDirection po_from = new ConnectionDirection();
        ConnectionDirection po_to = new ConnectionDirection();
        DoubleRectangle a_bb = parent.getBoundingBox().copy();
        DoubleRectangle b_bb = destination.getBoundingBox().copy();
        // aDirs are the parent box's edges touching bb's left/top point and bDirs the destination
        // box's edges touching its right/bottom point; both boxes are copies.
        List<ConnectionDirection> aDirs = a_bb.getTouchingEdges(bb.getLeft(), bb.getTop());
        List<ConnectionDirection> bDirs = b_bb.getTouchingEdges(bb.getRight(), bb.getBottom());
        boolean isFound = false;
        boolean move = false;
        // The !isFound test in the outer condition ends the outer loop once the inner break fires.
        for (int i = 0; i < aDirs.size() && !isFound; i++)
        {
            ConnectionDirection aDir = aDirs.get_Item(i).copy();
            for (int j = 0; j < bDirs.size(); j++)
            {
                ConnectionDirection bDir = bDirs.get_Item(j).copy();
                // Directions are opposite when their components sum to zero, such as (1,0) leaving
                // the parent and (-1,0) entering the destination.
                if ((aDir.getDx() + bDir.getDx()) == 0 && (aDir.getDy() + bDir.getDy()) == 0)
                {
                    // The pair is kept only if the parent's exit points toward the destination,
                    // such as dx 1 with the parent's left smaller than the destination's left;
                    // move marks this straight-across case.
                    if (((aDir.getDx() == 1) && (parent.getLeft() < destination.getLeft()))
                        || ((aDir.getDx() == -1) && (parent.getLeft() > destination.getLeft()))
                        || ((aDir.getDy() == 1) && (parent.getTop() < destination.getTop()))
                        || ((aDir.getDy() == -1) && (parent.getTop() > destination.getTop())))
                    {
                        aDir.copyTo(po_from);
                        bDir.copyTo(po_to);
                        move = true;
                        isFound = true;
                        break;
                    }
                }
            }
        }

        if(!isFound)
            for (int i = 0; i < aDirs.size() && !isFound; i++)
            {
                ConnectionDirection aDir = aDirs.get_Item(i).copy();
                for (int j = 0; j < bDirs.size(); j++)
                {
                    ConnectionDirection bDir = bDirs.get_Item(j).copy();
                    // When left equals right, dx1 and dx2 both take bDir's dx, so their difference
                    // is 0 and no pair matches; dy behaves the same when top equals bottom. This
                    // pass therefore finds pairs only for a bb that moves on both axes.
                    byte dx1 = bb.getLeft() > bb.getRight() ? aDir.getDx() : bDir.getDx();
                    byte dx2 = bb.getLeft() < bb.getRight() ? aDir.getDx() : bDir.getDx();
                    byte dy1 = bb.getTop() > bb.getBottom() ? aDir.getDy() : bDir.getDy();
                    byte dy2 = bb.getTop() < bb.getBottom() ? aDir.getDy() : bDir.getDy();
                    // With bb running right and down, dx1/dy1 come from bDir and dx2/dy2 from
                    // aDir, so aDir (1,0) with bDir (0,-1) gives 0-1 = -1 and -1-0 = -1 and is
                    // taken.
                    if ((dx1 - dx2) == -1 && (dy1 - dy2) == -1)
                    {
                        aDir.copyTo(po_from);
                        bDir.copyTo(po_to);
                        isFound = true;
                        break;
                    }
                }
            }
        // The list always starts at bb's left/top and ends at its right/bottom. It holds two
        // points when no pair matched, three for the second-pass elbow and four for the
        // straight-across case.
        List<DoublePoint> points = new List<DoublePoint>(4);
        points.addItem(new DoublePoint(bb.getLeft(), bb.getTop()));
        if (isFound)
        {
            if (move)
            {
                // By default both middle points sit halfway along bb.
                DoubleSize fromScale = new DoubleSize(bb.getWidth() / 2, bb.getHeight() / 2);
                DoubleSize toScale = new DoubleSize(bb.getWidth() / 2, bb.getHeight() / 2);
                double spacing = layout.getValue(4);

                // Any orientation other than 1 or 2 keeps the halves. If right equals left plus
                // width, both middle points land on one coordinate along the exit axis. With from
                // (1,0) and to (-1,0), the halves give left + w/2 and right - w/2, orientation 1
                // gives left + spacing twice, and orientation 2 gives left + w - spacing twice.
                switch (orientation)
                {
                    case 1:
                        fromScale = new DoubleSize(spacing, spacing);
                        toScale = new DoubleSize(bb.getWidth() - spacing, bb.getHeight() - spacing);
                        break;
                    case 2:
                        fromScale = new DoubleSize(bb.getWidth() - spacing, bb.getHeight() - spacing);
                        toScale = new DoubleSize(spacing, spacing);
                        break;
                }

                points.addItem(new DoublePoint(bb.getLeft() + fromScale.getWidth() * po_from.getDx(),
                               bb.getTop() + fromScale.getHeight() * po_from.getDy()));
                points.addItem(new DoublePoint(bb.getRight() + toScale.getWidth() * po_to.getDx(),
                               bb.getBottom() + toScale.getHeight() * po_to.getDy()));
            }
            else
            {
                // The elbow sits at a corner of bb: from (1,0) gives (left + width, top), and from
                // (0,1) gives (left, top + height).
                points.addItem(new DoublePoint(bb.getLeft() + bb.getWidth() * po_from.getDx(),
                                bb.getTop() + bb.getHeight() * po_from.getDy()));
            }
        }
        points.addItem(new DoublePoint(bb.getRight(), bb.getBottom()));
        return points.toArray(new DoublePoint[0]);
    }

    // Calculates the bounding rectangle enclosing a set of points.
    public static DoubleRectangle boundsOfPoints(DoublePoint[] points)
    {
        // A single point, like an empty array, yields a default DoubleRectangle rather than a box
        // at that point; a null array throws NullPointerException on length.
        if (points.length > 1)
        {
            // Starting from the extreme doubles lets the first point set all four bounds: points
            // (3,1) and (0,5) give left 0, top 1, right 3 and bottom 5.
            double left = Double.MAX_VALUE;
            double top = left;
            double right = -Double.MAX_VALUE;
            double bottom = right;
            for (DoublePoint p : points)
            {
                left = SystemMath.min(left, p.getX());
                top = SystemMath.min(top, p.getY());
                right = SystemMath.max(right, p.getX());
                bottom = SystemMath.max(bottom, p.getY());
            }
            return new DoubleRectangle(new DoublePoint(left, top), new DoublePoint(right, bottom));
        }
        else
        {
            return new DoubleRectangle();
        }
    }

    // Attaches a custom geometry path to a shape via shape properties data.
    private static void addCustomGeometry(GeometryShape geometryShape, LineSegment shapeGeometry)
    {
        ShapePropertiesData shapeProperties = new ShapePropertiesData();
        // The path is wrapped under the name custGeom in a fresh ShapePropertiesData, and the
        // import call is the only place geometryShape is passed on.
        shapeProperties.setGeometry(new NamedValue("custGeom", shapeGeometry));
        PptxGeometryConverter.importGeometry(geometryShape, shapeProperties);
    }

    // Appends a move-to command to a 2D path element in EMU units.
    private static void addMoveTo(Path2DElement path, DoublePoint point)
    {
        SinglePointContainer singlePoint = new SinglePointContainer();
        // Coordinates are multiplied by 12700, the EMUs in one point, converted to long and
        // formatted with the invariant culture, so x 2 is written as 25400.
        singlePoint.getPt().setXValue(LongHelper.format(TypeCasts.toInt64(point.getX() * 12700, 14), CultureInfo.getInvariantCulture()));
        singlePoint.getPt().setYValue(LongHelper.format(TypeCasts.toInt64(point.getY() * 12700, 14), CultureInfo.getInvariantCulture()));
        NamedValue namedValue = new NamedValue("moveTo", singlePoint);
        path.addCommand(namedValue);
    }

    // Appends a line-to command to a 2D path element in EMU units.
    private static void addLineTo(Path2DElement path, DoublePoint point)
    {
        LineToElement lineToElement = new LineToElement();
        // Same scaling and formatting as addMoveTo; only the element type and the command name
        // differ.
        lineToElement.getPoint().setXValue(LongHelper.format(TypeCasts.toInt64(((point.getX() * 12700)), 14), CultureInfo.getInvariantCulture()));
        lineToElement.getPoint().setYValue(LongHelper.format(TypeCasts.toInt64(((point.getY() * 12700)), 14), CultureInfo.getInvariantCulture()));
        NamedValue lnElement = new NamedValue("lnTo", lineToElement);
        path.addCommand(lnElement);
    }

    /**
     * Parses a VML pair such as coordsize "21600,21600" or a line end "10,20". A missing
     * attribute or an empty component takes defaultValue, so null gives {defaultValue,
     * defaultValue} and ",5" gives {defaultValue, 5}. Text that does not parse gives an empty
     * array, and a pair with more or fewer than two components gives that many values.
     */
    public static long[] parseLongPair(String text, long defaultValue)
    {
        // Whitespace-only text counts as missing, so "  " also gives {defaultValue, defaultValue}.
        if (text == null || text.trim().length() == 0)
        {
            return new long[] { defaultValue, defaultValue };
        }

        // The -1 limit keeps trailing empty parts, so "5," gives {5, defaultValue} rather than
        // {5}, and "1,2,3" gives three values.
        String[] parts = text.split(",", -1);
        long[] values = new long[parts.length];
        for (int i = 0; i < parts.length; i++)
        {
            String part = parts[i].trim();
            if (part.length() == 0)
            {
                values[i] = defaultValue;
                continue;
            }
            try
            {
                // Adding 0.5 and flooring rounds halves upward: "2.5" gives 3, "-2.5" gives -2 and
                // "1e2" gives 100, while "NaN" parses and casts to 0.
                values[i] = (long)Math.floor(Double.parseDouble(part) + 0.5);
            }
            catch (NumberFormatException e)
            {
                // One bad part discards values already parsed, so "1,x" gives an empty array
                // rather than {1, defaultValue}.
                return new long[0];
            }
        }
        return values;
    }

    /**
     * Sets the shape type of a legacy diagram v:shape from the shapetype it references
     * ("#_x0000_t32" refers to the shapetype of id "_x0000_t32", MSO shape type 32). These are
     * the shapetypes VmlDiagramExporter writes: 75 picture frame, 32 straight connector, 33
     * arrow connector, 34 elbow connector, 23 donut and 42 callout. Other types keep the shape
     * type the shape has.
     */
    public static void applyImageGeometry(AutoShape shape, com.aspose.slides.internal.odf.VmlShape node, com.aspose.slides.internal.odf.VmlShapeType typeNode)
    {
        // A shapetype node takes precedence over the shape's own type attribute; node is read only
        // when typeNode is null.
        String typeId = typeNode != null ? typeNode.getId() : node.getType();
        if (typeId == null)
        {
            return;
        }

        // The search finds the last "_t", so in "#_x0000_t32" only the "32" after it is parsed.
        int index = typeId.lastIndexOf("_t");
        if (index < 0)
        {
            return;
        }

        int spt;
        try
        {
            // parseInt accepts only an optional sign and digits. A suffix such as "32a" or
            // trailing spaces therefore returns without a change, while "_t-5" parses to -5 and
            // matches no case.
            spt = Integer.parseInt(typeId.substring(index + 2));
        }
        catch (NumberFormatException e)
        {
            return;
        }

        switch (spt)
        {
            case 75:
                shape.setShapeType(5);
                break;
            case 32:
                shape.setShapeType(1);
                break;
            case 33:
                shape.setShapeType(97);
                break;
            case 34:
                shape.setShapeType(98);
                break;
            case 23:
                shape.setShapeType(42);
                break;
            case 42:
                shape.setShapeType(106);
                break;
        }
    }
}
