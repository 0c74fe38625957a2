/*
 * Holds an element whose only data is an m:val attribute, read and written as an int through
 * OnOffConverter. Parsing reads the attributes in parseAttributes and skips every child element.
 * reset sets the value to 0, and writeElement omits the attribute for 0, so that value round-trips
 * as a bare element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathIntElement extends ElementBase3 {
	
	public MathIntElement(XmlReader xmlReader) {
		this.parseFrom(xmlReader);
	}
	public MathIntElement() {
		initDefaults();
	}
	
	public static abstract class ValSetter extends Delegate {
	    public abstract void apply(MathIntElement element);
	}
	
	public static abstract class ValAdder extends Delegate {
	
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
				// valueKey has no case for element names here, so every child element reaches the
				// default branch and is skipped.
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
	 * The one entry, m:val, is index 0. The table is used for attribute names in parseAttributes
	 * and for element names in parseElement.
	 */
	private static final AttributeNameTable valueKey = new AttributeNameTable("m:val");
	
	private void parseAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
		// Namespace declarations that use the xmlns prefix are passed over, so they never reach
		// the lookup.
		if ("xmlns".equals(xmlReader.getPrefix())) continue;
			boolean handled = true;
	
			// The name as the reader reports it is tried first. If that does not match, the name
			// from qualifiedName is tried, and a match there sets the value the same way.
			switch (valueKey.lookup(xmlReader.getName()))
			{
			case 0:
			{
				// If m:val appears more than once, the last occurrence wins.
				this.value = OnOffConverter.parse(xmlReader.getValue());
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
					this.value = OnOffConverter.parse(xmlReader.getValue());
					break;
				}
				
				}
			}
		}
	
		// Moves the reader from the last attribute back to the element node, so that
		// parseElement's isEmptyElement test and child walk start from the element itself.
		xmlReader.moveToElement();
	}	
	
	@Override
	protected void createChildren() { 
	}	
	
	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName){
		writer.writeStartElement(prefix, elementName, null);
	
		// A value of 0 is treated as absent: after setValue(0), no m:val is written.
		if (value != 0) { writer.writeUriAttribute("m:val", OnOffConverter.format(value)); }
	
		writer.writeEndElement();
	}	
	
	private int value;
	
	public final int getValue() {
		return this.value;
	}
	
	public final void setValue(int value) {
		this.value = value;
	}

	/**
	 * Delegate type through which a parent element sets this element.
	 */
	public static abstract class Setter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void apply(MathIntElement value);
	}

	public static abstract class ElementAdder extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class ElementSetter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void set(MathIntElement u);
	}

	public static abstract class Adder extends com.aspose.slides.ms.System.Delegate
	{
	}
}
