/*
 * Reads and writes a canvas element. The xml:id and traceFormatRef attributes go to fields, a
 * traceFormat child is parsed into a single TraceFormat, and other child elements are skipped.
 * parseElement reads the attributes first, then walks the body until the end tag with the same
 * local name. The append handler routes to setTraceFormat, so parsing and the handler both replace
 * the one held trace format rather than collecting several. writeElement emits the attributes that
 * are set, then the trace format only if one is held.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

// <canvas>
public class CanvasElement extends ElementBase3 
{
	private String xmlId;
	private String traceFormatRef;
	private TraceFormat traceFormat;
	private TraceFormat.TraceFormatAdder traceFormatAddHandler;
	private TraceFormat.TraceFormatAppender traceFormatAppendHandler;
	/**
	 * Index 0 names the traceFormat child element, while 1 and 2 name attributes, which is why
	 * readAttributes handles only 1 and 2.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable("traceFormat", "xml:id", "traceFormatRef");

	/**
	 * Reads the inner elements.
	 */
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		this.readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean skip = false;
		while (((skip && !reader.isEof()) || reader.read()) && ((reader.getNodeType() != XmlReader.END_ELEMENT) || !StringHelper.equals(reader.getLocalName(), elementName)))
		{
			skip = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeNames.lookup(reader.getLocalName()))
				{
					case 0: //traceFormat
					{
						// Each traceFormat child replaces the previous one, so when the body has
						// two, only the last is kept.
						this.traceFormat = new TraceFormat(reader);
						break;
					}
					default:
					{
						// Other children are skipped whole, and skip stops the next test from
						// reading past the node the reader now stands on.
						reader.skip();
						skip = true;
						continue;
					}
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		for (; reader.moveToNextAttribute();)
		{    
			if ("xmlns".equals(reader.getName()))
				continue;
			boolean result = false;
			switch (attributeNames.lookup(reader.getLocalName()))
			{
				case 1: //xml:id
				{
					this.xmlId = reader.getValue();
					result = true;
					break;
				}
				case 2: //traceformatRef
				{
					this.traceFormatRef = reader.getValue();
					result = true;
					break;
				}
			}

			if (!result)
			{
				// xml:id has the local name id, which is not in the table, so it is matched only
				// here, through qualifiedName(reader).
				switch (attributeNames.lookup(qualifiedName(reader)))
				{
					case 1: //xml:id
					{
						this.xmlId = reader.getValue();
						break;
					}
					case 2: //traceformatRef
					{
						this.traceFormatRef = reader.getValue();
						break;
					}
				}
			}
		}

		reader.moveToElement();
	}

	public CanvasElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	/**
	 * ctor for pure element
	 */
	public CanvasElement()
	{
		initDefaults();
	}

	/**
	 * Clears current state.
	 */
	@Override
	protected void reset()
	{
	}

	/**
	 * Initialize handlers.
	 */
	@Override
	protected void initDelegates()
	{
		// The add handler carries only its identifier string.
		this.traceFormatAddHandler = new TraceFormat.TraceFormatAdder()
{   
                @Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_CanvasElementData.AddTraceFormatInternal()";
			}
};
		this.traceFormatAppendHandler = new TraceFormat.TraceFormatAppender()
{    
                @Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_CanvasElementData.SetTraceFormatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceFormatElementData)";
			}
	
                @Override
			public void append(TraceFormat traceFormat)
			{
				// Replaces any trace format already held, whether it was parsed or set earlier.
				setTraceFormat(traceFormat);
			}
};
	}

	/**
	 * Initialize nested objects.
	 */
	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String tagPrefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(tagPrefix, name, null);
		if (this.xmlId != null)
		{
			writer.writeUriAttribute("xml:id", this.xmlId);
		}

		if (this.traceFormatRef != null)
		{
			writer.writeUriAttribute("traceFormatRef", this.traceFormatRef);
		}

		// traceFormat stays null until one is parsed or appended, because reset and createChildren
		// leave it alone. This guard keeps a canvas without one from writing a child.
		if (this.traceFormat != null)
		{
			this.traceFormat.writeElement("inkml", writer, "traceFormat");
		}

		writer.writeEndElement();
	}

	public final String getXmlId()
	{
		return this.xmlId;
	}

	public final void setXmlId(String value)
	{
		this.xmlId = value;
	}

	public final String getTraceFormatRef()
	{
		return this.traceFormatRef;
	}

	public final void setTraceFormatRef(String value)
	{
		this.traceFormatRef = value;
	}

	public final TraceFormat getTraceFormat()
	{
		return this.traceFormat;
	}

	/**
	 * Returns the append handler; passing it a TraceFormat replaces the current one through
	 * setTraceFormat.
	 */
	public final TraceFormat.TraceFormatAppender getSetTraceFormatDelegate()
	{
		return this.traceFormatAppendHandler;
	}

	private void setTraceFormat(TraceFormat traceFormat)
	{
		this.traceFormat = traceFormat;
	}

	public static abstract class CanvasElementAddHandler extends Delegate
	{
	}

	public static abstract class CanvasElementAppendHandler extends Delegate
	{
		public abstract void append(CanvasElement element);
	}
}
