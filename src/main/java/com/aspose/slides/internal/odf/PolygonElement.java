/*
 * Reads a drawing polygon element from an XmlReader into attribute fields and child lists, and
 * writes it back through a UriMappingWriter. parseElement first takes every attribute through
 * readAttributes, then walks the child nodes up to the matching end tag. Along the way it fills
 * title, desc, the event listeners, the glue points, and an ordered list of p and list text
 * children. reset sets the unset markers and empty lists, and writeElement tests those markers so
 * it writes only values that were set. One name table, knownAttributes, ties parsing, writing and
 * addTextElement together by position.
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

public class PolygonElement extends ElementBase3
{
	private String points;
	private String svgX;
	private String svgY;
	private String width;
	private String height;
	private String viewBox;
	/**
	 * Unsigned 32-bit value kept in a long; 0xffffffff means unset, and writeElement then omits
	 * draw:z-index.
	 */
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
	 * Tri-state: -1 is unset, 1 is written as "true", and any other value is written as "false".
	 */
	private byte tableBackground;
	/**
	 * Zero means no anchor type, so writeElement omits text:anchor-type.
	 */
	private int anchorType;
	private long anchorPageNumber;
	private String textStyleName;
	private String captionId;
	private String title;
	private String desc;
	private EventListenersElement eventListeners;
	private List<GluePointElement> gluePoints;
	/**
	 * Paragraphs and lists share one list so their relative document order survives a round trip;
	 * each entry's name ("p" or "list") selects how it is written.
	 */
	private List<NamedValue> textElements;

	private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
	private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;
	private GluePointElement.GluePointAddDelegate addGluePointDelegate;
	private GluePointElement.GluePointAppendDelegate appendGluePointDelegate;
	private NamedValue.Factory addTextElementsDelegate;

	/**
	 * One table serves two lookups: child element local names sit at positions 0 to 5 and
	 * attribute qualified names at 6 to 28. Every switch in this class uses these positions, so
	 * inserting or reordering an entry shifts all the cases.
	 */
	private static final AttributeNameTable knownAttributes = new AttributeNameTable(
		"title",
		"desc",
		"event-listeners",
		"glue-point",
		"p",
		"list",
		"draw:points",
		"svg:x",
		"svg:y",
		"svg:width",
		"svg:height",
		"svg:viewBox",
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
		"draw:caption-id");

	@Override
	protected void parseElement(XmlReader reader)
	{
		// The name is captured before readAttributes moves the reader, so the loop can recognise
		// this element's own end tag.
		String elementName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// After a skipped element the reader already stands on the next node
		boolean needRead = false;
		// The expression parses as (needRead && !isEof()) || read(), so after a skip the
		// already-current node is examined without advancing. The loop ends when read() returns
		// false or at an end tag whose local name equals elementName.
		while ((needRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			needRead = false;

			// Text, whitespace and other non-element nodes are passed over without effect.
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (knownAttributes.indexOf(reader.getLocalName()))
				{
					case 0:
						// The first readString takes the leading text. While the reader is not on
						// an end tag, the loop advances and appends more text, so pieces split by
						// other nodes are joined into one string.
						title = reader.readString();

						if (reader.isEmptyElement())
							continue;
						while (reader.getNodeType() != XmlReader.END_ELEMENT)
						{
							reader.read();
							title = StringHelper.concat6(title, reader.readString());
						}
						break;
					case 1:
						desc = reader.readString();

						// An empty desc element leaves desc as read and goes straight to the next
						// node.
						if (reader.isEmptyElement())
							continue;
						while (reader.getNodeType() != XmlReader.END_ELEMENT)
						{
							reader.read();
							desc = StringHelper.concat6(desc, reader.readString());
						}
						break;
					case 2:
						// A later event-listeners child replaces any earlier one; glue points and
						// text children accumulate instead.
						eventListeners = new EventListenersElement(reader);
						break;
					case 3:
						GluePointElement glueElement = new GluePointElement(reader);
						// gluePoints must already exist; reset is where it is created.
						gluePoints.addItem(glueElement);
						break;
					case 4:
						ParagraphElement paragraph = new ParagraphElement(reader);
						textElements.addItem(new NamedValue("p", paragraph));
						break;
					case 5:
						ListElement listElement = new ListElement(reader);
						textElements.addItem(new NamedValue("list", listElement));
						break;
					default:
						// An unknown child is skipped whole. needRead stops the loop condition
						// from reading past the node that skip leaves current.
						reader.skip();
						needRead = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations with the xmlns prefix are not data attributes and are
			// ignored.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean handled = true;
			switch (knownAttributes.indexOf(reader.getName()))
			{
				case 6:
					points = reader.getValue();
					break;
				case 7:
					svgX = reader.getValue();
					break;
				case 8:
					svgY = reader.getValue();
					break;
				case 9:
					width = reader.getValue();
					break;
				case 10:
					height = reader.getValue();
					break;
				case 11:
					viewBox = reader.getValue();
					break;
				case 12:
					// Masking keeps the low 32 bits. For example, "5" stays 5, while "4294967295"
					// becomes the unset marker and would not be written back.
					zIndex = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
					break;
				case 13:
					id = reader.getValue();
					break;
				case 14:
					layer = reader.getValue();
					break;
				case 15:
					styleName = reader.getValue();
					break;
				case 16:
					classNames = reader.getValue();
					break;
				case 17:
					presentationStyleName = reader.getValue();
					break;
				case 18:
					presentationClassNames = reader.getValue();
					break;
				case 19:
					transform = reader.getValue();
					break;
				case 20:
					name = reader.getValue();
					break;
				case 21:
					endCellAddress = reader.getValue();
					break;
				case 22:
					endX = reader.getValue();
					break;
				case 23:
					endY = reader.getValue();
					break;
				case 24:
					// parseTriState's byte is kept as is; writeElement tests it against -1 and 1.
					tableBackground = parseTriState(reader.getValue());
					break;
				case 25:
					anchorType = AnchorTypeConverter.parse(reader.getValue());
					break;
				case 26:
					anchorPageNumber = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
					break;
				case 27:
					textStyleName = reader.getValue();
					break;
				case 28:
					captionId = reader.getValue();
					break;
				// handled = false sends the attribute to the second lookup below.
				default:
					handled = false;
					break;
			}

			// Unknown qualified name: retry with the name resolved by the base class
			if (!handled)
			{
				// This switch mirrors the first one case for case, so a new attribute must be
				// added to both. Names still unmatched here are dropped silently.
				switch (knownAttributes.indexOf(qualifiedName(reader)))
				{
					case 6:
						points = reader.getValue();
						break;
					case 7:
						svgX = reader.getValue();
						break;
					case 8:
						svgY = reader.getValue();
						break;
					case 9:
						width = reader.getValue();
						break;
					case 10:
						height = reader.getValue();
						break;
					case 11:
						viewBox = reader.getValue();
						break;
					case 12:
						zIndex = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
						break;
					case 13:
						id = reader.getValue();
						break;
					case 14:
						layer = reader.getValue();
						break;
					case 15:
						styleName = reader.getValue();
						break;
					case 16:
						classNames = reader.getValue();
						break;
					case 17:
						presentationStyleName = reader.getValue();
						break;
					case 18:
						presentationClassNames = reader.getValue();
						break;
					case 19:
						transform = reader.getValue();
						break;
					case 20:
						name = reader.getValue();
						break;
					case 21:
						endCellAddress = reader.getValue();
						break;
					case 22:
						endX = reader.getValue();
						break;
					case 23:
						endY = reader.getValue();
						break;
					case 24:
						tableBackground = parseTriState(reader.getValue());
						break;
					case 25:
						anchorType = AnchorTypeConverter.parse(reader.getValue());
						break;
					case 26:
						anchorPageNumber = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
						break;
					case 27:
						textStyleName = reader.getValue();
						break;
					case 28:
						captionId = reader.getValue();
						break;
				}
			}
		}
		// Returning to the element node lets parseElement's isEmptyElement and read calls act on
		// the element rather than on the last attribute.
		reader.moveToElement();
	}

	public PolygonElement(XmlReader reader)
	{
		// The parse is routed through the base class's parseFrom.
		parseFrom(reader);
	}

	public PolygonElement()
	{
		// Builds an empty element whose fields are filled by the caller rather than from XML.
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// 0xffffffff marks an unset unsigned value
		zIndex = 0xffffffffL;
		tableBackground = -1;
		anchorType = 0;
		anchorPageNumber = 0xffffffffL;
		// Fresh lists let parsing and addTextElement append without null checks.
		gluePoints = new List<GluePointElement>();
		textElements = new List<NamedValue>();
	}

	@Override
	protected void initDelegates()
	{
		addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate()
		{
			@Override
			public String getDelegateId()
			{
				// Each delegate returns only a fixed identifier string.
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolygonElementData.AddEventListenersInternal()";
			}
		};

		setEventListenersDelegate = new EventListenersElement.SetEventListenersDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolygonElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};

		addGluePointDelegate = new GluePointElement.GluePointAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolygonElementData.AddGluePointInternal()";
			}
		};

		appendGluePointDelegate = new GluePointElement.GluePointAppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolygonElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
			}
		};

		addTextElementsDelegate = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolygonElementData.AddTextElementsInternal(System.String)";
			}

			@Override
			public NamedValue create(String elementName)
			{
				// Creating a text child through this factory forwards to addTextElement, so it is
				// also appended to textElements.
				return addTextElement(elementName);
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
		// draw:points and svg:viewBox are passed to the writer without a null check, unlike the
		// optional attributes around them.
		writer.writeUriAttribute("draw:points", points);
		if (svgX != null)
			writer.writeUriAttribute("svg:x", svgX);
		if (svgY != null)
			writer.writeUriAttribute("svg:y", svgY);
		if (width != null)
			writer.writeUriAttribute("svg:width", width);
		if (height != null)
			writer.writeUriAttribute("svg:height", height);
		writer.writeUriAttribute("svg:viewBox", viewBox);
		// The mask makes the comparison use only the low 32 bits, which matches how readAttributes
		// stores the value.
		if ((zIndex & 0xffffffffL) != 0xffffffffL)
			writer.writeUriAttribute("draw:z-index", XmlValueConverter.uintToString(zIndex));
		if (id != null)
			writer.writeUriAttribute("draw:id", id);
		if (layer != null)
			writer.writeUriAttribute("draw:layer", layer);
		if (styleName != null)
			writer.writeUriAttribute("draw:style-name", styleName);
		if (classNames != null)
			writer.writeUriAttribute("draw:class-names", classNames);
		if (presentationStyleName != null)
			writer.writeUriAttribute("presentation:style-name", presentationStyleName);
		if (presentationClassNames != null)
			writer.writeUriAttribute("presentation:class-names", presentationClassNames);
		if (transform != null)
			writer.writeUriAttribute("draw:transform", transform);
		if (name != null)
			writer.writeUriAttribute("draw:name", name);
		if (endCellAddress != null)
			writer.writeUriAttribute("table:end-cell-address", endCellAddress);
		if (endX != null)
			writer.writeUriAttribute("table:end-x", endX);
		if (endY != null)
			writer.writeUriAttribute("table:end-y", endY);
		// For example, 1 writes "true", 0 writes "false", and -1 writes nothing.
		if (tableBackground != -1)
			writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
		if (anchorType != 0)
			writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
		if ((anchorPageNumber & 0xffffffffL) != 0xffffffffL)
			writer.writeUriAttribute("text:anchor-page-number", XmlValueConverter.uintToString(anchorPageNumber));
		if (textStyleName != null)
			writer.writeUriAttribute("draw:text-style-name", textStyleName);
		if (captionId != null)
			writer.writeUriAttribute("draw:caption-id", captionId);

		// title and desc are written as child elements with the svg prefix, before any other
		// child.
		if (title != null)
			writeTextElement("svg", writer, "title", title, false);
		if (desc != null)
			writeTextElement("svg", writer, "desc", desc, false);
		if (eventListeners != null)
			eventListeners.writeElement("office", writer, "event-listeners");

		// Glue points are written in insertion order, after event listeners and before text
		// children.
		Iterator gluePointIterator = gluePoints.iterator();
		try
		{
			while (gluePointIterator.hasNext())
				((GluePointElement)gluePointIterator.next()).writeElement("draw", writer, "glue-point");
		}
		finally
		{
			// The iterator is disposed in finally only when it implements IDisposable, so an
			// exception while writing still releases it.
			if (TypeCasts.isInstanceOf(gluePointIterator, IDisposable.class))
				((IDisposable)gluePointIterator).dispose();
		}

		Iterator textElementIterator = textElements.iterator();
		try
		{
			while (textElementIterator.hasNext())
			{
				NamedValue namedValue = (NamedValue)textElementIterator.next();
				// The stored name chooses the cast: position 4 is a ParagraphElement, 5 a
				// ListElement. Entries with any other name are not written.
				switch (knownAttributes.indexOf(namedValue.getName()))
				{
					case 4:
						((ParagraphElement)namedValue.getValue()).writeElement("text", writer, namedValue.getName());
						break;
					case 5:
						((ListElement)namedValue.getValue()).writeElement("text", writer, namedValue.getName());
						break;
					default:
						break;
				}
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(textElementIterator, IDisposable.class))
				((IDisposable)textElementIterator).dispose();
		}

		// Closes the element opened at the start of this method.
		writer.writeEndElement();
	}

	private NamedValue addTextElement(String elementName)
	{
		NamedValue namedValue;

		// Only "p" and "list" are accepted. Any other name throws before anything is added, so
		// textElements is left unchanged.
		switch (knownAttributes.indexOf(elementName))
		{
			case 4:
				namedValue = new NamedValue("p", new ParagraphElement());
				break;
			case 5:
				namedValue = new NamedValue("list", new ListElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", elementName));
		}

		// The entry is appended and also returned, so the caller can fill in the new, empty child
		// that already sits in document order.
		textElements.addItem(namedValue);

		return namedValue;
	}

	public final String getPoints()
	{
		return points;
	}

	public final String getX()
	{
		// Returns the raw svg:x string, null if absent; no unit parsing is done.
		return svgX;
	}

	public final String getY()
	{
		return svgY;
	}

	public final String getWidth()
	{
		return width;
	}

	public final String getHeight()
	{
		return height;
	}

	public final String getViewBox()
	{
		return viewBox;
	}

	public final String getId()
	{
		return id;
	}

	public final String getLayer()
	{
		return layer;
	}

	public final String getStyleName()
	{
		return styleName;
	}

	public final String getPresentationStyleName()
	{
		return presentationStyleName;
	}

	public final String getTransform()
	{
		return transform;
	}

	/**
	 * The p and list children in document order, as a new array.
	 */
	public final NamedValue[] getTextElements()
	{
		// Callers get an array rather than the live list, so they cannot add to or remove from
		// textElements through it.
		return textElements.toArray(new NamedValue[0]);
	}
}
