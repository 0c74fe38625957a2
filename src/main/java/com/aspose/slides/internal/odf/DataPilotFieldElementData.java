/*
 * Models a data-pilot field made of six attributes plus at most one level child, one
 * field-reference child and one groups child, each parsed by its own class from the same reader.
 * parseElement reads the attributes, then hands each recognized child element to the matching
 * constructor and skips the rest; a repeated child replaces the earlier one. reset sets
 * orientation to 0, isDataLayoutField to "false" and usedHierarchy to -1, and writeElement treats
 * the last two as defaults that it leaves out. initDelegates builds six delegate objects that
 * carry only fixed identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataPilotFieldElementData extends ElementBase3 {
	private java.lang.String sourceFieldName;
	private int orientation;
	private java.lang.String selectedPage;
	private java.lang.String isDataLayoutField;
	private java.lang.String function;
	private int usedHierarchy;
	/**
	 * At most one of each child is kept; null means the element had none, and writeElement then
	 * omits it.
	 */
	private DataPilotLevelParser level;
	private DataPilotFieldReferenceElementData fieldReference;
	private DataPilotGroups groups;
	private DataPilotLevelParser.DataPilotLevelAdder levelFactory;
	private DataPilotLevelParser.DataPilotLevelAppender levelSetter;
	private DataPilotFieldReferenceElementData.DataPilotFieldReferenceAddDelegate fieldReferenceFactory;
	private DataPilotFieldReferenceElementData.DataPilotFieldReferenceSetDelegate fieldReferenceSetter;
	private DataPilotGroups.AddGroupDelegate groupsFactory;
	private DataPilotGroups.AppendGroupDelegate groupsSetter;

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
		// The loop ends at this element's end tag, matched by local name, or when a skip reaches
		// the end of input.
		while ((isSkipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT
						|| !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), xmlFullName))) {
			isSkipped = false;

			// Node type 1 is an element.
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// Child element names sit at indexes 0 to 2 of the shared table; indexes 3 to 8
				// have no case here, so they fall to the skip as well.
				switch (attributeKeys.indexOf(reader.getLocalName())) {
				case 0: {
					// A second data-pilot-level replaces the first, so only the last one parsed
					// survives.
					level = new DataPilotLevelParser(reader);

					break;
				}
				case 1: {
					fieldReference = new DataPilotFieldReferenceElementData(reader);

					break;
				}
				case 2: {
					groups = new DataPilotGroups(reader);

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

	/**
	 * One table serves both the child element names (indexes 0 to 2, bare local names) and the
	 * attribute names (indexes 3 to 8, prefixed with table:).
	 */
	private static final AttributeNameTable attributeKeys = new AttributeNameTable("data-pilot-level",
			"data-pilot-field-reference", "data-pilot-groups", "table:source-field-name", "table:orientation",
			"table:selected-page", "table:is-data-layout-field", "table:function", "table:used-hierarchy");

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean isMatchedAttr = true;
			// Attribute cases start at 3; indexes 0 to 2 are element names, so they fall to the
			// default branch and then to the retry, where they also match nothing.
			switch (attributeKeys.indexOf(reader.getName())) {
			case 3: {
				sourceFieldName = reader.getValue();
				break;
			}
			case 4: {
				orientation = OrientationConverter2.parse(reader.getValue());
				break;
			}
			case 5: {
				selectedPage = reader.getValue();
				break;
			}
			case 6: {
				isDataLayoutField = reader.getValue();
				break;
			}
			case 7: {
				function = reader.getValue();
				break;
			}
			case 8: {
				// Replaces the -1 set by reset, which writeElement treats as absent.
				usedHierarchy = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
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
				case 3: {
					sourceFieldName = reader.getValue();
					break;
				}
				case 4: {
					orientation = OrientationConverter2.parse(reader.getValue());
					break;
				}
				case 5: {
					selectedPage = reader.getValue();
					break;
				}
				case 6: {
					isDataLayoutField = reader.getValue();
					break;
				}
				case 7: {
					function = reader.getValue();
					break;
				}
				case 8: {
					usedHierarchy = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
					break;
				}
				}
			}
		}

		reader.moveToElement();
	}

	public DataPilotFieldElementData(XmlReader reader) {
		parseFrom(reader);
	}

	public DataPilotFieldElementData() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// These are the values writeElement compares against: "false" and -1 suppress their
		// attributes, while orientation has no such check and is always written.
		orientation = 0;
		isDataLayoutField = "false";
		usedHierarchy = -1;
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(java.lang.String localName, UriMappingWriter wr, java.lang.String parentPrefix) {
		wr.writeStartElement(localName, parentPrefix, null);

		// The name and the orientation are written unconditionally; the other four attributes are
		// written only when they differ from null or from their reset defaults.
		wr.writeUriAttribute("table:source-field-name", sourceFieldName);
		wr.writeUriAttribute("table:orientation", OrientationConverter2.format(orientation));

		if (selectedPage != null) {
			wr.writeUriAttribute("table:selected-page", selectedPage);
		}

		// The comparison is on the string, so a value such as "true" or "0" is written back
		// exactly as it was parsed.
		if (!"false".equals(isDataLayoutField)) {
			wr.writeUriAttribute("table:is-data-layout-field", isDataLayoutField);
		}

		if (function != null) {
			wr.writeUriAttribute("table:function", function);
		}

		// Example: when the input has no table:used-hierarchy, reset's -1 stays and the attribute
		// is omitted; a parsed 2 is written as "2".
		if (usedHierarchy != -1) {
			wr.writeUriAttribute("table:used-hierarchy", com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(
					usedHierarchy));
		}

		// Children follow all attributes in the fixed order level, field reference, groups,
		// whatever their order was in the input.
		if (level != null) {
			level.writeElement("table", wr, "data-pilot-level");
		}

		if (fieldReference != null) {
			fieldReference.writeElement("table", wr, "data-pilot-field-reference");
		}

		if (groups != null) {
			groups.writeElement("table", wr, "data-pilot-groups");
		}

		wr.writeEndElement();
	}

	@Override
	protected void initDelegates() {
		// Each delegate here only overrides getDelegateId with a fixed string.
		levelFactory = new DataPilotLevelParser.DataPilotLevelAdder() {
			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData.AddDataPilotLevelInternal()";
			}

		};

		levelSetter = new DataPilotLevelParser.DataPilotLevelAppender() {
			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData.SetDataPilotLevelInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData)";
			}

		};

		fieldReferenceFactory = new DataPilotFieldReferenceElementData.DataPilotFieldReferenceAddDelegate() {
			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData.AddDataPilotFieldReferenceInternal()";
			}

		};

		fieldReferenceSetter = new DataPilotFieldReferenceElementData.DataPilotFieldReferenceSetDelegate() {
			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData.SetDataPilotFieldReferenceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldReferenceElementData)";
			}

		};

		groupsFactory = new DataPilotGroups.AddGroupDelegate() {
			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData.AddDataPilotGroupsInternal()";
			}

		};

		groupsSetter = new DataPilotGroups.AppendGroupDelegate() {
			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotFieldElementData.SetDataPilotGroupsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotGroupsElementData)";
			}

		};

	}

	public static abstract class DataPilotFieldAddDelegate extends Delegate {
	}

	public static abstract class DataPilotFieldSetDelegate extends Delegate {
	}

	public static abstract class AddHandler extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class AppendHandler extends com.aspose.slides.ms.System.Delegate
	{
	}
}
