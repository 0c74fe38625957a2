/*
 * Models a prescript math construct: optional properties plus three argument slots, read from the
 * child elements sPrePr, sub, sup and e. parseElement walks the children of the current element
 * and assigns each recognized one to its field. writeElement emits them back under the "m" prefix
 * in a fixed order. Properties can also be created once through the adder delegate built in
 * initDelegates, whose create calls createSPrePr.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PreScript extends ElementBase3 {
	private PreScriptProperties sPrePr;
	private MathArgument sub;
	private MathArgument sup;
	private MathArgument base;

	private PreScriptProperties.PreScriptPropertiesFactory sPrePrAdder;
	private PreScriptProperties.PreScriptPropertiesSetter sPrePrSetter;
	/**
	 * The index positions drive the switch in parseElement: 0 is sPrePr, 1 is sub, 2 is sup and 3
	 * is e. Reordering these names changes which field each child fills.
	 */
	private static final AttributeNameTable preTags = new AttributeNameTable("sPrePr", "sub", "sup", "e");

	@Override
	protected void parseElement(XmlReader reader) {
		boolean isSkipContent = false;
		String key = reader.getName();
		readAttributes(reader);
		// An empty element has no children, so no child field is assigned here.
		if (reader.isEmptyElement()) {
			return;
		}
		// The loop reads forward until the end tag whose name equals key. A nested end tag with
		// another name does not stop it, and a false read at end of input ends it too. When the
		// previous pass skipped a subtree, the reader is not advanced again, so the node after
		// that subtree is not lost.
		isSkipContent = false;
		// After Skip() the reader already stands on the next node; node type 15 is EndElement
		while ((isSkipContent && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), key))) {
			isSkipContent = false;
			// node type 1 is Element
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// A repeated child overwrites the field set by an earlier one, so the last
				// occurrence wins.
				switch (preTags.getIndex(reader.getName())) {
					case 0: {
						sPrePr = new PreScriptProperties(reader);
						break;
					}
					case 1: {
						sub = new MathArgument(reader);
						break;
					}
					case 2: {
						sup = new MathArgument(reader);
						break;
					}
					case 3: {
						base = new MathArgument(reader);
						break;
					}
					default: {
						// Unknown children are skipped with their whole subtree, and the flag
						// tells the loop condition not to call read again.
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

	/**
	 * Builds the instance by parsing the element the reader currently stands on.
	 */
	public PreScript(XmlReader reader) {
		parseFrom(reader);
	}

	/**
	 * Builds an instance through initDefaults without reading any XML.
	 */
	public PreScript() {
		initDefaults();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
		this.sPrePrAdder = new PreScriptProperties.PreScriptPropertiesFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SPreElementData.AddSPrePrInternal()";
			}

			@Override
			public PreScriptProperties create() {
				return createSPrePr();
			}
		};
		this.sPrePrSetter = new PreScriptProperties.PreScriptPropertiesSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SPreElementData.SetSPrePrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SPrePrElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {
		// These are fresh argument slots for the default instance; writeElement calls writeTo on
		// sub, sup and base without a null check.
		sub = new MathArgument();
		sup = new MathArgument();
		base = new MathArgument();
	}

	@Override
	public void writeElement(String ns, UriMappingWriter xtw, String key) {
		// The write order is sPrePr (only when present), sub, sup, then e, matching the order of
		// names in preTags.
		xtw.writeStartElement(ns, key, null);
		if (sPrePr != null) {
			sPrePr.writeElement("m", xtw, "sPrePr");
		}
		sub.writeTo("m", xtw, "sub");
		sup.writeTo("m", xtw, "sup");
		base.writeTo("m", xtw, "e");
		xtw.writeEndElement();
	}

	public final PreScriptProperties.PreScriptPropertiesFactory getSPrePrAdder() {
		return sPrePrAdder;
	}

	/**
	 * Reached through the adder delegate's create. A second call throws because sPrePr is already
	 * set, and so does a call after sPrePr was read from XML.
	 */
	private PreScriptProperties createSPrePr() {
		if (sPrePr != null) {
			throw new Exception("Only one <sPrePr> element can be added.");
		}
		sPrePr = new PreScriptProperties();
		return sPrePr;
	}

	public final PreScriptProperties getSPrePr() {
		return sPrePr;
	}

	public final MathArgument getSub() {
		return sub;
	}

	public final MathArgument getSup() {
		return sup;
	}

	public final MathArgument getBase() {
		return base;
	}
}
