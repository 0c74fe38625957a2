/*
 * Holds one conditional style mapping as three string attributes (condition, apply-style-name and
 * base-cell-address), read from an XmlReader and written back through a UriMappingWriter. Parsing
 * reads the attributes first. It then walks and discards every child element up to the element's
 * own end tag, so no child content is kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringHelper;

public class ConditionalStyleElement extends ElementBase3
{
	private String condition;
	private String applyStyleName;
	private String baseCellAddress;
	private static final AttributeNameTable attributeNames;
	public static abstract class Adder extends Delegate
	{
	}

	public static abstract class Setter extends Delegate
	{
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		// The name is captured before the attributes are read, so the loop below can recognise
		// this element's own end tag by exact ordinal comparison.
		String elementName = reader.getName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so reading further would consume
		// the parent's next node.
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean skip = false;
		// After reader.skip() the reader already sits on the node that follows the skipped
		// subtree. With skip set to true, the condition tests that node without calling read()
		// again. For example, with an unknown child followed by a sibling element, skip() lands on
		// the sibling and the next pass examines it instead of reading past it.
		while ((skip && !reader.isEof()) || reader.read())
		{
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName))
			{
				break;
			}

			skip = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Only a default branch exists, so every child element is skipped together with
				// its subtree.
				switch (attributeNames.indexOf(reader.getName()))
				{
					default:
					{
						reader.skip();
						skip = true;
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
			// Only the bare default namespace declaration is passed over here; prefixed
			// declarations go through both lookups and end in default.
			if ("xmlns".equals(reader.getName()))
			{
				continue;
			}

			boolean done = true;
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					condition = reader.getValue();
					break;
				}
				case 1:
				{
					applyStyleName = reader.getValue();
					break;
				}
				case 2:
				{
					baseCellAddress = reader.getValue();
					break;
				}
				default:
				{
					done = false;
					break;
				}
			}
			// Fall back to the resolved (prefixed) attribute name
			if (!done)
			{
				switch (attributeNames.indexOf(qualifiedName(reader)))
				{
					case 0:
					{
						condition = reader.getValue();
						break;
					}
					case 1:
					{
						applyStyleName = reader.getValue();
						break;
					}
					case 2:
					{
						baseCellAddress = reader.getValue();
						break;
					}
					default:
					{
						break;
					}
				}
			}
		}

		// This moves the reader from the last attribute back to the element node, which
		// parseElement needs for isEmptyElement and for reading children.
		reader.moveToElement();
	}

	public ConditionalStyleElement(XmlReader reader)
	{
		super();
		parseFrom(reader);
	}

	public ConditionalStyleElement()
	{
		super();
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
	public void writeElement(String prefix, UriMappingWriter writer, String tagName)
	{
		writer.writeStartElement(prefix, tagName, null);
		writer.writeUriAttribute("style:condition", condition);
		writer.writeUriAttribute("style:apply-style-name", applyStyleName);
		// The base cell address is optional and is left out when null, whereas the other two
		// attributes are passed to the writer whatever their value.
		if (baseCellAddress != null)
		{
			writer.writeUriAttribute("style:base-cell-address", baseCellAddress);
		}

		writer.writeEndElement();
	}

	static
	{
		attributeNames = new AttributeNameTable("style:condition", "style:apply-style-name",
				"style:base-cell-address");
	}
}
