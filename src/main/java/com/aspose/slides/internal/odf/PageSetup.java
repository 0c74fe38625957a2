/*
 * Holds print page settings: paper size, first page number, orientation, the black-and-white,
 * draft and use-first-page-number flags, horizontal and vertical DPI, and copy count. reset loads
 * the defaults, readAttributes overwrites whichever attributes appear, and every child element is
 * skipped. writeElement writes an attribute only when its value differs from the reset default, so
 * an object left at its defaults produces a bare element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class PageSetup extends ElementBase3
{
	/**
	 * paperSize, firstPageNumber and copies are stored in a long, but the parse mask limits them
	 * to unsigned 32-bit values.
	 */
	private long paperSize;
	private long firstPageNumber;
	private int orientation;
	private boolean blackAndWhite;
	private boolean draft;
	private boolean useFirstPageNumber;
	private int horizontalDpi;
	private int verticalDpi;
	private long copies;
	public static abstract class PageSetupAdder extends DelegateBase
	{
	}
	public static abstract class PageSetupSetter extends DelegateBase
	{
	}
	protected void parseElement(XmlReader reader)
	{
		String startName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean isEmpty = false;
		// Runs until the end tag that has the start tag's name. isEmpty stops a second read()
		// after reader.skip() has already moved past a subtree.
		while ((isEmpty && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), startName)))
		{
			isEmpty = false;
			switch(reader.getNodeType())
			{
				case XmlReader.ELEMENT :
				{
					switch(names.indexOf(reader.getName()))
					{
						default :
						{
							reader.skip();
							isEmpty = true;
							break;
						}
					}
					break;
				}
			}
		}
	}
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if (!"xmlns".equals(reader.getPrefix()))
			{
				boolean readAttr = true;
				switch(names.indexOf(reader.getLocalName()))
				{
					case 0 :
					{
						// The mask reads the value as unsigned 32-bit: "-1" is stored as
						// 4294967295.
						paperSize = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
						break;
					}
					case 1 :
					{
						firstPageNumber = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
						break;
					}
					case 2 :
					{
						orientation = OrientationValues.parse(reader.getValue());
						break;
					}
					case 3 :
					{
						blackAndWhite = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}
					case 4 :
					{
						draft = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}
					case 5 :
					{
						useFirstPageNumber = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}
					case 6 :
					{
						// DPI values are parsed as signed int with no mask, unlike the unsigned
						// fields.
						horizontalDpi = XmlValueConverter.parseInt(reader.getValue());
						break;
					}
					case 7 :
					{
						verticalDpi = XmlValueConverter.parseInt(reader.getValue());
						break;
					}
					case 8 :
					{
						copies = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
						break;
					}
					default :
					{
						readAttr = false;
						break;
					}
				}
				if (!readAttr)
				{
					switch(names.indexOf(qualifiedName(reader)))
					{
						case 0 :
						{
							paperSize = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
							break;
						}
						case 1 :
						{
							firstPageNumber = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
							break;
						}
						case 2 :
						{
							orientation = OrientationValues.parse(reader.getValue());
							break;
						}
						case 3 :
						{
							blackAndWhite = XmlValueConverter.parseBoolean(reader.getValue());
							break;
						}
						case 4 :
						{
							draft = XmlValueConverter.parseBoolean(reader.getValue());
							break;
						}
						case 5 :
						{
							useFirstPageNumber = XmlValueConverter.parseBoolean(reader.getValue());
							break;
						}
						case 6 :
						{
							horizontalDpi = XmlValueConverter.parseInt(reader.getValue());
							break;
						}
						case 7 :
						{
							verticalDpi = XmlValueConverter.parseInt(reader.getValue());
							break;
						}
						case 8 :
						{
							copies = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
							break;
						}
					}
				}
			}
		}
		reader.moveToElement();
	}
	public PageSetup(XmlReader reader)
	{
		parseFrom(reader);
	}
	public PageSetup()
	{
		initDefaults();
	}
	protected void reset()
	{
		// These defaults must match the comparisons in writeElement. If one changes without the
		// other, a default value gets written or a real value gets dropped.
		paperSize = (long)1;
		firstPageNumber = (long)1;
		orientation = DEFAULT_ORIENTATION;
		blackAndWhite = false;
		draft = false;
		useFirstPageNumber = false;
		horizontalDpi = 600;
		verticalDpi = 600;
		copies = (long)1;
	}
	protected void initDelegates()
	{
		;
	}
	protected void createChildren()
	{
		;
	}
	public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, (String)null);
		// Compared on the low 32 bits, so a paperSize of 1 is left out while 9 writes
		// paperSize="9".
		if ((paperSize & 0xFFFFFFFFL) != (long)1)
		{
			writer.writeUriAttribute("paperSize", XmlValueConverter.uintToString(paperSize));
		}
		if ((firstPageNumber & 0xFFFFFFFFL) != (long)1)
		{
			writer.writeUriAttribute("firstPageNumber", XmlValueConverter.uintToString(firstPageNumber));
		}
		if (orientation != DEFAULT_ORIENTATION)
		{
			writer.writeUriAttribute("orientation", OrientationValues.format(orientation));
		}
		// Flags are written only when true, so the ternary always yields "1" here; false is
		// expressed by leaving the attribute out.
		if (blackAndWhite)
		{
			writer.writeUriAttribute("blackAndWhite", blackAndWhite ? "1" : "0");
		}
		if (draft)
		{
			writer.writeUriAttribute("draft", draft ? "1" : "0");
		}
		if (useFirstPageNumber)
		{
			writer.writeUriAttribute("useFirstPageNumber", useFirstPageNumber ? "1" : "0");
		}
		if (horizontalDpi != 600)
		{
			writer.writeUriAttribute("horizontalDpi", XmlValueConverter.intToString(horizontalDpi));
		}
		if (verticalDpi != 600)
		{
			writer.writeUriAttribute("verticalDpi", XmlValueConverter.intToString(verticalDpi));
		}
		if ((copies & 0xFFFFFFFFL) != (long)1)
		{
			writer.writeUriAttribute("copies", XmlValueConverter.uintToString(copies));
		}
		writer.writeEndElement();
	}
	/**
	 * Computed once at class load from the orientation name "default", and shared by reset and
	 * writeElement.
	 */
	public static final int DEFAULT_ORIENTATION = OrientationValues.parse("default");
	/**
	 * Each name's position gives its switch index in readAttributes: paperSize is 0 and copies is
	 * 8.
	 */
	private static final AttributeNameTable names = new AttributeNameTable("paperSize", "firstPageNumber", "orientation", "blackAndWhite", "draft", "useFirstPageNumber", "horizontalDpi", "verticalDpi", "copies");
}
