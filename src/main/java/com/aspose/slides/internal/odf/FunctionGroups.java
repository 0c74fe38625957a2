/*
 * Reads and writes a function groups container: a builtInGroupCount attribute kept as an unsigned
 * 32-bit value inside a long, and one functionGroup child parsed by FunctionGroup. reset sets the
 * count to its default of 16, and writeElement leaves the attribute out when the value equals that
 * default, then writes the child under the ssml prefix. Unknown child elements are skipped whole.
 * initDelegates builds two delegate objects that carry only their delegate ID strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FunctionGroups extends ElementBase3
{
	public static abstract class FunctionGroupsDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public static abstract class FunctionGroupsCallback extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract void invoke(FunctionGroups node);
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
					switch (attributeNames.indexOf(reader.getName()))
					{
						case 0:
							// The child parses itself from the reader. A later functionGroup
							// element overwrites this field, so when several appear only the last
							// one is kept.
							functionGroup = new FunctionGroup(reader);
							break;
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
				case 1:
					// The mask keeps the low 32 bits, mapping the parsed long into the unsigned
					// int range. For example, "-1" becomes 4294967295, while "16" stays 16.
					builtInGroupCount = com.aspose.slides.ms.System.Xml.XmlValueConverter
							.parseLong(reader.getValue()) & 0xFFFFFFFFL;
					break;
				default:
					handled = false;
					break;
			}

			if (!handled)
			{
				// This fallback uses the name from qualifiedName. Index 0 is the child element
				// name, so only the count attribute is handled here.
				switch (attributeNames.indexOf(qualifiedName(reader)))
				{
					case 1:
						builtInGroupCount = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseLong(reader.getValue()) & 0xFFFFFFFFL;
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public FunctionGroups(XmlReader reader)
	{
		parseFrom(reader);
	}

	public FunctionGroups()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// The default count is 16; writeElement omits the attribute when the stored value equals
		// it.
		builtInGroupCount = 0x10L;
	}

	@Override
	protected void initDelegates()
	{
		addFunctionGroupDelegate = new FunctionGroup.AddFunctionGroupDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FunctionGroupsElementData.AddFunctionGroupInternal()";
			}
		};

		setFunctionGroupDelegate = new FunctionGroup.SetFunctionGroupDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FunctionGroupsElementData.SetFunctionGroupInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FunctionGroupElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// Masking again compares only the low 32 bits. A stored value of 16 writes nothing, while
		// 17 writes builtInGroupCount="17" through uintToString.
		if ((builtInGroupCount & 0xFFFFFFFFL) != 0x10L)
		{
			writer.writeUriAttribute("builtInGroupCount", com.aspose.slides.ms.System.Xml.XmlValueConverter
					.uintToString(builtInGroupCount));
		}

		if (functionGroup != null)
		{
			// The child is always written as ssml:functionGroup, whatever prefix this element
			// itself was written with.
			functionGroup.writeElement("ssml", writer, "functionGroup");
		}
		writer.writeEndElement();
	}

	private FunctionGroup.AddFunctionGroupDelegate addFunctionGroupDelegate;
	private FunctionGroup.SetFunctionGroupDelegate setFunctionGroupDelegate;
	private FunctionGroup functionGroup;

	private long builtInGroupCount;

	private final static AttributeNameTable attributeNames = new AttributeNameTable(
			"functionGroup", "builtInGroupCount");
}
