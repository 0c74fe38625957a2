/*
 * Holds one signed byte taken from the val attribute of an XML element and writes it back out.
 * parseElement reads the attributes first, then skips every child element up to this element's own
 * end tag. writeElement emits an empty element whose val attribute appears only when the value is
 * non-zero, so the zero stored by reset and an explicit val="0" are written the same way.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ByteValElementData extends ElementBase3
{
	public static abstract class Factory extends DelegateBase
	{
		public abstract ByteValElementData create( );
	}

	public static abstract class Base extends DelegateBase
	{
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String string = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean flag = false;
		// read child nodes until the end tag of this element
		while ((flag && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), string)))
		{
			// After reader.skip() the reader already sits on the node following the skipped child,
			// so flag lets the loop test that node without calling read() again; the loop ends at
			// the end tag whose local name matches the one saved on entry.
			flag = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attrNames.indexOf(reader.getLocalName()))
				{
				default:
					reader.skip();
					flag = true;
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no data for this element and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean flag = true;
			switch (attrNames.indexOf(reader.getName()))
			{
			case 0:
				// The result is a Java byte, so stored values lie in -128..127; for example
				// val="-3" stores -3, and writeElement later emits val="-3".
				setVal(XmlValueConverter.parseSByte(reader.getValue()));
				break;
			default:
				flag = false;
				break;

			}
			if (flag == false)
			{
				// A name that does not match as written is retried in the form qualifiedName
				// builds; both paths store the value the same way.
				switch (attrNames.indexOf(qualifiedName(reader)))
				{
				case 0:
					setVal(XmlValueConverter.parseSByte(reader.getValue()));
					break;
				}
			}
		}
		// Returns the reader from the last attribute to the element node, which the isEmptyElement
		// test in parseElement depends on.
		reader.moveToElement();
	}

	public ByteValElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public ByteValElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset( )
	{
		setVal((byte)0);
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
	public void writeElement(String prefix, UriMappingWriter writer, String qualifiedName)
	{
		writer.writeStartElement(prefix, qualifiedName, null);
		if (getVal() != (byte)0)
			writer.writeUriAttribute("val", XmlValueConverter.sbyteToString(getVal()));
		writer.writeEndElement();
	}

	private byte val;

	public final byte getVal( )
	{
		return val;
	}

	public final void setVal(byte value)
	{
		val = value;
	}

	private static final AttributeNameTable attrNames = new AttributeNameTable("val");
}
