/*
 * Reads and writes an XML element with a URI attribute and two child elements, CertDigest and
 * IssuerSerial, each parsed by constructing its own element class on the reader. One name table
 * serves both the child names and the attribute name. Writing emits URI only when it is non-null,
 * then always writes both children under the xd prefix, so both must be non-null by then;
 * createChildren supplies empty ones.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class CertIdElement extends com.aspose.slides.internal.odf.ElementBase3
{
	/**
	 * addNew forwards to the abstract create, which the owning parent implements, as
	 * CertIdListElement does to append the result to its list.
	 */
	public abstract static class Factory extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract CertIdElement create();

		public final CertIdElement addNew()
		{
			return create();
		}
	}

	/**
	 * Declares no members of its own beyond DelegateBase.
	 */
	public abstract static class Appender extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	// === Members ===
	private String uri;
	private com.aspose.slides.internal.odf.SignatureDigest certDigest;
	private com.aspose.slides.internal.odf.X509IssuerSerialElement issuerSerial;

	// === Reader ===
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		final String ELEMENT_START = reader.getLocalName();

		this.readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean skip = false;
		// When the previous pass called reader.skip(), the reader is already on the next node, so
		// read() is bypassed to avoid skipping that node too.
		while (((skip && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), ELEMENT_START)))
		{
			skip = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case ID_CERTDIGEST:
						{
							// The child constructor consumes the CertDigest element from the
							// reader; a repeated CertDigest replaces the earlier one.
							this.certDigest = new com.aspose.slides.internal.odf.SignatureDigest(reader);

							break;
						}
					case ID_ISSUERSERIAL:
						{
							this.issuerSerial = new com.aspose.slides.internal.odf.X509IssuerSerialElement(reader);

							break;
						}
					default:
						{
							reader.skip();
							skip = true;
							break;
						}
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		boolean done = false;

		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			done = true;
			// Table indexes match the constants, for example "URI" maps to 2, ID_URI; a miss here
			// is retried below through qualifiedName(reader).
			switch (elementNames.indexOf(reader.getName()))
			{
				case ID_URI:
					{
						this.uri = reader.getValue();

						break;
					}
				default:
					{
						done = false;
						break;
					}
			}

			if (!done)
			{
				switch (elementNames.indexOf(qualifiedName(reader)))
				{
					case ID_URI:
						{
							this.uri = reader.getValue();
							break;
						}
				}
			}
		}

		// Returns the reader from the attributes to the element so the empty-element test in
		// parseElement applies to the element.
		reader.moveToElement();
	}

	// === Constructor ===
	public CertIdElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.parseFrom(reader);
	}

	// === Create new element ===
	public CertIdElement()
	{
		this.initDefaults();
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
		this.certDigest = new com.aspose.slides.internal.odf.SignatureDigest();
		this.issuerSerial = new com.aspose.slides.internal.odf.X509IssuerSerialElement();
	}

	// === Writer ===
	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String mainName)
	{
		writer.writeStartElement(prefix, mainName, null);

		if (this.uri != null)
		{
			writer.writeUriAttribute("URI", this.uri);
		}

		this.certDigest.writeElement("xd", writer, "CertDigest");
		this.issuerSerial.writeElement("xd", writer, "IssuerSerial");

		writer.writeEndElement();
	}

	// === Getters ===
	public final com.aspose.slides.internal.odf.SignatureDigest getCertDigest()
	{
		return this.certDigest;
	}

	public final com.aspose.slides.internal.odf.X509IssuerSerialElement getIssuerSerial()
	{
		return this.issuerSerial;
	}

	// === Constants ===
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
	"CertDigest", "IssuerSerial", "URI");
	private static final int ID_CERTDIGEST = 0;
	private static final int ID_ISSUERSERIAL = 1;
	private static final int ID_URI = 2;
}
