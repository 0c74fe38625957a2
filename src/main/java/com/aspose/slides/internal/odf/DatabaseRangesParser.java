/*
 * Collects a list of database-range entries in document order, each one read by DatabaseRange, and
 * writes them back unchanged in order. reset creates the list, and parseElement appends one range
 * per database-range child. Every other child is skipped with its subtree, and the element's own
 * attributes are ignored. writeElement writes each range with the "table" prefix inside one
 * wrapper element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DatabaseRangesParser extends ElementBase3 {
	/**
	 * Created in reset. Parsing appends to it and writing iterates it, so both rely on reset
	 * having run first.
	 */
	private List<DatabaseRange> databaseRanges;
	private DatabaseRange.Adder rangeAdder;
	private DatabaseRange.Setter rangeAppender;
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeKeys = new com.aspose.slides.internal.xmlnames.AttributeNameTable("database-range");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) return;
		boolean skip = false;
		// after a skip the reader already stands on the next node
		while ((skip && !reader.isEof()) || reader.read()) {
			// node type 1 is an element start, 15 an end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) break;
			skip = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// Children are matched on local name only. Each matching child becomes a new list
				// entry, so repeated ranges are all kept.
				switch (attributeKeys.indexOf(reader.getLocalName())) {
					case 0:
						DatabaseRange range = new DatabaseRange(reader);
						databaseRanges.addItem(range);
						break;
					default:
						reader.skip();
						skip = true;
						break;
				}
			}
		}
	}

	/**
	 * Reads nothing and does not move the reader, so the wrapper element's attributes are not
	 * kept.
	 */
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
	}

	public DatabaseRangesParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public DatabaseRangesParser() {
		initDefaults();
	}

	@Override
	protected void reset() {
		databaseRanges = new List<DatabaseRange>();
	}

	@Override
	protected void initDelegates() {
		rangeAdder = new DatabaseRange.Adder() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangesElementData.AddDatabaseRangeInternal()";
			}
		};
		rangeAppender = new DatabaseRange.Setter() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangesElementData.AppendDatabaseRangeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangeElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// With no ranges, only the empty wrapper element is written.
		Iterator iterator = databaseRanges.iterator();
		try {
			while (iterator.hasNext()) {
				((DatabaseRange) iterator.next()).writeElement("table", writer, "database-range");
			}
		} finally {
			// The finally block disposes the iterator if it implements IDisposable, whether or not
			// writing a range threw.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	public abstract static class DatabaseRangeAdder extends com.aspose.slides.ms.System.DelegateBase {

	}
	public abstract static class DatabaseRangeAppender extends com.aspose.slides.ms.System.DelegateBase {

	}
}
