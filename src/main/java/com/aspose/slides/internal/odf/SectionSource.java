/*
 * Reads and writes a section source element. Five attributes (href, link type, link show mode,
 * section name and filter name) are taken from the reader and every child element is skipped.
 * writeElement writes back only the attributes that differ from their unset values. reset sets the
 * link type to the value parsed from "simple" and the show mode to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SectionSource extends ElementBase3
{
    private String href;
    private int linkType;
    private int linkShow;
    private String sectionName;
    private String filterName;
    /**
     * The link-type code for "simple", computed once in the static block. reset uses it as the
     * default, and writeElement omits xlink:type while linkType equals it.
     */
    public static final int DEFAULT_TYPE;

    private static final AttributeNameTable attributeIndex;


    static
    {
        DEFAULT_TYPE = XlinkTypeConverter.parse("simple");

        // Positions 0 to 4 drive both attribute switches, so their order must match the cases.
        attributeIndex = new AttributeNameTable("xlink:href","xlink:type","xlink:show","text:section-name","text:filter-name");
    }


    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementLocalName = reader.getName();

        parseAttributes(reader);
        if (reader.isEmptyElement()) return;

        // node type 15 is the end element, 1 is an element
        boolean read = false;
        // After a skip, read is true, so the test checks isEof instead of reading past the node
        // where skip left the reader.
        while ((read && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), elementLocalName)))
        {
            read = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // attributeIndex holds only attribute names and the switch has only a default, so
                // every child element goes to skip and is dropped.
                switch (attributeIndex.indexOf(reader.getName()))
                {
                    default: reader.skip(); read = true; continue;
                }
            }
        }

    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean matched = true;
            switch (attributeIndex.indexOf(reader.getName()))
            {
                case 0: href = reader.getValue(); break;
                case 1: linkType = XlinkTypeConverter.parse(reader.getValue());break;
                case 2: linkShow = OdfXlinkShowConverter.parse(reader.getValue());break;
                case 3: sectionName = reader.getValue(); break;
                case 4: filterName = reader.getValue(); break;
                default: matched = false; break;
            }

            if (!matched)
            {
                switch (attributeIndex.indexOf(qualifiedName(reader)))
                {
                    case 0: href = reader.getValue(); continue;
                    case 1: linkType = XlinkTypeConverter.parse(reader.getValue()); continue;
                    case 2: linkShow = OdfXlinkShowConverter.parse(reader.getValue()); continue;
                    case 3: sectionName = reader.getValue(); continue;
                    case 4: filterName = reader.getValue(); continue;
                    default: continue;
                }
            }
        }

        // Returns the reader from its last attribute to the element node, which isEmptyElement and
        // the child loop need.
        reader.moveToElement();
    }

    public SectionSource(XmlReader reader)
    {
        parseFrom(reader);
    }

    public SectionSource()
    {
      this.initDefaults();
    }

    @Override
    protected void reset()
    {
        // An explicit xlink:type of simple therefore produces no attribute on output. A show value
        // whose code is 0 is likewise not written.
        linkType = DEFAULT_TYPE;
        linkShow = 0;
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
    public void writeElement(String prefix, UriMappingWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);
        
        if (href != null) writer.writeUriAttribute("xlink:href", href);

        if (linkType != DEFAULT_TYPE) writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(linkType));

        if (linkShow != 0) writer.writeUriAttribute("xlink:show", OdfXlinkShowConverter.format(linkShow));

        if (sectionName != null) writer.writeUriAttribute("text:section-name", sectionName);

        if (filterName != null) writer.writeUriAttribute("text:filter-name", filterName);

        // No children are written, which matches parsing, where none are kept.
        writer.writeEndElement();
    }
}
