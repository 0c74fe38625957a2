/*
 * Holds one ink context: eight string reference attributes and up to six child definitions
 * (canvas, canvas transform, trace format, ink source, brush and timestamp). parseElement reads
 * the attributes through readAttributes, then builds each recognised child element from the
 * reader. writeElement emits everything back in a fixed order, attributes first. One shared name
 * table maps both the child element names and the attribute names to the ids used by every switch.
 * Children can also be replaced through the set handlers built in initDelegates, while the string
 * references have public accessors.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class InkContextElement extends ElementBase3
{

	/**
	 * Attribute values; each stays null when its attribute is absent, and writeElement omits null
	 * ones.
	 */
	private String xmlId;
	private String contextRef;
	private String canvasRef;
	private String canvasTransformRef;
	private String traceFormatRef;
	private String inkSourceRef;
	private String brushRef;
	private String timestampRef;

	/**
	 * Parsed children; a repeated child element overwrites the earlier one, so the last occurrence
	 * wins, and null means the child is absent and is not written.
	 */
	private CanvasElement canvas;
	private MappingElement canvasTransform;
	private TraceFormat traceFormat;
	private InkSourceElement inkSource;
	private BrushElement brush;
	private TimeElement timestamp;

	/**
	 * Handler objects assigned in initDelegates; only the set handlers have public getters here.
	 */
	private CanvasElement.CanvasElementAddHandler addCanvasDelegate;
	private CanvasElement.CanvasElementAppendHandler setCanvasDelegate;
	private MappingElement.MappingElementAddHandler addCanvasTransformDelegate;
	private MappingElement.MappingElementAppendHandler setCanvasTransformDelegate;
	private TraceFormat.TraceFormatAdder addTraceFormatDelegate;
	private TraceFormat.TraceFormatAppender setTraceFormatDelegate;
	private InkSourceElement.AddDelegate addInkSourceDelegate;
	private InkSourceElement.SetDelegate setInkSourceDelegate;
	private BrushElement.BrushElementAddHandler addBrushDelegate;
	private BrushElement.BrushElementAppendHandler setBrushDelegate;
	private TimeElement.TimeHolder addTimestampDelegate;
	private TimeElement.TimeVisitor setTimestampDelegate;

	/**
	 * Ids 0-5 are child element names and 6-13 attribute names, by position, and the case labels
	 * in parseElement and readAttributes depend on these positions, so inserting a name shifts
	 * every later id; for example canvasRef is id 8 and xml:id is id 6.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("canvas", "canvasTransform", "traceFormat", "inkSource", "brush", "timestamp", "xml:id", "contextRef", "canvasRef", "canvasTransformRef", "traceFormatRef", "inkSourceRef", "brushRef", "timestampRef");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Kept so the loop can stop at this element's own end tag rather than at the end tag of
		// some child.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so entering the loop would read
		// past it into the following content.
		if (reader.isEmptyElement())
		{
			return;
		}
		// Set after reader.skip(), which already leaves the reader on the next node; the loop then
		// tests that node instead of calling read() and stepping over it, unless end of file was
		// reached.
		boolean flag = false;
		// Reads child elements until the matching end tag.
		while (((flag && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			flag = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Only ids 0-5 build children; any other name, including one that happens to match
				// an attribute id, falls to default and the whole subtree is skipped.
				switch (childNames.getId(reader.getLocalName()))
				{
					case 0:
						canvas = new CanvasElement(reader);
						break;
					case 1:
						canvasTransform = new MappingElement(reader);
						break;
					case 2:
						traceFormat = new TraceFormat(reader);
						break;
					case 3:
						inkSource = new InkSourceElement(reader);
						break;
					case 4:
						brush = new BrushElement(reader);
						break;
					case 5:
						timestamp = new TimeElement(reader);
						break;
					default:
						reader.skip();
						flag = true;
						break;
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Walks every attribute; ones that match no table entry are ignored rather than rejected.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getName()))
			{
				continue;
			}
			boolean flag = true;
			// First lookup uses the local name; flag records whether it hit one of the attribute
			// ids 6-13 so the second lookup can be skipped.
			switch (childNames.getId(reader.getLocalName()))
			{
				case 6:
					xmlId = reader.getValue();
					break;
				case 7:
					contextRef = reader.getValue();
					break;
				case 8:
					canvasRef = reader.getValue();
					break;
				case 9:
					canvasTransformRef = reader.getValue();
					break;
				case 10:
					traceFormatRef = reader.getValue();
					break;
				case 11:
					inkSourceRef = reader.getValue();
					break;
				case 12:
					brushRef = reader.getValue();
					break;
				case 13:
					timestampRef = reader.getValue();
					break;
				default:
					flag = false;
					break;
			}
			if (flag)
			{
				continue;
			}
			// Retry with the inherited qualifiedName, so a prefixed attribute such as xml:id,
			// whose local name id is not in the table, still reaches entry 6; a name matching
			// neither lookup falls through every case and is dropped.
			switch (childNames.getId(qualifiedName(reader)))
			{
				case 6:
					xmlId = reader.getValue();
					break;
				case 7:
					contextRef = reader.getValue();
					break;
				case 8:
					canvasRef = reader.getValue();
					break;
				case 9:
					canvasTransformRef = reader.getValue();
					break;
				case 10:
					traceFormatRef = reader.getValue();
					break;
				case 11:
					inkSourceRef = reader.getValue();
					break;
				case 12:
					brushRef = reader.getValue();
					break;
				case 13:
					timestampRef = reader.getValue();
					break;
			}
		}
		// Returns the reader from the last attribute to the element node, so isEmptyElement and
		// read() in parseElement act on the element rather than on an attribute.
		reader.moveToElement();
	}

	/**
	 * Builds the element by parsing the reader's current element through the base-class parseFrom.
	 */
	public InkContextElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public InkContextElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
	}

	/**
	 * Each set handler's append or invoke forwards to the matching private setter, which lets
	 * outside code replace a child without a public setter; the add handlers override only
	 * getDelegateId and return a fixed id string.
	 */
	@Override
	protected void initDelegates()
	{
		addCanvasDelegate = new CanvasElement.CanvasElementAddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ContextElementData.AddCanvasInternal()";
			}
		};
		setCanvasDelegate = new CanvasElement.CanvasElementAppendHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ContextElementData.SetCanvasInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_CanvasElementData)";
			}

			@Override
			public void append(CanvasElement element)
			{
				setCanvas(element);
			}
		};
		addCanvasTransformDelegate = new MappingElement.MappingElementAddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ContextElementData.AddCanvasTransformInternal()";
			}
		};
		setCanvasTransformDelegate = new MappingElement.MappingElementAppendHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ContextElementData.SetCanvasTransformInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_CanvasTransformElementData)";
			}

			@Override
			public void append(MappingElement element)
			{
				setCanvasTransform(element);
			}
		};
		addTraceFormatDelegate = new TraceFormat.TraceFormatAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ContextElementData.AddTraceFormatInternal()";
			}
		};
		setTraceFormatDelegate = new TraceFormat.TraceFormatAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ContextElementData.SetTraceFormatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceFormatElementData)";
			}

			@Override
			public void append(TraceFormat element)
			{
				setTraceFormat(element);
			}
		};
		addInkSourceDelegate = new InkSourceElement.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ContextElementData.AddInkSourceInternal()";
			}
		};
		setInkSourceDelegate = new InkSourceElement.SetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ContextElementData.SetInkSourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData)";
			}

			@Override
			public void invoke(InkSourceElement element)
			{
				setInkSource(element);
			}
		};
		addBrushDelegate = new BrushElement.BrushElementAddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ContextElementData.AddBrushInternal()";
			}
		};
		setBrushDelegate = new BrushElement.BrushElementAppendHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ContextElementData.SetBrushInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_BrushElementData)";
			}

			@Override
			public void append(BrushElement element)
			{
				setBrush(element);
			}
		};
		addTimestampDelegate = new TimeElement.TimeHolder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ContextElementData.AddTimestampInternal()";
			}
		};
		setTimestampDelegate = new TimeElement.TimeVisitor()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ContextElementData.SetTimestampInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TimestampElementData)";
			}

			@Override
			public void invoke(TimeElement element)
			{
				setTimestamp(element);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}


	/**
	 * Writes the start tag, then non-null attributes, then non-null children, then the end tag;
	 * attributes have to be written before any child element starts. The uri argument applies only
	 * to this element: children are always written with inkml and their fixed element names.
	 */
	@Override
	public void writeElement(String uri, com.aspose.slides.internal.markup.UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(uri, elementName, null);
		if (xmlId != null)
		{
			writer.writeUriAttribute("xml:id", xmlId);
		}
		if (contextRef != null)
		{
			writer.writeUriAttribute("contextRef", contextRef);
		}
		if (canvasRef != null)
		{
			writer.writeUriAttribute("canvasRef", canvasRef);
		}
		if (canvasTransformRef != null)
		{
			writer.writeUriAttribute("canvasTransformRef", canvasTransformRef);
		}
		if (traceFormatRef != null)
		{
			writer.writeUriAttribute("traceFormatRef", traceFormatRef);
		}
		if (inkSourceRef != null)
		{
			writer.writeUriAttribute("inkSourceRef", inkSourceRef);
		}
		if (brushRef != null)
		{
			writer.writeUriAttribute("brushRef", brushRef);
		}
		if (timestampRef != null)
		{
			writer.writeUriAttribute("timestampRef", timestampRef);
		}
		if (canvas != null)
		{
			canvas.writeElement("inkml", writer, "canvas");
		}
		if (canvasTransform != null)
		{
			canvasTransform.writeElement("inkml", writer, "canvasTransform");
		}
		if (traceFormat != null)
		{
			traceFormat.writeElement("inkml", writer, "traceFormat");
		}
		if (inkSource != null)
		{
			inkSource.writeElement("inkml", writer, "inkSource");
		}
		if (brush != null)
		{
			brush.writeElement("inkml", writer, "brush");
		}
		if (timestamp != null)
		{
			timestamp.writeElement("inkml", writer, "timestamp");
		}
		writer.writeEndElement();
	}

	/**
	 * Exposes the handler that replaces canvas; the other children's set handlers are exposed the
	 * same way below.
	 */
	public final CanvasElement.CanvasElementAppendHandler getSetCanvasDelegate()
	{
		return setCanvasDelegate;
	}

	/**
	 * Reached only through setCanvasDelegate; passing null removes the canvas from the written
	 * output.
	 */
	private void setCanvas(CanvasElement canvas0)
	{
		canvas = canvas0;
	}

	public final MappingElement.MappingElementAppendHandler getSetCanvasTransformDelegate()
	{
		return setCanvasTransformDelegate;
	}

	private void setCanvasTransform(MappingElement canvasTransform0)
	{
		canvasTransform = canvasTransform0;
	}

	public final TraceFormat.TraceFormatAppender getSetTraceFormatDelegate()
	{
		return setTraceFormatDelegate;
	}

	private void setTraceFormat(TraceFormat traceFormat0)
	{
		traceFormat = traceFormat0;
	}

	public final InkSourceElement.SetDelegate getSetInkSourceDelegate()
	{
		return setInkSourceDelegate;
	}

	private void setInkSource(InkSourceElement inkSource0)
	{
		inkSource = inkSource0;
	}

	public final BrushElement.BrushElementAppendHandler getSetBrushDelegate()
	{
		return setBrushDelegate;
	}

	private void setBrush(BrushElement brush0)
	{
		brush = brush0;
	}

	public final TimeElement.TimeVisitor getSetTimestampDelegate()
	{
		return setTimestampDelegate;
	}

	private void setTimestamp(TimeElement timestamp0)
	{
		timestamp = timestamp0;
	}

	/**
	 * Plain accessors for the reference attributes; setting one to null makes writeElement leave
	 * that attribute out.
	 */
	public final String getXmlId()
	{
		return xmlId;
	}

	public final void setXmlId(String value)
	{
		xmlId = value;
	}

	public final String getContextRef()
	{
		return contextRef;
	}

	public final void setContextRef(String value)
	{
		contextRef = value;
	}

	public final String getCanvasRef()
	{
		return canvasRef;
	}

	public final void setCanvasRef(String value)
	{
		canvasRef = value;
	}

	public final String getCanvasTransformRef()
	{
		return canvasTransformRef;
	}

	public final void setCanvasTransformRef(String value)
	{
		canvasTransformRef = value;
	}

	public final String getTraceFormatRef()
	{
		return traceFormatRef;
	}

	public final void setTraceFormatRef(String value)
	{
		traceFormatRef = value;
	}

	public final String getInkSourceRef()
	{
		return inkSourceRef;
	}

	public final void setInkSourceRef(String value)
	{
		inkSourceRef = value;
	}

	public final String getBrushRef()
	{
		return brushRef;
	}

	public final void setBrushRef(String value)
	{
		brushRef = value;
	}

	public final String getTimestampRef()
	{
		return timestampRef;
	}

	public final void setTimestampRef(String value)
	{
		timestampRef = value;
	}

	/**
	 * Children as parsed or as last set through a handler; null when there is none.
	 */
	public final CanvasElement getCanvas()
	{
		return canvas;
	}

	public final MappingElement getCanvasTransform()
	{
		return canvasTransform;
	}

	public final TraceFormat getTraceFormat()
	{
		return traceFormat;
	}

	public final InkSourceElement getInkSource()
	{
		return inkSource;
	}

	public final BrushElement getBrush()
	{
		return brush;
	}

	public final TimeElement getTimestamp()
	{
		return timestamp;
	}

}
