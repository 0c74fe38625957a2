/*
 * Models a delimiter element: an optional dPr child held as Delimiter2 and an ordered list of e
 * arguments held as MathArgument. reset creates the argument list, which parsing, addE and appendE
 * all add to. Reading from an XmlReader sets dPr and appends each e in document order, and unknown
 * children are skipped. initDelegates wraps setDPr, addE and appendE in delegate objects, with
 * getDPrSetter and getEAppender exposing two of them. writeElement writes dPr first and then every
 * argument, all under the m prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Delimiter extends ElementBase3 {
	
	public Delimiter(XmlReader xmlReader) {
		this.parseFrom(xmlReader);
	}
	public Delimiter() {
		initDefaults();
	}
	
		 
	@Override
	protected void reset() {
		// The list must exist before parsing or appending, or addItem has nothing to add to. After
		// reset, getElements returns a zero-length array until arguments arrive.
		elements = new List<MathArgument>();
	}
	
	@Override
	protected void initDelegates() { 
		dPrAdder = new Delimiter2.Adder() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DElementData.AddDPrInternal()"; }
		};
		
		dPrSetter = new Delimiter2.Setter() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DElementData.SetDPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DPrElementData)"; }
			@Override
			public void apply (Delimiter2 element) {
				setDPr(element);
			}
		};; 
		
		eAdder = new MathArgument.AddDelegate() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DElementData.AddEInternal()"; }
			@Override
			public MathArgument add() {
				return addE();
			}
		};; 
		
		eAppender = new MathArgument.AppendDelegate() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DElementData.AppendEInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathArgElementData)"; }
			@Override
			public void apply (MathArgument element) {
				appendE(element);
			}
		};;
	}	
	
	@Override
	protected void parseElement(XmlReader xmlReader) {
		String localName = xmlReader.getLocalName();
		parseAttributes(xmlReader);
	
		if (xmlReader.isEmptyElement())
		{
			return;
		}
	
		// Walks the child nodes up to the end tag of this element
		boolean isKeyExpected = false;
		// Reads only when the previous pass did not skip, because a skip already leaves the reader
		// on an unexamined node. The loop stops at this element's own end tag, or when read fails.
		while ((isKeyExpected && !xmlReader.isEof() || xmlReader.read())
				&& (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(xmlReader.getLocalName(), localName)))
		{
			isKeyExpected = false;
			if (xmlReader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (keys.lookup(xmlReader.getLocalName()))
				{
				case 0:
				{
					// A repeated dPr child replaces the earlier one.
					setDPr(new Delimiter2(xmlReader));
					break;
				}
				case 1:
				{
					MathArgument e = new MathArgument(xmlReader);
					// Arguments keep document order: for three e children, getElements returns
					// them at indices 0, 1 and 2 in the same order.
					elements.addItem(e);
					break;
				}
				default:
				{
					// Unknown child: skip its subtree
					xmlReader.skip();
					
					// Forces the node after the skipped subtree to be tested before the next read.
					isKeyExpected = true;
					break;
				}
				}
			}
		}
	}	
	
	/**
	 * dPr maps to case 0 and e maps to case 1, matching the switch in parseElement.
	 */
	private static final AttributeNameTable keys = new AttributeNameTable("dPr", "e");
	
	private void parseAttributes(XmlReader xmlReader) {
	}	
	
	@Override
	protected void createChildren() { 
	}	
	
	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName){
		writer.writeStartElement(prefix, elementName, null);
	
		if (getDPr() != null) { getDPr().writeElement("m", writer, "dPr"); }
		// Arguments are written in list order, each through writeTo. The finally block disposes
		// the iterator when it implements IDisposable, even if writing throws.
		Iterator iterator = elements.iterator();
		try {
			while (iterator.hasNext()) { ((MathArgument) iterator.next()).writeTo("m", writer, "e"); }
		} finally {
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) { ((IDisposable) iterator).dispose(); }
		}
	
		writer.writeEndElement();
	}	
	
	private Delimiter2.Adder dPrAdder;
	private Delimiter2.Setter dPrSetter;
	private MathArgument.AddDelegate eAdder;
	private MathArgument.AppendDelegate eAppender;
	
	private Delimiter2 dPr;
	public final Delimiter2.Setter getDPrSetter() {
		return dPrSetter;
	}
	private void setDPr(Delimiter2 dPr) {
		this.dPr = dPr;
	}
	
	private List<MathArgument> elements;
	public final MathArgument.AppendDelegate getEAppender() {
		return eAppender;
	}
	/**
	 * Appends an empty argument and returns it, so the caller fills it in place after it is
	 * already in the list.
	 */
	private MathArgument addE() {
		MathArgument dstItem =  new MathArgument();
		this.elements.addItem(dstItem);
		return dstItem;
	}
	/**
	 * No duplicate check: appending the same argument twice writes it twice.
	 */
	private void appendE(MathArgument element) {
		this.elements.addItem(element);
	}
	
	public final Delimiter2 getDPr() {
		return dPr;
	}
	
	public final MathArgument[] getElements() {
		return elements.toArray(new MathArgument[0]);
	}	
}
