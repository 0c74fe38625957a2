/*
 * Reads and writes a sheet's default-format element, whose values are all attributes: base and
 * default column widths, default row height, height and border flags, and row and column outline
 * levels. reset sets the defaults, readAttributes overwrites those present in the element, and
 * parseElement skips any children. writeElement writes back only the values that differ from the
 * defaults, except defaultRowHeight, which is always written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class SheetFormatPr extends ElementBase3
{

	/**
	 * Unsigned 32-bit value kept in a long; reset sets it to 8.
	 */
	private long baseColWidth;

	/**
	 * NaN means "not set", and writeElement then leaves the attribute out.
	 */
	private double defaultColWidth;

	private double defaultRowHeight;

	private boolean customHeight;

	private boolean zeroHeight;

	private boolean thickTop;

	private boolean thickBottom;

	/**
	 * The outline levels are signed bytes that are read as unsigned when written.
	 */
	private byte outlineLevelRow;

	private byte outlineLevelCol;

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// set once skip() has already moved the reader onto the next node
		boolean needRead = false;
		while (((needRead && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			needRead = false;
			if (reader.getNodeType() != XmlReader.ELEMENT)
			{
				continue;
			}
			// The table holds only attribute names and none has a case here, so every child
			// element is skipped, even one whose name matches an attribute.
			switch (attributeKeys.indexOf(reader.getLocalName()))
			{
			default:
				reader.skip();
				needRead = true;
				break;
			}
		}
	}

	private static final AttributeNameTable attributeKeys = new AttributeNameTable("baseColWidth", "defaultColWidth",
			"defaultRowHeight", "customHeight", "zeroHeight", "thickTop", "thickBottom", "outlineLevelRow",
			"outlineLevelCol");
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean doSpecAttrValidation = false;
			// Each matched attribute overwrites the default that reset assigned.
			switch (attributeKeys.indexOf(reader.getName()))
			{
			case 0:
				String temp = reader.getValue();
				// The mask keeps the low 32 bits as an unsigned value, so "-2" becomes 4294967294
				// and "8" stays 8.
				baseColWidth = XmlValueConverter.parseLong(temp) & 0xFFFFFFFFL;
				break;
			case 1:
				// parseDouble is the inherited helper; its result replaces the NaN default.
				defaultColWidth = parseDouble(reader.getValue());
				break;
			case 2:
				defaultRowHeight = parseDouble(reader.getValue());
				break;
			case 3:
				customHeight = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 4:
				zeroHeight = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 5:
				thickTop = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 6:
				thickBottom = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 7:
				outlineLevelRow = XmlValueConverter.parseByte(reader.getValue());
				break;
			case 8:
				outlineLevelCol = XmlValueConverter.parseByte(reader.getValue());
				break;

			default:
				doSpecAttrValidation = true;
				break;
			}
			if (doSpecAttrValidation)
			{
				// Second lookup under the name from qualifiedName, for attributes whose raw name
				// found no match; an attribute that still has no match is ignored.
				switch (attributeKeys.indexOf(qualifiedName(reader)))
				{
				case 0:
					String temp = reader.getValue();
					baseColWidth = XmlValueConverter.parseLong(temp) & 0xFFFFFFFFL;
					break;
				case 1:
					defaultColWidth = parseDouble(reader.getValue());
					break;
				case 2:
					defaultRowHeight = parseDouble(reader.getValue());
					break;
				case 3:
					customHeight = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 4:
					zeroHeight = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 5:
					thickTop = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 6:
					thickBottom = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 7:
					outlineLevelRow = XmlValueConverter.parseByte(reader.getValue());
					break;
				case 8:
					outlineLevelCol = XmlValueConverter.parseByte(reader.getValue());
					break;

				default:
					break;
				}
			}
		}
		// Moves the reader back to the element so that parseElement's isEmptyElement check sees
		// the element and not an attribute.
		reader.moveToElement();
	}

	public SheetFormatPr(XmlReader reader)
	{
		parseFrom(reader);
	}

	public SheetFormatPr()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// These defaults are the values writeElement leaves out, so an element written right after
		// reset carries only defaultRowHeight.
		baseColWidth = 8L;
		defaultColWidth = Double.NaN;
		defaultRowHeight = Double.NaN;
		customHeight = false;
		zeroHeight = false;
		thickTop = false;
		thickBottom = false;
		outlineLevelRow = 0;
		outlineLevelCol = 0;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		// The mask matches the unsigned parse; the attribute is written only for values other than
		// 8.
		if ((baseColWidth & 0xFFFFFFFFL) != 8L)
		{
			writer.writeUriAttribute("baseColWidth", XmlValueConverter.uintToString(baseColWidth));
		}
		if (!DoubleHelper.isNaN(defaultColWidth))
		{
			writer.writeUriAttribute("defaultColWidth", XmlValueConverter.doubleToString(defaultColWidth));
		}
		writer.writeUriAttribute("defaultRowHeight", XmlValueConverter.doubleToString(defaultRowHeight));
		// Each flag is written only when it is true, so it always comes out as "1".
		if (customHeight)
		{
			writer.writeUriAttribute("customHeight", customHeight ? "1" : "0");
		}
		if (zeroHeight)
		{
			writer.writeUriAttribute("zeroHeight", zeroHeight ? "1" : "0");
		}
		if (thickTop)
		{
			writer.writeUriAttribute("thickTop", thickTop ? "1" : "0");
		}
		if (thickBottom)
		{
			writer.writeUriAttribute("thickBottom", thickBottom ? "1" : "0");
		}
		// The mask reads the byte as unsigned: a stored -1 counts as 255, is not zero and is
		// therefore written.
		if ((outlineLevelRow & 0xff) != 0)
		{
			writer.writeUriAttribute("outlineLevelRow", XmlValueConverter.byteToString(outlineLevelRow));
		}
		if ((outlineLevelCol & 0xff) != 0)
		{
			writer.writeUriAttribute("outlineLevelCol", XmlValueConverter.byteToString(outlineLevelCol));
		}
		writer.writeEndElement();
	}

	public static abstract class SheetFormatPrApplier extends DelegateBase
	{
		public abstract void invoke(SheetFormatPr value);
	}

	public static abstract class SheetFormatPrHandler extends DelegateBase
	{
	}
}
