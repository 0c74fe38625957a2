/*
 * Holds one boolean taken from the "val" attribute of an XML element and writes it back as "1" or
 * "0". Parsing through the reader constructor goes through the inherited parseFrom. The element
 * pass reads the attributes, then skips every child element, because valueNames matches no child
 * name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class BooleanValueElement extends ElementBase3
{
	public BooleanValueElement(com.aspose.slides.ms.System.Xml.XmlReader elementBase)
	{
		this.parseFrom(elementBase);
	}
	public BooleanValueElement()
	{
		this.initDefaults();
	}
	/** 
	 Initializes the element.
	*/
	@Override
	protected void reset()
	{
		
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
		// skip already leaves the reader on the following node, so read is called only when the
		// last pass did not skip. For <e><a/><b/></e>, skipping a lands on b, and b is examined
		// without another read. The loop ends at this element's own end tag.
		while (((skipped && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (valueNames.indexOf(reader.getLocalName()))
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
        switch (valueNames.indexOf(reader.getName()))
        {
            case 0:
                this.value = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            default:
                handled = false;
    break;
        }
			if (!handled)
			{
				// A name not found as written is retried in the form given by qualifiedName, so
				// either spelling sets the value.
				switch (valueNames.indexOf(qualifiedName(reader)))
				{
					case 0:
						this.value = XmlValueConverter.parseBoolean(reader.getValue());
						break;
				}
			}
		}
		// Puts the reader back on the element node before the isEmptyElement check runs.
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
		// The prefix argument is not used; the element always gets the p15 prefix and this fixed
		// namespace.
		writer.writeStartElement("p15", localName, "http://schemas.microsoft.com/office/powerpoint/2012/main");
		writer.writeUriAttribute("val", this.value ? "1" : "0");
		writer.writeEndElement();
	}

	private boolean value;
	public final boolean getValue()
	{
		return value;
	}
	private static final AttributeNameTable valueNames = new AttributeNameTable("val");
}
