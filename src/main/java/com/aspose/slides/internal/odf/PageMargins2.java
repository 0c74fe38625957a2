/*
 * Holds six page margins as doubles (left, right, top, bottom, header and footer), read from the
 * attributes l, r, t, b, header and footer. Parsing reads only those attributes and skips every
 * child element. reset marks each margin as NaN, and writeElement writes all six back through
 * doubleToString. The class has no accessors, so values get in only through parsing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class PageMargins2 extends ElementBase3
{
	/**
	 * Each margin stays NaN after reset until an attribute sets it.
	 */
	private double left;
	private double right;
	private double top;
	private double bottom;
	private double header;
	private double footer;
	public static abstract class PageMarginsAdder extends DelegateBase
	{
	}
	public static abstract class PageMarginsSetter extends DelegateBase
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
		// after reader.skip(), which has already moved the reader past the skipped subtree.
		while ((isEmpty && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), startName)))
		{
			isEmpty = false;
			switch(reader.getNodeType())
			{
				case XmlReader.ELEMENT :
				{
					// The switch has only a default branch, so every child element is skipped
					// whole.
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
				// Indexes follow the names table order, from 0 for left to 5 for footer. The
				// qualified name is tried when the local name matches none of them.
				switch(names.indexOf(reader.getLocalName()))
				{
					case 0 :
					{
						left = parseDouble(reader.getValue());
						break;
					}
					case 1 :
					{
						right = parseDouble(reader.getValue());
						break;
					}
					case 2 :
					{
						top = parseDouble(reader.getValue());
						break;
					}
					case 3 :
					{
						bottom = parseDouble(reader.getValue());
						break;
					}
					case 4 :
					{
						header = parseDouble(reader.getValue());
						break;
					}
					case 5 :
					{
						footer = parseDouble(reader.getValue());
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
							left = parseDouble(reader.getValue());
							break;
						}
						case 1 :
						{
							right = parseDouble(reader.getValue());
							break;
						}
						case 2 :
						{
							top = parseDouble(reader.getValue());
							break;
						}
						case 3 :
						{
							bottom = parseDouble(reader.getValue());
							break;
						}
						case 4 :
						{
							header = parseDouble(reader.getValue());
							break;
						}
						case 5 :
						{
							footer = parseDouble(reader.getValue());
							break;
						}
					}
				}
			}
		}
		reader.moveToElement();
	}
	public PageMargins2(XmlReader reader)
	{
		parseFrom(reader);
	}
	public PageMargins2()
	{
		initDefaults();
	}
	protected void reset()
	{
		left = Double.NaN;
		right = Double.NaN;
		top = Double.NaN;
		bottom = Double.NaN;
		header = Double.NaN;
		footer = Double.NaN;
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
		// All six attributes are written every time, so a margin that was never parsed goes to
		// doubleToString as NaN.
		writer.writeUriAttribute("l", XmlValueConverter.doubleToString(left));
		writer.writeUriAttribute("r", XmlValueConverter.doubleToString(right));
		writer.writeUriAttribute("t", XmlValueConverter.doubleToString(top));
		writer.writeUriAttribute("b", XmlValueConverter.doubleToString(bottom));
		writer.writeUriAttribute("header", XmlValueConverter.doubleToString(header));
		writer.writeUriAttribute("footer", XmlValueConverter.doubleToString(footer));
		writer.writeEndElement();
	}
	private static final AttributeNameTable names = new AttributeNameTable("l", "r", "t", "b", "header", "footer");
}
