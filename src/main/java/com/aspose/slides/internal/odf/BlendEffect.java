/*
 * Parses and writes a blend effect. The blend attribute becomes an int mode through
 * BlendModeCodec, and a cont child becomes the EffectContainer that writeElement always emits.
 * createChildren supplies an empty container, so writing works even when no cont child was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BlendEffect extends ElementBase3
{
	private int blendMode;
	/**
	 * Replaced whenever parsing meets a cont child, so a later cont overwrites an earlier one.
	 */
	private EffectContainer container;

	public BlendEffect()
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
		container = new EffectContainer();
	}

	@Override
	protected void parseElement(XmlReader data)
	{
		String name = data.getLocalName();
		readAttributes(data);
		if (data.isEmptyElement())
		{
			return;
		}
		// needRead is set once a skipped child has already moved the reader on
		boolean needRead = false;
		while ((needRead && !data.isEof() || data.read())
				&& (data.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(data.getLocalName(), name)))
		{
			needRead = false;
			if (data.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeNames.indexOf(data.getLocalName()))
				{
					case 0:
						container = new EffectContainer(data);
						break;
					default:
						data.skip();
						needRead = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader data)
	{
		String name;
		while (data.moveToNextAttribute())
		{
			name = data.getPrefix();
			if ("xmlns".equals(name))
			{
				continue;
			}
			boolean skip = true;
			switch (attributeNames.indexOf(data.getName()))
			{
				case 1:
					blendMode = BlendModeCodec.parse(data.getValue());
					break;
				// Names not in the table fall through here and are then ignored, rather than
				// raising an error.
				default:
					skip = false;
					break;
			}
			// Unknown qualified name: try again with the namespace-resolved name
			if (!skip)
			{
				switch (attributeNames.indexOf(qualifiedName(data)))
				{
					case 1:
						blendMode = BlendModeCodec.parse(data.getValue());
				}
			}
		}
		data.moveToElement();
	}
	private static final AttributeNameTable attributeNames = new AttributeNameTable("cont", "blend");

	public BlendEffect(XmlReader data)
	{
		parseFrom(data);
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter data, String name)
	{
		data.writeStartElement(prefix, name, null);
		// blend is always written; if no attribute was read, the int default 0 is passed to
		// BlendModeCodec.format.
		data.writeUriAttribute("blend", BlendModeCodec.format(blendMode));
		// The container is written under the fixed prefix a, whatever prefix this element uses.
		container.writeElement("a", data, "cont");
		data.writeEndElement();
	}

}
