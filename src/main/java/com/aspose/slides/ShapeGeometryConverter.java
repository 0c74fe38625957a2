/*
 * Converts shape geometry and shape-type data between the in-memory shape model and numbered
 * properties held in property containers. readBlackWhiteMode and the tail of writeGeometry form a
 * pair: writeGeometry writes the black-and-white mode to property 772 unless it is -1, and
 * readBlackWhiteMode reads that property back into the shape. writeGeometry is the main path: for
 * a shape type with no legacy code, it evaluates the geometry guides and walks every path command.
 * It builds a point list and a segment list, stores both as array properties, and then adds offset
 * properties for every geometry shape. writeShapeTypeInfo and writeGeometry both rely on
 * toLegacyShapeType, where a result of 0 means the shape type has no legacy code.
 */
package com.aspose.slides;

/**
 * Holds only static helpers and declares no fields, so calls share no state beyond the objects
 * passed in.
 */
class ShapeGeometryConverter extends com.aspose.slides.ShapeRecordBuilder
{
    /**
     * Runs the inherited writeShape step on the context, then copies property 772 from the
     * context's data container into the black-and-white mode of the handler's component.
     */
    static void readBlackWhiteMode(ShapeRecordContext ag)
    {
        writeShape (ag);
        // The handler's component is cast to GeometryShape, and the mode is set on it only when
        // the container holds property 772.
        com.aspose.slides.GeometryShape shape =
            com.aspose.slides.internal.xmlnames.TypeCasts.cast(ag.getHandler
                                                                                                                     ().
                                                                                                                     getComponent(), com.aspose.slides.GeometryShape.
                                                                                                                     class);
        // With no property container, the method ends after the base step and leaves the mode
        // unchanged.
        com.aspose.slides.internal.ole2.PropertyContainer container = ag.getDataContainer().getPropertyContainer();
     
        if (container != null)
        {
            com.aspose.slides.internal.ole2.ShapeProperty blackWhiteProp =
                com.aspose.slides.internal.xmlnames.TypeCasts.cast(
                    container.getProperties().get(772), com.aspose.slides.internal.ole2.ShapeProperty.class);
            // Without property 772 the shape keeps its current mode; otherwise the stored value is
            // narrowed through int to byte, so only its low 8 bits reach the shape.
            if (blackWhiteProp != null)
                shape.setBlackWhiteMode((byte)(int)blackWhiteProp.getValue());
        }
    }

    /**
     * Constructs a ShapeGeometryReader over the record, the model and the summary's container,
     * then overwrites the record's guides with one named value per adjustment. When the adjustment
     * array is null, the guides are left untouched.
     */
    static void writeAdjustments(com.aspose.slides.ShapeRecord geometry, com.aspose.slides.AutoShapeImp imp,
                                            com.aspose.slides.internal.ole2.OleDocumentSummaryProperty documentSummary)
    {
        // The reader instance is not kept; only its construction runs here, and it runs before the
        // guides are filled.
        new com.aspose.slides.ShapeGeometryReader(geometry, imp, documentSummary.getContainer());
        if (imp.getAdjustments() != null)
        {
            // Guides are written by index from 0, so the record's guides array must be at least as
            // long as the adjustment array.
            for (int i = 0; i < imp.getAdjustments().length; i++)
            {

                // Each guide is named adj0, adj1 and so on, and holds the adjustment scaled by
                // 1000/216 and converted to a 64-bit integer; for example, an adjustment of 10800
                // becomes 10800 * 1000 / 216.0 = 50000.
                geometry.getGuides()[i] =
                    new com.aspose.slides.AdjustmentValue(com.aspose.slides.ms.System.StringHelper.concat4("adj", com.aspose.slides.ms.System.Int32Helper.toString(
                                                                                                                    i)),
                                                     com.aspose.slides.internal.xmlnames.TypeCasts.toInt64(
                                                         Double.valueOf((imp.getAdjustments()[i] *
                                                                                                       1000) /
                                                                                                      216.0), 14));
            }
        }
    }

