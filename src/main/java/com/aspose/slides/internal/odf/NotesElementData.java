/*
 * Reads and writes the notes element of a notes slide. parseElement first takes the two flags from
 * the attributes, then hands each child to a parser chosen by its index in NAMES. cSld is made by
 * createChildren, so it is present on write even when the input had none; clrMapOvr either comes
 * from parsing or is made once through the adder delegate. writeElement emits p:notes, declares
 * the a and r prefixes where they are not yet in scope, then writes the flags, cSld, clrMapOvr and
 * extLst in that order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The notes element of a notes slide part: cSld, the optional clrMapOvr and extLst, and the
 * showMasterSp and showMasterPhAnim flags (both true by default and written only when false).
 */
public class NotesElementData extends ElementBase3
{
	private CommonSlideDataParser commonSlideData;
	private ColorMappingOverride colorMapOverride;
	private ExtensionListModifyParser extLst;
	private boolean showMasterSp;
	private boolean showMasterPhAnim;
	private ColorMappingOverride.OverrideFactory colorMapOverrideAdder;
	/**
	 * Indices 0 to 2 are child elements and 3 and 4 attributes; the switch cases below hang on
	 * this order, so inserting a name would shift them.
	 */
	private static final AttributeNameTable NAMES = new AttributeNameTable
	(
		new String[]
		{
			"cSld",
			"clrMapOvr",
			"extLst",
			"showMasterSp",
			"showMasterPhAnim"
		}
	);

	/**
	 * Reads the flags, then cSld, clrMapOvr and extLst in any order up to this element's end tag.
	 * Other children are skipped with their subtree.
	 */
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		while (reader.moveToNextAttribute())
		{
			switch (NAMES.Lookup(reader.getLocalName()))
			{
			// Only the two flags are taken; an attribute whose name matches an element entry, or
			// no entry at all, falls through and is ignored.
			case 3:
				showMasterSp = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 4:
				showMasterPhAnim = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
				break;
			}
		}
		reader.moveToElement();
		if (reader.isEmptyElement())
		{
			return;
		}
		// After reader.skip the reader already stands on the node after the skipped subtree, so
		// this flag stops the loop from reading again and passing over a sibling.
		boolean skipRead = false;
		// 15 is the EndElement node type and 1 is Element.
		while ((skipRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			skipRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (NAMES.Lookup(reader.getLocalName()))
				{
				case 0:
					commonSlideData = new CommonSlideDataParser(reader);
					break;
				case 1:
					colorMapOverride = new ColorMappingOverride(reader);
					break;
				case 2:
					extLst = new ExtensionListModifyParser(reader);
					break;
				default:
					reader.skip();
					skipRead = true;
					break;
				}
			}
		}
	}

	public NotesElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public NotesElementData()
	{
		initDefaults();
	}

	protected void reset()
	{
		showMasterSp = true;
		showMasterPhAnim = true;
	}

	protected void initDelegates()
	{
		// Lets owners create the clrMapOvr child through addColorMapOverride, so the one-instance
		// check applies to them too.
		colorMapOverrideAdder = new ColorMappingOverride.OverrideFactory()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesElementData.AddClrMapOvrInternal()";
			}
			public ColorMappingOverride create()
			{
				return addColorMapOverride();
			}
		};
	}

	/**
	 * cSld is required, so it exists before any parsing.
	 */
	protected void createChildren()
	{
		commonSlideData = new CommonSlideDataParser();
	}

	/**
	 * Always writes with prefix "p" in the PresentationML namespace.
	 */
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement("p", localName, "http://schemas.openxmlformats.org/presentationml/2006/main");
		// A prefix is declared only when the writer has none mapped for the namespace, so an
		// enclosing element's declaration is reused rather than repeated.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
		{
			writer.writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		// The flags default to true, so only "0" is ever written.
		if (!showMasterSp)
		{
			writer.writeUriAttribute("showMasterSp", "0");
		}
		if (!showMasterPhAnim)
		{
			writer.writeUriAttribute("showMasterPhAnim", "0");
		}
		// cSld is written unconditionally; clrMapOvr and extLst follow only when present, keeping
		// the schema's child order.
		commonSlideData.writeElement("p", writer, "cSld");
		if (colorMapOverride != null)
		{
			colorMapOverride.writeElement("p", writer, "clrMapOvr");
		}
		if (extLst != null)
		{
			extLst.writeElement("p", writer, "extLst");
		}
		writer.writeEndElement();
	}

	public final ColorMappingOverride.OverrideFactory getColorMapOverrideAdder()
	{
		return colorMapOverrideAdder;
	}

	private ColorMappingOverride addColorMapOverride()
	{
		// A second add throws, including when clrMapOvr was already read from the input.
		if (colorMapOverride != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <clrMapOvr> element can be added.");
		}
		colorMapOverride = new ColorMappingOverride();
		return colorMapOverride;
	}

	public final CommonSlideDataParser getCommonSlideData()
	{
		return commonSlideData;
	}

	public final ColorMappingOverride getColorMapOverride()
	{
		return colorMapOverride;
	}

	public final ElementBase2 getExtLst()
	{
		return extLst;
	}

	/**
	 * showMasterPhAnim has no accessor here, so it is only kept from parsing and written back as
	 * read.
	 */
	public final boolean getShowMasterShapes()
	{
		return showMasterSp;
	}

	public final void setShowMasterShapes(boolean value)
	{
		showMasterSp = value;
	}
}
