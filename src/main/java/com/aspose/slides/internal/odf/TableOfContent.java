/*
 * Models an ODF table-of-content element with four attributes and two child parts, a source
 * description and an index body. parseElement reads the attributes first, then builds a
 * TableOfContentSource or an IndexBody from matching child elements and skips anything else.
 * writeElement writes the optional attributes, then always writes both children. Because it does
 * so with no null check, both child fields must be set before writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableOfContent extends com.aspose.slides.internal.odf.ElementBase3
{
    public TableOfContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Captured before the child loop so the closing tag can be matched while the reader's
        // current name keeps changing.
        String elementName = reader.getLocalName();

        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // node type 1 is an element, 15 an end element
        boolean skipped = false;
        // After reader.skip() the reader already rests on the next node, so the skipped flag
        // avoids a second read; the loop ends at this element's own end tag or at end of input.
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
        {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (attributeTable.indexOf(reader.getLocalName()))
                {
                    // The child parsers consume their own subtrees from the shared reader; a
                    // repeated child of the same name replaces the earlier one.
                    case 0:
                        tableOfContentSource = new TableOfContentSource(reader);
                        break;

                    case 1:
                        indexBody = new com.aspose.slides.internal.odf.IndexBody(reader);
                        break;

                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
        }
    }

    private String styleName;
    private String name;
    /**
     * Three-state flag: -1 means not given, 1 means true, and any other value is written as false.
     */
    private byte isProtected;
    private String protectionKey;
    private com.aspose.slides.internal.odf.TableOfContentSource tableOfContentSource;
    private com.aspose.slides.internal.odf.IndexBody indexBody;
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getName()))
                continue;

            boolean handled = true;
            // Indices 2 to 5 carry a "text:" prefix in the table, so a match usually comes from
            // the qualifiedName fallback below rather than from the bare local name.
            switch (attributeTable.indexOf(reader.getLocalName()))
            {
                case 2:
                    styleName = reader.getValue();
                    break;
                case 3:
                    name = reader.getValue();
                    break;
                case 4:
                    isProtected = parseTriState(reader.getValue());
                    break;
                case 5:
                    protectionKey = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled)
            {
                switch (attributeTable.indexOf(qualifiedName(reader)))
                {
                    case 2:
                        styleName = reader.getValue();
                        break;
                    case 3:
                        name = reader.getValue();
                        break;
                    case 4:
                        isProtected = parseTriState(reader.getValue());
                        break;
                    case 5:
                        protectionKey = reader.getValue();
                        break;
                }
            }
        }

        // Returns the reader to the element node so the empty-element test and the child loop in
        // parseElement see the element rather than its last attribute.
        reader.moveToElement();
    }

    public TableOfContent()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // -1 marks "not given", so writeElement leaves out text:protected until a value has been
        // parsed or set.
        isProtected = -1;
    }

    @Override
    protected void initDelegates()
    {
    }

    /**
     * Supplies default instances of both children; writeElement dereferences them unconditionally.
     */
    @Override
    protected void createChildren()
    {
        tableOfContentSource = new com.aspose.slides.internal.odf.TableOfContentSource();
        indexBody = new com.aspose.slides.internal.odf.IndexBody();
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (styleName != null)
        {
            writer.writeUriAttribute("text:style-name", styleName);
        }
        // text:name is written every time, unlike the optional attributes around it.
        writer.writeUriAttribute("text:name", name);
        if (isProtected != -1)
        {
            writer.writeUriAttribute("text:protected", isProtected == 1 ? "true" : "false");
        }
        if (protectionKey != null)
        {
            writer.writeUriAttribute("text:protection-key", protectionKey);
        }
        // Source comes before body on output, whatever order the children had in the input.
        tableOfContentSource.writeElement("text", writer, "table-of-content-source");
        indexBody.writeElement("text", writer, "index-body");
        writer.writeEndElement();
    }

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeTable = new com.aspose.slides.internal.xmlnames.AttributeNameTable("table-of-content-source", "index-body", "text:style-name", "text:name", "text:protected", "text:protection-key");
}
