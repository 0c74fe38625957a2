package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.FillElement;
import com.aspose.slides.internal.odf.VmlShape;
import com.aspose.slides.internal.odf.VmlShapeType;
import com.aspose.slides.internal.odf.VmlStroke;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 * Moves fill and line between a VML shape (filled, fillcolor, stroked, strokecolor, strokeweight
 * and the v:fill and v:stroke children) and the fill and line formats of a shape. Solid, picture
 * and no fill are carried; other fills are left to the VML default on write.
 */
class FillAndLineWriter
{
    /**
     * The sixteen color names of VML (ST_ColorType), with their RGB values.
     */
    private static final String[] colorNames = { "black", "silver", "gray", "white", "maroon", "red", "purple", "fuchsia",
        "green", "lime", "olive", "yellow", "navy", "blue", "teal", "aqua" };
    private static final int[] colorValues = { 0x000000, 0xC0C0C0, 0x808080, 0xFFFFFF, 0x800000, 0xFF0000, 0x800080, 0xFF00FF,
        0x008000, 0x00FF00, 0x808000, 0xFFFF00, 0x000080, 0x0000FF, 0x008080, 0x00FFFF };

    /**
     * Reads fill and line with the VML defaults: a shape that says nothing is filled white and
     * stroked black at 0.75 pt.
     */
    public static void readFillAndLine(IFillFormat fill, ILineFormat line, VmlShape shape, PresentationLoadState state)
    {
        readFillAndLineWithOptions(fill, line, shape, true, true, state);
    }

    /**
     * When defaultFill (defaultLine) is false, a shape without any fill (line) information leaves
     * the format as it is, so what the slide already gave is kept.
     */
    public static void readFillAndLineWithOptions(IFillFormat fill, ILineFormat line, VmlShape shape, boolean defaultFill, boolean defaultLine, PresentationLoadState state)
    {
        readFill(fill, shape, null, defaultFill, state);
        readLine(line, shape, null, defaultLine);
    }

    /**
     * Applies the fill and line of a legacy diagram child to a new shape, with the VML defaults.
     */
    public static void writeFillAndLine(IFillFormat fill, ILineFormat line, ElementBase node, PresentationLoadState state)
    {
        if (!(node instanceof VmlShape))
            return;
        readFill(fill, (VmlShape) node, null, true, state);
        readLine(line, (VmlShape) node, null, true);
    }

    /**
     * Like writeFillAndLine, but what the shape leaves out is taken from the shapetype it refers to.
     */
    public static void writeImageFillAndLine(IFillFormat fill, ILineFormat line, VmlShape node, VmlShapeType typeNode, PresentationLoadState state)
    {
        readFill(fill, node, typeNode, true, state);
        readLine(line, node, typeNode, true);
    }

    /**
     * Writes no fill as filled="f", a solid fill as fillcolor (with a v:fill opacity below full
     * alpha) and a picture fill as a v:fill of type frame that refers to the image part. A missing
     * line is stroked="f"; a solid line gives strokecolor and strokeweight in points.
     */
    public static void writeFillAndLine(ElementBase element, IFillFormat fill, ILineFormat line, SlideContext context)
    {
        writeFillAndLine(element, fill, line, null, context);
    }

    /**
     * For a shape of a legacy diagram the image part of a picture fill is recorded in the diagram
     * data; its relationship and o:relid are made when the diagram is written.
     */
    public static void writeFillAndLine(ElementBase element, IFillFormat fill, ILineFormat line, LegacyDiagramData diagramData, SlideContext context)
    {
        if (!(element instanceof VmlShape))
            return;
        VmlShape shape = (VmlShape) element;
        switch (fill.getFillType())
        {
            case FillType.NoFill:
                shape.setFilled(2);
                break;
            case FillType.Solid:
            {
                java.awt.Color color = fill.getSolidFillColor().getColor();
                shape.setFillColor(formatColor(color));
                if (color.getAlpha() < 255)
                {
                    FillElement fillElement = (FillElement) shape.getChildTable().get("fill").getElement();
                    fillElement.setOpacity(XmlValueConverter.floatToString(color.getAlpha() / 255f));
                }
                break;
            }
            case FillType.Picture:
            {
                IPPImage image = fill.getPictureFillFormat().getPicture().getImage();
                if (image != null)
                {
                    PptxMediaExporter exporter = context.getHandler();
                    PackageItem imagePart = exporter.getImagePart(image);
                    FillElement fillElement = (FillElement) shape.getChildTable().get("fill").getElement();
                    // 4 is "tile", 5 is "frame" (stretched).
                    fillElement.setFillType(fill.getPictureFillFormat().getPictureFillMode() == 0 ? 4 : 5);
                    if (diagramData != null)
                        diagramData.getPictureParts().set_Item(fillElement, imagePart);
                    else
                        fillElement.setOfficeRelId(exporter.getIdMap().getOrAddForPart(imagePart).getId());
                }
                break;
            }
        }

        switch (line.getFillFormat().getFillType())
        {
            case FillType.NoFill:
                shape.setStroked(2);
                break;
            case FillType.Solid:
                shape.setStrokeColor(formatColor(line.getFillFormat().getSolidFillColor().getColor()));
                if (!Double.isNaN(line.getWidth()))
                    shape.setStrokeWeight(StringHelper.concat(XmlValueConverter.floatToString((float) line.getWidth()), "pt"));
                break;
        }
    }

