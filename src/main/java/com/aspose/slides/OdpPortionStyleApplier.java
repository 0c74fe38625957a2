/*
 * Copies ODF text properties from a style element onto a portion format. applyPortionTextStyle
 * finds the "text-properties" child of the style and hands it to applyPortionTextProperties, which
 * sets size, weight, slant, underline, fill, highlight, outer shadow, fonts, escapement, strike
 * and spacing in a fixed order. Later steps can overwrite earlier ones: the underline taken from
 * the underline style is replaced when the underline type is 2 or 3. Font names have single quotes
 * removed, and the symbol font depends on whether the presentation's fonts manager builds a
 * scalable face for the name.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.internal.odf.TextProperties;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;

class OdpPortionStyleApplier
{
    public static void applyPortionTextStyle(
            HyperlinkPortionFormat portionFormat,
            StyleElement styleElement,
            OdpStyleContext context)
    {
        if (portionFormat == null)
            throw new ArgumentNullException("portionFormat");

        if (styleElement == null)
            throw new ArgumentNullException("styleElement");

        // A style without a text-properties child leaves the portion untouched.
        final TextProperties textProperties = OdpHelpers.<TextProperties>findNamedObject(
                TextProperties.class,
                "text-properties",
                styleElement.getProperties());
        if (textProperties == null)
        {
            return;
        }

        applyPortionTextProperties(portionFormat, textProperties, context);
    }

    public static void applyPortionTextProperties(
            HyperlinkPortionFormat portionFormat,
            TextProperties textProperties,
            OdpStyleContext context)
    {
        if (portionFormat == null)
            throw new ArgumentNullException("portionFormat");

        if (textProperties == null)
            throw new ArgumentNullException("textProperties");

        // Size is ignored if a percentage is specified.

        if (!StringHelper.isNullOrEmpty(textProperties.getFontSize()) && !OdpHelpers.isPercent(textProperties.getFontSize()))
            portionFormat.setFontHeight((float)OdpHelpers.parseLengthInPoints(textProperties.getFontSize()));

        // These three are set on every call, not only when the attribute has text, each value
        // being mapped through a lookup table keyed by the attribute's value.
        portionFormat.setFontBold(CodeTables.spanCodeLengths.get_Item(textProperties.getFontWeight()).byteValue());
        portionFormat.setFontItalic(CodeTables.prefixCodeLengths.get_Item(textProperties.getFontStyle()).byteValue());
        portionFormat.setFontUnderline(CodeTables.distanceCodeLengths.get_Item(textProperties.getUnderlineStyle()).byteValue());

        // A fill color switches the portion to a solid fill; the color string goes through
        // OdpHelpers.parseColorOrDefault.
        if(!StringHelper.isNullOrEmpty(textProperties.getFillColor()))
        {
            portionFormat.getFillFormat().setFillType(FillType.Solid);
            ((ColorFormatImpl)portionFormat.getFillFormat().getSolidFillColor()).setArgbColor(OdpHelpers.parseColorOrDefault(textProperties.getFillColor()).toColor());
        }

        // The ODF shadow color is stored as the portion's highlight color, not as a shadow color.
        if(OdpHelpers.hasText(textProperties.getShadowColor()))
        {
            ((ColorFormatImpl)portionFormat.getHighlightColor()).setArgbColor(OdpHelpers.parseColorOrDefault(textProperties.getShadowColor()).toColor());
        }

        // The value "none" disables the outer shadow; any other value enables one with fixed
        // settings (distance 3, direction 45, alignment 0) whatever the value holds.
        if(OdpHelpers.hasText(textProperties.getTextShadow()))
        {
            if(StringHelper.equalsOrdinal("none", textProperties.getTextShadow()))
            {
                portionFormat.getEffectFormat().disableOuterShadowEffect();
            }
            else
            {
                portionFormat.getEffectFormat().enableOuterShadowEffect();
                final IOuterShadow shapeShadow = portionFormat.getEffectFormat().getOuterShadowEffect();

                shapeShadow.setDistance(3.0);
                shapeShadow.setDirection(45.0f);
                shapeShadow.setRectangleAlign((byte) 0);

                // The text color is the fill color when given, else black; it is written to the
                // portion's solid fill, or, when that fill is not solid, to the fill of the
                // immediate parent cast to a Portion.
                final ArgbColor userShapeColor = !StringHelper.isNullOrEmpty(textProperties.getFillColor())
                        ? OdpHelpers.parseColorOrDefault(textProperties.getFillColor()).toColor()
                        : ArgbColor.getBlack().toColor();
                if(portionFormat.getFillFormat().getFillType() == FillType.Solid)
                {
                    ((ColorFormatImpl)portionFormat.getFillFormat().getSolidFillColor()).setColor(userShapeColor);
                }
                else if(portionFormat.getParent_Immediate() != null)
                {
                    ((FillFormat)((Portion)portionFormat.getParent_Immediate()).getPortionFormat().getFillFormat()).getFillColor().setColor(userShapeColor);
                }

                // The alpha is rounded to two decimals; 0.5 or more gives a black shadow and
                // anything lower a light grey of 196,196,196.
                final ArgbColor shadowColor = (SystemMath.round(userShapeColor.getAlpha(), 2) >= 0.5) ? ArgbColor.getBlack()
                        : ArgbColor.fromRgb(196, 196, 196);

                ((ColorFormatImpl)shapeShadow.getShadowColor()).setArgbColor(shadowColor.toColor());
            }
        }

        // The primary font name wins over the fallback name; when both are empty no Latin or
        // symbol font is set.
        String fontName = null;
        if(!StringHelper.isNullOrEmpty(textProperties.getFontName()))
            fontName = textProperties.getFontName();
        else if(!StringHelper.isNullOrEmpty(textProperties.getFallbackFontName()))
            fontName = textProperties.getFallbackFontName();

        if (fontName != null)
        {
            // Quotes are stripped from anywhere in the name, so "'My Font'" becomes "My Font".
            fontName = StringHelper.replace(fontName, "'", "");
            portionFormat.setLatinFont(new FontData(fontName));

            // The record is built with fixed parameters; only its scalability is used, to choose
            // the symbol font.
            final FontFaceCandidate face = TypeCasts.cast(context.getPresentationContext().getPresentation(), Presentation.class).getFontsManager().createFontRecord(fontName, (byte) 2, 0, 18.0f, 0, false);

            portionFormat.setSymbolFont(getSymbolFontData(face, fontName));
        }

        if (!StringHelper.isNullOrEmpty(textProperties.getEastAsianFontName()))
            portionFormat.setEastAsianFont(new FontData(StringHelper.replace(textProperties.getEastAsianFontName(), "'", "")));

        if (!StringHelper.isNullOrEmpty(textProperties.getComplexScriptFontName()))
            portionFormat.setComplexScriptFont(new FontData(StringHelper.replace(textProperties.getComplexScriptFontName(), "'", "")));

        if (!StringHelper.isNullOrEmpty(textProperties.getEscapement()))
            portionFormat.setEscapement(OdpHelpers.parseEscapement(textProperties.getEscapement()));

        // Underline types 2 and 3 override the underline set from the table above; any other type
        // keeps that value.
        if (textProperties.getUnderlineType() == 2)
            portionFormat.setFontUnderline((byte) 2);
        else if (textProperties.getUnderlineType() == 3)
            portionFormat.setFontUnderline((byte) 3);

        // Only strike-through type 2 is mapped, to strikethrough value 1; other types leave the
        // strikethrough unchanged.
        if (textProperties.getStrikeThroughType() == 2)
            portionFormat.setStrikethroughType((byte) 1);

        // "normal" resets spacing to 0; any other value is parsed as a measure in points.
        if (!StringHelper.isNullOrEmpty(textProperties.getLineSpacing()))
        {
            if (StringHelper.equalsOrdinal("normal", textProperties.getLineSpacing()))
                portionFormat.setSpacing(0);
            else
                portionFormat.setSpacing((float)OdpHelpers.parseMeasureToPoints(textProperties.getLineSpacing()));
        }
    }

    /**
     * Uses the font itself as the symbol font only when its face is scalable, and the empty
     * default otherwise.
     */
    private static FontData getSymbolFontData(FontFaceCandidate candidate, String fontName)
    {
        if(candidate.isScalable())
            return new FontData(fontName);

        return FontDataDefaults.EMPTY;
    }
}
