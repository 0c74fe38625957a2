/*
 * Reads and writes a pivotCache element that pairs an unsigned 32-bit cacheId with a relationship
 * id. Attributes fill the two fields and child elements are skipped. writeElement emits both
 * attributes with no default check, declaring the r prefix first when the writer has none bound.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class PivotCacheId extends ElementBase3 {
	private long cacheId;
	private String relId;
	/**
	 * Index 0 is cacheId and index 1 is r:id, and both switches in parseAttributes depend on this
	 * order.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeKeys = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
			"cacheId", "r:id");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String s = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean f = false;
		while ((f && !reader.isEof()) || reader.read()) {
			f = false;
			// node type 15 is the end of this element
			if (reader.getNodeType() == XmlReader.END_ELEMENT
					&& com.aspose.slides.ms.System.StringHelper.equalsOrdinal(
							reader.getName(), s)) {
				return;
			}
			// node type 1 is a child element; unknown ones are skipped
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// No child names have a case, so every child subtree is skipped.
				switch (attributeKeys.getIndex(reader.getName())) {
				default:
					reader.skip();
					f = true;
					continue;
				}
			}
		}
	}

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getName())) {
				continue;
			}
			boolean f = true;
			switch (attributeKeys.getIndex(reader.getLocalName())) {
			case 0: {
				// The mask keeps the low 32 bits as an unsigned value in the range 0..4294967295.
				cacheId = com.aspose.slides.ms.System.Xml.XmlValueConverter
						.parseLong(reader.getValue()) & 0xffffffffL;
				break;
			}
			case 1: {
				relId = reader.getValue();
				break;
			}
			default: {
				f = false;
				break;
			}
			}
			if(!f) {
				// The local name of r:id is id, which is not in the table, so relId is set through
				// this qualified-name lookup.
				switch (attributeKeys.getIndex(qualifiedName(reader)))
				{
				case 0:
					cacheId = com.aspose.slides.ms.System.Xml.XmlValueConverter
							.parseLong(reader.getValue()) & 0xffffffffL;
					continue;
				case 1:
					relId = reader.getValue();
					continue;
				}
			}
		}
		reader.moveToElement();
	}

	public PivotCacheId(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public PivotCacheId() {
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
	}

	@Override
	public void writeElement(String ns, com.aspose.slides.internal.markup.UriMappingWriter writer,
			String name) {
		writer.writeStartElement(ns, name, null);
		{
			// There is no default check here, so a cacheId of 0 is still written as cacheId="0".
			writer.writeUriAttribute("cacheId",
					com.aspose.slides.ms.System.Xml.XmlValueConverter
							.uintToString(cacheId));
		}
		{
			if (writer
					.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
				writer.writeAttribute(
						"xmlns",
						"r",
						null,
						"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			}
			writer.writeUriAttribute("r:id", relId);
		}
		writer.writeEndElement();
	}

	public static abstract class AppendPivotCacheDelegate extends com.aspose.slides.ms.System.Delegate {
	}

	public static abstract class AddPivotCacheDelegate extends com.aspose.slides.ms.System.Delegate {
	}
}
