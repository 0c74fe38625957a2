/*
 * Chooses the PathAlignment for a stroke from its PathStyle and the shape being stroked. The pen's
 * compound array, alignment code, cap codes and transform decide the class. A compound array with
 * real coefficients gives a CompositePathAlignment of per-band offsets over a neutral base. A pen
 * with alignment 1 on a non-empty shape gives one-sided offsets, mirrored according to the shape's
 * end tangents, and any other case gives two-sided offsets. Within each choice the transform picks
 * the class: identity, scale without shear, or a Conic built from the full matrix when there is
 * shear.
 */
package com.aspose.slides.internal.curves;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.geometry4.Conic;
import com.aspose.slides.internal.geometry4.GeometryUtil;
import com.aspose.slides.internal.style.PathStyle;

import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;

public class PathAlignmentFactory
{
    /**
     * The flag picks the style's extent over the pen width, and either value is halved, so a pen
     * width of 4 gives 2.
     */
    private static float halfExtent(PathStyle style, boolean extent) {
        return extent ? style.getExtent() / 2.0F : style.getPen().getWidth() / 2.0F;
    }

    public static PathAlignment createAlignment(PathStyle style, CompositeShape segment)
    {
        return selectAlignment(style, segment, false);
    }

    private static PathAlignment selectAlignment(PathStyle style, CompositeShape segment, boolean extent) {
        // Compound coefficients take precedence over the pen's alignment and over the shape.
        if (hasCoefficients(style.getPen())) return createSegmentAlignment(style, extent);
        return createConditionalAlignment(style, segment, extent);
    }

    private static PathAlignment createSegmentAlignment(PathStyle style, boolean extend) {
        float halfWidth = halfExtent(style, extend);
        AffineTransform matrix = style.getPen().getTransform().getTransform();
        float scaleX = (float) matrix.getScaleX(), scaleY = (float) matrix.getScaleY(),
                skewX = (float) matrix.getShearX(), skewY = (float) matrix.getShearY();

        boolean flat, circular;
        Conic conic = null;
        // The comparisons are exact, so a scale of -1 counts as scaled, not flat.
        if (scaleX == 1.0F && scaleY == 1.0F && skewX == 0.0F && skewY == 0.0F) {
            flat = true;
            circular = false;
        } else if (skewX == 0.0F && skewY == 0.0F) {
            flat = false;
            circular = true;
        } else {
            flat = false;
            circular = false;
            // Only the sheared case builds a Conic, so conic stays null in the other two branches.
            conic = Conic.fromMatrix(halfWidth, scaleX, skewX, skewY, scaleY);
        }

        float[] styleCompoundArray = style.getPen().getCompoundArray();
        List<PathAlignment> alignments = new ArrayList<>();

        // Each even index starts a (start, end) pair of the compound array
        for (int i = 0; i < styleCompoundArray.length - 1; i++) {
            if (i % 2 == 0) {
                float compoundStart = styleCompoundArray[i];
                float compoundEnd = styleCompoundArray[i + 1];

                AbstractPathAlignment alignment;
                if (flat) alignment = new RoundLineOffset(halfWidth, compoundStart, compoundEnd);
                else if (circular) alignment = new EllipticalOffset(halfWidth, compoundStart, compoundEnd, scaleX, scaleY);
                else alignment = new CurveOffset(compoundStart, compoundEnd, conic);
                alignments.add(alignment);
            }
        }
        // The base of the composite always uses the unextended pen width, whatever value extend
        // has.
        PathAlignment neutralPath = createNeutralAlignment(style);
        return new CompositePathAlignment(neutralPath, alignments);
    }

    public static PathAlignment createLeadingAlignment(PathStyle pathStyle, CompositeShape segment) {
        // Uses the pen's start cap code; createTrailingAlignment uses the end cap code instead.
        return createAlignmentByCode(pathStyle, pathStyle.getPen().getStartCap(),
                true, segment);
    }

    public static PathAlignment createTrailingAlignment(PathStyle pathStyle, CompositeShape segment) {
        return createAlignmentByCode(pathStyle, pathStyle.getPen().getEndCap(),
                false, segment);
    }