    /**
     * Writes geometry properties into the first effect container of the holder, and returns at
     * once when the holder's shape is not a GeometryShape.
     */
    static void writeGeometry(com.aspose.slides.ShapeEffectHolder shapeHolder)
    {
        com.aspose.slides.GeometryShape shape =
            com.aspose.slides.internal.xmlnames.TypeCasts.cast(shapeHolder.getShape(),
                                                                                                                                             com.aspose.slides.GeometryShape.
                                                                                                                                             class);
        if (shape == null)
            return;

        // Every property below goes into this one container, which is dereferenced immediately and
        // so must not be null.
        com.aspose.slides.internal.ole2.PropertyContainer container = shapeHolder.getFirstEffect();

        // Property 383 is created when missing, so lockProperty is non-null for the check at the
        // end of the method, which removes it again when its value is zero.
        com.aspose.slides.internal.ole2.ShapeLockProperty lockProperty =
            (com.aspose.slides.internal.ole2.ShapeLockProperty)container.getProperties().get(
                383);
        if (lockProperty == null)
        {
            container.getProperties().set(lockProperty = new com.aspose.slides.internal.ole2.ShapeLockProperty());
        }

        // Only shapes whose type has no legacy code get explicit path data here; for example, type
        // 16 maps to 187 and skips this block, while a type with no case in toLegacyShapeType
        // enters it.
        if (toLegacyShapeType(shape.getShapeType()) == 0)
        {
            // Properties 320 to 324 are added with fixed values 0, 0, 21600, 21600 and 4 before
            // any path is read; 322 and 323 are added again further down with values computed from
            // the paths.
            container.getProperties().add(new com.aspose.slides.internal.ole2.ShapeProperty(320, 0L));
            container.getProperties().add(new com.aspose.slides.internal.ole2.ShapeProperty(321, 0L));
            container.getProperties().add(new com.aspose.slides.internal.ole2.ShapeProperty(322, 21600L));
            container.getProperties().add(new com.aspose.slides.internal.ole2.ShapeProperty(323, 21600L));
            container.getProperties().add(new com.aspose.slides.internal.ole2.ShapeProperty(324, 4L));

            byte[] types;
            double[] values;

            types = null;
            values = null;

            // The single-element arrays act as out parameters: evaluateGuides stores its result
            // arrays in slot 0, and those are read back into types and values.
            byte[][] btarray = new byte[][] {types};
            double[][] dbarray = new double[][] {values};

            // Guides are evaluated against the frame size scaled by 21600, so a frame 2 wide and 1
            // high is evaluated as 43200 by 21600.
            shape.getGeometry().evaluateGuides(shape.getFrame().getWidth() * 21600.0F,
                                                           shape.getFrame().getHeight() * 21600.0F, btarray, dbarray);
            types = btarray[0];
            values = dbarray[0];

            com.aspose.slides.Geometry2DPPTXUnsupportedProps props =
                shape.getGeometry().getProps();

            // When the geometry props carry a nonzero shape type, the paths and coordinate
            // evaluation come from the parent props instead.
            if (props.getShapeType() != 0)
                props = props.getParentProps();

            com.aspose.slides.GeometryPath2[] paths = props.getPaths();

            // maxX and maxY track the largest declared path size or point coordinate seen, while
            // pathWidth and pathHeight track only declared path sizes; the shape type check after
            // the loop decides which pair is written.
            int maxX = 0;
            int maxY = 0;
            int pathWidth = 0;
            int pathHeight = 0;

            double x;
            double y;

            // Points and segments from all paths are accumulated into two flat lists, and each
            // command appends its segments and the points it produced in matching order.
            com.aspose.slides.Collections.Generic.List<com.aspose
                                                                                     .slides.internal.ole2.PathPoint> points =
                new com.aspose
                .slides.Collections.Generic.List<com.aspose
                .slides.internal.ole2.PathPoint
            >();
            com.aspose.slides.Collections.Generic.List<com.aspose
                                                                                       .slides.internal.ole2.PathSegment>
                segments = new com.aspose
                               .slides.Collections.Generic.List<com.aspose
                                                                  .slides.internal.ole2.PathSegment
               >();


            // With no paths both lists stay empty, so no array properties are written; only the
            // size properties below and the offsets are added.
            if (paths != null)
            {
                // p holds the last point written and starts at the origin; the arc branch uses it
                // as the point where the arc begins.
                com.aspose.slides.internal.ole2.PathPoint p = new com.aspose.slides.internal.ole2.PathPoint (0, 0);

                for (int i = 0; i < paths.length; i++)
                {
                    com.aspose.slides.GeometryPath2 path = com.aspose.slides.GeometryPath2.class.cast(paths[i]);
                    // Declared path sizes count toward the maxima before any point, so a path
                    // declared 21600 wide makes maxX at least 21600.
                    if (path.getWidth() > maxX)
                        maxX = (int)path.getWidth();
                    if (path.getHeight() > maxY)
                        maxY = (int)path.getHeight();

                    // coordPos walks coords in step with the commands: commands 1 and 2 consume 2
                    // values, commands 3 and 4 consume 4, command 5 consumes 6, and the rest
                    // consume none. The fill and stroke flags restart for each path.
                    long[] coords = path.getCoords();
                    boolean isfill = false;
                    boolean isstroke = false;
                    int coordPos = 0;

                    for (int j = 0; j < path.getCommands().length; j++)
                    {
                        int command = path.getCommands()[j];

                        // Before the first command that is neither 0 nor 1, an escape segment (5,
                        // 10) is emitted for a path with fill mode 0, at most once per path
                        // because isfill is then set.
                        if (isfill == false && path.getFillMode() == 0 && command != (byte)1 && command != (byte)0)
                        {
                            segments.addItem(new com.aspose.slides.internal.ole2.EscapeSegment(5, 10, (byte)0));
                            isfill = true;
                        }

                        // Likewise, an escape segment (5, 11) is emitted once per path when the
                        // path is not stroked.
                        if (isstroke == false && path.isStroke() == false && command != (byte)1 && command != (byte)0)
                        {
                            segments.addItem(new com.aspose.slides.internal.ole2.EscapeSegment(5, 11, (byte)0));
                            isstroke = true;
                        }

                        switch (command)
                        {
                            // Command 0 adds a segment without adding a point.
                            case 0:
                                segments.addItem(new com.aspose.slides.internal.ole2.PathSegment(3, (byte)1));
                                break;

                            case 1:
                                // Command 1 evaluates one coordinate pair through the props and
                                // guide values, then adds a PathSegment(2, 0) and one point that
                                // becomes p.
                                x = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(
                                    props.evaluateValue(values, types, coords[coordPos]), 13);
                                y = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(
                                    props.evaluateValue(values, types, coords[coordPos + 1]), 13);

                                coordPos += 2;
                                segments.addItem(new com.aspose.slides.internal.ole2.PathSegment(2, (byte)0));
                                points.addItem(p = new com.aspose.slides.internal.ole2.PathPoint((int)x, (int)y));
                                if (p.getX() > maxX)
                                    maxX = p.getX();
                                if (p.getY() > maxY)
                                    maxY = p.getY();
                                break;

                            // Command 2 adds one evaluated point under a PathSegment(0, 1).
                            case 2:
                                x = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(
                                    props.evaluateValue(values, types, coords[coordPos]), 13);
                                y = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(
                                    props.evaluateValue(values, types, coords[coordPos + 1]), 13);

                                coordPos += 2;
                                segments.addItem(new com.aspose.slides.internal.ole2.PathSegment(0, (byte)1));
                                points.addItem(p = new com.aspose.slides.internal.ole2.PathPoint((int)x, (int)y));
                                if (p.getX() > maxX)
                                    maxX = p.getX();
                                if (p.getY() > maxY)
                                    maxY = p.getY();
                                break;

                            // Command 4 consumes two coordinate pairs: the first point follows an
                            // escape segment (5, 9), and the second follows a PathSegment(0, 1)
                            // and becomes the new p.
                            case 4:
                                x = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(
                                    props.evaluateValue(values, types, coords[coordPos]), 13);
                                y = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(
                                    props.evaluateValue(values, types, coords[coordPos + 1]), 13);
                                // x2 and y2 are declared in this case but also assigned in case 5,
                                // because all switch cases share one block scope; moving or
                                // removing this case would break case 5.
                                double x2 = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(
                                    props.evaluateValue(values, types, coords[coordPos + 2]), 13);
                                double y2 = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(
                                    props.evaluateValue(values, types, coords[coordPos + 3]), 13);

                                coordPos += 4;
                                segments.addItem(new com.aspose.slides.internal.ole2.EscapeSegment(5, 9, (byte)(byte)1));
                                points.addItem(new com.aspose.slides.internal.ole2.PathPoint((int)x, (int)y));
                                segments.addItem(new com.aspose.slides.internal.ole2.PathSegment(0, (byte)1));
                                points.addItem(p = new com.aspose.slides.internal.ole2.PathPoint((int)x2, (int)y2));
                                if (p.getX() > maxX)
                                    maxX = p.getX();
                                if (p.getY() > maxY)
                                    maxY = p.getY();
                                break;

                            // Arc: converted to cubic Bezier segments starting at the current point
                            case 3:
                                // ol and hR serve as the horizontal and vertical radii below, and
                                // the two angles are divided by 60000 and then treated as degrees,
                                // so a stored 5400000 gives 90.
                                float ol = props.evaluateValue(values, types, coords[coordPos]);
                                float hR = props.evaluateValue(values, types, coords[coordPos + 1]);
                                float sA = props.evaluateValue(values, types, coords[coordPos + 2]) /
                                            60000f;
                                float swA = props.evaluateValue(values, types, coords[coordPos + 3]) /
                                             60000f;
                                float eA = sA + swA;
                                coordPos += 4;

                                // Zero radii are replaced by 1e-5, so the divisions by ol and hR
                                // below never divide by zero.
                                if (ol == 0)
                                    ol = 1.0e-005f;
                                if (hR == 0)
                                    hR = 1.0e-005f;

                                double cosSA = com.aspose.slides.ms.System.SystemMath.cos((sA * Math.PI) / 180.0);
                                double sinSA = com.aspose.slides.ms.System.SystemMath.sin((sA * Math.PI) / 180.0);

                                // l is the distance from the ellipse centre to its point at the
                                // start angle, so subtracting l along that direction from p gives
                                // the centre. For example, radii 100 and 100, start angle 0 and p
                                // at (300, 200) give l = 100, a centre of (200, 200) and a
                                // bounding box corner at (100, 100).
                                double l = com.aspose.slides.ms.System.SystemMath.sqrt(1.0 / (cosSA * cosSA / ol / ol + sinSA * sinSA / hR / hR));
                                double startX = p.getX() - l * cosSA;
                                double startY = p.getY() - l * sinSA;
                                // startX and startY hold the centre, and ellipseX and ellipseY
                                // hold the top-left corner of the bounding box passed to addArc.
                                double ellipseX = startX - ol;
                                double ellipseY = startY - hR;

                                // A zero sweep adds nothing and leaves p, maxX and maxY unchanged.
                                if (swA != 0)
                                {
                                    com.aspose.slides.internal.drawing2d.CompositeShape compShape = new com.aspose.slides.internal.drawing2d.CompositeShape();

                                    compShape.addArc((float)ellipseX, (float)ellipseY, (ol * 2.0F),
                                                                 (hR * 2.0F), sA,
                                                                 swA);

                                    com.aspose.slides.internal.drawing2.PointD[] tmpResults =
                                        compShape.
                                            getPoints();

                                    // The arc points are read as a start point followed by groups
                                    // of three Bezier points; each full group becomes a
                                    // PathSegment(1, 1) with three points, and a trailing partial
                                    // group is dropped. For example, 7 points give (7 - 1) / 3 = 2
                                    // segments.
                                    int iterations = (tmpResults.length - 1) / 3;

                                    for (int shift = 0; shift < iterations * 3; shift += 3)
                                    {
                                        segments.addItem(new com.aspose.slides.internal.ole2.PathSegment(1, (byte)1));
                                        // Each Bezier point is rounded to the nearest integer
                                        // before it is stored.
                                        points.addItem(new com.aspose.slides.internal.ole2.PathPoint(
                            com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(tmpResults[1 + shift].getX()), 14),
                            com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(tmpResults[1 + shift].getY()), 14)));
                                        points.addItem(new com.aspose.slides.internal.ole2.PathPoint(
                            com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(tmpResults[2 + shift].getX()), 14),
                            com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(tmpResults[2 + shift].getY()), 14)));
                                        points.addItem(p = new com.aspose.slides.internal.ole2.PathPoint(
                            com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(tmpResults[3 + shift].getX()), 14),
                            com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(tmpResults[3 + shift].getY()), 14)));
                                    }

                                    // Only the arc's final point is compared against the maxima,
                                    // not its control points.
                                    if (p.getX() > maxX)
                                        maxX = p.getX();
                                    if (p.getY() > maxY)
                                        maxY = p.getY();
                                }
                                break;

