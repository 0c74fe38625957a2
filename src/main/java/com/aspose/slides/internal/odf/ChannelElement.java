/*
 * Holds one channel property as four plain strings and moves it between XML and those fields. When
 * parsing, parseElement reads the attributes first and then skips every child element until the
 * matching end tag. writeElement emits channel, name and value each time, and emits units only
 * when it is non-null. ChannelPropertiesElement creates these objects and keeps them in its list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChannelElement extends ElementBase3
{
    /**
     * Attribute values are stored exactly as read, with no parsing or checking. A field whose
     * attribute is absent stays null.
     */
    private String channel;
    private String name;
    private String value;
    private String units;

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The name of the opening element is kept so the loop can stop at this element's own end
        // tag.
        String local;
        boolean skipped = false;
        local = reader.getLocalName();
        // Attributes must be read before any read() call, because read() moves the reader off this
        // element and away from its attributes.
        readAttributes(reader);
        // A self-closing element has no children and no end tag to wait for, so the loop would
        // otherwise run past it.
        if (reader.isEmptyElement())

            return;

        // After skip() the reader already stands on the next node; node type 15 is the closing tag, 1 a child element
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), local)))
        {
            skipped = false;
            if (reader.getNodeType() != XmlReader.ELEMENT)

                continue;
            // No case ever selects a name, so every child element falls to default and is skipped
            // whole, even one named like an attribute.
            switch (ATTRIBUTES.indexOf(reader.getLocalName()))
            {
                default:
                {
                    reader.skip();
                    skipped = true;
                    break;
                }
            }
        }
    }

    /**
     * Index order matters: readAttributes maps 0 to channel, 1 to name, 2 to value and 3 to units.
     */
    private static final AttributeNameTable ATTRIBUTES = new AttributeNameTable("channel", "name", "value", "units");

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry the xmlns prefix and are not data for this element.
            if (("xmlns").equals(reader.getPrefix()))

                continue;
            boolean matched = true;
            // The raw name includes any prefix, so a prefixed attribute misses here and is caught
            // by the second lookup.
            switch (ATTRIBUTES.indexOf(reader.getName()))
            {
                case 0:
                {
                    channel = reader.getValue();
                    break;
                }
                case 1:
                {
                    name = reader.getValue();
                    break;
                }
                case 2:
                {
                    value = reader.getValue();
                    break;
                }
                case 3:
                {
                    units = reader.getValue();
                    break;
                }
                default:

                    matched = false;
                    break;
            }
            if (matched)

                continue;
            // Not found by its raw name: retry with the name resolved by the base class
            switch (ATTRIBUTES.indexOf(qualifiedName(reader)))
            {
                case 0:
                {
                    channel = reader.getValue();

                    break;
                }
                case 1:
                {
                    name = reader.getValue();

                    break;
                }
                case 2:
                {
                    value = reader.getValue();

                    break;
                }
                case 3:
                {
                    units = reader.getValue();

                    break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element itself, so isEmptyElement
        // and read() in parseElement start from the element node.
        reader.moveToElement();
    }

    public ChannelElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Creates an element for building in code; all four fields start null.
     */
    public ChannelElement()
    {
        initDefaults();
    }

    /**
     * Empty because this element has no defaults, delegates or children to set up.
     */
    @Override
    protected void reset()
    {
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
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeUriAttribute("channel", channel);
        writer.writeUriAttribute("name", name);
        writer.writeUriAttribute("value", value);
        // units is optional and is left out when unset; the other three are passed to the writer
        // whatever their value.
        if (units != null)

            writer.writeUriAttribute("units", units);
        writer.writeEndElement();
    }

    public final String getChannel()
    {
        return channel;
    }

    public final void setChannel(String value)
    {
        channel = value;
    }

    public final String getName()
    {
        return name;
    }

    public final void setName(String value)
    {
        name = value;
    }

    public final String getValue()
    {
        return value;
    }

    public final void setValue(String value)
    {
        this.value = value;
    }

    public final String getUnits()
    {
        return units;
    }

    public final void setUnits(String value)
    {
        units = value;
    }

    /**
     * Callback type whose invoke receives a finished ChannelElement; ChannelPropertiesElement
     * implements it to append to its list.
     */
    public static abstract class SetChannelDelegate extends DelegateBase
    {
        public abstract void invoke(ChannelElement element);

    }

    public static abstract class ChannelAddDelegate extends DelegateBase
    {
    }

}
