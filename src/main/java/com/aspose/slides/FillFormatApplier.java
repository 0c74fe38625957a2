/*
 * Turns the ODF fill settings of graphic, drawing-page and table-cell properties into settings on
 * one fill format. Each public method first rejects a null fill format or property set, then
 * branches on the fill code and sets the fill type before loading the child format that type
 * selects. Colour and opacity work goes to applySolid, gradients to applyGradient, and pictures
 * and hatches to the picture and pattern helpers with the shared style context. The default branch
 * of applyGraphicProperties reads what earlier calls left in the fill format, so the order in
 * which styles are applied decides the result.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.odf.GraphicProperties;
import com.aspose.slides.internal.odf.PresentationBackgroundElement;
import com.aspose.slides.internal.odf.TableCellProperties;

/**
 * Copies the ODF area fill (draw:fill and its companions, ODF 1.2 section 20.7x) of graphic
 * properties, drawing-page properties or table-cell properties onto a fill format. draw:fill codes:
 * 1 none, 2 solid, 3 bitmap, 4 gradient, 5 hatch; 0 (absent) leaves the fill untouched.
 */
class FillFormatApplier
{
    /**
     * Fill of a table cell taken from its graphic properties.
     */
    public static void applyFill(IFillFormat fillFormat, GraphicProperties graphicProperties, OdpStyleContext styleContext)
    {
        // Delegates unchanged, so cell graphic properties get the same null checks and fill-code
        // branches as any other graphic properties.
        applyGraphicProperties(fillFormat, graphicProperties, styleContext);
    }

    public static void applyGraphicProperties(IFillFormat fillFormat, GraphicProperties graphicProperties, OdpStyleContext context)
    {
        if (fillFormat == null) throw new ArgumentNullException("fillFormat");
        if (graphicProperties == null) throw new ArgumentNullException("graphicProperties");

        switch (graphicProperties.getFill())
        {
            case 1:
                fillFormat.setFillType(FillType.NoFill);
                break;
            case 2:
                applySolid(fillFormat, graphicProperties.getAreaFillColor(), graphicProperties.getAttribute("draw:opacity"));
                break;
            case 3:
                // The type is set first so the picture child is the active one; its data are read
                // from the same properties, wrapped as drawing attributes.
                fillFormat.setFillType(FillType.Picture);
                PictureFillFormatDeserializer.deserialize((PictureFillFormatImpl) fillFormat.getPictureFillFormat(),
                        new OdpDrawingAttributes(graphicProperties), context);
                break;
            case 4:
                // Only the gradient and opacity names are passed; their definitions are looked up
                // through the style context.
                applyGradient(fillFormat, graphicProperties.getAttribute("draw:fill-gradient-name"),
                        graphicProperties.getAttribute("draw:opacity-name"), context);
                break;
            case 5:
                fillFormat.setFillType(FillType.Pattern);
                PatternFormatImpl patternFormat = (PatternFormatImpl) fillFormat.getPatternFormat();
                OdpPatternFillHelper.apply(patternFormat, graphicProperties, context);
                // draw:fill-hatch-solid true paints the area behind the hatch with draw:fill-color.
                if ("true".equals(graphicProperties.getAttribute("draw:fill-hatch-solid")))
                    ((ColorFormatImpl) patternFormat.getBackColor()).setNativeColor(
                            OdpHelpers.parseColorOrDefault(graphicProperties.getAreaFillColor()).toNativeColor());
                break;
            default:
                // Without draw:fill, this style's colour and opacity go over an inherited solid fill,
                // keeping what it does not set; a fill colour over an undefined fill gives a solid fill.
                String opacity = graphicProperties.getAttribute("draw:opacity");
                // An undefined fill with a colour becomes solid; an undefined fill without a
                // colour, or any non-solid fill, is left as it is.
                if (fillFormat.getFillType() == FillType.NotDefined && OdpHelpers.hasText(graphicProperties.getAreaFillColor()))
                    applySolid(fillFormat, graphicProperties.getAreaFillColor(), opacity);
                else if (fillFormat.getFillType() == FillType.Solid)
                {
                    ArgbColor inherited = ((ColorFormatImpl) fillFormat.getSolidFillColor()).getArgbColor();
                    // The inherited alpha is kept, and the inherited colour is passed to
                    // parseColor as its fallback.
                    ArgbColor color = ArgbColor.fromArgb(inherited.getA() & 0xff, OdpHelpers.parseColor(graphicProperties.getAreaFillColor(), inherited));
                    int opacityPercent = OdpHelpers.parsePercentInt(opacity);
                    // Unlike applySolid, an opacity outside 0 to 99 here sets full opacity: "40%"
                    // gives 40, but "120%" or a negative value gives 100 and replaces any
                    // inherited transparency.
                    if (OdpHelpers.hasText(opacity))
                        color = OdpHelpers.withAlphaPercent(color, opacityPercent < 100 && opacityPercent >= 0 ? opacityPercent : 100);
                    ((ColorFormatImpl) fillFormat.getSolidFillColor()).setNativeColor(color);
                }
                break;
        }
    }

