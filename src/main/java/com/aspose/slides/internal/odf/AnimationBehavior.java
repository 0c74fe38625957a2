/*
 * Reads and writes an element with an optional type attribute, an optional cmd attribute and one
 * cBhvr child, which is parsed into CommonBehaviorData. parseElement first reads the attributes.
 * It then walks the child nodes until the matching end tag, keeping cBhvr and skipping anything
 * else. writeElement emits the same shape back, always writing the child under the "p" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AnimationBehavior extends ElementBase3
{
	private byte type;
	private String command;
	private CommonBehaviorData behavior;
	/**
	 * Child element names and attribute names share this table: index 0 is the cBhvr child, and 1
	 * and 2 are the type and cmd attributes.
	 */
	private static final AttributeNameTable attributeKeys = new AttributeNameTable("cBhvr","type","cmd");
	@Override
	protected void parseElement(XmlReader r)
	{
		String elemName = r.getName();
		readAttributes(r);
		if (r.isEmptyElement())
			return;
		// Set after skip(), which leaves the reader on the node after the skipped element, so the
		// loop tests that node instead of calling read() and losing it.
		boolean unknownNotIgnored = false;
		// node type 1 starts a child element, 15 ends the current one
		while ((unknownNotIgnored && !r.isEof() || r.read()) && !(r.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(r.getName(), elemName)))
		{
			unknownNotIgnored = false;
			if (r.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeKeys.indexOf(r.getName()))
				{
					case 0:
						this.behavior = new CommonBehaviorData(r);
						break;
					default:
						r.skip();
						unknownNotIgnored = true;
				}
			}
		}
	}

	private void readAttributes(XmlReader r)
	{
		while (r.moveToNextAttribute())
		{
			if ("xmlns".equals(r.getPrefix()))
				continue;
			boolean attributeRead = true;
			switch (attributeKeys.indexOf(r.getLocalName()))
			{
				case 1:
					this.type = TransformTypeCodes.parse(r.getValue());
					break;
				case 2:
					this.command = r.getValue();
					break;
				default:
					attributeRead = false;
			}
			// Attributes whose local name matched nothing are looked up again by qualifiedName(r),
			// and a match fills the same fields.
			if (!attributeRead)
				switch (attributeKeys.indexOf(qualifiedName(r)))
				{
					case 1:
						this.type = TransformTypeCodes.parse(r.getValue());
						break;
					case 2:
						this.command = r.getValue();
						break;
				}
		}
		r.moveToElement();
	}

	public AnimationBehavior(XmlReader r)
	{
		parseFrom(r);
	}

	public AnimationBehavior()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// -1 means no type is set, and writeElement omits the type attribute while the field holds
		// -1.
		this.type = -1;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
		this.behavior = new CommonBehaviorData();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter w, String elementName)
	{
		w.writeStartElement(prefix, elementName, null);
		if (this.type != -1)
			w.writeUriAttribute("type", TransformTypeCodes.format(this.type));
		if (this.command != null)
			w.writeUriAttribute("cmd", this.command);
		this.behavior.writeElement("p", w, "cBhvr");
		w.writeEndElement();
	}

	public final byte getType()
	{
		return type;
	}

	public final void setType(byte value)
	{
		type = value;
	}

	public final String getCommand()
	{
		return command;
	}

	public final void setCommand(String value)
	{
		command = value;
	}

	public final CommonBehaviorData getBehavior()
	{
		return behavior;
	}
}
