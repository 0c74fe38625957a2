/*
 * Reads and writes an element with two attributes: type, which TimeTypeCodes converts to a byte
 * code, and lvl, held in a long as an unsigned 32-bit value. Child elements are skipped. On output
 * type is always written, while lvl appears only when its low 32 bits are nonzero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LevelEffect extends ElementBase3
{
	private byte type;
	private long level;
	private static final AttributeNameTable attributeKeys = new AttributeNameTable("type","lvl");
	@Override
	protected void parseElement(XmlReader r)
	{
		String elemName = r.getName();
		readAttributes(r);
		if (r.isEmptyElement())
			return;
		// skip() leaves the reader on the following node, so this flag makes the loop test that
		// node instead of reading past it.
		boolean unknownNotIgnored = false;
		// node type 1 starts a child element, 15 ends the current one
		while ((unknownNotIgnored && !r.isEof() || r.read()) && !(r.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(r.getName(), elemName)))
		{
			unknownNotIgnored = false;
			if (r.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeKeys.indexOf(r.getName()))
				{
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
				case 0:
					this.type = TimeTypeCodes.parse(r.getValue());
					break;
				case 1:
					// The mask keeps the low 32 bits, so "-1" is stored as 4294967295 and
					// "4294967296" as 0.
					this.level = XmlValueConverter.parseLong(r.getValue()) & 4294967295L;
					break;
				default:
					attributeRead = false;
			}
			if (!attributeRead)
				switch (attributeKeys.indexOf(qualifiedName(r)))
				{
					case 0:
						this.type = TimeTypeCodes.parse(r.getValue());
						break;
					case 1:
						this.level = XmlValueConverter.parseLong(r.getValue()) & 4294967295L;
						break;
				}
		}
		r.moveToElement();
	}

	public LevelEffect(XmlReader r)
	{
		parseFrom(r);
	}

	public LevelEffect()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// After reset both fields are 0, so lvl is left out of the output until a nonzero level is
		// set.
		this.type = 0;
		this.level = 0L;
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
	public void writeElement(String prefix, UriMappingWriter w, String elementName)
	{
		w.writeStartElement(prefix, elementName, null);
		w.writeUriAttribute("type", TimeTypeCodes.format(this.type));
		// This is the same mask as in parsing, so a setLevel value with only high bits set, such
		// as 4294967296, also counts as zero and is omitted.
		if ((this.level & 4294967295L) != 0L)
			w.writeUriAttribute("lvl", XmlValueConverter.uintToString(this.level));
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

	public final long getLevel()
	{
		return level;
	}

	public final void setLevel(long value)
	{
		level = value;
	}
}
