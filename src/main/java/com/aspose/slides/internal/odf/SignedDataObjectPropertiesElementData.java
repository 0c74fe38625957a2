/*
 * Reads and writes an element that holds an optional Id attribute and a list of
 * SignatureCommitment children. Parsing moves the reader forward: readAttributes picks up Id, then
 * each CommitmentTypeIndication child is built from the reader and appended, and any other child
 * is skipped. writeElement emits the start tag under the caller's prefix and name, then the Id if
 * set, then each list item as xd:CommitmentTypeIndication in list order, then the end tag. Callers
 * can also grow the list through the factory from getCommitmentTypeIndicationAdder, which appends
 * a new empty item and returns it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SignedDataObjectPropertiesElementData
	extends ElementBase3
{
	public static abstract class SignedDataObjectPropertiesSetter
		extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class SignedDataObjectPropertiesAdder
		extends com.aspose.slides.ms.System.Delegate
	{
		public abstract SignedDataObjectPropertiesElementData createSignedDataObjectProperties();

		/**
		 * Only forwards to createSignedDataObjectProperties, so what is created is decided by the
		 * subclass.
		 */
		public final SignedDataObjectPropertiesElementData addNew()
		{
			return createSignedDataObjectProperties();
		}
	}

	private String elementId;
	private List<SignatureCommitment> commitmentTypeIndications;

	private SignatureCommitment.Factory commitmentTypeIndicationAdder;

	private SignatureCommitment.Appender commitmentTypeIndicationSetter;

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// Kept so the loop can stop at the matching end tag; only local names are compared, so a
		// prefix on the end tag makes no difference.
		String expectedEndElement = reader.getLocalName();
		readAttributes(reader);

		// A self-closing element has no children and no end tag to stop at.
		if (reader.isEmptyElement()) {
			return;
		}

		boolean readElement = false;
		// After skip() the reader already sits on the next node, so while readElement is true the
		// loop examines that node without calling read(), which would pass over it; otherwise
		// read() advances one node.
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

			// Element and attribute names share one table, so CommitmentTypeIndication is index 0
			// and Id is 1; a child element named Id therefore lands in the default branch and is
			// skipped.
			switch (elementNames.getIndex(reader.getLocalName()))
			{
				case 0:
				{
					SignatureCommitment commitmentTypeIndication = new SignatureCommitment(reader);
					commitmentTypeIndications.addItem(commitmentTypeIndication);
					break;
				}
				default:
				{
					// skip() passes over the whole subtree, including nested elements.
					reader.skip();
					readElement = true;
					break;
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Only an attribute named exactly xmlns is passed over. Each attribute is looked up by
		// local name first, and on a miss by the name from qualifiedName, so Id is found in either
		// form.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getName())) {
				continue;
			}

			boolean attributeRead = true;
			switch (elementNames.getIndex(reader.getLocalName()))
			{
				case 1:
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
					case 1:
						elementId = reader.getValue();
						break;
				}
			}
		}

		// Returns the reader from the last attribute to the element node, so isEmptyElement and
		// read() in parseElement act on the element itself.
		reader.moveToElement();
	}

	public SignedDataObjectPropertiesElementData(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public SignedDataObjectPropertiesElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset() {
		// The only assignment of the list; parseElement and addCommitmentTypeIndication both
		// append to it and rely on it being non-null.
		commitmentTypeIndications = new List<SignatureCommitment>();
	}

	@Override
	protected void initDelegates()
	{
		commitmentTypeIndicationAdder = new SignatureCommitment.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedDataObjectPropertiesElementData.AddCommitmentTypeIndicationInternal()";
			}
			@Override
			public SignatureCommitment create()
			{
				return SignedDataObjectPropertiesElementData.this.addCommitmentTypeIndication();
			}
		};
		commitmentTypeIndicationSetter = new SignatureCommitment.Appender() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedDataObjectPropertiesElementData.AppendCommitmentTypeIndicationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_CommitmentTypeIndicationElementData)";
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
		// A null Id leaves the attribute out.
		if (elementId != null) {
			writer.writeUriAttribute("Id", elementId);
		}
		Iterator iterator = commitmentTypeIndications.iterator();
		// The iterator is disposed in finally only when it implements IDisposable, so it is
		// released even if writing a child throws.
		try {
			while (iterator.hasNext()) {
				((SignatureCommitment) iterator.next()).writeElement("xd", writer, "CommitmentTypeIndication");
			}
		} finally {
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	public final SignatureCommitment.Factory getCommitmentTypeIndicationAdder()
	{
		return commitmentTypeIndicationAdder;
	}

	private SignatureCommitment addCommitmentTypeIndication()
	{
		// The new empty commitment is in the list before it is returned, so whatever the caller
		// fills in is written by writeElement.
		SignatureCommitment sc = new SignatureCommitment();
		this.commitmentTypeIndications.addItem(sc);
		return sc;
	}

	private static final AttributeNameTable elementNames;

	static {
		elementNames = new AttributeNameTable(
			"CommitmentTypeIndication",
			"Id"
		);
	}

	/**
	 * The CommitmentTypeIndication slot as a list: its addNew creates the child through the adder and returns it.
	 */
	public final SignatureCommitment.Factory getCommitmentTypeIndicationList()
	{
		return commitmentTypeIndicationAdder;
	}
}
