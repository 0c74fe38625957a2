/*
 * Parses a draw line element from an XmlReader into fields and writes it back out through a
 * UriMappingWriter. parseElement first copies recognised attributes via readAttributes, then walks
 * the children. It keeps title and desc text, one event-listeners element, any number of glue
 * points, and p or list text children held in document order as NamedValue pairs, and skips all
 * other children. Numeric and flag attributes start at marker values set in reset that mean
 * absent, and writeElement leaves an attribute out while its field holds that marker. The shared
 * attributeKeys table drives every switch, so its order fixes every case number.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public  class DrawLineElement extends ElementBase3
{
	public DrawLineElement(XmlReader reader)
	{
		parseFrom(reader);
	}


	/**
	 * Creates an element with no source XML; initDefaults is called instead of parsing.
	 */
	public DrawLineElement()
	{
		initDefaults();
	}

	
	@Override
	protected void parseElement(XmlReader reader)
	{
		// The start tag's local name is kept so the loop below stops at an end tag with that same
		// local name.
		String elemName = reader.getLocalName();

		readAttributes(reader);

		// A self-closing element has no content, so reading on would move past it into the
		// parent's content.
		if (reader.isEmptyElement())
			return;

		boolean skipChild = false;
		// After reader.skip() the reader already stands on the node that follows the skipped
		// child. skipChild makes the condition leave out read() for one pass; otherwise that node
		// would be consumed without being examined.
		while ((skipChild && !reader.isEof() || reader.read()) && !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elemName)))
		{
			skipChild = false;
			switch (reader.getNodeType())
			{
				case XmlReader.ELEMENT:
				// Children are matched by local name against entries 0 to 5 of attributeKeys, so
				// the namespace prefix plays no part.
				switch (attributeKeys.indexOf(reader.getLocalName()))
				{
					case 0:
						// Title text is gathered piece by piece, appending each readString result
						// until the reader stands on an end element.
						this.title = reader.readString();
						if (reader.isEmptyElement())
							break;

						while (reader.getNodeType() != XmlReader.END_ELEMENT)
						{
							reader.read();
							this.title = StringHelper.concat6(this.title, reader.readString());
						}
						break;
					case 1:
						// Description text is collected the same way as the title.
						this.desc = reader.readString();
						if (reader.isEmptyElement())
							break;

						while (reader.getNodeType() != XmlReader.END_ELEMENT)
						{
							reader.read();
							this.desc = StringHelper.concat6(this.desc, reader.readString());
						}
						break;
					case 2:
						this.eventListeners = new  EventListenersElement(reader);
						break;
					// Every glue-point child is kept, in source order.
					case 3:
					{
							GluePointElement item = new  GluePointElement(reader);
							gluePoints.addItem(item);
						}
						break;
					case 4:
					{
							// p and list children share one list, tagged with their name, so their
							// relative order survives and writeElement can recover the element
							// type from the tag.
							ParagraphElement value = new  ParagraphElement(reader);
							textElements.addItem(new  NamedValue("p",value));
						}
						break;
					case 5:
					{
							ListElement value = new  ListElement(reader);
							textElements.addItem(new  NamedValue("list",value));
						}
						break;
					default:
						skipChild = true;
						reader.skip();
						break;
				}
				continue;
			}
		}
	}

	/**
	 * Entries 0 to 5 are child element names compared by local name; entries 6 to 26 are prefixed
	 * attribute names. Case numbers in parseElement, readAttributes, writeElement and
	 * createTextElement are positions in this list, so inserting or reordering entries shifts all
	 * of them.
	 */
	private static final AttributeNameTable attributeKeys = new  AttributeNameTable
	(
		"title",
		"desc",
		"event-listeners",
		"glue-point",
		"p",
		"list",

		"svg:x1",
		"svg:y1",
		"svg:x2",
		"svg:y2",
		"draw:z-index",
		"draw:id",
		"draw:layer",
		"draw:style-name",
		"draw:class-names",
		"presentation:style-name",
		"presentation:class-names",
		"draw:transform",
		"draw:name",
		"table:end-cell-address",
		"table:end-x",
		"table:end-y",
		"table:table-background",
		"text:anchor-type",
		"text:anchor-page-number",
		"draw:text-style-name",
		"draw:caption-id"
	);
	
	private void readAttributes(XmlReader reader)
	  {
		while (reader.moveToNextAttribute())
	    {
	      // Namespace declarations are not data attributes and are passed over.
	      if ("xmlns".equals(reader.getPrefix()))
	        continue;

	      // The name as written is tried first. If it matches no key, the lookup is repeated with
	      // qualifiedName(reader), and an attribute that matches neither is ignored.
	      switch (attributeKeys.indexOf(reader.getName()))
	      {
			case 6:
				this.x1 = reader.getValue();
				break;
			case 7:
				this.y1 = reader.getValue();
				break;
			case 8:
				this.x2 = reader.getValue();
				break;
			case 9:
				this.y2 = reader.getValue();
				break;
			case 10:
				// The parsed number is masked to its low 32 bits, giving an unsigned 32-bit range:
				// 7 stays 7, while 4294967297 becomes 1.
				this.zIndex = XmlValueConverter.parseLong(reader.getValue()) & 0x00000000FFFFFFFFl;
				break;
			case 11:
				this.id = reader.getValue();
				break;
			case 12:
				this.layer = reader.getValue();
				break;
			case 13:
				this.styleName = reader.getValue();
				break;
			case 14:
				this.classNames = reader.getValue();
				break;
			case 15:
				this.presentationStyleName = reader.getValue();
				break;
			case 16:
				this.presentationClassNames = reader.getValue();
				break;
			case 17:
				this.transform = reader.getValue();
				break;
			case 18:
				this.name = reader.getValue();
				break;
			case 19:
				this.endCellAddress = reader.getValue();
				break;
			case 20:
				this.endX = reader.getValue();
				break;
			case 21:
				this.endY = reader.getValue();
				break;
			case 22:
				this.tableBackground = parseTriState(reader.getValue());
				break;
			case 23:
				this.anchorType = AnchorTypeConverter.parse(reader.getValue());
				break;
			case 24:
				this.anchorPageNumber = XmlValueConverter.parseLong(reader.getValue()) & 0x00000000FFFFFFFFl;
				break;
			case 25:
				this.textStyleName = reader.getValue();
				break;
			case 26:
				this.captionId = reader.getValue();
				break;
			default:
	        switch (attributeKeys.indexOf(qualifiedName(reader)))
	        {
				case 6:
					this.x1 = reader.getValue();
					break;
				case 7:
					this.y1 = reader.getValue();
					break;
				case 8:
					this.x2 = reader.getValue();
					break;
				case 9:
					this.y2 = reader.getValue();
					break;
				case 10:
					this.zIndex = XmlValueConverter.parseLong(reader.getValue()) & 0x00000000FFFFFFFFl;
					break;
				case 11:
					this.id = reader.getValue();
					break;
				case 12:
					this.layer = reader.getValue();
					break;
				case 13:
					this.styleName = reader.getValue();
					break;
				case 14:
					this.classNames = reader.getValue();
					break;
				case 15:
					this.presentationStyleName = reader.getValue();
					break;
				case 16:
					this.presentationClassNames = reader.getValue();
					break;
				case 17:
					this.transform = reader.getValue();
					break;
				case 18:
					this.name = reader.getValue();
					break;
				case 19:
					this.endCellAddress = reader.getValue();
					break;
				case 20:
					this.endX = reader.getValue();
					break;
				case 21:
					this.endY = reader.getValue();
					break;
				case 22:
					this.tableBackground = parseTriState(reader.getValue());
					break;
				case 23:
					this.anchorType = AnchorTypeConverter.parse(reader.getValue());
					break;
				case 24:
					this.anchorPageNumber = XmlValueConverter.parseLong(reader.getValue()) & 0x00000000FFFFFFFFl;
					break;
				case 25:
					this.textStyleName = reader.getValue();
					break;
				case 26:
					this.captionId = reader.getValue();
					break;
	        }
	        break;
	      }
	    }
	    // Moves the reader from the last attribute back to the element node, so isEmptyElement and
	    // read in parseElement act on the element again.
	    reader.moveToElement();
	  }

	
	@Override
	protected void reset()
	{
		// 0xFFFFFFFF is the absent marker for both unsigned 32-bit fields; writeElement compares
		// their low 32 bits against it.
		zIndex = 0xFFFFFFFFl;
		// -1 means no table:table-background, and 0 means no text:anchor-type.
		tableBackground = -1;
		anchorType = 0;
		anchorPageNumber = 0xFFFFFFFFl;
		// parseElement and createTextElement only add to these lists, so the lists must exist
		// before either of them runs.
		gluePoints = new  List<GluePointElement>();
		textElements = new  List<NamedValue>();
	}

	
	@Override
	protected void initDelegates()
	{
		// Each delegate here only reports a fixed identifier string. textElementFactory also
		// forwards create to createTextElement, so p and list elements made through the factory
		// join textElements.
		addEventListenersDelegate = new  EventListenersElement.AddEventListenersDelegate() {@Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LineElementData.AddEventListenersInternal()"; } };
		setEventListenersDelegate = new  EventListenersElement.SetEventListenersDelegate() {@Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LineElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)"; } };
		addGluePointDelegate = new  GluePointElement.GluePointAddDelegate() {@Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LineElementData.AddGluePointInternal()"; } };
		appendGluePointDelegate = new  GluePointElement.GluePointAppendDelegate() {@Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LineElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)"; } };
		textElementFactory = new  NamedValue.Factory() {@Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LineElementData.AddTextElementsInternal(System.String)"; } @Override public NamedValue create(String elemName) { return createTextElement(elemName); } };
	}

	
	@Override
	protected void createChildren()
	{
	}

	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// The four coordinates are written without a null check, unlike every attribute that
		// follows.
		writer.writeUriAttribute("svg:x1", this.x1);
		writer.writeUriAttribute("svg:y1", this.y1);
		writer.writeUriAttribute("svg:x2", this.x2);
		writer.writeUriAttribute("svg:y2", this.y2);
		// Masking compares only the low 32 bits, matching how readAttributes stores the value.
		if ((this.zIndex & 0x00000000FFFFFFFFl) != 0xFFFFFFFFl)
	      writer.writeUriAttribute("draw:z-index", XmlValueConverter.uintToString(this.zIndex));
		if (this.id != null)
	      writer.writeUriAttribute("draw:id", this.id);
		if (this.layer != null)
	      writer.writeUriAttribute("draw:layer", this.layer);
		if (this.styleName != null)
	      writer.writeUriAttribute("draw:style-name", this.styleName);
		if (this.classNames != null)
	      writer.writeUriAttribute("draw:class-names", this.classNames);
		if (this.presentationStyleName != null)
	      writer.writeUriAttribute("presentation:style-name", this.presentationStyleName);
		if (this.presentationClassNames != null)
	      writer.writeUriAttribute("presentation:class-names", this.presentationClassNames);
		if (this.transform != null)
	      writer.writeUriAttribute("draw:transform", this.transform);
		if (this.name != null)
	      writer.writeUriAttribute("draw:name", this.name);
		if (this.endCellAddress != null)
	      writer.writeUriAttribute("table:end-cell-address", this.endCellAddress);
		if (this.endX != null)
	      writer.writeUriAttribute("table:end-x", this.endX);
		if (this.endY != null)
	      writer.writeUriAttribute("table:end-y", this.endY);
		if (this.tableBackground != -1)
	      writer.writeUriAttribute("table:table-background", this.tableBackground == 1 ? "true" : "false");
		// AnchorTypeConverter.format turns the stored code back into text; a code of 0 is never
		// written.
		if (this.anchorType != 0)
	      writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(this.anchorType));
		if ((this.anchorPageNumber & 0x00000000FFFFFFFFl) != 0xFFFFFFFFl)
	      writer.writeUriAttribute("text:anchor-page-number", XmlValueConverter.uintToString(this.anchorPageNumber));
		if (this.textStyleName != null)
	      writer.writeUriAttribute("draw:text-style-name", this.textStyleName);
		if (this.captionId != null)
	      writer.writeUriAttribute("draw:caption-id", this.captionId);

		// Children are written in a fixed order: title, desc, event listeners, glue points, then
		// text elements. That order does not depend on the order they were read in, but p and list
		// keep their order relative to each other.
		if (this.title != null)
			writeTextElement("svg", writer, "title", this.title, false);

		if (this.desc != null)
			writeTextElement("svg", writer, "desc", this.desc, false);

		// eventListeners
		if (this.eventListeners != null)
			this.eventListeners.writeElement("office", writer, "event-listeners");

		// gluePoint
		Iterator<GluePointElement> enumerator = gluePoints.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				GluePointElement item = enumerator.next();
				item.writeElement("draw", writer, "glue-point");
			}
		}
		finally
		{
			// If the iterator implements IDisposable, it is released even when writing a child
			// throws.
			if (TypeCasts.isDisposableIterator(enumerator, IDisposable.class))
				((IDisposable)enumerator).dispose();
		}

		// textElements
		Iterator<NamedValue> enumerator2 = textElements.iterator();
		try
		{
			while (enumerator2.hasNext())
			{
				NamedValue item = enumerator2.next();
				// The stored tag chooses the concrete type to cast to; a tag other than p or list
				// is not written.
				switch (attributeKeys.indexOf(item.getName()))
				{
					case 4:
						((ParagraphElement)item.getValue()).writeElement("text", writer, item.getName());
						break;
					case 5:
						((ListElement)item.getValue()).writeElement("text", writer, item.getName());
						break;
				}
			}
		}
		finally
		{
			if (TypeCasts.isDisposableIterator(enumerator2, IDisposable.class))
				((IDisposable)enumerator2).dispose();
		}

		writer.writeEndElement();
	}

	/** 
	 The title of the shape.
	*/

	
	private String title;

	/**
	 * Returns the factory assigned in initDelegates; the field is null until that assignment runs.
	 */
	public final NamedValue.Factory getTextElementFactory()
	{
		return textElementFactory;
	}

	private NamedValue.Factory textElementFactory;

	/**
	 * Creates an empty p or list child, appends it to textElements and returns it, so it appears
	 * in getTextElements and in writeElement output. For example, "list" yields a NamedValue named
	 * "list" holding a new ListElement. Any other name, including an attribute key such as
	 * "svg:x1", throws.
	 */
	private NamedValue createTextElement(String elemName)
	{
		NamedValue item;
		switch (attributeKeys.indexOf(elemName))
		{
			case 4:
				item = new  NamedValue("p",new  ParagraphElement());
				break;
			case 5:
				item = new  NamedValue("list",new  ListElement());
				break;
			default:
				throw new  com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", elemName));
		}
		textElements.addItem(item);
		return item;
	}

	private List<NamedValue> textElements;

	/**
	 * The p and list children in document order, as a new array.
	 */
	public final NamedValue[] getTextElements()
	{
		return textElements.toArray(new NamedValue[0]);
	}

	/** 
	 A description of this shape.
	*/

	
	private String desc;

	private String x1;

	public final String getX1()
	{
		return x1;
	}
	public final void setX1(String value)
	{
		x1 = value;
	}

	private String y1;

	public final String getY1()
	{
		return y1;
	}
	public final void setY1(String value)
	{
		y1 = value;
	}

	private String x2;

	public final String getX2()
	{
		return x2;
	}
	public final void setX2(String value)
	{
		x2 = value;
	}

	private String y2;

	public final String getY2()
	{
		return y2;
	}
	public final void setY2(String value)
	{
		y2 = value;
	}

	/** 
	 Z-index of this shape.
	*/

