/*
 * Reads and writes an element whose only data is an integer code for its "val" attribute. Parsing
 * turns the attribute text into that code with FactorCodec.encode and skips every child element.
 * writeElement emits the start tag, then the code turned back into text, then the end tag. reset
 * sets the code to factorId, and the attribute is left out while the code equals factorId. So an
 * element read with no val, or with val "factor", is written back with no val at all.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FactorElement extends ElementBase3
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

		// Set just after reader.skip(), which already leaves the reader on the next node. The next
		// loop test then checks only isEof and does not call read(), which would step over that
		// node.
		boolean skipElement = false;

		// Reads child nodes up to the root's end element (node type 15); node type 1 is a start element
		while ((skipElement && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), rootName)))
		{
			skipElement = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// The table holds only "val" and the switch has only a default, so every child
				// element is skipped with its subtree, whatever its name.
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
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean isDefaultAttributeParsed = true;

			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					factor = FactorCodec.encode(reader.getValue());
					break;

				default:
					isDefaultAttributeParsed = false;
					break;
			}

			if (!isDefaultAttributeParsed)
			{
				// When the name as written in the document matches nothing, the lookup is tried
				// again with the name that qualifiedName builds from the reader.
				switch (attributeNames.indexOf(qualifiedName(reader)))
				{
					case 0:
						factor = FactorCodec.encode(reader.getValue());
						continue;

					default:
						continue;
				}
			}
		}

		// Moves the reader back from the attributes to the element node, which parseElement needs
		// before it tests isEmptyElement and reads children.
		reader.moveToElement();
	}

	public FactorElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public FactorElement()
	{
		super();
		initDefaults();
	}

	@Override
	protected void reset()
	{
		factor = factorId;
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

		if (factor != factorId)
		{
			writer.writeUriAttribute("val", FactorCodec.decode(factor));
		}

		writer.writeEndElement();
	}

	public final int getFactor()
	{
		return factor;
	}

	public final void setFactor(int value)
	{
		this.factor = value;
	}

	private int factor;

	public static final int factorId = FactorCodec.encode("factor");

	private static final AttributeNameTable attributeNames = new AttributeNameTable("val");

	public abstract static class FactorSetter extends DelegateBase
	{
		public abstract void apply(FactorElement factor);
	}

	public abstract static class FactorHolder extends DelegateBase
	{
	}
}
