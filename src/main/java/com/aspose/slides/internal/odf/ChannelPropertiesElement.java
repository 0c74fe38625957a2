/*
 * Collects the channel property children of one element into an ordered list and writes them back.
 * Parsing makes a ChannelElement for each child whose local name is channelProperty and appends it
 * in document order; other children are skipped. The list can also grow through the delegate from
 * getAppendChannelPropertyDelegate, whose invoke appends the same way. The list is created only in
 * reset, so every path that touches it depends on reset having run first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ChannelPropertiesElement extends ElementBase3
{
    /**
     * Order follows document order on parse and append order afterwards, and writeElement emits
     * the channels in that order.
     */
    private List<ChannelElement> channels;

    /**
     * Built in initDelegates; it only reports an identifier and adds nothing.
     */
    private ChannelElement.ChannelAddDelegate addChannelDelegate;
    private ChannelElement.SetChannelDelegate appendChannelDelegate;

    @Override
    protected void parseElement(XmlReader reader)
    {
        String local;
        boolean skipped = false;
        local = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())

            return;

        // After skip() the reader already stands on the next node; node type 15 is the closing tag, 1 a child element
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), local)))
        {
            skipped = false;
            if (reader.getNodeType() != XmlReader.ELEMENT)

                continue;
            // Index 0 is channelProperty. ChannelElement parsing leaves the reader on that child's
            // end tag, or on the empty child itself, so the loop's next read() moves past it.
            switch (CHANNEL_PROPERTY_ATTRIBUTES.indexOf(reader.getLocalName()))
            {
                case 0:
                {
                    ChannelElement channel = new ChannelElement(reader);

                    channels.addItem(channel);

                    break;
                }
                default:
                {
                    reader.skip();
                    skipped = true;
                    break;
                }
            }
        }
    }

    private static final AttributeNameTable CHANNEL_PROPERTY_ATTRIBUTES = new AttributeNameTable("channelProperty");

    private void readAttributes(XmlReader reader)
    {
    }

    public ChannelPropertiesElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public ChannelPropertiesElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // This is the only place channels is created, and a fresh list here means each reset drops
        // every earlier channel.
        channels = new List<ChannelElement>();
    }

    @Override
    protected void initDelegates()
    {
        // Supplies only a fixed identifier string and carries no behaviour.
        addChannelDelegate = new ChannelElement.ChannelAddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ChannelPropertiesElementData.AddChannelPropertyInternal()";
            }
        };
        // Its invoke appends to channels, with the same effect as the addItem call in the parse
        // loop.
        appendChannelDelegate = new ChannelElement.SetChannelDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ChannelPropertiesElementData.AppendChannelPropertyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ChannelPropertyElementData)";
            }

            @Override
            public void invoke(ChannelElement channel)
            {
                addChannel(channel);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        // localName comes from the caller, but each child is written with prefix inkml and local
        // name channelProperty, whatever prefix this element got.
        writer.writeStartElement(prefix, localName, null);
        Iterator iterator = channels.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((ChannelElement) iterator.next()).writeElement("inkml", writer, "channelProperty");
            }
        }
        finally
        {
            // The iterator is disposed only if it implements IDisposable, and the finally block
            // runs even when a child write throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    public final ChannelElement.SetChannelDelegate getAppendChannelPropertyDelegate()
    {
        return appendChannelDelegate;
    }

    private void addChannel(ChannelElement channel)
    {
        channels.addItem(channel);
    }

    /**
     * The array keeps the list order, so index 0 is the first channel parsed or appended.
     */
    public final ChannelElement[] getChannelArray()
    {
        return channels.toArray(new ChannelElement[0]);
    }

    public static abstract class AppendChannelPropertyDelegate extends DelegateBase
    {
        public abstract void invoke(ChannelPropertiesElement element);

    }

    public static abstract class AddChannelPropertyDelegate extends DelegateBase
    {
    }

}
