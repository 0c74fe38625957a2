/*
 * Models a signed-signature-properties element: an optional Id attribute, a SigningTime text
 * value, and at most one SigningCertificate and one SignaturePolicyIdentifier child. parseElement
 * reads the Id, gathers the SigningTime text across the nodes up to its end tag, and passes the
 * reader to the two child constructors; other children are skipped. writeElement writes the Id,
 * SigningTime as a text element, then the certificate and policy children, each under xd and only
 * when non-null. Adder delegates create the two children on demand, and the add methods behind
 * them throw when that child already exists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SignedSignaturePropertiesElementData
	extends ElementBase3
{
	public static abstract class SignedSignaturePropertiesSetter
		extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class SignedSignaturePropertiesAdder
		extends com.aspose.slides.ms.System.Delegate
	{
		public abstract SignedSignaturePropertiesElementData createSignedSignatureProperties();

		/**
		 * Only forwards to createSignedSignatureProperties, so the subclass decides what is
		 * created.
		 */
		public final SignedSignaturePropertiesElementData addNew()
		{
			return createSignedSignatureProperties();
		}
	}

	private String elementId;
	/**
	 * Kept as raw text with no date parsing; null means no SigningTime element is written.
	 */
	private String signingTime;
	private CertIdListElement signingCertificate;
	private CertIdListElement.Factory signingCertificateAdder;

	private CertIdListElement.Appender signingCertificateSetter;

	private SignaturePolicyImpliedElement signaturePolicyIdentifier;
	private SignaturePolicyImpliedElement.SignaturePolicyFactory signaturePolicyIdentifierAdder;

	private SignaturePolicyImpliedElement.SignaturePolicySetter signaturePolicyIdentifierSetter;

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// Only the local name of the end tag is compared against this.
		String expectedEndElement = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		boolean readElement = false;
		// When readElement is true, skip() has already moved the reader to the next node, so the
		// loop checks that node instead of calling read() and missing it.
		while ((readElement == true && reader.isEof() == false) || reader.read())
		{
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), expectedEndElement))
			{
				break;
			}
			else {
				readElement = false;
			}

			if (reader.getNodeType() != XmlReader.ELEMENT)
			{
				continue;
			}

			// Table positions: SigningTime 0, SigningCertificate 1, SignaturePolicyIdentifier 2,
			// Id 3; a child element named Id falls into the default branch.
			switch (elementNames.getIndex(reader.getLocalName()))
			{
				case 0:
					// Starts from the value of the SigningTime element node, and the loop below
					// appends each following node's value.
					signingTime = reader.getValue();
					// A self-closing SigningTime has no text and no end tag, so the loop is
					// skipped; otherwise it stops once read() lands on the end tag, and the outer
					// loop's read() then moves past that tag.
					if (!reader.isEmptyElement())
					{
						// collect the remaining text parts up to the end tag
						while (reader.getNodeType() != XmlReader.END_ELEMENT) {
							reader.read();
							signingTime = StringHelper.concat(signingTime, reader.getValue());
						}
					}
					break;
				case 1:
					// A repeated child replaces the earlier one; only addSigningCertificate
					// refuses a second.
					signingCertificate = new CertIdListElement(reader);
					break;
				case 2:
					signaturePolicyIdentifier = new SignaturePolicyImpliedElement(reader);
					break;
				default:
					reader.skip();
					readElement = true;
					break;
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Only an attribute named exactly xmlns is passed over.
			if ("xmlns".equals(reader.getName())) {
				continue;
			}

			boolean attributeRead = true;
			// Id is looked up by local name, then by its qualifiedName form if the local name is
			// not in the table.
			switch (elementNames.getIndex(reader.getLocalName()))
			{
				case 3:
					elementId = reader.getValue();
					break;
				default:
					attributeRead = false;
					break;
			}

			if (!attributeRead)
			{
				switch (elementNames.getIndex(qualifiedName(reader)))
				{
					case 3:
						elementId = reader.getValue();
						break;
				}
			}
		}

		// Back on the element node so parseElement's isEmptyElement and read() apply to the
		// element, not to its last attribute.
		reader.moveToElement();
	}

	public SignedSignaturePropertiesElementData(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public SignedSignaturePropertiesElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates()
	{
		// The adders call this instance's private add methods; getDelegateId returns a fixed
		// identifier string and adds no behaviour.
		signingCertificateAdder = new CertIdListElement.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedSignaturePropertiesElementData.AddSigningCertificateInternal()";
			}
			@Override
			public CertIdListElement create()
			{
				return SignedSignaturePropertiesElementData.this.addSigningCertificate();
			}
		};
		signingCertificateSetter = new CertIdListElement.Appender() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedSignaturePropertiesElementData.SetSigningCertificateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_CertIDListElementData)";
			}
		};
		signaturePolicyIdentifierAdder = new SignaturePolicyImpliedElement.SignaturePolicyFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedSignaturePropertiesElementData.AddSignaturePolicyIdentifierInternal()";
			}
			@Override
			public SignaturePolicyImpliedElement create()
			{
				return SignedSignaturePropertiesElementData.this.addSignaturePolicyIdentifier();
			}
		};
		signaturePolicyIdentifierSetter = new SignaturePolicyImpliedElement.SignaturePolicySetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedSignaturePropertiesElementData.SetSignaturePolicyIdentifierInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignaturePolicyIdentifierElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String outerPrefix, UriMappingWriter writer, String outerName)
	{
		writer.writeStartElement(outerPrefix, outerName, null);
		if (elementId != null) {
			writer.writeUriAttribute("Id", elementId);
		}
		if (signingTime != null) {
			// Written before the children, so the output order is Id, SigningTime,
			// SigningCertificate, SignaturePolicyIdentifier.
			writeTextElement("xd", writer, "SigningTime", signingTime, false);
		}
		if (signingCertificate != null) {
			signingCertificate.writeElement("xd", writer, "SigningCertificate");
		}
		if (signaturePolicyIdentifier != null) {
			signaturePolicyIdentifier.writeElement("xd", writer, "SignaturePolicyIdentifier");
		}
		writer.writeEndElement();
	}

	public final CertIdListElement.Factory getSigningCertificateAdder()
	{
		return signingCertificateAdder;
	}

	private CertIdListElement addSigningCertificate()
	{
		// Throws rather than replacing, so each instance can get at most one certificate through
		// the adder.
		if (signingCertificate != null) {
			throw new Exception("Only one <signingCertificate> element can be added.");
		}
		signingCertificate = new CertIdListElement();
		return signingCertificate;
	}

	public final SignaturePolicyImpliedElement.SignaturePolicyFactory getSignaturePolicyIdentifierAdder()
	{
		return signaturePolicyIdentifierAdder;
	}

	private SignaturePolicyImpliedElement addSignaturePolicyIdentifier()
	{
		// Same one-instance rule for the policy identifier.
		if (signaturePolicyIdentifier != null) {
			throw new Exception("Only one <signaturePolicyIdentifier> element can be added.");
		}
		signaturePolicyIdentifier = new SignaturePolicyImpliedElement();
		return signaturePolicyIdentifier;
	}

	/**
	 * Null drops SigningTime from the output; any other string is written as given.
	 */
	public final void setSigningTime(String value) {
		signingTime = value;
	}

	private static final AttributeNameTable elementNames;

	static {
		elementNames = new AttributeNameTable(
			"SigningTime",
			"SigningCertificate",
			"SignaturePolicyIdentifier",
			"Id"
		);
	}

	/**
	 * The SigningCertificate slot as a list: its addNew creates the child through the adder and returns it.
	 */
	public final CertIdListElement.Factory getSigningCertificateList()
	{
		return signingCertificateAdder;
	}

	/**
	 * The SignaturePolicyIdentifier slot as a list: its addNew creates the child through the adder and returns it.
	 */
	public final SignaturePolicyImpliedElement.SignaturePolicyFactory getSignaturePolicyIdentifierList()
	{
		return signaturePolicyIdentifierAdder;
	}
}
