/*
 * Holds a relationship link read from the "r:link" attribute and an optional "extLst" child parsed
 * into ExtensionList2; other children are skipped. Writing declares the relationships namespace
 * under the prefix "r" when the writer has no prefix for it, then writes "r:link" and any extLst.
 * Two delegates built in initDelegates let outside code add an extLst, at most one, or replace it
 * with a given element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class QuickTimeFileElement extends ElementBase3
{
	private String link;
	private ExtensionList2 extLst;
	private ElementBase2.ElementSupplier extLstDelegate;
	private ElementBase2.ElementSetter extLstSetter;
	/**
	 * "r:link" is stored with its prefix, so the plain local name "link" does not match it. The
	 * attribute is matched through the qualifiedName(reader) lookup in the second switch.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable names =
		new com.aspose.slides.internal.xmlnames.AttributeNameTable("extLst", "r:link");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;

		boolean nodeIsRead = false;
		while ((nodeIsRead && !reader.isEof() || reader.read()) &&
			!(reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName)))
		{
			nodeIsRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch(names.lookup(reader.getName()))
				{
					case 0:
					{
						// A repeated extLst child replaces the earlier one here, while addExtLst
						// throws on a second call.
						extLst = new ExtensionList2(reader);
					}
					break;
					default:
					{
						// skip() already advances the reader, so nodeIsRead keeps the loop from
						// calling read() again.
						reader.skip();
						nodeIsRead = true;
					}
					break;
				}
			}
		}
	}

	/** 
	 Reads element attributes.
	 
	 @param reader The reader
	*/
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
			}
			else
			{
				boolean readDone = true;
				switch(names.lookup(reader.getLocalName()))
				{
					case 1:
					{
						// link has no reset value, so without an "r:link" attribute it stays null
						// when writeElement writes it.
						link = reader.getValue();
					}
					break;
					default:
					{
						readDone = false;
					}
					break;
				}
				if (!readDone)
				{
					switch(names.lookup(qualifiedName(reader)))
					{
						case 1:
						{
							link = reader.getValue();
						}
						break;
						default:
						{
							break;
						}
					}
				}
			}
		}
		// Moves the reader back to the element so parseElement's isEmptyElement test reads the
		// element.
		reader.moveToElement();
	}

	public QuickTimeFileElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super();
		parseFrom(reader);
	}

	public QuickTimeFileElement()
	{
		super();
		initDefaults();
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
		extLstDelegate = new ElementBase2.ElementSupplier()
		{
			@Override
			public String getDelegateId()
			{
				return
			"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_QuickTimeFileElementData.AddExtLstInternal()";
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
				return
			"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_QuickTimeFileElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 value)
			{
				// Forwards to setExtLst, which casts to ExtensionList2; any other ElementBase2
				// subtype throws ClassCastException.
				setExtLst(value);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String elementName, com.aspose.slides.internal.markup.UriMappingWriter writer, String nsUri)
	{
		writer.writeStartElement(elementName, nsUri, null);
		// Declares xmlns:r only when the writer has no prefix for the relationships namespace, so
		// an ancestor's declaration is reused and "r:link" resolves.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		writer.writeUriAttribute("r:link", link);
		if (extLst != null)
			extLst.writeElement("a", writer, "extLst");
		writer.writeEndElement();
	}

	private ElementBase2 addExtLst()
	{
		if (extLst != null)
		{
			// Refuses a second extLst. setExtLst, by contrast, replaces the current one without
			// checking.
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList2();
		return extLst;
	}

	private void setExtLst(ElementBase2 value)
	{
		extLst = (ExtensionList2)value;
	}
}
