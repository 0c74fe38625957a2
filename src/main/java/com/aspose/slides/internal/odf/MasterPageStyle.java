/*
 * Reads and writes one master-page style element: its five name attributes, its single header,
 * header-left, footer, footer-left, forms and notes children, and ordered lists of nested styles
 * and drawing shapes. parseElement first reads the attributes, then hands each recognised child to
 * that child's own reader-based constructor. writeElement emits the same content back in a fixed
 * order. Shapes are kept as name/value pairs, so the element name that chose the class when
 * reading also chooses the cast and prefix when writing. New shapes can also be added through the
 * factory from getShapeAdder, which appends to the same list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class MasterPageStyle extends ElementBase3 {
	private String styleName;
	private String displayName;
	private String pageLayoutName;
	private String drawStyleName;
	private String nextStyleName;

	/**
	 * Set only by parsing or by createChildren; a second header child while parsing replaces the
	 * first rather than merging with it.
	 */
	private TextElementsParser headerParser;

	private HeaderLeftElement headerLeftElement;

	private TextContentContainer footerContainer;

	private HeaderFooterLeftElement footerLeftElement;

	private FormsElement formsElement;

	/**
	 * Nested style children in document order. reset creates this list, and parseElement and
	 * writeElement use it without a null check.
	 */
	private List<StyleElement> styles;

	/**
	 * Each entry pairs a shape element's local name with its object, for example ("polygon",
	 * PolygonElement). The name is the only thing that tells polyline and polygon apart, since
	 * both hold a PolygonElement.
	 */
	private List<NamedValue> shapes;

	private SlidePageParser notes;

	/**
	 * Of these delegate fields, only shapeAdder has a public getter in this class.
	 */
	private HeaderLeftElement.Adder headerLeftAdder;
	private HeaderLeftElement.Setter headerLeftSetter;
	private HeaderFooterLeftElement.AddHandler footerLeftAdder;
	private HeaderFooterLeftElement.SetHandler footerLeftSetter;
	private FormsElement.FormsFactory formsAdder;
	private FormsElement.FormsCallback formsSetter;
	private StyleElement.AddPropertyDelegate styleAdder;
	private StyleElement.AppendPropertyDelegate styleAppender;
	private com.aspose.slides.internal.odf.NamedValue.Factory shapeAdder;
	private SlidePageParser.AddDelegate notesAdder;
	private SlidePageParser.SetDelegate notesSetter;
	/**
	 * One table serves both child elements and attributes: indices 0-23 are child local names and
	 * 24-28 are qualified attribute names. Child lookups use local names, which hold no colon, so
	 * they never hit the attribute entries. The case numbers in parseElement, readAttributes,
	 * writeElement and createShape all depend on this order, so inserting an entry shifts every
	 * later case.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementIndex = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
		"header",
		"header-left",
		"footer",
		"footer-left",
		"forms",
		"style",
		"rect",
		"line",
		"polyline",
		"polygon",
		"regular-polygon",
		"path",
		"circle",
		"ellipse",
		"g",
		"page-thumbnail",
		"frame",
		"measure",
		"caption",
		"connector",
		"control",
		"scene",
		"custom-shape",
		"notes",
		"style:name",
		"style:display-name",
		"style:page-layout-name",
		"draw:style-name",
		"style:next-style-name"
	);

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// Kept so the loop below can stop at this element's matching end tag.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so returning here keeps the loop
		// from reading on into the following siblings.
		if (reader.isEmptyElement()) {
			return;
		}
		// after skip() the reader already stands on the next node, so no read() is needed
		boolean skipped = false;
		// Stops at end of input or at an end tag whose local name equals elementName. When skipped
		// is set and input remains, the current node is tested without calling read(); once input
		// is exhausted, read() is called instead. Non-element nodes such as text pass through
		// untouched by the check below.
		while ((skipped && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != XmlReader.END_ELEMENT
				|| !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
			// Cleared first, so only the default branch, which calls skip(), leaves it set for the
			// next loop test.
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// Single children (header, header-left, footer, footer-left, forms, notes) are
				// overwritten if they repeat, so the last one wins. Style and shape children are
				// appended in document order.
				switch (elementIndex.lookup(reader.getLocalName())) {
					case 0:
					{
						headerParser = new TextElementsParser(reader);
						break;
					}
					case 1:
					{
						headerLeftElement = new HeaderLeftElement(reader);
						break;
					}
					case 2:
					{
						footerContainer = new TextContentContainer(reader);
						break;
					}
					case 3:
					{
						footerLeftElement = new HeaderFooterLeftElement(reader);
						break;
					}
					case 4:
					{
						formsElement = new FormsElement(reader);
						break;
					}
					case 5:
					{
						StyleElement element = new StyleElement(reader);
						styles.addItem(element);
						break;
					}
					// Each shape child is stored under the literal element name, which
					// writeElement and createShape look up again. For example, a circle child
					// matches index 12 and is stored as ("circle", CircleElement).
					case 6:
					{
						MathElementFactory value = new MathElementFactory(reader);
						shapes.addItem(new NamedValue("rect", value));
						break;
					}
					case 7:
					{
						DrawLineElement value = new DrawLineElement(reader);
						shapes.addItem(new NamedValue("line", value));
						break;
					}
					case 8:
					{
						PolygonElement value = new PolygonElement(reader);
						shapes.addItem(new NamedValue("polyline", value));
						break;
					}
					case 9:
					{
						PolygonElement value = new PolygonElement(reader);
						shapes.addItem(new NamedValue("polygon", value));
						break;
					}
					case 10:
					{
						RegularPolygonElement value = new RegularPolygonElement(reader);
						shapes.addItem(new NamedValue("regular-polygon", value));
						break;
					}
					case 11:
					{
						PathElement value = new PathElement(reader);
						shapes.addItem(new NamedValue("path", value));
						break;
					}
					case 12:
					{
						CircleElement value = new CircleElement(reader);
						shapes.addItem(new NamedValue("circle", value));
						break;
					}
					case 13:
					{
						EllipseElementData value = new EllipseElementData(reader);
						shapes.addItem(new NamedValue("ellipse", value));
						break;
					}
					case 14:
					{
						GroupElement value = new GroupElement(reader);
						shapes.addItem(new NamedValue("g", value));
						break;
					}
					case 15:
					{
						ShapeElement3 value = new ShapeElement3(reader);
						shapes.addItem(new NamedValue("page-thumbnail", value));
						break;
					}
					case 16:
					{
						FrameElement2 value = new FrameElement2(reader);
						shapes.addItem(new NamedValue("frame", value));
						break;
					}
					case 17:
					{
						MeasureElementData value = new MeasureElementData(reader);
						shapes.addItem(new NamedValue("measure", value));
						break;
					}
					case 18:
					{
						OdfCaptionElementData value = new OdfCaptionElementData(reader);
						shapes.addItem(new NamedValue("caption", value));
						break;
					}
					case 19:
					{
						OdfConnectorElement value = new OdfConnectorElement(reader);
						shapes.addItem(new NamedValue("connector", value));
						break;
					}
					case 20:
					{
						ControlElement2 value = new ControlElement2(reader);
						shapes.addItem(new NamedValue("control", value));
						break;
					}
					case 21:
					{
						SceneElement value = new SceneElement(reader);
						shapes.addItem(new NamedValue("scene", value));
						break;
					}
					case 22:
					{
						CustomShapeElementData value = new CustomShapeElementData(reader);
						shapes.addItem(new NamedValue("custom-shape", value));
						break;
					}
					case 23:
					{
						notes = new SlidePageParser(reader);
						break;
					}
					// An unknown child is passed over together with its whole subtree. Setting
					// skipped stops the loop condition from reading past the node skip() has
					// already moved to.
					default:
					{
						reader.skip();
						skipped = true;
						break;
					}
				}
			}
		}
	}

	/**
	 * Copies the five recognised attributes into their fields. Namespace declarations are ignored.
	 * Each attribute is matched first by its name as written and, if that misses, by the name
	 * qualifiedName returns for it; an attribute that matches neither is dropped without error.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean handled = true;
			switch (elementIndex.lookup(reader.getName())) {
				case 24:
				{
					styleName = reader.getValue();
					break;
				}
				case 25:
				{
					displayName = reader.getValue();
					break;
				}
				case 26:
				{
					pageLayoutName = reader.getValue();
					break;
				}
				case 27:
				{
					drawStyleName = reader.getValue();
					break;
				}
				case 28:
				{
					nextStyleName = reader.getValue();
					break;
				}
				default:
				{
					handled = false;
					break;
				}
			}
			if (handled) {
				continue;
			}
			// Fallback match on qualifiedName(reader) for names the raw lookup missed; with no
			// default branch, a second miss leaves every field unchanged.
			switch (elementIndex.lookup(qualifiedName(reader))) {
				case 24:
				{
					styleName = reader.getValue();
					break;
				}
				case 25:
				{
					displayName = reader.getValue();
					break;
				}
				case 26:
				{
					pageLayoutName = reader.getValue();
					break;
				}
				case 27:
				{
					drawStyleName = reader.getValue();
					break;
				}
				case 28:
				{
					nextStyleName = reader.getValue();
					break;
				}
			}
		}
		// Moves back from the last attribute to the element node, so parseElement's isEmptyElement
		// check and read loop start from the element itself.
		reader.moveToElement();
	}

	/**
	 * Builds the object from the element at the reader's current position through the inherited
	 * parseFrom.
	 */
	public MasterPageStyle(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public MasterPageStyle() {
		initDefaults();
	}

	/**
	 * Gives styles and shapes fresh empty lists. parseElement, writeElement and createShape use
	 * both lists without null checks, so this must run before any of them.
	 */
	@Override
	protected void reset() {
		styles = new List<StyleElement>();
		shapes = new List<NamedValue>();
	}

	/**
	 * Each delegate only reports a fixed identifier string, except the shape factory: its
	 * create(name) goes to createShape, which adds the new shape to this object's list.
	 */
	@Override
	protected void initDelegates() {
		headerLeftAdder = new HeaderLeftElement.Adder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddHeaderLeftInternal()";
			}
		};
		headerLeftSetter = new HeaderLeftElement.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.SetHeaderLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData)";
			}
		};
		footerLeftAdder = new HeaderFooterLeftElement.AddHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddFooterLeftInternal()";
			}
		};
		footerLeftSetter = new HeaderFooterLeftElement.SetHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.SetFooterLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData)";
			}
		};
		formsAdder = new FormsElement.FormsFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddFormsInternal()";
			}
		};
		formsSetter = new FormsElement.FormsCallback() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.SetFormsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FormsElementData)";
			}
		};
		styleAdder = new StyleElement.AddPropertyDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddStyleInternal()";
			}
		};
		styleAppender = new StyleElement.AppendPropertyDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AppendStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData)";
			}
		};
		shapeAdder = new com.aspose.slides.internal.odf.NamedValue.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddShapeInternal(System.String)";
			}

			@Override
			public NamedValue create(String name) {
				return createShape(name);
			}
		};
		notesAdder = new SlidePageParser.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddNotesInternal()";
			}
		};
		notesSetter = new SlidePageParser.SetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.SetNotesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_NotesElementData)";
			}
		};
	}

	/**
	 * Gives header and footer empty containers. writeElement emits every non-null child, so both
	 * then appear as empty elements, while the other single children stay null and are left out.
	 */
	@Override
	protected void createChildren() {
		headerParser = new TextElementsParser();
		footerContainer = new TextContentContainer();
	}

	/**
	 * Writes the start tag and attributes, then the children in a fixed order whatever order they
	 * were read in: header, header-left, footer, footer-left, forms, styles, shapes, notes.
	 * style:name and style:page-layout-name are always passed to the writer; the other three
	 * attributes are written only when non-null.
	 */
	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);
		writer.writeUriAttribute("style:name", styleName);
		if (displayName != null) {
			writer.writeUriAttribute("style:display-name", displayName);
		}
		writer.writeUriAttribute("style:page-layout-name", pageLayoutName);
		if (drawStyleName != null) {
			writer.writeUriAttribute("draw:style-name", drawStyleName);
		}
		if (nextStyleName != null) {
			writer.writeUriAttribute("style:next-style-name", nextStyleName);
		}
		if (headerParser != null) {
			headerParser.writeElement("style", writer, "header");
		}
		if (headerLeftElement != null) {
			headerLeftElement.writeElement("style", writer, "header-left");
		}
		if (footerContainer != null) {
			footerContainer.writeElement("style", writer, "footer");
		}
		if (footerLeftElement != null) {
			footerLeftElement.writeElement("style", writer, "footer-left");
		}
		if (formsElement != null) {
			formsElement.writeElement("office", writer, "forms");
		}
		// The iterator is disposed in the finally block when it implements IDisposable, even if
		// writing a child throws.
		Iterator<StyleElement> styleIterator = styles.iterator();
		try {
			while (styleIterator.hasNext()) {
				styleIterator.next().writeElement("style", writer, "style");
			}
		} finally {
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(styleIterator, IDisposable.class)) {
				((IDisposable) styleIterator).dispose();
			}
		}
		// The stored name picks both the cast and the written element name. Each case writes with
		// the draw prefix except scene, which uses dr3d. Entries come only from parseElement and
		// createShape, which both use names from indices 6-22, so every entry matches a case.
		Iterator<NamedValue> shapeIterator = shapes.iterator();
		try {
			while (shapeIterator.hasNext()) {
				NamedValue shape = shapeIterator.next();
				switch (elementIndex.lookup(shape.getName())) {
					case 6:
					{
						MathElementFactory value = (MathElementFactory)shape.getValue();
						value.writeElement("draw", writer, shape.getName());
						break;
					}
					case 7:
					{
						DrawLineElement value = (DrawLineElement)shape.getValue();
						value.writeElement("draw", writer, shape.getName());
						break;
					}
					case 8:
					{
						PolygonElement value = (PolygonElement)shape.getValue();
						value.writeElement("draw", writer, shape.getName());
						break;
					}
					case 9:
					{
						PolygonElement value = (PolygonElement)shape.getValue();
						value.writeElement("draw", writer, shape.getName());
						break;
					}
					case 10:
					{
						RegularPolygonElement value = (RegularPolygonElement)shape.getValue();
						value.writeElement("draw", writer, shape.getName());
						break;
					}
					case 11:
					{
						PathElement value = (PathElement)shape.getValue();
						value.writeElement("draw", writer, shape.getName());
						break;
					}
					case 12:
					{
						CircleElement value = (CircleElement)shape.getValue();
						value.writeElement("draw", writer, shape.getName());
						break;
					}
					case 13:
					{
						EllipseElementData value = (EllipseElementData)shape.getValue();
						value.writeElement("draw", writer, shape.getName());
						break;
					}
					case 14:
					{
						GroupElement value = (GroupElement)shape.getValue();
						value.writeElement("draw", writer, shape.getName());
						break;
					}
					case 15:
					{
						ShapeElement3 value = (ShapeElement3)shape.getValue();
						value.writeElement("draw", writer, shape.getName());
						break;
					}
					case 16:
					{
						FrameElement2 value = (FrameElement2)shape.getValue();
						value.writeElement("draw", writer, shape.getName());
						break;
					}
					case 17:
					{
						MeasureElementData value = (MeasureElementData)shape.getValue();
						value.writeElement("draw", writer, shape.getName());
						break;
					}
					case 18:
					{
						OdfCaptionElementData value = (OdfCaptionElementData)shape.getValue();
						value.writeElement("draw", writer, shape.getName());
						break;
					}
					case 19:
					{
						OdfConnectorElement value = (OdfConnectorElement)shape.getValue();
						value.writeElement("draw", writer, shape.getName());
						break;
					}
					case 20:
					{
						ControlElement2 value = (ControlElement2)shape.getValue();
						value.writeElement("draw", writer, shape.getName());
						break;
					}
					case 21:
					{
						SceneElement value = (SceneElement)shape.getValue();
						value.writeElement("dr3d", writer, shape.getName());
						break;
					}
					case 22:
					{
						CustomShapeElementData value = (CustomShapeElementData)shape.getValue();
						value.writeElement("draw", writer, shape.getName());
						break;
					}
				}
			}
		} finally {
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(shapeIterator, IDisposable.class)) {
				((IDisposable) shapeIterator).dispose();
			}
		}
		// Notes come last, under the presentation prefix.
		if (notes != null) {
			notes.writeElement("presentation", writer, "notes");
		}
		writer.writeEndElement();
	}

	/**
	 * Each create(name) call on the returned factory appends a new shape to this style's list via
	 * createShape.
	 */
	public final NamedValue.Factory getShapeAdder() {
		return shapeAdder;
	}

	/**
	 * Creates an empty shape object for a shape element name, appends the pair to shapes and
	 * returns it so the caller can fill in the value. For example, createShape("circle") finds
	 * index 12 and adds ("circle", new CircleElement()) at the end. A name outside indices 6-22,
	 * such as "header", "notes" or "style:name", throws and adds nothing.
	 */
	private NamedValue createShape(String shapeType) {
		NamedValue shape;
		switch (elementIndex.lookup(shapeType)) {
			case 6:
			{
				shape = new NamedValue("rect", new MathElementFactory());
				break;
			}
			case 7:
			{
				shape = new NamedValue("line", new DrawLineElement());
				break;
			}
			case 8:
			{
				shape = new NamedValue("polyline", new PolygonElement());
				break;
			}
			case 9:
			{
				shape = new NamedValue("polygon", new PolygonElement());
				break;
			}
			case 10:
			{
				shape = new NamedValue("regular-polygon", new RegularPolygonElement());
				break;
			}
			case 11:
			{
				shape = new NamedValue("path", new PathElement());
				break;
			}
			case 12:
			{
				shape = new NamedValue("circle", new CircleElement());
				break;
			}
			case 13:
			{
				shape = new NamedValue("ellipse", new EllipseElementData());
				break;
			}
			case 14:
			{
				shape = new NamedValue("g", new GroupElement());
				break;
			}
			case 15:
			{
				shape = new NamedValue("page-thumbnail", new ShapeElement3());
				break;
			}
			case 16:
			{
				shape = new NamedValue("frame", new FrameElement2());
				break;
			}
			case 17:
			{
				shape = new NamedValue("measure", new MeasureElementData());
				break;
			}
			case 18:
			{
				shape = new NamedValue("caption", new OdfCaptionElementData());
				break;
			}
			case 19:
			{
				shape = new NamedValue("connector", new OdfConnectorElement());
				break;
			}
			case 20:
			{
				shape = new NamedValue("control", new ControlElement2());
				break;
			}
			case 21:
			{
				shape = new NamedValue("scene", new SceneElement());
				break;
			}
			case 22:
			{
				shape = new NamedValue("custom-shape", new CustomShapeElementData());
				break;
			}
			default:
			{
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", shapeType));
			}
		}
		shapes.addItem(shape);
		return shape;
	}

	public final String getStyleName() {
		return this.styleName;
	}

	public final void setStyleName(String value) {
		this.styleName = value;
	}

	public final String getPageLayoutName() {
		return this.pageLayoutName;
	}

	public final void setPageLayoutName(String value) {
		this.pageLayoutName = value;
	}

	public final String getDrawStyleName() {
		return this.drawStyleName;
	}

	public final void setDrawStyleName(String value) {
		this.drawStyleName = value;
	}

	/**
	 * Returns the current shapes as an array of the stored name/value pairs.
	 */
	public final NamedValue[] getShapes() {
		return shapes.toArray(new NamedValue[0]);
	}

	/**
	 * Null unless a notes child was parsed; nothing else in this class sets it.
	 */
	public final SlidePageParser getNotes() {
		return this.notes;
	}
}