                            // Command 5 consumes three coordinate pairs under one PathSegment(1,
                            // 1), the same segment the arc branch emits for each Bezier group; the
                            // third point becomes p.
                            case 5:
                                x = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(
                                    props.evaluateValue(values, types, coords[coordPos]), 13);
                                y = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(
                                    props.evaluateValue(values, types, coords[coordPos + 1]), 13);
                                x2 = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(
                                    props.evaluateValue(values, types, coords[coordPos + 2]), 13);
                                y2 = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(
                                    props.evaluateValue(values, types, coords[coordPos + 3]), 13);
                                double x3 = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(
                                    props.evaluateValue(values, types, coords[coordPos + 4]), 13);
                                double y3 = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(
                                    props.evaluateValue(values, types, coords[coordPos + 5]), 13);

                                coordPos += 6;
                                segments.addItem(new com.aspose.slides.internal.ole2.PathSegment(1, (byte)1));
                                points.addItem(new com.aspose.slides.internal.ole2.PathPoint((int)x, (int)y));
                                points.addItem(new com.aspose.slides.internal.ole2.PathPoint((int)x2, (int)y2));
                                points.addItem(p = new com.aspose.slides.internal.ole2.PathPoint((int)x3, (int)y3));
                                if (p.getX() > maxX)
                                    maxX = p.getX();
                                if (p.getY() > maxY)
                                    maxY = p.getY();
                                break;

