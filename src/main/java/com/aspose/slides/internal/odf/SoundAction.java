/*
 * Reads and writes a sound action element that carries a boolean loop attribute and one embedded
 * sound child. Parsing first consumes the attributes, then walks the children until the matching
 * end tag. A child named snd becomes an EmbedElement, and every other child is skipped whole. The
 * elementNames table serves both roles: index 0 is the snd child and index 1 is the loop
 * attribute. Writing emits loop only when it differs from its false default, then always writes
 * the sound child under prefix "p" with tag snd.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class SoundAction extends ElementBase3
{

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		
		if ( reader.isEmptyElement() )
		{
			return;
		}
		
		boolean skipRead = false;
		
		// A skipped element already leaves the reader on the next node
		while ( skipRead && !reader.isEof() || reader.read() )
		{
			skipRead = false;
			
			// The loop ends only on an end tag whose name equals the opening tag's name; any other
			// end tag, or text, just moves on.
			if ( reader.getNodeType() == XmlReader.END_ELEMENT &&
					StringHelper.equalsOrdinal(reader.getName(), elementName) )
				break;
			
			if ( reader.getNodeType() != XmlReader.ELEMENT) continue;
			
			switch ( elementNames.indexOf(reader.getName()) )
			{
				case 0:
							sound = new EmbedElement(reader);
										
					break;
				default:
					reader.skip();
					skipRead = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations named exactly xmlns are not data attributes and are passed
			// over.
			if ("xmlns".equals(reader.getName())) continue;
			
			boolean isRead = true;
			
			// The local name is tried first; only when it matches nothing is the prefixed
			// qualified name tried below.
			switch ( elementNames.indexOf(reader.getLocalName()) )
			{
				case 1:
					loop = XmlValueConverter.parseBoolean(reader.getValue());
					
					break;
				default:
					isRead = false;
					break;
			}
			
			if ( isRead ) continue;
			
			switch ( elementNames.indexOf(qualifiedName(reader)) )
			{
				case 1:
					loop = XmlValueConverter.parseBoolean(reader.getValue());
					
					break;
				default:
					break;
			}
		}
		// Returns the reader from the last attribute to the element itself, so that isEmptyElement
		// and the child loop in parseElement see the element node.
		reader.moveToElement();
		
	}

	private boolean loop;

	private EmbedElement sound;

	private static final AttributeNameTable elementNames = 
			new AttributeNameTable( 
				"snd",
				"loop");

	public SoundAction(XmlReader reader)
	{
		parseFrom(reader);
	}

	public SoundAction()
	{
		
		initDefaults();
	}

	@Override
	protected void reset()
	{
		
		// false is the default that writeElement compares against, so an unset loop is never
		// written out.
		loop = false;
	}

	@Override
	protected void initDelegates()
	{
		
	}

	@Override
	protected void createChildren()
	{
		
		// Gives a default-built element an EmbedElement, so that writeElement has a sound child to
		// write.
		sound = new EmbedElement();
	}

	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String ns)
	{
		writer.writeStartElement(prefix, ns, null);
		
		// Because loop is written only when true, the value emitted here is always "1".
		if ( loop )
		{
			writer.writeUriAttribute("loop", loop ? "1" : "0");
		}
		sound.writeElement("p", writer, "snd");
		writer.writeEndElement();
	}

	public final boolean getLoop()
	{
		return loop;
	}

	public final void setLoop(boolean loop)
	{
		this.loop = loop;
	}

	public final EmbedElement getSound()
	{
		return sound;
	}
}
