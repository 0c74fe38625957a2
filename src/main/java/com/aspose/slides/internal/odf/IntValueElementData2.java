/*
 * Stores one integer that is read from and written as the val attribute, converting between its
 * text name and the integer through ValueConverter2. parseElement reads val and then skips every
 * child element up to its closing tag. writeElement writes an element holding only that attribute.
 * reset sets the value to the one for "days".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>
/// Element with a single "val" attribute holding a named value.
/// </summary>
public class IntValueElementData2 extends ElementBase3
{
	private int val;
	
	/**
	 * Integer that ValueConverter2 gives for "days", computed once when the class loads; reset
	 * uses it as the default.
	 */
	public static final int daysId;
		
	static
	{
		daysId = ValueConverter2.fromName("days");
	}
	
	@Override
	protected void parseElement(XmlReader xr) 
	{
		String elementName = xr.getLocalName();
		readAttributes(xr);
		if (xr.isEmptyElement())
		{
			return;
		}
		
		boolean contentRead = false;
		
		// reads up to the closing tag of this element, skipping every child element
		while ((contentRead && !xr.isEof() || xr.read())
				&& (xr.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(xr.getLocalName(), elementName)))
		{
			contentRead = false;
			
			if (xr.getNodeType() == XmlReader.ELEMENT)
			{
				// The switch has only a default, so every child, even one named val, is skipped.
				switch (attributeNames.indexOf(xr.getLocalName()))
				{
					default:
						xr.skip();
						contentRead = true;
						continue;
				}//switch
			}
		}//while	
	}

	private void readAttributes(XmlReader xr) 
	{
		while (xr.moveToNextAttribute()) 
		{
			if ("xmlns".equals(xr.getPrefix()))
			{
				continue;
			}
			
			boolean valFound = true;
			
			switch (attributeNames.indexOf(xr.getName()))
			{
				case 0:
					// The attribute text is turned into its integer form; writeElement turns it
					// back into text with toName.
					val = ValueConverter2.fromName(xr.getValue());
					break;
					
				default:
					valFound = false;
					break;
			}//switch
			
			if (!valFound)
			{
				// second lookup through the name given by nextAttributeName
				switch (attributeNames.indexOf(qualifiedName(xr)))
				{
					case 0:
						val = ValueConverter2.fromName(xr.getValue());	
						break;
						
					default: 
						break;
				}//switch
			}//if
		}
		// Puts the reader back on the element node so the isEmptyElement test in parseElement
		// reads the element.
		xr.moveToElement();
	}
	
	public IntValueElementData2(XmlReader reader)
	{
		parseFrom(reader);
	}
	
	public IntValueElementData2(){ initDefaults(); }
	
	@Override
	protected void reset()
	{									
		val = daysId;
	}
	
	@Override
	protected void initDelegates()
	{
	}
	
	@Override
	protected void createChildren()
	{
	}
	
	@Override
	public void writeElement (String prefix, UriMappingWriter writer, String elName)
	{
		writer.writeStartElement (prefix, elName, null);		
		writer.writeUriAttribute ("val", ValueConverter2.toName (val));		
		writer.writeEndElement ();
	}
	
	public final int getVal()
	{
		return val;
	}
	
	public final void setVal(int value)
	{
		val = value;
	}
	
	public abstract static class ValueFactory extends Delegate
	{
		public abstract IntValueElementData2 create ();
	}
	
	public abstract static class ValueHandler extends Delegate
	{
	}
	
	private static final AttributeNameTable attributeNames;
		
	static
	{
		attributeNames = new AttributeNameTable ("val");
	}
}
