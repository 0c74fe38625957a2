/*
 * Writes a point path into a glyph path element attached to the first text line. The points come
 * with a parallel array of type codes: 0 starts a new subpath, 1 marks line points and 3 marks
 * Bezier points. writePath groups runs of equal codes and hands each run to writeSubpath, which
 * emits lines or curves according to the low three bits of the code.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class PathWriter {
    static void writePath(com.aspose.slides.internal.elements.TextLine[] lines, com.aspose.slides.internal.drawing2.PointD[] points, int[] indices, boolean closed) {
        com.aspose.slides.internal.elements.GlyphWriter path = new com.aspose.slides.internal.elements.GlyphWriter();
        // lines must hold at least one entry, and the new path is attached to the first one.
        lines[0].addChild(path);

        if (closed) {
            path.setClosed(closed);

            // For a closed path both arrays grow by one: the extra point repeats the first point
            // and the extra code repeats the last one, so the final run ends back at the start.
            // This assumes points and indices have the same non-zero length.
            com.aspose.slides.internal.drawing2.PointD[] tmppoints = (com.aspose.slides.internal.drawing2.PointD[]) com.aspose.slides.ms.System.SystemArray2.unwrap(
                    com.aspose.slides.ms.System.SystemArray2.createInstance(
                            com.aspose.slides.internal.xmlnames.TypeCasts.toType(com.aspose.slides.internal.drawing2.PointD.class),
                            indices.length + 1));
            int[] tmpidxs = new int[indices.length + 1];
            com.aspose.slides.ms.System.SystemArray2.wrap(points).copyTo(com.aspose.slides.ms.System.SystemArray2.wrap(tmppoints), 0);
            tmppoints[indices.length].copyFrom(points[0]);
            com.aspose.slides.ms.System.SystemArray2.wrap(indices).copyTo(com.aspose.slides.ms.System.SystemArray2.wrap(tmpidxs), 0);
            tmpidxs[indices.length] = indices[indices.length - 1];
            points = tmppoints;
            indices = tmpidxs;
            // Keeps only the low three bits of the last two codes. So 0x81 becomes 1, and the
            // comparison in the loop sees the plain kind.
            indices[indices.length - 2] &= 7;
            indices[indices.length - 1] &= 7;
        }

        List<com.aspose.slides.internal.drawing2.PointD> subpath = null;
        int prev = 0;
        for (int i = 0; i < points.length; i++) {

            if (indices[i] == 0) {
                if (prev != 0 && subpath != null) {
                    writeSubpath(path, subpath, prev);
                }
                subpath = new List<com.aspose.slides.internal.drawing2.PointD>();
                prev = 0;
            }

            // When the code changes after a non-zero run, that run is written out and the next one
            // starts with the previous point, so the pieces join. With codes 0,1,1,3,3 for points
            // P0 to P4, the lines P0,P1,P2 are written at i=3, and the curve run P2,P3,P4 is
            // written at the end.
            if (prev != 0 && prev != indices[i]) {
                writeSubpath(path, subpath, prev);
                subpath = new List<com.aspose.slides.internal.drawing2.PointD>();
                //add prev point if this is not the first point
                if (i > 0) {
                    subpath.addItem(points[i - 1].copy());
                }
            }

            if (subpath != null) {
                subpath.addItem(points[i].copy());
            }

            prev = indices[i];

            // The last point flushes whatever run is still open.
            if (i == (points.length - 1)) {
                if (subpath != null) {
                    writeSubpath(path, subpath, prev);
                }
            }
        }
    }

    private static void writeSubpath(com.aspose.slides.internal.elements.GlyphWriter path, List<com.aspose.slides.internal.drawing2.PointD> subpath, int type) {
        switch (type & 7) {
            // Move runs produce no output, and codes other than 1 and 3 are dropped as well.
            case 0: { // move point
                break;
            }
            case 1: { // line point
                path.addPoints(subpath.toArray(new com.aspose.slides.internal.drawing2.PointD[0]));
                break;
            }
            case 3: { // path bezier shape
                path.addCurves(subpath.toArray(new com.aspose.slides.internal.drawing2.PointD[0]));
                break;
            }
            default:
                break;
        }
    }
}
