/*
 * Reads and writes an element with two attributes: customMarkFollows, held as an on/off code, and
 * id, held as an integer. parseElement overrides the base hook. It fills both fields through
 * readAttributes, then reads through any child elements and discards them until the matching end
 * tag. writeElement writes the values back under the w: prefix and leaves out customMarkFollows
 * when it is zero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class CustomMarkFollowsElement extends ElementBase3
{
    /**
     * Code produced by OnOffConverter2; zero counts as the default and keeps the attribute out of
     * the output.
     */
    private int customMarkFollows;
    private int id;

    /**
     * Every switch in this class uses these indexes: customMarkFollows is 0 and id is 1.
     */
    private static final AttributeNameTable attrNames =
            new AttributeNameTable("customMarkFollows", "id");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Kept so the loop below ends at the first end tag whose name matches this one ordinally.
        String parentName = reader.getName();
        readAttributes(reader);
        // An empty element has no children and no end tag, so reading further would consume
        // content that belongs to the parent.
        if (reader.isEmptyElement())
            return;
        boolean skip = false;
        // && binds before ||. After reader.skip() the reader already sits on the following node,
        // so the skip flag lets that node be examined without calling read(), which would step
        // past it. Example: skipping <a/> lands on <b>; skip is true, so <b> is tested directly.
        while (skip && !reader.isEof() || reader.read())
        {
            skip = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) /* if start-element */
            {
                // There is no case here, so every child element is skipped whole.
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
            // The local name is tried first. If it matches no entry, the name from qualifiedName
            // is tried against the same cases, so a match in either form sets the field.
            switch (attrNames.indexOf(reader.getLocalName()))
            {
                case 0:
                {
                    customMarkFollows = com.aspose.slides.internal.odf.OnOffConverter2
                            .parse(reader.getValue()
                            );
                    break;
                }
                case 1:
                {
                    id = XmlValueConverter.parseInt(reader.getValue());
                    break;
                }
                default:
                    skip = true;
                    break;
            }
            if (skip)
            {
                switch (attrNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                    {
                        customMarkFollows = com.aspose.slides.internal.odf.OnOffConverter2
                                .parse(reader.getValue()
                                );
                        break;
                    }
                    case 1:
                    {
                        id = XmlValueConverter.parseInt(reader.getValue());
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        // Moves back from the attribute nodes to the element, so that isEmptyElement and getName
        // in parseElement refer to the element itself.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // Restores the value that writeElement treats as absent.
        customMarkFollows = 0;
    }

    public CustomMarkFollowsElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public CustomMarkFollowsElement()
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
            // A zero code writes no attribute. id, by contrast, is written every time, including
            // when it is zero.
            if (customMarkFollows != 0 /* != default */)
                writer.writeUriAttribute("w:customMarkFollows", OnOffConverter2.format
                        (customMarkFollows));
            {
                writer.writeUriAttribute("w:id", XmlValueConverter.intToString(id));
            }
        }

        writer.writeEndElement();
    }
}
