/*
 * Holds one anchored shape entry: a from point, an ext element, and at most one shape of kind sp,
 * grpSp, graphicFrame, cxnSp or pic. parseElement fills these from the reader, keyed by their
 * index in childElementNames. writeElement writes them back under the cdr prefix in the order
 * from, ext, shape. createChild, reached through shapeFactory, builds an empty shape of a named
 * kind and refuses a second one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeTreeElement extends ElementBase3 {
	private PointParser fromAnchor;
	private ExtentElement extList;
	private NamedValue shape;

	private void readAttributes(XmlReader xmlReader) {
	}

	@Override
	protected void parseElement(XmlReader xmlReader) {
		String name = xmlReader.getLocalName();
		readAttributes(xmlReader);
		boolean isEmptyElement = xmlReader.isEmptyElement();
		if (isEmptyElement) {
			return;
		}

		// skip() already moves the reader onto the next node, so after a skip the flag makes the
		// loop test only for end of file instead of calling read() again. Example: an unknown
		// child followed directly by sp would otherwise have sp read past and lost.
		boolean needReadNextNode = false;
		while (
				(needReadNextNode == true && !xmlReader.isEof()) ||
				xmlReader.read()) {
			needReadNextNode = false;
			// Stops at the end tag whose local name equals the element's own, so the loop covers
			// only this element's content.
			if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlReader.getLocalName(), name)) break;
			if ((xmlReader.getNodeType() == XmlReader.ELEMENT)) {
				// Indexes follow childElementNames: 0 is from, 1 is ext, and 2 to 6 are the shape
				// kinds; a later shape element replaces an earlier one.
				switch (childElementNames.indexOf(xmlReader.getLocalName())) {
					case 0:
						fromAnchor = new PointParser(xmlReader);
						break;
					case 1:
						extList = new ExtentElement(xmlReader);
						break;
					case 2:
						shape = new NamedValue("sp", (new ShapeParser(xmlReader)));
						break;
					case 3:
						shape = new NamedValue("grpSp", (new GroupShapeParser(xmlReader)));
						break;
					case 4:
						shape = new NamedValue("graphicFrame", (new GraphicFrameParser2(xmlReader)));
						break;
					case 5:
						shape = new NamedValue("cxnSp", (new ConnectorParser(xmlReader)));
						break;
					case 6:
						shape = new NamedValue("pic", (new PictureParser2(xmlReader)));
						break;

					default: {
						xmlReader.skip();
						needReadNextNode = true;
					}
					break;
				}
			}
		}
	}

	/**
	 * parseElement, writeElement and createChild all switch on positions in this table, so
	 * reordering it changes which branch each name takes.
	 */
	private static final AttributeNameTable childElementNames = new AttributeNameTable(
			"from",
			"ext",
			"sp",
			"grpSp",
			"graphicFrame",
			"cxnSp",
			"pic");

	public ShapeTreeElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
	}

	public ShapeTreeElement(XmlReader xmlReader) {
		parseFrom(xmlReader);
	}

	@Override
	protected void initDelegates() {
		shapeFactory = new NamedValue.Factory() {
			@Override public NamedValue create(String name) {
				return createChild(name);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_AbsSizeAnchorElementData.AddShapeInternal(System.String)";
			}
		};

	}

	@Override
	protected void createChildren() {
		fromAnchor = new PointParser();
		extList = new ExtentElement();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter xmlWriter, String name) {
		xmlWriter.writeStartElement(prefix, name, null);
		fromAnchor.writeElement("cdr", xmlWriter, "from");
		extList.writeElement("cdr", xmlWriter, "ext");
		if (shape != null) {
			// The name stored with the shape picks the matching cast; with a null shape, only from
			// and ext are written.
			switch (childElementNames.indexOf(shape.getName())) {
				case 2:
					((ShapeParser) shape.getValue()).writeElement("cdr", xmlWriter, shape.getName());
					break;
				case 3:
					((GroupShapeParser) shape.getValue()).writeElement("cdr", xmlWriter, shape.getName());
					break;
				case 4:
					((GraphicFrameParser2) shape.getValue()).writeElement("cdr", xmlWriter, shape.getName());
					break;
				case 5:
					((ConnectorParser) shape.getValue()).writeElement("cdr", xmlWriter, shape.getName());
					break;
				case 6:
					((PictureParser2) shape.getValue()).writeElement("cdr", xmlWriter, shape.getName());
					break;
				default:
					break;
			}
		}

		xmlWriter.writeEndElement();
	}

	private NamedValue.Factory shapeFactory;

	/**
	 * Throws if a shape already exists. from, ext and unknown names also throw, since only indexes
	 * 2 to 6 are accepted. The new empty shape is both stored and returned.
	 */
	private NamedValue createChild(String name) {
		if (shape != null)
			throw new com.aspose.slides.exceptions.Exception("Shape already is initialized.");
		switch (childElementNames.indexOf(name)) {
			case 2:
				shape = new NamedValue("sp", (new ShapeParser()));
				break;
			case 3:
				shape = new NamedValue("grpSp", (new GroupShapeParser()));
				break;
			case 4:
				shape = new NamedValue("graphicFrame", (new GraphicFrameParser2()));
				break;
			case 5:
				shape = new NamedValue("cxnSp", (new ConnectorParser()));
				break;
			case 6:
				shape = new NamedValue("pic", (new PictureParser2()));
				break;

			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
		}
		return shape;
	}

	public final NamedValue getShape() {
		return shape;
	}
}
