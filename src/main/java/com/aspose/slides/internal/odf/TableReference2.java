/*
 * Reads and writes an element that carries a table name and an unsigned table index as attributes.
 * parseElement first reads the attributes through readAttributes, then walks the child nodes.
 * Every child element is skipped, because the child switch has only a default branch. writeElement
 * emits both attributes every time and turns the name id back into text with AuditType.format.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TableReference2 extends ElementBase3 {

	private int tableNameId;
	private long tableIndex;

	private static final AttributeNameTable attributeNames = new AttributeNameTable("table:name", "table:index");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// Reading the attributes first leaves the reader back on the element, so this check sees
		// the element itself. An empty element has no end tag to wait for.
		if (reader.isEmptyElement()) {
			return;
		}
		boolean isSkipped = false;
		// after a skip the reader already stands on the next node
		while (isSkipped && !reader.isEof() || reader.read()) {
			// node type 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT
					&& StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
				break;
			}
			isSkipped = false;
			// node type 1: element
			if (reader.getNodeType() != XmlReader.ELEMENT) {
				continue;
			}
			switch (attributeNames.indexOf(reader.getLocalName())) {
			default:
				reader.skip();
				isSkipped = true;
				break;
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not data and are passed over.
			if ("xmlns".equals(reader.getName())) {
				continue;
			}
			boolean readed = true;
			switch (attributeNames.indexOf(reader.getLocalName())) {
			case 0:
				tableNameId = AuditType.parse(reader.getValue());
				break;
			// The mask keeps the low 32 bits, so a parsed value of -1 becomes 4294967295.
			case 1:
				// unsigned 32-bit value
				tableIndex = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
				break;
			default:
				readed = false;
				break;
			}
			// The local name matched nothing, so the qualified name is tried against the same
			// table.
			if (!readed) {
				switch (attributeNames.indexOf(qualifiedName(reader))) {
				case 0:
					tableNameId = AuditType.parse(reader.getValue());
					break;
				case 1:
					tableIndex = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
					break;
				}
			}
		}
		// Returns the reader from its last attribute to the element node for the caller.
		reader.moveToElement();
	}

	public TableReference2(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public TableReference2() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// Only the name id is cleared; tableIndex keeps its value.
		tableNameId = 0;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String ns, UriMappingWriter writer, String name) {
		writer.writeStartElement(ns, name, null);
		writer.writeUriAttribute("table:name", AuditType.format(tableNameId));
		writer.writeUriAttribute("table:index", XmlValueConverter.uintToString(tableIndex));
		writer.writeEndElement();
	}

	public abstract static class TableNameBuilder extends DelegateBase {
	}

	public abstract static class TableNameLoader extends DelegateBase {
	}
}
