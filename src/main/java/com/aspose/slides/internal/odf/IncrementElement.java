/*
 * Reads and writes one XML element made of an optional unsigned 32-bit text:increment attribute
 * and its character content. parseElement first pulls attributes through readAttributes, then
 * walks child nodes up to the matching end tag, skipping every child element and appending text
 * and whitespace to text. writeElement emits the attribute only when increment differs from the
 * all-ones value that reset stores, then writes the collected text. LineNumberingConfig builds one
 * of these for each linenumbering-separator child it meets.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class IncrementElement extends ElementBase3
{
	/**
	 * Only the low 32 bits are kept, and 0xffffffff serves as the "not set" marker, so
	 * writeElement treats that exact value as absent.
	 */
	private long increment;
	private String text;
	
	private static final AttributeNameTable incrementKey = new AttributeNameTable("text:increment");
	
	@Override
	protected void parseElement(XmlReader reader)
    {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        
        boolean needRead = false;
        // When needRead is set, skip() has already moved the reader onto the node after the
        // skipped subtree, so read() is bypassed to keep that node, and the isEof check ends the
        // loop at end of input.
        while ((needRead && !reader.isEof()) || reader.read())
        {
            // Stop at the end tag of this element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), startName))
            {
                return;
            }
            needRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (incrementKey.getIndex(reader.getLocalName()))
                {
                    // No other case exists, so every child element is skipped whole, along with
                    // any text inside it.
                    default:
                        reader.skip();
                        needRead = true;
                        break;
                }
            }
            else if (reader.getNodeType() == XmlReader.TEXT ||
                     reader.getNodeType() == XmlReader.WHITESPACE ||
                     reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE)
            {
                // Text and whitespace pieces are appended in document order, so whitespace keeps
                // its place when the content is written back.
                text = StringHelper.concat6(text, reader.getValue());
            }
        }
        return;
    }
	
	private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean known = true;
            switch (incrementKey.getIndex(reader.getName()))
            {
                case 0 /* text:increment */:
                    // Masking keeps the low 32 bits, e.g. 4294967301 becomes 5.
                    increment = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffl;
                    break;
                default:
                    known = false;
                    break;
            }

            // Retry the lookup with the attribute key resolved by the base class
            if (!known)
            {
                switch (incrementKey.getIndex(qualifiedName(reader)))
                {
                    case 0 /* text:increment */:
                        increment = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffl;
                        break;
                }
            }
        }

        // Moves the reader from its last attribute back to the element, so the caller's
        // isEmptyElement check and read loop run on the element node.
        reader.moveToElement();
    }
		
	public IncrementElement(XmlReader reader)
	{
		parseFrom(reader);
	}
	public IncrementElement()
	{
		initDefaults();
	}
	@Override
	protected void reset()
	{
		increment = 0xffffffffl;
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
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
		if ((increment & 0xffffffffl) != 0xffffffffl)
			writer.writeUriAttribute("text:increment", XmlValueConverter.uintToString(increment));
        if (this.text != null)
            writer.writeString(this.text);
        writer.writeEndElement();
    }

	/**
	 * Empty marker types; LineNumberingConfig supplies anonymous subclasses that only carry an
	 * identifier string.
	 */
	public abstract static class SetDelegate extends DelegateBase {}

	public abstract static class AddDelegate extends DelegateBase {}
}
