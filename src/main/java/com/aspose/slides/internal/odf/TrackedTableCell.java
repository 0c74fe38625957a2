/*
 * Wraps a single tracked table cell: an optional table:id attribute and one
 * change-track-table-cell child parsed into an OdfTableCell. parseElement reads the attribute,
 * builds the cell from that child and skips any other child element. writeElement writes the id
 * when present and then the cell, which it needs to be non-null. createChildren sets it to an
 * empty OdfTableCell.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TrackedTableCell extends ElementBase3 {

	private String tableId;
	private OdfTableCell cellChange;

	/**
	 * Index 0 is the child element name and index 1 the attribute name; each of the two switches
	 * uses only its own index.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable("change-track-table-cell",
			"table:id");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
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
			case 0:
				// A later change-track-table-cell child replaces the one read earlier, so only the
				// last is kept.
				cellChange = new OdfTableCell(reader);
				break;
			default:
				reader.skip();
				isSkipped = true;
				break;
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getName())) {
				continue;
			}
			boolean readed = true;
			switch (attributeNames.indexOf(reader.getLocalName())) {
			// Only table:id is read; an attribute named like the child element is ignored.
			case 1:
				tableId = reader.getValue();
				break;
			default:
				readed = false;
				break;
			}
			if (!readed) {
				switch (attributeNames.indexOf(qualifiedName(reader))) {
				case 1:
					tableId = reader.getValue();
					break;
				}
			}
		}
		reader.moveToElement();
	}

	public TrackedTableCell(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public TrackedTableCell() {
		initDefaults();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
		cellChange = new OdfTableCell();
	}

	@Override
	public void writeElement(String ns, UriMappingWriter writer, String name) {
		writer.writeStartElement(ns, name, null);
		// table:id is optional and left out when it was never read.
		if (tableId != null) {
			writer.writeUriAttribute("table:id", tableId);
		}
		// The cell is always written, under the fixed name change-track-table-cell with the
		// namespace argument "table".
		cellChange.writeElement("table", writer, "change-track-table-cell");
		writer.writeEndElement();
	}

}
