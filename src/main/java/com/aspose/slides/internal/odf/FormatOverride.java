/*
 * Models an element with an unsigned idx attribute plus optional spPr and extLst children, each
 * parsed into its own element object. parseElement reads idx through readAttributes, then walks
 * child nodes until the matching end tag, building a child for each known name and skipping the
 * rest. One name table serves both the child names (indices 0 and 1) and the attribute name (index
 * 2), and each switch checks only the indices meant for it. initDelegates wraps createSpPr,
 * setSpPr and setExtLst in delegate objects, and writeElement writes idx and then whichever
 * children are set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FormatOverride extends ElementBase3
{

	/**
	 * reset never touches this field, so an element whose idx was not read keeps 0 and
	 * writeElement emits idx="0".
	 */
	private long index;

	private ShapePropertiesData spPr;
	private ShapePropertiesData.Factory addSpPrHandler;
	private ShapePropertiesData.Setter setSpPrHandler;

	private ExtensionListElement2 extLst;
	private ExtensionListElement2.Adder addExtLstHandler;
	private ExtensionListElement2.Setter setExtLstHandler;

	public abstract static class SpPrSetterHandler extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public abstract static class SpPrAdderHandler extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getName();

		readAttributes(reader);

			if (reader.isEmptyElement())
			{
				return;
			}
		boolean flag = false;

		do
		{
			while ((flag && !reader.isEof()) || reader.read())
			{
				// stop at the end tag that closes this element
				if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), elementName))
				{
					return;
				}
				flag = false;

				if (reader.getNodeType() != XmlReader.ELEMENT)
				{
					continue;
				}

				// A repeated spPr or extLst child replaces the earlier one, because each case
				// assigns the field without checking it.
				switch (attributeKeys.lookup(reader.getName()))
				{
					case 0:
						spPr = new ShapePropertiesData(reader);
						break;
					case 1:
						extLst = new ExtensionListElement2(reader);
						break;
					default:
						// skip() moves past the whole subtree and leaves the reader on the
						// following node, so flag stops the loop from reading once more and
						// passing over a sibling.
						reader.skip();
						flag = true;
						break;
				}
			}
			break;
		} while (true);
	}

	private static final AttributeNameTable attributeKeys = new AttributeNameTable("spPr", "extLst", "idx");

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean attributeExists = true;
			switch (attributeKeys.lookup(reader.getName()))
			{
				case 2:
					// The mask keeps the 32-bit unsigned value as a non-negative long, so a value
					// of 4294967295 stays 4294967295 instead of turning negative.
					index = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				default:
					attributeExists = false;
					break;
			}

			if (attributeExists)
			{
				continue;
			}

			switch (attributeKeys.lookup(qualifiedName(reader)))
			{
				case 2:
					index = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
			}
		}
		reader.moveToElement();
	}

	public FormatOverride(XmlReader reader)
	{
		parseFrom(reader);
	}

	public FormatOverride()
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
		addSpPrHandler = new ShapePropertiesData.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverrideElementData.AddSpPrInternal()";
			}
			@Override
			public ShapePropertiesData create()
			{
				return createSpPr();
			}
		};
		setSpPrHandler = new ShapePropertiesData.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverrideElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}
			@Override
			public void apply(ShapePropertiesData spPrCtx)
			{
				setSpPr(spPrCtx);
			}
		};
		addExtLstHandler = new ExtensionListElement2.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverrideElementData.AddExtLstInternal()";
			}
		};
		setExtLstHandler = new ExtensionListElement2.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverrideElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
			}
			@Override
			public void apply(ExtensionListElement2 extLstCtx)
			{
				setExtLst(extLstCtx);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		writer.writeUriAttribute("idx", com.aspose.slides.ms.System.Xml.XmlConvert.uintToString(index));

		if (spPr != null)
		{
			// Children are always written with the cx prefix, whatever prefix this element itself
			// was given.
			spPr.writeElement("cx", writer, "spPr");
		}

		if (extLst != null)
		{
			extLst.writeElement("cx", writer, "extLst");
		}

		writer.writeEndElement();
	}

	private ShapePropertiesData createSpPr()
	{
		// Parsing overwrites an existing spPr, but building through this factory allows only one
		// spPr and throws once one exists.
		if (spPr != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
		}
		spPr = new ShapePropertiesData();
		return spPr;
	}

	private void setSpPr(ShapePropertiesData spPrCtx)
	{
		spPr = spPrCtx;
	}

	private void setExtLst(ExtensionListElement2 extLstCtx)
	{
		extLst = extLstCtx;
	}

}
