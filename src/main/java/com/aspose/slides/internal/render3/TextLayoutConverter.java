/*
 * Estimates the page bounds of a text-output record. With flag 2 set, the record's own rectangle
 * is returned; otherwise the context's current font object is required. The string is decoded with
 * that font's code page and placed from the record point or the current position according to the
 * text alignment. The box is then widened for the first glyph, clipped when asked and rotated by
 * the font's escapement. buildLayout and measureWidth compute the unrotated box, and
 * getScaleFactor adjusts glyph widths in non-root contexts.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.StringFormat;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.RenderState;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.render4.TextRunRenderer;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfStringRecord;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

public class TextLayoutConverter extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext context)
    {
        WmfStringRecord text = (WmfStringRecord)node;
        // With flag 2 set, the record's stored rectangle is the answer and no text is decoded or
        // measured.
        if ((text.getCode() & 2) > 0) {
            return new OptionalRectangle(text.getScale().toRectangle().copy());
        }
        // Without a current font object nothing can be measured, so the record adds no bounds.
        if (context.getPaletteObject() == null) {
            return OptionalRectangle.empty();
        }
        StringFormat format = new StringFormat();
        // Flag 128 ORs bit 1 into the format flags and keeps any flags already set.
        if ((text.getCode() & 128) > 0) {
            format.setFormatFlags(format.getFormatFlags() | 1);
        }
        if ((text.getCode() & 2048) > 0) {
            format.setMargins(CultureInfo.getInvariantCulture().getId(), 2);
        }
        // When both 2048 and 1024 are set, this second setMargins call is applied last.
        if ((text.getCode() & 1024) > 0) {
            format.setMargins(CultureInfo.getCurrentUICulture().getId(), 1);
        }
        float textY = text.getX();
        float textX = text.getY();
        // use the current position instead of the record's reference point
        if ((context.getTextAlign() & 0xFFFF & 1) == 1) {
            textY = context.getCurrentPosition().getX();
            textX = context.getCurrentPosition().getY();
        }
        // Whichever source was chosen, the origin takes the X coordinate first and the Y
        // coordinate second.
        PointD origin = new PointD(textY, textX);
        // Decoding uses the charset chosen from the font's out-precision value and covers
        // getLength bytes starting at offset 0.
        String decodedString = TextRunRenderer.charsetForCodePage(context.getPaletteObject().getOutPrecision()).decode(text.getBytes(), 0, text.getLength());
        ManagedFont fnt = context.getPaletteObject().toLogFont();
        FontFile fontFile = context.getPaletteObject().toStringFormat();
        FloatRectangle scaledClip = new FloatRectangle();
        // The canvas state is captured here so that the rotation branch can return the canvas to
        // it.
        RenderState savedState = canvas.getRenderState();
        // With flag 4 set, the record's rectangle becomes a clip; otherwise scaledClip stays at
        // its default and is never applied.
        if ((text.getCode() & 0x4) > 0) {
            FloatRectangle.fromIntRectangle(text.getScale().toRectangle()).copyTo(scaledClip);            
        }
        FloatRectangle unmirroredRect = buildLayout(origin.copy(), decodedString, fontFile, fnt, text.getShorts(), canvas, context).copy();
        float italicOffset = 0.0f;
        if (!StringHelper.isNullOrEmpty(decodedString)) {
            // This takes the first character's advance width, scaled to the font size and the
            // context factor; an empty string leaves the offset at 0.
            italicOffset = fontFile.scaleWidth(fontFile.getHost().getGlyph(decodedString.charAt(0)).getAdvanceWidth(), fnt.getSize()) * getScaleFactor(context);
        }

        // only a negative offset of the first glyph widens the box
        if ((italicOffset) > 0) {
            italicOffset = (float)(0);
        }
        // Moving X by the offset and subtracting the offset from the width keeps the right edge
        // fixed; for example, X 10, width 50 and offset -3 give X 7 and width 53.
        FloatRectangle bounds = new FloatRectangle(unmirroredRect.getX() + italicOffset, unmirroredRect.getY(), unmirroredRect.getWidth() - italicOffset, unmirroredRect.getHeight());
        if ((text.getCode() & 0x4) > 0) {
            // The clip is applied before rotation, so a rotated box can reach past the record's
            // rectangle.
            FloatRectangle.intersect(bounds.copy(), scaledClip.copy()).copyTo(bounds);
        }
        // escapement is given in tenths of a degree
        if (context.getPaletteObject().getScale() != 0) {
            Matrix textRotationMatrix = new Matrix();
            // The angle is negated and the rotation is centred on the text origin; for example, a
            // value of 900 rotates by -90 degrees.
            textRotationMatrix.rotateAround(-context.getPaletteObject().getScale() / 10.0f, origin.copy());
            PathSegmentList geomPath = new PathSegmentList(bounds.copy());
            geomPath.applyTransform(textRotationMatrix);
            // The path bounds are taken with the canvas state saved, and afterwards the canvas is
            // reset to the state captured at the start.
            canvas.saveState();
            geomPath.getBounds(canvas).copyTo(bounds);
            canvas.restoreState(savedState);
        }
        // The float box is rounded to an integer rectangle only at the end, so earlier steps keep
        // their fractions.
        return new OptionalRectangle(IntRectangle.round(bounds.copy()).copy());
    }

    /**
     * Places the unrotated text box: alignment bits move the top up from the origin and move the
     * left by all or half of the measured width, and the height comes from measuring the string
     * with a generic typographic format.
     */
    private static FloatRectangle buildLayout(PointD origin, String text, FontFile fontFile, ManagedFont font, short[] spacings, Canvas canvas, WmfDeviceContext context)
    {
        float x1 = origin.getX();
        float y1 = origin.getY();
        // Both 0x18 bits set subtract the descent, while 0x8 alone subtracts the full text height;
        // 0x18 is tested first because it contains 0x8.
        if ((context.getTextAlign() & 0xFFFF & 0x18) == 0x18) {
            y1 -= fontFile.scaleWidth(fontFile.getDescent(), font.getSize());
        } else if ((context.getTextAlign() & 0xFFFF & 0x8) == 0x8) {
            y1 -= fontFile.scaleWidth(fontFile.getTextHeight(), font.getSize());
        }

        float width = measureWidth(text, spacings, fontFile, font, canvas, context);        
        // The 0x6 test comes first because it contains 0x2; for example, width 40 at X 100 gives a
        // left edge of 80 for 0x6 and 60 for 0x2 alone.
        if ((context.getTextAlign() & 0xFFFF & 0x6) == 0x6) {
            x1 -= width / 2;
        } else if ((context.getTextAlign() & 0xFFFF & 0x2) == 0x2) {
            x1 -= width;
        }
            
        // Integer.MAX_VALUE gives the string unlimited layout width, so a narrow area cannot
        // change the measured height.
        float height = canvas.measureString(text, font, Integer.MAX_VALUE, StringFormat.createGenericTypographic()).getHeight();
        return new FloatRectangle(x1, y1, width, height);
    }
    
    /**
     * Returns 1 for a root context, when there is no font, or when the face name is empty;
     * otherwise it returns element 3 of the scale-and-offset matrix divided by element 0, so
     * elements 4 and 2 give 0.5.
     */
    public static float getScaleFactor(WmfDeviceContext context) {
        float factor = 1f;
        if (!context.isRoot() && context.getPaletteObject() != null && !StringHelper.isNullOrEmpty(context.getPaletteObject().getFaceName())) {
            Matrix matrix = context.computeScaleAndOffset();
            factor = matrix.toArray()[3] / matrix.toArray()[0];
        }
        return factor;
    }

    /**
     * With per-character advances, the width is the furthest point any character reaches, where
     * each character reaches the larger of its advance and its measured glyph width; without
     * advances, the width is the measured string width plus an allowance for slant.
     */
    private static float measureWidth(String text, short[] runs, FontFile fontFile, ManagedFont font, Canvas canvas, WmfDeviceContext context) {
        float width = 0;
        if (runs != null) {
            float minX = 0;
            float maxX = 0;
            float pointer = 0;
            int runIndex = 0;
            // runs may hold one or two values per character
            for (int i = 0; i < text.length(); i++) {
                // Example: advances 10 and 10 with glyph widths 8 and 14 give maxX 10 after the
                // first character, then max(10, 10+14) = 24, so the width is 24.
                maxX = SystemMath.max(maxX, pointer + SystemMath.max(runs[runIndex], fontFile.measureChar(text.charAt(i), font.getSize()) * getScaleFactor(context)));
                pointer += runs[runIndex];
                // When the array has more entries than the text has characters, the index reads
                // entries 0, 2, 4 and so on.
                runIndex += runs.length > text.length() ? 2 : 1;
            }
            // minX never changes from 0, so the width equals maxX.
            width = maxX - minX;
        } else {
            width += fontFile.measureText(text, font.getSize()) * getScaleFactor(context);
            // A nonzero pixel-size value is used as an angle in degrees, and font size times its
            // tangent is added; for example, size 20 at 15 degrees adds about 5.36.
            if (SystemMath.abs(fontFile.getPixelSize()) > 0) {
                width += (float)(font.getSize() * SystemMath.tan(SystemMath.abs(fontFile.getPixelSize()) * Math.PI / 180));
            }
        }
        return width;
    }
}
