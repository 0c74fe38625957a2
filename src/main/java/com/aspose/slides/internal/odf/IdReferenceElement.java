/*
 * Keeps two unsigned 32-bit numbers, read from the id and idx attributes and written back on an
 * element with no children. parseAttributes fills both fields, trying each name as written and
 * then through qualifiedName, and returns the reader to the element. parseElement then skips every
 * child element until the matching end tag. Both values live in long fields so the full unsigned
 * range fits.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Element carrying the unsigned 32-bit "id" and "idx" attributes.
 */
public class IdReferenceElement extends ElementBase3
{
	/**
	 * Parsing keeps this between 0 and 4294967295; setId stores whatever it is given without
	 * masking.
	 */
	private long id;
	
	public final long getId() {
		return id;
	}
	public final void setId(long value) {
		id = value;
	}
	private long idx;
	
	public final long getIdx() {
		return idx;
	}
	public final void setIdx(long value) {
		idx = value;
	}

	public static abstract class IdReferenceCreator extends com.aspose.slides.ms.System.Delegate
	{ public abstract IdReferenceElement create(); }
	public static abstract class IdReferenceAppender extends com.aspose.slides.ms.System.Delegate
	{ }
	
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		final String IDR = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skipRead = false;
		// after a skip the reader already stands on the next node
		while ((skipRead && !reader.isEof()) || reader.read())			
		{
			skipRead = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT &&
				com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), IDR))
			{
				break;
			}
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// idKeys holds only attribute names and the switch has no cases, so every child
				// element, even one named id, goes to the skip branch.
				switch(idKeys.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						skipRead = true;
						break;
				}
			}
		}
	}
	
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
			while (reader.moveToNextAttribute())
			{				
				if ("xmlns".equals(reader.getPrefix())) {
					continue;
				}

				boolean unknown = false;
				switch(idKeys.indexOf(reader.getName()))
				{
					case 0:
					{
						final long value = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue());
						// Masking with 0xffffffff keeps the low 32 bits: text parsed as -1 becomes
						// 4294967295, and 4294967296 becomes 0.
						this.id = value & 0x0ffffffffl;
						break;
					}
					case 1:
					{
						final long value = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue());
						this.idx = value & 0x0ffffffffl;
						break;
					}
					default:
						unknown = true;
						break;
				}
				
				if (unknown) {
					// A name not matched as written is looked up again through qualifiedName; a
					// name found in neither lookup is ignored.
					switch(idKeys.indexOf(qualifiedName(reader)))
					{
						case 0:
						{
							final long value = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue());
							this.id = value & 0x0ffffffffl;
							break;
						}
						case 1:
						{
							final long value = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue());
							this.idx = value & 0x0ffffffffl;
							break;
						}
					}
				}
			}
			reader.moveToElement();
	}
	public IdReferenceElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public IdReferenceElement()
	{
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
		 
	}
	
	@Override
	protected void initDelegates()
	{ }
	
	@Override
	protected void createChildren() { }
	
	@Override
	public void writeElement(String prefix, UriMappingWriter xmlWriter, String localName)
	{
		xmlWriter.writeStartElement(prefix, localName, null);
		// Both attributes are written on every call; a field never parsed or set holds the long
		// default 0 and is written from that.
		xmlWriter.writeUriAttribute("id", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(id));
		xmlWriter.writeUriAttribute("idx", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(idx));
		xmlWriter.writeEndElement();
	}
	
	private static final AttributeNameTable idKeys = new AttributeNameTable("id", "idx");
}
