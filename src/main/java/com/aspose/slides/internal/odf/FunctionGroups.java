package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Reads and writes the builtInGroupCount attribute and at most one functionGroup child.
 */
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
	protected void parseElement(XmlReader __r)
	{
		// The name is kept so the loop ends on this element's own end tag, not on a child's.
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
					switch (attributeNames.indexOf(__r.getName()))
					{
						case 0:
							// A later functionGroup child replaces an earlier one; only the last
							// one read is kept and written.
							functionGroup = new FunctionGroup(__r);
							break;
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
			switch (attributeNames.indexOf(__r.getLocalName()))
			{
				case 1:
					// The mask keeps the low 32 bits as an unsigned value: "-1" becomes 4294967295
					// and "4294967296" becomes 0.
					builtInGroupCount = com.aspose.slides.ms.System.Xml.XmlValueConverter
							.parseLong(__r.getValue()) & 0xFFFFFFFFL;
					break;
				default:
					__attrLoaded = false;
					break;
			}

			if (!__attrLoaded)
			{
				switch (attributeNames.indexOf(qualifiedName(__r)))
				{
					case 1:
						builtInGroupCount = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseLong(__r.getValue()) & 0xFFFFFFFFL;
						break;
				}
			}
		}
		__r.moveToElement();
	}

	public FunctionGroups(XmlReader __r)
	{
		parseFrom(__r);
	}

	public FunctionGroups()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// This is the default count; writeElement leaves the attribute out while the value equals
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
	public void writeElement(String __name, UriMappingWriter __writer, String __prefix)
	{
		__writer.writeStartElement(__name, __prefix, null);

		// The value is masked again so the comparison uses the same 32-bit range the parser
		// stores.
		if ((builtInGroupCount & 0xFFFFFFFFL) != 0x10L)
		{
			__writer.writeUriAttribute("builtInGroupCount", com.aspose.slides.ms.System.Xml.XmlValueConverter
					.uintToString(builtInGroupCount));
		}

		// The child is written only after all attributes, because attributes cannot follow element
		// content.
		if (functionGroup != null)
		{
			functionGroup.writeElement("ssml", __writer, "functionGroup");
		}
		__writer.writeEndElement();
	}

	private FunctionGroup.AddFunctionGroupDelegate addFunctionGroupDelegate;
	private FunctionGroup.SetFunctionGroupDelegate setFunctionGroupDelegate;
	private FunctionGroup functionGroup;

	private long builtInGroupCount;

	private final static AttributeNameTable attributeNames = new AttributeNameTable(
			"functionGroup", "builtInGroupCount");
}
