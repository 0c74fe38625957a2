/*
 * Holds one connection site: an angle kept as the raw ang attribute text, and a position read from
 * the pos child into an XyPoint. parseAttributes runs first and records ang; parseElement then
 * walks the children, keeping pos and skipping anything else. writeElement emits ang and then
 * a:pos inside the element named by the caller.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Connection site: the "ang" attribute and the "pos" child element.
 */
public class GuidePositionElement extends ElementBase3
{
	/**
	 * Stored as text without conversion, so the value is written back exactly as it was read.
	 */
	private String angle;
	public final String getAngle() {
		return angle;
	}
	public final void setAngle(String value) {
		angle = value;
	}
	private XyPoint position;
	
	public final XyPoint getPosition() {
		return position;
	}

	public static abstract class GuidePositionCreator extends com.aspose.slides.ms.System.Delegate
	{ public abstract GuidePositionElement create(); }
	public static abstract class GuidePositionAppender extends com.aspose.slides.ms.System.Delegate
	{ }
	
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		final String CXN = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skipRead = false;
		// after a skip the reader already stands on the next node
		while ((skipRead && !reader.isEof()) || reader.read())			
		{
			skipRead = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT &&
				com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), CXN))
			{
				break;
			}
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch(posKeys.indexOf(reader.getLocalName()))
				{
					case 0: //  <a:pos>
					// A later pos child replaces an earlier one, so only the last is kept.
					position = new XyPoint(reader);
					
					break;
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
				// posKeys serves both passes: ang is index 1 for attributes and pos is index 0 for
				// children, so an attribute named pos is ignored.
				switch(posKeys.indexOf(reader.getName()))
				{
					case 1:
					{
						angle = reader.getValue();
						break;
					}
					default:
						unknown = true;
						break;
				}
				
				if (unknown) {
					switch(posKeys.indexOf(qualifiedName(reader)))
					{
						case 1:
						{
							angle = reader.getValue();
							break;
						}
					}
				}
			}
			reader.moveToElement();
	}
	public GuidePositionElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public GuidePositionElement()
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
		// writeElement dereferences position unconditionally, so it has to be set here or by a pos
		// child before writing.
		position = new XyPoint();
	}
	
	@Override
	public void writeElement(String prefix, UriMappingWriter xmlWriter, String localName)
	{
		xmlWriter.writeStartElement(prefix, localName, null);
		// ang is written on every call, whether or not it was read or set.
		xmlWriter.writeUriAttribute("ang", angle);
		position.writeElement("a", xmlWriter, "pos");
		xmlWriter.writeEndElement();
	}
	
	private static final AttributeNameTable posKeys = new AttributeNameTable("pos", "ang");
}
