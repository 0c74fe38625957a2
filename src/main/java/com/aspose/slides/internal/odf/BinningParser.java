/*
 * Reads and writes a binning element: three optional attributes (interval side, underflow and
 * overflow) and at most one child holding either a bin size or a bin count. Attribute and child
 * names share one lookup table, with indexes 0 and 1 for the child names and 2 to 4 for the
 * attributes. Whichever of binSize or binCount is parsed goes into a single named value, so the
 * last one read wins, and writeElement picks the element to emit from that value's name. addValue
 * creates the value for code that builds the element without parsing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class BinningParser extends ElementBase3
{
	/**
	 * Side of the interval as an int code converted by IntervalClosedSideConverter; 0 is the reset
	 * value and means the attribute is not written.
	 */
	private int intervalClosed;
	private String underflow;
	private String overflow;
	/**
	 * Holds the name "binSize" with a Double value or "binCount" with a Long value; null means
	 * there is no bin child.
	 */
	private NamedValue bin;

	private NamedValue.Factory binAdder;

	private static final AttributeNameTable elementNames = new AttributeNameTable("binSize", "binCount", "intervalClosed", "underflow", "overflow");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// Reads child nodes until the end element (node type 15) of this element; node type 1 is a start element.
		boolean unknownSkipped = false;
		while ((unknownSkipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			unknownSkipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (elementNames.getIndex(reader.getLocalName()))
				{
					case 0:
						{
							// val is read from the child start element itself, and any content
							// inside the child is left for the loop to pass over.
							String strValue = reader.getAttribute("val");
							this.bin = new NamedValue("binSize", parseDouble(strValue));
							break;
						}
					case 1:
						{
							String strValue = reader.getAttribute("val");
							// binCount is an unsigned 32-bit value
							this.bin = new NamedValue("binCount", XmlValueConverter.parseLong(strValue) & 0xFFFFFFFFL);
							break;
						}
					default:
						reader.skip();
						unknownSkipped = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader attReader)
	{
		while (attReader.moveToNextAttribute())
		{
			// Namespace declarations are not data attributes and are passed over.
			if ("xmlns".equals(attReader.getPrefix()))
				continue;

			// Only indexes 2 to 4 are handled; an attribute named binSize or binCount matches 0 or
			// 1 and is ignored.
			switch (elementNames.getIndex(qualifiedName(attReader)))
			{
				case 2:
					{ 
						this.intervalClosed = IntervalClosedSideConverter.parse(attReader.getValue());
						break;
					}
				case 3:
					{ 
						this.underflow = attReader.getValue();
						break;
					}
				case 4:
					{ 
						this.overflow = attReader.getValue();
						break;
					}
			}
		}

		// Moves the reader back from the last attribute to the element, so the isEmptyElement
		// check and child reading in parseElement start from the element itself.
		attReader.moveToElement();
	}

	public BinningParser(XmlReader reader)
	{
		parseFrom(reader);
	}

	public  BinningParser()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		this.intervalClosed = 0;
	}

	@Override
	protected void initDelegates()
	{
		this.binAdder = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_BinningElementData.AddValueInternal(System.String)";
			}

			@Override
			public NamedValue create(String elementName)
			{
				return addValue(elementName);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String nsPrefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(nsPrefix, localName, null);

		// Attributes are written before the child element, as XML writers require.
		if (this.intervalClosed != 0)
			writer.writeUriAttribute("intervalClosed", IntervalClosedSideConverter.format(this.intervalClosed));

		if (this.underflow != null)
			writer.writeUriAttribute("underflow", this.underflow);

		if (this.overflow != null)
			writer.writeUriAttribute("overflow", this.overflow);

		if (this.bin != null)
		{
			// The stored name selects the element; for example "binCount" gives index 1 and writes
			// cx:binCount with the value as an unsigned integer string.
			switch (elementNames.getIndex(this.bin.getName()))
			{
				case 0:
					writer.writeStartElement("cx", "binSize", null);
					writer.writeUriAttribute("val", XmlValueConverter.doubleToString(TypeCasts.checkNotNull(this.bin.getValue(), double.class).doubleValue()));
					writer.writeEndElement();
					break;

				case 1:
					writer.writeStartElement("cx", "binCount", null);
					writer.writeUriAttribute("val", XmlValueConverter.uintToString(TypeCasts.checkNotNull(this.bin.getValue(), long.class).longValue()));
					writer.writeEndElement();
					break;
			}
		}

		writer.writeEndElement();
	}

	public final NamedValue.Factory getBinAdder()
	{
		return this.binAdder;
	}

	private NamedValue addValue(String elementName)
	{
		// Only one bin value is allowed per element; a second call throws even when it uses the
		// other name.
		if (this.bin != null)
			throw new com.aspose.slides.exceptions.Exception("Value already is initialized.");

		switch (elementNames.getIndex(elementName))
		{
			case 0:
				this.bin = new NamedValue("binSize", (Double)TypeCasts.createDefaultOrNull(double.class));
				break;
			case 1:
				this.bin = new NamedValue("binCount", (Long)TypeCasts.createDefaultOrNull(long.class));
				break;
			// Any other name is rejected, including the attribute names at indexes 2 to 4.
			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", elementName));
		}
		return this.bin;
	}

	public final void setIntervalClosed(int intervalClosed)
	{
		this.intervalClosed = intervalClosed;
	}

	public final String getUnderflow()
	{
		return this.underflow;
	}

	public final void setUnderflow(String underflow)
	{
		this.underflow = underflow;
	}

	public final String getOverflow()
	{
		return this.overflow;
	}

	public final void setOverflow(String overflow)
	{
		this.overflow = overflow;
	}

	public final NamedValue getBin()
	{
		return this.bin;
	}
}
