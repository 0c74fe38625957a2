/*
 * Computes the integer bounding box of a text record without drawing it. A palette object in the
 * device context is required, since it supplies both the font and the font file. layoutText places
 * an unrotated box from the text point, the text-align bits and the font metrics, using
 * measureTextWidth for its width. convert then widens the box left for a negative first-glyph
 * advance and, when the palette object's getScale is non-zero, rotates the box about the text
 * point and takes its bounds. The canvas render state is captured first and restored before
 * returning.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.RenderState;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfStringRecord;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

public class TextDrawHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        WmfStringRecord textRecord = (WmfStringRecord) node;

        // Without a palette object there is no font to measure with, so the record yields an empty
        // rectangle.
        if (deviceContext.getPaletteObject() == null) {
            return OptionalRectangle.empty();
        } else {
            float x = textRecord.getX();
            float y = textRecord.getY();

            PointD point = new PointD(x, y);
            // Only the first getLength() characters are measured. An empty substring has no first
            // glyph, so it gets no fix-up below.
            String subStr = StringHelper.substring(textRecord.getText(), 0, textRecord.getLength());

            ManagedFont m_font = deviceContext.getPaletteObject().toFont(true);
            FontFile m_file = deviceContext.getPaletteObject().toStringFormat();

            // The state is captured before the saveState and getBounds calls below, so the same
            // state can be restored on both the rotated and unrotated paths.
            RenderState m_saveState = canvas.getRenderState();

            FloatRectangle rect = layoutText(point.copy(), subStr, m_file, m_font, deviceContext).copy();

            float m_fixUp = 0.0F;

            // a negative advance of the first glyph widens the box to the left
            if (subStr.length() > 0)
                m_fixUp = m_file.scaleWidth(m_file.getHost().getGlyph(subStr.charAt(0)).getAdvanceWidth(), m_font.getSize()) * TextLayoutConverter.getScaleFactor(deviceContext);

            // Only negative values survive; positive ones are clamped to 0. An advance that scales
            // to -4 moves X left by 4 and adds 4 to the width, which keeps the right edge in
            // place.
            m_fixUp = (m_fixUp > 0.0F) ? 0.0F : m_fixUp;

            FloatRectangle fr = new FloatRectangle(rect.getX() + m_fixUp,
                                                   rect.getY(),
                                                   rect.getWidth() - m_fixUp,
                                                   rect.getHeight());

            if (deviceContext.getPaletteObject().getScale() != 0) {
                Matrix mat = new Matrix();
                // The rotateAround argument is getScale divided by 10 and negated, so a value of
                // 900 gives -90 about the text point.
                mat.rotateAround(-deviceContext.getPaletteObject().getScale() / 10.0F, point.copy());
                PathSegmentList pth = new PathSegmentList(fr.copy());
                pth.applyMatrix(mat);
                canvas.saveState();
                // The bounds of the rotated path overwrite fr, so the result is the axis-aligned
                // box around the rotated rectangle.
                pth.getBounds(canvas).copyTo(fr);
            }

            canvas.restoreState(m_saveState);

            // The float box is rounded into an IntRectangle for the result.
            return new OptionalRectangle(IntRectangle.round(fr.copy()).copy());
        }
    }

    /**
     * Positions the unrotated box. Y is shifted by the vertical align bits, X by the horizontal
     * bits, the width comes from measureTextWidth, and the height is the font's text height scaled
     * to the font size.
     */
    public static FloatRectangle layoutText(PointD position,
                                            String subStr,
                                            FontFile m_file,
                                            ManagedFont m_font,
                                            WmfDeviceContext deviceContext) {
        float x = position.getX();
        float y = position.getY();

        int ascent = m_file.getAscent();
        int gap = m_file.getLineGap();
        int descent = m_file.getDescent();

        int fontLineHeight;
        fontLineHeight = gap + descent;
        // This factor converts font units to the font size through the ascent. For example, size
        // 12 with ascent 1000 gives 0.012.
        float sizeTransform = m_font.getSize() / ascent;

        // The 0x18 test must come first because 0x18 contains 0x08. With both bits set the box
        // rises by the descent; with only 0x08 it rises by gap plus descent. A descent of 200 at
        // factor 0.012 gives y -= 2.4.
        if (((deviceContext.getTextAlign() & 0xFFFF) & 0x18) == 0x18)
            y -= descent * sizeTransform;
        else if (((deviceContext.getTextAlign() & 0xFFFF) & 0x08) == 0x08)
            y -= fontLineHeight * sizeTransform;

        float textWidth = measureTextWidth(subStr, m_file, m_font, deviceContext);

        // The same ordering applies horizontally. 0x06 centres the box by subtracting half the
        // width, 0x02 alone subtracts the whole width, and neither bit leaves X at the text point.
        // A width of 50 shifts X by 25 or by 50.
        if (((deviceContext.getTextAlign() & 0xFFFF) & 0x06) == 0x06)
            x -= textWidth / 2.0F;
        else if (((deviceContext.getTextAlign() & 0xFFFF) & 0x02) == 0x02)
            x -= textWidth;

        FloatRectangle fr = new FloatRectangle(x, y, textWidth, m_file.scaleWidth(m_file.getTextHeight(), m_font.getSize()));

        return fr;
    }

    /**
     * Sums the text measured at the font size and, when positive, character extra times the
     * character count, then multiplies by the device scale factor. A non-zero pixel size adds size
     * * tan(|pixelSize| converted from degrees). That term comes after the scaling, so it is not
     * multiplied. Size 12 with 10 adds about 2.1.
     */
    private static float measureTextWidth(String pszText, FontFile m_file, ManagedFont m_font, WmfDeviceContext deviceContext) {
        float width = 0.0F;

        float fontPixelWidth = m_file.measureText(pszText, m_font.getSize());

        // A zero or negative character extra adds nothing to the width.
        if (deviceContext.getCharacterExtra() > 0) {
            fontPixelWidth += (float) (deviceContext.getCharacterExtra() * pszText.length());
        }

        width += fontPixelWidth * TextLayoutConverter.getScaleFactor(deviceContext);

        if (SystemMath.abs(m_file.getPixelSize()) > 0.0f)
            width += (float) (m_font.getSize() *
                    SystemMath.tan(SystemMath.abs(m_file.getPixelSize()) * Math.PI / 180.0));

        return width;
    }
}
