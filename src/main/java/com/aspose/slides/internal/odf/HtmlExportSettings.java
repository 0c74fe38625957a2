/*
 * Holds HTML export options that are read from XML attributes and written back as an XML element.
 * parseElement reads the attributes into fields through readAttributes, then skips every child
 * element up to the matching end tag. readAttributes looks each attribute up in optionNames, first
 * by local name and then by qualified name. writeElement emits only the fields whose values differ
 * from those assigned in reset(), so options left at those values produce a bare element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
*HTML export settings.
*/
public class HtmlExportSettings extends ElementBase3
{
	/**
	*Enable/disable CSS usage in formatting HTML/XHTML.
	*/
	private boolean useCss;
	/**
	*Enable/disable thicket output.
	*/
	private boolean useThicket;
	private boolean longFileNames;
	private boolean useVml;
	private boolean allowPng;
	private int targetScreenSize;
	/**
	 * Holds an unsigned 32-bit value in a long; readers mask it with 0xffffffffL.
	 */
	private long dpi;
	private long codePage;

	/**
	*Default HTML/XHTML output target screen size: 800x600.
	*/
	public static final int defaultTargetScreenSize = ScreenSize.parse("800x600");
	/**
	 * The order matters: a name's index in this table is the case number used in readAttributes,
	 * so reordering or inserting names changes which field each attribute sets.
	 */
	private final static AttributeNameTable optionNames = new AttributeNameTable
		(
			"css",
			"thicket",
			"longFileNames",
			"vml",
			"allowPng",
			"targetScreenSize",
			"dpi",
			"codePage"
		);
	/**
	*Abstract applier of export settings.
	*/
	public abstract static class SettingApplier extends DelegateBase
	{
		/**
		*Applies setting to HTML export settings.
		*@param settings HTML export settings.
		*/
		public abstract void apply(HtmlExportSettings settings);
	}

	public abstract static class HtmlSettingsBase extends DelegateBase
	{
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		// Saved before reading attributes so the loop below can stop at the end tag with this same
		// name.
		final String elementName = reader.getName();
		readAttributes(reader);
		// An empty element has no end tag, so looping would read past it into following nodes.
		if (reader.isEmptyElement())
		{
			return;
		}
		// goRead: the reader is already positioned on the next node after a skip
		boolean goRead = false;
		// node type 15 is an end element, 1 is an element
		while ((goRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elementName)))
		{
			goRead = false;
			if (reader.getNodeType() != XmlReader.ELEMENT)
			{
				continue;
			}
			// Only the default branch exists, so every child element is skipped along with its
			// subtree, whether or not its name is in optionNames.
			switch (optionNames.indexOf(reader.getName()))
			{
				default:
				{
					reader.skip();
					goRead = true;
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not options and are ignored.
			if ("xmlns".equals(reader.getName()))
			{
				continue;
			}
			boolean known = false;
			switch (optionNames.indexOf(reader.getLocalName()))
			{
				case 0:
					useCss = XmlValueConverter.parseBoolean(reader.getValue());
					known = true;
					break;
				case 1:
					useThicket = XmlValueConverter.parseBoolean(reader.getValue());
					known = true;
					break;
				case 2:
					longFileNames = XmlValueConverter.parseBoolean(reader.getValue());
					known = true;
					break;
				case 3:
					useVml = XmlValueConverter.parseBoolean(reader.getValue());
					known = true;
					break;
				case 4:
					allowPng = XmlValueConverter.parseBoolean(reader.getValue());
					known = true;
					break;
				case 5:
					targetScreenSize = ScreenSize.parse(reader.getValue());
					known = true;
					break;
				case 6:
					// Keeps only the low 32 bits, so a parsed -1 becomes 4294967295.
					dpi = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
					known = true;
					break;
				case 7:
					codePage = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
					known = true;
					break;
			}
			if (!known)
			{
				// Reached when the local name matched no option; the same fields are then tried
				// against the name from qualifiedName(reader).
				switch (optionNames.indexOf(qualifiedName(reader)))
				{
					case 0:
						useCss = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 1:
						useThicket = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 2:
						longFileNames = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 3:
						useVml = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 4:
						allowPng = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 5:
						targetScreenSize = ScreenSize.parse(reader.getValue());
						break;
					case 6:
						dpi = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
						break;
					case 7:
						codePage = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
						break;
				}
			}
		}
		// Returns the reader from the last attribute to the element node, so the isEmptyElement
		// check and the read loop in parseElement start from the element.
		reader.moveToElement();
	}

	public HtmlExportSettings(XmlReader reader)
	{
		parseFrom(reader);
	}

	public HtmlExportSettings()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		useCss = true;
		useThicket = true;
		longFileNames = true;
		useVml = false;
		allowPng = false;
		// With this value, writeElement omits the targetScreenSize attribute.
		targetScreenSize = defaultTargetScreenSize;
		dpi = 96;
		// 0xffffffffL is the value for which writeElement omits codePage.
		codePage = 0xffffffffL;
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
		// These three options are written only when false, so the value written here is always
		// "0".
		if (useCss != true)
		{
			writer.writeUriAttribute("css", useCss? "1": "0");
		}
		if (useThicket != true)
		{
			writer.writeUriAttribute("thicket", useThicket? "1": "0");
		}
		if (longFileNames != true)
		{
			writer.writeUriAttribute("longFileNames", longFileNames? "1": "0");
		}
		// useVml and allowPng are written only when true, so the value written is always "1".
		if (useVml)
		{
			writer.writeUriAttribute("vml", useVml? "1": "0");
		}
		if (allowPng)
		{
			writer.writeUriAttribute("allowPng", allowPng? "1": "0");
		}
		if (targetScreenSize != defaultTargetScreenSize)
		{
			writer.writeUriAttribute("targetScreenSize", ScreenSize.format(targetScreenSize));
		}
		// With dpi 120 this writes dpi="120"; with 96 it writes nothing.
		if ((dpi & 0xffffffffL) != 96)
		{
			writer.writeUriAttribute("dpi", XmlValueConverter.uintToString(dpi));
		}
		if ((codePage & 0xffffffffL) != 0xffffffffL)
		{
			writer.writeUriAttribute("codePage", XmlValueConverter.uintToString(codePage));
		}
		writer.writeEndElement();
	}

}