private long zIndex;

	private String id;

	public final String getId()
	{
		return id;
	}
	public final void setId(String value)
	{
		id = value;
	}

	private String layer;

	public final String getLayer()
	{
		return layer;
	}

	/** 
	 The name of the style to use with this shape.
	*/

	
	private String styleName;

	/** 
	 Gets or sets the name of the style to use with this shape.
	*/

	
	public final String getStyleName()
	{
		return styleName;
	}
	public final void setStyleName(String value)
	{
		styleName = value;
	}

	private String classNames;

	private String presentationStyleName;

	public final String getPresentationStyleName()
	{
		return presentationStyleName;
	}

	private String presentationClassNames;

	private String transform;

	private String name;

	public final String getName()
	{
		return name;
	}
	public final void setName(String value)
	{
		name = value;
	}

	private String endCellAddress;

	private String endX;

	private String endY;

	/**
	 * -1 when absent; otherwise writeElement writes 1 as true and any other value as false.
	 */
	private byte tableBackground;

	private int anchorType;

	/**
	 * Unsigned 32-bit value held in a long; 0xFFFFFFFF means absent.
	 */
	private long anchorPageNumber;

	private String textStyleName;

	private String captionId;

	/**
	 * Glue points in source order, each written as a draw:glue-point child.
	 */
	private List<GluePointElement> gluePoints;

	private EventListenersElement eventListeners;

	private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;

	private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;

	private GluePointElement.GluePointAddDelegate addGluePointDelegate;

	private GluePointElement.GluePointAppendDelegate appendGluePointDelegate;
}
