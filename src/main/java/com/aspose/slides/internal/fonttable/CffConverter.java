/*
 * Rewrites a CFF font: it parses the bytes into a FontContext, normalizes every glyph's outline
 * and metrics, adjusts a few font-wide values and serializes the result with CffFontWriter. Each
 * glyph's contours are replaced by copies that drop empty contours, subdivide runs of off-curve
 * points into Bezier segments and round coordinates. Each glyph's bounds are then recomputed from
 * its new contours. The context is changed in place and handed on to the writer.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public class CffConverter {

    public static byte[] convert(byte[] data) {
        CffFontParser parser = new CffFontParser();
        FontContext context = parser.parse(data);
        FontContext updated = updateFontMetrics(context);
        CffFontWriter writer = new CffFontWriter();
        return writer.write(updated);
    }

    private static FontContext updateFontMetrics(FontContext context) {
        for (GlyphInfo glyph : context.getGlyphEntries()) {
            glyph.setContours(filterEmptyContours(glyph.getContours()));
            Nullable<BoundingBox> bbox = PathBounds.combinePaths(glyph.getContours()).copy();
            // Bounds come from the union of all contours, rounded to 5 decimals. A glyph with no
            // contours left gets an all-zero box and a zero advance width.
            if (Nullable.valueNotEquals(bbox, null)) {
                glyph.setMinX(SystemMath.round(bbox.getValue().getXMin(), 5));
                glyph.setMaxX(SystemMath.round(bbox.getValue().getXMax(), 5));
                glyph.setMinY(SystemMath.round(bbox.getValue().getYMin(), 5));
                glyph.setMaxY(SystemMath.round(bbox.getValue().getYMax(), 5));
                glyph.setAdvanceWidth(glyph.getMinX());
            } else {
                glyph.setMinX(0.0);
                glyph.setMaxX(0.0);
                glyph.setMinY(0.0);
                glyph.setMaxY(0.0);
                glyph.setAdvanceWidth(0.0);
            }
        }
        context.setItalicAngle(1.0);
        context.getTableData("maxp").set_Item("version", 1.0);
        // maxZones becomes 2 when maxTwilightPoints, read as an unsigned 16-bit value, exceeds 1,
        // and 1 otherwise. For example, 0 or 1 twilight points give 1 zone.
        context.getTableData("maxp").set_Item("maxZones", (TypeCasts.checkNotNull(context.getTableData("maxp").get_Item("maxTwilightPoints"), int.class).intValue() & 65535) > 1 ? 2 : 1);
        return context;
    }

    private static List<Contour> filterEmptyContours(List<Contour> obj) {
        List list = new List();
        for (int i = 0; i < obj.size(); i++) {
            // Contours with no points are skipped, since convertContour reads point 0
            // unconditionally.
            if (obj.get_Item(i).getCount() > 0) {
                list.addItem(convertContour(obj.get_Item(i)));
            }
        }
        return list;
    }

    private static Contour convertContour(Contour contour) {
        Contour newContour = new Contour();
        int i;
        GlyphPoint prevPoint = contour.getPoints().get_Item(0);
        newContour.addPoint(prevPoint);
        int count = contour.getCount();
        for (i = 1; i < count; i++) {
            GlyphPoint point0 = contour.getPoints().get_Item(i);
            if (point0.isOnCurve()) {
                newContour.addPoint(point0);
                prevPoint = point0;
            } else {
                // An off-curve point uses the next two points. When it is second-to-last, point2
                // wraps to point 0 to close the contour. With A(on), B(off), C(off), the step at
                // i=1 subdivides A, B, C, A; with a fourth point D it uses D instead.
                GlyphPoint point1 = contour.getPoints().get_Item(i + 1);
                GlyphPoint point2 = (i == count - 2) ? contour.getPoints().get_Item(0) : contour.getPoints().get_Item(i + 2);
                // Each returned segment adds its entries 1 and 2, and entry 2 is marked on-curve
                // as the segment end. A second segment is added only when the subdivider returns
                // one.
                GlyphPoint[][] segments = BezierSubdivider.subdivide(prevPoint, point0, point1, point2);
                segments[0][2].setOnCurve(true);
                newContour.addPoint(segments[0][1]);
                newContour.addPoint(segments[0][2]);
                if (segments.length > 1) {
                    segments[1][2].setOnCurve(true);
                    newContour.addPoint(segments[1][1]);
                    newContour.addPoint(segments[1][2]);
                }
                prevPoint = point2;
                // Skips point1 and point2, which this step already used; the loop's own increment
                // then moves past them.
                i += 2;
            }
        }
        // Rounding runs once over the finished contour, so points produced by subdivision are
        // rounded too. The iterator is disposed afterwards if it supports disposal.
        Iterator iterator = newContour.getPoints().iterator();
        try {
            while (iterator.hasNext()) {
                ((GlyphPoint) iterator.next()).roundCoordinates();
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return newContour;
    }
}
