/*
 * Holds run font settings: a hint code, four explicit font names and four theme-font codes, one
 * name and one theme code for each of ascii, hAnsi, eastAsia and cs. readAttributes fills these
 * from the element's attributes. HintConverter and ThemeFontConverter turn text into int codes,
 * while names are kept as raw strings. parseElement then skips every child up to the matching end
 * tag. writeElement writes only the attributes that differ from their defaults, which are null for
 * names and zero for codes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RFontsElement extends ElementBase3
{
    /**
     * Hint code from HintConverter; zero means unset and is not written.
     */
    private int hint;
    /**
     * Font names are stored as given; null means absent and keeps the attribute out of the output.
     */
    private String ascii;
    private String hAnsi;
    private String eastAsia;
    private String cs;
    /**
     * Theme codes from ThemeFontConverter; zero for any of the four means no theme attribute is
     * written.
     */
    private int asciiTheme;
    private int hAnsiTheme;
    private int eastAsiaTheme;
    private int csTheme;

    /**
     * Index order 0-8 must match the case numbers in readAttributes: the hint, then the four
     * names, then the four theme codes in the same script order.
     */
    private static final AttributeNameTable attrNames =
            new AttributeNameTable("w_Hint", "w_Ascii", "w_HAnsi", "w_EastAsia", "w_Cs", "w_AsciiTheme",
                    "w_HAnsiTheme", "w_EastAsiaTheme", "w_Cstheme");

    @Override
    protected void parseElement(XmlReader reader)
    {
        String parentName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skip = false;
        // The skip flag lets the node that reader.skip() landed on be examined without another
        // read().
        while (skip && !reader.isEof() || reader.read())
        {
            skip = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) /* if start-element */
            {
                switch (attrNames.indexOf(reader.getName()))
                {
                    default:
                        reader.skip();
                        skip = true;
                        break;
                }
            }
            else
            {
                if (reader.getNodeType() == XmlReader.END_ELEMENT/*end element*/ && StringHelper.equalsOrdinal
                        (reader.getName(), parentName))
                    break;
            }
        }
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // skip namespace declarations
            if ("xmlns".equals(reader.getName()))
                continue;

            boolean skip = false;
            // Local name first. On a miss, the qualifiedName form is matched against the same nine
            // cases, so an attribute written either way lands in the same field.
            switch (attrNames.indexOf(reader.getLocalName()))
            {
                case 0:
                {
                    hint = com.aspose.slides.internal.odf.HintConverter
                            .parse(reader.getValue()
                            );
                    break;
                }
                case 1:
                {
                    // Names pass through no converter; any value read here is non-null and so is
                    // written back by writeElement.
                    ascii = reader.getValue();
                    break;
                }
                case 2:
                {
                    hAnsi = reader.getValue();
                    break;
                }
                case 3:
                {
                    eastAsia = reader.getValue();
                    break;
                }
                case 4:
                {
                    cs = reader.getValue();
                    break;
                }
                case 5:
                {
                    asciiTheme = com.aspose.slides.internal.odf.ThemeFontConverter
                            .parse(reader.getValue()
                            );
                    break;
                }
                case 6:
                {
                    hAnsiTheme = com.aspose.slides.internal.odf.ThemeFontConverter
                            .parse(reader.getValue()
                            );
                    break;
                }
                case 7:
                {
                    eastAsiaTheme = com.aspose.slides.internal.odf.ThemeFontConverter
                            .parse(reader.getValue()
                            );
                    break;
                }
                case 8:
                {
                    csTheme = com.aspose.slides.internal.odf.ThemeFontConverter
                            .parse(reader.getValue()
                            );
                    break;
                }
                default:
                    skip = true;
                    break;
            }
            if (skip)
            {
                // Same mapping as the switch above, applied to the qualifiedName form.
                switch (attrNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                    {
                        hint = com.aspose.slides.internal.odf.HintConverter
                                .parse(reader.getValue()
                                );
                        break;
                    }
                    case 1:
                    {
                        ascii = reader.getValue();
                        break;
                    }
                    case 2:
                    {
                        hAnsi = reader.getValue();
                        break;
                    }
                    case 3:
                    {
                        eastAsia = reader.getValue();
                        break;
                    }
                    case 4:
                    {
                        cs = reader.getValue();
                        break;
                    }
                    case 5:
                    {
                        asciiTheme = com.aspose.slides.internal.odf.ThemeFontConverter
                                .parse(reader.getValue()
                                );
                        break;
                    }
                    case 6:
                    {
                        hAnsiTheme = com.aspose.slides.internal.odf.ThemeFontConverter
                                .parse(reader.getValue()
                                );
                        break;
                    }
                    case 7:
                    {
                        eastAsiaTheme = com.aspose.slides.internal.odf.ThemeFontConverter
                                .parse(reader.getValue()
                                );
                        break;
                    }
                    case 8:
                    {
                        csTheme = com.aspose.slides.internal.odf.ThemeFontConverter
                                .parse(reader.getValue()
                                );
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        // Moves back to the element so parseElement's isEmptyElement check reads the element and
        // not its last attribute.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // Only the five int codes are zeroed; the four name strings keep whatever they hold.
        hint = 0;
        asciiTheme = 0;
        hAnsiTheme = 0;
        eastAsiaTheme = 0;
        csTheme = 0;
    }

    public RFontsElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public RFontsElement()
    {
        initDefaults();
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String elementName)
    {
        writer.writeStartElement(ns, elementName, null);
        {
            // Each attribute is left out at its default, so with nothing set the element is
            // written with no attributes at all.
            if (hint != 0 /* != default */)
                writer.writeUriAttribute("w:hint", HintConverter.format(hint));
            if (ascii != null /* != default */)
                writer.writeUriAttribute("w:ascii", ascii);
            if (hAnsi != null /* != default */)
                writer.writeUriAttribute("w:hAnsi", hAnsi);
            if (eastAsia != null /* != default */)
                writer.writeUriAttribute("w:eastAsia", eastAsia);
            if (cs != null /* != default */)
                writer.writeUriAttribute("w:cs", cs);
            if (asciiTheme != 0 /* != default */)
                writer.writeUriAttribute("w:asciiTheme", ThemeFontConverter.format(asciiTheme));
            if (hAnsiTheme != 0 /* != default */)
                writer.writeUriAttribute("w:hAnsiTheme", ThemeFontConverter.format(hAnsiTheme));
            if (eastAsiaTheme != 0 /* != default */)
                writer.writeUriAttribute("w:eastAsiaTheme", ThemeFontConverter
                        .format(eastAsiaTheme));
            if (csTheme != 0 /* != default */)
                writer.writeUriAttribute("w:cstheme", ThemeFontConverter.format(csTheme));
        }
        
        writer.writeEndElement();
    }

    static public abstract class ForDelegate extends Delegate
    {
    }

    static public abstract class IfDelegate extends Delegate
    {
    }

    static public abstract class DoDelegate extends Delegate
    {
    }
}
