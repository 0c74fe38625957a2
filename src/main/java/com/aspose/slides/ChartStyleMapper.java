/*
 * Converts a chart's style number to and from an alternate-content pair, where the choice value is
 * the style plus 101 and the fallback value is the style plus 1. Reading falls back to style 1
 * when no parser is given.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AlternateContentParser;
import com.aspose.slides.internal.markup.MarkupConstants;

class ChartStyleMapper
{
    public static void setChartStyleFromOoxml(IChart chart, AlternateContentParser acParser)
    {
        if (acParser == null)
        {
            chart.setStyle(1);
        }
        else
        {
            if (MarkupConstants.supportedNamespaces.contains("http://schemas.microsoft.com/office/drawing/2007/8/2/chart") && acParser.getChoice() != null)
            {
                // Masking with 0xff reads the byte as unsigned, so a choice value of 102 gives
                // style 102 - 1 - 100 = 1.
                chart.setStyle((acParser.getChoice().getVal() & 0xff) - 1 - 100);
            }
            else
            {
                chart.setStyle((acParser.getFallback().getValue() & 0xff) - 1);
            }
        }
    }

    public static void writeChartStyleToOoxml(IChart chart, AlternateContentParser acParser)
    {
        byte style = (byte) (((byte) chart.getStyle() & 0xff) + 1 + 100);
        acParser.choiceGetter.createVal().setVal(style);

        style = (byte) (((byte) chart.getStyle() & 0xff) + 1);
        acParser.fallbackGetter.get().setValue(style);
    }
}
