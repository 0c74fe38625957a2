/*
 * Keeps the attributes of one shadow definition in ODF draw markup. Style and rotation are
 * converted to ints, and the other values are kept as strings. The reader constructor passes the
 * reader to the inherited parseFrom. parseElement reads attributes through readAttributes and
 * skips every child element up to its own end tag. writeElement writes name and style every time,
 * the string attributes only when non-null, and rotation only while it is not 0. Getters expose
 * every value except the display name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShadowElement extends ElementBase3
{
	// <summary>
	// Name attribute
	// </summary>
	private String name;

	private String displayName;

	// <summary>
	// Style attribute
	// </summary>
	private int style;

	// <summary>
	// Color attribute
	// </summary>
	private String color;

	// <summary>
	// Distance attribute
	// </summary>
	private String distance;

	// <summary>
	// Rotation attribute
	// </summary>
	private int rotation;

	/**
	 * A name's position is its case number in both switches of readAttributes. Child local names
	 * are looked up here too, but only default exists there.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("draw:name", "draw:display-name", "draw:style", "draw:color", "draw:distance", "draw:rotation");
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no end tag, so the method returns before the loop that would look
		// for one.
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean readNext = false;
		// read is not called when readNext shows that skip has already moved the reader, unless
		// the reader is at end of file.
		while ((readNext && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equals(reader.getLocalName(), elementName)))
		{
			readNext = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					default :
					{
						// skip unknown
						reader.skip();
						readNext = true;
						break;
					}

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
			boolean processed = true;
			// match by the attribute name as written
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0 : {
					name = reader.getValue();
					break;
				}

				case 1 : {
					displayName = reader.getValue();
					break;
				}

				case 2 : {
					// ShadowStyleConverter.parse gives the int code that writeElement formats
					// back.
					style = ShadowStyleConverter.parse(reader.getValue());
					break;
				}

				case 3 : {
					color = reader.getValue();
					break;
				}

				case 4 : {
					distance = reader.getValue();
					break;
				}

				case 5 : {
					// parseInt turns the rotation text into an int, which writeElement writes back
					// with intToString.
					rotation = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
					break;
				}

				default :
				{
					processed = false;
					break;
				}

			}

			// The fallback lookup through qualifiedName covers all six indexes; unmatched
			// attributes are ignored.
			if (!processed)
			{
				// retry with the normalized attribute name
				switch (attributeNames.indexOf(qualifiedName(reader)))
				{
					case 0 : {
						name = reader.getValue();
					}
					break;
					case 1 : {
						displayName = reader.getValue();
					}
					break;
					case 2 : {
						style = ShadowStyleConverter.parse(reader.getValue());
					}
					break;
					case 3 : {
						color = reader.getValue();
					}
					break;
					case 4 : {
						distance = reader.getValue();
					}
					break;
					case 5 : {
						rotation = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
					}
					break;

				}
			}
		}
		// Returns to the element node so parseElement's isEmptyElement check refers to the element
		// itself.
		reader.moveToElement();
	}

	/** 
	 
	 Initializes a new instance of the {@link ShadowElement} class from the reader.
	 
	 @param reader The reader.
	*/
	public ShadowElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public ShadowElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Both int fields start at 0. The string fields are not touched and are null on a new
		// object.
		style = 0;
		rotation = 0;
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

		// draw:name is written even when name is null.
		writer.writeUriAttribute("draw:name", name);

		if (displayName != null)
		{
			writer.writeUriAttribute("draw:display-name", displayName);
		}

		// Style is always written, as the text format gives for the current code, which is 0 after
		// reset.
		writer.writeUriAttribute("draw:style", ShadowStyleConverter.format(style));

		if (color != null)
		{
			writer.writeUriAttribute("draw:color", color);
		}

		if (distance != null)
		{
			writer.writeUriAttribute("draw:distance", distance);
		}

		// A rotation of 0 is not written, so input with draw:rotation="0" is written back without
		// that attribute.
		if (rotation != 0)
		{
			writer.writeUriAttribute("draw:rotation", com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(rotation));
		}

		writer.writeEndElement();
	}

	/** 
	 Name attribute
	*/
	public final String getName()
	{
		return name;
	}

	/** 
	 Style attribute
	*/
	public final int getStyle()
	{
		return style;
	}

	/** 
	 Color attribute
	*/
	public final String getColor()
	{
		return color;
	}

	/** 
	 Distance attribute
	*/
	public final String getDistance()
	{
		return distance;
	}

	/** 
	 Rotation attribute
	*/
	public final int getRotation()
	{
		// Returns 0 when reset has run and no draw:rotation was read.
		return rotation;
	}
}
