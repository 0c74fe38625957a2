/*
 * Computes an axis-aligned bounding box from the stored points of one or more contours.
 * combinePaths copies every contour's points into a temporary contour and passes it to
 * computeBounds. computeBounds scans for the smallest and largest x and y. The box covers the
 * listed points themselves, with no curve evaluation, and an empty point set gives a Nullable with
 * no value.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.util.Iterator;

public class PathBounds
{
    public static Nullable<BoundingBox> combinePaths(List<Contour> paths)
    {
        Contour allPoints = new Contour();

        Iterator iterator = paths.iterator();
        try
        {
            while (iterator.hasNext())
            {
                Contour path = (Contour) iterator.next();
                // The points are appended to a new contour, so the input contours' point lists are
                // left unchanged.
                allPoints.getPoints().addRange(path.getPoints());
            }
        }
        finally
        {
            if (TypeCasts.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        return computeBounds(allPoints);
    }

    public static Nullable<BoundingBox> computeBounds(Contour contour)
    {
        // An empty contour returns a Nullable with no value. This also covers an empty path list
        // and a list whose contours are all empty.
        if (contour.size() == 0) return new Nullable<BoundingBox>();

        double minX = contour.getPoints().get_Item(0).getX();
        double maxX = contour.getPoints().get_Item(0).getX();
        double minY = contour.getPoints().get_Item(0).getY();
        double maxY = contour.getPoints().get_Item(0).getY();

        for (int i = 1; i < contour.size(); i++)
        {
            GlyphPoint point = contour.getPoints().get_Item(i);

            if (point.getX() < minX) minX = point.getX();
            if (point.getX() > maxX) maxX = point.getX();
            if (point.getY() < minY) minY = point.getY();
            if (point.getY() > maxY) maxY = point.getY();
        }

        // The box is built as x, y, width, height. For the points (2,3) and (5,1) it is (2,1,3,2).
        return new Nullable<BoundingBox>(new BoundingBox(minX, minY, maxX - minX, maxY - minY));
    }

}
