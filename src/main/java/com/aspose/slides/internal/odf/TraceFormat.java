/*
 * Holds a trace format: an optional identifier, an ordered list of channel mappings and at most
 * one intermittent-channels element. parseElement reads the identifier attribute, then walks the
 * child nodes until the matching end tag. Along the way it builds MappingElement2 and
 * IntermittentChannelsElement children from the same reader and skips anything else. writeElement
 * writes the identifier, then every channel, then the intermittent channels, always under the
 * inkml prefix. Outside code can also add channels through the delegate returned by
 * getAppendChannelDelegate, which feeds the same list that parsing fills.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TraceFormat extends ElementBase3 {
	private String xmlId;
	private List<MappingElement2> channels;
	private IntermittentChannelsElement intermittentChannels;
	private MappingElement2.AddMappingDelegate addChannelDelegate;
	private MappingElement2.SetMappingDelegate appendChannelDelegate;
	private IntermittentChannelsElement.AddChannelDelegate addIntermittentChannelsDelegate;
	private IntermittentChannelsElement.AppendDelegate setIntermittentChannelsDelegate;
	/**
	 * One table serves both lookups: indices 0 and 1 are child element names used by parseElement,
	 * and index 2 is the only attribute parseAttributes accepts.
	 */
	private static final AttributeNameTable ATTRIBUTES = new AttributeNameTable("channel",
	                                                                            "intermittentChannels", "xml:id");

	@Override
	protected void parseElement(XmlReader reader) {
		String startElemName = reader.getLocalName();
		parseAttributes(reader);
		if(reader.isEmptyElement()) {
			return;
		}
		// After skipping an unknown element the reader already stands on the next node.
		boolean isElement = false;
		// Exits on the end tag named like the start element, or when read reports no more nodes.
		// Example: for a format holding an unknown foo element followed by a channel, foo is
		// skipped and isElement becomes true. The next pass then examines channel without calling
		// read.
		while(isElement && !reader.isEof() || reader.read()) {
			isElement = false;
			// Text, whitespace and end tags with other names reach continue and are ignored.
			if(reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), startElemName)) {
				isElement = false;
				if(reader.getNodeType() == XmlReader.ELEMENT) {
					switch(ATTRIBUTES.indexOf(reader.getLocalName())) {
						case 0:
							MappingElement2 channel = new MappingElement2(reader);
							channels.addItem(channel);
							break;
						case 1:
							// A second intermittentChannels child replaces the first rather than
							// being kept alongside it.
							intermittentChannels = new IntermittentChannelsElement(reader);
							break;
						default:
							isElement = true;
							reader.skip();
							break;
					}
				}
				continue;
			}
			break;
		}
	}

	private void parseAttributes(XmlReader reader) {
		while(reader.moveToNextAttribute()) {
			if("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean isAttribute = true;
			switch(ATTRIBUTES.indexOf(reader.getName())) {
				case 2:
					xmlId = reader.getValue();
					break;
				default:
					isAttribute = false;
					break;
			}
			// Unknown raw name: retry the lookup with the name resolved by the base class.
			if(!isAttribute) {
				switch(ATTRIBUTES.indexOf(qualifiedName(reader))) {
					case 2:
						xmlId = reader.getValue();
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public TraceFormat(XmlReader reader) {
		parseFrom(reader);
	}

	public TraceFormat() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// Creates the channel list that both parsing and appendChannel add to.
		channels = new List<MappingElement2>();
	}

	@Override
	protected void initDelegates() {
		addChannelDelegate = new MappingElement2.AddMappingDelegate() {
			//AddChannelInternal()
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceFormatElementData.AddChannelInternal()";
			}
		};
		appendChannelDelegate = new MappingElement2.SetMappingDelegate() {
			//AppendChannelInternal(ink_CT_ChannelElementData)
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceFormatElementData.AppendChannelInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ChannelElementData)";
			}

			// Invocation routes to appendChannel, which adds the channel at the end of the list.
			@Override
			public void invoke(MappingElement2 arg) {
				appendChannel(arg);
			}
		};
		addIntermittentChannelsDelegate = new IntermittentChannelsElement.AddChannelDelegate() {
			//AddIntermittentChannelsInternal()
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceFormatElementData.AddIntermittentChannelsInternal()";
			}
		};
		setIntermittentChannelsDelegate = new IntermittentChannelsElement.AppendDelegate() {
			//SetIntermittentChannelsInternal(ink_CT_IntermittentChannelsElementData)
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceFormatElementData.SetIntermittentChannelsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_IntermittentChannelsElementData)";
			}

			@Override
			public void invoke(IntermittentChannelsElement arg) {
				setIntermittentChannels(arg);
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		if(xmlId != null) {
			writer.writeUriAttribute("xml:id", xmlId);
		}
		// Channels are written in list order, so their parsed order is preserved. The finally
		// block disposes the iterator if it implements IDisposable, even when a write throws.
		Iterator<MappingElement2> channelIterator = channels.iterator();
		try {
			while(channelIterator.hasNext()) {
				channelIterator.next().writeElement("inkml", writer, "channel");
			}
		} finally {
			if(TypeCasts.isInstance(channelIterator, IDisposable.class)) {
				((IDisposable) channelIterator).dispose();
			}
		}
		// Written after all channels regardless of where it appeared in the input, so a source
		// with intermittentChannels before a channel comes out reordered.
		if(intermittentChannels != null) {
			intermittentChannels.writeElement("inkml", writer, "intermittentChannels");
		}
		writer.writeEndElement();
	}

	public final MappingElement2.SetMappingDelegate getAppendChannelDelegate() {
		return appendChannelDelegate;
	}

	private void appendChannel(MappingElement2 value) {
		channels.addItem(value);
	}

	public final IntermittentChannelsElement.AppendDelegate getSetIntermittentChannelsDelegate() {
		return setIntermittentChannelsDelegate;
	}

	/**
	 * Target of the intermittent-channels delegate; it replaces any existing value, including one
	 * that was parsed.
	 */
	private void setIntermittentChannels(IntermittentChannelsElement value) {
		intermittentChannels = value;
	}

	public final String getXmlId() {
		return xmlId;
	}

	public final void setXmlId(String value) {
		xmlId = value;
	}

	/**
	 * Returns the current channels as an array in list order.
	 */
	public final MappingElement2[] getChannels() {
		return channels.toArray(new MappingElement2[0]);
	}

	public final IntermittentChannelsElement getIntermittentChannels() {
		return intermittentChannels;
	}

	public static abstract class TraceFormatAdder extends Delegate {
	}

	public static abstract class TraceFormatAppender extends Delegate {
		public abstract void append(TraceFormat obj);
	}
}
