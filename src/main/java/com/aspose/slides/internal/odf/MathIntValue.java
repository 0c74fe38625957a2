/*
 * Holds one integer carried in the m:val attribute of a math element, with MathIntConverter
 * converting between the attribute text and the int. Parsing reads that attribute, then walks the
 * element body to its matching end tag and discards any child elements. Writing produces an empty
 * element whose m:val is always present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathIntValue extends ElementBase3
{
	public abstract static class ValueOwner extends com.aspose.slides.ms.System.Delegate
	{
	}

	public abstract static class ValueHandler extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void apply(com.aspose.slides.internal.odf.MathIntValue value);
	}

	private int value;
	/**
	 * Only index 0 is handled; every other lookup result falls to a default branch.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attrLookup = new com.aspose.slides.internal.xmlnames.AttributeNameTable("m:val");

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// xmlns-prefixed attributes are namespace declarations, not values, and are ignored.
			boolean namespacePredicate = "xmlns".equals(reader.getPrefix());
			if (namespacePredicate)
			{
				continue;
			}
			boolean handled = true;
			switch (attrLookup.indexOf(reader.getName()))
			{
				case 0:
				{
					this.value = com.aspose.slides.internal.odf.MathIntConverter.parse(reader.getValue());
					break;
				}
				default:
				{
					handled = false;
					break;
				}
			}

			// Retry the lookup with the prefix-qualified attribute name
			if (!handled)
			{
				// An attribute that matches under neither name is ignored, and value keeps
				// whatever it held before.
				switch (attrLookup.indexOf(qualifiedName(reader)))
				{
					case 0:
					{
						this.value = com.aspose.slides.internal.odf.MathIntConverter.parse(reader.getValue());
						break;
					}
				}

			}
		}

		// Returns the reader to the element node, so the following isEmptyElement and body loop
		// work on the element rather than on an attribute.
		reader.moveToElement();
	}

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		boolean nodeMatches;
		String local_name = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has nothing more to consume; reading on would eat the parent's
		// nodes.
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean isLoaded = false;
		// isLoaded marks that skip() has already advanced to the next node, so read() is not
		// called again for that step. The loop stops on this element's end tag or when read()
		// returns false.
		while ((isLoaded && !reader.isEof()) || reader.read())
		{
			isLoaded = false;
			nodeMatches = reader.getNodeType() == XmlReader.END_ELEMENT;
			if (nodeMatches && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), local_name))
			{
				break;
			}
			nodeMatches = reader.getNodeType() == XmlReader.ELEMENT;
			if (nodeMatches)
			{
				// The only branch is default, so each child element is skipped whole, and its own
				// end tags can never be mistaken for this element's end.
				switch (attrLookup.indexOf(reader.getLocalName()))
				{
					default:
					{
						reader.skip();
						isLoaded = true;
						continue;
					}
				}
			}
		}
	}

	public MathIntValue()
	{
		this.initDefaults();
	}

	public MathIntValue(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.parseFrom(reader);
	}

	@Override
	protected void reset()
	{
		this.value = 0;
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
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Always written, including when the value is the reset default 0.
		writer.writeUriAttribute("m:val", com.aspose.slides.internal.odf.MathIntConverter.format(this.value));
		writer.writeEndElement();
	}

	public final int getValue()
	{
		return this.value;
	}

	public final void setValue(int value)
	{
		this.value = value;
	}
}
