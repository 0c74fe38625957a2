/*
 * Parses and writes a DrawingML theme element: an optional name attribute, a required
 * themeElements child, and optional objectDefaults, extraClrSchemeLst, custClrLst and extLst
 * children. parseElement reads the attribute first, then walks the children once and hands each
 * known one to its own parser; objectDefaults is kept only as raw outer XML through
 * ElementDataBase. writeElement rebuilds the element in a fixed child order, leaving out absent
 * optional parts and an empty name. Delegates made in initDelegates give other code access to the
 * private add and set methods.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * ThemeElement element data-parser.
 */
public class ThemeElementData extends ElementBase3
{
	/**
	 * An empty string means no name attribute: reset sets it to "", and writeElement writes the
	 * attribute only when the value differs from "".
	 */
	private String name;
	private BaseStylesParser themeElements;
	/**
	 * Held as raw XML, not parsed. When it is written, namespace declarations that the writer
	 * already has in scope are stripped from it.
	 */
	private ElementDataBase objectDefaults;
	private ColorSchemeListElement extraClrSchemeLst;
	private CustomColorList custClrLst;
	private ExtensionList2 extLst;
	private ElementDataBase.ElementAdder objectDefaultsAdder;
	private ElementDataBase.ElementSetter objectDefaultsSetter;
	private ColorSchemeListElement.ColorSchemeListCreator extraClrSchemeAdder;
	private ColorSchemeListElement.ColorSchemeAppender extraClrSchemeSetter;
	private CustomColorList.CustomColorListAdder custClrLstAdder;
	private CustomColorList.CustomColorListAppender custClrLstSetter;
	private ElementBase2.ElementSupplier extLstAdder;
	private ElementBase2.ElementSetter extLstSetter;
	/**
	 * One table serves both child elements (indexes 0 to 4) and the name attribute (index 5).
	 * parseElement has no case 5, so a child element called name is skipped, while readAttributes
	 * looks only for 5.
	 */
	private static final AttributeNameTable CHILD_NAMES = new AttributeNameTable
	(
		new String[]
		{
			"themeElements",
			"objectDefaults",
			"extraClrSchemeLst",
			"custClrLst",
			"extLst",
			"name"
		}
	);
	
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		// Attributes must be read before the empty-element test. readAttributes ends with
		// moveToElement so that this test sees the element node again, not the last attribute.
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean skipRead = false;
		// Uses the current node when the previous step already moved past a child, and calls
		// read() otherwise; at end of file read() returns false and the loop ends.
		while ((skipRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			skipRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (CHILD_NAMES.Lookup(reader.getLocalName()))
				{
				case 0:
					themeElements = new BaseStylesParser(reader);
					break;
				case 1:
					objectDefaults = new ElementDataBase(reader);
					// The raw-XML read of objectDefaults leaves the reader past the element, as
					// skip() does, so the next node must be examined without another read().
					skipRead = true;
					break;
				case 2:
					extraClrSchemeLst = new ColorSchemeListElement(reader);
					break;
				case 3:
					custClrLst = new CustomColorList(reader);
					break;
				case 4:
					extLst = new ExtensionList2(reader);
					break;
				// Unlisted children, matched by local name in any namespace, are dropped and not
				// written back.
				default:
					reader.skip();
					skipRead = true;
					break;
				}
			}
		}
	}
	
	private void readAttributes(XmlReader reader)
	{
		// xmlns-prefixed attributes are namespace declarations and are not stored; writeElement
		// adds only the r declaration, and only when it is missing.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean is_known = true;
			switch (CHILD_NAMES.Lookup(reader.getName()))
			{
			case 5:
				name = reader.getValue();
				break;
			default:
				is_known = false;
				break;
			}
			if (!is_known)
			{
				String attributeName;
				// A second lookup uses the form returned by qualifiedName; a match there also sets
				// name, and any other attribute is dropped.
				attributeName = qualifiedName(reader);
				switch (CHILD_NAMES.Lookup(attributeName))
				{
				case 5:
					name = reader.getValue();
					break;
				}
			}
		}
		reader.moveToElement();
	}
	
	public ThemeElementData(XmlReader reader)
	{
		parseFrom(reader);
	}
	
	public ThemeElementData()
	{
		initDefaults();
	}
	
	protected void reset()
	{
		name = "";
	}
	
	protected void initDelegates()
	{
		// The delegates give access to the private add and set methods; the getters below expose
		// the setters for objectDefaults, custClrLst and extLst and the adder for
		// extraClrSchemeLst.
		objectDefaultsAdder = new ElementDataBase.ElementAdder()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeElementData.AddObjectDefaultsInternal()";
			}
		}
