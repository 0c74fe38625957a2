/*
 * Reads and writes a mapping element with xml:id and invertible attributes and one nested mapping
 * child held as a ChannelMappingElement; other child elements are skipped. createChildren starts
 * the child as an empty ChannelMappingElement, reset sets invertible to false, and a parsed
 * mapping child replaces the empty one. writeElement emits xml:id when it is set and invertible
 * only when it is true, then always writes the child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

// <mapping>
public class MappingElement extends ElementBase3 
{
	private String xmlId;
	private boolean invertible;
	private ChannelMappingElement mapping;
	/**
	 * Index 0 names the nested mapping element and 1 and 2 name the attributes, so each switch
	 * handles only its own range.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable("mapping", "xml:id", "invertible");

	/**
	 * Reads the inner elements.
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

		boolean skip = false;
		while (((skip && !reader.isEof()) || reader.read()) && ((reader.getNodeType() != XmlReader.END_ELEMENT) || !StringHelper.equals(reader.getLocalName(), elementName)))
		{
			skip = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeNames.lookup(reader.getLocalName()))
				{
					case 0: //mapping
					{
						// A later mapping child replaces an earlier one, so only the last is kept.
						this.mapping = new ChannelMappingElement(reader);
						break;
					}
					default:
					{
						reader.skip();
						skip = true;
						continue;
					}
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		for (; reader.moveToNextAttribute();)
		{    
			if ("xmlns".equals(reader.getName()))
				continue;
			boolean result = false;
			switch (attributeNames.lookup(reader.getLocalName()))
			{
				case 1: //xml:id
				{
					this.xmlId = reader.getValue();
					result = true;
					break;
				}
				case 2: //invertible
				{
					// The attribute text is converted with XmlConvert.toBoolean; the
					// qualified-name branch below does the same conversion.
					this.invertible = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
					result = true;
					break;
				}
			}

			if (!result)
			{
				switch (attributeNames.lookup(qualifiedName(reader)))
				{
					case 1: //xml:id
					{
						this.xmlId = reader.getValue();
						break;
					}
					case 2: //invertible
					{
						this.invertible = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
						break;
					}
				}
			}
		}

		reader.moveToElement();
	}

	public MappingElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	/**
	 * ctor for pure element
	 */
	public MappingElement()
	{
		initDefaults();
	}

	/**
	 * Clears current state.
	 */
	@Override
	protected void reset()
	{
		this.invertible = false;
	}

	/**
	 * Initialize handlers.
	 */
	@Override
	protected void initDelegates()
	{
	}

	/**
	 * Initialize nested objects.
	 */
	@Override
	protected void createChildren()
	{
		this.mapping = new ChannelMappingElement();
	}

	@Override
	public void writeElement(String tagPrefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(tagPrefix, name, null);
		if (this.xmlId != null)
		{
			writer.writeUriAttribute("xml:id", this.xmlId);
		}

		// false is never written, so reading invertible="false" and writing back drops the
		// attribute. Because this branch runs only when the value is true, the value written is
		// always "1".
		if (this.invertible)
		{
			writer.writeUriAttribute("invertible", this.invertible ? "1" : "0");
		}

		// Written unconditionally, so mapping must not be null when this runs.
		this.mapping.writeElement("inkml", writer, "mapping");
		writer.writeEndElement();
	}

	public final String getXmlId()
	{
		return this.xmlId;
	}

	public final void setXmlId(String value)
	{
		this.xmlId = value;
	}

	public final boolean isInvertible()
	{
		return this.invertible;
	}

	public final void setInvertible(boolean value)
	{
		this.invertible = value;
	}

	public final ChannelMappingElement getMapping()
	{
		return this.mapping;
	}

	public final void setMapping(ChannelMappingElement value)
	{
		this.mapping = value;
	}

	public static abstract class MappingElementAddHandler extends Delegate
	{
	}

	public static abstract class MappingElementAppendHandler extends Delegate
	{
		public abstract void append(MappingElement element);
	}
}
