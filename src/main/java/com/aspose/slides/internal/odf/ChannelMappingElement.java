/*
 * Reads one element's xml:id, mappingType and mappingRef attributes and its text into fields, and
 * writes them back out as an element with the same attributes and text. Parsing handles the
 * attributes first. It then walks the children up to the element's own end tag, skipping any
 * nested element and adding text nodes to content. mappingType is held as an int from
 * MappingTypeCodec and turned back into text only on write. The unknownMappingType sentinel marks
 * it as absent. The two nested delegate types give other elements a typed callback shape for
 * receiving an instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChannelMappingElement extends ElementBase3
{
    public abstract static class SetMappingDelegate extends DelegateBase
    {
        public abstract void invoke(ChannelMappingElement value);
    }

    public abstract static class AddMappingDelegate extends DelegateBase
    {
    }

    private String id;
    private int mappingType;
    private String mappingRef;
    private String content;

    public ChannelMappingElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public ChannelMappingElement()
    {
        initDefaults();
    }

    /**
     * Index positions matter: parseAttributes maps 0 to id, 1 to mappingType and 2 to mappingRef,
     * so reordering this array changes which field an attribute fills.
     */
    private static final AttributeNameTable mappingKeys = new AttributeNameTable(
        new String[] { "xml:id", "mappingType", "mappingRef" }
    );

    @Override
    protected void reset()
    {
        // Sets the sentinel rather than leaving 0, so writeElement, which compares against
        // unknownMappingType, leaves mappingType out for an element that never received one.
        mappingType = unknownMappingType;
    }

    /**
     * Computed once at class load from the codec; any parsed or set value equal to it is treated
     * as no mappingType at all.
     */
    public static final int unknownMappingType = MappingTypeCodec.parseMappingType("unknown");

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data of this element, so they are passed over before
            // any name lookup.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean handled = true;
            // The attribute's full name is tried first, and only if that misses is
            // qualifiedName(reader) looked up, so a match in either form fills the same field;
            // names matching neither are ignored.
            switch (mappingKeys.indexOf(reader.getName()))
            {
                case 0:
                    id = reader.getValue();
                    break;
                case 1:
                    mappingType = MappingTypeCodec.parseMappingType(reader.getValue());
                    break;
                case 2:
                    mappingRef = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled)
            {
                switch (mappingKeys.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        id = reader.getValue();
                        break;
                    case 1:
                        mappingType = MappingTypeCodec.parseMappingType(reader.getValue());
                        break;
                    case 2:
                        mappingRef = reader.getValue();
                        break;
                }
            }
        }
        // Moves the reader from its last attribute back to the element, so isEmptyElement and the
        // child loop in parseElement look at the element itself.
        reader.moveToElement();
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        String rootName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // node types: 1 = element, 3 = text, 13 = whitespace, 14 = significant whitespace, 15 = end element
        boolean skipReading = false;
        // After reader.skip() the reader already sits on the next node, so skipReading suppresses
        // the read() that would pass over that node; the loop stops at the end tag whose local
        // name equals the starting element's, or when read() returns false.
        while (((skipReading && !reader.isEof()) || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), rootName)))
        {
            skipReading = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // The switch has no case for any name, so every nested element is skipped whole,
                // including text inside it.
                switch (mappingKeys.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        skipReading = true;
                        break;
                }
            }
            else if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE
                || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE)
            {
                // Text and whitespace nodes are appended in document order, so for
                // <x>a<y>b</y>c</x> the pieces a and c reach content while b, inside the skipped
                // child, does not.
                content = StringHelper.concat6(content, reader.getValue());
            }
        }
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
    public void writeElement(String prefix, UriMappingWriter writer, String attrPrefix)
    {
        writer.writeStartElement(prefix, attrPrefix, null);
        // Each attribute is written only when set: a null id, a null mappingRef or the unknown
        // sentinel for mappingType produces no attribute.
        if (id != null)
        {
            writer.writeUriAttribute("xml:id", id);
        }
        if (mappingType != unknownMappingType)
        {
            writer.writeUriAttribute("mappingType", MappingTypeCodec.formatMappingType(mappingType));
        }
        if (mappingRef != null)
        {
            writer.writeUriAttribute("mappingRef", mappingRef);
        }
        // Text goes out after every attribute, since an XML writer cannot add attributes once
        // element content has started.
        if (content != null)
        {
            writer.writeString(content);
        }
        writer.writeEndElement();
    }

    public final String getId()
    {
        return this.id;
    }

    public final void setId(String value)
    {
        this.id = value;
    }

    public final int getMappingType()
    {
        return this.mappingType;
    }

    public final void setMappingType(int value)
    {
        this.mappingType = value;
    }

    public final String getMappingRef()
    {
        return this.mappingRef;
    }

    public final void setMappingRef(String value)
    {
        this.mappingRef = value;
    }

    public final String getContent()
    {
        return this.content;
    }

    public final void setContent(String value)
    {
        this.content = value;
    }
}
