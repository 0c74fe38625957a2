/*
 * Reads an element carrying two string attributes, "lang" and "val", and writes it back with the
 * same attribute names. parseElement reads both attributes first, then consumes the element's
 * content up to its matching end tag, skipping every child element. initDelegates sets lang to "".
 * writeElement omits lang when it is empty and always writes val.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LanguageValueParser extends ElementBase3
{
	/**
	 * "" means absent, so an explicit lang="" in the input is dropped on writing.
	 */
	private String lang;
	/**
	 * Nothing here gives it a default, so it stays null until a "val" attribute is read.
	 */
	private String val;

	public static abstract class SetterBase extends DelegateBase
	{
	}

	public static abstract class AdderBase extends DelegateBase
	{
	}


	@Override
	protected void reset()
	{
	}

	/**
	 * The index order matches the cases in readAttributes: 0 fills lang, 1 fills val.
	 */
	private static final AttributeNameTable ATTRIBUTE_NAMES = 
		new AttributeNameTable (
		"lang",
 		"val"
		);

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes (reader);

		// Without this return, an element such as <x lang="en" val="a"/> would have the loop read
		// past it into the parent's content.
		if (reader.isEmptyElement())
			return;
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
					// skip consumes the whole child subtree and leaves the reader on the following
					// node, which the loop condition then handles without another read.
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
		for (; reader.moveToNextAttribute();)
		{
			if ("xmlns".equals(reader.getPrefix())) continue;
			// A later duplicate under another prefix overwrites the earlier value, since each
			// match assigns without a check.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
			case 0:
				this.lang = reader.getValue();
				break;
			case 1:
				this.val = reader.getValue();
				break;
				default:
					// retry the lookup with the resolved attribute name
					switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(reader)))
				{
				case 0:
					this.lang = reader.getValue();
					break;
				case 1:
					this.val = reader.getValue();
					break;
				}
				break;
			}
		}
		// Returns the reader to the element node after the attribute walk, as parseElement tests
		// isEmptyElement next.
		reader.moveToElement();
	}

	@Override
	protected void initDelegates()
	{
		// Only lang is reset here, which is what lets writeElement use "" to skip it.
		lang = "";
	}


	@Override
	protected void createChildren()
	{
	}


	public LanguageValueParser(XmlReader reader)
	{
		parseFrom(reader);
	}

	public LanguageValueParser()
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
		if (!"".equals(lang))
			writer.writeUriAttribute("lang", lang);
		// Written unconditionally, unlike lang.
		writer.writeUriAttribute("val", val);
		
		writer.writeEndElement();
    }

}
