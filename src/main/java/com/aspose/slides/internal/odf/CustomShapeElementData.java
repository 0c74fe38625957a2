/*
 * Reads and writes one custom-shape element of an ODF drawing: parseElement pulls its attributes
 * into string and numeric fields and its child elements into typed objects, and writeElement emits
 * them back in a fixed order. Attribute names and child names share the knownAttributes table,
 * whose indexes 0–6 name children and 7–29 name attributes. Numeric and tri-state fields hold
 * sentinel values from reset that mean absent, and writeElement leaves out any field still holding
 * its sentinel or null. The delegates built in initDelegates let outside code add text elements
 * and the enhanced geometry to this instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class CustomShapeElementData extends ElementBase3 {
	private String engine;
	private String data;
	private String svgX;
	private String svgY;
	private String svgWidth;
	private String svgHeight;
	/**
	 * Unsigned 32-bit value kept in a long; 0xFFFFFFFF means no draw:z-index was given.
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
	 * -1 means unset; writeElement writes 1 as true and any other value as false.
	 */
	private byte tableBackground;
	/**
	 * 0 means no anchor type; writeElement only writes other values, through AnchorTypeConverter.
	 */
	private int anchorType;
	private long anchorPageNumber;
	private String textStyleName;
	private String captionId;
	private String title;
	private String desc;
	private EventListenersElement eventListeners;
	/**
	 * Created by reset, so reset must have run before parsing appends to this list.
	 */
	private com.aspose.slides.Collections.Generic.List<GluePointElement> gluePoints;
	/**
	 * Each entry pairs the child's name, p or list, with its ParagraphElement or ListElement;
	 * writeElement uses that name to pick the cast.
	 */
	private com.aspose.slides.Collections.Generic.List<NamedValue> textElements;
	private EnhancedGeometryParser enhancedGeometry;
	private EventListenersElement.AddEventListenersDelegate addEventListenersHandler;
	private EventListenersElement.SetEventListenersDelegate setEventListenersHandler;
	private GluePointElement.GluePointAddDelegate addGluePointHandler;
	private GluePointElement.GluePointAppendDelegate appendGluePointHandler;
	private NamedValue.Factory textElementFactory;
	private EnhancedGeometryParser.EnhancedGeometryCreator enhancedGeometryCreator;
	private EnhancedGeometryParser.EnhancedGeometryAssigner enhancedGeometryAssigner;
	/**
	 * The position in this array is the key used by every switch below: 0–6 are child element
	 * names and 7–29 are attribute names, so reordering the array breaks every lookup.
	 */
	private static final AttributeNameTable knownAttributes = new AttributeNameTable(
		new String[]{ "title", "desc", "event-listeners", "glue-point", "p", "list", "enhanced-geometry", "draw:engine", "draw:data", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id" });
	
	@Override
	protected void parseElement(XmlReader reader) {
		// Saved so the loop stops at the end tag with this same name, not at the end tag of a
		// child.
		String elementName = reader.getName();
		// parseAttributes leaves the reader back on the element node, so the empty-element check
		// below applies to the element itself; an empty element has no children to read.
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipRead = false;
		// After reader.skip() the reader already rests on the next node, so skipRead makes the
		// loop handle that node instead of reading past it; at EOF the condition falls back to
		// read().
		while ((skipRead && !reader.isEof()) || reader.read()) {
			// node type 15 is an end element
			if (XmlReader.END_ELEMENT == reader.getNodeType() && StringHelper.equalsOrdinal(reader.getName(), elementName)) {
				break;
			}
			skipRead = false;
			// node type 1 is an element
			if (XmlReader.ELEMENT != reader.getNodeType()) 
				continue;
			switch (knownAttributes.lookup(reader.getName())) {
				case 0:
				// Starts from the element node's value and appends the value of each following
				// node until the first end element, collecting the title text.
				title = reader.getValue();
				if (reader.isEmptyElement()) 
					continue;
				while (XmlReader.END_ELEMENT != reader.getNodeType())
				{
					reader.read();
					title = StringHelper.concat(title, reader.getValue());
				}
				continue;
				case 1:
				// Collects the description text the same way as the title.
				desc = reader.getValue();
				if (reader.isEmptyElement()) 
					continue;
				while (XmlReader.END_ELEMENT != reader.getNodeType())
				{
					reader.read();
					desc = StringHelper.concat(desc, reader.getValue());
				}
				continue;
				case 2:
				// Each child parser is built from the reader and reads its own subtree; a later
				// event-listeners child replaces an earlier one.
				eventListeners = new EventListenersElement(reader);
				continue;
				case 3:
				final GluePointElement gluePoint = new GluePointElement(reader);
				// Glue points are kept in document order, which writeElement keeps when writing.
				gluePoints.addItem(gluePoint);
				continue;
				case 4:
				final ParagraphElement paragraph = new ParagraphElement(reader);
				// The name stored with the element lets writeElement pick the right type to write
				// it back.
				textElements.addItem(new NamedValue("p", paragraph));
				continue;
				case 5:
				final ListElement list = new ListElement(reader);
				textElements.addItem(new NamedValue("list", list));
				continue;
				case 6:
				// A later enhanced-geometry child replaces an earlier one here, while
				// createEnhancedGeometry refuses a second.
				enhancedGeometry = new EnhancedGeometryParser(reader);
				continue;
				default:
				// An unknown child is skipped with its whole subtree.
				reader.skip();
				skipRead = true;
				continue;
				
			}
		}
	}

	private void parseAttributes(XmlReader reader) {
		while(reader.moveToNextAttribute())
		{
			// An attribute with the local name xmlns is a namespace declaration, not shape data.
			if ("xmlns".equals(reader.getLocalName())) 
				continue;
			boolean lookupFailed = false;
			// First try the name as the reader reports it; only when that misses is the
			// qualifiedName form tried below, with the same index mapping.
			switch (knownAttributes.lookup(reader.getName())) {
				case 7:
				engine = reader.getValue();
				break;
				case 8:
				data = reader.getValue();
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
				// Masking keeps the low 32 bits as an unsigned value: a parsed 5 stays 5, while a
				// parsed -1 becomes 0xFFFFFFFF, the unset sentinel, so writeElement would then
				// leave it out.
				zIndex = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
				break;
				case 14:
				drawId = reader.getValue();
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
				// Same unsigned 32-bit masking as the z-index.
				anchorPageNumber = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
				break;
				case 28:
				textStyleName = reader.getValue();
				break;
				case 29:
				captionId = reader.getValue();
				break;
				default:
				lookupFailed = true;
				break;
				
			}
			// retry with the qualified attribute name
			if (lookupFailed)
			{
				// The name from qualifiedName is matched against the same attribute indexes; a
				// second miss drops the attribute.
				switch (knownAttributes.lookup(qualifiedName(reader))) {
					case 7:
					engine = reader.getValue();
					break;
					case 8:
					data = reader.getValue();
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
					zIndex = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
					break;
					case 14:
					drawId = reader.getValue();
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
					anchorPageNumber = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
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
		}
		// Moves the reader from the last attribute back to the element node, which parseElement
		// needs before it calls isEmptyElement and read().
		reader.moveToElement();
	}

	/**
	 * Fills the fields by parsing the element the reader is on, through the inherited parseFrom.
	 */
	public CustomShapeElementData(XmlReader reader) {
		parseFrom(reader);
	}

	/**
	 * Builds an instance with no parsed content, through the inherited initDefaults.
	 */
	public CustomShapeElementData() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// All-ones 32-bit values and -1 mark the numeric and tri-state fields as absent;
		// writeElement checks against these same sentinels.
		zIndex = 0xFFFFFFFFL;
		tableBackground = -1;
		anchorType = 0;
		anchorPageNumber = 0xFFFFFFFFL;
		// Fresh lists drop any glue points and text elements held before.
		gluePoints = new com.aspose.slides.Collections.Generic.List<GluePointElement>();
		textElements = new com.aspose.slides.Collections.Generic.List<NamedValue>();
	}

	@Override
	protected void initDelegates() {
		// Of the seven delegates, the four for event listeners and glue points only report an
		// identifier, while the last three forward to createTextElement, createEnhancedGeometry
		// and setEnhancedGeometry on this instance.
		addEventListenersHandler = new EventListenersElement.AddEventListenersDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.AddEventListenersInternal()";
			}
			
		};
		setEventListenersHandler = new EventListenersElement.SetEventListenersDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
			
		};
		addGluePointHandler = new GluePointElement.GluePointAddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.AddGluePointInternal()";
			}
			
		};
		appendGluePointHandler = new GluePointElement.GluePointAppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
			}
			
		};
		textElementFactory = new NamedValue.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.AddTextElementsInternal(System.String)";
			}
			@Override
			public NamedValue create(String name) {
				return CustomShapeElementData.this.createTextElement(name);
			}
		};
		enhancedGeometryCreator = new EnhancedGeometryParser.EnhancedGeometryCreator() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.AddEnhancedGeometryInternal()";
			}
			@Override
			public EnhancedGeometryParser create() {
				return CustomShapeElementData.this.createEnhancedGeometry();
			}
		};
		enhancedGeometryAssigner = new EnhancedGeometryParser.EnhancedGeometryAssigner() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.SetEnhancedGeometryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EnhancedGeometryElementData)";
			}
			@Override
			public void assign(EnhancedGeometryParser enhancedGeometry) {
				CustomShapeElementData.this.setEnhancedGeometry(enhancedGeometry);
			}
		};
	}

	/**
	 * Nothing is built here; the lists come from reset and the children from parsing or the
	 * delegates.
	 */
	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		// Every attribute is written before any child element, and each null or sentinel field is
		// left out.
		writer.writeStartElement(prefix, localName, null);
		if (engine != null) {
			writer.writeUriAttribute("draw:engine", engine);
		}
		if (data != null) {
			writer.writeUriAttribute("draw:data", data);
		}
		if (svgX != null) {
			writer.writeUriAttribute("svg:x", svgX);
		}
		if (svgY != null) {
			writer.writeUriAttribute("svg:y", svgY);
		}
		if (svgWidth != null) {
			writer.writeUriAttribute("svg:width", svgWidth);
		}
		if (svgHeight != null) {
			writer.writeUriAttribute("svg:height", svgHeight);
		}
		// Masking matches the unsigned form stored at parse time; the default 0xFFFFFFFF writes
		// nothing.
		if ((zIndex & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
			writer.writeUriAttribute("draw:z-index", XmlValueConverter.uintToString(zIndex));
		}
		if (drawId != null) {
			writer.writeUriAttribute("draw:id", drawId);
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
		if (name != null) {
			writer.writeUriAttribute("draw:name", name);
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
		// Tri-state: -1 leaves the attribute out, 1 writes true and any other value writes false.
		if (tableBackground != -1) {
			writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
		}
		if (anchorType != 0) {
			writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
		}
		if ((anchorPageNumber & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
			writer.writeUriAttribute("text:anchor-page-number", XmlValueConverter.uintToString(anchorPageNumber));
		}
		if (textStyleName != null) {
			writer.writeUriAttribute("draw:text-style-name", textStyleName);
		}
		if (captionId != null) {
			writer.writeUriAttribute("draw:caption-id", captionId);
		}
		if (title != null) {
			// Title and desc are written as plain text elements under the svg prefix, before the
			// other children.
			writeTextElement("svg", writer, "title", title, false);
		}
		if (desc != null) {
			writeTextElement("svg", writer, "desc", desc, false);
		}
		if (eventListeners != null) {
			eventListeners.writeElement("office", writer, "event-listeners");
		}
		// Glue points are written in list order; in the finally block the iterator is disposed if
		// it implements IDisposable, even when a write throws.
		Iterator gluePointIterator = gluePoints.iterator();
		try {
			while (gluePointIterator.hasNext())
			{
				((GluePointElement)gluePointIterator.next()).writeElement("draw", writer, "glue-point");
			}
		} finally {
			if (TypeCasts.isInstance(gluePointIterator, IDisposable.class)) {
				((IDisposable)gluePointIterator).dispose();
			}
		}
		Iterator textIterator = textElements.iterator();
		try {
			while (textIterator.hasNext())
			{
				NamedValue item = (NamedValue)textIterator.next();
				// The stored name, p or list, picks the type to cast to and is also the written
				// local name; an entry with any other name is skipped.
				switch (knownAttributes.lookup(item.getName())) {
					case 4:
					((ParagraphElement)item.getValue()).writeElement("text", writer, item.getName());
					continue;
					case 5:
					((ListElement)item.getValue()).writeElement("text", writer, item.getName());
					continue;
					default:
					continue;
					
				}
			}
		} finally {
			if (TypeCasts.isInstance(textIterator, IDisposable.class)) {
				((IDisposable)textIterator).dispose();
			}
		}
		// When present, the enhanced geometry is the last child written.
		if (enhancedGeometry != null) {
			enhancedGeometry.writeElement("draw", writer, "enhanced-geometry");
		}
		writer.writeEndElement();
	}

	public final EnhancedGeometryParser.EnhancedGeometryCreator getEnhancedGeometryCreator() {
		return enhancedGeometryCreator;
	}

	public final EnhancedGeometryParser.EnhancedGeometryAssigner getEnhancedGeometryAssigner() {
		return enhancedGeometryAssigner;
	}

	private EnhancedGeometryParser createEnhancedGeometry() {
		// Only one geometry may be created this way; a second call throws instead of replacing the
		// first.
		if (enhancedGeometry != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <enhanced_geometry> element can be added.");
		}
		enhancedGeometry = new EnhancedGeometryParser();
		return enhancedGeometry;
	}

	private void setEnhancedGeometry(EnhancedGeometryParser enhancedGeometry) {
		// Replaces any existing geometry without the check createEnhancedGeometry makes.
		this.enhancedGeometry = enhancedGeometry;
	}

	public final NamedValue.Factory getTextElementFactory() {
		return textElementFactory;
	}

	/**
	 * Accepts only p and list, indexes 4 and 5 of the table: "list" gives a new empty ListElement
	 * tagged list, which is appended to textElements and returned; any other name throws with
	 * "Wrong element".
	 */
	private NamedValue createTextElement(String name) {
		NamedValue value;
		switch (knownAttributes.lookup(name)) {
			case 4:
			value = new NamedValue("p", new ParagraphElement());
			break;
			case 5:
			value = new NamedValue("list", new ListElement());
			break;
			default:
			throw new com.aspose.slides.exceptions.Exception(StringHelper.concatValues("Wrong element: ", name));
			
		}
		textElements.addItem(value);
		return value;
	}

	/**
	 * Position and size are kept as the raw attribute strings, with no unit parsing.
	 */
	public final String getSvgX() {
		return svgX;
	}

	public final void setSvgX(String value) {
		svgX = value;
	}

	public final String getSvgY() {
		return svgY;
	}

	public final void setSvgY(String value) {
		svgY = value;
	}

	public final String getSvgWidth() {
		return svgWidth;
	}

	public final void setSvgWidth(String value) {
		svgWidth = value;
	}

	public final String getSvgHeight() {
		return svgHeight;
	}

	public final void setSvgHeight(String value) {
		svgHeight = value;
	}

	public final String getDrawId() {
		return drawId;
	}

	public final void setDrawId(String value) {
		drawId = value;
	}

	/**
	 * Layer, presentation style name and text style name have getters only here; parsing is what
	 * sets them.
	 */
	public final String getLayer() {
		return layer;
	}

	public final String getStyleName() {
		return styleName;
	}

	public final void setStyleName(String value) {
		styleName = value;
	}

	public final String getPresentationStyleName() {
		return presentationStyleName;
	}

	public final String getTransform() {
		return transform;
	}

	public final void setTransform(String value) {
		transform = value;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String value) {
		name = value;
	}

	public final String getTextStyleName() {
		return textStyleName;
	}

	/**
	 * Returns the text elements as an array in the order they were parsed or created.
	 */
	public final NamedValue[] getTextElements() {
		return textElements.toArray(new NamedValue[]{});
	}

	/**
	 * Null until an enhanced-geometry child is parsed, created or assigned.
	 */
	public final EnhancedGeometryParser getEnhancedGeometry() {
		return enhancedGeometry;
	}
}
