/*
 * Holds one slide id, read from the "id" attribute of an XML element and written back through
 * XmlValueConverter.uintToString. Parsed ids are masked to their low 32 bits, so the long holds an
 * unsigned 32-bit value. Child elements are skipped during parsing. SectionSlideIdList uses the
 * nested delegate types to create and append entries.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class SldIdEntry extends ElementBase3
{
	public SldIdEntry(com.aspose.slides.ms.System.Xml.XmlReader elementBase)
	{
		this.parseFrom(elementBase);
	}
	public SldIdEntry()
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
		// skip leaves the reader on the next node, so read is called only after a pass that did
		// not skip. The loop ends on the matching end tag.
		while (((skipped && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (idNames.indexOf(reader.getLocalName()))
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
        switch (idNames.indexOf(reader.getName()))
        {
            case 0:
                // The mask keeps the low 32 bits of the parsed long: "4294967295" stays
                // 4294967295, "-1" becomes 4294967295, and "4294967296" becomes 0.
                this.id = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                break;
            default:
                handled = false;
    break;
        }
			if (!handled)
			{
				switch (idNames.indexOf(qualifiedName(reader)))
				{
					case 0:
						this.id = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
						break;
				}
			}
		}
		// Moves back to the element node so that isEmptyElement is tested on the element itself.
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
		writer.writeUriAttribute("id", XmlValueConverter.uintToString(this.id));
		writer.writeEndElement();
	}

	private long id;
	public final long getId()
	{
		return id;
	}
	/**
	 * Stores the value as given; the 32-bit mask is applied only when parsing.
	 */
	public final void setId(long value)
	{
		this.id = value;
	}
	private static final AttributeNameTable idNames = new AttributeNameTable("id");
	/**
	 * The implementation of invoke in SectionSlideIdList appends a new entry to that list and
	 * returns it.
	 */
	public abstract static class CreateDelegate extends com.aspose.slides.ms.System.Delegate
	{
		public abstract SldIdEntry invoke();
	}
	public abstract static class AppendDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
