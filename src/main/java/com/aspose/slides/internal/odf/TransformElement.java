/*
 * Holds the attributes of a transform element: a drawing extension, an on flag kept as an int, and
 * the id, offset, origin and matrix values kept as raw strings. parseAttributes fills them from
 * the reader, parseElement skips all child content, and writeElement writes each attribute back
 * only when it is set: ext and on when nonzero, the strings when non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>
/// Element carrying the on, offset, origin and matrix transform attributes.
/// </summary>
public class TransformElement extends ElementBase3 {
	/**
	 * <summary>
	 * Extensions for this element.
	 * </summary>
	 */
	private int ext;

	/**
	 * <summary>
	 * The identifier of this element.
	 * </summary>
	 */
	private String elementId;

	/**
	 * <summary>
	 * A Boolean value that determines whether the transform is turned on.
	 * </summary>
	 */
	private int isOn;

	/**
	 * <summary>
	 * The offset for the transform.
	 * </summary>
	 */
	private String offset;

	/**
	 * <summary>
	 * The origin for use with the offset attribute.
	 * </summary>
	 */
	private String origin;

	/**
	 * <summary>
	 * Serialized transform matrix.
	 * </summary>
	 */
	private String matrix;

	/**
	 * Positions here match the case numbers in both switches of parseAttributes, so the order must
	 * stay in step with them.
	 */
	private static final AttributeNameTable attributeKeys = new AttributeNameTable
	(
		"v:ext",
		"id",
		"on",
		"offset",
		"origin",
		"matrix"
	);

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		java.lang.String name = reader.getName();
		parseAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}
		boolean processed = false;

		// When processed is true, skip() has already moved the reader to the next node, so that
		// node is examined without another read. The loop ends at the end tag with the start tag's
		// name or when read() returns false.
		while ((processed && !reader.isEof()) || reader.read()) {
			// node type 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT
					&& com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), name)) {
				break;
			}
			processed = false;

			// node type 1: element
			if (reader.getNodeType() == XmlReader.ELEMENT) {

				switch (attributeKeys.lookup(reader.getName())) {

					default:
						reader.skip();
						processed = true;
				}
			}
		}
	}

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {

		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getName())) {
				continue;
			}
			boolean processed = true;

			// If the local name matches no key, the second switch retries with qualifiedName,
			// which lets a prefixed name such as v:ext match.
			switch (attributeKeys.lookup(reader.getLocalName())) {

				case 0: {
					ext = ExtValueConverter.parse(reader.getValue());
					break;
				}
				case 1: {
					elementId = reader.getValue();
					break;
				}
				case 2: {
					// The on flag keeps the int from BoolConverter.parse; 0 counts as unset and is
					// not written.
					isOn = BoolConverter.parse(reader.getValue());
					break;
				}
				case 3: {
					offset = reader.getValue();
					break;
				}
				case 4: {
					origin = reader.getValue();
					break;
				}
				case 5: {
					matrix = reader.getValue();
					break;
				}
				default:
					processed = false;
					break;
			}
			if (processed) {
				continue;
			}

			switch (attributeKeys.lookup(qualifiedName(reader))) {

				case 0:
					ext = ExtValueConverter.parse(reader.getValue());
					break;
				case 1:
					elementId = reader.getValue();
					break;
				case 2:
					isOn = BoolConverter.parse(reader.getValue());
					break;
				case 3:
					offset = reader.getValue();
					break;
				case 4:
					origin = reader.getValue();
					break;
				case 5:
					matrix = reader.getValue();
					break;

			}
		}
		// Returns the reader to the element node so that isEmptyElement and read in parseElement
		// work from the element.
		reader.moveToElement();
	}

	public TransformElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		super();
		parseFrom(reader);
	}

	public TransformElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// Only ext and on are reset; the four strings keep their values.
		ext = 0;
		isOn = 0;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(java.lang.String prefix, UriMappingWriter writer, java.lang.String name) {
		writer.writeStartElement(prefix, name, null);

		if (ext != 0) {
			writer.writeUriAttribute("v:ext", ExtValueConverter.format(ext));
		}
		if (elementId != null) {
			writer.writeUriAttribute("id", elementId);
		}
		if (isOn != 0) {
			writer.writeUriAttribute("on", BoolConverter.format(isOn));
		}
		// offset, origin and matrix are written back as the same text that was read, without
		// parsing it into numbers.
		if (offset != null) {
			writer.writeUriAttribute("offset", offset);
		}
		if (origin != null) {
			writer.writeUriAttribute("origin", origin);
		}
		if (matrix != null) {
			writer.writeUriAttribute("matrix", matrix);
		}
		writer.writeEndElement();
	}
}
