/*
 * Holds a measure-style drawing element: four end-point coordinates, many optional draw,
 * presentation, table and text attributes, and title, desc, event-listener, glue-point, paragraph
 * and list children. parseElement reads the attributes through readAttributes, then walks the
 * children, storing text for title and desc, building child objects for the others and skipping
 * unknown ones. writeElement writes everything back in a fixed order, using the sentinels set in
 * reset to decide which attributes are absent. Paragraphs and lists can also be added later
 * through the factory built in initDelegates, which calls addTextElement.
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

public class MeasureElementData extends ElementBase3 {
	private String svgX1;
	private String svgY1;
	private String svgX2;
	private String svgY2;
	/**
	 * Unsigned 32-bit value held in a long; 0xFFFFFFFF marks it as unset, which reset assigns and
	 * writeElement checks.
	 */
	private long zIndex;
	private String drawId;
	private String layer;
	private String styleName;
	private String classNames;
	private String presentationStyleName;
	private String presentationClassNames;
	private String transform;
	private String drawName;
	private String endCellAddress;
	private String endX;
	private String endY;
	/**
	 * Tri-state: -1 means absent, as set by reset; writeElement writes 1 as true and any other
	 * value as false.
	 */
	private byte tableBackground;
	private int anchorType;
	/**
	 * Uses the same unsigned 32-bit encoding and 0xFFFFFFFF unset marker as zIndex.
	 */
	private long anchorPageNumber;
	private String textStyleName;
	private String captionId;
	private String title;
	private String desc;
	private EventListenersElement eventListeners;
	private List<GluePointElement> gluePoints;
	/**
	 * Paragraph and list children in document order, each tagged with its element name so
	 * writeElement can cast and dispatch it.
	 */
	private List<NamedValue> textElements;
	private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
	private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;
	private GluePointElement.GluePointAddDelegate addGluePointDelegate;
	private GluePointElement.GluePointAppendDelegate appendGluePointDelegate;
	private NamedValue.Factory textElementDelegate;
	/**
	 * Indices 0 to 5 are child element names and 6 to 26 attribute names; the case labels in
	 * parseElement, readAttributes, writeElement and addTextElement all rely on this order, so
	 * inserting a name shifts every later index.
	 */
	private static final AttributeNameTable elementNames = new AttributeNameTable(
			"title", "desc", "event-listeners", "glue-point", "p", "list",
			"svg:x1", "svg:y1", "svg:x2", "svg:y2",
			"draw:z-index", "draw:id", "draw:layer", "draw:style-name",
			"draw:class-names", "presentation:style-name",
			"presentation:class-names", "draw:transform", "draw:name",
			"table:end-cell-address", "table:end-x", "table:end-y",
			"table:table-background", "text:anchor-type",
			"text:anchor-page-number", "draw:text-style-name",
			"draw:caption-id");

	@Override
	protected void parseElement(XmlReader reader) {
		// Captured before readAttributes moves onto attributes, so the loop can match this
		// element's end tag.
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipped = false;
		// skipped stops one extra read() after reader.skip(), which already left the reader on the
		// next node.
		while ((skipped && !reader.isEof() || reader.read())
				&& !(reader.getNodeType() == XmlReader.END_ELEMENT
						&& StringHelper.equalsOrdinal(reader.getName(), elementName))) {
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (elementNames.lookup(reader.getName())) {
				case 0: {
					/* title */
					title = reader.getValue();
					if (reader.isEmptyElement()) {
						break;
					}
					while (reader.getNodeType() != XmlReader.END_ELEMENT) {
						reader.read();
						title = StringHelper.concat(title,
								reader.getValue());
					}
					break;
				}
				case 1: {
					/* desc */
					desc = reader.getValue();
					if (reader.isEmptyElement()) {
						break;
					}
					while (reader.getNodeType() != XmlReader.END_ELEMENT) {
						reader.read();
						desc = StringHelper.concat(desc, reader.getValue());
					}
					break;
				}
				case 2: {
					/* event-listeners */
					eventListeners = new EventListenersElement(reader);
					break;
				}
				case 3: {
					/* glue-point */
					GluePointElement item = new GluePointElement(reader);
					// Glue points are appended in read order; the list must already exist, as
					// reset creates it.
					gluePoints.addItem(item);
					break;
				}
				case 4: {
					/* p */
					ParagraphElement paragraph = new ParagraphElement(reader);
					// Paragraphs and lists share one list so their relative order survives writing
					// them back.
					textElements.addItem(new NamedValue("p", paragraph));
					break;
				}
				case 5: {
					/* list */
					ListElement list = new ListElement(reader);
					textElements.addItem(new NamedValue("list", list));
					break;
				}
				default: {
					// Unknown children are skipped with their whole subtree.
					reader.skip();
					skipped = true;
					continue;
				}
				}
				continue;
			}
		}
		return;

	}

	private void readAttributes(XmlReader reader) {
		boolean attrParsed;
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			attrParsed = true;
			switch (elementNames.lookup(reader.getLocalName())) {
			case 6: {
				/* svg:x1 */
				svgX1 = reader.getValue();
				break;
			}
			case 7: {
				/* svg:y1 */
				svgY1 = reader.getValue();
				break;
			}
			case 8: {
				/* svg:x2 */
				svgX2 = reader.getValue();
				break;
			}
			case 9: {
				/* svg:y2 */
				svgY2 = reader.getValue();
				break;
			}
			case 10: {
				/* draw:z-index */
				zIndex = XmlValueConverter
						.parseLong(reader.getValue()) & 0xFFFFFFFFL;
				break;
			}
			case 11: {
				/* draw:id */
				drawId = reader.getValue();
				break;
			}
			case 12: {
				/* draw:layer */
				layer = reader.getValue();
				break;
			}
			case 13: {
				/* draw:style-name */
				styleName = reader.getValue();
				break;
			}
			case 14: {
				/* draw:class-names */
				classNames = reader.getValue();
				break;
			}
			case 15: {
				/* presentation:style-name */
				presentationStyleName = reader.getValue();
				break;
			}
			case 16: {
				/* presentation:class-names */
				presentationClassNames = reader.getValue();
				break;
			}
			case 17: {
				/* draw:transform */
				transform = reader.getValue();
				break;
			}
			case 18: {
				/* draw:name */
				drawName = reader.getValue();
				break;
			}
			case 19: {
				/* table:end-cell-address */
				endCellAddress = reader.getValue();
				break;
			}
			case 20: {
				/* table:end-x */
				endX = reader.getValue();
				break;
			}
			case 21: {
				/* table:end-y */
				endY = reader.getValue();
				break;
			}
			case 22: {
				/* table:table-background */
				tableBackground = parseTriState(
						reader.getValue());
				break;
			}
			case 23: {
				/* text:anchor-type */
				anchorType = AnchorTypeConverter
						.parse(reader.getValue());
				break;
			}
			case 24: {
				/* text:anchor-page-number */
				anchorPageNumber = XmlValueConverter
						.parseLong(reader.getValue()) & 0xFFFFFFFFL;
				break;
			}
			case 25: {
				/* draw:text-style-name */
				textStyleName = reader.getValue();
				break;
			}
			case 26: {
				/* draw:caption-id */
				captionId = reader.getValue();
				break;
			}
			default:
				attrParsed = false;
				break;
			}
			// The local name matched no entry, so the name from qualifiedName is tried; an
			// attribute matching neither is ignored.
			if (!attrParsed) {
				// retry with the prefixed attribute name
				String fullName = qualifiedName(reader);
				switch (elementNames.lookup(fullName)) {
				case 6: {
					/* svg:x1 */
					svgX1 = reader.getValue();
					break;
				}
				case 7: {
					/* svg:y1 */
					svgY1 = reader.getValue();
					break;
				}
				case 8: {
					/* svg:x2 */
					svgX2 = reader.getValue();
					break;
				}
				case 9: {
					/* svg:y2 */
					svgY2 = reader.getValue();
					break;
				}
				case 10: {
					/* draw:z-index */
					zIndex = XmlValueConverter
							.parseLong(reader.getValue()) & 0xFFFFFFFFL;
					break;
				}
				case 11: {
					/* draw:id */
					drawId = reader.getValue();
					break;
				}
				case 12: {
					/* draw:layer */
					layer = reader.getValue();
					break;
				}
				case 13: {
					/* draw:style-name */
					styleName = reader.getValue();
					break;
				}
				case 14: {
					/* draw:class-names */
					classNames = reader.getValue();
					break;
				}
				case 15: {
					/* presentation:style-name */
					presentationStyleName = reader.getValue();
					break;
				}
				case 16: {
					/* presentation:class-names */
					presentationClassNames = reader.getValue();
					break;
				}
				case 17: {
					/* draw:transform */
					transform = reader.getValue();
					break;
				}
				case 18: {
					/* draw:name */
					drawName = reader.getValue();
					break;
				}
				case 19: {
					/* table:end-cell-address */
					endCellAddress = reader.getValue();
					break;
				}
				case 20: {
					/* table:end-x */
					endX = reader.getValue();
					break;
				}
				case 21: {
					/* table:end-y */
					endY = reader.getValue();
					break;
				}
				case 22: {
					/* table:table-background */
					tableBackground = parseTriState(
							reader.getValue());
					break;
				}
				case 23: {
					/* text:anchor-type */
					anchorType = AnchorTypeConverter
							.parse(reader.getValue());
					break;
				}
				case 24: {
					/* text:anchor-page-number */
					anchorPageNumber = XmlValueConverter
							.parseLong(reader.getValue()) & 0xFFFFFFFFL;
					break;
				}
				case 25: {
					/* draw:text-style-name */
					textStyleName = reader.getValue();
					break;
				}
				case 26: {
					/* draw:caption-id */
					captionId = reader.getValue();
					break;
				}
				}
			}
		}
		// Returns the reader to the element node so parseElement's empty-element check and child
		// reads start there.
		reader.moveToElement();
	}

	public MeasureElementData(XmlReader reader) {
		this.parseFrom(reader);
	}

	public MeasureElementData() {
		this.initDefaults();
	}

	@Override
	protected void reset() {
		// Sets the unset markers for the numeric and tri-state attributes and gives both
		// collections fresh empty lists, discarding any earlier children.
		zIndex = 0xFFFFFFFFL;
		tableBackground = (byte)-1;
		anchorType = 0;
		anchorPageNumber = 0xFFFFFFFFL;
		gluePoints = new List<GluePointElement>();
		textElements = new List<NamedValue>();
	}

	@Override
	protected void initDelegates() {
		// Only textElementDelegate does work, creating an item through addTextElement; the other
		// four objects here supply only an identifier string.
		addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_MeasureElementData.AddEventListenersInternal()";
			}
		};
		setEventListenersDelegate = new EventListenersElement.SetEventListenersDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_MeasureElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
		addGluePointDelegate = new GluePointElement.GluePointAddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_MeasureElementData.AddGluePointInternal()";
			}
		};
		appendGluePointDelegate = new GluePointElement.GluePointAppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_MeasureElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
			}
		};
		textElementDelegate = new NamedValue.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_MeasureElementData.AddTextElementsInternal(System.String)";
			}

			@Override
			public NamedValue create(String name) {
				return addTextElement(name);
			}
		};
	}

	@Override
	protected void createChildren() {}

	@Override
	public void writeElement(String nsUri, UriMappingWriter writer,
			String localName) {
		writer.writeStartElement(nsUri, localName, null);
		// The four coordinates are written without a null check, unlike the optional attributes
		// that follow.
		writer.writeUriAttribute("svg:x1", svgX1);
		writer.writeUriAttribute("svg:y1", svgY1);
		writer.writeUriAttribute("svg:x2", svgX2);
		writer.writeUriAttribute("svg:y2", svgY2);
		// The mask compares only the low 32 bits, matching how the value was stored when parsed.
		if ((zIndex & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
			writer.writeUriAttribute("draw:z-index",
					XmlValueConverter.uintToString(zIndex));
		}
		if (drawId != null) {
			writer.writeUriAttribute("draw:id", drawId);
		}
		if (layer != null) {
			writer.writeUriAttribute("draw:layer", layer);
		}
		if (styleName != null) {
			writer.writeUriAttribute("draw:style-name",
					styleName);
		}
		if (classNames != null) {
			writer.writeUriAttribute("draw:class-names",
					classNames);
		}
		if (presentationStyleName != null) {
			writer.writeUriAttribute(
					"presentation:style-name",
					presentationStyleName);
		}
		if (presentationClassNames != null) {
			writer.writeUriAttribute(
					"presentation:class-names",
					presentationClassNames);
		}
		if (transform != null) {
			writer.writeUriAttribute("draw:transform",
					transform);
		}
		if (drawName != null) {
			writer.writeUriAttribute("draw:name", drawName);
		}
		if (endCellAddress != null) {
			writer.writeUriAttribute("table:end-cell-address",
					endCellAddress);
		}
		if (endX != null) {
			writer.writeUriAttribute("table:end-x", endX);
		}
		if (endY != null) {
			writer.writeUriAttribute("table:end-y", endY);
		}
		if (tableBackground != (byte)-1) {
			writer.writeUriAttribute("table:table-background",
					(tableBackground == 1) ? "true" : "false");
		}
		if (anchorType != 0) {
			writer.writeUriAttribute("text:anchor-type",
					AnchorTypeConverter.format(anchorType));
		}
		if ((anchorPageNumber & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
			writer.writeUriAttribute(
					"text:anchor-page-number",
					XmlValueConverter.uintToString(anchorPageNumber));
		}
		if (textStyleName != null) {
			writer.writeUriAttribute(
					"draw:text-style-name",
					textStyleName);
		}
		if (captionId != null) {
			writer.writeUriAttribute(
					"draw:caption-id",
					captionId);
		}
		// Children follow all attributes in a fixed order: title and desc in the svg prefix, then
		// event listeners, glue points and text items, whatever order they were read in.
		if (title != null) {
			writeTextElement("svg", writer, "title", title, false);
		}
		if (desc != null) {
			writeTextElement("svg", writer, "desc", desc, false);
		}
		if (eventListeners != null) {
			eventListeners.writeElement("office", writer, "event-listeners");
		}
		Iterator<GluePointElement> iterator7 = gluePoints.iterator();
		try
        {
			while (iterator7.hasNext()) {
				GluePointElement item = iterator7.next();
				item.writeElement("draw", writer, "glue-point");
			}
		}
        finally
        {
			// The iterator is disposed in finally when it is disposable, so this runs even if
			// writing a glue point throws.
			if (TypeCasts.isDisposableIterator(iterator7, IDisposable.class)) {
			    ((IDisposable)iterator7).dispose();
			}
		}
		Iterator<NamedValue> iterator8 = textElements.iterator();
		try
        {
			while (iterator8.hasNext()) {
				NamedValue item = iterator8.next();
				// Dispatches on the stored name: index 4 is written as a paragraph and 5 as a
				// list, both in the text prefix; an item with any other name is not written.
				switch (elementNames.lookup(item.getName())) {
				case 4: {
					((ParagraphElement) item.getValue()).writeElement("text",
							writer, item.getName());
					break;
				}
				case 5: {
					((ListElement) item.getValue()).writeElement("text", writer,
							item.getName());
					break;
				}
				}
			}
		}
        finally
        {
			if (TypeCasts.isDisposableIterator(iterator8, IDisposable.class)) {
			    ((IDisposable)iterator8).dispose();
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Creates an empty paragraph or list for the name, appends it after the existing text items
	 * and returns it; any other name throws with the name in the message and leaves the list
	 * unchanged.
	 */
	private NamedValue addTextElement(String name) {
		NamedValue item;
		switch (elementNames.lookup(name)) {
		case 4: {
			/* p */
			item = new NamedValue("p", new ParagraphElement());
			break;
		}
		case 5: {
			/* list */
			item = new NamedValue("list", new ListElement());
			break;
		}
		default:
			throw new com.aspose.slides.exceptions.Exception(StringHelper.concatValues(
					"Wrong element: ", name));
		}
		textElements.addItem(item);
		return item;
	}
}
