/*
 * Lays out a node's children on a circular arc. It picks evenly stepped angles from the start
 * rotation over the sweep and sizes the circle so the arc's extreme points fit the parent's width
 * and height. It then grows or shrinks that radius in 2% steps, depending on whether the
 * children's rectangles collide. Children are shifted so the union of their rectangles starts at
 * the origin, optionally rotated along the path, scaled and centred in their planned rectangles.
 * If the result still needs shrinking, the parent's values 29 and 30 are scaled and layout returns
 * false after invalidating the parent; otherwise the diameter, the arc centre and any custom child
 * positions are stored on the nodes.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.xmlnames.InstanceFactory;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

class ShapeArcLayout extends LayoutAlgorithm
{
    /**
     * Angle step between neighbouring children from the last layout call; getAngles overwrites it,
     * and applyAdjustment uses it to offset children that have a custom radial increment.
     */
    private double previousAngle;

    /**
     * Registers default-instance factories for DoubleRectangle and DoublePoint with TypeCasts
     * once, when the class is loaded.
     */
    static
    {
        TypeCasts.cacheFactory(DoubleRectangle.class, new InstanceFactory()
        {
            public DoubleRectangle create()
            {
                return new DoubleRectangle();
            }

            @Override
            public Object newInstance()
            {
                return create();
            }
        });
        TypeCasts.cacheFactory(DoublePoint.class, new InstanceFactory()
        {
            public DoublePoint create()
            {
                return new DoublePoint();
            }

            @Override
            public Object newInstance()
            {
                return create();
            }
        });
    }

    @Override
    public boolean isPlaced()
    {
        return true;
    }

    @Override
    public void applyScale(LayoutNode node, double angle)
    {
        // Scales the node's values 29 and 30 by the given factor, the same pair layout scales when
        // a pass ends without fitting.
        node.scale(angle, 29, 30);
    }

    @Override
    public boolean layout(LayoutNode obj)
    {
        PathAttributes options = getOptions();
        List<LayoutNode> nodes = obj.getChildren();

        int count = nodes.size();
        // A node without children has nothing to place and counts as finished.
        if (count == 0)
        {
            return true;
        }

        // Build the arc distribution
        double sweep = options.getEndAngle() == 0 ? 360.0 : options.getEndAngle();
        // The sweep above maps an end angle of 0 back to a full turn; here a negative rotation is
        // moved into the positive range, so -90 becomes 270.
        double start = options.getRotation() < 0 ? 360.0 + options.getRotation() : options.getRotation();
        double width = obj.getValue(61);
        double height = obj.getValue(15);
        // The distribution's scale is the radius at which the arc's extreme unit-circle points fit
        // into width by height; see ArcDistribution.
        ArcDistribution arc = new ArcDistribution(width,
                                                  height,
                                                  start,
                                                  sweep,
                                                  options
                                                      .isFNode());

        double sc = arc.getScale();
        double spacing = obj.getValue(29);

        double[] angle = new double[1];
        // getAngles only writes through this one-element array: it stores the angle step, which is
        // then copied back into the field.
        angle[0] = previousAngle;
        double[] angles = arc.getAngles(count, options.isFNode(), angle);
        previousAngle = angle[0];

        double[] margins = new double[count];

        DoubleRectangle[] rects = new DoubleRectangle[count];
        boolean status = true;

        // Measure the children and place them on the arc
        for (int i = 0; i < count; i++)
        {
            LayoutNode node = nodes.get_Item(i);
            // status stays true only if every child has a shape of type 35; it makes hasCollision
            // use isOverlappingOrtho instead of checkOverlap.
            status &= node.getSmartArtNode().getShape() != null &&
                      node.getSmartArtNode().getShape().getShapeType() == 35;

            // A child's own value 29 takes precedence over the parent's value 29 as its margin.
            margins[i] = node.hasValue(29) ? node.getValue(29) : spacing;
            SizeF size = getSizeOf(node).copy();

            // Each planned rectangle is built from the unit direction of the child's angle, the
            // current radius and the child's size; a NaN angle from the centre slot yields the
            // zero vector.
            rects[i] = new DoubleRectangle(toVector(angles[i]).copy(), sc, size.getWidth(), size.getHeight());
        }

        // Margin of the first node
        if (options.isFNode())
        {
            LayoutNode node = nodes.get_Item(0);
            // With fNode set, the first child sits at the centre (its angle is NaN), and its
            // margin comes from value 30, its own or else the parent's, instead of value 29.
            margins[0] = node.hasValue(30) ? node.getValue(30) : obj.getValue(30);
        }

        // Shrink/enlarge children if elements overlap/separate from each other
        if (count > 1)
        {
            // The initial collision state sets the direction of the search: colliding children
            // push the radius out by 2%, separated ones pull it in by 2%.
            boolean collision = hasCollision(rects, margins, status);
            if (collision)
            {
                sc *= 1.02;
            }
            else
            {
                sc *= 0.98;
            }

            // The radius keeps changing while it stays above 0.00001 and the union of the
            // rectangles still needs scaling to fit width by height; the lower bound ends a shrink
            // that would otherwise never stop.
            while (sc > 0.00001 &&
                   isScaleRequired(computeScale(new DoubleRectangle(SystemArray2.asList(rects)),
                                             width,
                                             height)))
            {
                for (int i = 0; i < count; i++)
                {
                    SizeF size = getSizeOf(nodes.get_Item(i)).copy();
                    rects[i] = new DoubleRectangle(toVector(angles[i]).copy(), sc, size.getWidth(), size.getHeight());
                }

                boolean status2 = hasCollision(rects, margins, status);
                // Stops at the first step where the collision state flips, so the rectangles keep
                // the first radius at which overlapping and separated swapped.
                if (status2 != collision)
                {
                    break;
                }

                if (status2)
                {
                    sc *= 1.02;
                }
                else
                {
                    sc *= 0.98;
                }
            }
        }

        // Get new bounding box
        DoubleRectangle bounds = new DoubleRectangle(SystemArray2.asList(rects));
        SmartArtNode drawingObject = obj.getSmartArtNode();
        drawingObject.setExplicitLeft(bounds.getWidth());
        drawingObject.setExplicitTop(bounds.getHeight());

        // Moving by minus the union's origin puts the corner of all planned rectangles at (0, 0);
        // a union starting at (-120, -80) shifts every child by (120, 80).
        Vector2D shift = new Vector2D(-bounds.getX(), -bounds.getY());
        // factor is below 1 only when the union is wider or taller than the parent; a 200 by 100
        // union in a 100 by 100 parent gives 0.5.
        double factor = SystemMath.min(1.0, computeScale(bounds.copy(), width, height));


        // Position child elements
        for (int i = 0; i < count; i++)
        {
            LayoutNode node = nodes.get_Item(i);
            SmartArtNode dobj = node.getSmartArtNode();

            // Subtracting the child's offset and adding the shift gives the translation that
            // brings the child to its planned rectangle.
            double x = rects[i].getX() - dobj.getOffset().getX() + shift.getX();
            double y = rects[i].getY() - dobj.getOffset().getY() + shift.getY();

            // Rotate along path
            if (options.isAlongPath())
            {
                // Turning each shape by its angle plus 90 aligns it with the tangent of the
                // circle; an angle of 350 gives 80 after normalising.
                dobj.setRotationAngle(normalizeAngle(angles[i] + 90.0, false));
            }

            dobj.translate(x, y);

            // Scale shapes
            node.setValue(61, dobj.getExplicitWidthOrDefault() * factor);
            node.setValue(15, dobj.getExplicitHeightOrDefault() * factor);

            // k is the parent's descendant count per child, which applyAdjustment divides the
            // custom increment by; 8 descendants over 4 children give k = 2.
            applyAdjustment(node, angles[i], previousAngle, sc, shift.copy(), obj.getDescendants().size() / (double)count);
        }

        // Center children inside their bounding box
        for (int i = 0; i < count; i++)
        {
            LayoutNode node = nodes.get_Item(i);
            DoubleRectangle rect1 = rects[i].copy();
            DoubleRectangle rect2 = node.getSmartArtNode().getBoundingBox().copy();

            // Adding half the size difference centres a smaller shape in its slot; a 100-wide slot
            // holding an 80-wide shape moves it 10 to the right.
            double dx = rect1.getWidth() - rect2.getWidth();
            double dy = rect1.getHeight() - rect2.getHeight();
            if (dx != 0.0 || dy != 0.0)
            {
                node.getSmartArtNode().translate(dx / 2.0, dy / 2.0);
            }
        }

        drawingObject.updateBounds();

        // When the layout still overflows the parent, the parent's values 29 and 30 are scaled
        // down, the parent is invalidated, and false tells the caller that this pass did not
        // finish.
        if (isScaleRequired(factor))
        {
            obj.scale(factor, 29, 30);
            obj.invalidate();
            return false;
        }

        placeNodes(obj, options.getPrimaryOption(), options.getSecondaryOption());
        // Value 12 receives twice the final radius.
        obj.setValue(12, sc * 2.0);

        // Store the arc center in adjustments 6 and 7
        DoublePoint point = nodes.get_Item(0).getSmartArtNode().getBoundingBox().getCenter().copy();
        Vector2D center = toVector(angles[0]).copy();
        // The arc centre is the first child's box centre minus its unit direction times the
        // radius; a child centred at (150, 100) at angle 0 with radius 50 gives (100, 100). With
        // fNode the first angle is NaN, its direction is zero, and the centre is that child's own
        // centre.
        DoublePoint newPosition = new DoublePoint(point.getX() - center.getX() * sc,
                                                   point.getY() - center.getY() * sc);

        obj.getSmartArtNode().setAdjustment(6, newPosition.getX());
        obj.getSmartArtNode().setAdjustment(7, newPosition.getY());

        return true;
    }

    public final double getPreviousAngle()
    {
        return previousAngle;
    }

    @Override
    public Vector2D getPosition(LayoutNode obj)
    {
        SmartArtNode drawingObject = obj.getSmartArtNode();
        Vector2D pos = new Vector2D(drawingObject.getAdjustment(2), drawingObject.getAdjustment(3));
        // A zero-length vector in adjustments 2 and 3 is treated as unset, so the base class
        // supplies the position.
        if (pos.length() == 0.0)
        {
            return super.getPosition(obj);
        }

        return pos;
    }

    // Reapplies the scale and offset factors of the node's spec to its position on the arc
    private void applyAdjustment(LayoutNode node,
                                 double angle,
                                 double previousAngle,
                                 double scale,
                                 Vector2D shift,
                                 double k)
    {
        SmartArtNode drawingObject = node.getSmartArtNode();

        // Both values are in 1/100000 units: a radial scale of 50000 halves this child's radius,
        // and zero for either leaves that part unchanged. If both are zero nothing is stored and
        // getPosition falls back to the base class.
        int sc = node.getLayoutInfo().getCustRadScaleRad();
        int sp = node.getLayoutInfo().getCustRadScaleInc();
        if (sc != 0 || sp != 0)
        {
            SizeF size = getSizeOf(node).copy();
            double f = sc != 0 ? sc / 100000.0 : 1.0;

            if (sp != 0)
            {
                double d = sp / 100000.0;
                // previousAngle here receives the step between children, so the extra angle is
                // step times increment over k; a 90 step, an increment of 100000 and k = 2 move
                // the child 45 degrees further along the arc.
                double a = previousAngle * (d / k);
                angle += a;
            }

            DoubleRectangle rect =
                new DoubleRectangle(toVector(angle).copy(), scale * f, size.getWidth(), size.getHeight());
            // The results go to adjustments 2 and 3, which getPosition reads back, with the same
            // shift and offset correction as the main placement.
            node.getSmartArtNode().setAdjustment(2, rect.getX() + shift.getX() - drawingObject.getOffset().getX());
            node.getSmartArtNode().setAdjustment(3, rect.getY() + shift.getY() - drawingObject.getOffset().getY());
        }
    }

    private boolean hasCollision(DoubleRectangle[] rects, double[] margins, boolean status)
    {
        // With fNode the centre child is tested against every other child using its own margin,
        // then left out of the pairwise loop below.
        boolean f = getOptions().isFNode();
        if (f)
        {
            double n = margins[0];
            DoubleRectangle r1 = rects[0].copy();

            for (int i = 1; i < rects.length; i++)
            {
                DoubleRectangle r2 = rects[i].copy();

                if (status ? isOverlappingOrtho(r1.copy(),
                                                r2.copy(),
                                                n)
                           : checkOverlap(r1.copy(), r2.copy(), n))
                {
                    return true;
                }
            }
        }

        int start = f ? 1 : 0;

        for (int i = start; i < rects.length; i++)
        {
            DoubleRectangle r1 = rects[i].copy();

            // Every ordered pair is checked, so each pair is tested twice, once with each child's
            // margin; the first overlap ends the search.
            for (int j = start; j < rects.length; j++)
            {
                DoubleRectangle r2 = rects[j].copy();

                if (j != i)
                {
                    if (status ? isOverlappingOrtho(r1.copy(),
                                                    r2.copy(),
                                                    margins[i])
                               : checkOverlap(r1.copy(), r2.copy(), margins[i]))
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean isOverlappingOrtho(DoubleRectangle rect1, DoubleRectangle rect2, double spaceTh)
    {
        // When both rectangles are square, or the margin is negative, each counts as a circle
        // whose radius is half its longer side; centres 10 apart with radii 3 and 4 give a gap of
        // 3, which is an overlap for a margin of 5.
        if ((rect1.getWidth() == rect1.getHeight() && rect2.getHeight() == rect2.getWidth()) || spaceTh < 0.0)
        {
            double dist = computeGap(rect1.getCenter().copy(),
                                     SystemMath.max(rect1.getWidth(), rect1.getHeight()) / 2.0,
                                     rect2.getCenter().copy(),
                                     SystemMath.max(rect2.getWidth(), rect2.getHeight()) / 2.0);
            return dist - spaceTh < 0.0;
        }

        // Otherwise the rectangles are compared as ellipses.
        return isOverlappingRotated(rect1.copy(), rect2.copy(), spaceTh);
    }

    private static boolean isOverlappingRotated(DoubleRectangle rect1, DoubleRectangle rect2, double spaceTh)
    {
        // Samples rect2's ellipse at 360 one-degree steps, using its width and height after
        // scale(0.5) as x and y radii; any sample inside rect1's ellipse is an overlap, otherwise
        // the smallest projection distance onto rect1's ellipse is kept and compared with the
        // margin.
        double dist = Double.MAX_VALUE;

        rect1.scale(0.5).copyInto(rect1);
        rect2.scale(0.5).copyInto(rect2);

        for (int i = 0; i < 360; i++)
        {
            // The constant is pi over 180, converting degrees to radians.
            double rad = i * 0.017453292519943295;
            double circleX = rect2.getWidth() * SystemMath.cos(rad);
            double circleY = rect2.getHeight() * SystemMath.sin(rad);
            DoublePoint p = new DoublePoint(circleX + rect2.getCenter().getX(),
                                            circleY + rect2.getCenter().getY());

            if (SmartArtMath.isInsideEllipse(rect1.copy(), p.copy()))
            {
                return true;
            }
            else
            {
                DoublePoint pRef = new DoublePoint();
                DoublePoint[] pRef1 = new DoublePoint[] {pRef};
                double d = SmartArtMath.projectOntoEllipse(new SizeF(rect1.getWidth(), rect1.getHeight()),
                                                           new DoublePoint(p.getX() - rect1.getCenter().getX(),
                                                                           p.getY() - rect1.getCenter().getY()),
                                                           pRef1);
                pRef1[0].copyTo(pRef);
                if (d < dist)
                {
                    dist = d;
                }
            }
        }

        return dist < spaceTh;
    }

    private static boolean checkOverlap(DoubleRectangle boundingBox1, DoubleRectangle boundingBox2, double spaceTh)
    {
        // If half the longest side of either rectangle is below the margin, the elliptical test
        // decides instead.
        if (SystemMath
                .max(SystemMath.max(boundingBox1.getWidth(),
                                    boundingBox1.getHeight()),
                     SystemMath.max(boundingBox2.getWidth(), boundingBox2.getHeight())) /
            2.0 <
            spaceTh)
        {
            return isOverlappingRotated(boundingBox1.copy(), boundingBox2.copy(), spaceTh);
        }

        if (spaceTh >= 0.0)
        {
            // An intersection with non-zero width and height is an overlap; with a positive
            // margin, rectangles whose corner distance is within the margin also count.
            DoubleRectangle bounds = DoubleRectangle.intersectionOf(boundingBox1, boundingBox2).copy();
            if (bounds.getWidth() != 0.0 && bounds.getHeight() != 0.0)
            {
                return true;
            }

            if (spaceTh > 0.0)
            {
                double dist2 = computeDistance(boundingBox1.copy(), boundingBox2.copy());
                if (dist2 <= spaceTh)
                {
                    return true;
                }
            }
        }
        else
        {
            // A negative margin inflates the first rectangle by that margin before the
            // intersection test.
            DoubleRectangle bounds = DoubleRectangle.intersectionOf(boundingBox1.inflateBy(spaceTh),
                                                                    boundingBox2).copy();
            if (bounds.getWidth() != 0.0 && bounds.getHeight() != 0.0)
            {
                return true;
            }
        }

        return false;
    }

    // Size of a node; empty sizes of default-sized elements fall back to 100 units
    private static SizeF getSizeOf(LayoutNode node)
    {
        double defaultSize = SmartArtMath.toDegrees(100.0);
        // Width and height are checked separately, so a connector path with only a zero width gets
        // the default width and keeps its own height.
        double width = node.getSmartArtNode().getExplicitWidth() == 0.0 &&
                       TypeCasts.isInstanceOf(node.getAlgorithm(), CurvedConnectorPath.class) ? defaultSize
                       : node.getSmartArtNode().getExplicitWidthOrDefault();
        double height = node.getSmartArtNode().getExplicitHeight() == 0.0 &&
                        TypeCasts.isInstanceOf(node.getAlgorithm(), CurvedConnectorPath.class) ? defaultSize
                        : node.getSmartArtNode().getExplicitHeightOrDefault();
        return new SizeF(width, height);
    }

    private static double computeGap(DoublePoint o1, double r1, DoublePoint o2, double r2)
    {
        // Positive when the circles are apart, zero when they touch, negative by the overlap depth
        // when they overlap.
        return SmartArtMath.distance(o1.copy(), o2.copy()) - (r1 + r2);
    }

    private static double computeDistance(DoubleRectangle rect1, DoubleRectangle rect2)
    {
        DoublePoint[] pts1 = rect1.getCorners();
        DoublePoint[] pts2 = rect2.getCorners();

        // Starts with the shortest corner-to-corner distance, taken as the diagonal of the
        // rectangle built from each pair of corners, then tries each corner of rect2 against the
        // edges of rect1's corner polygon.
        double dist = Double.MAX_VALUE;
        DoubleRectangle tmp = new DoubleRectangle();
        for (DoublePoint pt1 : pts1)
        {
            for (DoublePoint pt2 : pts2)
            {
                DoubleRectangle candidate = new DoubleRectangle(pt1.copy(), pt2.copy());
                if (dist > candidate.getDiagonal())
                {
                    dist = candidate.getDiagonal();
                    candidate.copyInto(tmp);
                }
            }
        }

        for (DoublePoint pt : pts2)
        {
            double metric = computeMinDistance(rect2.copy(), pt.copy(), pts1);
            if (metric < dist)
            {
                dist = metric;
            }
        }
        return dist;
    }

    private static double computeMinDistance(DoubleRectangle rect, DoublePoint p, DoublePoint[] pts)
    {
        // Test rays start at p and go one step in each edge direction that getTouchingEdges
        // reports for p on rect.
        List<ConnectionDirection> corners = rect.getTouchingEdges(p.getX(), p.getY());
        DoublePoint[] testPoints = new DoublePoint[corners.size()];

        for (int k = 0; k < corners.size(); k++)
        {
            double realPX = p.getX();
            double realPY = p.getY();
            testPoints[k] = new DoublePoint(realPX + corners.get_Item(k).getDx(),
                                            realPY + corners.get_Item(k).getDy());
        }

        double dist = Double.MAX_VALUE;
        DoublePoint ref1 = pts[0].copy();

        // Running to pts.length inclusive wraps back to pts[0], so the corners are walked as a
        // closed loop, each edge running from ref1 to pt1; every hit with a test ray updates the
        // minimum, which stays Double.MAX_VALUE if no ray hits.
        for (int i = 1; i <= pts.length; i++)
        {
            DoublePoint pt1 = (i < pts.length ? pts[i] : pts[0]).copy();
            for (DoublePoint pt2 : testPoints)
            {
                DoublePoint interPt = new DoublePoint();
                DoublePoint[] interPt1 = new DoublePoint[] {interPt};
                boolean intersection = SmartArtMath.segmentIntersection(pt1.copy(),
                                                                        ref1.copy(),
                                                                        p.copy(),
                                                                        pt2.copy(),
                                                                        interPt1) ==
                                       1;
                interPt1[0].copyTo(interPt);

                if (intersection)
                {
                    double d = SmartArtMath.distance(p.copy(), interPt.copy());
                    if (d < dist)
                    {
                        dist = d;
                    }
                }
            }

            pt1.copyTo(ref1);
        }
        return dist;
    }

    private static double computeScale(DoubleRectangle bounds, double w, double h)
    {
        // A fit ratio capped at 1: a 200 by 100 box in a 100 by 100 area gives min(0.5, 1) = 0.5,
        // and a box already inside gives 1.
        return SystemMath
                   .min(SystemMath.min(1.0,
                                       w / bounds
                                               .getWidth()),
                        SystemMath.min(1.0, h / bounds.getHeight()));
    }

    private static double toRadians(double a)
    {
        return normalizeAngle(a, false) * 0.017453292519943295;
    }

    private static double normalizeAngle(double a, boolean noRemainder)
    {
        // Java's remainder keeps the sign, so -450 becomes -90 and then 270; with noRemainder only
        // negatives are wrapped, so 450 stays 450, which getArcAngles uses to compare unwrapped
        // end angles.
        if (!noRemainder)
        {
            a = a % 360.0;
        }

        if (a < 0.0)
        {
            a = 360.0 + a;
        }

        return a;
    }

    private static Vector2D toVector(double a)
    {
        // NaN marks the centre slot that getAngles adds for fNode; it maps to the zero vector so
        // that child sits at the arc centre.
        if (DoubleHelper.isNaN(a))
        {
            return new Vector2D();
        }

        double r = toRadians(a);
        return new Vector2D(SystemMath.cos(r), SystemMath.sin(r));
    }

    private PathAttributes getOptions()
    {
        return (PathAttributes)getParameters();
    }

    /**
     * Turns rotation and sweep into a start angle, a radius scale and the list of child angles.
     */
    private static class ArcDistribution
    {
        private double startAngle;
        private double sweepAngle;
        private double scale;

        public final double getScale()
        {
            return scale;
        }

        public ArcDistribution(double w, double h, double fi, double sweep, boolean usePrev)
        {
            // Subtracting 90 makes rotation 0 start at 270 degrees, whose unit vector is (0, -1).
            startAngle = fi - 90.0;
            if (startAngle < 0.0)
            {
                startAngle += 360.0;
            }

            sweepAngle = sweep;
            DoubleRectangle boundingBox = buildPolygon(getArcAngles(startAngle, sweepAngle), usePrev).copy();
            // The scale fits the arc's unit-circle bounding box into w by h, with a zero dimension
            // counted as 1; a box of width 2 and height 1 in a 200 by 200 area gives min(100, 200)
            // = 100.
            scale =
                SystemMath.min(w / (boundingBox.getWidth() != 0.0 ? boundingBox.getWidth() : 1.0),
                               h / (boundingBox.getHeight() != 0.0 ? boundingBox.getHeight() : 1.0));
        }

        public final double[] getAngles(int count, boolean usePrev, double[] prevAngle)
        {
            double a = startAngle;
            double b;
            if (sweepAngle > 0.0)
            {
                b = a + sweepAngle;
            }
            else
            {
                // A negative sweep becomes the same interval written forwards: start 270 with
                // sweep -90 gives a = 180 and b = 270.
                a = normalizeAngle(sweepAngle + a, false);
                b = a - sweepAngle;
            }

            // With usePrev one child goes to the centre, so only count - 1 angles are spread and a
            // NaN placeholder leads the list.
            int n = usePrev ? count - 1 : count;
            List<Double> list = new List<Double>();
            if (usePrev)
            {
                list.addItem(Double.NaN);
            }

            if (n > 0)
            {
                double d = b - a;
                // Partial arcs divide by n - 1 so both ends get a child, while a full turn divides
                // by n so the last child does not land on the first; sweep 180 with 3 children and
                // 360 with 4 both give steps of 90, and a single child on a partial arc sits at
                // the start.
                prevAngle[0] =
                    SystemMath.abs(sweepAngle) != 360.0 && n != 1 ? d / (n - 1) : d /
                                                                                  n;

                for (int k = 0; k < n; k++)
                {
                    list.addItem(normalizeAngle(a, false));
                    a += prevAngle[0];
                }

                // For a negative sweep the spread angles are reversed so children run backwards
                // from the original start; the centre NaN stays first, and for -360 the first
                // angle also stays, so [a0, a1, a2, a3] becomes [a0, a3, a2, a1].
                if (sweepAngle < 0.0)
                {
                    double[] tmp = new double[list.size()];
                    int idx = 0;
                    if (usePrev)
                    {
                        tmp[0] = list.get_Item(0);
                        idx++;
                    }

                    if (sweepAngle == -360.0)
                    {
                        tmp[idx] = list.get_Item(idx);
                        idx++;
                    }

                    for (int j = idx, i = tmp.length - 1; j < tmp.length; j++, i--)
                    {
                        tmp[j] = list.get_Item(i);
                    }

                    return tmp;
                }
            }
            else
            {
                // With no angles to spread (no children, or only the centre child) the step is 0.
                prevAngle[0] = 0.0;
            }

            return ExceptionLogger.toArray(list);
        }

        private static DoubleRectangle buildPolygon(double[] angles, boolean hasCenter)
        {
            // The box is grown by the rectangles between successive unit-circle points; with
            // hasCenter the first of them is unioned with this zero rectangle instead of replacing
            // it, and a single angle leaves it zero.
            DoubleRectangle polyPath = new DoubleRectangle(0.0, 0.0, 0.0, 0.0);
            Vector2D ref1 = new Vector2D(SystemMath.cos(toRadians(angles[0])),
                                         SystemMath.sin(toRadians(angles[0])));
            Vector2D pt = new Vector2D();
            for (int i = 1; i < angles.length; i++)
            {
                pt = new Vector2D(SystemMath.cos(toRadians(angles[i])),
                                  SystemMath.sin(toRadians(angles[i])));
                if (i == 1 && !hasCenter)
                {
                    polyPath = new DoubleRectangle(ref1.getX(), ref1.getY(), pt.getX(), pt.getY());
                }
                else
                {
                    DoubleRectangle.unionOf(polyPath,
                                            new DoubleRectangle(ref1.getX(), ref1.getY(), pt.getX(), pt.getY()))
                      .copyInto(polyPath);
                }

                pt.copyTo(ref1);
            }

            return polyPath;
        }

        private static double[] getArcAngles(double a, double sweep)
        {
            // A full turn yields only the start angle, so buildPolygon returns the zero rectangle
            // and the constructor's zero guard gives a scale of min(w, h).
            if (sweep == 360.0)
            {
                return new double[] {a};
            }

            double b;
            List<Double> list = new List<Double>();
            if (sweep > 0.0)
            {
                b = a + sweep;
            }
            else
            {
                a = normalizeAngle(sweep + a, false);
                b = a - sweep;
            }

            list.addItem(a);

            // Collects the start, every right angle crossed before the end, and the end itself,
            // since these are the arc's extreme x and y points; a = 270 with sweep 180 gives [270,
            // 0, 90].
            for (; a < b; a += 90.0)
            {
                double tmp = nearestRightAngle(normalizeAngle(a, false));
                // Adding 360 once a has passed a full turn lets the wrapped right angle be
                // compared with b, which is left unwrapped.
                if (tmp + (a > 360.0 ? 360 : 0) < normalizeAngle(b, true) && !list.containsItem(tmp))
                {
                    list.addItem(tmp);
                }
            }

            double tmp = normalizeAngle(b, false);
            if (!list.containsItem(tmp))
            {
                list.addItem(normalizeAngle(tmp, false));
            }

            return ExceptionLogger.toArray(list);
        }

        /**
         * Rounds up to the next multiple of 90 and keeps 0 as it is; 100 gives 180, and anything
         * above 270 gives 360.
         */
        private static double nearestRightAngle(double a)
        {
            if (a == 0.0)
            {
                return a;
            }

            if (a > 0.0 && a <= 90.0)
            {
                return 90.0;
            }

            if (a > 90.0 && a <= 180.0)
            {
                return 180.0;
            }

            if (a > 180.0 && a <= 270.0)
            {
                return 270.0;
            }

            return 360.0;
        }
    }
}
