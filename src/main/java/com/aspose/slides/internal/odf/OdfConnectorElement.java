/*
 * Reads a connector element's attributes and children from an XmlReader, keeps them in fields and
 * lists, and writes them back. readAttributes fills the fields from the start tag, then
 * parseElement walks the children, builds title and desc strings, event listeners, glue points and
 * paragraph or list elements from the reader, and skips anything else. writeElement writes
 * attributes first, then title, desc, event listeners, glue points and text, so the input order of
 * these groups is not kept, though paragraphs and lists keep their order among themselves. reset
 * sets the unset markers and creates the two lists that parsing and writing use without null
 * checks.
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

public class OdfConnectorElement extends ElementBase3
{
	/**
	 * Parsed and formatted through OdfConnectorTypeConverter, and written even when never set,
	 * unlike the other attributes.
	 */
	private int type;
	private String x1;
	private String y1;
	private String startShape;
	/**
	 * Held as an unsigned 32-bit value in a long; 4294967295 means absent and suppresses the
	 * attribute on write.
	 */
	private long startGluePoint;
	private String x2;
	private String y2;
	private String endShape;
	private long endGluePoint;
	private String lineSkew;
	private long zIndex;
	private String id;
	private String layer;
	private String styleName;
	private String classNames;
	private String presentationStyleName;
	private String presentationClassNames;
	private String transform;
	private String name;
	private String endCellAddress;
	private String endX;
	private String endY;
	/**
	 * Comes from parseTriState; on write, 1 gives "true" and any other value except -1 gives
	 * "false".
	 */
	private byte tableBackground;
	/**
	 * Written only when nonzero, so 0 stands for unset.
	 */
	private int anchorType;
	private long anchorPageNumber;
	private String textStyleName;
	private String captionId;
	private String title;
	private String desc;
	private EventListenersElement eventListeners;
	/**
	 * Glue points in document order; the list is created by reset.
	 */
	private List<GluePointElement> gluePoints;
	/**
	 * Paragraph and list children interleaved in document order, each tagged "p" or "list" so
	 * writeElement and createTextElement can pick the right type.
	 */
	private List<NamedValue> textElements;
	private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
	private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;
	private GluePointElement.GluePointAddDelegate addGluePointDelegate;
	private GluePointElement.GluePointAppendDelegate appendGluePointDelegate;
	private NamedValue.Factory addTextElementDelegate;
	/**
	 * Child-element names hold indexes 0 to 5 and attribute names 6 to 32; parseElement,
	 * readAttributes, writeElement and createTextElement all switch on these indexes, so inserting
	 * or reordering a name shifts every case.
	 */
	private static final AttributeNameTable attributeKeys = new AttributeNameTable(new String[] { "title", "desc",
			"event-listeners", "glue-point", "p", "list", "draw:type", "svg:x1", "svg:y1", "draw:start-shape",
			"draw:start-glue-point", "svg:x2", "svg:y2", "draw:end-shape", "draw:end-glue-point", "draw:line-skew",
			"draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names",
			"presentation:style-name", "presentation:class-names", "draw:transform", "draw:name",
			"table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type",
			"text:anchor-page-number", "draw:text-style-name", "draw:caption-id" });

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementLocalName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean ignoreNextRead = false;
		// after skip() the reader already stands on the next node, so no read is needed then
		while ((ignoreNextRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT
						|| !StringHelper.equalsOrdinal(reader.getLocalName(), elementLocalName)))
		{
			ignoreNextRead = false;
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;
			// Children are matched by local name only, so any prefix on title, desc or the others
			// is ignored.
			switch (attributeKeys.indexOf(reader.getLocalName()))
			{
			case 0:
				// If the reader is not yet on an end tag after the first readString, the loop
				// reads on and appends each further text run until it reaches one.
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
				// A later event-listeners child replaces an earlier one, while glue points and
				// text children accumulate.
				this.eventListeners = new EventListenersElement(reader);

				break;
			case 3:
				GluePointElement gluePoint = new GluePointElement(reader);

				// Requires reset to have created the list.
				this.gluePoints.addItem(gluePoint);

				break;
			case 4:
				ParagraphElement paragraph = new ParagraphElement(reader);

				this.textElements.addItem(new NamedValue("p", paragraph));

				break;
			case 5:
				ListElement list = new ListElement(reader);

				this.textElements.addItem(new NamedValue("list", list));

				break;
			default:
				// Unknown children are skipped together with their whole subtree.
				reader.skip();
				ignoreNextRead = true;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean processed = true;
			// The name as the reader reports it is tried first; only on a miss does the second
			// switch retry with qualifiedName's result, using the same cases.
			switch (attributeKeys.indexOf(reader.getName()))
			{
			case 6:
				this.type = OdfConnectorTypeConverter.parse(reader.getValue());

				break;
			case 7:
				this.x1 = reader.getValue();
				break;
			case 8:
				this.y1 = reader.getValue();
				break;
			case 9:
				this.startShape = reader.getValue();
				break;
			case 10:
				// The mask keeps the low 32 bits: a parsed -1 becomes 4294967295, the unset
				// marker, so the attribute is dropped on write, and 4294967296 becomes 0.
				this.startGluePoint = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;

				break;
			case 11:
				this.x2 = reader.getValue();
				break;
			case 12:
				this.y2 = reader.getValue();
				break;
			case 13:
				this.endShape = reader.getValue();
				break;
			case 14:
				this.endGluePoint = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;

				break;
			case 15:
				this.lineSkew = reader.getValue();
				break;
			case 16:
				this.zIndex = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;

				break;
			case 17:
				this.id = reader.getValue();
				break;
			case 18:
				this.layer = reader.getValue();
				break;
			case 19:
				this.styleName = reader.getValue();
				break;
			case 20:
				this.classNames = reader.getValue();
				break;
			case 21:
				this.presentationStyleName = reader.getValue();

				break;
			case 22:
				this.presentationClassNames = reader.getValue();

				break;
			case 23:
				this.transform = reader.getValue();
				break;
			case 24:
				this.name = reader.getValue();
				break;
			case 25:
				this.endCellAddress = reader.getValue();

				break;
			case 26:
				this.endX = reader.getValue();
				break;
			case 27:
				this.endY = reader.getValue();
				break;
			case 28:
				this.tableBackground = parseTriState(reader.getValue());

				break;
			case 29:
				this.anchorType = AnchorTypeConverter.parse(reader.getValue());

				break;
			case 30:
				this.anchorPageNumber = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;

				break;
			case 31:
				this.textStyleName = reader.getValue();
				break;
			case 32:
				this.captionId = reader.getValue();
				break;
			default:
				processed = false;
			}

			if (processed)
				continue;
			// An attribute missing both lookups, including one named like a child at indexes 0 to
			// 5, is ignored.
			switch (attributeKeys.indexOf(qualifiedName(reader)))
			{
			case 6:
				this.type = OdfConnectorTypeConverter.parse(reader.getValue());

				break;
			case 7:
				this.x1 = reader.getValue();
				break;
			case 8:
				this.y1 = reader.getValue();
				break;
			case 9:
				this.startShape = reader.getValue();
				break;
			case 10:
				this.startGluePoint = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;

				break;
			case 11:
				this.x2 = reader.getValue();
				break;
			case 12:
				this.y2 = reader.getValue();
				break;
			case 13:
				this.endShape = reader.getValue();
				break;
			case 14:
				this.endGluePoint = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;

				break;
			case 15:
				this.lineSkew = reader.getValue();
				break;
			case 16:
				this.zIndex = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;

				break;
			case 17:
				this.id = reader.getValue();
				break;
			case 18:
				this.layer = reader.getValue();
				break;
			case 19:
				this.styleName = reader.getValue();
				break;
			case 20:
				this.classNames = reader.getValue();
				break;
			case 21:
				this.presentationStyleName = reader.getValue();

				break;
			case 22:
				this.presentationClassNames = reader.getValue();

				break;
			case 23:
				this.transform = reader.getValue();
				break;
			case 24:
				this.name = reader.getValue();
				break;
			case 25:
				this.endCellAddress = reader.getValue();

				break;
			case 26:
				this.endX = reader.getValue();
				break;
			case 27:
				this.endY = reader.getValue();
				break;
			case 28:
				this.tableBackground = parseTriState(reader.getValue());

				break;
			case 29:
				this.anchorType = AnchorTypeConverter.parse(reader.getValue());

				break;
			case 30:
				this.anchorPageNumber = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;

				break;
			case 31:
				this.textStyleName = reader.getValue();
				break;
			case 32:
				this.captionId = reader.getValue();
			}
		}
		// Returns the reader to the element, so parseElement's isEmptyElement check applies to the
		// start tag and not to the last attribute.
		reader.moveToElement();
	}

	public OdfConnectorElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public OdfConnectorElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// 4294967295 marks an unset unsigned value, -1 an unset tri-state
		this.type = 0;
		this.startGluePoint = 4294967295L;
		this.endGluePoint = 4294967295L;
		this.zIndex = 4294967295L;
		this.tableBackground = -1;
		this.anchorType = 0;
		this.anchorPageNumber = 4294967295L;
		// Both lists are rebuilt empty here, so running reset discards any children gathered
		// before.
		this.gluePoints = new List<GluePointElement>();

		this.textElements = new List<NamedValue>();
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate supplies an identifying string through getDelegateId; only the
		// text-element factory also builds content, forwarding to createTextElement, which appends
		// to textElements.
		this.addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ConnectorElementData.AddEventListenersInternal()";
			}
		};
		this.setEventListenersDelegate = new EventListenersElement.SetEventListenersDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ConnectorElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
		this.addGluePointDelegate = new GluePointElement.GluePointAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ConnectorElementData.AddGluePointInternal()";
			}
		};
		this.appendGluePointDelegate = new GluePointElement.GluePointAppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ConnectorElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
			}
		};
		this.addTextElementDelegate = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ConnectorElementData.AddTextElementsInternal(System.String)";
			}

			@Override
			public NamedValue create(String localName)
			{
				return createTextElement(localName);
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
		writer.writeStartElement(prefix, localName, null);
		// A never-set type of 0 is still passed to the converter and written.
		writer.writeUriAttribute("draw:type", OdfConnectorTypeConverter.format(this.type));
		if (this.x1 != null)
			writer.writeUriAttribute("svg:x1", this.x1);
		if (this.y1 != null)
			writer.writeUriAttribute("svg:y1", this.y1);
		if (this.startShape != null)
			writer.writeUriAttribute("draw:start-shape", this.startShape);
		// Masking before the compare makes a stored -1, which setStartGluePoint accepts, count as
		// unset too, since -1 & 0xffffffff is 4294967295.
		if ((this.startGluePoint & 0xffffffffL) != 4294967295L)
			writer.writeUriAttribute("draw:start-glue-point", XmlValueConverter.uintToString(this.startGluePoint));
		if (this.x2 != null)
			writer.writeUriAttribute("svg:x2", this.x2);
		if (this.y2 != null)
			writer.writeUriAttribute("svg:y2", this.y2);
		if (this.endShape != null)
			writer.writeUriAttribute("draw:end-shape", this.endShape);
		if ((this.endGluePoint & 0xffffffffL) != 4294967295L)
			writer.writeUriAttribute("draw:end-glue-point", XmlValueConverter.uintToString(this.endGluePoint));
		if (this.lineSkew != null)
			writer.writeUriAttribute("draw:line-skew", this.lineSkew);
		if ((this.zIndex & 0xffffffffL) != 4294967295L)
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
		if (this.anchorType != 0)
			writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(this.anchorType));
		if ((this.anchorPageNumber & 0xffffffffL) != 4294967295L)
			writer.writeUriAttribute("text:anchor-page-number",
					XmlValueConverter.uintToString(this.anchorPageNumber));
		if (this.textStyleName != null)
			writer.writeUriAttribute("draw:text-style-name", this.textStyleName);
		if (this.captionId != null)
			writer.writeUriAttribute("draw:caption-id", this.captionId);
		// Title and desc are written with the svg prefix, whatever prefix they were read with.
		if (this.title != null)
			writeTextElement("svg", writer, "title", this.title, false);
		if (this.desc != null)
			writeTextElement("svg", writer, "desc", this.desc, false);
		if (this.eventListeners != null)
			this.eventListeners.writeElement("office", writer, "event-listeners");
		// Each iterator is disposed in finally when TypeCasts reports it as IDisposable, so
		// disposal also happens if a child's write throws.
		Iterator localIterator1 = this.gluePoints.iterator();
		try
		{
			while (localIterator1.hasNext())
			{
				GluePointElement v = (GluePointElement) localIterator1.next();
				v.writeElement("draw", writer, "glue-point");
			}
		}
		finally
		{
			if (TypeCasts.isDisposableIterator(localIterator1, IDisposable.class))
				((IDisposable) localIterator1).dispose();
		}
		Iterator localIterator2 = this.textElements.iterator();
		try
		{
			while (localIterator2.hasNext())
			{
				NamedValue v = (NamedValue) localIterator2.next();
				// The stored name selects the cast; an entry named anything other than "p" or
				// "list" matches no case and is not written.
				switch (attributeKeys.indexOf(v.getName()))
				{
				case 4:
					((ParagraphElement) v.getValue()).writeElement("text", writer, v.getName());
					break;
				case 5:
					((ListElement) v.getValue()).writeElement("text", writer, v.getName());
				}
			}
		}
		finally
		{
			if (TypeCasts.isDisposableIterator(localIterator2, IDisposable.class))
				((IDisposable) localIterator2).dispose();
		}
		writer.writeEndElement();
	}

	/**
	 * Builds an empty element for key "p" (index 4, a ParagraphElement) or "list" (index 5, a
	 * ListElement), appends it to textElements and returns it; any other key, even one in the
	 * table such as "title", throws.
	 */
	private NamedValue createTextElement(String key)
	{
		NamedValue element;
		switch (attributeKeys.indexOf(key))
		{
		case 4:
			element = new NamedValue("p", new ParagraphElement());

			break;
		case 5:
			element = new NamedValue("list", new ListElement());

			break;
		default:
			throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", key));
		}

		this.textElements.addItem(element);
		return element;
	}

	public final int getType()
	{
		return this.type;
	}

	public final void setType(int value)
	{
		this.type = value;
	}

	public final String getX1()
	{
		return this.x1;
	}

	public final void setX1(String value)
	{
		this.x1 = value;
	}

	public final String getY1()
	{
		return this.y1;
	}

	public final void setY1(String value)
	{
		this.y1 = value;
	}

	public final String getStartShape()
	{
		return this.startShape;
	}

	public final void setStartShape(String value)
	{
		this.startShape = value;
	}

	/**
	 * Returns the raw stored value, 4294967295 when the attribute was absent.
	 */
	public final long getStartGluePoint()
	{
		return this.startGluePoint;
	}

	/**
	 * Stored without masking; writeElement masks it before deciding whether to write.
	 */
	public final void setStartGluePoint(long value)
	{
		this.startGluePoint = value;
	}

	public final String getX2()
	{
		return this.x2;
	}

	public final void setX2(String value)
	{
		this.x2 = value;
	}

	public final String getY2()
	{
		return this.y2;
	}

	public final void setY2(String value)
	{
		this.y2 = value;
	}

	public final String getEndShape()
	{
		return this.endShape;
	}

	public final void setEndShape(String value)
	{
		this.endShape = value;
	}

	public final long getEndGluePoint()
	{
		return this.endGluePoint;
	}

	public final void setEndGluePoint(long value)
	{
		this.endGluePoint = value;
	}

	public final String getId()
	{
		return this.id;
	}

	public final String getLayer()
	{
		return this.layer;
	}

	public final String getName()
	{
		return this.name;
	}

	public final String getStyleName()
	{
		return this.styleName;
	}

	public final void setStyleName(String value)
	{
		this.styleName = value;
	}
}
