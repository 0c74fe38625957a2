/*
 * Sets a portion format from a binary drawing shape's property table: line, fill and effect
 * through helper appliers, then font height, spacing, text style flags and the Latin font. Values
 * absent from the table leave the format as it is, except font height, which falls back to 36.
 */
package com.aspose.slides;

import com.aspose.slides.internal.ole2.OleBytesProperty;
import com.aspose.slides.internal.drawing.FontSizeProperty;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.ole2.PropertyTable;
import com.aspose.slides.internal.drawing.SpacingProperty;
import com.aspose.slides.internal.drawing.TextFlagsProperty;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class PortionFormatDefaults {
    static void applyStyle(IPortionFormat format, SlideComponentWrapper wrapper)
    {
        OleDocumentSummaryProperty drawingSpec = wrapper.getDrawingSpec();
        final TextFrame textFrame = wrapper.getExtraSlots().getTextFrame2();

        // The line format is applied only when the frame has no 3-D format or isCustomized(true)
        // reports it as not customized.
        if (textFrame.getFrameFormat().getThreeDFormat() == null || !((ThreeDFormatImpl)textFrame.getFrameFormat().getThreeDFormat()).isCustomized(true))
            LineFormatApplier.apply(format.getLineFormat(), (byte) -1, false, wrapper);

        FillFormatApplier2.apply((FillFormat)format.getFillFormat(), wrapper);

        EffectFormatApplier2.apply(format.getEffectFormat(), wrapper);

        PropertyTable ole2Format = drawingSpec.getOptions().getProperties();
        FontSizeProperty ole2FontHeight = TypeCasts.cast(ole2Format.get(195), FontSizeProperty.class);

        if (ole2FontHeight != null)
        	format.setFontHeight(ole2FontHeight.getValue().toFloat());
        else
        	format.setFontHeight(36.0f);

        SpacingProperty ole2Spacing = TypeCasts.cast(ole2Format.get(196), SpacingProperty.class);
        if (ole2Spacing != null)
        {
            // Spacing is derived from the height just set, so the order matters. Above 1: height
            // 36 and value 1.25 give 36 × 0.25 = 9. Below 1: value 0.5 gives −(18 × 0.5) = −9.
            // Exactly 1 leaves spacing unchanged.
            if (ole2Spacing.getValue().toFloat() > 1)
            	format.setSpacing(format.getFontHeight() * (ole2Spacing.getValue().toFloat() - 1));
            else if (ole2Spacing.getValue().toFloat() < 1)
            	format.setSpacing(-(format.getFontHeight() / 2f * (1 - ole2Spacing.getValue().toFloat())));
        }

        TextFlagsProperty ole2Style = TypeCasts.cast(ole2Format.get(255), TextFlagsProperty.class);
        if (ole2Style != null)
        {
            // Each style flag is applied only when present and on; an off flag leaves the format's
            // value alone.
            if (ole2Style.hasKerning() && ole2Style.isKerning())
            	format.setKerningMinimalSize(0.1f);

            if (ole2Style.hasBold() && ole2Style.isBold())
            	format.setFontBold((byte) 1);

            if (ole2Style.hasItalic() && ole2Style.isItalic())
            	format.setFontItalic((byte) 1);

            if (ole2Style.hasUnderline() && ole2Style.isUnderline())
            	format.setFontUnderline((byte) 2);

            // Only a HyperlinkPortionFormat gets the special effect, and only when the record
            // header instance equals 0x90.
            if (ole2Style.hasSpecialEffect() && ole2Style.isSpecialEffect() && TypeCasts.isInstance(format, HyperlinkPortionFormat.class))
            {
                final int ole354FlagsHigh3 = 0x90;
                if (drawingSpec.getHeader().getInstance() == ole354FlagsHigh3)
                	((HyperlinkPortionFormat)format).setSpecialEffect(true);
            }
        }

        OleBytesProperty ole2LatinFont = TypeCasts.cast(ole2Format.get(197), OleBytesProperty.class);
        if (ole2LatinFont != null) {
            // The name comes from the property's bytes through decodeString; the other font slots
            // are not touched.
            FontData font = new FontData();
            font.setFontName(ShapeRecordBuilder.decodeString(ole2LatinFont.getData()));
            format.setLatinFont(font);
        }
    }
}
