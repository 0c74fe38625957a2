/*
 * Holds the attributes and child content of one area-rectangle element and moves it between XML
 * and objects. Parsing reads the attributes first, then walks the child elements, keeping title
 * and desc text and an event-listeners element and skipping any other child. Writing reverses
 * this: each attribute goes out only when it is set or differs from its reset value, followed by
 * title, desc and event listeners in that order. The positions in the shared AttributeNameTable
 * tie both halves together, since every switch case is an index into it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OdfAreaRectangleElementData extends ElementBase3
{
	private String href;


	/**
	 * Converted xlink:type code; reset sets it to DEFAULT_TYPE, and writeElement leaves it out
	 * while it still equals that value.
	 */
	private int type;


	private String targetFrameName;


	/**
	 * Converted xlink:show code; 0 is the reset value and is never written.
	 */
	private int show;


	private String name;


	/**
	 * Converted draw:nohref code; like show, 0 is the reset value and is never written.
	 */
	private int noHref;


	private String svgX;


	private String svgY;


	private String svgWidth;


	private String svgHeight;


	private String title;


	private String desc;


	private EventListenersElement eventListeners;

	private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
	private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;
	/**
	 * Given its value in the static block at the end, from the converter's code for "simple", so
	 * reset and writeElement both compare against that code.
	 */
	public static final int DEFAULT_TYPE;
	/**
	 * Indices 0–2 are child element names used by parseElement and 3–12 are attribute names used
	 * by readAttributes; the case labels are these positions, so inserting or reordering a name
	 * shifts every case.
	 */
	private static final AttributeNameTable KNOWN_ATTRIBUTES = new AttributeNameTable("title", "desc", "event-listeners", "xlink:href", "xlink:type", "office:target-frame-name", "xlink:show", "office:name", "draw:nohref", "svg:x", "svg:y", "svg:width", "svg:height");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean skipped = false;
		// After reader.skip() the reader already stands on the following node, so the skipped flag
		// bypasses read() for one pass; without it that node would be jumped over. The isEof check
		// ends the loop if skip reached the end of input.
		while ((skipped && !reader.isEof()) || reader.read())
		{
			// Ends on this element's own closing tag, compared by full name, so end tags with
			// other names do not stop the loop.
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName)) break;
			skipped = false;
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;
			switch (KNOWN_ATTRIBUTES.lookup(reader.getName()))
			{
				case 0:

					// Collects the title text; while the reader is not on an end-element node it
					// keeps reading and appending, so text split by other nodes ends up as one
					// string.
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
					// The event-listeners child reads itself from the reader; continue keeps it
					// from reaching the skip below.
					eventListeners = new EventListenersElement(reader);
					continue;
			}
			// unknown child element: skip it, the reader is already positioned on the next node
			reader.skip();
			skipped = true;
		}
	}

	/**
	 * Visits every attribute of the current element, stores the recognised ones, ignores the rest,
	 * then moves back to the element.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations with the xmlns prefix carry no element data and are passed
			// over.
			if ("xmlns".equals(reader.getPrefix())) continue;
			boolean matched = true;

			// Any local name not found at indices 3–12, including one equal to a child name such
			// as title, falls to default and clears matched.
			switch (KNOWN_ATTRIBUTES.lookup(reader.getLocalName()))
			{
				case 3:
					href = reader.getValue();
					break;
				case 4:
					type = XlinkTypeConverter.parse(reader.getValue());
					break;
				case 5:
					targetFrameName = reader.getValue();
					break;
				case 6:
					show = OdfXlinkShowConverter.parse(reader.getValue());
					break;
				case 7:
					name = reader.getValue();
					break;
				case 8:
					noHref = DrawNoHrefValues.parse(reader.getValue());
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
				default:
					matched = false; break;
			}

			// fall back to the prefixed attribute name
			if (!matched)
			{
				// A name that is unmatched here as well is ignored without error.
				switch (KNOWN_ATTRIBUTES.lookup(qualifiedName(reader)))
				{
					case 3:
						href = reader.getValue();
						break;
					case 4:
						type = XlinkTypeConverter.parse(reader.getValue());
						break;
					case 5:
						targetFrameName = reader.getValue();
						break;
					case 6:
						show = OdfXlinkShowConverter.parse(reader.getValue());
						break;
					case 7:
						name = reader.getValue();
						break;
					case 8:
						noHref = DrawNoHrefValues.parse(reader.getValue());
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
				}
			}
		}
		// Returns the reader from its last attribute to the element node, so the isEmptyElement
		// check and child reads in parseElement start from the element.
		reader.moveToElement();
	}

	/**
	 * Builds the object from the element at the reader's current position through parseFrom.
	 */
	public OdfAreaRectangleElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public OdfAreaRectangleElementData()
	{
		initDefaults();
	}

	/**
	 * Values that writeElement treats as not set: a field still holding one of these is left out
	 * of the output.
	 */
	@Override
	protected void reset()
	{
		type = DEFAULT_TYPE;
		show = 0;
		noHref = 0;
	}

	/**
	 * Each delegate is an anonymous object overriding only getDelegateId, which returns a fixed
	 * identifier string.
	 */
	@Override
	protected void initDelegates()
	{
		addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_AreaRectangleElementData.AddEventListenersInternal()";
			}
		};

		setEventListenersDelegate = new EventListenersElement.SetEventListenersDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_AreaRectangleElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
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
		// All attribute writes come before the title, desc and event-listeners children, since
		// attributes must precede child content.
		writer.writeStartElement(prefix, nsUri, null);
		if (href != null)
			writer.writeUriAttribute("xlink:href", href);

		// Example: an input xlink:type="simple" parses to DEFAULT_TYPE and is therefore not
		// written back.
		if (type != DEFAULT_TYPE)
			writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));

		if (targetFrameName != null)
			writer.writeUriAttribute("office:target-frame-name", targetFrameName);

		if (show != 0)
			writer.writeUriAttribute("xlink:show", OdfXlinkShowConverter.format(show));

		if (name != null)
			writer.writeUriAttribute("office:name", name);

		if (noHref != 0)
			writer.writeUriAttribute("draw:nohref", DrawNoHrefValues.format(noHref));

		if (svgX != null)
			writer.writeUriAttribute("svg:x", svgX);

		if (svgY != null)
			writer.writeUriAttribute("svg:y", svgY);

		if (svgWidth != null)
			writer.writeUriAttribute("svg:width", svgWidth);

		if (svgHeight != null)
			writer.writeUriAttribute("svg:height", svgHeight);

		// Title and desc go out as svg-prefixed text elements, then event listeners under the
		// office prefix.
		if (title != null)
			writeTextElement("svg", writer, "title", title, false);

		if (desc != null)
			writeTextElement("svg", writer, "desc", desc, false);

		if (eventListeners != null)
			eventListeners.writeElement("office", writer, "event-listeners");

		writer.writeEndElement();
	}

	static
	{
		// Runs at class load after KNOWN_ATTRIBUTES is built, so DEFAULT_TYPE has its value before
		// any instance exists.
		DEFAULT_TYPE = XlinkTypeConverter.parse("simple");
	}
}
