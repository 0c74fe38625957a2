/*
 * Converts line styles both ways between a parsed style holder and a LineStyleElement. The
 * element's line type code chooses between an explicit line format and a color-plus-index style
 * reference: writeLineStyle fills the element from the style's named child, and readLineStyle adds
 * the matching child to a new style.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.odf.BackgroundRefElement;
import com.aspose.slides.internal.odf.LineProperties;
import com.aspose.slides.internal.odf.ThemeableLineStyleParser;
import com.aspose.slides.ms.System.StringHelper;

class LineStyleSerializer
{
    /**
     * Case numbers in writeLineStyle follow the order of names here: 0 for "ln" and 1 for "lnRef".
     */
    private static final AttributeNameTable lineKeys = new AttributeNameTable("ln", "lnRef");

    // Line type: 0 - none, 1 - explicit "ln" element, 2 - "lnRef" style reference
    public static void writeLineStyle(LineStyleElement writer, ThemeableLineStyleParser style)
    {
        // A null style leaves the element completely untouched, including its earlier type and
        // index.
        if (style == null)
            return;

        // Resetting index and type first means a style with no named value ends as type 0 instead
        // of keeping values from earlier use.
        writer.setStyleIndex(0);

        writer.setLineType((byte)0);

        if (style.getNamedValue() != null)
        {
            switch (lineKeys.indexOf(style.getNamedValue().getName()))
            {
                case 0:
                    LineProperties line = (LineProperties)style.getNamedValue().getElement();
                    writer.setLineType((byte)1);
                    LineFormatPPTXSerialization.readLineFormat(writer.getLineFormatData(), line);
                    break;
                case 1:
                    BackgroundRefElement backgroundRefElement = (BackgroundRefElement)style.getNamedValue().getElement();
                    // The index is read as unsigned 32-bit. An index of 0 yields type 0 with no
                    // color copied, while a negative int such as -1 counts as 4294967295 and so
                    // yields type 2.
                    if ((backgroundRefElement.getIndex() & 0xFFFFFFFFL) > 0)
                    {
                        writer.setLineType((byte)2);
                        ColorApplier.applyColorElement(writer.getColorData(), backgroundRefElement.getColor());
                        writer.setStyleIndex(backgroundRefElement.getIndex());
                    }
                    else
                    {
                        writer.setLineType((byte)0);
                    }
                    break;
                default:
                    throw new Exception(StringHelper.concat("Unknown element \"", style.getNamedValue().getName(), "\""));
            }
        }
    }

    public static void readLineStyle(LineStyleElement reader, ThemeableLineStyleParser.LineStyleAddDelegate addDelegate)
    {
        // Type 0 returns before create() is called, so no style is requested from the delegate.
        if (reader.getLineType() == 0)
            return;

        ThemeableLineStyleParser lineStyle = addDelegate.create();

        // Any other nonzero type leaves the created style with no child element made through its
        // factory.
        switch (reader.getLineType())
        {
            case 1:
                LineProperties line = (LineProperties)lineStyle.getFactory().create("ln").getElement();
                LineFormatPPTXSerialization.writeLineFormat(reader.getLineFormatData(), line);
                break;
            case 2:
                BackgroundRefElement backgroundRefElement = (BackgroundRefElement)lineStyle.getFactory().create("lnRef").getElement();
                ColorApplier.writeColor(reader.getColorData(), backgroundRefElement.getColorWriter());
                backgroundRefElement.setIndex(reader.getStyleIndex());
                break;
        }
    }
}
