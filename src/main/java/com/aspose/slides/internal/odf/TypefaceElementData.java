/*
 * Holds a font reference that is given only by attributes: the typeface name, an optional panose
 * string and two small numeric codes, pitch family and charset. parseAttributes reads them by
 * trying each attribute's name and then qualifiedName against childNames, which here lists
 * attribute names only. Any child element is skipped. reset sets the numeric defaults, and
 * writeElement leaves out numbers equal to those defaults, so a charset of 1 in the input is
 * dropped on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TypefaceElementData extends ElementBase3
{
	public static abstract class TypefaceFactory extends Delegate
	{
		public abstract TypefaceElementData create();
	}

	public static abstract class TypefaceSetter extends Delegate
	{
	}

	private String typeface;
	private String panose;
	/**
	 * Both codes are stored as Java signed bytes parsed with parseSByte, so they hold values from
	 * -128 to 127.
	 */
	private byte pitchFamily;
	private byte charset;
	private final static AttributeNameTable childNames;

	@Override
	protected void parseElement(XmlReader reader)
	{
		String outerName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// This element has no known children; everything inside is skipped
		boolean needRead = false;
		while ((needRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), outerName)))
		{
			needRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (childNames.indexOf(reader.getName()))
				{
					default:
						reader.skip();
						needRead = true;
						break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		boolean flag = false;

		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			flag = true;
			// Indexes 0 to 3 follow childNames. Any other result clears flag, so the qualifiedName
			// lookup gets its chance.
			switch (childNames.indexOf(reader.getName()))
			{
				case 0:
					typeface = reader.getValue();
					break;
				case 1:
					panose = reader.getValue();
					break;
				case 2:
					pitchFamily = XmlValueConverter.parseSByte(reader.getValue());
					break;
				case 3:
					charset = XmlValueConverter.parseSByte(reader.getValue());
					break;
				default:
					flag = false;
					break;
			}

			if (flag)
			{
				continue;
			}

			// Retry with the attribute's local name
			switch (childNames.indexOf(qualifiedName(reader)))
			{
				case 0:
					typeface = reader.getValue();
					break;
				case 1:
					panose = reader.getValue();
					break;
				case 2:
					pitchFamily = XmlValueConverter.parseSByte(reader.getValue());
					break;
				case 3:
					charset = XmlValueConverter.parseSByte(reader.getValue());
					break;
			}
		}

		// Moves back to the element node so that the isEmptyElement check in parseElement applies
		// to the element and not to an attribute.
		reader.moveToElement();
	}

	public TypefaceElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public TypefaceElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// These defaults, 0 and 1, must match the comparisons in writeElement. If they differ,
		// values that equal the default are written out or values that differ from it are dropped.
		pitchFamily = 0;
		charset = 1;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	static
	{
		childNames = new AttributeNameTable("typeface", "panose", "pitchFamily", "charset");
	}

	@Override
	public void writeElement(String namespace_, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(namespace_, elementName, null);
		// The typeface attribute is written unconditionally, with whatever value it holds.
		writer.writeUriAttribute("typeface", typeface);
		if (panose != null)
		{
			writer.writeUriAttribute("panose", panose);
		}

		// Attributes equal to their defaults are not written
		if (pitchFamily != 0)
		{
			writer.writeUriAttribute("pitchFamily", XmlValueConverter.sbyteToString(pitchFamily));
		}

		// Charset 1 is omitted, while a charset of 0 is written as "0".
		if (charset != 1)
		{
			writer.writeUriAttribute("charset", XmlValueConverter.sbyteToString(charset));
		}

		writer.writeEndElement();
	}

	public final String getTypeface()
	{
		return typeface;
	}

	public final void setTypeface(String value)
	{
		typeface = value;
	}

	public final String getPanose()
	{
		return panose;
	}

	public final void setPanose(String value)
	{
		panose = value;
	}

	public final byte getPitchFamily()
	{
		return pitchFamily;
	}

	public final void setPitchFamily(byte value)
	{
		pitchFamily = value;
	}

	public final byte getCharset()
	{
		return charset;
	}

	public final void setCharset(byte value)
	{
		charset = value;
	}
}
