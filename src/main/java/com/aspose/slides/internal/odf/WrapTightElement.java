/*
 * Holds tight wrap settings: a wrapText code, optional left and right distances and a wrapPolygon
 * child read as a WrapPathElement. Attributes are read first, then the children are walked until
 * the end tag matching the start element, keeping the wrapPolygon path and skipping any other
 * child. writeElement emits wrapText and the path every time, and emits a distance only when it is
 * not the absent value 0xFFFFFFFF set by reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class WrapTightElement extends ElementBase3
{

    private int wrapText;

    /**
     * distL and distR hold unsigned 32-bit values in a long; 0xFFFFFFFF stands for a missing
     * attribute.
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
                                // A later wrapPolygon child replaces an earlier one.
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
                    // Only the low 32 bits are kept, so "-1" becomes 4294967295 and is then
                    // treated as absent, while "500" stays 500.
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

            // When the name as written does not match, the lookup is retried with qualifiedName
            // using the same parsing.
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

        // Leaves the reader on the element so the caller's isEmptyElement check refers to it.
        reader.moveToElement();
    }

    public WrapTightElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public WrapTightElement()
    {

        initDefaults();
    }


    @Override
    protected void reset()
    {

        wrapText = 0;

        // Starting at the absent value means a freshly built element writes no distL or distR.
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
        // writeElement always writes wrapPath, so a path must exist before writing; this one
        // starts empty.
        wrapPath = new WrapPathElement();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName)
    {

        writer.writeStartElement(prefix, elementName, null);



        writer.writeUriAttribute("wrapText", WrapTextValues.format(wrapText));


        // A distL of 0 is written as "0"; only 4294967295 is suppressed.
        if ((distL & 0xFFFFFFFFL) != 0xffffffffL)
        {
            writer.writeUriAttribute("distL", XmlValueConverter.uintToString(distL));

        }

        if ((distR & 0xFFFFFFFFL) != 0xffffffffL)
        {
            writer.writeUriAttribute("distR", XmlValueConverter.uintToString(distR));

        }




        // Written under the wrapPolygon name it is parsed from, whether or not the input contained
        // that child.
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
