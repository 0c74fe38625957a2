/*
 * Reads and writes a video file element that carries a relationship link in its r:link attribute
 * and an optional extLst child. parseElement takes the link from the attributes, parses extLst
 * into an ExtensionList2 and skips any other child. writeElement declares the relationships
 * namespace when the writer has no prefix for it, then writes the link and the extension list. The
 * delegates from initDelegates create the extension list once or set it directly.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class VideoFileData extends ElementBase3
{
	/** 
	 Describes the external uniform resource identifier (URI) of the hyperlink.
	*/
	private String link;

	/** 
	 Future Extension List. This element shall specify any future extensions to this DrawingML object.
	*/
	private ExtensionList2 extensionList;

	private ElementBase2.ElementSupplier extLstFactory;

	private ElementBase2.ElementSetter extLstSetter;

	/**
	 * Index 0 is the extLst child and index 1 the r:link attribute; each switch handles only the
	 * index that fits it.
	 */
	private static final AttributeNameTable keys = new AttributeNameTable(
		"extLst", "r:link");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String ns = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		boolean readed = false;
		// After skip the reader already sits on the next node, so the flag lets the loop check it
		// without reading again.
		while ((readed && !reader.isEof()) || reader.read())
		{
			// node type 15 is an end element, 1 an element
			if (reader.getNodeType() == XmlReader.END_ELEMENT &&
				StringHelper.equalsOrdinal(reader.getLocalName(), ns))
				return;

			readed = false;
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;

			switch (keys.getIndex(reader.getLocalName()))
			{
				case 0:
					extensionList = new ExtensionList2(reader);
					break;
				default:
					reader.skip();
					readed = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getName()))
				continue;
			boolean processed = true;

			switch (keys.getIndex(reader.getLocalName()))
			{
				case 1: link = reader.getValue(); break;
				default: processed = false; break;
			}

			if (processed) continue;

			// Second lookup by qualified name, for an attribute whose local name found no key,
			// such as a prefixed link.
			switch (keys.getIndex(qualifiedName(reader)))
			{
				case 1: link = reader.getValue(); break;
			}
		}
		// Leaves the reader on the element so parseElement can test isEmptyElement.
		reader.moveToElement();

	}

	public VideoFileData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public VideoFileData()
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
		extLstFactory = new ElementBase2.ElementSupplier() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_VideoFileElementData.AddExtLstInternal()";
			}
	@Override
			public ElementBase2 get()
			{
				return VideoFileData.this.createExtLst();
			}
		};
		extLstSetter = new ElementBase2.ElementSetter() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_VideoFileElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
	@Override
			public void set(ElementBase2 value)
			{
				setExtensionList(value);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String outerPrefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(outerPrefix, localName, null);
		// Declares xmlns:r only when no prefix is yet bound to the relationships namespace, so
		// nesting under an element that declared it adds no duplicate.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		// Written unconditionally, whether or not a link was set.
		writer.writeUriAttribute("r:link", link);
		if (extensionList != null)
			extensionList.writeElement("a", writer, "extLst");
		writer.writeEndElement();
	}

	private ElementBase2 createExtLst()
	{
		// Throws when an extension list already exists, whether parsed or created, so the factory
		// yields at most one.
		if (extensionList != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		extensionList = new ExtensionList2();
		return extensionList;
	}

	private void setExtensionList(ElementBase2 value)
	{
		// The cast throws ClassCastException for any ElementBase2 that is not an ExtensionList2;
		// null is stored as is.
		extensionList = (ExtensionList2)value;
	}

	public final String getLink()
	{
		return link;
	}

	public final void setLink(String value)
	{
		link = value;
	}

}
