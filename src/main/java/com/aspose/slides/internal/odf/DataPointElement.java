/*
 * Holds one data point element: a numeric idx attribute plus optional shape-properties and
 * extension-list children, read from XML and written back. parseElement reads attributes through
 * parseAttributes, then walks child nodes until its own end tag, building spPr or extLst from the
 * reader and skipping anything else. In code, spPr is created through the adder delegate, which
 * refuses a second one, or replaced through the setter delegate. writeElement always writes idx,
 * even when it is zero, followed by whichever children are present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class DataPointElement extends ElementBase3
{
	public abstract static class Getter extends Delegate
	{
		public abstract DataPointElement get();
	}
	public abstract static class Setter extends Delegate
	{
	}
	/**
	 * Kept in a long so the whole unsigned 32-bit range fits without turning negative.
	 */
	private long idx;
	private ShapePropertiesData spPr;
	private ExtensionListElement2 extLst;
	private ShapePropertiesData.Factory spPrAdder;
	private ShapePropertiesData.Setter spPrSetter;
	private ExtensionListElement2.Adder extLstAdder;
	private ExtensionListElement2.Setter extLstSetter;

	private static final AttributeNameTable elementNames;

	static
	{
		// Indices 0 and 1 are child names for parseElement; index 2, idx, is the attribute name
		// for parseAttributes.
		elementNames = new AttributeNameTable("spPr", "extLst", "idx");
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getName();
		parseAttributes(reader);
		boolean processChildElement = false;
		if (reader.isEmptyElement())
		{
			return;
		}
		// after a skip() the reader already stands on the following node
		while ((processChildElement && (reader.isEof() == false)) || reader.read())
		{
			processChildElement = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName))
			{
				break;
			}
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (elementNames.lookup(reader.getName()))
				{
case 0:
	spPr = new ShapePropertiesData(reader);
	break;
case 1:
	extLst = new ExtensionListElement2(reader);
	break;
// Unknown children are skipped whole, and the flag keeps the loop from reading past the node that
// skip() lands on.
default:
	reader.skip();
	processChildElement = true;
	break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean processCommonAttribute = true;
			switch (elementNames.lookup(reader.getLocalName()))
			{
case 2:
	// idx is an unsigned 32-bit value
	idx = (XmlValueConverter.parseLong(reader.getValue()) & 4294967295L);
	break;
default:
	processCommonAttribute = false;
	break;
			}
			if (processCommonAttribute == false)
			{
				switch (elementNames.lookup(qualifiedName(reader)))
				{
case 2:
	// Same masking when the name matches only in qualified form: only the low 32 bits are kept, so
	// "-1" gives 4294967295 and "4294967296" gives 0.
	idx = (XmlValueConverter.parseLong(reader.getValue()) & 4294967295L);
	break;
				}
			}
		}
		// Puts the reader back on the element so that parseElement's isEmptyElement check and its
		// child reading start from the right node.
		reader.moveToElement();
	}

	public DataPointElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public DataPointElement()
	{
		initDefaults();
	}

	/**
	 * No lists to create; idx stays at zero until it is parsed or set.
	 */
	@Override
	protected void reset() {}

	@Override
	protected void initDelegates()
	{
		spPrAdder = new ShapePropertiesData.Factory()
			{
				@Override
				public ShapePropertiesData create()
				{
					return addSpPr();
				}
				@Override
				public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataPointElementData.AddSpPrInternal()"; } 			};
		spPrSetter = new ShapePropertiesData.Setter()
			{
				@Override
				public void apply(ShapePropertiesData param)
				{
					setSpPr(param);
				}
				@Override
				public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataPointElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)"; } 			};
		extLstAdder = new ExtensionListElement2.Adder()
			{
				@Override
				public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataPointElementData.AddExtLstInternal()"; } 			};
		extLstSetter = new ExtensionListElement2.Setter()
			{
				@Override
				public void apply(ExtensionListElement2 param)
				{
					setExtLst(param);
				}
				@Override
				public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataPointElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)"; } 			};
	}

	@Override
	protected void createChildren() {}

	@Override
	public void writeElement(String currentNs, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(currentNs, localName, null);
		// idx has no unset value here, so it is written every time, zero included, as unsigned
		// text.
		writer.writeUriAttribute("idx", XmlValueConverter.uintToString(idx));
		if (spPr != null)
		{
			spPr.writeElement("cx", writer, "spPr");
		}
		if (extLst != null)
		{
			extLst.writeElement("cx", writer, "extLst");
		}
		writer.writeEndElement();
	}

	public final ShapePropertiesData.Factory getSpPrAdder()
	{
		return spPrAdder;
	}

	private ShapePropertiesData addSpPr()
	{
		if (spPr != null)
		{
			// A second spPr through the adder throws; setSpPr is the path that replaces an
			// existing one.
			throw new Exception("Only one <spPr> element can be added.");
		}

		spPr = new ShapePropertiesData();
		return spPr;
	}

	private void setSpPr(ShapePropertiesData shapeProperties)
	{
		this.spPr = shapeProperties;
	}

	public final ExtensionListElement2.Setter getExtLstSetter()
	{
		return extLstSetter;
	}

	private void setExtLst(ExtensionListElement2 extensionList)
	{
		this.extLst = extensionList;
	}

	public final long getIdx()
	{
		return idx;
	}

	/**
	 * Stores the value as given, without the 32-bit masking that parsing applies.
	 */
	public final void setIdx(long value)
	{
		idx = value;
	}

	public final ShapePropertiesData getSpPr()
	{
		return spPr;
	}

	public final ExtensionListElement2 getExtLst()
	{
		return extLst;
	}

}
