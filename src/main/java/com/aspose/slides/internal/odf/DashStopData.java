/*
 * Holds one dash stop, a dash length and a gap length, read from the "d" and "sp" attributes of an
 * element and written back in one of two number formats. readAttributes parses each value into a
 * float percentage, and parseElement skips every child element. writeElement emits both attributes
 * in the form chosen by the writer's strict mode. reset sets both lengths to NaN.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DashStopData extends ElementBase3
{
	/**
	 * Dash length in percent; for example, 50.0 results from either "50%" or "50000" in the
	 * source.
	 */
	private float _dashLength;
	/**
	 * Gap length after the dash, in the same percent units as the dash length.
	 */
	private float _spaceLength;
	public abstract static class DashStopAdder extends com.aspose.slides.ms.System.Delegate
	{
		public abstract DashStopData create();
	}
	public abstract static class DashStopAppender extends com.aspose.slides.ms.System.Delegate
	{
	}
	protected void parseElement(XmlReader xmlReader)
	{
		final String localName = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return;
		}
		boolean forceReadNextElement = false;
		while ((forceReadNextElement && !xmlReader.isEof()) || xmlReader.read())
		{
			forceReadNextElement = false;
			switch (xmlReader.getNodeType())
			{
				// start of an element
				case XmlReader.ELEMENT:
					// No child element is handled here, so every child is skipped whole.
					switch (tagLookup.Lookup(xmlReader.getName()))
					{
						default:
							xmlReader.skip();
							forceReadNextElement = true;
							break;
					}
					break;
				// end of an element
				case XmlReader.END_ELEMENT:
				{
					if (StringHelper.areEqual(xmlReader.getName(), localName)) 
					{
						return;
					}
				}
			}
		}
	}
	
	/**
	 * Used both for attribute lookup (0 for "d", 1 for "sp") and for the child-element switch,
	 * where no index has a case.
	 */
	private static final AttributeNameTable tagLookup = new AttributeNameTable("d", "sp");
	
	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			boolean attrRead;
			// Namespace declarations appear in the attribute list but carry no dash data.
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}
			attrRead = true;
			// A trailing '%' marks a percentage; otherwise the value is in thousandths of a percent.
			switch (tagLookup.Lookup(xmlReader.getLocalName()))
			{
				case 0x00:
					// Example: "25%" loses its sign and parses to 25.0, while "25000" parses as an
					// integer and divides by 1000 to 25.0; an empty value makes charAt throw
					// StringIndexOutOfBoundsException.
					_dashLength = xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%' ? (float) XmlConvert.toDouble(StringHelper.substring(xmlReader.getValue(), 0, 0 + xmlReader.getValue().length() - 1)) : XmlConvert.toInt32(xmlReader.getValue()) / 1000.0F;
					break;
				case 0x01:
					_spaceLength = xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%' ? (float) XmlConvert.toDouble(StringHelper.substring(xmlReader.getValue(), 0, 0 + xmlReader.getValue().length() - 1)) : XmlConvert.toInt32(xmlReader.getValue()) / 1000.0F;
					break;
				default:
					attrRead = false;
					break;
			}
			// When the local name matches nothing, the lookup is retried with the name returned by
			// qualifiedName, and a match there is parsed the same way.
			if (!attrRead)
			{
				switch (tagLookup.Lookup(qualifiedName(xmlReader)))
				{
					case 0x00:
						_dashLength = xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%' ? (float) XmlConvert.toDouble(StringHelper.substring(xmlReader.getValue(), 0, 0 + xmlReader.getValue().length() - 1)) : XmlConvert.toInt32(xmlReader.getValue()) / 1000.0F;
						break;
					case 0x01:
						_spaceLength = xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%' ? (float) XmlConvert.toDouble(StringHelper.substring(xmlReader.getValue(), 0, 0 + xmlReader.getValue().length() - 1)) : XmlConvert.toInt32(xmlReader.getValue()) / 1000.0F;
						break;
					default:
						break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element itself, so the
		// isEmptyElement check in parseElement sees the element.
		xmlReader.moveToElement();
	}
	
	public DashStopData(XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}
	
	public DashStopData()
	{
		initDefaults();
	}
	
	protected void reset()
	{
		// NaN marks a length that has not been read or set.
		_dashLength = Float.NaN;
		_spaceLength = Float.NaN;
	}
	
	protected void initDelegates()
	{
	}
	
	protected void createChildren()
	{
	}
	
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// Strict output writes the percentage with a sign, so 12.5 becomes "12.5%"; otherwise the
		// value is scaled and rounded to thousandths of a percent, so 12.5 becomes "12500". Both
		// attributes are always written, even while a length is still NaN.
		if (writer.strictMode)
		{
			writer.writeUriAttribute("d", StringHelper.concat(XmlConvert.floatToString(_dashLength), "%"));
		}
		else
		{
			writer.writeUriAttribute("d", XmlConvert.intToString(TypeCasts.castToInt32(SystemMath.round(_dashLength * 1000.0F), 0xE)));
		}
		if (writer.strictMode)
		{
			writer.writeUriAttribute("sp", StringHelper.concat(XmlConvert.floatToString(_spaceLength), "%"));
		}
		else
		{
			writer.writeUriAttribute("sp", XmlConvert.intToString(TypeCasts.castToInt32(SystemMath.round(_spaceLength * 1000.0F), 0xE)));
		}
		writer.writeEndElement();
	}
	
	/**
	 * The value is in percent, the same unit readAttributes produces and writeElement expects.
	 */
	public final float getDashLength()
	{
		return _dashLength;
	}
	public final void setDashLength(float aValue)
	{
		_dashLength = aValue;
	}
	
	public final float getSpaceLength()
	{
		return _spaceLength;
	}
	public final void setSpaceLength(float aValue)
	{
		_spaceLength = aValue;
	}
}
