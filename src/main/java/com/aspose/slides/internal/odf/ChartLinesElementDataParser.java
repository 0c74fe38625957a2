/*
 * Models a chart-lines element whose only recognized child is a shape-properties element named
 * spPr. Parsing hands an spPr start tag to ShapePropertiesData and skips every other child
 * element. Building in code goes through an add delegate that creates spPr at most once, or
 * through a set delegate that replaces it. writeElement emits the start and end tags with spPr
 * between them only when it is present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartLinesElementDataParser extends ElementBase3
{
	private ShapePropertiesData spPr;

	private ShapePropertiesData.Factory addSpPrDelegate;

	private ShapePropertiesData.Setter setSpPrDelegate;

	/**
	 * The single name gives spPr index 0, which is the only case in parseElement.
	 */
	private static final AttributeNameTable elementNames = new AttributeNameTable("spPr");

	@Override
	protected void parseElement(XmlReader reader) 
	{
		boolean needAdvance = false;
		// Kept so the loop ends on this element's own end tag rather than on the end tag of a
		// nested element.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return; 
		}

		// After a skip the reader already stands on the next node and is not read again.
		while (((needAdvance && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !(StringHelper.equalsOrdinal(reader.getLocalName(), elementName))))
		{
			needAdvance = false;
			switch (reader.getNodeType())
			{
				case XmlReader.ELEMENT:
					switch (elementNames.indexOf(reader.getLocalName()))
					{
						case 0:
							// A second spPr tag in the input replaces the first, so only the last
							// one is kept.
							spPr = new ShapePropertiesData(reader);
							break;
						default:
							reader.skip();
							needAdvance = true;
							break;
					}
					break;
			}
		}
	}

	/**
	 * Reads nothing, so start-tag attributes are dropped and the reader stays on the start tag.
	 */
	private void readAttributes(XmlReader reader) 
	{
	}

	public ChartLinesElementDataParser(XmlReader reader)
	{
		parseFrom(reader); 
	}

	public ChartLinesElementDataParser() 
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
		addSpPrDelegate = new ShapePropertiesData.Factory()
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData.AddSpPrInternal()"; 
			}

			@Override
			public ShapePropertiesData create() 
			{
				return addSpPr(); 
			}
		};

		setSpPrDelegate = new ShapePropertiesData.Setter()
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)"; 
			}

			@Override
			public void apply(ShapePropertiesData spPr)
			{
				setSpPr(spPr); 
			}
		};
	}

	/**
	 * Nothing is created by default, so spPr stays null until it is read, added or set.
	 */
	@Override
	protected void createChildren() 
	{
		
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String encNs)
	{
		writer.writeStartElement(prefix, encNs, null);
		if (spPr != null)
		{
			spPr.writeElement("c", writer, "spPr");
		}
		writer.writeEndElement();
	}

	public final ShapePropertiesData.Factory getAddSpPrDelegate() 
	{
		return addSpPrDelegate; 
	}

	/**
	 * Returns the stored instance for the caller to fill. A second call throws even though a
	 * parsed duplicate would simply replace it.
	 */
	private ShapePropertiesData addSpPr()
	{
		if (spPr != null)
		{
			throw new Exception("Only one <spPr> element can be added."); 
		}
		spPr = new ShapePropertiesData();
		return spPr; 
	}

	/**
	 * No duplicate check; null clears spPr so it is left out of writeElement.
	 */
	private void setSpPr(ShapePropertiesData spPr) 
	{
		this.spPr = spPr; 
	}

	public final ShapePropertiesData getSpPr() 
	{
		return this.spPr; 
	}

	public abstract static class ElementDelegateBase extends DelegateBase
	{
	}

	public abstract static class ElementSetterDelegateBase extends DelegateBase
	{
	}

	/**
	 * Requires createElement to return a ChartLinesElementDataParser; the other two bases add
	 * nothing to DelegateBase.
	 */
	public abstract static class ElementAdderDelegate extends DelegateBase
	{
		public abstract ChartLinesElementDataParser createElement();
	}
}
