/*
 * Reads and writes a list element whose Cert children are each parsed into a CertIdElement and
 * kept in order in certs. New entries can also be added through the Factory returned by
 * getCertFactory or getCertList, which creates a CertIdElement, appends it and returns it. Writing
 * emits each entry in list order as an xd-prefixed Cert element. The list is created by reset, so
 * it must exist before parsing or adding.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class CertIdListElement extends com.aspose.slides.internal.odf.ElementBase3
{
	public abstract static class Factory extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract CertIdListElement create();

		public final CertIdListElement addNew()
		{
			return create();
		}
	}

	public abstract static class Appender extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	// === Members ===
	private com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.CertIdElement> certs;

	// === Delegates ===
	private com.aspose.slides.internal.odf.CertIdElement.Factory certFactory;
	private com.aspose.slides.internal.odf.CertIdElement.Appender certAppender;

	// === Reader ===
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		final String ELEMENT_START = reader.getLocalName();

		this.readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean skip = false;
		// After reader.skip() the reader is on the next node already, so the flag prevents an
		// extra read() from passing over it.
		while (((skip && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), ELEMENT_START)))
		{
			skip = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case ID_CERT:
						{
							// Each Cert child is parsed in full by the CertIdElement constructor
							// and appended, so document order is kept; other children are skipped.
							CertIdElement cert = new CertIdElement(reader);
							this.certs.addItem(cert);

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

	/**
	 * No attributes are read, so the reader stays on the element node.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	// === Constructor ===
	public CertIdListElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.parseFrom(reader);
	}

	// === Create new element ===
	public CertIdListElement()
	{
		this.initDefaults();
	}

	@Override
	protected void reset()
	{
		// Every reset discards existing entries by replacing the list; parseElement and createCert
		// both append to it and need it non-null.
		this.certs = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.CertIdElement>();
	}

	@Override
	protected void initDelegates()
	{
		this.certFactory = new com.aspose.slides.internal.odf.CertIdElement.Factory()
		{
			public String getDelegateId(){return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_CertIDListElementData.AddCertInternal()";}
			// create() delegates to createCert, so addNew on this factory both builds and appends
			// an element.
			public CertIdElement create(){ return createCert();}
		};
		this.certAppender = new com.aspose.slides.internal.odf.CertIdElement.Appender()
		{ public String getDelegateId(){return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_CertIDListElementData.AppendCertInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_CertIDElementData)";}};
	}

	@Override
	protected void createChildren()
	{
	}

	// === Writer ===
	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String mainName)
	{
		writer.writeStartElement(prefix, mainName, null);

        java.util.Iterator<com.aspose.slides.internal.odf.CertIdElement> enumerator = certs.iterator();
        try {
			while (enumerator.hasNext()) {
				CertIdElement cert = enumerator.next();
				cert.writeElement("xd", writer, "Cert");
			}
		} finally {
			// The iterator is disposed only when it implements IDisposable; the finally block runs
			// even if writing a Cert throws.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(enumerator, com.aspose.slides.ms.System.IDisposable.class))
				((com.aspose.slides.ms.System.IDisposable)enumerator).dispose();
		}

		writer.writeEndElement();
	}

	// === Getters ===
	public final com.aspose.slides.internal.odf.CertIdElement.Factory getCertFactory()
	{
		return this.certFactory;
	}

	// === Delegates ===
	private CertIdElement createCert()
	{
		CertIdElement cert = new CertIdElement();
		// Appended before being returned, so the caller fills in an entry that is already in certs
		// and will be written.
		this.certs.addItem(cert);
		return cert;
	}

	// === Constants ===
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
	"Cert");
	private static final int ID_CERT = 0;

	/**
	 * The Cert slot as a list: its addNew creates the child through the adder and returns it.
	 */
	public final CertIdElement.Factory getCertList()
	{
		return certFactory;
	}
}
