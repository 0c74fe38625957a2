/*
 * Holds an ordered list of channel elements. Parsing turns each child named channel into a
 * MappingElement2 appended to the list, and writing emits them back in the same order as inkml
 * channel children. No attributes of the element itself are read. initDelegates creates a pair of
 * callbacks, of which appendChannelDelegate forwards a channel to addChannel so other code can
 * grow the list. getChannels exposes the list as an array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class IntermittentChannelsElement extends ElementBase3
{
    public abstract static class AppendDelegate extends DelegateBase
    {
        public abstract void invoke(IntermittentChannelsElement value);
    }

    public abstract static class AddChannelDelegate extends DelegateBase
    {
    }

    /**
     * Created empty by reset; parseElement, addChannel and writeElement all use it, so it must
     * exist before any of them runs.
     */
    private List<MappingElement2> channels;
    private MappingElement2.AddMappingDelegate addChannelDelegate;
    private MappingElement2.SetMappingDelegate appendChannelDelegate;

    public IntermittentChannelsElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public IntermittentChannelsElement()
    {
        initDefaults();
    }

    private static final AttributeNameTable channelKeys = new AttributeNameTable(
        new String[] { "channel" }
    );

    @Override
    protected void reset()
    {
        channels = new List<MappingElement2>();
    }

    /**
     * Reads nothing, so attributes on this element are dropped; parseElement still calls it before
     * the empty-element check.
     */
    private void parseAttributes(XmlReader reader)
    {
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

        // node types: 1 = element, 15 = end element
        boolean skipReading = false;
        // skipReading avoids a second read() after reader.skip() has already advanced the reader;
        // the loop stops at the end tag named like the starting element, or when read() returns
        // false.
        while (((skipReading && !reader.isEof()) || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), rootName)))
        {
            skipReading = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Only a child called channel (index 0) is kept, and every other child is skipped
                // with its content, so two channels plus one unknown element give a list of two.
                switch (channelKeys.indexOf(reader.getLocalName()))
                {
                    case 0:
                        MappingElement2 channel = new MappingElement2(reader);
                        channels.addItem(channel);
                        break;
                    default:
                        reader.skip();
                        skipReading = true;
                        break;
                }
            }
        }
    }

    @Override
    protected void initDelegates()
    {
        addChannelDelegate = new MappingElement2.AddMappingDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_IntermittentChannelsElementData.AddChannelInternal()";
            }
        };
        appendChannelDelegate = new MappingElement2.SetMappingDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_IntermittentChannelsElementData.AppendChannelInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ChannelElementData)";
            }

            // Appends rather than replaces, so repeated calls grow the list just as repeated
            // channel children do during parsing.
            @Override
            public void invoke(MappingElement2 value)
            {
                addChannel(value);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String attrPrefix)
    {
        writer.writeStartElement(prefix, attrPrefix, null);
        // The explicit iterator lets the finally block dispose it when it implements IDisposable,
        // even if writing a channel throws.
        Iterator iterator = channels.iterator();
        try
        {
            while (iterator.hasNext())
            {
                MappingElement2 node = (MappingElement2)iterator.next();
                node.writeElement("inkml", writer, "channel");
            }
        }
        finally
        {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    public final MappingElement2.SetMappingDelegate getAppendChannelDelegate()
    {
        return appendChannelDelegate;
    }

    private void addChannel(MappingElement2 value)
    {
        channels.addItem(value);
    }

    /**
     * The channels as an array in list order; zero-length when none were parsed or added.
     */
    public final MappingElement2[] getChannels()
    {
        return channels.toArray(new MappingElement2[0]);
    }
}