;
		objectDefaultsSetter = new ElementDataBase.ElementSetter()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeElementData.SetObjectDefaultsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
			}
			public void setElement(ElementDataBase element)
			{
				setObjectDefaults(element);
			}
		}
;
		extraClrSchemeAdder = new ColorSchemeListElement.ColorSchemeListCreator()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeElementData.AddExtraClrSchemeLstInternal()";
			}
			public ColorSchemeListElement create()
			{
				return addExtraClrSchemeLst();
			}
		}
;
		extraClrSchemeSetter = new ColorSchemeListElement.ColorSchemeAppender()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeElementData.SetExtraClrSchemeLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeListElementData)";
			}
		}
;
		custClrLstAdder = new CustomColorList.CustomColorListAdder()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeElementData.AddCustClrLstInternal()";
			}
		}
;
		custClrLstSetter = new CustomColorList.CustomColorListAppender()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeElementData.SetCustClrLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomColorListElementData)";
			}
			public void apply(CustomColorList element)
			{
				setCustClrLst(element);
			}
		}
;
		extLstAdder = new ElementBase2.ElementSupplier()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeElementData.AddExtLstInternal()";
			}
			public ElementBase2 get()
			{
				return addExtLst();
			}
		}
;
		extLstSetter = new ElementBase2.ElementSetter()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
			public void set(ElementBase2 element)
			{
				setExtLst(element);
			}
		}
;
	}
	
	/**
	 * Only themeElements is created, because writeElement writes it without a null check; every
	 * other child stays null and is left out.
	 */
	protected void createChildren()
	{
		themeElements = new BaseStylesParser();
	}
	
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		// The prefix argument is ignored, and the element is always written as a: in the drawingml
		// namespace. xmlns:r is added only if the writer has no prefix yet for the relationships
		// namespace.
		writer.writeStartElement("a", localName, "http://schemas.openxmlformats.org/drawingml/2006/main");
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		if (!"".equals(name))
		{
			writer.writeUriAttribute("name", name);
		}
		themeElements.writeElement("a", writer, "themeElements");
		if (objectDefaults != null)
		{
			// Writes the stored raw XML, or an empty a:objectDefaults element when the
			// ElementDataBase holds none.
			objectDefaults.writeElement("a", writer, "objectDefaults");
		}
		if (extraClrSchemeLst != null)
		{
			extraClrSchemeLst.writeElement("a", writer, "extraClrSchemeLst");
		}
		if (custClrLst != null)
		{
			custClrLst.writeElement("a", writer, "custClrLst");
		}
		if (extLst != null)
		{
			extLst.writeElement("a", writer, "extLst");
		}
		writer.writeEndElement();
	}
	
	public final ElementDataBase.ElementSetter getObjectDefaultsSetter()
	{
		return objectDefaultsSetter;
	}
	
	/**
	 * Throws ClassCastException when the element is not an ElementDataBase.
	 */
	private void setObjectDefaults(ElementDataBase element)
	{
		objectDefaults = element;
	}
	
	public final ColorSchemeListElement.ColorSchemeListCreator getExtraClrSchemeAdder()
	{
		return extraClrSchemeAdder;
	}
	
	private ColorSchemeListElement addExtraClrSchemeLst()
	{
		// A second add throws rather than replacing the existing list.
		if (extraClrSchemeLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extraClrSchemeLst> element can be added.");
		}
		extraClrSchemeLst = new ColorSchemeListElement();
		return extraClrSchemeLst;
	}
	
	public final com.aspose.slides.internal.odf.CustomColorList.CustomColorListAppender getCustClrLstSetter()
	{
		return custClrLstSetter;
	}
	
	private void setCustClrLst(CustomColorList custClrLst)
	{
		this.custClrLst = custClrLst;
	}
	
	public final ElementBase2.ElementSetter getExtLstSetter()
	{
		return extLstSetter;
	}
	
	private ElementBase2 addExtLst()
	{
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList2();
		return extLst;
	}
	
	private void setExtLst(ElementBase2 element)
	{
		// The cast throws ClassCastException if the delegate receives any ElementBase2 other than
		// an ExtensionList2.
		extLst = (ExtensionList2)element;
	}
	
	public final String getName()
	{
		return name;
	}
	
	public final void setName(String value)
	{
		name = value;
	}
	
	public final BaseStylesParser getThemeElements()
	{
		return themeElements;
	}
	
	public final ElementDataBase getObjectDefaults()
	{
		return objectDefaults;
	}
	
	public final ColorSchemeListElement getExtraClrSchemeLst()
	{
		return extraClrSchemeLst;
	}
	
	public final CustomColorList getCustClrLst()
	{
		return custClrLst;
	}
	
	public final ElementBase2 getExtLst()
	{
		return extLst;
	}
}
