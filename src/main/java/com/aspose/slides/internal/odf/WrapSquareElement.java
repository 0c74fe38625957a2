/*
 * Holds square wrap settings: a wrapText code, four optional distances for top, bottom, left and
 * right, and an optional effectExtent child read as EffectExtentElementData. Parsing reads the
 * attributes, then the effectExtent child, skipping any other child until the end tag matching the
 * start element's local name. writeElement emits wrapText always, each distance only when it
 * differs from the absent value 0xFFFFFFFF, and effectExtent only when one was parsed.
 * createChildren builds no child, so effectExtent stays null unless the input contains one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class WrapSquareElement extends ElementBase3
{

    /**
     * Code from WrapTextValues.parse; reset sets it to 0, and writeElement formats it on every
     * call.
     */
    private int wrapText;

    /**
     * distT, distB, distL and distR each hold an unsigned 32-bit value in a long, with 0xFFFFFFFF
     * meaning not given.
     */
    private long distT;

    private long distB;

    private long distL;

    private long distR;

    private EffectExtentElementData effectExtent;


    @Override
    protected void parseElement(XmlReader reader)
    {
        int depth = 0;

        String name = reader.getLocalName();


            boolean finished = false;

            readAttributes(reader);

            if (reader.isEmptyElement())
            {
                finished = true;
            }

            while (!finished && ((depth != 0 && !reader.isEof())
                    || reader.read()))
            {
                depth = 0;
                // node type 1: start of an element
                if (reader.getNodeType() == XmlReader.ELEMENT)
                {

                    switch (attributeNames.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            {
                                // A repeated effectExtent child replaces the earlier one.
                                effectExtent = new EffectExtentElementData(reader);
                            }
                            break;

                        default:
                            {
                                depth++;
                                reader.skip();
                            }
                            break;
                    }

                    continue;
                }
                // node type 15: end of an element
                if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), name))
                {
                    finished = true;
                }
            }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            boolean ok = false;

            if("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // Index 0 names the child element, so only indices 1 to 5 are attributes; each
            // distance is masked to its low 32 bits, so "10" stays 10 while "-2" becomes
            // 4294967294.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 1:
                    wrapText = WrapTextValues.parse(reader.getValue());
                    ok = true;
                    break;

                case 2:
                    distT = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    ok = true;
                    break;

                case 3:
                    distB = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    ok = true;
                    break;

                case 4:
                    distL = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    ok = true;
                    break;

                case 5:
                    distR = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    ok = true;
                    break;

                case 0:
                default:
                    break;
            }

            // Retried under qualifiedName when the name as written does not match, using the same
            // parsing and masking.
            if (!ok)
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 1:
                        wrapText = WrapTextValues.parse(reader.getValue());
                        break;

                    case 2:
                        distT = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;

                    case 3:
                        distB = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;

                    case 4:
                        distL = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;

                    case 5:
                        distR = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;

                    default:
                        break;
                }
        }

        // Moves back from the attributes to the element before the caller tests isEmptyElement.
        reader.moveToElement();
    }

    public WrapSquareElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public WrapSquareElement()
    {

        initDefaults();
    }


    @Override
    protected void reset()
    {

        // All four distances start at the absent value, so a freshly built element writes only
        // wrapText.
        wrapText = 0;

        distT = 0xFFFFFFFFL;

        distB = 0xFFFFFFFFL;

        distL = 0xFFFFFFFFL;

        distR = 0xFFFFFFFFL;
    }

    @Override
    protected void initDelegates()
    {
        // Each delegate here only supplies an identifying string through getDelegateId.
        effectExtentFactory = new EffectExtentElementData.AddEffectExtentDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_WrapSquareElementData.AddEffectExtentInternal()";
            }
        };
        effectExtentSetter = new EffectExtentElementData.SetEffectExtentDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_WrapSquareElementData.SetEffectExtentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_EffectExtentElementData)";
            }
        };
    }

    private EffectExtentElementData.AddEffectExtentDelegate effectExtentFactory;

    private EffectExtentElementData.SetEffectExtentDelegate effectExtentSetter;

    @Override
    protected void createChildren()
    {

    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName)
    {

        writer.writeStartElement(prefix, elementName, null);



        writer.writeUriAttribute("wrapText", WrapTextValues.format(wrapText));


        // A distT parsed from "114300" is written back as "114300"; left at 0xFFFFFFFF it is
        // omitted, as are the other three distances.
        if ((distT & 0xFFFFFFFFL) != 0xffffffffL)
        {
            writer.writeUriAttribute("distT", XmlValueConverter.uintToString(distT));

        }

        if ((distB & 0xFFFFFFFFL) != 0xffffffffL)
        {
            writer.writeUriAttribute("distB", XmlValueConverter.uintToString(distB));

        }

        if ((distL & 0xFFFFFFFFL) != 0xffffffffL)
        {
            writer.writeUriAttribute("distL", XmlValueConverter.uintToString(distL));

        }

        if ((distR & 0xFFFFFFFFL) != 0xffffffffL)
        {
            writer.writeUriAttribute("distR", XmlValueConverter.uintToString(distR));

        }



        // Written only when a child was parsed, since createChildren leaves effectExtent null.
        if (effectExtent != null)
        {
            effectExtent.writeElement("wp", writer, "effectExtent");

        }

        writer.writeEndElement();
    }

    private static final AttributeNameTable attributeNames = new AttributeNameTable(
        new String[] {
            "effectExtent",
            "wrapText",
            "distT",
            "distB",
            "distL",
            "distR"
        }

    );

}
