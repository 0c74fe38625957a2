/*
 * Holds the optional size, height, width and units attributes of an extent element as raw strings
 * and writes them back out. The reader constructor passes the reader to the inherited parseFrom,
 * and this class supplies the parseElement override. That override reads the attributes, then
 * walks the content up to the matching end tag and skips every child, because its switch has no
 * case for any child name. writeElement emits only the fields that are non-null, so an attribute
 * absent on input stays absent on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ExtentElementData extends ElementBase3
{
	private String size;
	private String height;
	private String width;
	private String units;

	public abstract static class SizeCallback extends Delegate
	{
		public abstract void invoke(ExtentElementData extent);
	}

	public abstract static class SizeTag extends Delegate
	{
	}

	/**
	 * The position of each entry is its index: size 0, height 1, width 2, units 3. The case labels
	 * in readAttributes depend on this order, so reordering the entries would send values into the
	 * wrong fields.
	 */
	private static final AttributeNameTable attributeKeys = new AttributeNameTable
		(
			"size",
			"height",
			"width",
			"units"
		);

	@Override
	protected void parseElement(XmlReader reader)
	{
		// The name is saved before the attributes are read because the loop below stops only at an
		// end tag with this exact name, compared ordinally, prefix included.
		String endName = reader.getName();
		readAttributes(reader);
		// A self-closing element has no end tag, so reading on would consume the nodes that follow
		// it.
		if (reader.isEmptyElement())
		{
			return;
		}
		// after skipping an unknown element the reader already stands on the next node
		for (boolean unknown = false;
		     unknown && !reader.isEof()
		         || reader.read();)
		{
			// Every nested element is consumed whole by reader.skip, so an inner end tag with the
			// same name never reaches this test.
			if (reader.getNodeType() == XmlReader.END_ELEMENT
				&& StringHelper.equalsOrdinal(reader.getName(), endName))
			{
				break;
			}
			// Cleared so that the next pass advances with read(); only a node reached by skip() is
			// examined without reading.
			unknown = false;
			if (reader.getNodeType() != XmlReader.ELEMENT)
			{
				continue;
			}
			switch (attributeKeys.getIndex(reader.getName()))
			{
				default:
				{
					// A child named like an attribute key, such as size, still lands here, because
					// the switch has no case labels.
					reader.skip();
					unknown = true;
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		// Namespace declarations are skipped; every other attribute is tried first by its local
		// name.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean knownAttribute = true;
			switch (attributeKeys.getIndex(reader.getLocalName()))
			{
				case 0:
				{
					size = reader.getValue();
					break;
				}
				case 1:
				{
					height = reader.getValue();
					break;
				}
				case 2:
				{
					width = reader.getValue();
					break;
				}
				case 3:
				{
					units = reader.getValue();
					break;
				}
				default:
				{
					knownAttribute = false;
					break;
				}
			}
			if (!knownAttribute)
			{
				// Second lookup, using the inherited qualifiedName, for an attribute whose local
				// name matched nothing; unknown names fall through silently.
				switch (attributeKeys.getIndex(this.qualifiedName(reader)))
				{
					case 0:
					{
						size = reader.getValue();
						break;
					}
					case 1:
					{
						height = reader.getValue();
						break;
					}
					case 2:
					{
						width = reader.getValue();
						break;
					}
					case 3:
					{
						units = reader.getValue();
						break;
					}
				}
			}
		}
		// Moves the reader back from the last attribute to the element, so the isEmptyElement
		// check and the end-name loop in parseElement act on the element itself.
		reader.moveToElement();
	}

	public ExtentElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public ExtentElementData()
	{
		initDefaults();
	}

	/**
	 * Nothing to reset: a null field means the attribute is absent, and writeElement omits it.
	 */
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
		// Attributes are written in the fixed order size, height, width, units, whatever order
		// they had on input.
		writer.writeStartElement(prefix, localName, null);
		if (size != null)
		{
			writer.writeUriAttribute("size", size);
		}
		if (height != null)
		{
			writer.writeUriAttribute("height", height);
		}
		if (width != null)
		{
			writer.writeUriAttribute("width", width);
		}
		if (units != null)
		{
			writer.writeUriAttribute("units", units);
		}
		writer.writeEndElement();
	}

	public final String getSize()
	{
		return size;
	}
	public final void setSize(String value)
	{
		size = value;
	}

	public final String getHeight()
	{
		return height;
	}
	public final void setHeight(String value)
	{
		height = value;
	}

	public final String getWidth()
	{
		return width;
	}
	public final void setWidth(String value)
	{
		width = value;
	}

	public final String getUnits()
	{
		return units;
	}
	public final void setUnits(String value)
	{
		units = value;
	}
}
