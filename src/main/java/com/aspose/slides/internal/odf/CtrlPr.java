/*
 * Holds a control-properties element whose only recognized child is rPr, kept as
 * TextCharacterProperties. The XmlReader constructor reads the element through parseFrom, and the
 * no-argument constructor calls initDefaults so the element can be built in code. initDelegates
 * wraps addRPr and setRPr in delegate objects, and getRPrAdder exposes the adder. writeElement
 * writes the start tag, then the rPr child if one is set, then the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CtrlPr extends ElementBase3 {
	
	public CtrlPr(XmlReader xmlReader) {
		this.parseFrom(xmlReader);
	}
	public CtrlPr() {
		initDefaults();
	}
	
	public static abstract class RPrSetter extends Delegate {
	
	}
	
	public static abstract class CtrlPrAdder extends Delegate {
	    public abstract CtrlPr create();
	}	
		 
	@Override
	protected void reset() {
	}
	
	@Override
	protected void initDelegates() { 
		rPrAdder = new TextCharacterProperties.TextCharacterPropertiesFactory() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData.AddRPrInternal()"; }
			@Override
			public TextCharacterProperties create() {
				return addRPr();
			}
		};; 
		
		rPrSetter = new TextCharacterProperties.TextCharacterPropertiesSetter() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData.SetRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData)"; }
			@Override
			public void apply (TextCharacterProperties element) {
				setRPr(element);
			}
		};;
	}	
	
	@Override
	protected void parseElement(XmlReader xmlReader) {
		// The name is captured before any read, because the loop below moves the reader and must
		// stop at the end tag with this same local name.
		String localName = xmlReader.getLocalName();
		parseAttributes(xmlReader);
	
		if (xmlReader.isEmptyElement())
		{
			return;
		}
	
		// Walks the child nodes up to the end tag of this element
		boolean isKeyExpected = false;
		// A new node is read only when isKeyExpected is false. After a skip, the reader already
		// sits on the next node, so that node is tested without another read. The walk ends when
		// read returns false, or at an end tag whose local name equals this element's.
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
					// setRPr is used here, not addRPr, so a second rPr child replaces the first
					// and no duplicate exception is raised.
					setRPr(new TextCharacterProperties(xmlReader));
					break;
				}
				default:
				{
					// Unknown child: skip its subtree
					xmlReader.skip();
					
					// skip leaves the reader past the skipped subtree, on a node that has not been
					// examined yet. This flag makes the next pass test that node instead of
					// reading past it.
					isKeyExpected = true;
					break;
				}
				}
			}
		}
	}	
	
	/**
	 * Only rPr maps to case 0. Every other child name falls to the default branch and is skipped.
	 */
	private static final AttributeNameTable keys = new AttributeNameTable("rPr");
	
	private void parseAttributes(XmlReader xmlReader) {
	}	
	
	@Override
	protected void createChildren() { 
	}	
	
	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName){
		writer.writeStartElement(prefix, elementName, null);
	
		// rPr is always written with the prefix a, whatever prefix this element uses. With no rPr,
		// only an empty element is written.
		if (getRPr() != null) { getRPr().writeElement("a", writer, "rPr"); }
	
		writer.writeEndElement();
	}	
	
	private TextCharacterProperties.TextCharacterPropertiesFactory rPrAdder;
	private TextCharacterProperties.TextCharacterPropertiesSetter rPrSetter;
	private TextCharacterProperties rPr;
	public final TextCharacterProperties.TextCharacterPropertiesFactory getRPrAdder() {
		return rPrAdder;
	}
	private TextCharacterProperties addRPr() {
		// Allows only one rPr through this path. A second call throws, while setRPr simply
		// overwrites.
		if (rPr != null) { throw new com.aspose.slides.exceptions.Exception("Only one <rPr> element can be added."); }
		rPr = new TextCharacterProperties();
		return rPr;
	}
	
	private void setRPr(TextCharacterProperties rPr) {
		this.rPr = rPr;
	}
	public final TextCharacterProperties getRPr() {
		return rPr;
	}

	/**
	 * Delegate type through which a parent element sets this element.
	 */
	public static abstract class Setter extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class Adder extends com.aspose.slides.ms.System.Delegate
	{
		public abstract CtrlPr add();
	}
}
