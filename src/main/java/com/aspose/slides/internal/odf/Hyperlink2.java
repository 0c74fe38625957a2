/*
 * Represents a hyperlink element made only of attributes: ref, a relationship id, location,
 * tooltip and display, all kept as strings. Child elements are skipped during parsing.
 * writeElement always emits ref, declares the relationships namespace prefix r when needed before
 * writing r:id, and adds the remaining attributes only when they are set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Hyperlink2 extends ElementBase3
{
	public static abstract class HyperlinkDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public static abstract class HyperlinkCallback extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);

		if (!reader.isEmptyElement())
		{
			// Node type 1 is an element, 15 an end element; after a skip the reader already stands on the next node.
			for (boolean skipped = false; (skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper
					.equalsOrdinal(reader.getName(), elementName));)
			{
				skipped = false;
				if (reader.getNodeType() == XmlReader.ELEMENT)
				{
					// The switch has only a default, so every child element is skipped along with
					// its subtree.
					switch (attributeNames.indexOf(reader.getName()))
					{
						default:
							reader.skip();
							skipped = true;
							break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean handled = true;
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
					ref = reader.getValue();
					break;
				case 1:
					relationshipId = reader.getValue();
					break;
				case 2:
					location = reader.getValue();
					break;
				case 3:
					tooltip = reader.getValue();
					break;
				case 4:
					display = reader.getValue();
					break;
				default:
					handled = false;
					break;
			}

			if (!handled)
			{
				// The r:id entry carries a prefix, and XML local names contain no colon. It can
				// therefore match only in this fallback, through the name qualifiedName returns.
				switch (attributeNames.indexOf(qualifiedName(reader)))
				{
					case 0:
						ref = reader.getValue();
						break;
					case 1:
						relationshipId = reader.getValue();
						break;
					case 2:
						location = reader.getValue();
						break;
					case 3:
						tooltip = reader.getValue();
						break;
					case 4:
						display = reader.getValue();
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public Hyperlink2(XmlReader reader)
	{
		parseFrom(reader);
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
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// ref has no null check, so it is written even when no ref attribute was read.
		writer.writeUriAttribute("ref", ref);

		if (relationshipId != null)
		{
			// If the writer has no prefix in scope for the relationships namespace, an xmlns:r
			// declaration is written first so the r:id attribute below has a bound prefix.
			// Otherwise no declaration is added.
			if (writer.lookupPrefix(
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			{
				writer.writeAttribute("xmlns", "r", null,
						"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			}
			writer.writeUriAttribute("r:id", relationshipId);
		}

		// The remaining attributes are optional and are omitted when null.
		if (location != null)
		{
			writer.writeUriAttribute("location", location);
		}

		if (tooltip != null)
		{
			writer.writeUriAttribute("tooltip", tooltip);
		}

		if (display != null)
		{
			writer.writeUriAttribute("display", display);
		}
		writer.writeEndElement();
	}

	private String ref;
	private String relationshipId;

	private String location;
	private String tooltip;
	private String display;

	/**
	 * Index 1 holds the prefixed name r:id, and the write side uses the same literal name.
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
