/*
 * Reads and writes a shape frame as a CSS-like declaration string. parseShapeFrame splits the
 * string with parseCssDeclarations, reads left, top, width and height as coordinates, rotation as
 * a number and flip as identifiers, then builds a ShapeFrame. writeShapeFrameCss produces the
 * matching string and stores it as the element's layout id. Missing properties parse as 0, and
 * each flip stays -1 unless "x" or "y" appears.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.markup.CssLexer;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

class ShapeFrameCss
{
    public static void setShapeFrameFromCss(IShape shape, String style)
    {

        // Shapes take the parsed frame through setRawFrame, while controls go through setFrame.
        shape.setRawFrame(parseShapeFrame(style));
    }

    public static void setControlFrameFromCss(IControl control, String style)
    {
        control.setFrame(parseShapeFrame(style));
    }

    public static ShapeFrame parseShapeFrame(String style)
    {
        float X = 0;
        float Y = 0;
        float Width = 0;
        float Height = 0;
        float Rotation = 0;
        // The parser never writes 0 to a flip, so a string without "flip" yields -1 on both axes.
        int FlipH = -1;
        int FlipV = -1;

        final Dictionary<String, String> properties = parseCssDeclarations(style);

        X = getCssLength(properties, "left");
        Y = getCssLength(properties, "top");
        Width = getCssLength(properties, "width");
        Height = getCssLength(properties, "height");

        Rotation = getCssNumber(properties, "rotation");

        String cssFlip = null;
        {
            final String[] tempRef_cssFlip = new String[]{cssFlip};
            final boolean tempVar = properties.tryGetValue("flip", tempRef_cssFlip);
            cssFlip = tempRef_cssFlip[0];
            if (tempVar)
            {
                // Identifiers are read until the lexer returns an empty one; tokens other than "x"
                // and "y" are passed over.
                for (final CssLexer value = new CssLexer(cssFlip); !"".equals(cssFlip = value.readIdentifier());)
                {
                    if ("x".equals(cssFlip))
                        FlipH = 1;
                    else if ("y".equals(cssFlip))
                        FlipV = 1;
                }
            }
        }

        return new ShapeFrame(X, Y, Width, Height, (byte)FlipH, (byte)FlipV, Rotation);
    }

    public static void writeShapeFrameCss(ElementBase instance, IShapeFrame sf)
    {
        // Every output starts with position:absolute; NaN fields are omitted and a rotation of 0
        // is left out, which parses back as 0. With both flips at 1 the string ends in ";flip: x
        // y".
        final MutableString css = new MutableString("position:absolute");
        if (!FloatHelper.isNaN(sf.getX()))
            css.appendFormat(";left:{0}pt", XmlValueConverter.floatToString(sf.getX()));
        if (!FloatHelper.isNaN(sf.getY()))
            css.appendFormat(";top:{0}pt", XmlValueConverter.floatToString(sf.getY()));
        if (!FloatHelper.isNaN(sf.getWidth()))
            css.appendFormat(";width:{0}pt", XmlValueConverter.floatToString(sf.getWidth()));
        if (!FloatHelper.isNaN(sf.getHeight()))
            css.appendFormat(";height:{0}pt", XmlValueConverter.floatToString(sf.getHeight()));
        if (!FloatHelper.isNaN(sf.getRotation()) && sf.getRotation() != 0)
            css.appendFormat(";rotation:{0}", XmlValueConverter.floatToString(sf.getRotation()));
        if (sf.getFlipH() == 1 || sf.getFlipV() == 1)
        {
            css.appendString(";flip:");
            if (sf.getFlipH() == 1)
                css.appendString(" x");
            if (sf.getFlipV() == 1)
                css.appendString(" y");
        }
        instance.setLayoutId(css.toString());
    }

    /**
     * Splits "name:value" pairs on ';', trims characters at or below a space around both parts,
     * and lowercases names but not values. A later duplicate name overwrites an earlier one, and
     * empty names or values are dropped, so " Left : 5pt ; ;top:" gives only left mapped to "5pt".
     */
    public static Dictionary<String, String> parseCssDeclarations(String css)
    {
        final Dictionary<String, String> dst = new Dictionary<String, String>();
        for (int Indx = 0; Indx < css.length(); Indx++)
        {
            while (Indx < css.length() && css.charAt(Indx) <= ' ')
                Indx++;
            final int nameStart = Indx;
            int nameEnd;
            while (Indx < css.length() && css.charAt(Indx) != ':' && css.charAt(Indx) != ';')
                Indx++;

            // Trailing blanks or a name without a value end the input
            if (Indx >= css.length())
                break;

            // A name ended by ';' has no value and is skipped; the loop's increment steps past the
            // ';'.
            if (css.charAt(Indx) == ';')
            {
                continue;
            }

            nameEnd = Indx;

            while (nameStart < nameEnd && css.charAt(nameEnd - 1) <= ' ')
            {
                nameEnd--;
            }

            // Steps over the ':' and the value's leading blanks; since only ';' ends a value, it
            // may itself contain ':'.
            Indx++;
            while (Indx < css.length() && css.charAt(Indx) <= ' ')
                Indx++;
            final int valueStart = Indx;
            int valueEnd;
            while (Indx < css.length() && css.charAt(Indx) != ';')
                Indx++;

            valueEnd = Indx;
            while (valueStart < valueEnd && css.charAt(valueEnd - 1) <= ' ')
                valueEnd--;

            // Both parts must be non-empty after trimming for the pair to be stored.
            if (nameStart < nameEnd && valueStart < valueEnd)
                dst.set_Item(StringHelper.toLower(StringHelper.substring(css, nameStart, nameEnd - nameStart)), StringHelper.substring(css, valueStart, valueEnd - valueStart));
        }
        return dst;
    }


    /**
     * An absent key gives 0; a present value is read by CssLexer.readCoordinate, whose unit
     * handling decides the result.
     */
    private static float getCssLength(final Dictionary<String, String> properties, final String propertyName)
    {
        float propertyValue = 0;
        if (properties.containsKey(propertyName))
        {
            final CssLexer propertyLexer = new CssLexer(properties.get_Item(propertyName));
            propertyValue = propertyLexer.readCoordinate();
        }
        return propertyValue;
    }

    /**
     * Like getCssLength, but the value is read as a plain number with readNumber.
     */
    private static float getCssNumber(final Dictionary<String, String> properties, final String propertyName)
    {
        float propertyValue = 0;
        if (properties.containsKey(propertyName))
        {
            final CssLexer propertyLexer = new CssLexer(properties.get_Item(propertyName));
            propertyValue = propertyLexer.readNumber();
        }
        return propertyValue;
    }
}
