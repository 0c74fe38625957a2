/*
 * Represents a sub-superscript structure: an optional property block plus three math arguments
 * named e, sub and sup. Parsing dispatches each child element by its position in the name table
 * and skips the rest. Writing emits the properties when present, then e, sub and sup in that fixed
 * order, whatever the input order was. createChildren gives the three arguments empty instances.
 * The properties object is attached during parsing or through the setter delegate, whose apply
 * calls setSSubSupPr.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SSubSupElement extends ElementBase3 {
	private SSubSupPrElement sSubSupPr;
	private MathArgument eElement;
	private MathArgument subElement;
	private MathArgument supElement;

	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getName();
		readHeader(reader);
		if (reader.isEmptyElement())
			return;
		boolean skippedLast = false;
		// Because skip() already moves the reader forward, read() is called only when the previous
		// node was not skipped.
		while ((skippedLast != false && !reader.isEof()) || reader.read()) {
			skippedLast = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName)) {
				// end tag of this element reached
				break;
			}
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// The index follows the table order: 0 sSubSupPr, 1 e, 2 sub, 3 sup. For example,
				// a child named "sub" gives 2 and fills subElement. A repeated child replaces the
				// earlier one.
				switch (sSubSupPrNames.getIndex(reader.getName())) {
				case 0:
					sSubSupPr = new SSubSupPrElement(reader);
					break;
				case 1:
					eElement = new MathArgument(reader);
					break;
				case 2:
					subElement = new MathArgument(reader);
					break;
				case 3:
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

	public SSubSupElement(XmlReader reader) {
		parseFrom(reader);
	}

	public SSubSupElement() {
		{ initDefaults(); }
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
		// This adder delegate overrides only getDelegateId; no factory method is bound to it here.
		addSSubSupPrDelegate = new SSubSupPrElement.AddSSubSupPrHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubSupElementData.AddSSubSupPrInternal()";
			}
		};
		// apply stores the given properties through setSSubSupPr with no duplicate check, so the
		// last value set replaces any earlier one.
		setSSubSupPrDelegate = new SSubSupPrElement.SetSSubSupPrHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubSupElementData.SetSSubSupPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubSupPrElementData)";
			}
			@Override
			public void apply(SSubSupPrElement value) {
				SSubSupElement.this.setSSubSupPr(value);
			}
		};
	}

	@Override
	protected void createChildren() {
		// writeElement calls writeTo on these three fields without a null check, so each needs a
		// value; these empty instances provide it.
		eElement = new MathArgument();
		subElement = new MathArgument();
		supElement = new MathArgument();
	}

	@Override
	public void writeElement(String nsAlias, UriMappingWriter writer, String localName) {
		writer.writeStartElement(nsAlias, localName, null);
		// The property block comes first and is left out entirely when absent.
		if (sSubSupPr != null)
			sSubSupPr.writeElement("m", writer, "sSubSupPr");
		eElement.writeTo("m", writer, "e");
		subElement.writeTo("m", writer, "sub");
		supElement.writeTo("m", writer, "sup");
		writer.writeEndElement();
	}

	private SSubSupPrElement.AddSSubSupPrHandler addSSubSupPrDelegate;

	private SSubSupPrElement.SetSSubSupPrHandler setSSubSupPrDelegate;

	public final SSubSupPrElement.SetSSubSupPrHandler getSetSSubSupPrDelegate() {
		return setSSubSupPrDelegate;
	}

	private void setSSubSupPr(SSubSupPrElement value) {
		this.sSubSupPr = value;
	}

	public final SSubSupPrElement getSSubSupPr() {
		return sSubSupPr;
	}

	public final MathArgument getEElement() {
		return eElement;
	}

	public final MathArgument getSubElement() {
		return subElement;
	}

	public final MathArgument getSupElement() {
		return supElement;
	}

	private static final AttributeNameTable sSubSupPrNames = new AttributeNameTable("sSubSupPr", "e", "sub", "sup");
}
