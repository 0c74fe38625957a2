/*
 * Holds one drawing element with centre, radius, kind and start/end angle attributes, and reads it
 * from and writes it back to ODF XML. Most attributes are kept as raw strings, and a few are
 * parsed into numbers or codes. Children are a title, a description, event listeners, glue points,
 * and paragraphs or lists. The reading constructor passes the reader to parseFrom, and
 * parseElement first calls readAttributes and then walks the child nodes. writeElement reverses
 * this, emitting each attribute only when it differs from the unset marker that reset assigns, and
 * one static name table supplies the indices every switch here dispatches on.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CircleElement extends ElementBase3
{
	/**
	 * Geometry, placement and style attributes below hold the attribute text exactly as read, with
	 * null meaning absent; writeElement emits each one only when it is non-null.
	 */
	private String radius;
	private String centerX;
	private String centerY;
	/**
	 * Code from DrawKindConverter; reset sets it to kindFull, which writeElement treats as absent,
	 * so an explicit full kind read from a file is not written back.
	 */
	private int kind;
	/**
	 * NaN marks an unset angle; reset starts both angles as NaN and writeElement skips any angle
	 * that is still NaN.
	 */
	private double startAngle;
	private double endAngle;
	private String positionX;
	private String positionY;
	private String width;
	private String height;
	/**
	 * Unsigned 32-bit value held in a long; 4294967295 (all 32 low bits set) marks it unset, the
	 * same convention as anchorPageNumber.
	 */
	private long zIndex;
	private String drawId;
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
	 * Tri-state value: -1 is unset, 1 is written as true, and any other value is written as false.
	 */
	private byte tableBackground;
	/**
	 * 0 is the unset value; nonzero codes are formatted back to text by AnchorTypeConverter on
	 * write.
	 */
	private int anchorType;
	private long anchorPageNumber;
	private String textStyleName;
	private String captionId;
	private String title;
	private String description;
	/**
	 * Holds a single instance, so a second event-listeners child replaces the first.
	 */
	private EventListenersElement eventListeners;
	private List<GluePointElement> gluePoints;
	/**
	 * Paragraph and list children in document order, each tagged with the local name p or list;
	 * writeElement uses the tag to pick the cast and the element name.
	 */
	private List<NamedValue> textElements;
	private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
	private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;
	private GluePointElement.GluePointAddDelegate addGluePointDelegate;
	private GluePointElement.GluePointAppendDelegate appendGluePointDelegate;
	private NamedValue.Factory addTextElementsDelegate;
	public static final int kindFull;
	/**
	 * Indices 0-5 are child element names and 6-32 are qualified attribute names; every switch in
	 * this class depends on this exact order, so reordering the table breaks parsing and writing.
	 */
	private static final AttributeNameTable attributeIndex;

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Captured before the attributes are read so the loop below can recognise this element's
		// own end tag.
		String localName = reader.getLocalName();
		readAttributes(reader);

		// A self-closing element has no children, and reading on would move the reader past it
		// into the following nodes.
		if (reader.isEmptyElement())
			return;

		// Set after reader.skip(), which already leaves the reader on the node after the skipped
		// subtree, so the next loop test examines that node instead of calling read() and losing
		// it; at end of file the test falls through to read(), which ends the loop.
		boolean skipFlag = false;

		// Node type 1 is an element start, 15 an element end
		while ((skipFlag && !reader.isEof() || reader.read()) &&
			(reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), localName)))
		{
			skipFlag = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Lookup uses the local name without prefix, matching the unprefixed child names
				// at indices 0-5.
				int name = attributeIndex.indexOf(reader.getLocalName());
				switch (name)
				{
					// title takes the text from readString, then appends the text of each
					// following read until an end-element node is reached, so pieces of text are
					// joined into one string.
					case 0:
						title = reader.readString();
							
						if (reader.isEmptyElement())
							break;

						while (reader.getNodeType() != XmlReader.END_ELEMENT)
						{ 
							reader.read();
							title = com.aspose.slides.ms.System.StringHelper.concat(title, reader.readString());
						}
						break;
					// desc is gathered the same way as title.
					case 1:
						description = reader.readString();
							
						if (reader.isEmptyElement())
							break;

						while (reader.getNodeType() != XmlReader.END_ELEMENT)
						{ 
							reader.read();
							description = com.aspose.slides.ms.System.StringHelper.concat(description, reader.readString());
						}
						break;
					case 2:
						eventListeners = new EventListenersElement(reader);
						break;
					// Glue points accumulate in document order, and writeElement emits them in
					// that same order.
					case 3:
						GluePointElement gluePoint = new GluePointElement(reader);
						gluePoints.addItem(gluePoint);
						break;
					// Paragraphs and lists share one list so their relative order survives a round
					// trip.
					case 4:
						ParagraphElement paragraph = new ParagraphElement(reader);
						textElements.addItem(new NamedValue("p", paragraph));
						break;
					case 5:
						ListElement list = new ListElement(reader);
						textElements.addItem(new NamedValue("list", list));
						break;
					// Any other child element is skipped together with its subtree; non-element
					// nodes such as text never reach this switch.
					default:
						reader.skip();
						skipFlag = true;
						break;
				}
			}
		}
	}

	/**
	 * Matches each attribute first by its name as written, prefix included, and only if that finds
	 * nothing by the name qualifiedName returns; attributes matching neither are ignored.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			boolean recognized = false;
			String name = reader.getName();

			// Namespace declarations with the xmlns prefix are not stored as data.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			// Only indices 6-32 are handled here, so an attribute named like a child element, such
			// as title or p, matches nothing.
			switch (attributeIndex.indexOf(name))
			{
				case 6:
					radius = reader.getValue();
					recognized = true;
					break;
				case 7:
					centerX = reader.getValue();
					recognized = true;
					break;
				case 8:
					centerY = reader.getValue();
					recognized = true;
					break;
				case 9:
					String kindMode = reader.getValue();
					kind = DrawKindConverter.parseKind(kindMode);
					recognized = true;
					break;
				case 10:
					String startAngleStr = reader.getValue();
					startAngle = parseDouble(startAngleStr);
					recognized = true;
					break;
				case 11:
					String endAngleStr = reader.getValue();
					endAngle = parseDouble(endAngleStr);
					recognized = true;
					break;
				case 12:
					positionX = reader.getValue();
					recognized = true;
					break;
				case 13:
					positionY = reader.getValue();
					recognized = true;
					break;
				case 14:
					width = reader.getValue();
					recognized = true;
					break;
				case 15:
					height = reader.getValue();
					recognized = true;
					break;
				case 16:
					String zIndexStr = reader.getValue();
					// Masking keeps the low 32 bits as an unsigned value: 7 stays 7, while
					// 4294967295 equals the unset marker and is therefore not written back.
					zIndex = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(zIndexStr) & 4294967295L;
					recognized = true;
					break;
				case 17:
					drawId = reader.getValue();
					recognized = true;
					break;
				case 18:
					layer = reader.getValue();
					recognized = true;
					break;
				case 19:
					styleName = reader.getValue();
					recognized = true;
					break;
				case 20:
					classNames = reader.getValue();
					recognized = true;
					break;
				case 21:
					presentationStyleName = reader.getValue();
					recognized = true;
					break;
				case 22:
					presentationClassNames = reader.getValue();
					recognized = true;
					break;
				case 23:
					transform = reader.getValue();
					recognized = true;
					break;
				case 24:
					this.name = reader.getValue();
					recognized = true;
					break;
				case 25:
					endCellAddress = reader.getValue();
					recognized = true;
					break;
				case 26:
					endX = reader.getValue();
					recognized = true;
					break;
				case 27:
					endY = reader.getValue();
					recognized = true;
					break;
				case 28:
					String tableBackgroundStr = reader.getValue();
					// The parseTriState result is stored as returned; writeElement only tells -1,
					// 1 and all other values apart.
					tableBackground = parseTriState(tableBackgroundStr);
					recognized = true;
					break;
				case 29:
					String anchorTypeStr = reader.getValue();
					anchorType = AnchorTypeConverter.parse(anchorTypeStr);
					recognized = true;
					break;
				case 30:
					String anchorPageNumberStr = reader.getValue();
					anchorPageNumber = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(anchorPageNumberStr) & 4294967295L;
					recognized = true;
					break;
				case 31:
					textStyleName = reader.getValue();
					recognized = true;
					break;
				case 32:
					captionId = reader.getValue();
					recognized = true;
					break;
			}

			// Fallback pass with the same mapping as above, reached only when the name as written
			// matched no table entry.
			if (!recognized)
			{
				String attrName = qualifiedName(reader);

				switch (attributeIndex.indexOf(attrName))
				{
					case 6:
						radius = reader.getValue();
						break;
					case 7:
						centerX = reader.getValue();
						break;
					case 8:
						centerY = reader.getValue();
						break;
					case 9:
						String kindMode = reader.getValue();
						kind = DrawKindConverter.parseKind(kindMode);
						break;
					case 10:
						String startAngleStr = reader.getValue();
						startAngle = parseDouble(startAngleStr);
						break;
					case 11:
						String endAngleStr = reader.getValue();
						endAngle = parseDouble(endAngleStr);
						break;
					case 12:
						positionX = reader.getValue();
						break;
					case 13:
						positionY = reader.getValue();
						break;
					case 14:
						width = reader.getValue();
						break;
					case 15:
						height = reader.getValue();
						break;
					case 16:
						String zIndexStr = reader.getValue();
						zIndex = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(zIndexStr) & 4294967295L;
						break;
					case 17:
						drawId = reader.getValue();
						break;
					case 18:
						layer = reader.getValue();
						break;
					case 19:
						styleName = reader.getValue();
						break;
					case 20:
						classNames = reader.getValue();
						break;
					case 21:
						presentationStyleName = reader.getValue();
						break;
					case 22:
						presentationClassNames = reader.getValue();
						break;
					case 23:
						transform = reader.getValue();
						break;
					case 24:
						this.name = reader.getValue();
						break;
					case 25:
						endCellAddress = reader.getValue();
						break;
					case 26:
						endX = reader.getValue();
						break;
					case 27:
						endY = reader.getValue();
						break;
					case 28:
						String tableBackgroundStr = reader.getValue();
						tableBackground = parseTriState(tableBackgroundStr);
						break;
					case 29:
						String anchorTypeStr = reader.getValue();
						anchorType = AnchorTypeConverter.parse(anchorTypeStr);
						break;
					case 30:
						String anchorPageNumberStr = reader.getValue();
						anchorPageNumber = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(anchorPageNumberStr) & 4294967295L;
						break;
					case 31:
						textStyleName = reader.getValue();
						break;
					case 32:
						captionId = reader.getValue();
						break;
				}
			}
		}
			
		// Moves the reader from the last attribute back to the element node, so the isEmptyElement
		// check in parseElement applies to the element itself.
		reader.moveToElement();
	}

	public CircleElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public CircleElement()
	{
		initDefaults();
	}

	/**
	 * Assigns the unset markers that writeElement tests against and creates the empty child lists
	 * that parseElement and createTextElement append to.
	 */
	@Override
	protected void reset()
	{
		kind = kindFull;
		startAngle = Double.NaN;
		endAngle = Double.NaN;
		zIndex = 4294967295L;
		tableBackground = -1;
		anchorType = 0;
		anchorPageNumber = 4294967295L;
		gluePoints = new List<GluePointElement>();
		textElements = new List<NamedValue>();
	}

	@Override
	protected void initDelegates()
	{
		this.addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CircleElementData.AddEventListenersInternal()";
			}
		};
		this.setEventListenersDelegate = new EventListenersElement.SetEventListenersDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CircleElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
		this.addGluePointDelegate = new GluePointElement.GluePointAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CircleElementData.AddGluePointInternal()";
			}
		};
		this.appendGluePointDelegate = new GluePointElement.GluePointAppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CircleElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
			}
		};
		// Unlike the other four delegates, which only supply an identifier string, this one also
		// implements create by forwarding to createTextElement.
		this.addTextElementsDelegate = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CircleElementData.AddTextElementsInternal(System.String)";
			}

			@Override
			public NamedValue create(String name)
			{
				return CircleElement.this.createTextElement(name);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		if (radius != null)
			writer.writeUriAttribute("svg:r", radius);
		if (centerX != null)
			writer.writeUriAttribute("svg:cx", centerX);
		if (centerY != null)
			writer.writeUriAttribute("svg:cy", centerY);
		// Because kindFull counts as unset, reading draw:kind="full" and writing the element back
		// drops the attribute.
		if (kind != kindFull)
			writer.writeUriAttribute("draw:kind", DrawKindConverter.formatKind(kind));
		if (!com.aspose.slides.ms.System.DoubleHelper.isNaN(startAngle))
			writer.writeUriAttribute("draw:start-angle", com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(startAngle));
		if (!com.aspose.slides.ms.System.DoubleHelper.isNaN(endAngle))
			writer.writeUriAttribute("draw:end-angle", com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(endAngle));
		if (positionX != null)
			writer.writeUriAttribute("svg:x", positionX);
		if (positionY != null)
			writer.writeUriAttribute("svg:y", positionY);
		if (width != null)
			writer.writeUriAttribute("svg:width", width);
		if (height != null)
			writer.writeUriAttribute("svg:height", height);
		// Masks again so only the low 32 bits are compared with the unset marker.
		if ((zIndex & 4294967295L) != 4294967295L)
			writer.writeUriAttribute("draw:z-index", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(zIndex));
		if (drawId != null)
			writer.writeUriAttribute("draw:id", drawId);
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
		if (tableBackground != -1)
			writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
		if (anchorType != 0)
			writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
		if ((anchorPageNumber & 4294967295L) != 4294967295L)
			writer.writeUriAttribute("text:anchor-page-number", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(anchorPageNumber));
		if (textStyleName != null)
			writer.writeUriAttribute("draw:text-style-name", textStyleName);
		if (captionId != null)
			writer.writeUriAttribute("draw:caption-id", captionId);
		// Title and description are written as svg:title and svg:desc child elements, not as
		// attributes.
		if (title != null)
			writeTextElement("svg", writer, "title", title, false);
		if (description != null)
			writeTextElement("svg", writer, "desc", description, false);
		if (eventListeners != null)
			eventListeners.writeElement("office", writer, "event-listeners");

		// Each iterator is disposed in the finally block when it implements IDisposable, so this
		// happens even if writing a child throws.
		Iterator gluePointIterator = gluePoints.iterator();

		try
		{
			while (gluePointIterator.hasNext())
			{
				GluePointElement element = (GluePointElement) gluePointIterator.next();
				element.writeElement("draw", writer, "glue-point");
			}
		}
		finally
		{
			if (TypeCasts.is(gluePointIterator, IDisposable.class))
				((IDisposable) gluePointIterator).dispose();
		}

		Iterator textElementIterator = textElements.iterator();

		try
		{
			while (textElementIterator.hasNext())
			{
				NamedValue namedValue = (NamedValue) textElementIterator.next();
				// The stored tag is looked up again to choose the cast; a tag matching neither
				// index 4 nor 5 produces no output.
				int name = attributeIndex.indexOf(namedValue.getName());

				switch (name)
				{
					case 4:
						((ParagraphElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
						break;
					case 5:
						((ListElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
						break;
				}
			}
		}
		finally
		{
			if (TypeCasts.is(textElementIterator, IDisposable.class))
				((IDisposable) textElementIterator).dispose();
		}
		
		writer.writeEndElement();
	}

	/**
	 * Factory behind addTextElementsDelegate: for p or list it creates an empty paragraph or list,
	 * appends it to textElements and returns it so the caller can fill it. Any other name throws,
	 * including other table names such as title, whose index 0 has no case here.
	 */
	private NamedValue createTextElement(String name)
	{
		NamedValue namedValue;

		switch (attributeIndex.indexOf(name))
		{
			case 4:
				namedValue = new NamedValue("p", new ParagraphElement());
				break;
			case 5:
				namedValue = new NamedValue("list", new ListElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concatStrings("Wrong element: ", name));
		}

		textElements.addItem(namedValue);
		return namedValue;
	}

	public final String getPositionX()
	{
		return positionX;
	}

	public final String getPositionY()
	{
		return positionY;
	}

	public final String getWidth()
	{
		return width;
	}

	public final String getHeight()
	{
		return height;
	}

	public final String getDrawId()
	{
		return drawId;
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

	public final String getTextStyleName()
	{
		return textStyleName;
	}

	/**
	 * Returns the current entries as an array; each value is a ParagraphElement or a ListElement,
	 * according to its tag.
	 */
	public final NamedValue[] getTextElements()
	{
		return textElements.toArray(new NamedValue[0]);
	}

	static
	{
		// kindFull is obtained by parsing the string full, so it always matches whatever code
		// DrawKindConverter gives that kind.
		kindFull = DrawKindConverter.parseKind("full");
		attributeIndex = new AttributeNameTable("title", "desc", "event-listeners", "glue-point", "p", "list", "svg:r", "svg:cx", "svg:cy", "draw:kind", "draw:start-angle", "draw:end-angle", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");
	}
}
