/*
 * Holds one caption shape element and moves it between XML and objects: twenty-four attributes,
 * title and desc text, an event-listeners element, a list of glue points and an ordered list of
 * paragraph and list children. parseElement reads the attributes through readAttributes, then
 * fills fields and lists from the child elements, skipping any it does not know. writeElement
 * emits only attributes that differ from their reset values, then the children in a fixed order.
 * The two child lists are created in reset, so parsing and createTextElement depend on it having
 * run. Every switch case is a position in the shared AttributeNameTable.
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

public class OdfCaptionElementData extends ElementBase3
{

	private String captionPointX;


	private String captionPointY;


	private String cornerRadius;


	private String svgX;


	private String svgY;


	private String svgWidth;


	private String svgHeight;


	/**
	 * Unsigned 32-bit draw:z-index kept in a long; 4294967295 (2^32−1), set by reset, marks it as
	 * absent.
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
	 * Tri-state table:table-background: -1 is unset, 1 is written as true and any other value as
	 * false.
	 */
	private byte tableBackground;


	/**
	 * Converted text:anchor-type code; 0 is the reset value and is never written.
	 */
	private int anchorType;


	/**
	 * Unsigned 32-bit page number in a long, with 4294967295 as the absent value, as for zIndex.
	 */
	private long anchorPageNumber;


	private String textStyleName;


	private String captionId;


	private String title;


	private String desc;


	private EventListenersElement eventListeners;


	/**
	 * Glue points in input order; all of them are written after the event listeners and before any
	 * text child.
	 */
	private List<GluePointElement> gluePoints;


	/**
	 * Paragraph and list children kept together in input order, each tagged with its element name
	 * so writeElement can cast and write them in the same order.
	 */
	private List<NamedValue> textElements;

	private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
	private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;
	private GluePointElement.GluePointAddDelegate addGluePointDelegate;
	private GluePointElement.GluePointAppendDelegate appendGluePointDelegate;
	/**
	 * Its create method forwards to createTextElement, so children it makes are also added to
	 * textElements.
	 */
	private NamedValue.Factory addTextElementDelegate;
	/**
	 * Indices 0–5 are child element names and 6–29 attribute names; the case labels in
	 * parseElement, readAttributes, writeElement and createTextElement are these positions, so
	 * reordering the table breaks all four.
	 */
	private static final AttributeNameTable KNOWN_ATTRIBUTES = new AttributeNameTable("title", "desc", "event-listeners", "glue-point", "p", "list", "draw:caption-point-x", "draw:caption-point-y", "draw:corner-radius", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean skipped = false;
		// skipped keeps read() from running once after reader.skip(), which has already advanced
		// to the next node; isEof ends the loop if skip consumed the rest of the input.
		while ((skipped && !reader.isEof()) || reader.read())
		{
			// Only this element's own closing tag, compared by full name, ends the loop.
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName)) break;
			skipped = false;
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;
			switch (KNOWN_ATTRIBUTES.lookup(reader.getName()))
			{
				case 0:
					// Title text, appended piece by piece until the reader stands on an
					// end-element node; desc below is gathered the same way.
					title = reader.readString();
					if (reader.isEmptyElement())
						continue;
					while (reader.getNodeType() != XmlReader.END_ELEMENT)
					{
						reader.read();
						title = StringHelper.concat(title, reader.readString());
					}
					continue;
				case 1:
					desc = reader.readString();
					if (reader.isEmptyElement())
						continue;
					while (reader.getNodeType() != XmlReader.END_ELEMENT)
					{
						reader.read();
						desc = StringHelper.concat(desc, reader.readString());
					}
					continue;
				case 2:
					eventListeners = new EventListenersElement(reader);
					continue;
				// Each glue-point child parses itself from the reader and is appended, so repeated
				// glue points are all kept in order.
				case 3:
					GluePointElement gluePoint = new GluePointElement(reader);
					gluePoints.addItem(gluePoint);
					continue;
				// p and list children share textElements under the names "p" and "list", so a p,
				// list, p sequence is stored and later written in that same order.
				case 4:
					ParagraphElement paragraph = new ParagraphElement(reader);
					textElements.addItem(new NamedValue("p", paragraph));
					continue;
				case 5:
					ListElement listElement = new ListElement(reader);
					textElements.addItem(new NamedValue("list", listElement));
					continue;
			}
			// unknown child element: skip it, the reader is already positioned on the next node
			reader.skip();
			skipped = true;
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix())) continue;
			boolean matched = true;

			// Local-name lookup first; names outside 6–29, including child names like title, clear
			// matched and go on to the qualified-name lookup.
			switch (KNOWN_ATTRIBUTES.lookup(reader.getLocalName()))
			{
				case 6:
					captionPointX = reader.getValue();
					break;
				case 7:
					captionPointY = reader.getValue();
					break;
				case 8:
					cornerRadius = reader.getValue();
					break;
				case 9:
					svgX = reader.getValue();
					break;
				case 10:
					svgY = reader.getValue();
					break;
				case 11:
					svgWidth = reader.getValue();
					break;
				case 12:
					svgHeight = reader.getValue();
					break;
				case 13:
					// The mask keeps only the low 32 bits, so the stored value lies in
					// 0..4294967295; for example a result of -1 from parseUInt becomes 4294967295,
					// equal to the absent value, and is then not written back.
					zIndex = (XmlValueConverter.parseUInt(reader.getValue())) & 4294967295L;
					break;
				case 14:
					id = reader.getValue();
					break;
				case 15:
					layer = reader.getValue();
					break;
				case 16:
					styleName = reader.getValue();
					break;
				case 17:
					classNames = reader.getValue();
					break;
				case 18:
					presentationStyleName = reader.getValue();
					break;
				case 19:
					presentationClassNames = reader.getValue();
					break;
				case 20:
					transform = reader.getValue();
					break;
				case 21:
					name = reader.getValue();
					break;
				case 22:
					endCellAddress = reader.getValue();
					break;
				case 23:
					endX = reader.getValue();
					break;
				case 24:
					endY = reader.getValue();
					break;
				case 25:
					// parseTriState is a base-class helper; writeElement only distinguishes -1, 1
					// and everything else in its result.
					tableBackground = parseTriState(reader.getValue());
					break;
				case 26:
					anchorType = AnchorTypeConverter.parse(reader.getValue());
					break;
				case 27:
					anchorPageNumber = (XmlValueConverter.parseUInt(reader.getValue())) & 4294967295L;
					break;
				case 28:
					textStyleName = reader.getValue();
					break;
				case 29:
					captionId = reader.getValue();
					break;
				default:
					matched = false; break;
			}

			// fall back to the prefixed attribute name
			if (!matched)
			{
				// A name that is unmatched here as well is ignored without error.
				switch (KNOWN_ATTRIBUTES.lookup(qualifiedName(reader)))
				{
					case 6:
						captionPointX = reader.getValue();
						break;
					case 7:
						captionPointY = reader.getValue();
						break;
					case 8:
						cornerRadius = reader.getValue();
						break;
					case 9:
						svgX = reader.getValue();
						break;
					case 10:
						svgY = reader.getValue();
						break;
					case 11:
						svgWidth = reader.getValue();
						break;
					case 12:
						svgHeight = reader.getValue();
						break;
					case 13:
						zIndex = (XmlValueConverter.parseUInt(reader.getValue())) & 4294967295L;
						break;
					case 14:
						id = reader.getValue();
						break;
					case 15:
						layer = reader.getValue();
						break;
					case 16:
						styleName = reader.getValue();
						break;
					case 17:
						classNames = reader.getValue();
						break;
					case 18:
						presentationStyleName = reader.getValue();
						break;
					case 19:
						presentationClassNames = reader.getValue();
						break;
					case 20:
						transform = reader.getValue();
						break;
					case 21:
						name = reader.getValue();
						break;
					case 22:
						endCellAddress = reader.getValue();
						break;
					case 23:
						endX = reader.getValue();
						break;
					case 24:
						endY = reader.getValue();
						break;
					case 25:
						tableBackground = parseTriState(reader.getValue());
						break;
					case 26:
						anchorType = AnchorTypeConverter.parse(reader.getValue());
						break;
					case 27:
						anchorPageNumber = (XmlValueConverter.parseUInt(reader.getValue())) & 4294967295L;
						break;
					case 28:
						textStyleName = reader.getValue();
						break;
					case 29:
						captionId = reader.getValue();
						break;
				}
			}
		}
		// Returns the reader from its last attribute to the element node, so parseElement's
		// isEmptyElement check and child reads start from the element.
		reader.moveToElement();
	}

	public OdfCaptionElementData(XmlReader reader)
	{
		// Builds the object from the element at the reader's current position through parseFrom.
		parseFrom(reader);
	}

	public OdfCaptionElementData()
	{
		initDefaults();
	}

	/**
	 * Values treated as absent on write, plus fresh empty child lists; running it again drops any
	 * glue points and text children already collected.
	 */
	@Override
	protected void reset()
	{
		zIndex = 4294967295L;
		tableBackground = (byte)-1;
		anchorType = 0;
		anchorPageNumber = 4294967295L;
		gluePoints = new List<GluePointElement>();
		textElements = new List<NamedValue>();
	}

	/**
	 * Each delegate returns a fixed identifier string; only the text-element factory does more,
	 * building children through createTextElement.
	 */
	@Override
	protected void initDelegates()
	{
		addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CaptionElementData.AddEventListenersInternal()";
			}
		};

		setEventListenersDelegate = new EventListenersElement.SetEventListenersDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CaptionElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};

		addGluePointDelegate = new GluePointElement.GluePointAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CaptionElementData.AddGluePointInternal()";
			}
		};

		appendGluePointDelegate = new GluePointElement.GluePointAppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CaptionElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
			}
		};

		addTextElementDelegate = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CaptionElementData.AddTextElementsInternal(System.String)";
			}

			@Override
			public NamedValue create(String name)
			{
				return OdfCaptionElementData.this.createTextElement(name);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String nsUri)
	{
		// Every attribute is written before the first child element, as the writer requires.
		writer.writeStartElement(prefix, nsUri, null);
		if (captionPointX != null)
			writer.writeUriAttribute("draw:caption-point-x", captionPointX);

		if (captionPointY != null)
			writer.writeUriAttribute("draw:caption-point-y", captionPointY);

		if (cornerRadius != null)
			writer.writeUriAttribute("draw:corner-radius", cornerRadius);

		if (svgX != null)
			writer.writeUriAttribute("svg:x", svgX);

		if (svgY != null)
			writer.writeUriAttribute("svg:y", svgY);

		if (svgWidth != null)
			writer.writeUriAttribute("svg:width", svgWidth);

		if (svgHeight != null)
			writer.writeUriAttribute("svg:height", svgHeight);

		// Masking before the comparison means only the low 32 bits decide whether the value is the
		// absent 4294967295.
		if ((zIndex & 4294967295L) != 4294967295L)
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

		// Any value other than -1 is written: 1 becomes true and, for example, 0 becomes false.
		if (tableBackground != (byte)-1)
			writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");

		if (anchorType != 0)
			writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));

		if ((anchorPageNumber & 4294967295L) != 4294967295L)
			writer.writeUriAttribute("text:anchor-page-number", XmlValueConverter.uintToString(anchorPageNumber));

		if (textStyleName != null)
			writer.writeUriAttribute("draw:text-style-name", textStyleName);

		if (captionId != null)
			writer.writeUriAttribute("draw:caption-id", captionId);

		if (title != null)
			writeTextElement("svg", writer, "title", title, false);

		if (desc != null)
			writeTextElement("svg", writer, "desc", desc, false);

		if (eventListeners != null)
			eventListeners.writeElement("office", writer, "event-listeners");

		// Glue points all go out before any paragraph or list, however they were interleaved with
		// them in the input.
		Iterator<GluePointElement> gluePointIterator = gluePoints.iterator();
		try
		{
			while (gluePointIterator.hasNext())
			{
				gluePointIterator.next().writeElement("draw", writer, "glue-point");
			}
		}
		finally
		{
			// Disposal sits in finally and happens only when the iterator implements IDisposable,
			// so it runs even if writing a glue point throws.
			if (TypeCasts.isInstanceOf(gluePointIterator, IDisposable.class))
				((IDisposable)gluePointIterator).dispose();
		}

		Iterator<NamedValue> textElementIterator = textElements.iterator();
		try
		{
			while (textElementIterator.hasNext())
			{
				NamedValue textElement = textElementIterator.next();
				// The stored name picks the cast: index 4 (p) writes a ParagraphElement and 5
				// (list) a ListElement; any other name produces no output.
				switch (KNOWN_ATTRIBUTES.lookup(textElement.getName()))
				{
					case 4:
						((ParagraphElement)textElement.getValue()).writeElement("text", writer, textElement.getName());
						break;
					case 5:
						((ListElement)textElement.getValue()).writeElement("text", writer, textElement.getName());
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
		writer.writeEndElement();
	}

	/**
	 * Creates an empty paragraph or list child for id "p" or "list", appends it after any existing
	 * text children and returns it, so the caller fills an object already in the list; any other
	 * id throws an exception whose message is "Wrong element: " followed by the id.
	 */
	private NamedValue createTextElement(String id)
	{
		NamedValue textElement;
		switch (KNOWN_ATTRIBUTES.lookup(id))
		{
		case 4:
			{
				textElement = new NamedValue("p", new ParagraphElement());
			}
			break;
		case 5:
			{
				textElement = new NamedValue("list", new ListElement());
			}
			break;
		default:
			{
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concatStrings("Wrong element: ", id));
			}
		}

		this.textElements.addItem(textElement);
		return textElement;
	}
}
