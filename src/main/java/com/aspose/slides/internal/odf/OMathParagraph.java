/*
 * Models a math paragraph: an optional oMathParaPr child followed by a list of oMath children.
 * reset creates the list, which parsing and addMath append to. Reading from an XmlReader sets the
 * properties, appends each oMath in document order, and skips unknown children. getMathAdder
 * returns a delegate whose add creates an empty OMath, appends it and returns it; getParaPrSetter
 * returns a delegate routed to setParaPr. writeElement writes the properties first, then every
 * oMath, all under the m prefix.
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

public class OMathParagraph extends ElementBase3 {
	
	public OMathParagraph(XmlReader xmlReader) {
		this.parseFrom(xmlReader);
	}
	public OMathParagraph() {
		initDefaults();
	}
	
	@Override
	protected void reset() {
		// After reset, getMaths returns a zero-length array until oMath children are parsed or
		// added.
		maths = new List<OMath>();
	}
	
	@Override
	protected void initDelegates() { 
		paraPrAdder = new OMathParaPr.ParaPrAdder() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathParaElementData.AddOMathParaPrInternal()"; }
		};
		
		paraPrSetter = new OMathParaPr.ParaPrSetter() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathParaElementData.SetOMathParaPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathParaPrElementData)"; }
			@Override
			public void apply (OMathParaPr element) {
				setParaPr(element);
			}
		};; 
		
		mathAdder = new OMath.AddDelegate() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathParaElementData.AddOMathInternal()"; }
			@Override
			public OMath add() {
				return addMath();
			}
		};; 
		
		mathAppender = new OMath.AppendDelegate() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathParaElementData.AppendOMathInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathElementData)"; }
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
		// A read happens only when the last pass did not skip. The walk ends at the end tag with
		// this element's local name, or when read returns false.
		while ((isKeyExpected && !xmlReader.isEof() || xmlReader.read())
				&& (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(xmlReader.getLocalName(), localName)))
		{
			isKeyExpected = false;
			if (xmlReader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (childKeys.lookup(xmlReader.getLocalName()))
				{
				case 0:
				{
					// A repeated oMathParaPr child overwrites the earlier one.
					setParaPr(new OMathParaPr(xmlReader));
					break;
				}
				case 1:
				{
					OMath e = new OMath(xmlReader);
					// Order is kept: the first oMath in the source is index 0 of getMaths and is
					// written first.
					maths.addItem(e);
					break;
				}
				default:
				{
					// Unknown child: skip its subtree
					xmlReader.skip();
					
					isKeyExpected = true;
					break;
				}
				}
			}
		}
	}	
	
	/**
	 * oMathParaPr maps to case 0 and oMath maps to case 1, matching the switch in parseElement.
	 */
	private static final AttributeNameTable childKeys = new AttributeNameTable("oMathParaPr", "oMath");
	
	private void parseAttributes(XmlReader xmlReader) {
	}	
	
	@Override
	protected void createChildren() { 
	}	
	
	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName){
		writer.writeStartElement(prefix, elementName, null);
	
		if (getParaPr() != null) { getParaPr().writeElement("m", writer, "oMathParaPr"); }
		// Each OMath is written in list order. The finally block disposes the iterator when it
		// implements IDisposable, even if a write throws.
		Iterator iterator = maths.iterator();
		try {
			while (iterator.hasNext()) { ((OMath) iterator.next()).writeElement("m", writer, "oMath"); }
		} finally {
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) { ((IDisposable) iterator).dispose(); }
		}
	
		writer.writeEndElement();
	}	
	
	private OMathParaPr.ParaPrAdder paraPrAdder;
	private OMathParaPr.ParaPrSetter paraPrSetter;
	private OMath.AddDelegate mathAdder;
	private OMath.AppendDelegate mathAppender;
	
	private OMathParaPr paraPr;
	public final OMathParaPr.ParaPrSetter getParaPrSetter()
	{
		return paraPrSetter;
	}
	private void setParaPr(OMathParaPr paraPr) {
		this.paraPr = paraPr;
	}
	
	private List<OMath> maths;
	public final OMath.AddDelegate getMathAdder() {
		return mathAdder;
	}
	/**
	 * The new OMath is appended before it is returned, so the caller fills an item already in the
	 * list.
	 */
	private OMath addMath() {
		OMath dstItem =  new OMath();
		this.maths.addItem(dstItem);
		return dstItem;
	}
	
	public final OMathParaPr getParaPr() {
		return paraPr;
	}
	
	/**
	 * Returns the paragraphs in insertion order as an array.
	 */
	public final OMath[] getMaths() {
		return maths.toArray(new OMath[0]);
	}	
}
