/*
 * Holds the X509 data block of an XML signature: an optional issuer-and-serial element and four
 * optional text values (SKI, subject name, certificate and CRL). parseElement reads each text
 * child into a string, joining text that is split by markup, and skips unknown children.
 * writeElement writes back only the parts that are non-null, in a fixed order and with an empty
 * prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class X509DataElement extends ElementBase3
{
	private X509IssuerSerialElement issuerSerial;
	private String ski;
	private String subjectName;
	private String certificate;
	private String crl;

	private X509IssuerSerialElement.Adder issuerSerialAdder;
	private X509IssuerSerialElement.Setter issuerSerialSetter;

	private static final AttributeNameTable elementNames = new AttributeNameTable(new String[] { "X509IssuerSerial", "X509SKI", "X509SubjectName", "X509Certificate", "X509CRL" });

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
				if (localName.equals("X509IssuerSerial"))
				{
					issuerSerial = new X509IssuerSerialElement(reader);
				}
				else if (localName.equals("X509SKI"))
				{
					// readString stops at the first markup it meets inside the element. The loop
					// below therefore keeps reading and appending text until the closing tag, so
					// text split by a comment, for example, becomes one value.
					ski = reader.readString();
					// The loop waits for a closing-tag node, and an empty element such as
					// <X509SKI/> never produces one. When the reader still stands on such an
					// element, the field keeps what readString returned.
					if (reader.isEmptyElement())
					{
						continue;
					}
					while (reader.getNodeType() != XmlReader.END_ELEMENT)
					{
						reader.read();
						ski = com.aspose.slides.ms.System.StringHelper.concat6(ski, reader.readString());
					}
				}
				else if (localName.equals("X509SubjectName"))
				{
					subjectName = reader.readString();
					if (reader.isEmptyElement())
					{
						continue;
					}
					while (reader.getNodeType() != XmlReader.END_ELEMENT)
					{
						reader.read();
						subjectName = com.aspose.slides.ms.System.StringHelper.concat6(subjectName, reader.readString());
					}
				}
				else if (localName.equals("X509Certificate"))
				{
					certificate = reader.readString();
					if (reader.isEmptyElement())
					{
						continue;
					}
					while (reader.getNodeType() != XmlReader.END_ELEMENT)
					{
						reader.read();
						certificate = com.aspose.slides.ms.System.StringHelper.concat6(certificate, reader.readString());
					}
				}
				else if (localName.equals("X509CRL"))
				{
					// Uses the same text gathering as X509SKI above. A repeated child replaces the
					// earlier value rather than adding to it.
					crl = reader.readString();
					if (reader.isEmptyElement())
					{
						continue;
					}
					while (reader.getNodeType() != XmlReader.END_ELEMENT)
					{
						reader.read();
						crl = com.aspose.slides.ms.System.StringHelper.concat6(crl, reader.readString());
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

	public X509DataElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public X509DataElement()
	{
		initDefaults();
	}

	@Override protected void reset()
	{
	}

	@Override protected void initDelegates()
	{
		issuerSerialAdder = new X509IssuerSerialElement.Adder() 
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_X509DataElementData.AddX509IssuerSerialInternal()";
			}
		};
		issuerSerialSetter = new X509IssuerSerialElement.Setter() 
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_X509DataElementData.SetX509IssuerSerialInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_X509IssuerSerialElementData)";
			}
		};
	}

	@Override protected void createChildren()
	{
	}

	/**
	 * Every part is optional and a null field is left out. An element built without a reader and
	 * never filled therefore writes only its own start and end tags.
	 */
	@Override public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (issuerSerial != null)
		{
			issuerSerial.writeElement("", writer, "X509IssuerSerial");
		}
		if (ski != null)
		{
			writeTextElement("", writer, "X509SKI", ski, false);
		}
		if (subjectName != null)
		{
			writeTextElement("", writer, "X509SubjectName", subjectName, false);
		}
		if (certificate != null)
		{
			writeTextElement("", writer, "X509Certificate", certificate, false);
		}
		if (crl != null)
		{
			writeTextElement("", writer, "X509CRL", crl, false);
		}
		writer.writeEndElement();
	}

	/**
	 * Delegate type whose addNew simply forwards to the subclass's create.
	 */
	public static abstract class Adder extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract X509DataElement create();

		public final X509DataElement addNew()
		{
			return create();
		}
	}

	public static abstract class Setter extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public final String getCertificate() {
		return certificate;
	}

	/**
	 * Replaces the certificate text that writeElement emits; setting null leaves the
	 * X509Certificate element out.
	 */
	public final void setCertificate(String value) {
		certificate = value;
	}
}
