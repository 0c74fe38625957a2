/*
 * Reads and writes an element whose only content is the required type attribute, stored as an int
 * through TypeValueConverter. readAttributes fills the field before parseElement checks for
 * content. parseElement then skips every child element, and writeElement emits the attribute back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class TypeElement extends ElementBase3
{	/**
	 * Required attribute
	 */
	private int type;
	
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable typeElementNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("w_Type");
	
	
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elemName = reader.getLocalName();
		this.readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		
		// after skip() the reader already stands on the next node, so it is not read again
		boolean isEmpty = false;
		while ((isEmpty && !reader.isEof()) || reader.read())
		{
			if (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elemName))
			{
				isEmpty = false;
				
				if (reader.getNodeType() == XmlReader.ELEMENT)
				{
					// The table maps no element name to a case here, so every child element is
					// skipped together with its subtree.
					switch (typeElementNames.lookup(reader.getLocalName()))
					{
						default:
						{
							reader.skip();
							isEmpty = true;
							break;
						}
					}
				}
			}
			else
				break;
		}
	}
	
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while(reader.moveToNextAttribute())
		{
			// Namespace declarations named xmlns are passed over, so they are never matched as
			// data.
			if ("xmlns".equals(reader.getName()))
				continue;
			
			boolean isRead = true;
			switch (typeElementNames.lookup(reader.getLocalName()))
			{
				case 0:
				{
					// If the attribute repeats, each parse overwrites the field, so the last value
					// wins.
					this.type = TypeValueConverter.parse(reader.getValue());
					break;
				}
				default:
				{
					isRead = false;
					break;
				}
			}
			if (!isRead)
			{
				// When the local name misses, the name built by qualifiedName is tried against the
				// same table. If both miss, the attribute is ignored.
				switch (typeElementNames.lookup(this.qualifiedName(reader)))
				{
				case 0:
					this.type = TypeValueConverter.parse(reader.getValue());
					break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element node, which the
		// isEmptyElement check and the child loop in parseElement need.
		reader.moveToElement();
	}
	
	/**
	 * Initializes a new instance of this class using the specified XML data reader.
	 */
	public TypeElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.parseFrom(reader);
	}
	
	/**
	 * Initializes a new instance of this class.
	 */
	public TypeElement()
	{
		this.initDefaults();
	}
	
	@Override
	protected void reset()
	{
		this.type = 0;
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
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localname)
	{
		writer.writeStartElement(prefix, localname, null);
		// The attribute is always written, even when type is still 0 from reset, because it is
		// required.
		writer.writeUriAttribute("w:type", TypeValueConverter.format(this.type));
		writer.writeEndElement();
	}
}
