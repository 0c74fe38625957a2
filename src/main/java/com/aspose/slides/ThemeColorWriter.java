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
        // Each of the eight slots takes the theme color that the master's color map gives its
        // scheme color (background 1 is light 1 in the default map).
        ColorMapping map = ((BaseThemeManager) master.getThemeManager()).getColorMapping();
        for (int i = 0; i < 8; i++)
        {
            IColorFormat color = theme.getColorScheme().getByColorSchemeIndex(map.getValue(AutoShapeHelper.toSchemeColor(i)));
            if (color != null && color.getColorType() != -1)
            {
                scheme.getColors().set_Item(i, ExceptionLogger.toColorValue(((ColorFormatImpl) color).getArgbColor().toArgb()));
            }
        }

        SlideContainer container = node.getSlideData();
        container.setValue(scheme);
    }
}
