/*
 * Models a regular polygon drawing shape with geometry, style, table-anchoring and text-anchoring
 * attributes, plus child content: title, description, event listeners, glue points, and a mixed
 * sequence of paragraphs and lists. Parsing reads the attributes into fields, then walks the child
 * elements, builds child objects from the same reader and appends them in document order.
 * writeElement reverses this, writing the attributes first and then the children. One name table
 * serves both children and attributes, and its indices link the parse switches, the output loop
 * over paragraphs and createChild. The two lists exist only after reset has run.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class RegularPolygonElement extends ElementBase3 {
	/**
	 * Holds the value from BooleanConverter.parse, 0 after reset, and goes back through
	 * BooleanConverter.format on output.
	 */
	private int concave;
	private String sharpness;
	/**
	 * Unsigned 32-bit values are kept in a long; parsing masks them with 0xffffffffL.
	 */
	private long corners;
	private String x;
	private String y;
	private String width;
	private String height;
	/**
	 * After reset this holds 4294967295, which marks the z-index as unset.
	 */
	private long zIndex;
	private String id;
	private String layer;
	private String styleName;
	private String classNames;
	private String presentationStyleName;
	private String presentationClassNames;
	private String transform;
	private String shapeName;
	private String endCellAddress;
	private String endX;
	private String endY;
	/**
	 * -1 means unset; on output 1 is written as true and any other value as false.
	 */
	private byte tableBackground;
	private int anchorType;
	private long anchorPageNumber;
	private String textStyleName;
	private String captionId;
	private String title;
	private String description;
	private EventListenersElement eventListeners;
	private List<GluePointElement> gluePoints;
	/**
	 * Paragraph and list children in document order, each tagged "p" or "list" so the writer can
	 * tell which type to cast to.
	 */
	private List<NamedValue> paragraphs;
	private com.aspose.slides.internal.odf.EventListenersElement.AddEventListenersDelegate addListenerDelegate;
	private com.aspose.slides.internal.odf.EventListenersElement.SetEventListenersDelegate setListenerDelegate;
	private com.aspose.slides.internal.odf.GluePointElement.GluePointAddDelegate addGluePointDelegate;
	private com.aspose.slides.internal.odf.GluePointElement.GluePointAppendDelegate appendGluePointDelegate;
	private com.aspose.slides.internal.odf.NamedValue.Factory textElementFactory;
	/**
	 * Indices 0 to 5 are child element names and 6 to 29 are attribute names; every switch in this
	 * class depends on these positions, so inserting an entry shifts all later cases.
	 */
	private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable("title", "desc",
			"event-listeners", "glue-point", "p", "list", "draw:concave", "draw:sharpness", "draw:corners", "svg:x",
			"svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name",
			"draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name",
			"table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type",
			"text:anchor-page-number", "draw:text-style-name", "draw:caption-id");

	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		boolean bSkipRead = false;
		// After a skip the reader is already on the next node, so bSkipRead stops the loop from
		// calling read() and losing that node.
		while (bSkipRead && !reader.isEof() || reader.read()) {
			// node type 15 is an end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT
					&& StringHelper.equalsOrdinal(reader.getName(), elementName)) {
				break;
			}

			bSkipRead = false;
			// node type 1 is an element
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
				// For title and desc, the first readString takes the leading text; the loop then
				// keeps reading and appending text until an end element is reached, so all of the
				// content ends up in one string.
				case 0: {
					title = reader.readString();
					if (reader.isEmptyElement()) {
						break;
					}

					while (reader.getNodeType() != XmlReader.END_ELEMENT) {
						reader.read();
						title = StringHelper.concat6(title, reader.readString());
					}

					break;
				}
				case 1: {
					description = reader.readString();
					if (reader.isEmptyElement()) {
						break;
					}

					while (reader.getNodeType() != XmlReader.END_ELEMENT) {
						reader.read();
						description = StringHelper.concat6(description, reader.readString());
					}

					break;
				}
				case 2: {
					// A later event-listeners element replaces an earlier one, while glue points
					// accumulate in the list.
					eventListeners = new EventListenersElement(reader);
					break;
				}
				case 3: {
					GluePointElement gluePoint = new GluePointElement(reader);
					gluePoints.addItem(gluePoint);
					break;
				}
				case 4: {
					ParagraphElement paragraph = new ParagraphElement(reader);
					// The child is stored under its element name, so writeElement can map it back
					// through index 4 and cast it to ParagraphElement.
					paragraphs.addItem(new NamedValue("p", paragraph));
					break;
				}
				case 5: {
					ListElement listElement = new ListElement(reader);
					paragraphs.addItem(new NamedValue("list", listElement));
					break;
				}
				default:
					// Any other child element is skipped together with its subtree.
					reader.skip();
					bSkipRead = true;
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getName())) {
				continue;
			}

			boolean bSkipDefaultNamespace = true;
			// Cases start at 6, so an attribute whose name matches entries 0 to 5 falls to the
			// qualified-name retry and is ignored there as well.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
			case 6:
				concave = BooleanConverter.parse(reader.getValue());
				break;
			case 7:
				sharpness = reader.getValue();
				break;
			case 8:
				// Masking keeps the low 32 bits as an unsigned value; for example "-1" parses to
				// -1 and becomes 4294967295.
				corners = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
				break;
			case 9:
				x = reader.getValue();
				break;
			case 10:
				y = reader.getValue();
				break;
			case 11:
				width = reader.getValue();
				break;
			case 12:
				height = reader.getValue();
				break;
			case 13:
				// With this masking, a z-index of -1 becomes 4294967295, the value reset uses for
				// unset, so writeElement leaves it out.
				zIndex = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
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
				shapeName = reader.getValue();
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
				anchorPageNumber = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
				break;
			case 28:
				textStyleName = reader.getValue();
				break;
			case 29:
				captionId = reader.getValue();
				break;
			default:
				bSkipDefaultNamespace = false;
				break;
			}

			if (bSkipDefaultNamespace) {
				continue;
			}

			switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(reader))) {
			case 6:
				concave = BooleanConverter.parse(reader.getValue());
				break;
			case 7:
				sharpness = reader.getValue();
				break;
			case 8:
				corners = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
				break;
			case 9:
				x = reader.getValue();
				break;
			case 10:
				y = reader.getValue();
				break;
			case 11:
				width = reader.getValue();
				break;
			case 12:
				height = reader.getValue();
				break;
			case 13:
				zIndex = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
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
				shapeName = reader.getValue();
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
				anchorPageNumber = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
				break;
			case 28:
				textStyleName = reader.getValue();
				break;
			case 29:
				captionId = reader.getValue();
				break;
			default:
				break;
			}
		}

		// Returns the reader from the attributes to the element, so isEmptyElement and the child
		// loop in parseElement work on the element.
		reader.moveToElement();
	}

	public RegularPolygonElement(XmlReader reader) {

		parseFrom(reader);
	}

	public RegularPolygonElement() {

		initDefaults();
	}

	@Override
	protected void reset() {
		// Only these fields get defaults; the string fields and corners keep their Java defaults
		// of null and 0.
		concave = 0;
		zIndex = 4294967295L;
		tableBackground = -1;
		anchorType = 0;
		anchorPageNumber = 4294967295L;
		// The lists are created only here, so parsing, writing and createChild all need reset to
		// have run first.
		gluePoints = (List<GluePointElement>) (new List());
		paragraphs = (List<NamedValue>) (new List());
	}

	@Override
	protected void initDelegates() {
		// In the code shown, each delegate supplies only a fixed identifier string; the text
		// factory also builds children through createChild.
		addListenerDelegate = (new com.aspose.slides.internal.odf.EventListenersElement.AddEventListenersDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RegularPolygonElementData.AddEventListenersInternal()";
			}
		});
		setListenerDelegate = (new com.aspose.slides.internal.odf.EventListenersElement.SetEventListenersDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RegularPolygonElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		});
		addGluePointDelegate = (new com.aspose.slides.internal.odf.GluePointElement.GluePointAddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RegularPolygonElementData.AddGluePointInternal()";
			}
		});
		appendGluePointDelegate = (new com.aspose.slides.internal.odf.GluePointElement.GluePointAppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RegularPolygonElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
			}
		});
		textElementFactory = (new com.aspose.slides.internal.odf.NamedValue.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RegularPolygonElementData.AddTextElementsInternal(System.String)";
			}

			@Override
			public NamedValue create(String name) {
				// Forwards to createChild, which also appends the new child to paragraphs.
				return RegularPolygonElement.this.createChild(name);
			}
		});
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name) {

		writer.writeStartElement(prefix, name, null);
		// concave and corners are always written, and corners is 0 unless it was parsed.
		writer.writeUriAttribute("draw:concave", BooleanConverter.format(concave));
		if (sharpness != null) {
			writer.writeUriAttribute("draw:sharpness", sharpness);
		}

		writer.writeUriAttribute("draw:corners", XmlValueConverter.uintToString(corners));
		if (x != null) {
			writer.writeUriAttribute("svg:x", x);
		}

		if (y != null) {
			writer.writeUriAttribute("svg:y", y);
		}

		if (width != null) {
			writer.writeUriAttribute("svg:width", width);
		}

		if (height != null) {
			writer.writeUriAttribute("svg:height", height);
		}

		// The comparison uses the low 32 bits; 4294967295 is the unset marker set by reset.
		if ((zIndex & 4294967295L) != 4294967295L) {
			writer.writeUriAttribute("draw:z-index", XmlValueConverter.uintToString(zIndex));
		}

		if (id != null) {
			writer.writeUriAttribute("draw:id", id);
		}

		if (layer != null) {
			writer.writeUriAttribute("draw:layer", layer);
		}

		if (styleName != null) {
			writer.writeUriAttribute("draw:style-name", styleName);
		}

		if (classNames != null) {
			writer.writeUriAttribute("draw:class-names", classNames);
		}

		if (presentationStyleName != null) {
			writer.writeUriAttribute("presentation:style-name", presentationStyleName);
		}

		if (presentationClassNames != null) {
			writer.writeUriAttribute("presentation:class-names", presentationClassNames);
		}

		if (transform != null) {
			writer.writeUriAttribute("draw:transform", transform);
		}

		if (shapeName != null) {
			writer.writeUriAttribute("draw:name", shapeName);
		}

		if (endCellAddress != null) {
			writer.writeUriAttribute("table:end-cell-address", endCellAddress);
		}

		if (endX != null) {
			writer.writeUriAttribute("table:end-x", endX);
		}

		if (endY != null) {
			writer.writeUriAttribute("table:end-y", endY);
		}

		if (tableBackground != -1) {
			// Any value other than -1 and 1 is written as false.
			writer.writeUriAttribute("table:table-background", (tableBackground == 1) ? "true" : "false");
		}

		if (anchorType != 0) {
			writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
		}

		if ((anchorPageNumber & 4294967295L) != 4294967295L) {
			writer.writeUriAttribute("text:anchor-page-number", XmlValueConverter.uintToString(anchorPageNumber));
		}

		if (textStyleName != null) {
			writer.writeUriAttribute("draw:text-style-name", textStyleName);
		}

		if (captionId != null) {
			writer.writeUriAttribute("draw:caption-id", captionId);
		}

		// The children follow all attributes, since attributes must be written before any child
		// element starts. Their order is title, desc, event listeners, glue points, then
		// paragraphs and lists.
		if (title != null) {
			writeTextElement("svg", writer, "title", title, false);
		}

		if (description != null) {
			writeTextElement("svg", writer, "desc", description, false);
		}

		if (eventListeners != null) {
			eventListeners.writeElement("office", writer, "event-listeners");
		}

		Iterator iterator = gluePoints.iterator();

		try {
			while (iterator.hasNext()) {
				GluePointElement gluePoint = (GluePointElement) iterator.next();
				gluePoint.writeElement("draw", writer, "glue-point");
			}
		} finally {
			// Releases the iterator when it is disposable, even when a write throws.
			if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		iterator = (Iterator) (paragraphs.iterator());

		try {
			while (iterator.hasNext()) {
				NamedValue item = (NamedValue) iterator.next();
				// The stored name selects the cast: index 4 for a paragraph, 5 for a list. An item
				// with any other name is not written.
				switch (ATTRIBUTE_NAMES.indexOf(item.getName())) {
				case 4: {
					((ParagraphElement) item.getValue()).writeElement("text", writer, item.getName());
					break;
				}
				case 5: {
					((ListElement) item.getValue()).writeElement("text", writer, item.getName());
					break;
				}
				default:
					break;
				}
			}
		} finally {
			if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		writer.writeEndElement();
	}

	/**
	 * Builds an empty paragraph or list for the name "p" or "list", appends it to paragraphs and
	 * returns it; for example createChild("list") adds a NamedValue named list at the end. Any
	 * other name throws, and nothing is added.
	 */
	private NamedValue createChild(String name) {
		NamedValue namedValue;
		switch (ATTRIBUTE_NAMES.indexOf(name)) {
		case 4: {
			namedValue = new NamedValue("p", new ParagraphElement());
			break;
		}
		case 5: {
			namedValue = new NamedValue("list", new ListElement());
			break;
		}
		default:
			throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
		}

		paragraphs.addItem(namedValue);
		return namedValue;
	}
}
