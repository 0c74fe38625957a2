/*
 * Reads and writes a preset text shape. The "prst" attribute becomes a byte code through
 * TextWarpType, an optional "avLst" child becomes a GeomGuideList, and other children are skipped.
 * reset() stores -1 as the code. writeElement always passes the code to TextWarpType.toName and
 * writes avLst only when present. The creator delegate lets outside code add the avLst through
 * addAvLst, which allows just one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class PresetTextShapeElement extends ElementBase3
{
	/**
	 * Delegate that supplies a PresetTextShapeElement.
	 */
	public static abstract class AvLstSupplier extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract PresetTextShapeElement get();
	}

	public static abstract class AvLstSetter extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	private byte preset;
	private GeomGuideList avLst;
	private GeomGuideList.GeomGuideCreator avLstDelegate;
	private GeomGuideList.GeomGuideAppender avLstSetter;
	/**
	 * Index 0 ("avLst") is matched only against child element names, and index 1 ("prst") only
	 * against attribute names.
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
						// A repeated avLst child overwrites the earlier one, while addAvLst throws
						// on a second call.
						avLst = new GeomGuideList(reader);
					}
					break;
					default:
					{
						// skip() leaves the reader on the next node, so nodeIsRead stops the loop
						// condition from reading past it.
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
						// A parsed "prst" overwrites the -1 that reset() stores.
						preset = TextWarpType.toCode(reader.getValue());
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
							preset = TextWarpType.toCode(reader.getValue());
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
		// Puts the reader back on the element so the isEmptyElement test in parseElement applies
		// to it.
		reader.moveToElement();
	}

	public PresetTextShapeElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super();
		parseFrom(reader);
	}

	public PresetTextShapeElement()
	{
		super();
		initDefaults();
	}

	@Override
	protected void reset()
	{
		preset = -1;
	}

	@Override
	protected void initDelegates()
	{
		// create() forwards to addAvLst, so the delegate follows the same one-avLst rule.
		avLstDelegate = new GeomGuideList.GeomGuideCreator()
		{
			@Override
			public String getDelegateId()
			{
				return
			"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetTextShapeElementData.AddAvLstInternal()";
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
			"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetTextShapeElementData.SetAvLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GeomGuideListElementData)";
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
		// Unlike PresetGeometry2DElement, no namespace prefix lookup is done here; the start tag
		// is always written with null as the third argument.
		writer.writeStartElement(elementName, nsUri, null);
		// "prst" is written unconditionally, even when the code is still the -1 that reset()
		// stores.
		writer.writeUriAttribute("prst", TextWarpType.toName(preset));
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
			// A second add fails whether the existing avLst was parsed or added earlier.
			throw new com.aspose.slides.exceptions.Exception("Only one <avLst> element can be added.");
		}
		avLst = new GeomGuideList();
		return avLst;
	}

	public final byte getPreset()
	{
		return preset;
	}
	public final void setPreset(byte value)
	{
		preset = value;
	}
	public final GeomGuideList getAvLst()
	{
		return avLst;
	}
}
