/*
 * Reads an XML element whose only handled attribute, "val", is converted with
 * XmlConvert.toBoolean, and writes the element back. parseElement reads the attributes first, then
 * walks the element's content up to its matching end tag. No child name is handled, so every child
 * element is skipped. initDelegates sets the value to false, and writeElement emits "val" only
 * when it is true.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class BoolValParser extends ElementBase3
{
	public abstract static class SetterBase extends DelegateBase
	{
	}
	
	public abstract static class AdderBase extends DelegateBase
	{
	}

	/**
	 * Set to false by initDelegates and overwritten by each "val" attribute read; getBoolValue
	 * returns it unchanged.
	 */
	private boolean boolValue;

	@Override
	protected void reset()
	{
	}

	/**
	 * Index 0 is "val"; parseElement also looks child element names up here, but it handles no
	 * index, so all children fall to the skip branch.
	 */
	private static final AttributeNameTable ATTRIBUTE_NAMES = 
		new AttributeNameTable (
		"val"
		);

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName() ;
		readAttributes(reader);

		// An empty element has no end tag, so returning here keeps the loop from reading on into
		// the parent's following nodes.
		if (reader.isEmptyElement())
			return;
		// The loop ends at an end element whose local name equals elementName, or when a read
		// fails; a nested element of the same name is skipped whole, so its end tag cannot end the
		// loop early.
		boolean localSkipSerializing = false;
		// after a skip the reader already stands on the next node, so it is read again only otherwise
		for (;(localSkipSerializing && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName));)
		{
			localSkipSerializing = false;
			switch (reader.getNodeType())
			{
			case XmlReader.ELEMENT:
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
				default:
					reader.skip();
					localSkipSerializing = true;
					break;
				}
				break;
			}
		}
	}

	private void readAttributes (XmlReader reader)
	{
		for (; reader.moveToNextAttribute() ;)
		{
			if ("xmlns".equals( reader.getPrefix())) continue;
			// getName returns the name with any prefix, so a prefixed attribute misses this lookup
			// and reaches the retry below.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
			case 0:
				this.boolValue = XmlConvert.toBoolean( reader.getValue());
				break;
				default:
					// retry the lookup with the resolved attribute name
					switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(reader)))
				{
				case 0:
					this.boolValue = XmlConvert.toBoolean( reader.getValue());
					break;

				}
				break;
			}
		}
		// Moves the reader from the last attribute back to the element node, so that
		// isEmptyElement in parseElement tests the element itself.
		reader.moveToElement();
	}

	@Override
	protected void initDelegates()
	{
		boolValue = false;
	}


	@Override
	protected void createChildren()
	{
	}


	public BoolValParser(XmlReader reader)
	{
		parseFrom(reader);
	}

	public BoolValParser()
	{
		initDefaults();
	}

	@Override
	public void writeElement(
    	String acceptOuterNsPrefix,
    	UriMappingWriter writer,
    	String nsPrefix)
    {
		writer.writeStartElement(acceptOuterNsPrefix, nsPrefix, null);
		// Since false is never written, the ternary always yields "1" here, and toBoolean("1")
		// reads it back as true.
		if (boolValue)
			writer.writeUriAttribute("val", boolValue ? "1" : "0");
		writer.writeEndElement();
    }

	public final boolean getBoolValue()
	{
		return boolValue;
	}


}
