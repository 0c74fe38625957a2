/*
 * Holds the issuer name and serial number pair that identifies an X509 certificate. parseElement
 * gathers each child's text, joining pieces split by markup and skipping unknown children. The
 * values come either from parsing or from the two setters. writeElement writes both back with an
 * empty prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class X509IssuerSerialElement extends ElementBase3
{
	private String issuerName;
	private String serialNumber;

	private static final AttributeNameTable elementNames = new AttributeNameTable(new String[] { "X509IssuerName", "X509SerialNumber" });

	@Override protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean nextElement = false;
		// after skip() the reader already stands on the next node, so no read is needed
		while ((nextElement && !reader.isEof()) || reader.read())
		{
			nextElement = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
			{
				break;
			}
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				String localName = reader.getLocalName();
				// A repeated X509IssuerName or X509SerialNumber replaces the earlier value rather
				// than adding to it.
				if (localName.equals("X509IssuerName"))
				{
					issuerName = reader.readString();
					if (reader.isEmptyElement())
					{
						continue;
					}
					// Continues past markup such as a comment until the child's closing tag,
					// appending each further run of text. For example, text "ab", then a comment,
					// then "cd" reads "ab", moves to the "cd" text node, appends it, and stops at
					// the closing tag with "abcd".
					while (reader.getNodeType() != XmlReader.END_ELEMENT)
					{
						reader.read();
						issuerName = com.aspose.slides.ms.System.StringHelper.concat6(issuerName, reader.readString());
					}
				}
				else if (localName.equals("X509SerialNumber"))
				{
					serialNumber = reader.readString();
					if (reader.isEmptyElement())
					{
						continue;
					}
					while (reader.getNodeType() != XmlReader.END_ELEMENT)
					{
						reader.read();
						serialNumber = com.aspose.slides.ms.System.StringHelper.concat6(serialNumber, reader.readString());
					}
				}
				else
				{
					reader.skip();
					nextElement = true;
                    continue;
				}
				continue;
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	public X509IssuerSerialElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public X509IssuerSerialElement()
	{
		initDefaults();
	}

	@Override protected void reset()
	{
	}

	@Override protected void initDelegates()
	{
	}

	@Override protected void createChildren()
	{
	}

	/**
	 * Both children are written whatever their values are, unlike the optional parts of
	 * X509DataElement.
	 */
	@Override public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		writeTextElement("", writer, "X509IssuerName", issuerName, false);
		writeTextElement("", writer, "X509SerialNumber", serialNumber, false);
		writer.writeEndElement();
	}

	public static abstract class Adder extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public static abstract class Setter extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	/**
	 * Sets the text written as X509IssuerName.
	 */
	public final void setIssuerName(String value) {
		issuerName = value;
	}

	public final void setSerialNumber(String value) {
		serialNumber = value;
	}
}
