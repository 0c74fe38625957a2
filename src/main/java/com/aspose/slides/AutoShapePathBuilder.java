/*
 * Replaces an auto shape's geometry with a custom path built from an imported path or polygon
 * element. Both public builders check their arguments, clear the shape's existing geometry through
 * resetShape, and read four integers from the element's view box. They then size a single
 * GeometryPath2 from those integers and store it as the shape's only path.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.PathElement;
import com.aspose.slides.internal.odf.PolygonElement;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

class AutoShapePathBuilder
{
	/**
	 * Builds from the element's path data string. The path width is |maxX - minX| and its height
	 * is |minY - maxY|; for example, view-box values 0, 0, 21600, 21600 give 21600 by 21600.
	 */
	public static void buildLine(AutoShape autoShape, PathElement pathElementData, OdpStyleContext context)
    {
        if (autoShape == null)
            throw new ArgumentNullException("autoShape");

        if (pathElementData == null)
            throw new ArgumentNullException("pathElementData");

        // The reset must run before the new path is set, because it sets paths to null.
        AutoShapePathBuilder.resetShape(autoShape);

        String value = pathElementData.getPathData();

        int[] tempRef_minX = new int[] { 0 };
        int[] tempRef_minY = new int[] { 0 };
        int[] tempRef_maxX = new int[] { 0 };
        int[] tempRef_maxY = new int[] { 0 };
        OdpHelpers.parseFourInts(pathElementData.getViewBox(), tempRef_minX, 
        		tempRef_minY, tempRef_maxX, tempRef_maxY);
        int maxX = tempRef_maxX[0];
        int maxY = tempRef_maxY[0];
        int minX = tempRef_minX[0];
        int minY = tempRef_minY[0];

        List<GeometryPath2> pathList = new List<GeometryPath2>();
        // Empty path data adds no path, so the shape ends up with an empty path array rather than
        // null.
        if (value.length() > 0)
            pathList.addItem(new GeometryPath2(StringHelper.trim(value),
            			SystemMath.abs(maxX - minX), 
            			SystemMath.abs(minY - maxY)));

        autoShape.getGeometryData().setPaths(pathList.toArray(new GeometryPath2[0]));
    }

	/**
	 * Builds from the element's point list, parsed into integer pairs. It always stores exactly
	 * one path, sized the same way as in buildLine.
	 */
	public static void buildPolygon(AutoShape autoShape, PolygonElement polygonElementData, OdpStyleContext context)
    {
        if (autoShape == null)
            throw new ArgumentNullException("autoShape");

        if (polygonElementData == null)
            throw new ArgumentNullException("polygonElementData");

        AutoShapePathBuilder.resetShape(autoShape);

        List<GeometryPath2> pathList = new List<GeometryPath2>();

        int[] tempRef_minX = new int[] { 0 };
        int[] tempRef_minY = new int[] { 0 };
        int[] tempRef_maxX = new int[] { 0 };
        int[] tempRef_maxY = new int[] { 0 };
        OdpHelpers.parseFourInts(polygonElementData.getViewBox(), tempRef_minX, 
        		tempRef_minY, tempRef_maxX, tempRef_maxY);
        int maxX = tempRef_maxX[0];
        int maxY = tempRef_maxY[0];
        int minX = tempRef_minX[0];
        int minY = tempRef_minY[0];

        pathList.addItem(new GeometryPath2(OdpHelpers.parseIntPairList(polygonElementData.getPoints()),
        		SystemMath.abs(SystemMath.abs(maxX - minX)),
        		SystemMath.abs(minY - maxY)));

        autoShape.getGeometryData().setPaths(pathList.toArray(new GeometryPath2[0]));
    }

    /**
     * Puts back shape type 0 and empty or null guides, handles, connections, formulas, paths,
     * vertices and path points, so nothing from an earlier shape survives.
     */
    private static void resetShape(AutoShape autoShape)
    {
        autoShape.getGeometryData().setShapeType(0);
        autoShape.getGeometryData().setGuides(new AdjustmentValue[0]);
        autoShape.getGeometryData().setHandles(null);
        autoShape.getGeometryData().setConnections(ShapeRecord.emptyArray);
        autoShape.getGeometryData().setFormulas(new GuideFormula[0]);
        autoShape.getGeometryData().setPaths(null);
        autoShape.getGeometryData().setVertices(null);
        autoShape.getGeometryData().setPathPoints(null);
    }
}
