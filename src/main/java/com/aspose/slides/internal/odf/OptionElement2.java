/*
 * Holds one integer code, read from the "option" attribute of an XML element through OptionCodec
 * and written back the same way. reset sets the code to 0, and writeElement emits the attribute on
 * every call, including when the code is 0. Child elements are skipped during parsing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OptionElement2 extends ElementBase3
{
	public OptionElement2(com.aspose.slides.ms.System.Xml.XmlReader elementBase)
	{
		this.parseFrom(elementBase);
	}
	public OptionElement2()
	{
		this.initDefaults();
	}
	/** 
	 Initializes the element.
	*/
	@Override
	protected void reset()
	{
		this.option = 0;
	}

	/** 
	 Creates the delegates.
	*/
	@Override
	protected void initDelegates()
	{
		
	}
	@Override
	protected void createChildren()
	{
		
	}

	/** 
	 Element read logic implementation.
	*/
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		this.readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean skipped = false;
		// Calls read only when the previous pass did not skip, since skip has already advanced the
		// reader. The loop ends at the end tag whose local name equals elementName under ordinal
		// comparison.
		while (((skipped && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (optionNames.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						skipped = true;
						break;
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean handled = true;
        // The attribute name is matched as written first, and the qualifiedName form is tried only
        // when that misses. Both paths parse the value with OptionCodec.
        switch (optionNames.indexOf(reader.getName()))
        {
            case 0:
                this.option = OptionCodec.parse(reader.getValue());
                break;
            default:
                handled = false;
    break;
        }
			if (!handled)
			{
				switch (optionNames.indexOf(qualifiedName(reader)))
				{
					case 0:
						this.option = OptionCodec.parse(reader.getValue());
						break;
				}
			}
		}
		// Moves back from the attributes to the element node, which the isEmptyElement check
		// needs.
		reader.moveToElement();
	}



	/** 
	 Element write logic implementation.
	 <param name="prefix">XML namespace prefix that is mapped to the element namespace URI.</param>
	 <param name="writer">Current writer instance.</param>
	 <param name="localName">XML element name (local part).</param>
	*/
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// This attribute is written without a default check, so the output always carries option.
		writer.writeUriAttribute("option", OptionCodec.format(this.option));
		writer.writeEndElement();
	}

	private int option;
	public final int getOption()
	{
		return option;
	}
	public final void setOption(int value)
	{
		this.option = value;
	}
	private static final AttributeNameTable optionNames = new AttributeNameTable("option");
}
