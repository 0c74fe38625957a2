/*
 * Holds a preset name and two flip flags, read from the "prst", "invX" and "invY" attributes of an
 * XML element. On writing, prst appears only when the name is non-null, and each flag appears only
 * when it is true. As a result, false flags and an unset name produce no attribute. Child elements
 * are skipped during parsing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class PresetShape extends ElementBase3
{
	public PresetShape(com.aspose.slides.ms.System.Xml.XmlReader elementBase)
	{
		this.parseFrom(elementBase);
	}
	public PresetShape()
	{
		this.initDefaults();
	}
	/** 
	 Initializes the element.
	*/
	@Override
	protected void reset()
	{
		// reset clears only the flags and does not touch preset.
		this.invX = false;
		this.invY = false;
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
		// The reader advances with read only after a pass that did not skip, because skip has
		// already moved it past the child. The loop ends on this element's end tag.
		while (((skipped && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (presetNames.indexOf(reader.getLocalName()))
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
        // The indexes follow the table order: 0 is prst, 1 is invX and 2 is invY. A name that
        // misses here falls through to the qualifiedName lookup.
        switch (presetNames.indexOf(reader.getName()))
        {
            case 0:
                this.preset = reader.getValue();
                break;
            case 1:
                this.invX = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            case 2:
                this.invY = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            default:
                handled = false;
    break;
        }
			if (!handled)
			{
				switch (presetNames.indexOf(qualifiedName(reader)))
				{
					case 0:
						this.preset = reader.getValue();
						break;
					case 1:
						this.invX = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 2:
						this.invY = XmlValueConverter.parseBoolean(reader.getValue());
						break;
				}
			}
		}
		// Restores the reader to the element node before the isEmptyElement check.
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
		if (this.preset != null)
		{
			writer.writeUriAttribute("prst", this.preset);
		}
		// Only a true flag is written, as "1". A false flag leaves the attribute out, and on
		// reading, a missing attribute keeps the reset value false.
		if (this.invX)
		{
			writer.writeUriAttribute("invX", this.invX ? "1" : "0");
		}
		if (this.invY)
		{
			writer.writeUriAttribute("invY", this.invY ? "1" : "0");
		}
		writer.writeEndElement();
	}

	private String preset;
	public final String getPreset()
	{
		return preset;
	}
	public final void setPreset(String value)
	{
		this.preset = value;
	}
	private boolean invX;
	public final boolean getInvX()
	{
		return invX;
	}
	public final void setInvX(boolean value)
	{
		this.invX = value;
	}
	private boolean invY;
	
	private static final AttributeNameTable presetNames = new AttributeNameTable("prst", "invX", "invY");
}
