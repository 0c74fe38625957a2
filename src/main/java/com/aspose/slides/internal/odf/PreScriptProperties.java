/*
 * Holds the properties of a prescript, which here consist only of an optional ctrlPr child.
 * parseElement builds a CtrlPr from a ctrlPr child and skips any other subtree. writeElement emits
 * the start tag, the ctrlPr when set, and the end tag. The adder built in initDelegates creates
 * the single CtrlPr through createCtrlPr. Two nested abstract delegate types let PreScript hold a
 * factory and a setter for this class.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PreScriptProperties extends ElementBase3 {
	private CtrlPr ctrlPr;

	private CtrlPr.CtrlPrAdder ctrlPrAdder;
	private CtrlPr.RPrSetter ctrlPrSetter;
	private static final AttributeNameTable ctrlTags = new AttributeNameTable("ctrlPr");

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
				// Only index 0 exists, so every child other than ctrlPr falls to the skip branch;
				// a repeated ctrlPr replaces the earlier one.
				switch (ctrlTags.getIndex(reader.getName())) {
					case 0: {
						ctrlPr = new CtrlPr(reader);
						break;
					}
					default: {
						// Skip leaves the reader on the node after the subtree, so the flag stops
						// the loop condition from reading past that node.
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

	public PreScriptProperties(XmlReader reader) {
		parseFrom(reader);
	}

	public PreScriptProperties() {
		initDefaults();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
		this.ctrlPrAdder = new CtrlPr.CtrlPrAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SPrePrElementData.AddCtrlPrInternal()";
			}

			@Override
			public CtrlPr create() {
				return createCtrlPr();
			}
		};
		this.ctrlPrSetter = new CtrlPr.RPrSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SPrePrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String ns, UriMappingWriter xtw, String key) {
		xtw.writeStartElement(ns, key, null);
		// A null ctrlPr yields an empty element with just the start and end tags.
		if (ctrlPr != null) {
			ctrlPr.writeElement("m", xtw, "ctrlPr");
		}
		xtw.writeEndElement();
	}

	public final CtrlPr.CtrlPrAdder getCtrlPrAdder() {
		return ctrlPrAdder;
	}

	/**
	 * Throws on a second call or after ctrlPr was read from XML, so at most one instance is
	 * created through this path.
	 */
	private CtrlPr createCtrlPr() {
		if (ctrlPr != null) {
			throw new Exception("Only one <ctrlPr> element can be added.");
		}
		ctrlPr = new CtrlPr();
		return ctrlPr;
	}

	public final CtrlPr getCtrlPr() {
		return ctrlPr;
	}

	public static abstract class PreScriptPropertiesSetter extends Delegate {
	}

	/**
	 * PreScript implements this with an anonymous class whose create calls PreScript.createSPrePr.
	 */
	public static abstract class PreScriptPropertiesFactory extends Delegate {
		public abstract PreScriptProperties create();
	}
}
