/*
 * Represents a named data-pilot group together with an ordered list of member elements.
 * parseElement reads the table:name attribute, then parses each data-pilot-group-member child into
 * a DataPilotGroupMemberElementData appended to members, and it skips other children. The members
 * field is null until reset creates the list. writeElement emits the name and then each member in
 * list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DataPilotGroupElementData extends ElementBase3 {

	private java.lang.String name;
	/**
	 * Members in document order; duplicates are kept as separate entries.
	 */
	private List<DataPilotGroupMemberElementData> members;
	private DataPilotGroupMemberElementData.DataPilotGroupMemberAddDelegate memberFactory;
	private DataPilotGroupMemberElementData.DataPilotGroupMemberSetDelegate memberSetter;

	@Override
	protected void parseElement(XmlReader reader) {
		java.lang.String xmlFullName = reader.getLocalName();

		// Attributes go before elements. Parse them.
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// After a skip the reader already stands on the next node. Node type 15 is an end element.
		boolean isSkipped = false;
		while ((isSkipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT
						|| !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), xmlFullName))) {
			isSkipped = false;

			// Node type 1 is an element.
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// Index 0 is the only element name in the table; index 1 is the attribute
				// table:name, which has no case here and is skipped like any unknown child.
				switch (attributeKeys.indexOf(reader.getLocalName())) {
				case 0: {
					DataPilotGroupMemberElementData item = new DataPilotGroupMemberElementData(reader);
					// Each member is appended, so two members with the same name give two entries.
					members.addItem(item);
					break;
				}
				default: {
					reader.skip();
					isSkipped = true;
				}
				}
			}
		}

	}

	private static final AttributeNameTable attributeKeys = new AttributeNameTable("data-pilot-group-member", "table:name");

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean isMatchedAttr = true;
			// Only index 1 is an attribute; an attribute named like the element at index 0 falls
			// through to the retry and is ignored there.
			switch (attributeKeys.indexOf(reader.getName())) {
			case 1: {
				name = reader.getValue();
				break;
			}
			default: {
				isMatchedAttr = false;
				break;
			}
			}

			// Retry with the name normalized by the base class.
			if (!isMatchedAttr) {
				switch (attributeKeys.indexOf(qualifiedName(reader))) {
				case 1: {
					name = reader.getValue();
					break;
				}
				}
			}
		}

		// Leaves the reader on the element again before parseElement checks isEmptyElement.
		reader.moveToElement();
	}

	public DataPilotGroupElementData(XmlReader reader) {
		parseFrom(reader);
	}

	public DataPilotGroupElementData() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// A new list on each reset drops any members from earlier use of this object.
		members = new List<DataPilotGroupMemberElementData>();
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(java.lang.String localName, UriMappingWriter wr, java.lang.String parentPrefix) {
		wr.writeStartElement(localName, parentPrefix, null);

		// The name is written as it is, even when no table:name was read and it is still null.
		wr.writeUriAttribute("table:name", name);

		// Members are written in list order, which is the order in which they were parsed.
		Iterator iterator = members.iterator();
		try {
			while (iterator.hasNext()) {
				((DataPilotGroupMemberElementData) iterator.next()).writeElement("table", wr, "data-pilot-group-member");
			}
		} finally {
			// Disposal runs in finally, so it also happens if a member's write throws; iterators
			// that do not implement IDisposable are left alone.
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		wr.writeEndElement();
	}

	@Override
	protected void initDelegates() {
		// Both delegates carry only a fixed identifier string from getDelegateId.
		memberFactory = new DataPilotGroupMemberElementData.DataPilotGroupMemberAddDelegate() {
			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotGroupElementData.AddDataPilotGroupMemberInternal()";
			}

		};

		memberSetter = new DataPilotGroupMemberElementData.DataPilotGroupMemberSetDelegate() {
			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotGroupElementData.AppendDataPilotGroupMemberInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotGroupMemberElementData)";
			}

		};

	}

	public static abstract class DataPilotGroupAddDelegate extends Delegate {
	}

	public static abstract class DataPilotGroupSetDelegate extends Delegate {
	}

}