    private static void readFill(IFillFormat fill, VmlShape shape, VmlShape type, boolean applyDefault, PresentationLoadState state)
    {
        FillElement fillElement = (FillElement) findChild(shape, type, "fill");
        int filled = shape.getFilled();
        if (filled == 0 && type != null)
            filled = type.getFilled();
        if (fillElement != null && fillElement.getOnOff() != 0)
            filled = fillElement.getOnOff();

        String colorText = fillElement != null ? fillElement.getColor() : null;
        if (colorText == null)
            colorText = shape.getFillColor();
        if (colorText == null && type != null)
            colorText = type.getFillColor();

        if (!applyDefault && filled == 0 && colorText == null && fillElement == null)
            return;
        if (!ElementBase.resolveBoolean(filled, true))
        {
            fill.setFillType(FillType.NoFill);
            return;
        }

        // tile (4) and frame (5) fills carry a picture
        if (fillElement != null && (fillElement.getFillType() == 4 || fillElement.getFillType() == 5)
            && !StringHelper.isNullOrEmpty(fillElement.getOfficeRelId()) && state.getRelationships() != null)
        {
            Relationship relationship = state.getRelationships().getById(fillElement.getOfficeRelId());
            if (relationship != null && relationship.getTargetMode() != 1 && relationship.getTargetPart() != null)
            {
                fill.setFillType(FillType.Picture);
                fill.getPictureFillFormat().getPicture().setImage(state.getImageByPart(relationship.getTargetPart()));
                fill.getPictureFillFormat().setPictureFillMode(fillElement.getFillType() == 4 ? 0 : 1);
                return;
            }
        }

        java.awt.Color color = parseColor(colorText, java.awt.Color.WHITE);
        if (fillElement != null && !StringHelper.isNullOrEmpty(fillElement.getOpacity()))
        {
            float opacity = Math.max(0f, Math.min(1f, VmlImageHelper.parseFraction(fillElement.getOpacity())));
            color = new java.awt.Color(color.getRed(), color.getGreen(), color.getBlue(), Math.round(opacity * 255));
        }
        fill.setFillType(FillType.Solid);
        fill.getSolidFillColor().setColor(color);
    }

    private static void readLine(ILineFormat line, VmlShape shape, VmlShape type, boolean applyDefault)
    {
        VmlStroke stroke = (VmlStroke) findChild(shape, type, "stroke");
        int stroked = shape.getStroked();
        if (stroked == 0 && type != null)
            stroked = type.getStroked();
        if (stroke != null && stroke.getOnValue() != 0)
            stroked = stroke.getOnValue();

        String colorText = stroke != null ? stroke.getColor() : null;
        if (colorText == null)
            colorText = shape.getStrokeColor();
        if (colorText == null && type != null)
            colorText = type.getStrokeColor();
        String weightText = stroke != null ? stroke.getWeight() : null;
        if (weightText == null)
            weightText = shape.getStrokeWeight();
        if (weightText == null && type != null)
            weightText = type.getStrokeWeight();

        if (!applyDefault && stroked == 0 && colorText == null && weightText == null && stroke == null)
            return;
        if (!ElementBase.resolveBoolean(stroked, true))
        {
            line.getFillFormat().setFillType(FillType.NoFill);
            return;
        }

        line.getFillFormat().setFillType(FillType.Solid);
        line.getFillFormat().getSolidFillColor().setColor(parseColor(colorText, java.awt.Color.BLACK));
        line.setWidth(parseLength(weightText, 0.75));
    }

    /**
     * The child of the shape, else that of its shapetype, else null.
     */
    private static Object findChild(VmlShape shape, VmlShape type, String name)
    {
        Object child = shape.findChild(name);
        if (child == null && type != null)
            child = type.findChild(name);
        return child;
    }

    /**
     * Reads "#RRGGBB", "#RGB" (each digit doubled) or one of the sixteen VML names; anything after
     * the first blank (such as " [64]") is ignored. Other values give defaultColor.
     */
    static java.awt.Color parseColor(String text, java.awt.Color defaultColor)
    {
        if (StringHelper.isNullOrEmpty(text))
            return defaultColor;
        String value = StringHelper.trim(text);
        int blank = value.indexOf(' ');
        if (blank > 0)
            value = value.substring(0, blank);
        if (value.startsWith("#"))
        {
            String hex = value.substring(1);
            if (hex.length() == 3)
                hex = new String(new char[] { hex.charAt(0), hex.charAt(0), hex.charAt(1), hex.charAt(1), hex.charAt(2), hex.charAt(2) });
            if (hex.length() != 6)
                return defaultColor;
            try
            {
                return new java.awt.Color(Integer.parseInt(hex, 16));
            }
            catch (NumberFormatException e)
            {
                return defaultColor;
            }
        }
        for (int i = 0; i < colorNames.length; i++)
        {
            if (colorNames[i].equalsIgnoreCase(value))
                return new java.awt.Color(colorValues[i]);
        }
        return defaultColor;
    }

    private static String formatColor(java.awt.Color color)
    {
        return String.format("#%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue());
    }

    /**
     * A VML length in points: pt, px (0.75 pt), in, cm, mm, pc or emu; a bare number is taken as
     * pixels, as in CSS. Absent or unparsable text gives defaultValue.
     */
    private static double parseLength(String text, double defaultValue)
    {
        if (StringHelper.isNullOrEmpty(text))
            return defaultValue;
        String value = StringHelper.trim(text).toLowerCase();
        double factor = 0.75;
        String[] units = { "pt", "px", "in", "cm", "mm", "pc", "emu" };
        double[] factors = { 1, 0.75, 72, 72 / 2.54, 72 / 25.4, 12, 1 / 12700.0 };
        for (int i = 0; i < units.length; i++)
        {
            if (value.endsWith(units[i]))
            {
                factor = factors[i];
                value = value.substring(0, value.length() - units[i].length()).trim();
                break;
            }
        }
        try
        {
            return Double.parseDouble(value) * factor;
        }
        catch (NumberFormatException e)
        {
            return defaultValue;
        }
    }
}
