/*
 * Holds a name attribute and an ordered list of ConfigItemMapEntry children taken from an XML
 * element, and serializes them again. parseFrom, called by the reader constructor, drives
 * parseElement, while the empty constructor goes through initDefaults. Both paths depend on reset
 * creating the items list that parsing appends to and writing iterates. Only config-item-map-entry
 * children are kept; everything else is dropped.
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

public class ConfigItemMapNamed extends ElementBase3
{
    private String name;

    private List<ConfigItemMapEntry> items;

    private ConfigItemMapEntry.ItemAdder addItemDelegate;
    private ConfigItemMapEntry.ItemGetter itemGetter;

    /**
     * Position 0 matches child elements and position 1 the config:name attribute, and the switches
     * below use those numbers directly.
     */
    private static final AttributeNameTable attributeNames
    = new AttributeNameTable("config-item-map-entry", "config:name" );

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The stored name marks where this element ends: the loop breaks on an end tag whose name
        // equals it by ordinal comparison.
        String index = reader.getName();

        // readAttributes must come first because it ends with moveToElement, and isEmptyElement is
        // only meaningful on the element node. For an empty element there are no children and
        // parsing stops.
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean needToSkipNext = false;
        // needToSkipNext is set after skip, which already advanced the reader. The next pass
        // therefore checks isEof instead of reading again, so no sibling is passed over.
        while ((needToSkipNext && !reader.isEof()) || reader.read())
        {
            needToSkipNext = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attributeNames.indexOf(reader.getName()))
                {
                    case 0:
                    {
                        // The new entry reads its own element from the shared reader before it is
                        // added to the end of items.
                        ConfigItemMapEntry item = new ConfigItemMapEntry(reader);
                        items.addItem(item);
                        break;
                    }
                    default:
                        // Unrecognised children are consumed by skip and leave no trace in items.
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
                // This is the fallback when the local-name lookup missed: the qualified name is
                // looked up and position 1 still assigns name.
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 1:
                        name = reader.getValue();
                        break;
                }
            }
        }
        // This puts the reader back on the element after the attribute walk.
        reader.moveToElement();
    }
    public ConfigItemMapNamed(XmlReader reader)
    {
        parseFrom(reader);
    }
    public ConfigItemMapNamed()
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
        // Both delegates only report an identifier string from getDelegateId and hold no state of
        // this element.
        addItemDelegate = new ConfigItemMapEntry.ItemAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemMapNamedElementData.AddConfigItemMapEntryInternal()";
            }
        };
        itemGetter = new ConfigItemMapEntry.ItemGetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemMapNamedElementData.AppendConfigItemMapEntryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemMapEntryElementData)";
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

        // Children are emitted in insertion order with the config prefix. The iterator is disposed
        // in finally if it is IDisposable.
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
