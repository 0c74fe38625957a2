/*
 * Parses an element with two optional children, spPr into ShapePropertiesData and extLst into
 * ExtensionListElement2, skips any other child, and writes back whichever of the two are present
 * in that order under the "cx" prefix. initDelegates builds factory and setter objects.
 * spPrFactory.create calls createSpPr, which makes a new empty ShapePropertiesData only while none
 * is held. The two setters replace the held object with no check. getSpPrAdder exposes the factory
 * and getSpPr the current value. No attributes are read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GridlinesParser extends ElementBase3 {
	/**
	 * Null means the spPr child is absent, and writeElement then omits it, as it does for extLst.
	 */
	private ShapePropertiesData spPr;
	private ExtensionListElement2 extLst;
	private ShapePropertiesData.Factory spPrFactory;
	private ShapePropertiesData.Setter spPrSetter;
	private ExtensionListElement2.Adder extLstAdder;
	private ExtensionListElement2.Setter extLstSetter;

	/**
	 * Index 0 is spPr and index 1 is extLst, matching the cases in parseElement.
	 */
	private static final AttributeNameTable CHILD_NAMES = new AttributeNameTable("spPr", "extLst");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean declareMissed = false;
		// after skipping an unknown child the reader already stands on the next node
		while ((declareMissed && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), elementName))) {
			declareMissed = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// A repeated spPr or extLst replaces the earlier one, so the last occurrence wins.
				switch (CHILD_NAMES.indexOf(reader.getName())) {
				case 0:
					spPr = new ShapePropertiesData(reader);
					break;
				case 1:
					extLst = new ExtensionListElement2(reader);
					break;
				default:
					reader.skip();
					// Set after skip() because the reader already stands on the node after the
					// skipped subtree.
					declareMissed = true;
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
	}

	public GridlinesParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public GridlinesParser() {
		initDefaults();
	}


	@Override
	protected void reset() {

	}

	@Override
	protected void initDelegates() {
		spPrFactory = new ShapePropertiesData.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GridlinesElementData.AddSpPrInternal()";
			}

			@Override
			public ShapePropertiesData create () {
				return createSpPr();
			}
		};
		// Unlike the factory, this setter overwrites any existing spPr, and passing null removes
		// it from output.
		spPrSetter = new ShapePropertiesData.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GridlinesElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}

			@Override
			public void apply (ShapePropertiesData shapeProperties) {
				setSpPr(shapeProperties);
			}
		};
		// This adder overrides only getDelegateId; extLst is filled by parsing or by extLstSetter.
		extLstAdder = new ExtensionListElement2.Adder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GridlinesElementData.AddExtLstInternal()";
			}
		};
		extLstSetter = new ExtensionListElement2.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GridlinesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
			}

			@Override
			public void apply(ExtensionListElement2 extLst) {
				setExtLst(extLst);
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		if (spPr != null) {
			spPr.writeElement("cx", writer, "spPr");
		}
		if (extLst != null) {
			extLst.writeElement("cx", writer, "extLst");
		}
		writer.writeEndElement();
	}

	/**
	 * Returns the factory object made in initDelegates; its create() goes through createSpPr.
	 */
	public final ShapePropertiesData.Factory getSpPrAdder() {
		return spPrFactory;
	}

	private ShapePropertiesData createSpPr() {
		// A second create is refused so that an spPr already parsed or added is not silently
		// replaced.
		if (spPr != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
		spPr = new ShapePropertiesData();
		return spPr;
	}

	private void setSpPr(ShapePropertiesData spPr) {
		this.spPr = spPr;
	}

	private void setExtLst(ExtensionListElement2 extLst) {
		this.extLst = extLst;
	}

	public final ShapePropertiesData getSpPr() {
		return spPr;
	}


	public static abstract class GridlinesSetter extends com.aspose.slides.ms.System.DelegateBase {
	}

	public static abstract class GridlinesAdder extends com.aspose.slides.ms.System.DelegateBase {
		/**
		 * Subclasses supply the GridlinesParser instance this delegate yields.
		 */
		public abstract GridlinesParser getGridlines();
	}
}
