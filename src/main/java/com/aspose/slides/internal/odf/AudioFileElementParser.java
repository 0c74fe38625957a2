/*
 * Reads and writes an element that carries one relationship id in its r:link attribute and an
 * optional extLst child. parseElement reads the attributes first. It then walks the child nodes
 * until it reaches the end tag with the same local name, builds an ExtensionList2 from extLst and
 * skips every other element. writeElement emits the element with r:link and, when set, the
 * extension list. The extLst adder and setter delegates forward to addExtLst and setExtLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AudioFileElementParser extends ElementBase3
{
	private String relId;
	private ExtensionList2 extLst;

	private ElementBase2.ElementSupplier extLstAdder;

	private ElementBase2.ElementSetter extLstSetter;

	/**
	 * One table serves two lookups: index 0 matches the extLst child element in parseElement, and
	 * index 1 matches the r:link attribute name in readAttributes.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable("extLst", "r:link");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String parentName = reader.getLocalName();

		// Attributes are read before the empty-element check; readAttributes moves the reader back
		// to the element node so that isEmptyElement refers to the element and not to its last
		// attribute.
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// After skip() the reader already stands on the next node, so it is not read again.
		boolean isSkipped = false;
		// The loop ends at end of input or at an end tag whose local name equals parentName,
		// compared ordinally, so case must match exactly.
		while ((isSkipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), parentName)))
		{
			isSkipped = false;

			if (reader.getNodeType() != XmlReader.ELEMENT)
			{
				continue;
			}

			switch (childNames.indexOf(reader.getLocalName()))
			{
				case 0:
					extLst = new ExtensionList2(reader);
					break;
				default:
					reader.skip();
					isSkipped = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are passed over so they are never matched against the name
			// table.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean isHandled = true;

			switch (childNames.indexOf(reader.getName()))
			{
				case 1:
					relId = reader.getValue();
					break;
				default:
					isHandled = false;
					break;
			}

			if (isHandled)
			{
				continue;
			}

			// Only reached when the name as read found no match; the name built by qualifiedName
			// gets a second lookup, and only index 1 sets relId.
			switch (childNames.indexOf(qualifiedName(reader)))
			{
				case 1:
					relId = reader.getValue();
					break;
			}
		}

		// Returns the reader from the attribute it stopped on to the element node, which
		// parseElement relies on for isEmptyElement and for reading children.
		reader.moveToElement();
	}

	public AudioFileElementParser(XmlReader reader)
	{
		parseFrom(reader);
	}

	public AudioFileElementParser()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{

	}

	@Override
	protected void initDelegates()
	{
		extLstAdder = new ElementBase2.ElementSupplier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AudioFileElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get()
			{
				return addExtLst();
			}
		};

		extLstSetter = new ElementBase2.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AudioFileElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 element)
			{
				setExtLst(element);
			}
		};
	}

	@Override
	protected void createChildren()
	{

	}

	@Override
	public void writeElement(String tag, UriMappingWriter writer, String ns)
	{
		writer.writeStartElement(tag, ns, null);

		// The r prefix is declared here only when the writer has no prefix bound to the
		// relationships namespace in scope, so an existing binding is reused instead of declared
		// again.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}

		writer.writeAttributeString("r:link", relId);

		if (extLst != null)
		{
			extLst.writeElement("a", writer, "extLst");
		}

		writer.writeEndElement();
	}

	private ElementBase2 addExtLst()
	{
		// At most one extension list: a second call throws rather than replacing the existing one.
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		extLst = new ExtensionList2();

		return extLst;
	}

	private void setExtLst(ElementBase2 element)
	{
		// Replaces any existing list unconditionally; an element of another type fails this cast
		// with ClassCastException.
		extLst = (ExtensionList2) element;
	}

	public final String getRelId()
	{
		return relId;
	}
	public final void setRelId(String value)
	{
		relId = value;
	}
}
