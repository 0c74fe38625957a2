/*
 * Reads and writes a container of three schemes, for color, font and format, plus an optional
 * extension list. parseElement stores each field from its matching child by local name and skips
 * unknown elements. createChildren supplies empty schemes so that writeElement can emit all three
 * unconditionally, in the order clrScheme, fontScheme, fmtScheme, and then extLst if set. The
 * extension list can be created once through addExtLst or replaced through the setter delegate
 * that getExtLstSetter exposes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BaseStylesParser extends ElementBase3
{
	private ColorScheme clrScheme;
	private FontSchemeParser fontScheme;
	private FormatScheme fmtScheme;
	private ExtensionList2 extLst;

	private ElementBase2.ElementSupplier extLstAdder;

	private ElementBase2.ElementSetter extLstSetter;

	/**
	 * The parse switch maps position 0 to clrScheme through position 3 to extLst, so the order of
	 * names here matters.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable("clrScheme", "fontScheme", "fmtScheme", "extLst");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String parentName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// After skip() the reader already stands on the next node, so it is not read again.
		boolean isSkipped = false;
		while ((isSkipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), parentName)))
		{
			isSkipped = false;

			if (reader.getNodeType() != XmlReader.ELEMENT)
			{
				continue;
			}

			switch (childNames.indexOf(reader.getLocalName()))
			{
				case 0:
					clrScheme = new ColorScheme(reader);
					break;
				case 1:
					fontScheme = new FontSchemeParser(reader);
					break;
				case 2:
					fmtScheme = new FormatScheme(reader);
					break;
				case 3:
					extLst = new ExtensionList2(reader);
					break;
				default:
					reader.skip();
					isSkipped = true;
					break;
			}
		}
	}

	/**
	 * No attributes are read for this element; any that are present are ignored.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public BaseStylesParser(XmlReader reader)
	{
		parseFrom(reader);
	}

	public BaseStylesParser()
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
		extLstAdder = new ElementBase2.ElementSupplier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BaseStylesElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get()
			{
				return addExtLst();
			}
		};

		extLstSetter = new ElementBase2.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BaseStylesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 element)
			{
				setExtLst(element);
			}
		};
	}

	@Override
	protected void createChildren()
	{
		// Defaults for the three schemes only; extLst stays null until it is parsed, added or set.
		clrScheme = new ColorScheme();
		fontScheme = new FontSchemeParser();
		fmtScheme = new FormatScheme();
	}

	@Override
	public void writeElement(String tag, UriMappingWriter writer, String ns)
	{
		writer.writeStartElement(tag, ns, null);

		// These three fields must be non-null here, since no null check guards them. Output order
		// is fixed whatever the input order was.
		clrScheme.writeElement("a", writer, "clrScheme");
		fontScheme.writeElement("a", writer, "fontScheme");
		fmtScheme.writeElement("a", writer, "fmtScheme");

		if (extLst != null)
		{
			extLst.writeElement("a", writer, "extLst");
		}

		writer.writeEndElement();
	}

	/**
	 * Exposes the delegate built in initDelegates; calling set on it runs setExtLst, which
	 * replaces any existing list, unlike addExtLst.
	 */
	public final ElementBase2.ElementSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	private ElementBase2 addExtLst()
	{
		// A second add throws rather than replacing; replacement goes through the setter delegate.
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		extLst = new ExtensionList2();

		return extLst;
	}

	private void setExtLst(ElementBase2 element)
	{
		extLst = (ExtensionList2) element;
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
	/**
	 * Declared as ElementBase2 although the field holds an ExtensionList2; it returns null when no
	 * extension list was parsed, added or set.
	 */
	public final ElementBase2 getExtLst()
	{
		return extLst;
	}
}
