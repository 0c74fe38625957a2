/*
 * Keeps the attribute values of one gradient definition in ODF draw markup, with style converted
 * to an int code and every other value kept as the raw attribute text. The reader constructor
 * hands the reader to the inherited parseFrom. parseElement reads the attributes through
 * readAttributes, then skips every child element up to the element's own end tag. writeElement
 * writes the same attribute set back: name and style every time, the others only when non-null.
 * The accessors let other code read or change the values between parsing and writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GradientElement extends ElementBase3
{

	// <summary>
	// Gradient name
	// </summary>
	private String name;

	// <summary>
	// Gradient display name
	// </summary>
	private String displayName;

	// <summary>
	// Gradient style
	// </summary>
	private int style;

	// <summary>
	// Gradient x (draw:cx)
	// </summary>
	private String cx;

	// <summary>
	// Gradient y (draw:cy)
	// </summary>
	private String cy;

	// <summary>
	// Gradient angle
	// </summary>
	private String angle;

	// <summary>
	// Gradient border
	// </summary>
	private String border;

	// <summary>
	// Gradient start color
	// </summary>
	private String startColor;

	// <summary>
	// Gradient end color
	// </summary>
	private String endColor;

	// <summary>
	// Gradient start color intensity
	// </summary>
	private String startIntensity;

	// <summary>
	// Gradient end color intensity
	// </summary>
	private String endIntensity;

	/**
	 * The position of each prefixed name here is its case number in both switches of
	 * readAttributes, so adding or reordering names means renumbering those cases. parseElement
	 * also looks child local names up in this table, but that switch has only a default branch.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("draw:name", "draw:display-name", "draw:style", "draw:cx", "draw:cy", "draw:angle", "draw:border", "draw:start-color", "draw:end-color", "draw:start-intensity", "draw:end-intensity");
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Captured before readAttributes moves the reader onto attributes, so the loop below can
		// recognise this element's own end tag.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// Checked after readAttributes has moved back to the element. An empty element has no end
		// tag, so the loop that looks for one must not run.
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean readNext = false;
		// The loop stops at the end tag whose local name equals elementName, or when read returns
		// false. When readNext is set, skip has already moved the reader to the next node, so read
		// is not called again unless the reader is at end of file.
		while ((readNext && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equals(reader.getLocalName(), elementName)))
		{
			readNext = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Every child falls to default, where skip passes over the child with its whole
				// subtree, so no child content reaches a field.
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

	/**
	 * Visits each attribute of the current element and stores the recognised ones. A name that
	 * appears twice keeps the later value, and a name found in neither lookup is ignored.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry the xmlns prefix and are not gradient attributes.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			// Becomes false only when the name as written is not in the table, which triggers the
			// second lookup below.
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
					// GradientStyleConverter.parse turns the text into the int code that
					// writeElement turns back with format.
					style = GradientStyleConverter.parse(reader.getValue());
					break;
				}

				case 3 : {
					cx = reader.getValue();
					break;
				}

				case 4 : {
					cy = reader.getValue();
					break;
				}

				case 5 : {
					angle = reader.getValue();
					break;
				}

				case 6 : {
					border = reader.getValue();
					break;
				}

				case 7 : {
					startColor = reader.getValue();
					break;
				}

				case 8 : {
					endColor = reader.getValue();
					break;
				}

				case 9 : {
					startIntensity = reader.getValue();
					break;
				}

				case 10 : {
					endIntensity = reader.getValue();
					break;
				}

				default :
				{
					processed = false;
					break;
				}

			}

			// The second attempt uses the name from the inherited qualifiedName and covers the
			// same eleven indexes. A name that still does not match leaves every field unchanged.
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
						style = GradientStyleConverter.parse(reader.getValue());
					}
					break;
					case 3 : {
						cx = reader.getValue();
					}
					break;
					case 4 : {
						cy = reader.getValue();
					}
					break;
					case 5 : {
						angle = reader.getValue();
					}
					break;
					case 6 : {
						border = reader.getValue();
					}
					break;
					case 7 : {
						startColor = reader.getValue();
					}
					break;
					case 8 : {
						endColor = reader.getValue();
					}
					break;
					case 9 : {
						startIntensity = reader.getValue();
					}
					break;
					case 10 : {
						endIntensity = reader.getValue();
					}
					break;

				}
			}
		}
		// Returns the reader from the last attribute to the element node, which parseElement needs
		// before it calls isEmptyElement and read.
		reader.moveToElement();
	}

	/** 
	 
	 Initializes a new instance of the {@link GradientElement} class from the reader.
	 
	 @param reader The reader.
	*/
	public GradientElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public GradientElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Only style is reset, to 0. The string fields are not touched here, and on a new object
		// they are null.
		style = 0;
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
		// The namespace argument is null, so the element is named only by the prefix and localName
		// the caller passes.
		writer.writeStartElement(prefix, localName, null);

		// draw:name is written even when name is null, unlike the optional attributes below.
		writer.writeUriAttribute("draw:name", name);

		if (displayName != null)
		{
			writer.writeUriAttribute("draw:display-name", displayName);
		}

		// Style is always written, as the text that format gives for the current code; after reset
		// that is code 0.
		writer.writeUriAttribute("draw:style", GradientStyleConverter.format(style));

		if (cx != null)
		{
			writer.writeUriAttribute("draw:cx", cx);
		}
		if (cy != null)
		{
			writer.writeUriAttribute("draw:cy", cy);
		}
		if (angle != null)
		{
			writer.writeUriAttribute("draw:angle", angle);
		}

		if (border != null)
		{
			writer.writeUriAttribute("draw:border", border);
		}

		if (startColor != null)
		{
			writer.writeUriAttribute("draw:start-color", startColor);
		}

		if (endColor != null)
		{
			writer.writeUriAttribute("draw:end-color", endColor);
		}

		if (startIntensity != null)
		{
			writer.writeUriAttribute("draw:start-intensity", startIntensity);
		}

		if (endIntensity != null)
		{
			writer.writeUriAttribute("draw:end-intensity", endIntensity);
		}

		// No child elements are written, which matches parseElement keeping none.
		writer.writeEndElement();
	}

	/** 
	 Gradient name
	*/
	public final String getName()
	{
		return name;
	}
	public final void setName(String value)
	{
		name = value;
	}

	/** 
	 Gradient display name
	*/
	public final void setDisplayName(String value)
	{
		displayName = value;
	}

	/** 
	 Gradient style
	*/
	public final int getStyle()
	{
		// Returns the int code, not the attribute text; GradientStyleConverter maps between the
		// two.
		return style;
	}
	public final void setStyle(int value)
	{
		style = value;
	}

	/** 
	 Gradient x (draw:cx)
	*/
	public final String getCx()
	{
		return cx;
	}
	public final void setCx(String value)
	{
		cx = value;
	}

	/** 
	 Gradient y (draw:cy)
	*/
	public final String getCy()
	{
		return cy;
	}
	public final void setCy(String value)
	{
		cy = value;
	}

	/** 
	 Gradient angle
	*/
	public final String getAngle()
	{
		return angle;
	}
	public final void setAngle(String value)
	{
		angle = value;
	}

	/** 
	 Gradient border
	*/
	public final String getBorder()
	{
		return border;
	}
	public final void setBorder(String value)
	{
		border = value;
	}

	/** 
	 Gradient start color
	*/
	public final String getStartColor()
	{
		return startColor;
	}
	public final void setStartColor(String value)
	{
		startColor = value;
	}

	/** 
	 Gradient end color
	*/
	public final String getEndColor()
	{
		return endColor;
	}
	public final void setEndColor(String value)
	{
		endColor = value;
	}

	/** 
	 Gradient start color intensity
	*/
	public final String getStartIntensity()
	{
		return startIntensity;
	}
	public final void setStartIntensity(String value)
	{
		startIntensity = value;
	}

	/** 
	 Gradient end color intensity
	*/
	public final String getEndIntensity()
	{
		return endIntensity;
	}
	public final void setEndIntensity(String value)
	{
		endIntensity = value;
	}
}