                            // Unknown commands add nothing and consume no coordinates, so coordPos
                            // does not advance for them.
                            default:
                                break;
                        }

                    }

                    // Each path is closed in the segment list by a PathSegment(4, 0), even when it
                    // had no commands.
                    segments.addItem(new com.aspose.slides.internal.ole2.PathSegment(4, (byte)0));


                    // pathWidth and pathHeight come only from declared path sizes, never from
                    // point coordinates.
                    if (path.getWidth() > pathWidth)
                        pathWidth = (int)path.getWidth();
                    if (path.getHeight() > pathHeight)
                        pathHeight = (int)path.getHeight();

                }
            }



            // This check reads the geometry's own props, not the parent props that may have been
            // substituted above. A nonzero type writes the path sizes, falling back to the shape
            // size times 21600 when no path has a positive size.
            if (shape.getGeometry().getProps().getShapeType() != 0)
            {
                // For example, with pathWidth 0 and a shape 3 wide, property 322 gets 3 * 21600 =
                // 64800.
                if (pathWidth > 0)
                    container.getProperties().
                    add(new com.aspose.slides.internal.ole2.ShapeProperty(322, false, pathWidth & 0xFFFFFFFFL));
                else
                    container.getProperties().
                    add(new com.aspose.slides.internal.ole2.ShapeProperty(322, false,
                                                                                            com.aspose.slides.internal.xmlnames.TypeCasts.
                                                                                            toUInt32(Float.
                                                                                            valueOf(shape.getWidth() * 21600.0F), 13)));

                if (pathHeight > 0)
                    container.getProperties().
                    add(new com.aspose.slides.internal.ole2.ShapeProperty(323, false, pathHeight & 0xFFFFFFFFL));
                else
                    container.getProperties().
                    add(new com.aspose.slides.internal.ole2.ShapeProperty(323, false,
                                                                                            com.aspose.slides.internal.xmlnames.TypeCasts.
                                                                                            toUInt32(Float.
                                                                                            valueOf(shape.getHeight() * 21600.0F), 13)));
            }
            else
            {
                // Zero maxima write nothing here, leaving only the 21600 values added at the start
                // of the block.
                if (maxX != 0)
                    container.getProperties().
                    add(new com.aspose.slides.internal.ole2.ShapeProperty(322, false, maxX & 0xFFFFFFFFL));

                if (maxY != 0)
                {
                    // For shape type 89 the height written is twice the largest y, so a maxY of
                    // 500 is written as 1000.
                    if (shape.getShapeType() == 89)
                        maxY *= 2;

                    container.getProperties().
                    add(new com.aspose.slides.internal.ole2.ShapeProperty(323, false, maxY & 0xFFFFFFFFL));
                }

            }


            // Each point is stored through its encode() result in array property 325; the count
            // argument is masked to 16 bits, so a count of 70000 would become 4464.
            if (points.size() > 0)
            {
                com.aspose.slides.internal.ole2.ArrayProperty arrProperty =
                    new com.aspose.slides.internal.ole2.ArrayProperty(325, points.size() & 0xFFFF, 8);

                container.getProperties().add(arrProperty);
                for (int i = 0; i < points.size(); i++)
                {
                    arrProperty.setItem(i, points.get_Item(i).encode());
                }
            }

            if (segments.size() > 0)
            {
                // The segment list is made to end with a type 4 segment before it is stored in
                // array property 326.
                if (segments.get_Item(segments.size() - 1).getType() !=
                    4)
                {
                    segments.addItem(new com.aspose.slides.internal.ole2.PathSegment(4, (byte)0));
                }

                com.aspose.slides.internal.ole2.ArrayProperty arrProperty =
                    new com.aspose.slides.internal.ole2.ArrayProperty(326, segments.size() & 0xFFFF, 2);

                container.getProperties().add(arrProperty);
                for (int i = 0; i < segments.size(); i++)
                {
                    // Each entry is the segment's type code converted to an unsigned 32-bit value.
                    arrProperty.setItem(i,
                        com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32(
                            segments.get_Item(i).getTypeCode(), 8));
                }

            }

        }

        // Offsets are computed for every geometry shape, whether or not path data was written
        // above, from the geometry guides, the type code and the transform size.
        com.aspose.slides.ShapeTransform transform = shape.getTransform();
        int[] offsets = null;
        offsets = com.aspose.slides.AutoShapeHelper.computeOffsets(shape.getGeometry().getGuides(),
                                                                                         shape.getGeometry().getShapeTypeCode(),
                                                                                         (float)transform.getWidth(),
                                                                                         (float)transform.getHeight());
        // Offsets land in consecutive property ids from 327, so three offsets fill 327, 328 and
        // 329.
        for (int i = 0; i < offsets.length; i++)
        {
            container.getProperties()
                .add(new com.aspose.slides.internal.ole2.ShapeProperty((327 + i),
                                                   offsets[i] & 0xFFFFFFFFL));
        }

        // The lock property found or created at the start is dropped when its value is zero, so
        // the container keeps 383 only with a nonzero value.
        if ((lockProperty.getValue() & 0xFFFFFFFFL) == 0)
        {
            container.getProperties().remove(383);
        }

        // A mode of -1 writes nothing; any other mode goes to property 772, which
        // readBlackWhiteMode reads back.
        byte blackAndWhiteMode = shape.getBlackWhiteMode();
        if (blackAndWhiteMode != -1)
        {
            com.aspose.slides.internal.ole2.ShapeProperty blackWhiteProp =
                new com.aspose.slides.internal.ole2.ShapeProperty(772, blackAndWhiteMode &
                                                                                        0xFFFFFFFFL);
            container.getProperties().add(blackWhiteProp);
        }

    }

    /**
     * Sets the shape type on the holder's text info. Picture, OLE object, SmartArt and ink frames
     * get a fixed type 75. Geometry shapes of type -1 with stored info take the type kept in the
     * shape's container, and other geometry shapes take their legacy code. Any other shape kind
     * leaves the text info untouched.
     */
    static void writeShapeTypeInfo(com.aspose.slides.ShapeEffectHolder shapeHolder)
    {
        com.aspose.slides.Shape shape = shapeHolder.getShape();
        com.aspose.slides.internal.ole2.ShapeTextInfo textInfo = shapeHolder.getTextInfo();
        boolean hasPictureExtension = com.aspose.slides.internal.xmlnames.TypeCasts.
            cast(shape, com.aspose.slides.PictureFrame.class) != null;

        hasPictureExtension |= com.aspose.slides.internal.xmlnames.TypeCasts.
                                   cast(shape, com.aspose.slides.OleObjectFrame.class) != null;
        hasPictureExtension |= com.aspose.slides.internal.xmlnames.TypeCasts.
                                   cast(shape, com.aspose.slides.SmartArt.class) != null;
        hasPictureExtension |= com.aspose.slides.internal.xmlnames.TypeCasts.
                                   cast(shape, com.aspose.slides.Ink.class) != null;

        // These frame kinds return before any geometry lookup, with the shape-type flag set to
        // true.
        if (hasPictureExtension)
        {
            textInfo.setType(75);
            textInfo.setHasShapeType(true);
            return;
        }

        com.aspose.slides.GeometryShape geom = com.aspose.slides.internal.xmlnames.TypeCasts.cast(shape, com.aspose.slides.GeometryShape.class);
        if (geom == null)
            return;

        // Type -1 reuses the stored type only when the shape's container and its text info both
        // exist.
        boolean hasExtension = geom.getShapeType() == -1;
        hasExtension = hasExtension && shape.getEscherContainer() != null
                && (shape.getEscherContainer().getShapeTextInfo() != null);

        if (hasExtension)
        {
            textInfo.setType(shape.getEscherContainer().getShapeTextInfo().getShapeType());
            textInfo.setHasShapeType(shape.getEscherContainer().getShapeTextInfo().hasShapeType());
        }
        else
        {
            // For type -1 without stored info the code is 1, because toLegacyShapeType maps -1 to
            // 1, but the flag is false; for type 3 the code is 5 and the flag is true.
            int shapeTypeCode = toLegacyShapeType(geom.getShapeType());
            if (shapeTypeCode != 0)
            {
                textInfo.setType(shapeTypeCode);
                textInfo.setHasShapeType(geom.getShapeType() != -1);

            }
            else
            {
                // With no legacy code only the flag is cleared, and any earlier type value on
                // textInfo stays.
                textInfo.setHasShapeType(false);
            }
        }
    }

    // Maps a shape type to its legacy shape type code; 0 when there is none.
    static int toLegacyShapeType(int value)
    {
        // 0 is the result for every value without a case, and callers read it as having no legacy
        // code.
        int ret = 0;
        switch (value)
        {
            // Both -1 and 5 map to 1, so a result cannot always be traced back to a single input.
            case -1:
                ret = 1;
                break;

            case 1:
                ret = 20;
                break;

            case 3:
                ret = 5;
                break;

            case 4:
                ret = 6;
                break;

            case 5:
                ret = 1;
                break;

            case 6:
                ret = 4;
                break;

            case 7:
                ret = 7;
                break;

            case 10:
                ret = 56;
                break;

            case 11:
                ret = 9;
                break;

            case 13:
                ret = 10;
                break;

            case 16:
                ret = 187;
                break;

            case 17:
                ret = 12;
                break;

            case 20:
                ret = 58;
                break;

            case 23:
                ret = 59;
                break;

            case 24:
                ret = 92;
                break;

            case 25:
                ret = 60;
                break;

            case 26:
                ret = 2;
                break;

            case 34:
                ret = 21;
                break;

            case 35:
                ret = 3;
                break;

            case 37:
                ret = 15;
                break;

            case 38:
                ret = 55;
                break;

            case 44:
                ret = 13;
                break;

            case 45:
                ret = 66;
                break;

            case 46:
                ret = 68;
                break;

            case 47:
                ret = 67;
                break;

            case 49:
                ret = 94;
                break;

            case 51:
                ret = 69;
                break;

            case 52:
                ret = 70;
                break;

            case 56:
                ret = 77;
                break;

            case 57:
                ret = 78;
                break;

            case 58:
                ret = 79;
                break;

            case 59:
                ret = 80;
                break;

            case 60:
                ret = 81;
                break;

            case 61:
                ret = 82;
                break;

            case 68:
                ret = 102;
                break;

            case 69:
                ret = 103;
                break;

            case 70:
                ret = 104;
                break;

            case 71:
                ret = 105;
                break;

            case 73:
                ret = 16;
                break;

            case 74:
                ret = 22;
                break;

            case 75:
                ret = 73;
                break;

            case 77:
                ret = 183;
                break;

            case 78:
                ret = 184;
                break;

            case 79:
                ret = 96;
                break;

            case 80:
                ret = 71;
                break;

            case 81:
                ret = 72;
                break;

            case 82:
                ret = 65;
                break;

            case 83:
                ret = 84;
                break;

            case 90:
                ret = 85;
                break;

            case 91:
                ret = 86;
                break;

            case 92:
                ret = 87;
                break;

            case 93:
                ret = 88;
                break;

            case 94:
                ret = 185;
                break;

            case 95:
                ret = 186;
                break;

            case 96:
                ret = 32;
                break;

            case 97:
                ret = 33;
                break;

            case 98:
                ret = 34;
                break;

            case 99:
                ret = 35;
                break;

            case 100:
                ret = 36;
                break;

            case 101:
                ret = 37;
                break;

            case 102:
                ret = 38;
                break;

            case 103:
                ret = 39;
                break;

            case 104:
                ret = 40;
                break;

            case 105:
                ret = 41;
                break;

            case 106:
                ret = 42;
                break;

            case 107:
                ret = 43;
                break;

            case 108:
                ret = 44;
                break;

            case 109:
                ret = 45;
                break;

            case 110:
                ret = 46;
                break;

            case 111:
                ret = 47;
                break;

            case 112:
                ret = 48;
                break;

            case 113:
                ret = 49;
                break;

            case 114:
                ret = 50;
                break;

            case 115:
                ret = 51;
                break;

            case 116:
                ret = 52;
                break;

            case 117:
                ret = 61;
                break;

            case 118:
                ret = 62;
                break;

            case 119:
                ret = 63;
                break;

            case 120:
                ret = 106;
                break;

            case 122:
                ret = 53;
                break;

            case 123:
                ret = 54;
                break;

            case 124:
                ret = 107;
                break;

            case 125:
                ret = 108;
                break;

            case 127:
                ret = 97;
                break;

            case 128:
                ret = 98;
                break;

            case 129:
                ret = 64;
                break;

            case 130:
                ret = 188;
                break;

            case 131:
                ret = 11;
                break;

            case 132:
                ret = 109;
                break;

            case 133:
                ret = 110;
                break;

            case 134:
                ret = 111;
                break;

            case 135:
                ret = 112;
                break;

            case 136:
                ret = 113;
                break;

            case 137:
                ret = 114;
                break;

            case 138:
                ret = 115;
                break;

            case 139:
                ret = 116;
                break;

            case 140:
                ret = 117;
                break;

            case 141:
                ret = 118;
                break;

            case 142:
                ret = 119;
                break;

            case 144:
                ret = 121;
                break;

            case 145:
                ret = 122;
                break;

            case 146:
                ret = 123;
                break;

            case 147:
                ret = 124;
                break;

            case 149:
                ret = 126;
                break;

            case 150:
                ret = 127;
                break;

            case 151:
                ret = 128;
                break;

            case 152:
                ret = 129;
                break;

            case 153:
                ret = 130;
                break;

            case 154:
                ret = 131;
                break;

            case 155:
                ret = 132;
                break;

            case 156:
                ret = 133;
                break;

            case 157:
                ret = 134;
                break;

            case 158:
                ret = 135;
                break;

            case 159:
                ret = 176;
                break;

            case 160:
                ret = 177;
                break;

            case 161:
                ret = 189;
                break;

            case 162:
                ret = 190;
                break;

            case 163:
                ret = 191;
                break;

            case 164:
                ret = 192;
                break;

            case 165:
                ret = 193;
                break;

            case 166:
                ret = 194;
                break;

            case 167:
                ret = 195;
                break;

            case 168:
                ret = 196;
                break;

            case 169:
                ret = 197;
                break;

            case 170:
                ret = 198;
                break;

            case 171:
                ret = 199;
                break;

            case 172:
                ret = 200;
                break;

            // Values without a case, such as 0, 2 and 8, reach this branch and keep the result 0.
            default:
                break;
        }

        return ret;
    }
}
