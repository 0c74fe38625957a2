/*
 * Holds polygon wrap settings: a wrapText code, optional left and right distances and a
 * wrapPolygon child read as a WrapPathElement. Parsing reads the attributes, then the wrapPolygon
 * child, skipping any other child until the end tag matching the start element. writeElement
 * always emits wrapText and the child path, and emits each distance only when it differs from
 * 0xFFFFFFFF, the value reset uses to mean the attribute is absent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class WrapPolygonElement extends ElementBase3
{

    private int wrapText;

    /**
     * distL and distR hold unsigned 32-bit values in a long; 0xFFFFFFFF means the attribute was
     * not given.
     */
    private long distL;

    private long distR;

    private WrapPathElement wrapPath;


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
                                // A second wrapPolygon child replaces the path read before it.
                                wrapPath = new WrapPathElement(reader);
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

            switch (attributeNames.indexOf(reader.getName()))
            {
                case 1:
                    wrapText = WrapTextValues.parse(reader.getValue());
                    ok = true;
                    break;

                case 2:
                    // Masking keeps the low 32 bits as an unsigned value: "-1" gives 4294967295,
                    // the same as the absent value, and "4294967296" gives 0.
                    distL = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    ok = true;
                    break;

                case 3:
                    distR = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    ok = true;
                    break;

                case 0:
                default:
                    break;
            }

            // Falls back to qualifiedName when the name as written is not in the table, applying
            // the same masking.
            if (!ok)
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 1:
                        wrapText = WrapTextValues.parse(reader.getValue());
                        break;

                    case 2:
                        distL = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;

                    case 3:
                        distR = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;

                    default:
                        break;
                }
        }

        // Returns the reader to the element so the caller's isEmptyElement check applies to it.
        reader.moveToElement();
    }

    public WrapPolygonElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public WrapPolygonElement()
    {

        initDefaults();
    }


    @Override
    protected void reset()
    {

        wrapText = 0;

        // Both distances start at the absent value, so a freshly built element writes neither
        // distL nor distR.
        distL = 0xFFFFFFFFL;

        distR = 0xFFFFFFFFL;
    }

    @Override
    protected void initDelegates()
    {

    }


    @Override
    protected void createChildren()
    {
        wrapPath = new WrapPathElement();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName)
    {

        writer.writeStartElement(prefix, elementName, null);



        writer.writeUriAttribute("wrapText", WrapTextValues.format(wrapText));


        // A parsed 4294967295 equals the absent value and is therefore not written.
        if ((distL & 0xFFFFFFFFL) != 0xffffffffL)
        {
            writer.writeUriAttribute("distL", XmlValueConverter.uintToString(distL));

        }

        if ((distR & 0xFFFFFFFFL) != 0xffffffffL)
        {
            writer.writeUriAttribute("distR", XmlValueConverter.uintToString(distR));

        }




        // The path is written under the wrapPolygon name it is read from, and is written even when
        // it holds no points.
        wrapPath.writeElement("wp", writer, "wrapPolygon");


        writer.writeEndElement();
    }

    private static final AttributeNameTable attributeNames = new AttributeNameTable(
        new String[] {
            "wrapPolygon",
            "wrapText",
            "distL",
            "distR"
        }

    );

}
