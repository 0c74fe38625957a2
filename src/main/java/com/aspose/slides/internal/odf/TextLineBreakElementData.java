/*
 * Holds a line break whose only content is optional run properties in an rPr child. parseElement
 * stores that child and skips any other child. writeElement emits the element, with rPr only when
 * it is set. The adder delegate lets outside code create the properties once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextLineBreakElementData extends ElementBase3
{
	private TextCharacterProperties runProperties;
	private TextCharacterProperties.TextCharacterPropertiesFactory runPropertiesAdder;
	private TextCharacterProperties.TextCharacterPropertiesSetter runPropertiesSetter;
	private final static AttributeNameTable childNames;

	@Override
	protected void parseElement(XmlReader reader)
	{
		String outerName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// Read child elements until the matching end element; unknown children are skipped
		boolean needRead = false;
		// Each pass first either re-tests the current node after a skip or advances with read().
		// For <br><rPr/><x/></br>, rPr is parsed and then skip() over <x/> leaves the reader on
		// </br>. needRead lets the condition see </br> directly, and the loop ends there.
		while ((needRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), outerName)))
		{
			needRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (childNames.indexOf(reader.getName()))
				{
					case 0:
						// A second rPr child replaces the first one.
						runProperties = new TextCharacterProperties(reader);
						break;
					default:
						reader.skip();
						needRead = true;
						break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
	}

	public TextLineBreakElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public TextLineBreakElementData()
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
		// The factory delegate routes to addRunProperties, so it inherits the once-only check.
		// Both delegates return fixed identifier strings from getDelegateId.
		runPropertiesAdder = new TextCharacterProperties.TextCharacterPropertiesFactory()
		{
			@Override
			public TextCharacterProperties create()
			{
				return addRunProperties();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextLineBreakElementData.AddRPrInternal()";
			}
		};
		runPropertiesSetter = new TextCharacterProperties.TextCharacterPropertiesSetter()
		{
			@Override
			public void apply(TextCharacterProperties element)
			{
				setRunProperties(element);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextLineBreakElementData.SetRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	static
	{
		childNames = new AttributeNameTable("rPr");
	}

	@Override
	public void writeElement(String namespace_, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(namespace_, elementName, null);
		if (runProperties != null)
		{
			runProperties.writeElement("a", writer, "rPr");
		}

		writer.writeEndElement();
	}

	public final TextCharacterProperties.TextCharacterPropertiesFactory getRunPropertiesAdder()
	{
		return runPropertiesAdder;
	}

	/**
	 * Returns a new, empty TextCharacterProperties for the caller to fill. A call made when rPr
	 * already exists, whether parsed or added, throws.
	 */
	private TextCharacterProperties addRunProperties()
	{
		if (runProperties != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <rPr> element can be added.");
		}
		else
		{
			runProperties = new TextCharacterProperties();
			return runProperties;
		}
	}

	private void setRunProperties(TextCharacterProperties runProperties)
	{
		// Stores the argument as given. Passing null clears the properties, and writeElement then
		// omits rPr.
		this.runProperties = runProperties;
	}

	public final TextCharacterProperties getRunProperties()
	{
		return runProperties;
	}
}
