package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Holds only the hyperlink attributes ref, relationship id, location, tooltip and display; child
 * elements are skipped.
 */
public class Hyperlink2 extends ElementBase3
{
	public static abstract class HyperlinkDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public static abstract class HyperlinkCallback extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	@Override
	protected void parseElement(XmlReader __r)
	{
		String __name = __r.getName();
		readAttributes(__r);

		if (!__r.isEmptyElement())
		{
			// Node type 1 is an element, 15 an end element; after a skip the reader already stands on the next node.
			for (boolean __skip = false; (__skip && !__r.isEof() || __r.read()) && (__r.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper
					.equalsOrdinal(__r.getName(), __name));)
			{
				__skip = false;
				if (__r.getNodeType() == XmlReader.ELEMENT)
				{
					switch (attributeNames.indexOf(__r.getName()))
					{
						default:
							__r.skip();
							__skip = true;
							break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader __r)
	{
		while (__r.moveToNextAttribute())
		{
			if ("xmlns".equals(__r.getPrefix()))
			{
				continue;
			}

			boolean __attrLoaded = true;
			// All five attributes are stored as plain strings, exactly as read.
			switch (attributeNames.indexOf(__r.getLocalName()))
			{
				case 0:
					ref = __r.getValue();
					break;
				case 1:
					relationshipId = __r.getValue();
					break;
				case 2:
					location = __r.getValue();
					break;
				case 3:
					tooltip = __r.getValue();
					break;
				case 4:
					display = __r.getValue();
					break;
				default:
					__attrLoaded = false;
					break;
			}

			if (!__attrLoaded)
			{
				switch (attributeNames.indexOf(qualifiedName(__r)))
				{
					case 0:
						ref = __r.getValue();
						break;
					case 1:
						relationshipId = __r.getValue();
						break;
					case 2:
						location = __r.getValue();
						break;
					case 3:
						tooltip = __r.getValue();
						break;
					case 4:
						display = __r.getValue();
						break;
				}
			}
		}
		__r.moveToElement();
	}

	public Hyperlink2(XmlReader __r)
	{
		parseFrom(__r);
	}

	public Hyperlink2()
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
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String __name, UriMappingWriter __writer, String __prefix)
	{
		__writer.writeStartElement(__name, __prefix, null);

		// ref is written without a null check, unlike the four attributes after it.
		__writer.writeUriAttribute("ref", ref);

		if (relationshipId != null)
		{
			// The r prefix is declared here only when the relationships namespace has no prefix in
			// scope yet, so r:id resolves and the declaration is not repeated.
			if (__writer.lookupPrefix(
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			{
				__writer.writeAttribute("xmlns", "r", null,
						"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			}
			// The attribute name is passed with the r prefix spelled out, matching the declaration
			// above.
			__writer.writeUriAttribute("r:id", relationshipId);
		}

		if (location != null)
		{
			__writer.writeUriAttribute("location", location);
		}

		if (tooltip != null)
		{
			__writer.writeUriAttribute("tooltip", tooltip);
		}

		if (display != null)
		{
			__writer.writeUriAttribute("display", display);
		}
		__writer.writeEndElement();
	}

	private String ref;
	private String relationshipId;

	private String location;
	private String tooltip;
	private String display;

	/**
	 * Entry 1 keeps the prefixed form "r:id"; the indices are the case labels in readAttributes.
	 */
	private final static AttributeNameTable attributeNames = new AttributeNameTable("ref",
			"r:id", "location", "tooltip", "display");

	public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class AppendDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