    public static void applyPageProperties(IFillFormat fillFormat, PresentationBackgroundElement pageProperties, OdpStyleContext context)
    {
        if (fillFormat == null) throw new ArgumentNullException("fillFormat");
        if (pageProperties == null) throw new ArgumentNullException("pageProperties");

        switch (pageProperties.getFill())
        {
            case 1:
                fillFormat.setFillType(FillType.NoFill);
                break;
            case 2:
                applySolid(fillFormat, pageProperties.getFillColor(), pageProperties.getOpacity());
                break;
            case 3:
                // LibreOffice draws a bitmap fill that names no image in its fill colour.
                if (pageProperties.getFillImageName() == null)
                {
                    applySolid(fillFormat, pageProperties.getFillColor(), pageProperties.getOpacity());
                    break;
                }
                // Reached only when an image name is present; the nameless case has already broken
                // out as a solid fill.
                fillFormat.setFillType(FillType.Picture);
                PictureFillFormatDeserializer.deserialize((PictureFillFormatImpl) fillFormat.getPictureFillFormat(),
                        new OdpDrawingAttributes(pageProperties), context);
                break;
            case 4:
                applyGradient(fillFormat, pageProperties.getFillGradientName(), pageProperties.getOpacityName(), context);
                break;
            case 5:
                fillFormat.setFillType(FillType.Pattern);
                PatternFormatImpl pagePattern = (PatternFormatImpl) fillFormat.getPatternFormat();
                OdpPatternFillHelper.apply(pagePattern, pageProperties.getFillHatchName(), context);
                // A hatch-solid code of 1 fills the area behind the hatch with the page fill
                // colour; any other value leaves the back colour that the pattern helper set.
                if (pageProperties.getFillHatchSolid() == 1)
                    ((ColorFormatImpl) pagePattern.getBackColor()).setNativeColor(
                            OdpHelpers.parseColorOrDefault(pageProperties.getFillColor()).toNativeColor());
                break;
            default:
                break;
        }
    }

    /**
     * Table-cell background: a style:background-image with a link gives a picture fill; otherwise
     * fo:background-color "transparent" gives no fill and a colour a solid fill.
     */
    public static void applyCellFill(IFillFormat fillFormat, TableCellProperties cellProperties, OdpStyleContext context)
    {
        if (fillFormat == null) throw new ArgumentNullException("fillFormat");
        if (cellProperties == null) throw new ArgumentNullException("cellProperties");

        // A background image with a non-empty link wins over any background colour; an image whose
        // link is empty falls through to the colour checks.
        if (cellProperties.getBackgroundImage() != null && OdpHelpers.hasText(cellProperties.getBackgroundImage().getHref()))
        {
            fillFormat.setFillType(FillType.Picture);
            PictureFillFormatDeserializer.deserializeBackground((PictureFillFormatImpl) fillFormat.getPictureFillFormat(),
                    cellProperties.getBackgroundImage(), context);
            return;
        }

        // With no background colour text the fill format is not touched, so whatever it already
        // holds stays in effect.
        if (!OdpHelpers.hasText(cellProperties.getBackgroundColor()))
            return;

        ArgbColor color = OdpHelpers.parseColorOrDefault(cellProperties.getBackgroundColor());
        // A parsed colour equal to ArgbColor.EMPTY gives no fill rather than a solid fill of an
        // empty colour.
        if (ArgbColor.areEqual(color, ArgbColor.EMPTY))
        {
            fillFormat.setFillType(FillType.NoFill);
            return;
        }

        fillFormat.setFillType(FillType.Solid);
        ((ColorFormatImpl) fillFormat.getSolidFillColor()).setNativeColor(color.toNativeColor());
    }

    private static void applySolid(IFillFormat fillFormat, String fillColor, String opacity)
    {
        fillFormat.setFillType(FillType.Solid);
        // The fill type becomes solid before the colour is parsed, so the fill is solid even when
        // the colour text is empty.
        ArgbColor color = OdpHelpers.parseColorOrDefault(fillColor);

        // draw:opacity is a percentage, 100 being opaque.
        if (OdpHelpers.hasText(opacity))
        {
            // Only 0 to 99 changes the alpha: "25%" gives 25, while 100, values above it and
            // negative values keep the parsed colour's own alpha.
            int opacityPercent = OdpHelpers.parsePercentInt(opacity);
            if (opacityPercent < 100 && opacityPercent >= 0)
                color = OdpHelpers.withAlphaPercent(color, opacityPercent);
        }

        ((ColorFormatImpl) fillFormat.getSolidFillColor()).setNativeColor(color.toNativeColor());
    }

    /**
     * Makes the fill a gradient and loads the named gradient and opacity gradient into its mutable
     * gradient format.
     */
    private static void applyGradient(IFillFormat fillFormat, String gradientName, String opacityName, OdpStyleContext context)
    {
        fillFormat.setFillType(FillType.Gradient);
        MutableGradientFormat gradientFormat = (MutableGradientFormat) fillFormat.getGradientFormat();
        // A style later in the parent chain replaces the stops of an earlier one.
        if (OdpHelpers.hasText(gradientName) && context.getDocumentInfo().getGradients().containsKey(gradientName))
            gradientFormat.getGradientStops().clear();
        // Earlier stops are cleared only when the name is in the document's gradient table, so an
        // empty or unknown name leaves them in place for the importer.
        OdpGradientImporter.applyGradient(gradientFormat, gradientName, opacityName, context);
    }
}
