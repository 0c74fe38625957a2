/*
 * Holds one signed-byte value that is read from and written as the m:val attribute of a
 * math-markup element, and it keeps no children. Parsing reads the attributes first, then walks
 * the content only to skip each child element until the matching end tag. Writing emits an empty
 * element that carries just m:val. The accessors set and read the value directly, without any
 * parsing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ByteValElement2 extends ElementBase3
{
	/**
	 * The value is written back with the signed-byte converter, so it is treated as lying in the
	 * range -128..127.
	 */
	private byte val;

	private static final AttributeNameTable attrNames = new AttributeNameTable
	(
		"m:val"
	);

	@Override
	protected void parseElement(XmlReader reader)
	{
		// The name is captured so the loop can stop at the end tag with this same local name;
		// nested elements of that name are consumed by skip and cannot end the loop early.
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) return;
		boolean handled = false;
		// after a skip the reader already stands on the next node; node type 1 starts an element, 15 ends one
		while ((handled && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			handled = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// The switch has only a default branch, so each child element is skipped with its
				// whole subtree, whatever its name.
				switch (attrNames.lookup(reader.getLocalName()))
				{
                    default:
                        reader.skip();
                        handled = true;
						break;
				}
				
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are passed over, so they never reach the byte parser.
			if ("xmlns".equals(reader.getPrefix())) continue;
			boolean handled = true;
			switch (attrNames.lookup(reader.getName()))
			{
				case 0:
					val = XmlValueConverter.parseSByte(reader.getValue());
					break;
				default:
					handled = false;
					break;
			}
            
            // A name that does not match as the reader reports it is looked up once more under
            // qualifiedName(reader), and either match stores the value the same way.
            if (!handled)
            {
				switch (attrNames.lookup(qualifiedName(reader)))
				{
                    case 0:
                        val = XmlValueConverter.parseSByte(reader.getValue());
						break;
				}
				
            }
		}
		// This returns the reader from the last attribute to the element node, which parseElement
		// needs before it tests isEmptyElement and reads the content.
		reader.moveToElement();
	}

	@Override
	protected void reset()
	{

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
	public void writeElement( String prefix,  UriMappingWriter writer,  String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// The attribute is written on every call, so the output always carries whatever val
		// currently holds.
		writer.writeUriAttribute("m:val", XmlValueConverter.sbyteToString(val));
		writer.writeEndElement();
	}
	
	public ByteValElement2()
	{
		initDefaults();
	}
	
	public ByteValElement2(XmlReader reader)
	{
		parseFrom(reader);
	}

	public abstract static class ByteSetter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void apply(ByteValElement2 obj);

	};

	public abstract static class ByteProvider extends com.aspose.slides.ms.System.Delegate
	{
	};

	public final byte getVal()
	{
		return val;
	}
	public final void setVal( byte value)
	{
		val = value;
	}
	
	

}
