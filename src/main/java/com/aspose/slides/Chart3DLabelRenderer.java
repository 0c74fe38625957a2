package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.PointD;

/**
 * Draws the text labels of the axes of a 3-D chart: the label box, given in chart coordinates at
 * a depth, is moved to where the chart's 3-D projection draws that depth and the text is drawn
 * into it.
 */
class Chart3DLabelRenderer
{
    /**
     * Draws text into rect placed at depth z (0 is the front of the plot, negative values lie
     * behind it), with the rotation, font, colour and alignments of TextShapeHelper.drawTextIntoRect.
     */
    static void drawLabel(FloatRectangle rect, String text, int rotation, ManagedFont font, ArgbColor color,
            int horizontalAlignment, int verticalAlignment, ChartAxisModel chartContext, float z)
    {
        PointD origin = chartContext.getRenderer3D().projectPoint(rect.getX(), rect.getY(), z);
        FloatRectangle placed = new FloatRectangle(origin.getX(), origin.getY(), rect.getWidth(), rect.getHeight());
        TextShapeHelper.drawTextIntoRect(placed, text, rotation, font, color, horizontalAlignment, verticalAlignment, chartContext);
    }
}
