/*
 * Models a radical math construct: optional properties, a degree argument and a base argument,
 * read from the children radPr, deg and e. parseElement fills these fields from the reader, and
 * writeElement writes them back under the "m" prefix in that same order. Properties can also be
 * replaced from outside through the setter delegate from initDelegates, whose apply calls
 * setRadicalProperties.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Radical extends ElementBase3 {
	private RadicalProperties radicalProperties;
	private MathArgument degree;
	private MathArgument base;

	private RadicalProperties.RadicalPropertiesFactory radPrAdder;
	private RadicalProperties.RadicalPropertiesSetter radPrSetter;
	/**
	 * Positions 0, 1 and 2 are the case labels in parseElement, and writeElement uses the same
	 * order.
	 */
	private static final AttributeNameTable radicalTags = new AttributeNameTable(
			"radPr",
			"deg",
			"e");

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
				// A repeated child replaces the earlier field value, and any name not in
				// radicalTags is skipped below.
				switch (radicalTags.getIndex(reader.getName())) {
					case 0: {
						radicalProperties = new RadicalProperties(reader);
						break;
					}
					case 1: {
						degree = new MathArgument(reader);
						break;
					}
					case 2: {
						base = new MathArgument(reader);
						break;
					}
					default: {
						// After skip the reader already sits past the subtree, so the flag
						// suppresses the next read.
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

	public Radical(XmlReader reader) {
		parseFrom(reader);
	}

	public Radical() {
		initDefaults();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
		this.radPrAdder = new RadicalProperties.RadicalPropertiesFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RadElementData.AddRadPrInternal()";
			}
		};
		this.radPrSetter = new RadicalProperties.RadicalPropertiesSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RadElementData.SetRadPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RadPrElementData)";
			}

			@Override
			public void apply(RadicalProperties radicalProperties) {
				setRadicalProperties(radicalProperties);
			}
		};
	}

	@Override
	protected void createChildren() {
		// The default instance gets empty degree and base arguments, and writeElement writes both
		// unconditionally.
		degree = new MathArgument();
		base = new MathArgument();
	}

	@Override
	public void writeElement(String ns, UriMappingWriter xtw, String key) {
		xtw.writeStartElement(ns, key, null);
		// radPr is optional and omitted when null; deg and e always follow.
		if (radicalProperties != null) {
			radicalProperties.writeElement("m", xtw, "radPr");
		}
		degree.writeTo("m", xtw, "deg");
		base.writeTo("m", xtw, "e");
		xtw.writeEndElement();
	}

	public final RadicalProperties.RadicalPropertiesSetter getRadPrSetter() {
		return radPrSetter;
	}

	/**
	 * Replaces the field without any check, unlike the create methods that throw on a second
	 * instance. A null argument makes writeElement omit radPr.
	 */
	private void setRadicalProperties(RadicalProperties radicalProperties) {
		this.radicalProperties = radicalProperties;
	}

	public final RadicalProperties getRadicalProperties() {
		return radicalProperties;
	}

	public final MathArgument getDegree() {
		return degree;
	}

	public final MathArgument getBase() {
		return base;
	}
}
