/*
 * Holds a text field run: an id GUID, an optional type string, optional run and paragraph
 * properties and optional text. parseAttributes reads id and type and moves the reader back to the
 * element, and then parseElement dispatches the children by name. childNames serves both steps:
 * indexes 0 to 2 name child elements and indexes 3 and 4 name attributes. writeElement always
 * emits the id and then only the parts that are set. Adder delegates let outside code create the
 * run and paragraph properties, each at most once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TextFieldElementData extends ElementBase3
{
	/**
	 * Starts as a new Guid. reset and setFieldId overwrite this same instance through copyTo
	 * rather than replacing it, so a reference obtained from getFieldId sees their later changes.
	 */
	private com.aspose.slides.ms.System.Guid fieldId = new Guid();
	private String type;
	private TextCharacterProperties runProperties;
	private TextParagraphPropertiesData paragraphProperties;
	private String text;
	private TextCharacterProperties.TextCharacterPropertiesFactory runPropertiesAdder;
	private TextCharacterProperties.TextCharacterPropertiesSetter runPropertiesSetter;
	private TextParagraphPropertiesData.AddDelegate paragraphPropertiesAdder;
	private TextParagraphPropertiesData.SetDelegate paragraphPropertiesSetter;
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
		while ((needRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), outerName)))
		{
			needRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (childNames.indexOf(reader.getName()))
				{
					case 0:
						runProperties = new TextCharacterProperties(reader);
						break;
					case 1:
						paragraphProperties = new TextParagraphPropertiesData(reader);
						break;
					case 2:
						// Starts from the element node's own value and then appends the value of
						// each following node up to the end element. For <t>Hello</t> this gives
						// Hello, because element and end-element nodes add no characters. The
						// reader is left on </t>, and the outer loop's read() moves past it.
						text = reader.getValue();
						if (!reader.isEmptyElement())
						{
							// Append any remaining text pieces up to the end element
							while (reader.getNodeType() != XmlReader.END_ELEMENT)
							{
								reader.read();
								text = com.aspose.slides.ms.System.StringHelper.concat6(text, reader.getValue());
							}
						}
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
		boolean flag = false;

		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry the xmlns prefix and are not data, so they are passed
			// over before any lookup.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			flag = true;
			// Only index 3 (id) and index 4 (type) are attributes. Any other result, including an
			// attribute that happens to be named rPr, falls to default and clears flag, so the
			// second lookup runs.
			switch (childNames.indexOf(reader.getName()))
			{
				case 3:
					fieldId = new Guid(reader.getValue());
					break;
				case 4:
					type = reader.getValue();
					break;
				default:
					flag = false;
					break;
			}

			if (flag)
			{
				continue;
			}

			// Retry with the attribute's local name
			switch (childNames.indexOf(qualifiedName(reader)))
			{
				case 3:
					fieldId = new Guid(reader.getValue());
					break;
				case 4:
					type = reader.getValue();
					break;
			}
		}

		// Returning to the element node is required because parseElement next calls isEmptyElement
		// and reads onward from the element, not from its last attribute.
		reader.moveToElement();
	}

	public TextFieldElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public TextFieldElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Copies the empty GUID into the existing fieldId object instead of assigning a new one.
		Guid.EMPTY.copyTo(fieldId);
	}

	@Override
	protected void initDelegates()
	{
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFieldElementData.AddRPrInternal()";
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFieldElementData.SetRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData)";
			}
		};
		paragraphPropertiesAdder = new TextParagraphPropertiesData.AddDelegate()
		{
			@Override
			public TextParagraphPropertiesData create()
			{
				return addParagraphProperties();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFieldElementData.AddPPrInternal()";
			}
		};
		paragraphPropertiesSetter = new TextParagraphPropertiesData.SetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFieldElementData.SetPPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	static
	{
		childNames = new AttributeNameTable("rPr", "pPr", "t", "id", "type");
	}

	@Override
	public void writeElement(String namespace_, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(namespace_, elementName, null);
		// The id is always written, wrapped in braces and upper-cased. A GUID whose string form is
		// ab12-… is written as {AB12-…}.
		writer.writeUriAttribute("id", com.aspose.slides.ms.System.StringHelper.concat4("{", com.aspose.slides.ms.System.StringHelper.toUpper(XmlValueConverter.guidToString(fieldId.copy())), "}"));
		// The type, run properties, paragraph properties and text are each omitted while null, and
		// are written in that order.
		if (type != null)
		{
			writer.writeUriAttribute("type", type);
		}

		if (runProperties != null)
		{
			runProperties.writeElement("a", writer, "rPr");
		}

		if (paragraphProperties != null)
		{
			paragraphProperties.writeElement("a", writer, "pPr");
		}

		if (text != null)
		{
			writeTextElement("a", writer, "t", text, false);
		}

		writer.writeEndElement();
	}

	public final TextCharacterProperties.TextCharacterPropertiesFactory getRunPropertiesAdder()
	{
		return runPropertiesAdder;
	}

	/**
	 * Returns a new, empty properties object for the caller to fill. A second call, or a call
	 * after rPr was parsed, throws.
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
		this.runProperties = runProperties;
	}

	public final TextParagraphPropertiesData.AddDelegate getParagraphPropertiesAdder()
	{
		return paragraphPropertiesAdder;
	}

	/**
	 * Enforces the same once-only rule for pPr.
	 */
	private TextParagraphPropertiesData addParagraphProperties()
	{
		if (paragraphProperties != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <pPr> element can be added.");
		}
		else
		{
			paragraphProperties = new TextParagraphPropertiesData();
			return paragraphProperties;
		}
	}

	public final com.aspose.slides.ms.System.Guid getFieldId()
	{
		return fieldId;
	}

	public final void setFieldId(com.aspose.slides.ms.System.Guid value)
	{
		// A null value throws NullPointerException, because copyTo is called on the argument
		// itself.
		value.copyTo(fieldId);
	}

	public final String getType()
	{
		return type;
	}

	public final void setType(String value)
	{
		type = value;
	}

	public final TextCharacterProperties getRunProperties()
	{
		return runProperties;
	}

	public final TextParagraphPropertiesData getParagraphProperties()
	{
		return paragraphProperties;
	}

	public final String getText()
	{
		return text;
	}

	public final void setText(String value)
	{
		text = value;
	}
}
