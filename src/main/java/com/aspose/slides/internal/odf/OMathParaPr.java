/*
 * Holds math paragraph properties whose only recognized child is jc, kept as OMathJc. Reading from
 * an XmlReader stores the jc child and skips any other child. initDelegates builds a setter
 * delegate routed to setJc, which getJcSetter exposes. writeElement writes jc under the m prefix
 * when it is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OMathParaPr extends ElementBase3 {
	
	public OMathParaPr(XmlReader xmlReader) {
		this.parseFrom(xmlReader);
	}
	public OMathParaPr() {
		initDefaults();
	}
	
	public static abstract class ParaPrSetter extends Delegate {
	    public abstract void apply(OMathParaPr element);
	}
	
	public static abstract class ParaPrAdder extends Delegate {
	
	}	
		 
	@Override
	protected void reset() {
	}
	
	@Override
	protected void initDelegates() { 
		jcAdder = new OMathJc.JcAdder() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathParaPrElementData.AddJcInternal()"; }
		};
		
		jcSetter = new OMathJc.JcSetter() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathParaPrElementData.SetJcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathJcElementData)"; }
			@Override
			public void apply (OMathJc element) {
				setJc(element);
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
		// Skips the read after a skip, since the reader already sits on the next node. The loop
		// ends at this element's end tag or when read fails.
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
					// A later jc child replaces an earlier one.
					setJc(new OMathJc(xmlReader));
					break;
				}
				default:
				{
					// Unknown child: skip its subtree
					xmlReader.skip();
					
					// Makes the loop examine the node that skip landed on.
					isKeyExpected = true;
					break;
				}
				}
			}
		}
	}	
	
	/**
	 * Only jc maps to case 0. Other children fall to the default branch.
	 */
	private static final AttributeNameTable keys = new AttributeNameTable("jc");
	
	private void parseAttributes(XmlReader xmlReader) {
	}	
	
	@Override
	protected void createChildren() { 
	}	
	
	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName){
		writer.writeStartElement(prefix, elementName, null);
	
		// jc is written with the m prefix regardless of this element's prefix. With no jc, only an
		// empty element is written.
		if (getJc() != null) { getJc().writeElement("m", writer, "jc"); }
	
		writer.writeEndElement();
	}	
	
	private OMathJc.JcAdder jcAdder;
	private OMathJc.JcSetter jcSetter;
	private OMathJc jc;
	public final OMathJc.JcSetter getJcSetter() {
		return jcSetter;
	}
	private void setJc(OMathJc jc) {
		this.jc = jc;
	}
	public final OMathJc getJc() {
		return jc;
	}	
}
