/*
 * Models an element whose only recognised child is a ctrlPr, kept in one CtrlPr field that
 * parsing, the adder delegate and writing all share. Parsing builds a CtrlPr from the reader for
 * each matching child and skips anything else. writeElement emits that child only when it is
 * present. initDelegates wires an adder that creates the child at most once, plus a setter
 * delegate that carries only an identifying string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SSubPrElement extends ElementBase3 {
	private CtrlPr ctrlPr;

	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getName();
		readHeader(reader);
		if (reader.isEmptyElement())
			return;
		boolean skippedLast = false;
		// A skip already advanced the reader, so read() is called only when the previous node was
		// not skipped; isEof stops the loop at end of input.
		while ((skippedLast != false && !reader.isEof()) || reader.read()) {
			skippedLast = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName)) {
				// end tag of this element reached
				break;
			}
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (ctrlPrNames.getIndex(reader.getName())) {
				case 0:
					// A second ctrlPr in the input replaces the first here, whereas addCtrlPr
					// refuses a duplicate.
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

	public SSubPrElement(XmlReader reader) {
		parseFrom(reader);
	}

	public SSubPrElement() {
		{ initDefaults(); }
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
		// The adder's create() runs addCtrlPr on this instance, so a caller holding the delegate
		// gets a new child that is already attached to this element.
		addCtrlPrDelegate = new CtrlPr.CtrlPrAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubPrElementData.AddCtrlPrInternal()";
			}
			@Override
			public CtrlPr create() {
				return SSubPrElement.this.addCtrlPr();
			}
		};
		setCtrlPrDelegate = new CtrlPr.RPrSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String nsAlias, UriMappingWriter writer, String localName) {
		writer.writeStartElement(nsAlias, localName, null);
		if (ctrlPr != null)
			ctrlPr.writeElement("m", writer, "ctrlPr");
		writer.writeEndElement();
	}

	private CtrlPr.CtrlPrAdder addCtrlPrDelegate;

	public final CtrlPr.CtrlPrAdder getAddCtrlPrDelegate() {
		return addCtrlPrDelegate;
	}

	private CtrlPr addCtrlPr() {
		// Throws if a child already exists, whether it came from parsing or an earlier add;
		// otherwise the new empty CtrlPr is stored and returned for the caller to fill.
		if (ctrlPr != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
		ctrlPr = new CtrlPr();
		return ctrlPr;
	}

	private CtrlPr.RPrSetter setCtrlPrDelegate;

	public final CtrlPr getCtrlPr() {
		return ctrlPr;
	}

	private static final AttributeNameTable ctrlPrNames = new AttributeNameTable("ctrlPr");

	/**
	 * Delegate type whose createSSubPr returns a new instance of this element.
	 */
	public static abstract class AddSSubPrHandler extends Delegate {
		public abstract SSubPrElement createSSubPr();
	}

	public static abstract class SetSSubPrHandler extends Delegate {
	}
}
