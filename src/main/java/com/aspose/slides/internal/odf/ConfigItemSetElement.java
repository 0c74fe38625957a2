/*
 * Models a settings element with a name and a mixed, ordered list of children of four kinds, each
 * stored as a NamedValue pairing its element name with the child object. Parsing builds children
 * straight from the reader. The factory delegate lets other code create an empty child by element
 * name, and that child is appended to the same list. Writing emits config:name and then dispatches
 * each child on its stored name, so that name decides both the cast and the tag written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ConfigItemSetElement extends ElementBase3
{
    private String name;

    private List<NamedValue> items;

    private NamedValue.Factory factory;
    /**
     * Positions 0 to 3 are the four child element names and position 4 the name attribute.
     * parseElement, writeElement and createNamedValue all switch on these numbers, so the order
     * here must stay in step with every case label.
     */
    private static final AttributeNameTable attributeNames
    = new AttributeNameTable("config-item" ,"config-item-set", "config-item-map-named"
            , "config-item-map-indexed", "config:name" );

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The start element's name is remembered so the loop ends at its matching end tag.
        String element = reader.getName();

        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean needToSkipNext = false;
        // When the last pass skipped a child, the reader is already on the next node. read is then
        // not called, so that node is examined instead of lost.
        while ((needToSkipNext && !reader.isEof()) || reader.read())
        {
            needToSkipNext = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attributeNames.indexOf(reader.getName()))
                {
                    case 0:
                    {
                        ConfigItem item = new ConfigItem(reader);
                        // The stored name must match the one writeElement dispatches on, here
                        // index 0, or the child would be written with the wrong cast.
                        items.addItem(new NamedValue("config-item", item));
                        break;
                    }
                    case 1:
                    {
                        // Nested sets are parsed by a recursive instance of this class, so sets
                        // can contain sets to whatever depth the document has.
                        ConfigItemSetElement item = new ConfigItemSetElement(reader);
                        items.addItem(new NamedValue("config-item-set", item));
                        break;
                    }
                    case 2:
                    {
                        ConfigItemMapNamed item = new ConfigItemMapNamed(reader);
                        items.addItem(new NamedValue("config-item-map-named", item));
                        break;
                    }
                    case 3:
                    {
                        ConfigItemMapIndexed item = new ConfigItemMapIndexed(reader);
                        items.addItem(new NamedValue("config-item-map-indexed", item));
                        break;
                    }
                    default:
                        // Unknown children are skipped and not stored, so they are absent when the
                        // element is written back.
                        needToSkipNext = true;
                        reader.skip();
                        break;
                }
            }
            else if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), element))
                break;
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
                case 4:
                    name = reader.getValue();
                    break;
                default:
                    parsed = false;
                    break;
            }
            if (!parsed)
            {
                // The qualified name is tried only after the local name missed. Index 4 then
                // assigns name, and any other attribute is ignored.
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 4:
                        name = reader.getValue();
                        break;
                }
            }
        }
        // moveToElement returns from the attribute list so that isEmptyElement applies to the
        // element itself.
        reader.moveToElement();
    }
    public ConfigItemSetElement(XmlReader reader)
    {
        parseFrom(reader);
    }
    public ConfigItemSetElement()
    {
        initDefaults();
    }
    @Override
    protected void reset()
    {
        items = new List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {

        // create forwards to createNamedValue, so whatever the factory produces is already held in
        // this element's items.
        factory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemSetElementData.AddConfigItemsInternal(System.String)";
            }

            @Override
            public NamedValue create(String localName)
            {
                return ConfigItemSetElement.this.createNamedValue(localName);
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

        Iterator<NamedValue> iterator = items.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue item = iterator.next();
                // The stored name picks the cast and is also the tag written. A name outside
                // positions 0 to 3 matches no case and produces no output.
                switch(attributeNames.indexOf(item.getName()))
                {
                    case 0:
                        ((ConfigItem) item.getValue()).writeElement("config", writer, item.getName());
                        break;
                    case 1:
                        ((ConfigItemSetElement) item.getValue()).writeElement("config", writer, item.getName());
                        break;
                    case 2:
                        ((ConfigItemMapNamed) item.getValue()).writeElement("config", writer, item.getName());
                        break;
                    case 3:
                        ((ConfigItemMapIndexed) item.getValue()).writeElement("config", writer, item.getName());
                        break;
                }
            }
        }
        finally
        {
            // The iterator is disposed here if it implements IDisposable, whether or not a child
            // write threw.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    public final NamedValue.Factory getFactory()
    {
        return factory;
    }

    /**
     * Builds an empty child for the given element name, appends it to items and returns it for the
     * caller to fill. For example, config-item-map-named maps to index 2 and yields a new
     * ConfigItemMapNamed. config:name maps to index 4 and, like any unknown name, throws an
     * exception naming the element.
     */
    private NamedValue createNamedValue(String localName)
    {
        NamedValue namedValue;
        switch (attributeNames.indexOf(localName))
        {
            case 0:
                namedValue = new NamedValue("config-item", new ConfigItem());
                break;
            case 1:
                namedValue = new NamedValue("config-item-set", new ConfigItemSetElement());
                break;
            case 2:
                namedValue = new NamedValue("config-item-map-named", new ConfigItemMapNamed());
                break;
            case 3:
                namedValue = new NamedValue("config-item-map-indexed", new ConfigItemMapIndexed());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", localName));
        }
        // The value is already stored when returned, so a caller that adds it again would have the
        // child written twice.
        items.addItem(namedValue);
        return namedValue;
    }

    public final void setName(String value)
    {
        this.name = value;
    }
    public abstract static class ItemGetter extends DelegateBase
    {
    }

    /**
     * Delegate whose create supplies a new ConfigItemSetElement.
     */
    public abstract static class SetFactory extends DelegateBase
    {
        public abstract ConfigItemSetElement create();
    }

    /**
     * Delegate type through which a parent element sets this element.
     */
    public static abstract class Setter extends com.aspose.slides.ms.System.Delegate
    {
    }

	/**
	 * Delegate whose createConfigItemSet returns a new set element.
	 */
	public static abstract class Adder extends com.aspose.slides.ms.System.Delegate
	{
		public abstract ConfigItemSetElement createConfigItemSet();
	}
}
