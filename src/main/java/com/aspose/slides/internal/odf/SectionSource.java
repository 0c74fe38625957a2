package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Link settings of a section source: href, the xlink type and show values, and the section and
 * filter names. Child elements are read past and never kept.
 */
public class SectionSource extends ElementBase3
{
    private String href;
    private int linkType;
    private int linkShow;
    private String sectionName;
    private String filterName;
    /**
     * Parsed form of "simple". It is the starting linkType, and writeElement omits xlink:type
     * while linkType equals it, so an explicit "simple" is not written back.
     */
    public static final int DEFAULT_TYPE;

    private static final AttributeNameTable attributeIndex;


    static
    {
        DEFAULT_TYPE = XlinkTypeConverter.parse("simple");

        attributeIndex = new AttributeNameTable("xlink:href","xlink:type","xlink:show","text:section-name","text:filter-name");
    }


    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementLocalName = reader.long__2();

        parseAttributes(reader);
        if (reader.float__2()) return;

        // node type 15 is the end element, 1 is an element
        boolean read = false;
        while ((read && !reader.while__2() || reader.aI_())
                && (reader.else__2() != 15 || !com.aspose.slides.ms.System.s.new__5(reader.long__2(), elementLocalName)))
        {
            read = false;
            if (reader.else__2() == 1)
            {
                // attributeIndex holds only attribute names and the switch has only a default, so
                // every child element goes to import__2 and is dropped.
                switch (attributeIndex.indexOf(reader.long__2()))
                {
                    default: reader.import__2(); read = true; continue;
                }
            }
        }

    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.aG_())
        {
            if ("xmlns".equals(reader.void__2()))
                continue;

            boolean matched = true;
            switch (attributeIndex.indexOf(reader.goto__2()))
            {
                case 0: href = reader.catch__2(); break;
                case 1: linkType = XlinkTypeConverter.parse(reader.catch__2());break;
                case 2: linkShow = OdfXlinkShowConverter.parse(reader.catch__2());break;
                case 3: sectionName = reader.catch__2(); break;
                case 4: filterName = reader.catch__2(); break;
                default: matched = false; break;
            }

            if (!matched)
            {
                switch (attributeIndex.indexOf(qualifiedName(reader)))
                {
                    case 0: href = reader.catch__2(); continue;
                    case 1: linkType = XlinkTypeConverter.parse(reader.catch__2()); continue;
                    case 2: linkShow = OdfXlinkShowConverter.parse(reader.catch__2()); continue;
                    case 3: sectionName = reader.catch__2(); continue;
                    case 4: filterName = reader.catch__2(); continue;
                    default: continue;
                }
            }
        }

        reader.aH_();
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
        linkType = DEFAULT_TYPE;
        // 0 means xlink:show is absent; writeElement never writes it for 0.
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
        writer.strictMode(prefix, elementName, null);
        
        // Null attributes are left out; the same holds for section and filter names below.
        if (href != null) writer.writeUriAttribute("xlink:href", href);

        if (linkType != DEFAULT_TYPE) writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(linkType));

        if (linkShow != 0) writer.writeUriAttribute("xlink:show", OdfXlinkShowConverter.format(linkShow));

        if (sectionName != null) writer.writeUriAttribute("text:section-name", sectionName);

        if (filterName != null) writer.writeUriAttribute("text:filter-name", filterName);

        writer.writeEndElement();
    }
}
