/*
 * Holds the optional properties of the sub-superscript structure: an alnScr value held as a
 * MathIntElement and a ctrlPr block. Parsing fills each field from its matching child and skips
 * other elements. Writing emits alnScr and then ctrlPr, each only when non-null. initDelegates
 * wires a setter for alnScr that replaces the field and an adder for ctrlPr that creates it at
 * most once; the other two delegates carry only identifying strings. The nested
 * SetSSubSupPrHandler is the type SSubSupElement implements to attach an instance of this class.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SSubSupPrElement extends ElementBase3 {
	private MathIntElement alnScr;
	private CtrlPr ctrlPr;

	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getName();
		readHeader(reader);
		if (reader.isEmptyElement())
			return;
		boolean skippedLast = false;
		// A skip already moved the reader to the next node, so read() is called only when nothing
		// was skipped; isEof guards the end of input.
		while ((skippedLast != false && !reader.isEof()) || reader.read()) {
			skippedLast = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName)) {
				// end tag of this element reached
				break;
			}
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// The table serves both children despite its name: index 0 is alnScr and 1 is
				// ctrlPr, so a child named "ctrlPr" gives 1. A repeated child replaces the earlier
				// one.
				switch (alnScrNames.getIndex(reader.getName())) {
				case 0:
					alnScr = new MathIntElement(reader);
					break;
				case 1:
					ctrlPr = new CtrlPr(reader);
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

	public SSubSupPrElement(XmlReader reader) {
		parseFrom(reader);
	}

	public SSubSupPrElement() {
		{ initDefaults(); }
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
		// This adder overrides only getDelegateId and binds no factory method.
		addAlnScrDelegate = new MathIntElement.ValAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubSupPrElementData.AddAlnScrInternal()";
			}
		};
		setAlnScrDelegate = new MathIntElement.ValSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubSupPrElementData.SetAlnScrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
			}
			@Override
			public void apply(MathIntElement value) {
				// Replaces alnScr with no duplicate check, so the last value set wins.
				SSubSupPrElement.this.setAlnScr(value);
			}
		};
		addCtrlPrDelegate = new CtrlPr.CtrlPrAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubSupPrElementData.AddCtrlPrInternal()";
			}
			@Override
			public CtrlPr create() {
				// Routes to addCtrlPr, which creates and attaches the child or throws if one
				// already exists.
				return SSubSupPrElement.this.addCtrlPr();
			}
		};
		setCtrlPrDelegate = new CtrlPr.RPrSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubSupPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String nsAlias, UriMappingWriter writer, String localName) {
		writer.writeStartElement(nsAlias, localName, null);
		// alnScr is always written before ctrlPr, and an absent child produces no tag at all.
		if (alnScr != null)
			alnScr.writeElement("m", writer, "alnScr");
		if (ctrlPr != null)
			ctrlPr.writeElement("m", writer, "ctrlPr");
		writer.writeEndElement();
	}

	private MathIntElement.ValAdder addAlnScrDelegate;

	private MathIntElement.ValSetter setAlnScrDelegate;

	public final MathIntElement.ValSetter getSetAlnScrDelegate() {
		return setAlnScrDelegate;
	}

	private void setAlnScr(MathIntElement value) {
		this.alnScr = value;
	}

	private CtrlPr.CtrlPrAdder addCtrlPrDelegate;

	public final CtrlPr.CtrlPrAdder getAddCtrlPrDelegate() {
		return addCtrlPrDelegate;
	}

	private CtrlPr addCtrlPr() {
		// A child set by parsing counts too, so adding after parsing a ctrlPr throws.
		if (ctrlPr != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
		ctrlPr = new CtrlPr();
		return ctrlPr;
	}

	private CtrlPr.RPrSetter setCtrlPrDelegate;

	public final MathIntElement getAlnScr() {
		return alnScr;
	}

	public final CtrlPr getCtrlPr() {
		return ctrlPr;
	}

	private static final AttributeNameTable alnScrNames = new AttributeNameTable("alnScr", "ctrlPr");

	public static abstract class AddSSubSupPrHandler extends Delegate {
	}

	/**
	 * Delegate type whose apply receives a finished instance; SSubSupElement overrides it to store
	 * the value in its property field.
	 */
	public static abstract class SetSSubSupPrHandler extends Delegate {
		public abstract void apply(SSubSupPrElement value);
	}
}
