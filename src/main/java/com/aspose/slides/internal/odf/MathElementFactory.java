/*
 * Reads one drawing-shape XML element from an XmlReader into fields and writes it back through a
 * UriMappingWriter. parseElement first passes the attributes to parseAttributes, which stores each
 * recognised one in a field. It then walks the children, collecting title and desc text, an
 * event-listeners block, glue points, and an ordered mix of paragraphs and lists. writeElement
 * emits the same data in a fixed order and leaves out any field still at the unset marker that
 * reset gives it. Content can also be built without a reader: the add-text delegate calls
 * createElement, which appends an empty paragraph or list to the same ordered list that parsing
 * fills and writing reads.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class MathElementFactory extends ElementBase3 {
	private String cornerRadius;
	private String x;
	private String y;
	private String width;
	private String height;
	/**
	 * Held as an unsigned 32-bit value in a long; 0xFFFFFFFF, set by reset, means the attribute is
	 * absent, and writeElement then omits it.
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
	 * Three-state flag: -1 means absent, 1 is written as "true", and any other value is written as
	 * "false".
	 */
	private byte tableBackground;
	/**
	 * 0 means absent; other values are converted to and from text by AnchorTypeConverter.
	 */
	private int textAnchorType;
	private long textAnchorPageNumber;
	private String textStyleName;
	private String captionId;
	private String title;
	private String desc;
	private EventListenersElement eventListeners;
	private List<GluePointElement> gluePoints;
	/**
	 * Paragraphs and lists share one list, each tagged "p" or "list", so their relative order in
	 * the document survives a read and write.
	 */
	private List<NamedValue> elements;
	private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
	private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;
	private GluePointElement.GluePointAddDelegate addGluePointDelegate;
	private GluePointElement.GluePointAppendDelegate appendGluePointDelegate;
	private NamedValue.Factory addTextDelegate;

	/**
	 * Indices 0 to 5 are child element local names and 6 to 27 are attribute names. The switch
	 * cases in parseElement, parseAttributes, writeElement and createElement depend on these
	 * positions, so inserting or reordering an entry shifts every case.
	 */
	private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable("title", "desc", "event-listeners",
			"glue-point", "p", "list", "draw:corner-radius", "svg:x", "svg:y", "svg:width", "svg:height",
			"draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name",
			"presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x",
			"table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number",
			"draw:text-style-name", "draw:caption-id");
	@Override
	protected void parseElement(XmlReader reader) {
		// Saved so the loop below stops at this element's own end tag and not at the end tag of a
		// nested child.
		String localName = reader.getLocalName();
		parseAttributes(reader);
		// An empty element has no children and no end tag, so reading on would consume the
		// parent's following content.
		if (reader.isEmptyElement()) {
			return;
		}
		// Set after reader.skip(), which already leaves the reader on the node after the skipped
		// subtree. Calling read() again would lose that node, for example a p that directly
		// follows an unknown element.
		boolean isSkipToTheEndElement = false;
		// node type 15 is an end element, 1 is an element; after a skip the reader already stands on the next node
		while ((isSkipToTheEndElement && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equals(reader.getLocalName(), localName))) {
			isSkipToTheEndElement = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
				case 0:
					// readString takes the text content. Unless the element is empty, the inner
					// loop keeps reading and appending text until the reader stands on an end
					// element.
					title = reader.readString();
					if (reader.isEmptyElement()) {
						continue;
					}
					while (reader.getNodeType() != XmlReader.END_ELEMENT) {
						reader.read();
						title = StringHelper.concat(title, reader.readString());
					}
					continue;
				case 1:
					desc = reader.readString();
					if (reader.isEmptyElement()) {
						continue;
					}
					while (reader.getNodeType() != XmlReader.END_ELEMENT) {
						reader.read();
						desc = StringHelper.concat(desc, reader.readString());
					}
					continue;
				case 2:
					// A second event-listeners child replaces the first, whereas glue points,
					// paragraphs and lists accumulate.
					eventListeners = new EventListenersElement(reader);
					continue;
				case 3: {
					GluePointElement element = new GluePointElement(reader);
					gluePoints.addItem(element);
					continue;
				}
				case 4: {
					// Child constructors consume their own subtree from the reader before the loop
					// reads on.
					ParagraphElement element = new ParagraphElement(reader);
					elements.addItem(new NamedValue("p", element));
					continue;
				}
				case 5: {
					ListElement element = new ListElement(reader);
					elements.addItem(new NamedValue("list", element));
					continue;
				}
				default:
					// Any child whose local name is not at indices 0 to 5 is skipped together with
					// its whole subtree.
					reader.skip();
					isSkipToTheEndElement = true;
					continue;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not shape data and are never stored.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean isPrefixed = true;
			// The first lookup uses the name exactly as written in the document; the flag records
			// whether that lookup matched a case.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
			case 6:
				cornerRadius = reader.getValue();
				break;
			case 7:
				x = reader.getValue();
				break;
			case 8:
				y = reader.getValue();
				break;
			case 9:
				width = reader.getValue();
				break;
			case 10:
				height = reader.getValue();
				break;
			case 11:
				// Masking keeps the low 32 bits, so the value is read as unsigned: "7" gives 7,
				// and "4294967303" (2^32 + 7) also gives 7.
				zIndex = XmlConvert.parseLong(reader.getValue()) & 0xffffFFFFL;
				break;
			case 12:
				id = reader.getValue();
				break;
			case 13:
				layer = reader.getValue();
				break;
			case 14:
				styleName = reader.getValue();
				break;
			case 15:
				classNames = reader.getValue();
				break;
			case 16:
				presentationStyleName = reader.getValue();
				break;
			case 17:
				presentationClassNames = reader.getValue();
				break;
			case 18:
				transform = reader.getValue();
				break;
			case 19:
				name = reader.getValue();
				break;
			case 20:
				endCellAddress = reader.getValue();
				break;
			case 21:
				endX = reader.getValue();
				break;
			case 22:
				endY = reader.getValue();
				break;
			case 23:
				tableBackground = parseTriState(reader.getValue());
				break;
			case 24:
				textAnchorType = AnchorTypeConverter.parse(reader.getValue());
				break;
			case 25:
				textAnchorPageNumber = XmlConvert.parseLong(reader.getValue()) & 0xffffFFFFL;
				break;
			case 26:
				textStyleName = reader.getValue();
				break;
			case 27:
				captionId = reader.getValue();
				break;
			default:
				isPrefixed = false;
				break;
			}
			if (isPrefixed) {
				continue;
			}
			// The fallback lookup uses the name that qualifiedName builds for the attribute, so an
			// attribute whose written name missed the table can still match. Names that match
			// neither lookup are ignored.
			switch (ATTRIBUTE_NAMES.indexOf(this.qualifiedName(reader))) {
			case 6:
				cornerRadius = reader.getValue();
				continue;
			case 7:
				x = reader.getValue();
				continue;
			case 8:
				y = reader.getValue();
				continue;
			case 9:
				width = reader.getValue();
				continue;
			case 10:
				height = reader.getValue();
				continue;
			case 11:
				zIndex = XmlConvert.parseLong(reader.getValue()) & 0xffffFFFFL;
				continue;
			case 12:
				id = reader.getValue();
				continue;
			case 13:
				layer = reader.getValue();
				continue;
			case 14:
				styleName = reader.getValue();
				continue;
			case 15:
				classNames = reader.getValue();
				continue;
			case 16:
				presentationStyleName = reader.getValue();
				continue;
			case 17:
				presentationClassNames = reader.getValue();
				continue;
			case 18:
				transform = reader.getValue();
				continue;
			case 19:
				name = reader.getValue();
				continue;
			case 20:
				endCellAddress = reader.getValue();
				continue;
			case 21:
				endX = reader.getValue();
				continue;
			case 22:
				endY = reader.getValue();
				continue;
			case 23:
				tableBackground = parseTriState(reader.getValue());
				continue;
			case 24:
				textAnchorType = AnchorTypeConverter.parse(reader.getValue());
				continue;
			case 25:
				textAnchorPageNumber = XmlConvert.parseLong(reader.getValue()) & 0xffffFFFFL;
				continue;
			case 26:
				textStyleName = reader.getValue();
				continue;
			case 27:
				captionId = reader.getValue();
				continue;
			default:
				continue;
			}
		}
		// Returns the reader from the last attribute to the element, which parseElement needs
		// before it calls isEmptyElement and read.
		reader.moveToElement();
	}

	public MathElementFactory(XmlReader reader) {
		parseFrom(reader);
	}

	public MathElementFactory() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// These sentinels mark the numeric fields as absent, so writeElement omits attributes the
		// source never had.
		zIndex = 0xffffFFFFL;
		tableBackground = -1;
		textAnchorType = 0;
		textAnchorPageNumber = 0xffffFFFFL;
		// Both lists must exist before parseElement, createElement or writeElement call into them,
		// so these calls depend on reset having run.
		gluePoints = new List<GluePointElement>();
		elements = new List<NamedValue>();
	}

	@Override
	protected void initDelegates() {
		// Each delegate only reports an identifier string, except addTextDelegate, which also
		// creates content by calling createElement.
		addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RectElementData.AddEventListenersInternal()";
			}
		};
		setEventListenersDelegate = new EventListenersElement.SetEventListenersDelegate() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RectElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
		addGluePointDelegate = new GluePointElement.GluePointAddDelegate() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RectElementData.AddGluePointInternal()";
			}
		};
		appendGluePointDelegate = new GluePointElement.GluePointAppendDelegate() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RectElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
			}
		};
		addTextDelegate = new NamedValue.Factory() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RectElementData.AddTextElementsInternal(System.String)";
			}

			@Override
			public NamedValue create(String propName) {
				return MathElementFactory.this.createElement(propName);
			}
		};
	}

	@Override
	protected void createChildren() {

	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		// Attributes are written in table order, each only when set. A prefix passed as null here
		// is left for the writer to resolve.
		writer.writeStartElement(prefix, localName, null);
		if (cornerRadius != null)
			writer.writeUriAttribute("draw:corner-radius", cornerRadius);
		if (x != null)
			writer.writeUriAttribute("svg:x", x);
		if (y != null)
			writer.writeUriAttribute("svg:y", y);
		if (width != null)
			writer.writeUriAttribute("svg:width", width);
		if (height != null)
			writer.writeUriAttribute("svg:height", height);
		// The mask compares only the 32-bit part, so any value whose low 32 bits are all ones
		// counts as unset.
		if ((zIndex & 0xffffFFFFL) != 0xffffFFFFL)
			writer.writeUriAttribute("draw:z-index", XmlConvert.uintToString(zIndex));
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
		if (tableBackground != -1)
			writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
		if (textAnchorType != 0)
			writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(textAnchorType));
		if ((textAnchorPageNumber & 0xffffFFFFL) != 0xffffFFFFL)
			writer.writeUriAttribute("text:anchor-page-number", XmlConvert.uintToString(textAnchorPageNumber));
		if (textStyleName != null)
			writer.writeUriAttribute("draw:text-style-name", textStyleName);
		if (captionId != null)
			writer.writeUriAttribute("draw:caption-id", captionId);

		// Children are written in a fixed order: title, desc, event-listeners, glue points, then
		// paragraphs and lists in their stored order.
		if (title != null)
			writeTextElement("svg", writer, "title", title, false);
		if (desc != null)
			writeTextElement("svg", writer, "desc", desc, false);
		if (eventListeners != null)
			eventListeners.writeElement("office", writer, "event-listeners");
		Iterator<GluePointElement> gluePointIterator = gluePoints.iterator();
		try {
			while (gluePointIterator.hasNext()) {
				gluePointIterator.next().writeElement("draw", writer, "glue-point");
			}
		} finally {
			// Iterators that also implement IDisposable are released even if a child's write
			// throws.
			if (TypeCasts.isInstanceOf(gluePointIterator, IDisposable.class)) {
				((IDisposable) gluePointIterator).dispose();
			}
		}
		Iterator<NamedValue> elementIterator = elements.iterator();
		try {
			while (elementIterator.hasNext()) {
				NamedValue namedValue = elementIterator.next();
				// Each entry is dispatched by its stored tag. Only "p" and "list" are ever added
				// in this class, so the default case writes nothing.
				switch (ATTRIBUTE_NAMES.indexOf(namedValue.getName())) {
				case 4:
					((ParagraphElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
					break;
				case 5:
					((ListElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
					break;
				default:
					break;
				}
			}
		} finally {
			if (TypeCasts.isInstanceOf(elementIterator, IDisposable.class)) {
				((IDisposable) elementIterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	public final NamedValue.Factory getAddTextDelegate() {
		return addTextDelegate;
	}

	private NamedValue createElement(String name) {
		NamedValue element;
		// For example, "p" gives index 4 and an empty ParagraphElement, while "title" gives index
		// 0 and throws.
		switch (ATTRIBUTE_NAMES.indexOf(name)) {
		case 4:
			element = new NamedValue("p", new ParagraphElement());
			break;
		case 5:
			element = new NamedValue("list", new ListElement());
			break;
		default:
			throw new com.aspose.slides.exceptions.Exception(StringHelper.concatenate("Wrong element: ", name));
		}
		// Appending here places the new element after everything parsed or created earlier, and
		// writeElement keeps that order.
		elements.addItem(element);
		return element;
	}

	public final String getX() {
		return x;
	}

	public final void setX(String value) {
		x = value;
	}

	public final String getY() {
		return y;
	}

	public final void setY(String value) {
		y = value;
	}

	public final String getWidth() {
		return width;
	}

	public final void setWidth(String value) {
		width = value;
	}

	public final String getHeight() {
		return height;
	}

	public final void setHeight(String value) {
		height = value;
	}

	public final String getId() {
		return id;
	}

	public final void setStyleName(String value) {
		styleName = value;
	}

	public final String getStyleName() {
		return styleName;
	}

	public final String getPresentationStyleName() {
		return presentationStyleName;
	}

	public final String getLayer() {
		return layer;
	}

	public final String getTransform() {
		return transform;
	}

	public final String getTextStyleName() {
		return textStyleName;
	}

	public final NamedValue[] getElements() {
		// Returns an array copy, so adding to or removing from the array does not change the
		// stored list.
		return elements.toArray(new NamedValue[0]);
	}
}
