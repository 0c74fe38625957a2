/*
 * Converts a GeometryPath2 into a path element from the path list. For each command byte it
 * creates the named command and fills that command's points from the flat coords array. Each
 * coordinate is resolved through the guide formulas and adjustment values. The ref cursor advances
 * by the number of values each command reads. Afterwards the path size is converted from EMUs to
 * points and the fill, stroke and extrusion flags are copied.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ArcGeometry;
import com.aspose.slides.internal.odf.CubicBezToElement;
import com.aspose.slides.internal.odf.Path2DElement;
import com.aspose.slides.internal.odf.PathList;
import com.aspose.slides.internal.odf.LineToElement;
import com.aspose.slides.internal.odf.SinglePointContainer;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.PointPairContainer;
import com.aspose.slides.internal.odf.XyPoint;

class ShapePathBuilder {
    static void buildPath(GeometryPath2 path, PathList pathList, GuideFormula[] formulas,
                          AdjustmentValue[] adjustmentValues) {
        Path2DElement geometryPath = pathList.getPathCreator().create();
        // ref indexes coords, and the commands consume it in order. Commands 0x01 and 0x02 read
        // two values, 0x03 and 0x04 read four, and 0x05 reads six. Commands 1, 2 and 5 therefore
        // read coords 0-1, 2-3 and 4-9.
        int ref = 0;

        for (byte command : path.getCommands()) {
            // The mask turns the signed byte into an unsigned index for nameAt, so byte 0x85 looks
            // up name 133 rather than -123.
            NamedValue commandInstance =
                    geometryPath.getCommandFactory().create(GeometryPath2.commandNames.nameAt(command & 0xFF));

            // Any other command value still gets its element created, but it reads no coordinates
            // and leaves ref unchanged.
            switch (command) {
                case ((byte) 0x01): {
                    SinglePointContainer commandInfo = (SinglePointContainer) commandInstance.getElement();
                    appendPoints(commandInfo.getPt(), path.getCoords()[ref], path.getCoords()[ref + 1], formulas,
                            adjustmentValues);
                    ref += 2;
                    break;
                }
                case ((byte) 0x02): {
                    LineToElement commandInfo = (LineToElement) commandInstance.getElement();
                    appendPoints(commandInfo.getPoint(), path.getCoords()[ref], path.getCoords()[ref + 1], formulas,
                            adjustmentValues);
                    ref += 2;
                    break;
                }
                case ((byte) 0x03): {
                    ArcGeometry commandInfo = (ArcGeometry) commandInstance.getElement();
                    // The arc reads four consecutive values in this order: width, height, start
                    // angle and swing angle. Post-increment advances ref after each read.
                    commandInfo.setWidth(PptxGeometryConverter.resolveReference(path.getCoords()[ref++], formulas,
                            adjustmentValues));
                    commandInfo.setHeight(PptxGeometryConverter.resolveReference(path.getCoords()[ref++], formulas,
                            adjustmentValues));
                    commandInfo.setStartAngle(PptxGeometryConverter.resolveReference(path.getCoords()[ref++],
                            formulas, adjustmentValues));
                    commandInfo.setSwingAngle(PptxGeometryConverter.resolveReference(path.getCoords()[ref++],
                            formulas, adjustmentValues));
                    break;
                }
                case 0x04: {
                    // The two points come from four consecutive values: x and y of the first
                    // point, then x and y of the second.
                    PointPairContainer commandInfo = (PointPairContainer) commandInstance.getElement();
                    appendPoints(commandInfo.getFirstPt(), path.getCoords()[ref], path.getCoords()[ref + 1],
                            formulas, adjustmentValues);
                    ref += 2;
                    appendPoints(commandInfo.getSecondPt(), path.getCoords()[ref], path.getCoords()[ref + 1],
                            formulas, adjustmentValues);
                    ref += 2;
                    break;
                }
                case ((byte) 0x05): {
                    // The three points read six values in order: first control point, second
                    // control point, then end point.
                    CubicBezToElement commandInfo = (CubicBezToElement) commandInstance.getElement();
                    appendPoints(commandInfo.getControlPoint1(), path.getCoords()[ref], path.getCoords()[ref + 1],
                            formulas, adjustmentValues);
                    ref += 2;
                    appendPoints(commandInfo.getControlPoint2(), path.getCoords()[ref], path.getCoords()[ref + 1],
                            formulas, adjustmentValues);
                    ref += 2;
                    appendPoints(commandInfo.getEndPoint(), path.getCoords()[ref], path.getCoords()[ref + 1],
                            formulas, adjustmentValues);
                    ref += 2;
                    break;
                }
            }
        }

        // EMUs to points
        geometryPath.setWidth(path.getWidth() / 12700.0);
        // At 12700 per point, a width of 914400 becomes 72.
        geometryPath.setHeight(path.getHeight() / 12700.0);

        geometryPath.setFill(path.getFillMode());
        geometryPath.setStroke(path.isStroke());
        // The extrusion flag is taken from the path's fill flag.
        geometryPath.setExtrusionOk(path.isFill());
    }

    /**
     * x and y are resolved separately, so each may be a literal or a formula or adjustment
     * reference.
     */
    private static void appendPoints(XyPoint point, long x, long y, GuideFormula[] formulas,
                                     AdjustmentValue[] adjustmentValues) {
        point.setXValue(PptxGeometryConverter.resolveReference(x, formulas, adjustmentValues));
        point.setYValue(PptxGeometryConverter.resolveReference(y, formulas, adjustmentValues));
    }
}
