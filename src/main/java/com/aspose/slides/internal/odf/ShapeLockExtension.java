/*
 * Holds a set of lock flags for a shape element, plus its "v:ext" value, and writes them back out.
 * readAttributes fills each int field through BoolConverter, or through ExtValueConverter for
 * "v:ext", choosing the field by the attribute's position in attributeNames. reset clears every
 * field to 0. writeElement emits only the fields that are nonzero. Public setters let callers set
 * six of the fields directly before the element is written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeLockExtension extends ElementBase3 {

	/**
	 * The value comes from ExtValueConverter, not BoolConverter, and is written under the
	 * qualified name "v:ext".
	 */
	private int extension; //"v:ext"
	private int position;
	private int selection;
	private int grouping;
	private int ungrouping;
	private int rotation;
	private int cropping;
	private int vertices;
	private int adjustHandles;
	private int text;
	private int aspectRatio;
	private int shapeType;

	/**
	 * Index i in this table is case i in both switches of readAttributes. The spelling at index 7
	 * must stay identical to the name used in writeElement, or the vertices flag would not survive
	 * a read and write cycle.
	 */
	private static final AttributeNameTable  attributeNames = new AttributeNameTable(
			"v:ext",
			"position",
			"selection",
			"grouping",
			"ungrouping",
			"rotation",
			"cropping",
			"verticies",
			"adjusthandles",
			"text",
			"aspectratio",
			"shapetype");

	@Override
	protected void parseElement(XmlReader reader) {


		// Captured before the attributes are read, so the end-tag test uses the element's own
		// name.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skipped = false;
		// After skip() the reader already stands on the next node. The skipped flag makes the loop
		// test that node without a read() that would step past it.
		while ((skipped && !reader.isEof()) || reader.read()) {
			int eventType = reader.getNodeType();
			// stop at the matching end element
			if (eventType == 15) {
				String endName = reader.getLocalName();
				if (StringHelper.equalsOrdinal(endName, elementName))
					break;
			}
			skipped = false;
			if (eventType == 1)
			{
				// child elements are skipped
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
				default:
					reader.skip();
					skipped = true;
					break;
				}
			}
		}
	}
	private void readAttributes(XmlReader reader) {
		// This variable refers to the same reader object, so the second lookup sees the same
		// current attribute.
		XmlReader reader_ = reader;
		boolean handled;
		while (reader.moveToNextAttribute()) {
			// namespace declarations are not attributes of the element
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			handled = true;
			// The first lookup uses the raw attribute name; only a miss reaches the second lookup
			// below.
			switch (attributeNames.indexOf(reader.getName())) {
			case 0:	this.extension = ExtValueConverter.parse(reader.getValue()); break;
			case 1: 	position = BoolConverter.parse(reader.getValue()); 		break;
			case 2: 	selection = BoolConverter.parse(reader.getValue()); 	break;
			case 3: grouping = BoolConverter.parse(reader.getValue()); break;
			case 4:  ungrouping = BoolConverter.parse(reader.getValue()); break;
			case 5: rotation = BoolConverter.parse(reader.getValue()); 	break;
			case 6: cropping = BoolConverter.parse(reader.getValue()); break;
			case 7: vertices = BoolConverter.parse(reader.getValue()); 	break;
			case 8: adjustHandles = BoolConverter.parse(reader.getValue()); break;
			case 9: text = BoolConverter.parse(reader.getValue()); 	break;
			case 10: aspectRatio = BoolConverter.parse(reader.getValue()); break;
			case 11: shapeType = BoolConverter.parse(reader.getValue()); break;
			default: handled = false; break;
			}
			if (!handled) {
				// retry with the normalized attribute name
				switch (attributeNames.indexOf(qualifiedName(reader_))) {
				case 0:	extension = ExtValueConverter.parse(reader.getValue()); 	break;
				case 1: 	position = BoolConverter.parse(reader.getValue()); 			break;
				case 2: 	selection = BoolConverter.parse(reader.getValue()); 		break;
				case 3: grouping = BoolConverter.parse(reader.getValue()); break;
				case 4: ungrouping = BoolConverter.parse(reader.getValue());  break;
				case 5: rotation = BoolConverter.parse(reader.getValue()); 	break;
				case 6: cropping = BoolConverter.parse(reader.getValue()); 	break;
				case 7: vertices = BoolConverter.parse(reader.getValue()); 	break;
				case 8: adjustHandles = BoolConverter.parse(reader.getValue());  break;
				case 9: text = BoolConverter.parse(reader.getValue()); 	break;
				case 10: aspectRatio = BoolConverter.parse(reader.getValue()); 	break;
				case 11: shapeType = BoolConverter.parse(reader.getValue()); break;
				default: 																					break;
				}
			}
		}
		// Returns the reader to the element, so isEmptyElement in parseElement applies to the
		// element and not to its last attribute.
		reader.moveToElement();
	}
	public ShapeLockExtension(XmlReader reader) { parseFrom(reader); }
	public ShapeLockExtension() { initDefaults(); }
	@Override
	protected void reset() {
		// Every field returns to 0, the value that writeElement treats as unset, so a reset
		// element writes no attributes.
		extension = 0;
		position = 0;
		selection = 0;
		grouping = 0;
		ungrouping = 0;
		rotation = 0;
		cropping = 0;
		vertices = 0;
		adjustHandles = 0;
		text = 0;
		aspectRatio = 0;
		shapeType = 0;
	}

	@Override
	protected void initDelegates() { }
	@Override
	protected void createChildren() { }

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);

		// Zero means "not set" for every field here. Any nonzero value, including one given
		// through a setter, is emitted through its converter.
		if (extension != 0) writer.writeAttributeString("v:ext", ExtValueConverter.format(extension));
		if (position != 0) writer.writeAttributeString("position", BoolConverter.format(position));
		if (selection != 0) writer.writeAttributeString("selection", BoolConverter.format(selection));
		if (grouping != 0) writer.writeAttributeString("grouping", BoolConverter.format(grouping));
		if (ungrouping != 0) writer.writeAttributeString("ungrouping", BoolConverter.format(ungrouping));
		if (rotation != 0) writer.writeAttributeString("rotation", BoolConverter.format(rotation));
		if (cropping != 0) writer.writeAttributeString("cropping", BoolConverter.format(cropping));
		if (vertices != 0) writer.writeAttributeString("verticies", BoolConverter.format(vertices));
		if (adjustHandles != 0) writer.writeAttributeString("adjusthandles", BoolConverter.format(adjustHandles));
		if (text != 0) writer.writeAttributeString("text", BoolConverter.format(text));
		if (aspectRatio != 0) writer.writeAttributeString("aspectratio", BoolConverter.format(aspectRatio));
		if (shapeType != 0) writer.writeAttributeString("shapetype", BoolConverter.format(shapeType));

		writer.writeEndElement();
	}

	/**
	 * The setters store the value as given, with no conversion; writeElement later formats it
	 * through ExtValueConverter or BoolConverter. Only six of the twelve fields have setters.
	 */
	final public void setExtension(int extension) {
		this.extension = extension;
	}

	final public void setPosition(int position) {
		this.position = position;
	}

	final public void setSelection(int selection) {
		this.selection = selection;
	}

	final public void setGrouping(int grouping) {
		this.grouping = grouping;
	}

	final public void setAspectRatio(int aspectRatio) {
		this.aspectRatio = aspectRatio;
	}

	final public void setShapeType(int shapeType) {
		this.shapeType = shapeType;
	}
}
