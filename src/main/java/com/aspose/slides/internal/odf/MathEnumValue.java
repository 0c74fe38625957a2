/*
 * Holds one integer that is read from and written to the m:val attribute of a math element, with
 * MathEnumConverter turning the attribute text into the int and back. Parsing reads the attributes
 * first. It then consumes the element body up to the element's own end tag and skips every child
 * element, so only the attribute value is kept. Writing emits an empty element that carries m:val
 * even while the value is still the reset default of 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathEnumValue extends ElementBase3
{
	public abstract static class ValueOwner extends com.aspose.slides.ms.System.Delegate
	{
	}

	public abstract static class ValueHandler extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void apply(com.aspose.slides.internal.odf.MathEnumValue value);
	}

	private int value;
	/**
	 * Single-entry name table: index 0 is the only name handled, and any other lookup result falls
	 * to the default branches below.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attrLookup = new com.aspose.slides.internal.xmlnames.AttributeNameTable("m:val");

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no element data, so they are passed over before any
			// lookup.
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
					this.value = com.aspose.slides.internal.odf.MathEnumConverter.parse(reader.getValue());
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
				switch (attrLookup.indexOf(qualifiedName(reader)))
				{
					case 0:
					{
						this.value = com.aspose.slides.internal.odf.MathEnumConverter.parse(reader.getValue());
						break;
					}
				}

			}
		}

		// Moves the reader back from the last attribute to the element node, so the isEmptyElement
		// check in parseElement tests the element itself.
		reader.moveToElement();
	}

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		boolean nodeMatches;
		// Captured before the attribute walk so the loop can recognise this element's own end tag
		// by its local name.
		String local_name = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no body or end tag, so continuing would read into the
		// parent's content.
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean isLoaded = false;
		// After skip() the reader already sits on the next node, so that node is examined without
		// another read(). Otherwise read() advances, and a false result ends the loop.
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
				// This switch has only a default branch, so every child element is skipped with
				// its whole subtree. That also keeps a nested end tag with the same local name
				// from ending the loop early.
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

	public MathEnumValue()
	{
		this.initDefaults();
	}

	public MathEnumValue(com.aspose.slides.ms.System.Xml.XmlReader reader)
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
		// m:val is written unconditionally, so a value of 0 comes out as an explicit attribute
		// rather than being omitted.
		writer.writeUriAttribute("m:val", com.aspose.slides.internal.odf.MathEnumConverter.format(this.value));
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

	/**
	 * Delegate type through which a parent element sets this element.
	 */
	public static abstract class Setter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void apply(MathEnumValue value);
	}

	public static abstract class Adder extends com.aspose.slides.ms.System.Delegate
	{
	}
}
