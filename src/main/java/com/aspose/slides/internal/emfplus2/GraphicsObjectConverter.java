/*
 * Builds a drawing Pen from a Link record. The previous element supplies the brush through
 * BrushConverter, and the next Segment supplies the width and an optional style. Each bit of the
 * segment's start value selects one style field to copy onto the pen. Two of the bits send custom
 * cap records through convertLineCap, which dispatches to convertCustomLineCap or
 * convertAdjustableLineCap. Each call builds new objects and caches nothing.
 */
package com.aspose.slides.internal.emfplus2;

import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.records3.Appearance;
import com.aspose.slides.internal.records3.Format;
import com.aspose.slides.internal.emfplusdata.LineCapRecord;
import com.aspose.slides.internal.records3.Link;
import com.aspose.slides.internal.records3.Segment;
import com.aspose.slides.internal.records3.Transform;
import com.aspose.slides.internal.font.DisplayUnits;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.CustomLineCap;
import com.aspose.slides.internal.drawing2d.StrokeFillPaths;

public class GraphicsObjectConverter {
    public static Pen convertImageObject(Link _image) {
        Pen imagePen = new Pen(BrushConverter.convertBrush(_image.getPrevious()));
        Segment _pen = _image.getNext();
        // The width is the segment's end value passed through DisplayUnits.convertUnit, together
        // with the constant 2 and the segment's weight.
        float miter = _pen.getWeight();
        imagePen.setWidth((float) DisplayUnits.convertUnit(_pen.getEnd(), 2, miter));

        // A null style skips every flag test, so the pen keeps only its brush and width even when
        // flag bits are set.
        Format _style = _pen.getStyle();
        if (_style != null) {
            // Each test masks a single bit, so any combination is applied independently. For
            // example, a start value of 0x0003 sets only the transform and the start cap.
            int headerFlags = _pen.getStart();
            if ((headerFlags & 0x0001) > 0) {
                // transform
                imagePen.setTransform(ObjectConverter.convertMatrix(_style.getFont()));
            }
            if ((headerFlags & 0x0002) > 0) {
                // start cap
                imagePen.setStartCap(_style.getSize());
            }
            if ((headerFlags & 0x0004) > 0) {
                // end cap
                imagePen.setEndCap(_style.getColor());
            }
            if ((headerFlags & 0x0008) > 0) {
                // join
                imagePen.setLineJoin(_style.getAlign());
            }
            if ((headerFlags & 0x0010) > 0) {
                // miter
                imagePen.setMiterLimit(_style.getSpacing());
            }
            if ((headerFlags & 0x0020) > 0) {
                // dash style
                imagePen.setDashStyle(_style.getIndent());
            }
            if ((headerFlags & 0x0040) > 0) {
                // dash cap
                imagePen.setDashCap(_style.getTabs());
            }
            if ((headerFlags & 0x0080) > 0) {
                // dash scale
                imagePen.setDashScale(_style.getMargin());
            }
            // This branch dereferences getFill(), so the fill must be present whenever bit 0x0100
            // is set.
            if ((headerFlags & 0x0100) > 0) {
                // dash pattern
                imagePen.setDashPattern(_style.getFill().getValues());
            }
            if ((headerFlags & 0x0200) > 0) {
                // align
                imagePen.setAlignment(_style.getOpacity());
            }
            // Likewise, bit 0x0400 requires a non-null border, whose brush value becomes the
            // compound array.
            if ((headerFlags & 0x0400) > 0) {
                // comp array
                imagePen.setCompoundArray(_style.getBorder().getBrush());
            }
            // The custom caps go through convertLineCap, which throws for any kind other than 0 or
            // 1. A set flag carrying such a cap fails the whole pen conversion.
            if ((headerFlags & 0x0800) > 0) {
                //  start cap custom
                imagePen.setCustomStartCap(convertLineCap(_style.getShadow().getCap()));
            }
            if ((headerFlags & 0x1000) > 0) {
                // end cap custom
                imagePen.setCustomEndCap(convertLineCap(_style.getOutline().getCap()));
            }
        }
        return imagePen;
    }

    private static StrokeFillPaths convertLineCap(LineCapRecord lineCap) {
        // Only kinds 0 and 1 return a cap. Every other kind, including unknown values, reaches the
        // exception below.
        switch (lineCap.getKind()) {
            case 0:
                return convertCustomLineCap((Appearance) lineCap.getData());
            case 1:
                return convertAdjustableLineCap((Transform) lineCap.getData());

        }
        throw new IllegalArgumentException("Unexpected type of CustomLineCap: " + lineCap.getKind());
    }

    /**
     * Each palette is converted only when both the filter and that palette or source are non-null;
     * otherwise null goes to the StrokeFillPaths constructor. Contrast, gamma, hue with
     * saturation, level and sharpness then become the fill rule, stroke width, offset, line join
     * and miter limit, paired in that order.
     */
    private static StrokeFillPaths convertCustomLineCap(Appearance customLineCap) {
        CompositeShape colorPalette = customLineCap.getFilter() != null && customLineCap.getFilter().getPalette() != null
                ? PaletteConverter.convertColorPalette(customLineCap.getFilter().getPalette().getTable())
                : null;

        CompositeShape sourcePalette = customLineCap.getFilter() != null && customLineCap.getFilter().getSource() != null
                ? PaletteConverter.convertColorPalette(customLineCap.getFilter().getSource().getTable())
                : null;

        StrokeFillPaths outlinePath = new StrokeFillPaths(colorPalette, sourcePalette);
        outlinePath.setFillRule(customLineCap.getContrast());
        outlinePath.setStrokeWidth(customLineCap.getGamma());
        outlinePath.setOffsetChecked(customLineCap.getHue(), customLineCap.getSaturation());
        outlinePath.setLineJoin(customLineCap.getLevel());
        outlinePath.setMiterLimit(customLineCap.getSharpness());
        return outlinePath;
    }

    /**
     * The cap is constructed from offset X, offset Y and the flip flag. Scale X becomes the inset,
     * rotation and mode become the offset, order becomes the line join, and angle becomes the
     * miter limit.
     */
    private static CustomLineCap convertAdjustableLineCap(Transform adjustableLineCap) {
        CustomLineCap customLineCap = new CustomLineCap(adjustableLineCap.getOffsetX(), adjustableLineCap.getOffsetY(), adjustableLineCap.isFlipped());
        customLineCap.setInset(adjustableLineCap.getScaleX());
        customLineCap.setOffsetChecked(adjustableLineCap.getRotation(), adjustableLineCap.getMode());
        customLineCap.setLineJoin(adjustableLineCap.getOrder());
        customLineCap.setMiterLimit(adjustableLineCap.getAngle());

        customLineCap.setMiterLimit(adjustableLineCap.getAngle());
        return customLineCap;
    }

}
