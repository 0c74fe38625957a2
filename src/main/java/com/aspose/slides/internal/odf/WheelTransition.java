/*
 * Reads and writes a wheel transition element whose only data is an unsigned 32-bit spokes count,
 * kept in a long with a default of 4. Every child element is skipped when parsing. Writing emits
 * spokes only when it differs from 4, so a default element comes out as an empty tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class WheelTransition extends ElementBase3
{


	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		
		if ( reader.isEmptyElement() )
		{
			return;
		}
		
		boolean skipRead = false;
		
		// A skipped element already leaves the reader on the next node
		while ( skipRead && !reader.isEof() || reader.read() )
		{
			skipRead = false;
			
			if ( reader.getNodeType() == XmlReader.END_ELEMENT &&
					StringHelper.equalsOrdinal(reader.getName(), elementName) )
				break;
			
			if ( reader.getNodeType() != XmlReader.ELEMENT) continue;
			
			// No case matches, so every child, including one whose tag happens to be "spokes", is
			// skipped whole.
			switch ( elementNames.indexOf(reader.getName()) )
			{
				default:
					reader.skip();
					skipRead = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getName())) continue;
			
			boolean isRead = true;
			
			switch ( elementNames.indexOf(reader.getLocalName()) )
			{
				case 0:
					// The mask keeps only the low 32 bits, so the stored value falls in 0 to
					// 4294967295 whatever the sign of the parsed result.
					spokes = XmlValueConverter.parseUInt32(reader.getValue()) & 0xffffffffL;
					
					break;
				default:
					isRead = false;
					break;
			}
			
			if ( isRead ) continue;
			
			switch ( elementNames.indexOf(qualifiedName(reader)) )
			{
				case 0:
					// Same parse as above, reached only when the qualified name matches "spokes".
					spokes = XmlValueConverter.parseUInt32(reader.getValue()) & 0xffffffffL;
					
					break;
				default:
					break;
			}
		}
		reader.moveToElement();
		
	}

	private long spokes;

	private static final AttributeNameTable elementNames = 
			new AttributeNameTable( 
				"spokes");

	public WheelTransition(XmlReader reader)
	{
		parseFrom(reader);
	}

	public WheelTransition()
	{
		
		initDefaults();
	}

	@Override
	protected void reset()
	{
		
		// Default spoke count, which writeElement treats as the value to omit.
		spokes = 4L;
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
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String ns)
	{
		writer.writeStartElement(prefix, ns, null);
		
		// Compares the low 32 bits with 4. For example, spokes 8 writes spokes="8", while spokes 4
		// writes no attribute.
		if ( (spokes & 0xffffffffL) != ( 4 & 0xffffffffL ) )
		{
			writer.writeUriAttribute("spokes", XmlValueConverter.uintToString(
					spokes));
		}
		writer.writeEndElement();
	}

	public final long getSpokes()
	{
		return spokes;
	}

	public final void setSpokes(long spokes)
	{
		this.spokes = spokes;
	}
}
