/*
 * Reads and writes an element that names a target frame and an xlink show mode, the mode kept as a
 * converter code. readAttributes takes both from attributes matched by local name first and then
 * by qualified name, and every child element is skipped unread. writeElement emits each attribute
 * only when it differs from its empty state: a non-null frame name, or a show code other than 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringHelper;

public class TargetFrameElement extends ElementBase3 {
	private String targetFrameName;

	private int show;

	private static final AttributeNameTable attributeNames = new AttributeNameTable("office:target-frame-name",
			"xlink:show");

	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipped = false;
		while ((skipped && !reader.isEof()) || reader.read()) {
			// 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName)) {
				break;
			}
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// The table holds only the two attribute names and has no cases, so each child
				// element is skipped whole.
				int index = attributeNames.indexOf(reader.getName());
				switch (index) {
				default:
					reader.skip();
					skipped = true;
					break;
				}
			}
		}
	}

	/**
	 * Case 0 is office:target-frame-name and case 1 is xlink:show, by position in attributeNames.
	 * Attributes that match neither are ignored, and moveToElement at the end puts the reader back
	 * on the element.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean handled = true;
			int index = attributeNames.indexOf(reader.getLocalName());
			switch (index) {
			case 0:
				this.targetFrameName = reader.getValue();
				break;
			case 1:
				this.show = OdfXlinkShowConverter.parse(reader.getValue());
				break;
			default:
				handled = false;
				break;
			}
			if (!handled) {
				index = attributeNames.indexOf(qualifiedName(reader));
				switch (index) {
				case 0:
					this.targetFrameName = reader.getValue();
					break;
				case 1:
					this.show = OdfXlinkShowConverter.parse(reader.getValue());
					break;
				}
			}
		}
		reader.moveToElement();
	}

	public TargetFrameElement(XmlReader reader) {
		parseFrom(reader);
	}

	public TargetFrameElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// Only the show code is reset; the frame name keeps whatever it held, which is null in a
		// fresh instance.
		this.show = 0;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String elementName, UriMappingWriter writer, String namespaceUri) {
		writer.writeStartElement(elementName, namespaceUri, null);
		if (this.targetFrameName != null)
			writer.writeUriAttribute("office:target-frame-name", this.targetFrameName);
		// A show code of 0 is treated as absent, so a value parsed to 0 is not written back.
		if (this.show != 0)
			writer.writeUriAttribute("xlink:show", OdfXlinkShowConverter.format(this.show));
		writer.writeEndElement();
	}
}