    private static PathAlignment createAlignmentByCode(PathStyle pathStyle, int code, boolean isLeading, CompositeShape segment) {
        // Codes with no bit of 0xF0 set keep the pen width. Code 1 goes through selectAlignment,
        // so compound coefficients still apply; other low codes skip that check.
        if ((code & 0xF0) == 0) {
            boolean extend = false;
            if (code == 1) {
                return selectAlignment(pathStyle, segment, extend);
            } else return createConditionalAlignment(pathStyle, segment, extend);
        }
        boolean extend = true;
        // 255 selects the pen's custom cap
        if (code == 255) {
            try {
                // A flat custom cap turns the extension off, and an ArgumentException from the pen
                // leaves extend true.
                extend = !(isLeading ? pathStyle.getPen().getCustomStartCap()
                        : pathStyle.getPen().getCustomEndCap()).isFlat();
            } catch (ArgumentException e) {
                // keeps the extended width
            }
        }
        float halfWidth = halfExtent(pathStyle, extend);
        // From here the cap's alignment uses either the plain pen width or the style extent, with
        // no transform applied.
        if (PathAlignmentFactory.isSimpleShape(pathStyle.getPen(), segment)) {
            boolean mirror = hasMirroredEnds(segment);
            return new ParabolicOffset(halfWidth, mirror);
        }
        return new UniformAlignment(halfWidth);
    }

    public static PathAlignment createPlainAlignment(PathStyle style, CompositeShape path) {
        return createConditionalAlignment(style, path, false);
    }

    private static PathAlignment createConditionalAlignment(PathStyle style, CompositeShape segment, boolean extend) {
        if (PathAlignmentFactory.isSimpleShape(style.getPen(), segment)) {
            return createAffineAlignment(style, hasMirroredEnds(segment), extend);
        }
        return createMatrixAlignment(style, extend);
    }

    private static PathAlignment createAffineAlignment(PathStyle style, boolean mirrored, boolean extend) {
        // This is only reached once isSimpleShape holds, so the segment is non-empty and its
        // tangents can be read.
        float halfWidth = halfExtent(style, extend);

        AffineTransform matrix = style.getPen().getTransform().getTransform();
        float scaleX = (float) matrix.getScaleX(), scaleY = (float) matrix.getScaleY(),
                skewX = (float) matrix.getShearX(), skewY = (float) matrix.getShearY();

        // These comparisons are exact, unlike those in createMatrixAlignment: a flipped axis such
        // as scaleX = -1 selects MirroredAlignment here but UniformAlignment there.
        if (scaleX == 1.0F && scaleY == 1.0F && skewX == 0.0F && skewY == 0.0F) {
            return new ParabolicOffset(halfWidth, mirrored);
        } else {
            if (skewX == 0.0F && skewY == 0.0F) {
                return new MirroredAlignment(halfWidth, mirrored, scaleX, scaleY);
            } else {
                Conic conic = Conic.fromMatrix(halfWidth, scaleX, skewX, skewY, scaleY);
                return new SideOffset(mirrored, conic);
            }
        }
    }


    public static PathAlignment createNeutralAlignment(PathStyle style) {
        return createMatrixAlignment(style, false);
    }


    private static PathAlignment createMatrixAlignment(PathStyle style, boolean extent) {
        float halfWidth = halfExtent(style, extent);

        AffineTransform matrix = style.getPen().getTransform().getTransform();
        float scaleX = (float) matrix.getScaleX(), scaleY = (float) matrix.getScaleY(),
                skewX = (float) matrix.getShearX(), skewY = (float) matrix.getShearY();

        // A pure reflection such as scaleX = -1 keeps lengths, so it shares the uniform case.
        if ((Math.abs(scaleX) == 1.0F && Math.abs(scaleY) == 1.0F && skewX == 0.0F && skewY == 0.0F)) {
            return new UniformAlignment(halfWidth);
        } else {
            if (skewX == 0.0F && skewY == 0.0F) {
                // SkewedAlignment receives the axis scales as its skewX and skewY arguments.
                return new SkewedAlignment(halfWidth, scaleX, scaleY);
            } else {
                Conic conicSection = Conic.fromMatrix(halfWidth, scaleX, skewX, skewY, scaleY);
                return new MatrixAlignment(conicSection);
            }
        }
    }

    private static boolean isSimpleShape(Pen pen, CompositeShape segment) {
        // Requires alignment code 1, no compound coefficients, and at least one segment in the
        // shape.
        return pen.getAlignment() == 1 && !hasCoefficients(pen) && (segment.isEmpty() != true);
    }

    public static boolean hasCoefficients(Pen pen) {
        float[] compoundArr = pen.getCompoundArray();
        // For example [0, 0.5] gives true, while null, a single value, an odd length or exactly
        // [0, 1] give false.
        return compoundArr != null && compoundArr.length > 1 && compoundArr.length % 2 != 1
                && !(compoundArr.length == 2 && compoundArr[0] == 0.0F && compoundArr[1] == 1.0F);
    }

