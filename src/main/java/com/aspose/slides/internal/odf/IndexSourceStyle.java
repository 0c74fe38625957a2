/*
 * Reads and writes an element whose only data is the text:style-name attribute. Building it from a
 * reader records that attribute and skips each child element with its whole subtree, so nested
 * content is not kept. writeElement emits a start tag under the caller's prefix and name, then the
 * style-name attribute, then the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IndexSourceStyle extends ElementBase3
{
	private String styleName;

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry the xmlns prefix and are not element data, so they are
			// passed over.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean recognized = true;

			switch (attributeNames.lookup(reader.getName()))
			{
				// Index 0 is the table's only entry, text:style-name; any other attribute is first
				// marked unrecognized and retried below.
				case 0:
					styleName = reader.getValue();
					break;
				default:
					recognized = false;
					break;
			}

			// fall back to the attribute's local name
			if (!recognized)
			{
				switch (attributeNames.lookup(qualifiedName(reader)))
				{
					case 0:
						styleName = reader.getValue();
						break;
					default:
						break;
				}
			}
		}
		// Returns the reader from its last attribute to the element itself, so isEmptyElement and
		// later reads act on the element.
		reader.moveToElement();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		// The name is taken before the attribute walk moves the reader, so the loop can match this
		// element's own end tag.
		String name = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// Set after skip(), which already leaves the reader on the following node; calling read()
		// then would jump over that node.
		boolean alreadyAtNextNode = false;

		while ((alreadyAtNextNode && !reader.isEof()) 
			|| reader.read())
		{
			alreadyAtNextNode = false;

			// 15 is the end element node of this element
			if (reader.getNodeType() == XmlReader.END_ELEMENT 
				&& StringHelper.equalsOrdinal(reader.getName(), name))
			{
				break;
			}

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeNames.lookup(reader.getName()))
				{
					default:
					{
						reader.skip();
						alreadyAtNextNode = true;
						continue;
					}
				}
			}
		}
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

	private static final AttributeNameTable attributeNames = new AttributeNameTable(
		"text:style-name");

	public IndexSourceStyle(XmlReader reader)
	{
		parseFrom(reader);
	}

	public IndexSourceStyle()
	{
		initDefaults();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		writer.writeUriAttribute("text:style-name", styleName);
		writer.writeEndElement();
	}

	public static abstract class AppendIndexSourceStyleDelegate extends Delegate
	{
	}

	public static abstract class AddIndexSourceStyleDelegate extends Delegate
	{
	}
}
