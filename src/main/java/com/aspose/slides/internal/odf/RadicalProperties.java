/*
 * Holds the properties of a radical: an optional degHide value and an optional ctrlPr.
 * parseElement reads them from the children of the current element and skips any other subtree.
 * writeElement writes whichever are set, degHide first. initDelegates builds delegates that let
 * outside code replace degHide through setDegreeHide and create the single CtrlPr through
 * createCtrlPr. Two nested abstract delegate types serve Radical, whose setter passes in a whole
 * instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RadicalProperties extends ElementBase3 {
	private MathIntElement degreeHide;
	private CtrlPr ctrlPr;

	private MathIntElement.ValAdder degreeHideAdder;
	private MathIntElement.ValSetter degreeHideSetter;
	private CtrlPr.CtrlPrAdder ctrlPrAdder;
	private CtrlPr.RPrSetter ctrlPrSetter;
	/**
	 * Index 0 is degHide and index 1 is ctrlPr, matching the case labels in parseElement.
	 */
	private static final AttributeNameTable degreeTags = new AttributeNameTable("degHide", "ctrlPr");

	@Override
	protected void parseElement(XmlReader reader) {
		boolean isSkipContent = false;
		String key = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		isSkipContent = false;
		// After Skip() the reader already stands on the next node; node type 15 is EndElement
		while ((isSkipContent && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), key))) {
			isSkipContent = false;
			// node type 1 is Element
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// A later duplicate of either child overwrites the earlier value.
				switch (degreeTags.getIndex(reader.getName())) {
					case 0: {
						degreeHide = new MathIntElement(reader);
						break;
					}
					case 1: {
						ctrlPr = new CtrlPr(reader);
						break;
					}
					default: {
						// A skipped subtree leaves the reader on the following node, and the flag
						// keeps the loop from reading once more and missing that node.
						reader.skip();
						isSkipContent = true;
						break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
	}

	public RadicalProperties(XmlReader reader) {
		parseFrom(reader);
	}

	public RadicalProperties() {
		initDefaults();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
		this.degreeHideAdder = new MathIntElement.ValAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RadPrElementData.AddDegHideInternal()";
			}
		};
		// apply forwards to setDegreeHide, so a caller holding this delegate replaces degHide in
		// place.
		this.degreeHideSetter = new MathIntElement.ValSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RadPrElementData.SetDegHideInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
			}

			@Override
			public void apply(MathIntElement degreeHide) {
				setDegreeHide(degreeHide);
			}
		};
		// create forwards to createCtrlPr, so it throws if a ctrlPr already exists.
		this.ctrlPrAdder = new CtrlPr.CtrlPrAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RadPrElementData.AddCtrlPrInternal()";
			}

			@Override
			public CtrlPr create() {
				return createCtrlPr();
			}
		};
		this.ctrlPrSetter = new CtrlPr.RPrSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RadPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String ns, UriMappingWriter xtw, String key) {
		xtw.writeStartElement(ns, key, null);
		// Each child is optional; with neither one set, the output is an empty element.
		if (degreeHide != null) {
			degreeHide.writeElement("m", xtw, "degHide");
		}
		if (ctrlPr != null) {
			ctrlPr.writeElement("m", xtw, "ctrlPr");
		}
		xtw.writeEndElement();
	}

	public final MathIntElement.ValSetter getDegreeHideSetter() {
		return degreeHideSetter;
	}

	/**
	 * A plain replacement with no duplicate check; null removes degHide from the written output.
	 */
	private void setDegreeHide(MathIntElement degreeHide) {
		this.degreeHide = degreeHide;
	}

	public final CtrlPr.CtrlPrAdder getCtrlPrAdder() {
		return ctrlPrAdder;
	}

	/**
	 * Guards against a second CtrlPr and throws when one was already created or parsed.
	 */
	private CtrlPr createCtrlPr() {
		if (ctrlPr != null) {
			throw new Exception("Only one <ctrlPr> element can be added.");
		}
		ctrlPr = new CtrlPr();
		return ctrlPr;
	}

	public final MathIntElement getDegreeHide() {
		return degreeHide;
	}

	public final CtrlPr getCtrlPr() {
		return ctrlPr;
	}

	/**
	 * Radical implements apply by calling setRadicalProperties, which replaces its properties.
	 */
	public static abstract class RadicalPropertiesSetter extends Delegate {
		public abstract void apply(RadicalProperties radicalProperties);
	}

	public static abstract class RadicalPropertiesFactory extends Delegate {
	}
}
