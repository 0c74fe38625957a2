package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.odf.DashStyleElement;
import com.aspose.slides.internal.odf.DrawPathElement;
import com.aspose.slides.internal.odf.GraphicProperties;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Provides functionality for importing line formatting information from an ODP file.
 */
class LineFormatOdpImporter
{
    /**
     * Applies the specified graphic properties to a {@link ILineFormat} instance.
     * @param lineFormat The instance of {@link ILineFormat} to which the graphic properties should be applied.
     * @param graphicProperties The graphic properties.
     * @param context The current import context.
     */
    public static void applyGraphicProperties(ILineFormat lineFormat, GraphicProperties graphicProperties, OdpStyleContext context)
    {
        if (lineFormat == null) throw new ArgumentNullException("lineFormat");
        if (graphicProperties == null) throw new ArgumentNullException("graphicProperties");

        int fillType = graphicProperties.getFillType();

        // if neither the dash style nor the stroke is specified, treat the line as absent
        if (lineFormat.getDashStyle() == -1 && graphicProperties.getFillType() == 0)
        {
            fillType = 1;
        }

        // apply color and transparency
        if (OdpHelpers.hasText(graphicProperties.getFillColor()))
        {
            ((ColorFormatImpl) lineFormat.getFillFormat().getSolidFillColor()).setNativeColor(
                    OdpHelpers.parseColorOrDefault(graphicProperties.getFillColor()).toNativeColor());

            if (OdpHelpers.hasText(graphicProperties.getFillOpacity()))
            {
                int opacityPercent = OdpHelpers.parsePercentInt(graphicProperties.getFillOpacity());

                if (opacityPercent < 100 && opacityPercent >= 0)
                {
                    // if the opacity is specified, update the line transparency
                    ((ColorFormatImpl) lineFormat.getFillFormat().getSolidFillColor()).setNativeColor(
                            OdpHelpers.withAlphaPercent(
                                ((ColorFormatImpl) lineFormat.getFillFormat().getSolidFillColor()).getColorValue().toNativeColor(),
                                opacityPercent).toNativeColor());
                }
            }
        }

        // apply arrowheads
        applyArrowheads(lineFormat, graphicProperties, context);

        // apply line width
        if (OdpHelpers.hasText(graphicProperties.getLineWidth()))
        {
            double width = OdpHelpers.parseLength(graphicProperties.getLineWidth());
            if (!DoubleHelper.isNaN(width))
            {
                lineFormat.setWidth(width);
            }
        }

        // apply join style
        switch (graphicProperties.getJoinType())
        {
            case 1:
                lineFormat.setJoinStyle((byte) 2);
                break;

            case 2:
                lineFormat.setJoinStyle((byte) 0);
                break;

            case 3:
                lineFormat.setJoinStyle((byte) 1);
                break;

            default:
                break;
        }

        // set the line style
        switch (fillType)
        {
            case 0:
                // nothing to apply
                break;

            case 1:
                // no line
                lineFormat.getFillFormat().setFillType((byte) 0);
                lineFormat.setDashStyle((byte) 0);
                break;

            case 2:
                applyDashPattern(lineFormat, graphicProperties, context);
                break;

            case 3:
                // solid line
                lineFormat.getFillFormat().setFillType((byte) 1);
                lineFormat.setDashStyle((byte) 0);
                break;

            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    /**
     * Examines the specified line style and applies the relevant formatting options to the specified instance of {@link ILineFormat}.
     * @param lineFormat The instance of {@link ILineFormat} to which the allowed line style options should be applied.
     * @param lineStyle The line style string.
     * @param defaultUseCalcSettings if set to *true*, the parsed width is used as is, otherwise it is doubled.
     * @param context The current import context.
     */
    public static void parseLineStyle(ILineFormat lineFormat, String lineStyle, boolean defaultUseCalcSettings, OdpStyleContext context)
    {
        if (lineFormat == null) throw new ArgumentNullException("lineFormat");
        if (StringHelper.isNullOrEmpty(lineStyle)) return;

        if (StringHelper.equalsOrdinal("none", lineStyle))
        {
            lineFormat.getFillFormat().setFillType((byte) 0);
            return;
        }

        String[] tokens = lineStyle.trim().split(" +");

        for (int i = 0; i < tokens.length; i++)
        {
            if (StringHelper.isNullOrEmpty(tokens[i])) continue;

            // 1. line width
            if (i == 0)
            {
                double width = OdpHelpers.parseLength(tokens[i]);
                lineFormat.setWidth(defaultUseCalcSettings ? width : width * 2);
            }
            // 2. line style
            else if (i == 1)
            {
                // only the solid style is recognized
                if (StringHelper.equalsOrdinal("solid", tokens[i]))
                {
                    lineFormat.getFillFormat().setFillType((byte) 1);
                    lineFormat.setDashStyle((byte) 0);
                }
            }
            // 3. line color
            else if (i == 2)
            {
                ((ColorFormatImpl) lineFormat.getFillFormat().getSolidFillColor()).setNativeColor(
                        OdpHelpers.parseColorOrDefault(tokens[i]).toNativeColor());
            }
        }
    }

    /**
     * Applies the arrowheads
     * @param lineFormat The line format.
     * @param properties The graphic properties.
     * @param context The current import context.
     */
    private static void applyArrowheads(ILineFormat lineFormat, GraphicProperties properties, OdpStyleContext context)
    {
        // validate the arrow markers and apply arrowheads
        if (OdpHelpers.hasText(properties.getBeginMarkerName()))
        {
            if (context.getDocumentInfo().getMarkers().containsKey(properties.getBeginMarkerName()))
            {
                DrawPathElement path = context.getDocumentInfo().getMarkers().get_Item(properties.getBeginMarkerName());

                // apply arrowheads
                byte[] style = {0}, length = {0},
                        width = {0};
                ArrowHeadTable.selectArrowSize(path.getPathData(), path.getPathData(),
                        OdpHelpers.parseLength(properties.getLineWidth()),
                        OdpHelpers.parseLength(properties.getBeginArrowSize()), style, length, width);

                byte arrowPathStyle = style[0], arrowPathLength = length[0],
                        arrowPathWidth = width[0];

                lineFormat.setBeginArrowheadStyle(arrowPathStyle);
                lineFormat.setBeginArrowheadLength(arrowPathLength);
                lineFormat.setBeginArrowheadWidth(arrowPathWidth);
            }
        }

        if (OdpHelpers.hasText(properties.getEndMarkerName()))
        {
            if (context.getDocumentInfo().getMarkers().containsKey(properties.getEndMarkerName()))
            {
                DrawPathElement path = context.getDocumentInfo().getMarkers().get_Item(properties.getEndMarkerName());

                // apply arrowheads
                byte[] style = {0}, length = {0},
                        width = {0};
                ArrowHeadTable.selectArrowSize(path.getPathData(), path.getPathData(),
                        OdpHelpers.parseLength(properties.getLineWidth()),
                        OdpHelpers.parseLength(properties.getEndArrowSize()), style, length, width);

                byte arrowPathStyle = style[0], arrowPathLength = length[0],
                        arrowPathWidth = width[0];

                lineFormat.setEndArrowheadStyle(arrowPathStyle);
                lineFormat.setEndArrowheadLength(arrowPathLength);
                lineFormat.setEndArrowheadWidth(arrowPathWidth);
            }
        }
    }

    /**
     * Applies the dash pattern.
     * @param lineFormat The {@link ILineFormat} option set.
     * @param properties The graphic properties.
     * @param context The current import context.
     */
    private static void applyDashPattern(ILineFormat lineFormat, GraphicProperties properties, OdpStyleContext context)
    {
        // solid fill with a custom dash style
        lineFormat.getFillFormat().setFillType((byte) 1);
        lineFormat.setDashStyle((byte) 11);

        // if there is no loaded dash style, just stop here
        if (!context.getDocumentInfo().getStrokeDashes().containsKey(properties.getDashName())) return;

        DashStyleElement dash = context.getDocumentInfo().getStrokeDashes().get_Item(properties.getDashName());

        // scale the dash pattern by the line width
        double length = 1;
        if (OdpHelpers.hasText(properties.getLineWidth()))
        {
            length = OdpHelpers.parseLength(properties.getLineWidth());
            if (length == 0) length = 1;
        }

        // precompute lengths
        double distance = 0, dots1Length = 0, dots2Length = 0;

        if (OdpHelpers.hasText(dash.getDistance()))
        {
            if (OdpHelpers.isPercent(dash.getDistance()))
                distance = OdpHelpers.parsePercentInt(dash.getDistance()) / 100f;
            else
                distance = OdpHelpers.parseLength(dash.getDistance()) / length;
        }

        if (OdpHelpers.hasText(dash.getDots1Length()))
        {
            if (OdpHelpers.isPercent(dash.getDots1Length()))
                dots1Length = OdpHelpers.parsePercentInt(dash.getDots1Length()) / 100f;
            else
                dots1Length = OdpHelpers.parseLength(dash.getDots1Length()) / length;
        }

        if (dash.getDots2() > 0)
        {
            if (OdpHelpers.isPercent(dash.getDots2Length()))
                dots2Length = OdpHelpers.parsePercentInt(dash.getDots2Length()) / 100f;
            else
                dots2Length = OdpHelpers.parseLength(dash.getDots2Length()) / length;
        }

        // without dot lengths, use the distance for both; otherwise a missing one takes the other's value
        if (dots1Length == 0 && dots2Length == 0)
        {
            dots1Length = dots2Length = distance;
        }
        else
        {
            if (dots1Length == 0) dots1Length = dots2Length;
            if (dots2Length == 0) dots2Length = dots1Length;
        }

        int dots1 = dash.getDots1(), dots2 = dash.getDots2();

        // the dot counts must describe a pattern that fits into an array
        long patternLength = ((long) dots1 + (long) dots2) * 2L;
        if (dots1 < 0 || dots2 < 0 || patternLength > Integer.MAX_VALUE) return;

        float[] dashPattern = new float[(int) patternLength];

        for (int i = 0; i < dots1 * 2; i += 2)
        {
            // length of the "on" dash segment
            dashPattern[i] = (float)dots1Length;
            // length of the "off" dash segment
            dashPattern[i + 1] = (float)distance;
        }

        for (int i = dots1 * 2; i < dashPattern.length; i += 2)
        {
            dashPattern[i] = (float)dots2Length;
            dashPattern[i + 1] = (float)distance;
        }

        lineFormat.setCustomDashPattern(dashPattern);
    }
}