    // Takes the start tangent and the next end tangent of the path and passes them to the geometry check
    private static boolean hasMirroredEnds(CompositeShape segment) {
        // Both tangents must be set before the final call. One curve, or two line segments, is
        // enough; a lone line segment uses its own direction for both ends.
        PathIterator pi = segment.getPathIterator(null);
        // Six floats hold the largest segment, which is a cubic's two control points and its end
        // point.
        float[] coordinates = new float[6];
        PointD startTangent = null, endTangent = null;
        float nextPointX = 0, nextPointY = 0;
        while (!pi.isDone()) {
            switch (pi.currentSegment(coordinates)) {
                // A move only sets the current point and gives no tangent.
                case PathIterator.SEG_MOVETO: {
                    nextPointX = coordinates[0];
                    nextPointY = coordinates[1];
                    break;
                }
                case PathIterator.SEG_LINETO: {
                    float deltaX = coordinates[0] - nextPointX;
                    float deltaY = coordinates[1] - nextPointY;
                    // The first line sets the start tangent and the second line sets the end
                    // tangent.
                    if (startTangent == null) startTangent = new PointD(deltaX, deltaY);
                    else endTangent = new PointD(deltaX, deltaY);
                    nextPointX = coordinates[0];
                    nextPointY = coordinates[1];
                    break;
                }
                case PathIterator.SEG_QUADTO: {
                    float controlX = coordinates[0];
                    float controlY = coordinates[1];
                    float endX = coordinates[2];
                    float endY = coordinates[3];
                    float deltaX = controlX - nextPointX;
                    float deltaY = controlY - nextPointY;
                    // A control point on the start point falls back to the chord; for example
                    // start (0, 0), control (0, 0) and end (4, 2) give (4, 2).
                    if (deltaX == 0.0F && deltaY == 0.0F) {
                        deltaX = endX - nextPointX;
                        deltaY = endY - nextPointY;
                    }
                    float deltaX2 = endX - controlX;
                    float deltaY2 = endY - controlY;
                    if (deltaX2 == 0.0F && deltaY2 == 0.0F) {
                        deltaX2 = endX - nextPointX;
                        deltaY2 = endY - nextPointY;
                    }
                    // A curve seen first fills both tangents, so the loop stops right after it.
                    if (startTangent == null) {
                        startTangent = new PointD(deltaX, deltaY);
                        endTangent = new PointD(deltaX2, deltaY2);
                    } else endTangent = new PointD(deltaX2, deltaY2) ;
                    nextPointX = endX;
                    nextPointY = endY;
                    break;
                }
                case PathIterator.SEG_CUBICTO: {
                    float cx1= coordinates[0];
                    float cy1= coordinates[1];
                    float cx2 = coordinates[2];
                    float cy2 = coordinates[3];
                    float px = coordinates[4];
                    float py = coordinates[5];
                    float deltaX = cx1 - nextPointX;
                    float deltaY = cy1 - nextPointY;
                    // Each zero difference falls back to the next point along the curve, so only a
                    // fully collapsed cubic gives a zero tangent.
                    if (deltaX == 0.0F && deltaY == 0.0F) {
                        deltaX = cx2 - nextPointX;
                        deltaY = cy2 - nextPointY;
                        if (deltaX == 0.0F && deltaY == 0.0F) {
                            deltaX = px - nextPointX;
                            deltaY = py - nextPointY;
                        }
                    }
                    float deltaX2 = px - cx2;
                    float deltaY2 = py - cy2;
                    if (deltaX2 == 0.0F && deltaY2 == 0.0F) {
                        deltaX2 = px - cx1;
                        deltaY2 = py - cy1;
                        if (deltaX2 == 0.0F && deltaY2 == 0.0F) {
                            deltaX2 = px - nextPointX;
                            deltaY2 = py - nextPointY;
                        }
                    }

                    if (startTangent == null) {
                        startTangent = new PointD(deltaX, deltaY);
                        endTangent = new PointD(deltaX2, deltaY2);
                    } else endTangent = new PointD(deltaX2, deltaY2) ;
                    nextPointX = px;
                    nextPointY = py;
                    break;
                }
                // A close does not move the current point back to the start of the subpath.
                case PathIterator.SEG_CLOSE: {
                    break;
                }
            }
            // The loop stops before pi.next, so the remaining segments are never read.
            if (startTangent != null && endTangent != null) {
                break;
            }
            pi.next();
        }

        // A single line segment is compared with itself.
        if (endTangent == null) endTangent = startTangent;
        return GeometryUtil.intersectTangents(startTangent.getX(), startTangent.getY(), endTangent.getX(), endTangent.getY());
    }
}
