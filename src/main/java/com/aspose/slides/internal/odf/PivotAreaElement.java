/*
 * Holds the attributes and the two optional children of a pivot area element, reads them from an
 * XmlReader and writes them back through a UriMappingWriter. Parsing reads the attributes first
 * and then walks the child elements. A references child goes to PivotAreaReferencesElement, an
 * extLst child goes to ExtensionList, and any other child is skipped. reset sets the defaults, and
 * writeElement emits an attribute only when its value differs from them, so a value that merely
 * restates a default is not written back. Children are written after all attributes, references
 * before extLst, both under the ssml prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PivotAreaElement extends ElementBase3
{
	private int field;
	private int type;
	private boolean dataOnly;
	private boolean labelOnly;
	private boolean grandRow;
	private boolean grandCol;
	private boolean cacheIndex;
	private boolean outline;
	/**
	 * Kept as the raw attribute text without parsing; it is written back whenever it is non-null.
	 */
	private String offset;
	private boolean collapsedLevelsAreSubtotals;
	private int axis;
	/**
	 * Holds an unsigned 32-bit value in a long; the default 4294967295 (all 32 bits set) keeps the
	 * attribute out of the output.
	 */
	private long fieldPosition;
	/**
	 * Null unless a references child was parsed; the attribute-then-children order in writeElement
	 * depends on it being written after every attribute.
	 */
	private PivotAreaReferencesElement references;
	private ExtensionList extLst;
	/**
	 * Delegates built in initDelegates; of the four, only setExtLstDelegate does anything besides
	 * return its identifier, forwarding apply to setExtLst.
	 */
	private PivotAreaReferencesElement.AddDelegate addReferencesDelegate;
	private PivotAreaReferencesElement.SetDelegate setReferencesDelegate;
	private ExtensionList.ItemAdder addExtLstDelegate;
	private ExtensionList.ItemAppender setExtLstDelegate;

	/**
	 * Type code for "normal", computed once when the class loads; reset starts from it and
	 * writeElement omits type while it still equals it.
	 */
	public static final int defaultType = PivotTypeConverter.parseType("normal");

	/**
	 * Indices 0 and 1 are child element names and 2 to 13 are attribute names; every case label
	 * below depends on this order, so inserting a name shifts all later cases.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("references", "extLst", "field", "type", "dataOnly",

			"labelOnly", "grandRow", "grandCol", "cacheIndex", "outline",

			"offset", "collapsedLevelsAreSubtotals", "axis", "fieldPosition");

	// reads child elements until the matching end element
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader xtr) { String xn = xtr.getLocalName(); readAttributes(xtr); if (xtr.isEmptyElement()) return; boolean gotSuccessorNode = false; while (((gotSuccessorNode && !xtr.isEof()) || xtr.read()) && !((xtr.getNodeType() == XmlReader.END_ELEMENT) && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xtr.getLocalName(), xn))) { gotSuccessorNode = false; if (xtr.getNodeType() == XmlReader.ELEMENT) { switch (attributeNames.indexOf(xtr.getLocalName())) { case 0: references = new PivotAreaReferencesElement(xtr); break; // references

				// Each known child parses itself from the current reader position, and a second
				// references or extLst child replaces the first; the loop ends at the end tag
				// whose local name matches this element's.
				case 1: extLst = new ExtensionList(xtr); break; // extLst

				// skip already leaves the reader on the node after the unknown subtree, so
				// gotSuccessorNode makes the loop test that node instead of calling read, which
				// would step over it; isEof stops the loop at end of input.
				default: xtr.skip(); gotSuccessorNode = true; break; } } } }

	/**
	 * Looks each attribute up first by the name getName returns and, when that hits no attribute
	 * entry, again through qualifiedName; names matching neither lookup are ignored.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xtr) {
		boolean processed;
		while (xtr.moveToNextAttribute()) {
			if ("xmlns".equals(xtr.getPrefix())) continue; // skip xmlns:* attributes
			processed = true;
			// A child element name (index 0 or 1) used as an attribute, or an unknown name, falls
			// to the default and triggers the second lookup.
			switch (attributeNames.indexOf(xtr.getName())) {
				case 2: field = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(xtr.getValue()); break; // field

				case 3: type = PivotTypeConverter.parseType(xtr.getValue()); break; // type

				case 4: dataOnly = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // dataOnly

				case 5: labelOnly = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // labelOnly

				case 6: grandRow = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // grandRow

				case 7: grandCol = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // grandCol

				case 8: cacheIndex = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // cacheIndex

				case 9: outline = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // outline

				case 10: offset = xtr.getValue(); break; // offset

				case 11: collapsedLevelsAreSubtotals = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // collapsedLevelsAreSubtotals

				case 12: axis = AxisConverter.parseAxis(xtr.getValue()); break; // axis

				// For example, an input of 4294967295 equals the reset default, so writeElement
				// later leaves it out.
				case 13: fieldPosition = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xtr.getValue()) & 0xffffffffL; break; // fieldPosition (unsigned 32-bit)

				default: processed = false; break;
			}

			if (!processed) {
				// Same assignments as the first switch, reached only when the name from getName
				// matched no attribute entry.
				switch (attributeNames.indexOf(qualifiedName(xtr))) {
					case 2: field = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(xtr.getValue()); break; // field

					case 3: type = PivotTypeConverter.parseType(xtr.getValue()); break; // type

					case 4: dataOnly = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // dataOnly

					case 5: labelOnly = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // labelOnly

					case 6: grandRow = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // grandRow

					case 7: grandCol = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // grandCol

					case 8: cacheIndex = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // cacheIndex

					case 9: outline = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // outline

					case 10: offset = xtr.getValue(); break; // offset

					case 11: collapsedLevelsAreSubtotals = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // collapsedLevelsAreSubtotals

					case 12: axis = AxisConverter.parseAxis(xtr.getValue()); break; // axis

					case 13: fieldPosition = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xtr.getValue()) & 0xffffffffL; break; // fieldPosition (unsigned 32-bit)
				}
			}
		}

		// Moves the reader from its last attribute back to the element node, so the empty-element
		// test and the child reads in parseElement start from the element itself.
		xtr.moveToElement();
	}

	/**
	 * Differs from the no-argument constructor only in handing the reader to parseFrom instead of
	 * calling initDefaults.
	 */
	public PivotAreaElement(com.aspose.slides.ms.System.Xml.XmlReader xtr) { super(); parseFrom(xtr); }

	public PivotAreaElement() { super(); initDefaults(); }

	/**
	 * Each default here mirrors a condition in writeElement, so a freshly reset element writes
	 * only its start and end tags plus any non-null offset or children.
	 */
	@Override
	protected void reset() {
		field = 0;
		type = defaultType;
		dataOnly = true;
		labelOnly = false;
		grandRow = false;
		grandCol = false;
		cacheIndex = false;
		outline = true;
		collapsedLevelsAreSubtotals = false;
		axis = 0;
		// 4294967295 is the largest unsigned 32-bit value, matching the mask used when parsing and
		// writing.
		fieldPosition = 4294967295L;
	}

	/**
	 * Each delegate returns a fixed identifier string.
	 */
	@Override
	protected void initDelegates() {
		addReferencesDelegate = new PivotAreaReferencesElement.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaElementData.AddReferencesInternal()";
			}
		};
		setReferencesDelegate = new PivotAreaReferencesElement.SetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaElementData.SetReferencesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaReferencesElementData)";
			}
		};
		addExtLstDelegate = new ExtensionList.ItemAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaElementData.AddExtLstInternal()";
			}
		};
		setExtLstDelegate = new ExtensionList.ItemAppender() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}

			@Override
			public void apply(ExtensionList item) {
				setExtLst(item);
			}
		};
	}

	@Override
	protected void createChildren() { }

	/**
	 * Opens the element with the caller's prefix and name. Attributes are written before any
	 * child, so they attach to this start tag.
	 */
	@Override
	public void writeElement(String prefix, UriMappingWriter output, String elementName) { output.writeStartElement(prefix, elementName, null);

        if (field != 0) { output.writeUriAttribute("field", com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(field)); } // field
        if (type != defaultType) { output.writeUriAttribute("type", PivotTypeConverter.formatType(type)); } // type
        // Written only when false, so the ternary always yields "0"; dataOnly=false becomes
        // dataOnly="0".
        if (!dataOnly) { output.writeUriAttribute("dataOnly", dataOnly ? "1" : "0"); } // dataOnly
        // This and the following flags default to false and are written only when true, each as
        // "1"; outline is handled like dataOnly.
        if (labelOnly) { output.writeUriAttribute("labelOnly", labelOnly ? "1" : "0"); } // labelOnly
        if (grandRow) { output.writeUriAttribute("grandRow", grandRow ? "1" : "0"); } // grandRow
        if (grandCol) { output.writeUriAttribute("grandCol", grandCol ? "1" : "0"); } // grandCol
        if (cacheIndex) { output.writeUriAttribute("cacheIndex", cacheIndex ? "1" : "0"); } // cacheIndex
        if (!outline) { output.writeUriAttribute("outline", outline ? "1" : "0"); } // outline
        if (offset != null) { output.writeUriAttribute("offset", offset); } // offset
        if (collapsedLevelsAreSubtotals) { output.writeUriAttribute("collapsedLevelsAreSubtotals", collapsedLevelsAreSubtotals ? "1" : "0"); } // collapsedLevelsAreSubtotals
        if (axis != 0) { output.writeUriAttribute("axis", AxisConverter.formatAxis(axis)); } // axis
        // Only the low 32 bits are compared with the default, as at parse time.
        if ((fieldPosition & 0xffffffffL) != 4294967295L) { output.writeUriAttribute("fieldPosition", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(fieldPosition)); } // fieldPosition
        // Children always get the ssml prefix, whatever prefix this element was written with.
        if (references != null) { references.writeElement("ssml", output, "references"); }
        if (extLst != null) { extLst.writeElement("ssml", output, "extLst"); }


        // Closes the element opened at the top of this method.
        output.writeEndElement(); }

	private void setExtLst(ExtensionList value) { extLst = value; }
}
