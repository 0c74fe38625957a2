package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Holds the optional name attribute of a function group element; child elements are read past and
 * dropped.
 */
public class FunctionGroup extends ElementBase3
{
	public static abstract class AddFunctionGroupDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public static abstract class SetFunctionGroupDelegate extends com.aspose.slides.ms.System.DelegateBase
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
					// No case matches here, so every child element is skipped whole.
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
			// The local name is tried first; on a miss the name from nextAttributeName is tried,
			// so either form sets name.
			switch (attributeNames.indexOf(__r.getLocalName()))
			{
				case 0:
					name = __r.getValue();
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
						name = __r.getValue();
						break;
				}
			}
		}
		// Returns the reader from the last attribute to the element, so readElement's
		// isEmptyElement check applies to the element.
		__r.moveToElement();
	}

	public FunctionGroup(XmlReader __r)
	{
		parseFrom(__r);
	}

	public FunctionGroup()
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

		// Only null leaves the attribute out; an empty string is still written.
		if (name != null)
		{
			__writer.writeUriAttribute("name", name);
		}
		__writer.writeEndElement();
	}

	private String name;

	private final static AttributeNameTable attributeNames = new AttributeNameTable(
			"name");
}
