/*
 * Holds two enumerated codes, a pattern and a direction, read from the "pattern" and "dir"
 * attributes of an XML element and converted by StripPatternCodec and DirectionCodec. reset sets
 * them to the codes for "strip" and "in". writeElement leaves out any attribute still equal to
 * those codes, so a freshly reset element is written as a bare tag. Child elements are skipped
 * when parsing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DirectionalPattern extends ElementBase3
{
	public DirectionalPattern(com.aspose.slides.ms.System.Xml.XmlReader elementBase)
	{
		this.parseFrom(elementBase);
	}
	public DirectionalPattern()
	{
		this.initDefaults();
	}
	/** 
	 Initializes the element.
	*/
	@Override
	protected void reset()
	{
		// These defaults are the same codes that writeElement compares against, so a value equal
		// to either default never appears in the output.
		this.pattern = DirectionalPattern.STRIP_VALUE;
		this.dir = DirectionalPattern.IN_VALUE;
	}

	/** 
	 Creates the delegates.
	*/
	@Override
	protected void initDelegates()
	{
		
	}
	@Override
	protected void createChildren()
	{
		
	}

	/** 
	 Element read logic implementation.
	*/
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		this.readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean skipped = false;
		// Reads ahead only when the previous pass did not call skip, because skip already moves
		// past the skipped element. The loop stops on the end tag whose local name matches
		// elementName.
		while (((skipped && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						skipped = true;
						break;
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean handled = true;
        // Index 0 is "pattern" and 1 is "dir", in the order given to attributeNames; an unmatched
        // name falls through to the qualifiedName lookup below.
        switch (attributeNames.indexOf(reader.getName()))
        {
            case 0:
                this.pattern = StripPatternCodec.parse(reader.getValue());
                break;
            case 1:
                this.dir = DirectionCodec.parse(reader.getValue());
                break;
            default:
                handled = false;
    break;
        }
			if (!handled)
			{
				switch (attributeNames.indexOf(qualifiedName(reader)))
				{
					case 0:
						this.pattern = StripPatternCodec.parse(reader.getValue());
						break;
					case 1:
						this.dir = DirectionCodec.parse(reader.getValue());
						break;
				}
			}
		}
		// Returns to the element node so that isEmptyElement refers to the element, not to an
		// attribute.
		reader.moveToElement();
	}



	/** 
	 Element write logic implementation.
	 <param name="prefix">XML namespace prefix that is mapped to the element namespace URI.</param>
	 <param name="writer">Current writer instance.</param>
	 <param name="localName">XML element name (local part).</param>
	*/
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (this.pattern != DirectionalPattern.STRIP_VALUE)
		{
			writer.writeUriAttribute("pattern", StripPatternCodec.format(this.pattern));
		}
		if (this.dir != DirectionalPattern.IN_VALUE)
		{
			writer.writeUriAttribute("dir", DirectionCodec.format(this.dir));
		}
		writer.writeEndElement();
	}

	private int pattern;
	public final int getPattern()
	{
		return pattern;
	}
	public final void setPattern(int value)
	{
		this.pattern = value;
	}
	private int dir;
	public final int getDir()
	{
		return dir;
	}
	public final void setDir(int value)
	{
		this.dir = value;
	}
	/**
	 * Computed once at class load by parsing the default strings, so they equal whatever codes the
	 * codecs assign to "strip" and "in".
	 */
	public static final int STRIP_VALUE = StripPatternCodec.parse("strip");
	public static final int IN_VALUE = DirectionCodec.parse("in");
	private static final AttributeNameTable attributeNames = new AttributeNameTable("pattern", "dir");
}
