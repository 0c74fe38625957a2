/*
 * Models an element with an optional Id attribute and at most one each of two children, a
 * SignedSignatureProperties and a SignedDataObjectProperties part. parseElement reads the Id, then
 * hands the reader to the matching child constructor for each of the two known child elements and
 * skips anything else. writeElement emits them in a fixed order: Id, then the signature part, then
 * the data-object part, each child under the xd prefix and only when set. The adder delegates let
 * callers create each child on demand, and the private add methods behind them refuse a second
 * instance of the same child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SignedPropertiesElementData
	extends ElementBase3
{
	public static abstract class SignedPropertiesSetter
		extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class SignedPropertiesAdder
		extends com.aspose.slides.ms.System.Delegate
	{
		public abstract SignedPropertiesElementData createSignedProperties();

		/**
		 * Only forwards to createSignedProperties, so the subclass decides what is returned.
		 */
		public final SignedPropertiesElementData addNew()
		{
			return createSignedProperties();
		}
	}

	private String elementId;
	/**
	 * Each child stays null until it is parsed or added; null suppresses its output in
	 * writeElement.
	 */
	private SignedSignaturePropertiesElementData signedSignatureProperties;
	private SignedDataObjectPropertiesElementData signedDataObjectProperties;

	private SignedSignaturePropertiesElementData.SignedSignaturePropertiesAdder signedSignaturePropertiesAdder;
	private SignedSignaturePropertiesElementData.SignedSignaturePropertiesSetter signedSignaturePropertiesSetter;
	private SignedDataObjectPropertiesElementData.SignedDataObjectPropertiesAdder signedDataObjectPropertiesAdder;
	private SignedDataObjectPropertiesElementData.SignedDataObjectPropertiesSetter signedDataObjectPropertiesSetter;

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// The end tag is matched by local name only, so its prefix is not checked.
		String expectedEndElement = reader.getLocalName();
		readAttributes(reader);

		// A self-closing element has no children and no end tag for the loop to find.
		if (reader.isEmptyElement()) {
			return;
		}

		boolean readElement = false;
		// readElement is set right after skip(), which already leaves the reader on the following
		// node; the flag makes the loop examine that node instead of reading past it.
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

			// Table positions are SignedSignatureProperties 0, SignedDataObjectProperties 1 and Id
			// 2, so a child named Id is skipped here and attributes that map to 0 or 1 are ignored
			// in readAttributes.
			switch (elementNames.getIndex(reader.getLocalName()))
			{
				case 0:
					// A second SignedSignatureProperties child replaces the first here; the
					// one-instance check exists only in addSignedSignatureProperties.
					signedSignatureProperties = new SignedSignaturePropertiesElementData(reader);
					break;
				case 1:
					signedDataObjectProperties = new SignedDataObjectPropertiesElementData(reader);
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
			// Only the attribute named exactly xmlns is passed over.
			if ("xmlns".equals(reader.getName())) {
				continue;
			}

			boolean attributeRead = true;
			// Id is matched by local name first; the qualifiedName form is a fallback for
			// attributes whose local name is not in the table.
			switch (elementNames.getIndex(reader.getLocalName()))
			{
				case 2:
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
					case 2:
						elementId = reader.getValue();
						break;
				}
			}
		}

		// Moves back from the attributes to the element node so parseElement's isEmptyElement and
		// read() refer to the element.
		reader.moveToElement();
	}

	public SignedPropertiesElementData(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public SignedPropertiesElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates()
	{
		// Each adder forwards its create call to the matching private add method of this instance;
		// getDelegateId only returns a fixed identifier string.
		signedSignaturePropertiesAdder = new SignedSignaturePropertiesElementData.SignedSignaturePropertiesAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedPropertiesElementData.AddSignedSignaturePropertiesInternal()";
			}
			@Override
			public SignedSignaturePropertiesElementData createSignedSignatureProperties()
			{
				return SignedPropertiesElementData.this.addSignedSignatureProperties();
			}
		};
		signedSignaturePropertiesSetter = new SignedSignaturePropertiesElementData.SignedSignaturePropertiesSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedPropertiesElementData.SetSignedSignaturePropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedSignaturePropertiesElementData)";
			}
		};
		signedDataObjectPropertiesAdder = new SignedDataObjectPropertiesElementData.SignedDataObjectPropertiesAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedPropertiesElementData.AddSignedDataObjectPropertiesInternal()";
			}
			@Override
			public SignedDataObjectPropertiesElementData createSignedDataObjectProperties()
			{
				return SignedPropertiesElementData.this.addSignedDataObjectProperties();
			}
		};
		signedDataObjectPropertiesSetter = new SignedDataObjectPropertiesElementData.SignedDataObjectPropertiesSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedPropertiesElementData.SetSignedDataObjectPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedDataObjectPropertiesElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String outerPrefix, UriMappingWriter writer, String outerName)
	{
		// outerPrefix and outerName name this element, but the children are always written with
		// the xd prefix.
		writer.writeStartElement(outerPrefix, outerName, null);
		if (elementId != null) {
			writer.writeUriAttribute("Id", elementId);
		}
		// Children go out in this order after the Id attribute, whatever order they were parsed or
		// added in.
		if (signedSignatureProperties != null) {
			signedSignatureProperties.writeElement("xd", writer, "SignedSignatureProperties");
		}
		if (signedDataObjectProperties != null) {
			signedDataObjectProperties.writeElement("xd", writer, "SignedDataObjectProperties");
		}
		writer.writeEndElement();
	}

	public final SignedSignaturePropertiesElementData.SignedSignaturePropertiesAdder getSignedSignaturePropertiesAdder()
	{
		return signedSignaturePropertiesAdder;
	}

	private SignedSignaturePropertiesElementData addSignedSignatureProperties()
	{
		// Throws instead of replacing the existing child, so a second call fails even if the first
		// result was never filled in.
		if (signedSignatureProperties != null) {
			throw new Exception("Only one <signedSignatureProperties> element can be added.");
		}
		signedSignatureProperties = new SignedSignaturePropertiesElementData();
		return signedSignatureProperties;
	}

	public final SignedDataObjectPropertiesElementData.SignedDataObjectPropertiesAdder getSignedDataObjectPropertiesAdder()
	{
		return signedDataObjectPropertiesAdder;
	}

	private SignedDataObjectPropertiesElementData addSignedDataObjectProperties()
	{
		// Same rule as for the signature part: one data-object part per element, added through the
		// adder.
		if (signedDataObjectProperties != null) {
			throw new Exception("Only one <signedDataObjectProperties> element can be added.");
		}
		signedDataObjectProperties = new SignedDataObjectPropertiesElementData();
		return signedDataObjectProperties;
	}

	/**
	 * A null value removes the Id attribute from the written output.
	 */
	public final void setElementId(String value) {
		elementId = value;
	}

	private static final AttributeNameTable elementNames;

	static {
		elementNames = new AttributeNameTable(
			"SignedSignatureProperties",
			"SignedDataObjectProperties",
			"Id"
		);
	}

	/**
	 * The SignedSignatureProperties slot as a list: its addNew creates the child through the adder and returns it.
	 */
	public final SignedSignaturePropertiesElementData.SignedSignaturePropertiesAdder getSignedSignaturePropertiesList()
	{
		return signedSignaturePropertiesAdder;
	}

	/**
	 * The SignedDataObjectProperties slot as a list: its addNew creates the child through the adder and returns it.
	 */
	public final SignedDataObjectPropertiesElementData.SignedDataObjectPropertiesAdder getSignedDataObjectPropertiesList()
	{
		return signedDataObjectPropertiesAdder;
	}
}
