/*
 * Reads a preset geometry. The "prst" attribute becomes an integer code through
 * PresetGeometryCodec, an optional "avLst" child is parsed into a GeomGuideList, and other
 * children are skipped. On write the code is turned back into a name and avLst is written as a
 * child when present. The creator delegate built in initDelegates lets outside code add the avLst
 * through addAvLst, which permits only one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class PresetGeometry2DElement extends ElementBase3
{
	private int preset;
	private GeomGuideList avLst;
	/**
	 * Delegate that creates the avLst element.
	 */
	private GeomGuideList.GeomGuideCreator avLstDelegate;
	/**
	 * Delegate registered as the avLst setter.
	 */
	private GeomGuideList.GeomGuideAppender avLstSetter;
	/**
	 * One table serves both passes: index 0 ("avLst") is matched only as a child element, and
	 * index 1 ("prst") only as an attribute.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable presetNames =
		new com.aspose.slides.internal.xmlnames.AttributeNameTable("avLst", "prst");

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
				switch(presetNames.lookup(reader.getName()))
				{
					case 0:
					{
						// A repeated avLst child replaces the earlier one here, whereas addAvLst
						// throws on a second call.
						avLst = new GeomGuideList(reader);
					}
					break;
					default:
					{
						// skip() already advances the reader, so nodeIsRead tells the loop not to
						// read again.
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
				switch(presetNames.lookup(reader.getLocalName()))
				{
					case 1:
					{
						// preset has no reset value, so without a "prst" attribute it stays 0, and
						// writeElement still formats and writes it.
						preset = PresetGeometryCodec.parse(reader.getValue());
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
					switch(presetNames.lookup(qualifiedName(reader)))
					{
						case 1:
						{
							preset = PresetGeometryCodec.parse(reader.getValue());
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
		// Returns the reader to the element so parseElement can test isEmptyElement on it.
		reader.moveToElement();
	}

	public PresetGeometry2DElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super();
		parseFrom(reader);
	}

	public PresetGeometry2DElement()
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
		// create() forwards to addAvLst, so adding through this delegate keeps the one-avLst rule.
		avLstDelegate = new GeomGuideList.GeomGuideCreator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetGeometry2DElementData.AddAvLstInternal()";
			}

			@Override
			public GeomGuideList create()
			{
				return addAvLst();
			}
		};
		avLstSetter = new GeomGuideList.GeomGuideAppender()
		{
			@Override
			public String getDelegateId()
			{
				return
			"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetGeometry2DElementData.SetAvLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GeomGuideListElementData)";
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
		// If the DrawingML namespace is bound to a prefix other than "a", or to none, its URI is
		// passed as the third argument. If it is bound to "a", null is passed instead.
		String prefix = writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main");
		if (!"a".equals(prefix))
			writer.writeStartElement(elementName, nsUri, "http://schemas.openxmlformats.org/drawingml/2006/main"); else
			writer.writeStartElement(elementName, nsUri, null);
		// "prst" is written every time, whatever value preset holds.
		writer.writeUriAttribute("prst", PresetGeometryCodec.format(preset));
		if (avLst != null)
			avLst.writeElement("a", writer, "avLst");
		writer.writeEndElement();
	}

	public final GeomGuideList.GeomGuideCreator getAvLstDelegate()
	{
		return avLstDelegate;
	}

	private GeomGuideList addAvLst()
	{
		if (avLst != null)
		{
			// A second add fails whether the first avLst came from parsing or from an earlier
			// call.
			throw new com.aspose.slides.exceptions.Exception("Only one <avLst> element can be added.");
		}
		avLst = new GeomGuideList();
		return avLst;
	}

	public final int getPreset()
	{
		return preset;
	}
	public final void setPreset(int value)
	{
		preset = value;
	}
	public final GeomGuideList getAvLst()
	{
		return avLst;
	}
}
