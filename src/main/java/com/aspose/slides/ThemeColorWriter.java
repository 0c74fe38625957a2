package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.ole2.ColorMapRecord;
import com.aspose.slides.internal.ole2.SlideContainer;

/**
 * Writes the color scheme of a master of a PPT being saved (type 2032, instance 1) from the
 * colors of its theme.
 */
class ThemeColorWriter
{
    /**
     * The theme color of each of the eight scheme slots: background (light 1), text and lines
     * (dark 1), shadows (light 2), title text (dark 2), fills (accent 1), accent (accent 2),
     * accent and hyperlink (hyperlink), accent and followed hyperlink (followed hyperlink).
     */
    private static final byte[] THEME_INDEX_OF_SLOT = { 1, 0, 3, 2, 4, 5, 10, 11 };

    /**
     * A slot whose theme color is missing or undefined keeps the record's value (black). The
     * scheme takes the place of a scheme the master already holds.
     */
    static void writeColors(SlideNode node)
    {
        // A layout written as a master takes the colors of its master's theme.
        BaseSlide slide = node.getSlide();
        MasterSlide master = slide instanceof LayoutSlide
                ? (MasterSlide) ((LayoutSlide) slide).getMasterSlide()
                : (MasterSlide) slide;
        IMasterTheme theme = master.getThemeManager().getOverrideTheme();
        if (theme == null || theme.getColorScheme() == null)
        {
            return;
        }

        ColorMapRecord scheme = new ColorMapRecord();
        scheme.getHeader().setInstance(1);
        for (int i = 0; i < THEME_INDEX_OF_SLOT.length; i++)
        {
            IColorFormat color = theme.getColorScheme().getByColorSchemeIndex(THEME_INDEX_OF_SLOT[i]);
            if (color != null && color.getColorType() != -1)
            {
                scheme.getColors().set_Item(i, ExceptionLogger.toColorValue(((ColorFormatImpl) color).getArgbColor().toArgb()));
            }
        }

        SlideContainer container = node.getSlideData();
        container.setValue(scheme);
    }
}
