/*
 * Represents one numeric point: an index from the "idx" attribute, kept as an unsigned 32-bit
 * value, and a text value. The XmlReader constructor reads idx and then takes the value of the
 * single node after the start tag. writeElement writes idx followed by the value as element text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class NumericPoint2 extends ElementBase3
{
	private long index;
	private String value;
	public static abstract class NumericPoint2Adder extends DelegateBase
	{
		public abstract NumericPoint2 create();
	}
	public static abstract class NumericPoint2Setter extends DelegateBase
	{
	}
	protected void parseElement(XmlReader reader)
	{
		reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// Moves one node forward and keeps that node's value, so <pt idx="2">12.5</pt> gives
		// "12.5". An empty element returns before this, and value stays as it was.
		reader.read();
		value = reader.getValue();
	}
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if (!"xmlns".equals(reader.getPrefix()))
			{
				boolean readAttr = true;
				switch(names.indexOf(reader.getLocalName()))
				{
					case 0 :
					{
						// Keeps the low 32 bits as unsigned, so "-1" is stored as 4294967295.
						index = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
						break;
					}
					default :
					{
						readAttr = false;
						break;
					}
				}
				if (!readAttr)
				{
					switch(names.indexOf(qualifiedName(reader)))
					{
						case 0 :
						{
							index = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
							break;
						}
					}
				}
			}
		}
		reader.moveToElement();
	}
	public NumericPoint2(XmlReader reader)
	{
		parseFrom(reader);
	}
	public NumericPoint2()
	{
		initDefaults();
	}
	/**
	 * Resets nothing; a new point has index 0 and a null value from Java field defaults until its
	 * setters run.
	 */
	protected void reset()
	{
		;
	}
	protected void initDelegates()
	{
		;
	}
	protected void createChildren()
	{
		;
	}
	public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, (String)null);
		// idx is always written, even when it is still 0.
		writer.writeUriAttribute("idx", XmlValueConverter.uintToString(index));
		writer.writeString(value);
		writer.writeEndElement();
	}
	public final long getIndex()
	{
		return index;
	}
	public final void setIndex(long value)
	{
		index = value;
	}
	public final String getValue()
	{
		return value;
	}
	public final void setValue(String value)
	{
		this.value = value;
	}
	private static final AttributeNameTable names = new AttributeNameTable("idx");
}
