/*
 * Reads and writes an element that carries one integer code for its "val" attribute, encoded and
 * decoded with OuterCodec. parseElement reads the attribute, then skips every child element with
 * its subtree. reset sets the code to outerId. writeElement leaves the attribute out while the
 * code still equals outerId, so val "outer" or no val both round-trip as an element with no
 * attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OuterElement extends ElementBase3
{
	@Override
	protected void parseElement(XmlReader reader)
	{
		final String rootName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// Set after reader.skip(), which already moves to the next node. The loop then tests isEof
		// instead of calling read(), which would lose that node.
		boolean skipElement = false;

		// Reads child nodes up to the root's end element (node type 15); node type 1 is a start element
		while ((skipElement && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), rootName)))
		{
			skipElement = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Only "val" is in this table and there is no case label, so every child element
				// is skipped.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{

					default:
						reader.skip();
						skipElement = true;
						continue;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no element data and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean isDefaultAttributeParsed = true;

			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					outer = OuterCodec.encode(reader.getValue());
					break;

				default:
					isDefaultAttributeParsed = false;
					break;
			}

			if (!isDefaultAttributeParsed)
			{
				// If the name as written matches nothing, the lookup is tried again with the name
				// from qualifiedName(reader).
				switch (attributeNames.indexOf(qualifiedName(reader)))
				{
					case 0:
						outer = OuterCodec.encode(reader.getValue());
						continue;

					default:
						continue;
				}
			}
		}

		// Returns the reader from its last attribute to the element node before parseElement tests
		// isEmptyElement.
		reader.moveToElement();
	}

	public OuterElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public OuterElement()
	{
		super();
		initDefaults();
	}

	@Override
	protected void reset()
	{
		outer = outerId;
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
	public void writeElement(String ns, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);

		if (outer != outerId)
		{
			writer.writeUriAttribute("val", OuterCodec.decode(outer));
		}

		writer.writeEndElement();
	}

	public final int getOuter()
	{
		return outer;
	}

	public final void setOuter(int value)
	{
		this.outer = value;
	}

	private int outer;

	public static final int outerId = OuterCodec.encode("outer");

	private static final AttributeNameTable attributeNames = new AttributeNameTable("val");

	public abstract static class OuterHolder extends DelegateBase
	{
	}

	public abstract static class OuterFactory extends DelegateBase
	{
		public abstract OuterElement create();
	}
}
