/*
 * Parses and writes a DrawingML theme override that holds up to three optional schemes: color,
 * font and format. parseElement walks the children once, gives each known name its own parser and
 * skips the rest; writeElement emits whichever of the three are present. Nothing is created by
 * default, so an element built without XML is written as an empty a: element until the adders
 * supply children. Each adder throws if its child already exists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * ThemeOverrideElementData element data-parser.
 */
public class ThemeOverrideElementData extends ElementBase3
{
	private ColorScheme clrScheme;
	private FontSchemeParser fontScheme;
	private FormatScheme fmtScheme;
	private ColorScheme.ExtLstFactory clrSchemeAdder;
	private ColorScheme.ExtLstSetterBase clrSchemeSetter;
	private FontSchemeParser.FontSchemeExtLstFactory fontSchemeAdder;
	private FontSchemeParser.FontSchemeExtLstSetter fontSchemeSetter;
	private FormatScheme.FormatSchemeAdder fmtSchemeAdder;
	private FormatScheme.FormatSchemeSetter fmtSchemeSetter;
	/**
	 * Array positions are the case numbers in parseElement: 0 is clrScheme, 1 is fontScheme, 2 is
	 * fmtScheme.
	 */
	private static final AttributeNameTable CHILD_NAMES = new AttributeNameTable
	(
		new String[]
		{
			"clrScheme",
			"fontScheme",
			"fmtScheme"
		}
	);
	
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// readAttributes reads nothing, so the reader is still on the element node for this test.
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean skipRead = false;
		// Stops at the end tag that carries the start element's local name. After a skip, the
		// current node is examined without a further read(), since skip() has already moved past
		// the subtree.
		while ((skipRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			skipRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (CHILD_NAMES.Lookup(reader.getLocalName()))
				{
				case 0:
					// A repeated child of the same name replaces the earlier one, so only the last
					// is kept and written; the adders, by contrast, refuse a second instance.
					clrScheme = new ColorScheme(reader);
					break;
				case 1:
					fontScheme = new FontSchemeParser(reader);
					break;
				case 2:
					fmtScheme = new FormatScheme(reader);
					break;
				// Any other child, from any namespace, is dropped with its subtree and is not
				// written back.
				default:
					reader.skip();
					skipRead = true;
					break;
				}
			}
		}
	}
	
	/**
	 * The element keeps no attributes of its own; namespace declarations on it are not stored.
	 */
	private void readAttributes(XmlReader reader)
	{
	}
	
	public ThemeOverrideElementData(XmlReader reader)
	{
		parseFrom(reader);
	}
	
	public ThemeOverrideElementData()
	{
		initDefaults();
	}
	
	protected void reset()
	{
	}
	
	/**
	 * Only the three adders are exposed through getters; each wraps the matching private add
	 * method.
	 */
	protected void initDelegates()
	{
		clrSchemeAdder = new ColorScheme.ExtLstFactory()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeOverrideElementData.AddClrSchemeInternal()";
			}
			public ColorScheme create()
			{
				return addClrScheme();
			}
		}
;
		clrSchemeSetter = new ColorScheme.ExtLstSetterBase()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeOverrideElementData.SetClrSchemeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeElementData)";
			}
		}
;
		fontSchemeAdder = new FontSchemeParser.FontSchemeExtLstFactory()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeOverrideElementData.AddFontSchemeInternal()";
			}
			public FontSchemeParser create()
			{
				return addFontScheme();
			}
		}
;
		fontSchemeSetter = new FontSchemeParser.FontSchemeExtLstSetter()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeOverrideElementData.SetFontSchemeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontSchemeElementData)";
			}
		}
;
		fmtSchemeAdder = new FormatScheme.FormatSchemeAdder()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeOverrideElementData.AddFmtSchemeInternal()";
			}
			public FormatScheme create()
			{
				return addFmtScheme();
			}
		}
;
		fmtSchemeSetter = new FormatScheme.FormatSchemeSetter()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeOverrideElementData.SetFmtSchemeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_StyleMatrixElementData)";
			}
		}
;
	}
	
	/**
	 * No child is required, because writeElement checks each one for null.
	 */
	protected void createChildren()
	{
	}
	
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		// The prefix argument is ignored, and the element is always written as a: in the drawingml
		// namespace. xmlns:r is added only when the writer has no prefix for the relationships
		// namespace.
		writer.writeStartElement("a", localName, "http://schemas.openxmlformats.org/drawingml/2006/main");
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		// Children are written in the order clrScheme, fontScheme, fmtScheme, whatever order they
		// were parsed in.
		if (clrScheme != null)
		{
			clrScheme.writeElement("a", writer, "clrScheme");
		}
		if (fontScheme != null)
		{
			fontScheme.writeElement("a", writer, "fontScheme");
		}
		if (fmtScheme != null)
		{
			fmtScheme.writeElement("a", writer, "fmtScheme");
		}
		writer.writeEndElement();
	}
	
	public final ColorScheme.ExtLstFactory getClrSchemeAdder()
	{
		return clrSchemeAdder;
	}
	
	private ColorScheme addClrScheme()
	{
		// A second add throws instead of replacing the existing color scheme; the font and format
		// adders below follow the same rule.
		if (clrScheme != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <clrScheme> element can be added.");
		}
		clrScheme = new ColorScheme();
		return clrScheme;
	}
	
	public final FontSchemeParser.FontSchemeExtLstFactory getFontSchemeAdder()
	{
		return fontSchemeAdder;
	}
	
	private FontSchemeParser addFontScheme()
	{
		if (fontScheme != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <fontScheme> element can be added.");
		}
		fontScheme = new FontSchemeParser();
		return fontScheme;
	}
	
	public final FormatScheme.FormatSchemeAdder getFmtSchemeAdder()
	{
		return fmtSchemeAdder;
	}
	
	private FormatScheme addFmtScheme()
	{
		if (fmtScheme != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <fmtScheme> element can be added.");
		}
		fmtScheme = new FormatScheme();
		return fmtScheme;
	}
	
	public final ColorScheme getClrScheme()
	{
		return clrScheme;
	}
	
	public final FontSchemeParser getFontScheme()
	{
		return fontScheme;
	}
	
	public final FormatScheme getFmtScheme()
	{
		return fmtScheme;
	}
}
