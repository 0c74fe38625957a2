/*
 * Moves text style data between the ITextStyle model and DefaultTextStyleData in both directions.
 * copyFromTextStyle reads the default and nine level property sets into the style. copyToTextStyle
 * writes the style's default format and each present level through the matching adder. Level i of
 * the data corresponds to getLevel(i), which is slot i + 1 of a TextStyleImpl.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.DefaultTextStyleData;
import com.aspose.slides.internal.odf.TextParagraphPropertiesData;

/**
 * Static bridge methods for copying text style data between
 * {@link ITextStyle} and {@link DefaultTextStyleData}.
 */
class TextStyleCopier {

    /**
     * Applies the paragraph properties of a DefaultTextStyleData object to an ITextStyle.
     */
    public static void copyFromTextStyle(ITextStyle textStyle, DefaultTextStyleData settings, PresentationLoadState schemeColors) {
        // Without settings there is nothing to read, and the style is left as it was.
        if (settings == null)
            return;

        ParagraphFormatHelper.applyParagraphProperties(textStyle.getDefaultParagraphFormat(), settings.getDefaultParagraphProperties(), schemeColors);
        TextParagraphPropertiesData[] paragraphProps = new TextParagraphPropertiesData[]{settings.getLevel1ParagraphProperties(), settings.getLevel2ParagraphProperties(), settings.getLevel3ParagraphProperties(), settings.getLevel4ParagraphProperties(),
                settings.getLevel5ParagraphProperties(), settings.getLevel6ParagraphProperties(), settings.getLevel7ParagraphProperties(), settings.getLevel8ParagraphProperties(), settings.getLevel9ParagraphProperties()};

        // Only levels the data defines are applied, and ensureLevel creates an empty format first
        // where the slot is empty. textStyle must be a TextStyleImpl for that cast to succeed.
        for (int i = 0; i < 9; i++) {
            if (paragraphProps[i] != null)
                ParagraphFormatHelper.applyParagraphProperties(((TextStyleImpl) textStyle).ensureLevel(i), paragraphProps[i], schemeColors);
        }
    }

    /**
     * Writes the paragraph formats of an ITextStyle to the data of a DefaultTextStyleData factory.
     */
    public static void copyToTextStyle(ITextStyle textStyle, DefaultTextStyleData.DefaultTextStyleFactory settings, PptxMediaExporter context) {
        if (textStyle == null)
            return;

        // A single builder from the factory receives the default format and every level.
        DefaultTextStyleData builder = settings.get();

        ParagraphFormatHelper.writeParagraphProperties(textStyle.getDefaultParagraphFormat(), builder.getDefaultParagraphPropertiesAdder(), context);

        TextParagraphPropertiesData.AddDelegate[] adders = new TextParagraphPropertiesData.AddDelegate[9];
        adders[0] = builder.getLevel1ParagraphPropertiesAdder();
        adders[1] = builder.getLevel2ParagraphPropertiesAdder();
        adders[2] = builder.getLevel3ParagraphPropertiesAdder();
        adders[3] = builder.getLevel4ParagraphPropertiesAdder();
        adders[4] = builder.getLevel5ParagraphPropertiesAdder();
        adders[5] = builder.getLevel6ParagraphPropertiesAdder();
        adders[6] = builder.getLevel7ParagraphPropertiesAdder();
        adders[7] = builder.getLevel8ParagraphPropertiesAdder();
        adders[8] = builder.getLevel9ParagraphPropertiesAdder();

        // Levels with no format are skipped, so their adders are never called.
        for (int i = 0; i <= 8; i++) {
            IParagraphFormat paragraphFormat = textStyle.getLevel(i);
            if (paragraphFormat != null)
                ParagraphFormatHelper.writeParagraphProperties(paragraphFormat, adders[i], context);
        }
    }
}
