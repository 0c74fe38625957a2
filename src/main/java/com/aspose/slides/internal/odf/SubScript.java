/*
 * Models a subscript math construct: optional properties plus two arguments, read from the
 * children sSubPr, e and sub. parseElement stores e in subArgument and sub in subScriptBase.
 * writeElement writes them back under those same names in the order sSubPr, e, sub. The properties
 * can also be created once through the adder from initDelegates, whose createSSubPr forwards to
 * the outer createSSubPr.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SubScript extends ElementBase3 {
	private SSubPrElement sSubPr;
	private MathArgument subArgument;
	private MathArgument subScriptBase;

	private SSubPrElement.AddSSubPrHandler sSubPrAdder;
	private SSubPrElement.SetSSubPrHandler sSubPrSetter;
	/**
	 * Index 0 is sSubPr, 1 is e and 2 is sub. The case labels in parseElement depend on this
	 * order, so e fills subArgument and sub fills subScriptBase.
	 */
	private static final AttributeNameTable subTags = new AttributeNameTable("sSubPr", "e", "sub");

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
				// A repeated child replaces the earlier value, and names not in the table are
				// skipped.
				switch (subTags.getIndex(reader.getName())) {
					case 0: {
						sSubPr = new SSubPrElement(reader);
						break;
					}
					case 1: {
						subArgument = new MathArgument(reader);
						break;
					}
					case 2: {
						subScriptBase = new MathArgument(reader);
						break;
					}
					default: {
						// The reader already points past the skipped subtree, so the flag keeps
						// the loop from reading again.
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

	public SubScript(XmlReader reader) {
		parseFrom(reader);
	}

	public SubScript() {
		initDefaults();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
		this.sSubPrAdder = new SSubPrElement.AddSSubPrHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubElementData.AddSSubPrInternal()";
			}

			@Override
			public SSubPrElement createSSubPr() {
				// The call is qualified with SubScript.this because the anonymous class declares a
				// method of the same name; without the qualifier, the call would recurse into
				// itself.
				return SubScript.this.createSSubPr();
			}
		};
		this.sSubPrSetter = new SSubPrElement.SetSSubPrHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubElementData.SetSSubPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubPrElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {
		// The default instance gets empty arguments, which writeElement writes without a null
		// check.
		subArgument = new MathArgument();
		subScriptBase = new MathArgument();
	}

	@Override
	public void writeElement(String ns, UriMappingWriter xtw, String key) {
		xtw.writeStartElement(ns, key, null);
		if (sSubPr != null) {
			sSubPr.writeElement("m", xtw, "sSubPr");
		}
		// subArgument goes out as e and subScriptBase as sub, mirroring the parse mapping, so a
		// round trip keeps each argument in place.
		subArgument.writeTo("m", xtw, "e");
		subScriptBase.writeTo("m", xtw, "sub");
		xtw.writeEndElement();
	}

	public final SSubPrElement.AddSSubPrHandler getSSubPrAdder() {
		return sSubPrAdder;
	}

	/**
	 * Throws on a second call or after sSubPr was parsed, so at most one properties element is
	 * created through this path.
	 */
	private SSubPrElement createSSubPr() {
		if (sSubPr != null) {
			throw new Exception("Only one <sSubPr> element can be added.");
		}
		sSubPr = new SSubPrElement();
		return sSubPr;
	}

	public final SSubPrElement getSSubPr() {
		return sSubPr;
	}

	public final MathArgument getSubArgument() {
		return subArgument;
	}

	public final MathArgument getSubScriptBase() {
		return subScriptBase;
	}
}
