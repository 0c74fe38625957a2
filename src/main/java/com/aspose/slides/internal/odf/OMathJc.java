/*
 * Represents a justification element whose m:val attribute is converted to an int by JcConverter
 * and formatted back by it on output. Attributes are read in parseAttributes, and every child
 * element is skipped. reset sets the value to 0, and writeElement writes no attribute for 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OMathJc extends ElementBase3 {
	
	public OMathJc(XmlReader xmlReader) {
		this.parseFrom(xmlReader);
	}
	public OMathJc() {
		initDefaults();
	}
	
	public static abstract class JcSetter extends Delegate {
	    public abstract void apply(OMathJc element);
	}
	
	public static abstract class JcAdder extends Delegate {
	
	}	
		 
	@Override
	protected void reset() {
		value = 0;
	}
	
	@Override
	protected void initDelegates() { ;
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
		while ((isKeyExpected && !xmlReader.isEof() || xmlReader.read())
				&& (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(xmlReader.getLocalName(), localName)))
		{
			isKeyExpected = false;
			if (xmlReader.getNodeType() == XmlReader.ELEMENT)
			{
				// No case matches here, so each child element is skipped and only the attribute
				// carries data.
				switch (valueKey.lookup(xmlReader.getLocalName()))
				{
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
	 * m:val is index 0 and the table's only entry.
	 */
	private static final AttributeNameTable valueKey = new AttributeNameTable("m:val");
	
	private void parseAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
		if ("xmlns".equals(xmlReader.getPrefix())) continue;
			boolean handled = true;
	
			// The reader's own name is tried first, then the name from qualifiedName. A match on
			// either sets the value, and a later match overwrites an earlier one.
			switch (valueKey.lookup(xmlReader.getName()))
			{
			case 0:
			{
				this.value = JcConverter.parse(xmlReader.getValue());
				break;
			}
			
			default:
				handled = false;
				break;
			}
	
			if (!handled)
			{
				switch (valueKey.lookup(qualifiedName(xmlReader)))
				{
				case 0:
				{
					this.value = JcConverter.parse(xmlReader.getValue());
					break;
				}
				
				}
			}
		}
	
		// Returns the reader from the attributes to the element node before parseElement checks
		// for emptiness and walks the children.
		xmlReader.moveToElement();
	}	
	
	@Override
	protected void createChildren() { 
	}	
	
	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName){
		writer.writeStartElement(prefix, elementName, null);
	
		// 0 doubles as "unset", so a parsed value that JcConverter maps to 0 is not written back.
		if (value != 0) { writer.writeUriAttribute("m:val", JcConverter.format(value)); }
	
		writer.writeEndElement();
	}	
	
	private int value;
	
	public final int getValue() {
		return this.value;
	}
	
	public final void setValue(int value) {
		this.value = value;
	}	
}
