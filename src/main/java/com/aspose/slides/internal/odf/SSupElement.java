/*
 * Represents a superscript structure: an optional sSupPr property block followed by the arguments
 * e and sup. Parsing fills each field from the matching child and skips unknown elements. Writing
 * emits the properties when present, then e and sup in fixed order. createChildren supplies empty
 * arguments. The properties object can also be created through the adder delegate, which routes to
 * addSSupPr and refuses a second instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SSupElement extends ElementBase3 {
	private SSupPrElement sSupPr;
	private MathArgument eElement;
	private MathArgument supElement;

	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getName();
		readHeader(reader);
		if (reader.isEmptyElement())
			return;
		boolean skippedLast = false;
		// Since skip() leaves the reader on the next node, read() is called only when the previous
		// iteration did not skip.
		while ((skippedLast != false && !reader.isEof()) || reader.read()) {
			skippedLast = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName)) {
				// end tag of this element reached
				break;
			}
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// The index follows the table order: 0 sSupPr, 1 e, 2 sup. For example, a "sup"
				// child gives 2 and fills supElement. A repeated child replaces the earlier one.
				switch (sSupPrNames.getIndex(reader.getName())) {
				case 0:
					sSupPr = new SSupPrElement(reader);
					break;
				case 1:
					eElement = new MathArgument(reader);
					break;
				case 2:
					supElement = new MathArgument(reader);
					break;
				default:
					reader.skip();
					skippedLast = true;
					break;
				}
			}
		}
	}

	private void readHeader(XmlReader reader) {
	}

	public SSupElement(XmlReader reader) {
		parseFrom(reader);
	}

	public SSupElement() {
		{ initDefaults(); }
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
		addSSupPrDelegate = new SSupPrElement.AddSSupPrHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSupElementData.AddSSupPrInternal()";
			}
			@Override
			public SSupPrElement createSSupPr() {
				// Implements the factory declared in SSupPrElement.AddSSupPrHandler by creating
				// the properties and attaching them to this element through addSSupPr.
				return SSupElement.this.addSSupPr();
			}
		};
		// This setter overrides only getDelegateId; nothing assigns sSupPr through it here.
		setSSupPrDelegate = new SSupPrElement.SetSSupPrHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSupElementData.SetSSupPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSupPrElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {
		// writeElement calls writeTo on both arguments without a null check, so each needs an
		// instance; these empty ones provide it.
		eElement = new MathArgument();
		supElement = new MathArgument();
	}

	@Override
	public void writeElement(String nsAlias, UriMappingWriter writer, String localName) {
		writer.writeStartElement(nsAlias, localName, null);
		if (sSupPr != null)
			sSupPr.writeElement("m", writer, "sSupPr");
		eElement.writeTo("m", writer, "e");
		supElement.writeTo("m", writer, "sup");
		writer.writeEndElement();
	}

	private SSupPrElement.AddSSupPrHandler addSSupPrDelegate;

	public final SSupPrElement.AddSSupPrHandler getAddSSupPrDelegate() {
		return addSSupPrDelegate;
	}

	private SSupPrElement addSSupPr() {
		// Throws whether the existing properties came from parsing or from an earlier add;
		// otherwise the new empty SSupPrElement is stored and returned.
		if (sSupPr != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <sSupPr> element can be added.");
		sSupPr = new SSupPrElement();
		return sSupPr;
	}

	private SSupPrElement.SetSSupPrHandler setSSupPrDelegate;

	public final SSupPrElement getSSupPr() {
		return sSupPr;
	}

	public final MathArgument getEElement() {
		return eElement;
	}

	public final MathArgument getSupElement() {
		return supElement;
	}

	private static final AttributeNameTable sSupPrNames = new AttributeNameTable("sSupPr", "e", "sup");
}
