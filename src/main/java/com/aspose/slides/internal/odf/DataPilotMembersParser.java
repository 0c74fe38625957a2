/*
 * Collects a sequence of pivot-table member entries in document order, each one read by
 * DataPilotMemberParser. The element itself carries no attributes that are read or written. reset
 * creates the list, parseElement appends one parsed member per matching child and skips every
 * other child, and writeElement writes the members back in list order as table:data-pilot-member
 * elements.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DataPilotMembersParser extends ElementBase3 {
	/**
	 * Created in reset and never replaced elsewhere. Both parseElement and writeElement
	 * dereference it, so they depend on reset having run.
	 */
	private List<DataPilotMemberParser> members;
	private DataPilotMemberParser.DataPilotMemberAdder memberAdder;
	private DataPilotMemberParser.DataPilotMemberAppender memberAppender;
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeKeys = new com.aspose.slides.internal.xmlnames.AttributeNameTable("data-pilot-member");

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
				// Children are matched on local name only. Repeated member elements are all
				// appended, with no limit and no check for duplicates.
				switch (attributeKeys.indexOf(reader.getLocalName())) {
					case 0:
						DataPilotMemberParser member = new DataPilotMemberParser(reader);
						members.addItem(member);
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
	 * Reads nothing and leaves the reader on the element, so any attributes on this element are
	 * dropped.
	 */
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
	}

	public DataPilotMembersParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public DataPilotMembersParser() {
		initDefaults();
	}

	@Override
	protected void reset() {
		members = new List<DataPilotMemberParser>();
	}

	@Override
	protected void initDelegates() {
		memberAdder = new DataPilotMemberParser.DataPilotMemberAdder() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotMembersElementData.AddDataPilotMemberInternal()";
			}
		};
		memberAppender = new DataPilotMemberParser.DataPilotMemberAppender() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotMembersElementData.AppendDataPilotMemberInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotMemberElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// An empty list still produces a start and end tag with nothing between them.
		Iterator iterator = members.iterator();
		try {
			while (iterator.hasNext()) {
				((DataPilotMemberParser) iterator.next()).writeElement("table", writer, "data-pilot-member");
			}
		} finally {
			// The finally block disposes the iterator if it implements IDisposable, even when
			// writing a member throws.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	public abstract static class DataPilotMembersAdder extends com.aspose.slides.ms.System.DelegateBase {

	}
	public abstract static class DataPilotMembersAppender extends com.aspose.slides.ms.System.DelegateBase {

	}
}
