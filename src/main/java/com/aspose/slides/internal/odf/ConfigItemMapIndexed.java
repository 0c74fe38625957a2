/*
 * Reads an XML element into a name string plus an ordered list of ConfigItemMapEntry children, and
 * writes the same shape back out. The reader constructor hands off to the inherited parseFrom, and
 * the no-argument constructor calls initDefaults. reset allocates the list that parseElement fills
 * and writeElement walks, so it must run before either of them. Attributes are read first, then
 * child elements up to the matching end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ConfigItemMapIndexed extends ElementBase3
{
    private String name;

    private List<ConfigItemMapEntry> items;

    private ConfigItemMapEntry.ItemAdder addItemDelegate;
    private ConfigItemMapEntry.ItemGetter itemGetter;

    /**
     * Index 0 is the child element name and index 1 the name attribute. parseElement and
     * readAttributes switch on these positions, so reordering the entries changes which branch
     * runs.
     */
    private static final AttributeNameTable attributeNames
    = new AttributeNameTable("config-item-map-entry", "config:name" );

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The element's own name is kept so the loop stops at an end tag with that name rather
        // than at the end of some other element.
        String index = reader.getName();

        // Attributes are read before isEmptyElement is checked, because readAttributes moves the
        // reader back to the element node. A self-closing element leaves the list empty.
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean needToSkipNext = false;
        // After skip the reader already rests on the following node, so read is bypassed for one
        // pass and only end-of-file is tested. Calling read there would lose that sibling.
        while ((needToSkipNext && !reader.isEof()) || reader.read())
        {
            needToSkipNext = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attributeNames.indexOf(reader.getName()))
                {
                    case 0:
                    {
                        // Each matching child is built from the same reader and appended, so list
                        // order follows document order.
                        ConfigItemMapEntry item = new ConfigItemMapEntry(reader);
                        items.addItem(item);
                        break;
                    }
                    default:
                        // Any other child element is skipped whole and is not kept.
                        needToSkipNext = true;
                        reader.skip();
                        break;
                }
            }
            else if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), index)) break;
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getName())) continue;
            boolean parsed = true;
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                case 1:
                    name = reader.getValue();
                    break;
                default:
                    parsed = false;
                    break;
            }
            if (!parsed)
            {
                // If the local name found no entry, the qualified name is tried next, so either
                // spelling of config:name sets the field.
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 1:
                        name = reader.getValue();
                        break;
                }
            }
        }
        // This returns the reader from the attributes to the element node, which the
        // isEmptyElement check in parseElement relies on.
        reader.moveToElement();
    }
    public ConfigItemMapIndexed(XmlReader reader)
    {
        parseFrom(reader);
    }
    public ConfigItemMapIndexed()
    {
        initDefaults();
    }
    @Override
    protected void reset()
    {
        items = new List<ConfigItemMapEntry>();
    }

    @Override
    protected void initDelegates()
    {
        addItemDelegate = new ConfigItemMapEntry.ItemAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemMapIndexedElementData.AddConfigItemMapEntryInternal()";
            }
        };
        itemGetter = new ConfigItemMapEntry.ItemGetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemMapIndexedElementData.AppendConfigItemMapEntryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemMapEntryElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {

    }
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String tagName)
    {
        writer.writeStartElement(prefix, tagName, null);
        writer.writeUriAttribute("config:name", name);

        // Entries are written in list order as config:config-item-map-entry. The finally block
        // disposes the iterator if it implements IDisposable, even when a child write throws.
        Iterator<ConfigItemMapEntry> iterator = items.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ConfigItemMapEntry item = iterator.next();
                item.writeElement("config", writer, "config-item-map-entry");
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }
}
