/*
 * Reads one pivot-table level element into a show-empty flag and up to five optional child
 * objects, then writes the same structure back. parseElement reads the attributes first. It then
 * walks the child nodes until this element's own end tag, hands each recognised child to that
 * child class's reader constructor, and skips everything else. reset gives the flag its absent
 * value, and the reader constructor delegates to parseFrom. writeElement emits the flag only when
 * it is set, and each child only when it is non-null, always in one fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataPilotLevelParser extends ElementBase3 {
	/**
	 * Tri-state value of the table:show-empty attribute, stored as a byte: -1 when the attribute
	 * is absent, 1 when it is written back as "true", and any other value when it is written back
	 * as "false".
	 */
	private byte showEmpty;
	/**
	 * This field and the next four stay null unless the matching child element appears. If a child
	 * name repeats, the later element replaces the earlier object, so only the last one is kept
	 * and written.
	 */
	private DataPilotSubtotalsElement subtotals;
	private DataPilotMembersParser members;
	private DataPilotDisplayInfoElementData displayInfo;
	private DataPilotSortElement sortInfo;
	private DataPilotLayout layoutInfo;
	/**
	 * Handler fields for the five children. initDelegates fills each one with an anonymous
	 * subclass whose only member returns a fixed identifier string; parsing and writing here go
	 * through the child fields directly.
	 */
	private DataPilotSubtotalsElement.AddHandler subtotalsAdder;
	private DataPilotSubtotalsElement.AppendHandler subtotalsAppender;
	private DataPilotMembersParser.DataPilotMembersAdder membersAdder;
	private DataPilotMembersParser.DataPilotMembersAppender membersAppender;
	private DataPilotDisplayInfoElementData.DataPilotDisplayInfoAddDelegate displayInfoAdder;
	private DataPilotDisplayInfoElementData.DataPilotDisplayInfoSetDelegate displayInfoAppender;
	private DataPilotSortElement.AddHandler sortInfoAdder;
	private DataPilotSortElement.AppendHandler sortInfoAppender;
	private DataPilotLayout.LayoutAddDelegate layoutInfoAdder;
	private DataPilotLayout.LayoutAppendDelegate layoutInfoAppender;
	/**
	 * One lookup table serves two purposes. Indexes 0 to 4 are unprefixed child element names, and
	 * index 5 is the prefixed attribute name. parseElement switches only on 0 to 4 and
	 * parseAttributes only on 5, so a child can never be taken for the attribute or the attribute
	 * for a child.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeKeys = new com.aspose.slides.internal.xmlnames.AttributeNameTable("data-pilot-subtotals", "data-pilot-members", "data-pilot-display-info", "data-pilot-sort-info", "data-pilot-layout-info", "table:show-empty");

	/**
	 * Keeps the element's local name before touching the attributes, so the loop can stop at this
	 * element's own end tag. For a self-closing element such as one carrying only
	 * table:show-empty="false", the attributes are read and the method returns, since no end tag
	 * will follow.
	 */
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) return;
		// True only right after reader.skip(), which already advanced the reader; the loop
		// condition then tests the current node instead of calling read again.
		boolean skip = false;
		// after a skip the reader already stands on the next node
		while ((skip && !reader.isEof()) || reader.read()) {
			// node type 1 is an element start, 15 an end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) break;
			// Cleared before the node is inspected, so a non-element node reached after a skip
			// leads to a normal read on the next pass.
			skip = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// Children are matched on local name alone, so any namespace prefix is accepted.
				switch (attributeKeys.indexOf(reader.getLocalName())) {
					case 0:
						// The child constructor reads the child from the reader. skip stays false,
						// so the loop calls read again from wherever that parsing left the reader.
						subtotals = new DataPilotSubtotalsElement(reader);
						break;
					case 1:
						members = new DataPilotMembersParser(reader);
						break;
					case 2:
						displayInfo = new DataPilotDisplayInfoElementData(reader);
						break;
					case 3:
						sortInfo = new DataPilotSortElement(reader);
						break;
					case 4:
						layoutInfo = new DataPilotLayout(reader);
						break;
					default:
						// Any unrecognised child is skipped together with its whole subtree in one
						// call, and the flag records that the reader has already moved.
						reader.skip();
						skip = true;
						break;
				}
			}
		}
	}

	/**
	 * Visits every attribute and ignores those with the xmlns prefix. It first looks up the name
	 * as written; if no case matches, it retries with qualifiedName(reader). Only table:show-empty
	 * is stored, and every other attribute is ignored.
	 */
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) continue;
			// Stays true only when the first switch hits a case. The default branch clears it so
			// that the second lookup runs.
			boolean matched = true;
			switch (attributeKeys.indexOf(reader.getName())) {
				case 5:
					showEmpty = parseTriState(reader.getValue());
					break;
				default:
					matched = false;
					break;
			}
			if (!matched) {
				switch (attributeKeys.indexOf(qualifiedName(reader))) {
					case 5:
						showEmpty = parseTriState(reader.getValue());
						break;
				}
			}
		}
		// Puts the reader back on the element node after the attribute walk, so the isEmptyElement
		// check and the child loop in parseElement start from the element itself.
		reader.moveToElement();
	}

	public DataPilotLevelParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public DataPilotLevelParser() {
		initDefaults();
	}

	/**
	 * Only the flag is reset. The child fields are left as they are.
	 */
	@Override
	protected void reset() {
		// -1 marks the attribute as absent
		showEmpty = -1;
	}

	@Override
	protected void initDelegates() {
		subtotalsAdder = new DataPilotSubtotalsElement.AddHandler() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.AddDataPilotSubtotalsInternal()";
			}
		};
		subtotalsAppender = new DataPilotSubtotalsElement.AppendHandler() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.SetDataPilotSubtotalsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotSubtotalsElementData)";
			}
		};
		membersAdder = new DataPilotMembersParser.DataPilotMembersAdder() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.AddDataPilotMembersInternal()";
			}
		};
		membersAppender = new DataPilotMembersParser.DataPilotMembersAppender() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.SetDataPilotMembersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotMembersElementData)";
			}
		};
		displayInfoAdder = new DataPilotDisplayInfoElementData.DataPilotDisplayInfoAddDelegate() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.AddDataPilotDisplayInfoInternal()";
			}
		};
		displayInfoAppender = new DataPilotDisplayInfoElementData.DataPilotDisplayInfoSetDelegate() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.SetDataPilotDisplayInfoInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotDisplayInfoElementData)";
			}
		};
		sortInfoAdder = new DataPilotSortElement.AddHandler() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.AddDataPilotSortInfoInternal()";
			}
		};
		sortInfoAppender = new DataPilotSortElement.AppendHandler() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.SetDataPilotSortInfoInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotSortInfoElementData)";
			}
		};
		layoutInfoAdder = new DataPilotLayout.LayoutAddDelegate() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.AddDataPilotLayoutInfoInternal()";
			}
		};
		layoutInfoAppender = new DataPilotLayout.LayoutAppendDelegate() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.SetDataPilotLayoutInfoInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLayoutInfoElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	/**
	 * Writes the attribute first, then the children in the order subtotals, members, display info,
	 * sort info and layout info, whatever their order in the input. Children always get the
	 * "table" prefix, no matter which prefix was passed in. For example, showEmpty 0 with only
	 * sortInfo set writes table:show-empty="false" and one data-pilot-sort-info child.
	 */
	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		if (showEmpty != -1) writer.writeUriAttribute("table:show-empty", showEmpty == 1 ? "true" : "false");
		if (subtotals != null) subtotals.writeElement("table", writer, "data-pilot-subtotals");
		if (members != null) members.writeElement("table", writer, "data-pilot-members");
		if (displayInfo != null) displayInfo.writeElement("table", writer, "data-pilot-display-info");
		if (sortInfo != null) sortInfo.writeElement("table", writer, "data-pilot-sort-info");
		if (layoutInfo != null) layoutInfo.writeElement("table", writer, "data-pilot-layout-info");
		writer.writeEndElement();
	}

	public abstract static class DataPilotLevelAdder extends com.aspose.slides.ms.System.DelegateBase {

	}
	public abstract static class DataPilotLevelAppender extends com.aspose.slides.ms.System.DelegateBase {

	}
}
